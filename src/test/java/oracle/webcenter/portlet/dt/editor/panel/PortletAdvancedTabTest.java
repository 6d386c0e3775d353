/*
 * Tests the Advanced tab of a selected portlet: the preferences validator, the preferences table,
 * container runtime options added from a menu button, and the cache settings. Each test opens the
 * tab for portlet 0 or 1 through PortletTabs.open and compares that portlet's XML, read through
 * the WEATHER or NEWS prefix, with expected strings. click and typeSeconds drive buttons and the
 * seconds field on the event thread. Two tests end by selecting the other portlet to check that
 * the delete action is reset.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.ide.controls.MenuToolButton;
import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class PortletAdvancedTabTest {
  /**
   * Prefixes for the first and second portlet elements; each ends with a slash so a child step can
   * follow directly.
   */
  private static final String WEATHER = "//*[local-name()='portlet'][1]/";
  private static final String NEWS = "//*[local-name()='portlet'][2]/";

  private static void click(Object tab, String button) throws Exception {
    AbstractButton b = field(tab, button);
    run(b::doClick);
  }

  /**
   * setText fires no key events, so each key listener is called with a key release built from the
   * text's first character; text must not be empty or charAt(0) throws.
   */
  private static void typeSeconds(JTextField seconds, String text) throws Exception {
    run(() -> {
      seconds.setText(text);
      for (KeyListener l : seconds.getKeyListeners()) {
        l.keyReleased(new KeyEvent(seconds, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, text.charAt(0)));
      }
    });
  }

  @Test
  void preferenceValidatorIsWritten() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAdvancedTab tab = PortletTabs.open(f, 1, "mAdvancedTab");
    type(field(tab, "mPreferenceValidatorTextField"), "sample.portlet.WeatherPreferencesValidator");
    // The validator must sit in a portlet-preferences element placed right after portlet-info, and
    // that element's whole text must equal the class name.
    assertEquals("sample.portlet.WeatherPreferencesValidator",
        f.xpath(NEWS + "*[local-name()='portlet-info']/following-sibling::*[1][local-name()='portlet-preferences']"));
  }

  @Test
  void preferencesAreAddedEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAdvancedTab tab = PortletTabs.open(f, 0, "mAdvancedTab");
    JTable table = field(field(tab, "mPreferencePanel"), "mPreferenceTable");
    Action add = field(table, "mAddAction");
    Action delete = field(table, "mDeleteAction");

    // The added row is row 2, after the two existing preferences; column 2 is set directly with
    // Boolean.TRUE rather than through an editor.
    run(() -> add.actionPerformed(null));
    edit(table, 2, 0, "units");
    // Comma-separated values become separate value elements without the spaces, so "metric,
    // imperial" is written as metric and imperial.
    edit(table, 2, 1, "metric, imperial");
    run(() -> table.setValueAt(Boolean.TRUE, 2, 2));
    edit(table, 0, 1, "a,b,c");
    // Row 1 is deleted; the expected leaf texts are row 0's name, its three values and true flag,
    // then the new row, then the validator last.
    run(() -> table.changeSelection(1, 0, false, false));
    run(() -> delete.actionPerformed(null));
    assertEquals("provider|a|b|c|true|units|metric|imperial|true|sample.portlet.WeatherPreferencesValidator",
        f.xpath(WEATHER + "*[local-name()='portlet-preferences']//*[not(*)]"));

    PortletTabs.open(f, 1, null);
    // Selecting portlet 1 must leave no row selected, so delete is disabled.
    assertFalse(delete.isEnabled(), "another portlet's preferences start with no row selected");
  }

  @Test
  void runtimeOptionsAreAddedFromTheAddButtonMenuEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAdvancedTab tab = PortletTabs.open(f, 0, "mAdvancedTab");
    Object panel = field(tab, "mRuntimeOptionsPanel");
    JTable table = field(panel, "mPortletAppCROTable");
    // The add button is a menu button found by type inside the panel, and clicking it shows a
    // popup of option names.
    MenuToolButton addButton = find((java.awt.Component) panel, MenuToolButton.class, null);

    run(addButton::doClick);
    assertTrue(addButton.getPopupMenu().isVisible());
    // actionScopedRequestAttributes is listed but disabled; choosing escapeXml adds a row that
    // starts in edit.
    assertFalse(find(addButton.getPopupMenu(), JMenuItem.class, "javax.portlet.actionScopedRequestAttributes").isEnabled());
    run(find(addButton.getPopupMenu(), JMenuItem.class, "javax.portlet.escapeXml")::doClick);
    assertTrue(table.isEditing());
    edit(table, 1, 1, "false");
    run(addButton::doClick);
    // Customize adds a row whose name is typed into column 0.
    run(find(addButton.getPopupMenu(), JMenuItem.class, "<Customize>")::doClick);
    edit(table, 2, 0, "sample.option");
    edit(table, 2, 1, "a,b");
    // Deleting row 0 removes the option that was there; what remains is escapeXml with false, then
    // sample.option with a and b split at the comma.
    run(() -> table.changeSelection(0, 0, false, false));
    Action delete = field(table, "mDeleteAction");
    run(() -> delete.actionPerformed(null));
    assertEquals("javax.portlet.escapeXml|false|sample.option|a|b",
        f.xpath(WEATHER + "*[local-name()='container-runtime-option']/*"));

    PortletTabs.open(f, 1, null);
    assertFalse(delete.isEnabled(), "another portlet's options start with no row selected");
  }

  @Test
  void cacheManagementWritesScopeAndExpiration() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAdvancedTab tab = PortletTabs.open(f, 1, "mAdvancedTab");
    String cache = NEWS + "*[local-name()='expiration-cache' or local-name()='cache-scope']";
    // Portlet 1 starts with expiration -1 and private scope; the path's alternation returns them
    // in document order.
    assertEquals("-1|private", f.xpath(cache));
    assertTrue(((JLabel) field(tab, "mCacheScopeLabel")).isEnabled());

    // Unchecking cache removes both elements, and checking it again restores -1 and private.
    click(tab, "mCachePortletCheckbox");
    assertEquals("", f.xpath(cache));
    click(tab, "mCachePortletCheckbox");
    assertEquals("-1|private", f.xpath(cache));
    // Public scope with a 60-second expiry writes 60 and public; never-expire then writes -1 and
    // keeps the public scope.
    click(tab, "mPublicScopeRadioButton");
    click(tab, "mExpireRadioButton");
    JTextField seconds = field(tab, "mSecondsTextField");
    typeSeconds(seconds, "60");
    assertEquals("60|public", f.xpath(cache));
    click(tab, "mNeverExpireRadioButton");
    assertEquals("-1|public", f.xpath(cache));
  }

  @Test
  void nonNumericExpirationIsMarked() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAdvancedTab tab = PortletTabs.open(f, 0, "mAdvancedTab");
    JTextField seconds = field(tab, "mSecondsTextField");
    // The letter O makes the value non-numeric, so the field gets a tooltip; once digits are typed
    // the tooltip clears and 10 is written.
    typeSeconds(seconds, "1O");
    assertEquals("Invalid value. The value must be numeric.", seconds.getToolTipText());
    typeSeconds(seconds, "10");
    assertEquals(null, seconds.getToolTipText());
    assertEquals("10", f.xpath(WEATHER + "*[local-name()='expiration-cache']"));
  }
}
