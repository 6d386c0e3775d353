/*
 * Tests the General tab of a selected portlet: text fields written into the portlet and
 * portlet-info elements, the supported-locale table, and the marks for a duplicate locale and a
 * bad bundle name. Each test opens the tab through PortletTabs.open and reads the first or second
 * portlet's XML by local name.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.webcenter.portlet.dt.editor.EditorFixture;
import oracle.webcenter.portlet.dt.editor.component.LocalePanel;

import org.junit.jupiter.api.Test;

class PortletGeneralTabTest {
  private static final String NEWS = "//*[local-name()='portlet'][2]/";

  @Test
  void generalFieldsAreWrittenChangedAndRemoved() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletGeneralTab general = PortletTabs.open(f, 1, "mGeneralTab");
    type(field(general, "mDisplayNameTextField"), "Headlines");
    type(field(general, "mTitleTextField"), "Top News");
    // A blank short title and an empty description are not written: the portlet-info children read
    // only title and keywords, and no description is left.
    type(field(general, "mShortTitleTextField"), " ");
    type(field(general, "mKeywordsTextField"), "news");
    type(field(general, "mResourceBundleTextField"), "sample.resource.ApplicationBundle");
    type(field(general, "mDescriptionTextArea"), "");

    assertEquals("Headlines", f.xpath(NEWS + "*[local-name()='display-name']"));
    assertEquals("Top News|news", f.xpath(NEWS + "*[local-name()='portlet-info']/*"));
    assertEquals("sample.resource.ApplicationBundle", f.xpath(NEWS + "*[local-name()='resource-bundle']"));
    assertEquals("", f.xpath(NEWS + "*[local-name()='description']"));
    // The resource bundle must sit immediately before portlet-info, in the descriptor's element
    // order.
    assertEquals("sample.resource.ApplicationBundle",
        f.xpath(NEWS + "*[local-name()='portlet-info']/preceding-sibling::*[1][local-name()='resource-bundle']"));
  }

  @Test
  void localesAreAddedChangedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletGeneralTab general = PortletTabs.open(f, 1, "mGeneralTab");
    LocalePanel locales = field(general, "mLocalePanel");
    JTable table = field(locales, "mLocaleTable");
    Action add = field(table, "mAddAction");
    Action delete = field(table, "mDeleteAction");

    // Adding writes a supported-locale element at once, holding the default locale, while the new
    // cell stays in edit.
    run(() -> add.actionPerformed(null));
    assertTrue(table.isEditing());
    assertEquals("en|" + Locale.getDefault(), f.xpath(NEWS + "*[local-name()='supported-locale']"));
    // The locale editor is a combo box of display names; the German entry is picked by display
    // name and the edit is stopped, so de is written.
    run(() -> {
      table.editCellAt(1, 0);
      JComboBox<?> combo = (JComboBox<?>) table.getEditorComponent();
      for (int i = 0; i < combo.getItemCount(); i++) {
        if (combo.getItemAt(i).toString().equals(Locale.GERMAN.getDisplayName())) {
          combo.setSelectedIndex(i);
        }
      }
      table.getCellEditor().stopCellEditing();
    });
    assertEquals("en|de", f.xpath(NEWS + "*[local-name()='supported-locale']"));

    run(() -> table.changeSelection(0, 0, false, false));
    // After row 0 is deleted, de is the only locale, and the controller's selected element is that
    // de locale, now in the first row.
    run(() -> delete.actionPerformed(null));
    assertEquals("de", f.xpath(NEWS + "*[local-name()='supported-locale']"));
    assertEquals("de", f.controller.getSelectedElement().getElement().getTextContent(),
        "the locale now in the first row is selected, not the deleted one");

    // Selecting portlet 0 clears the table selection, so delete is disabled; choosing row 0 then
    // makes the controller point at the en locale.
    PortletTabs.open(f, 0, null);
    assertFalse(delete.isEnabled(), "another portlet's locales start with no row selected");
    run(() -> table.changeSelection(0, 0, false, false));
    assertEquals("en", f.controller.getSelectedElement().getElement().getTextContent());
  }

  @Test
  void duplicateLocaleAndBadResourceBundleAreMarked() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletGeneralTab general = PortletTabs.open(f, 0, "mGeneralTab");
    JTable table = field(field(general, "mLocalePanel"), "mLocaleTable");
    assertNull(mark(table, 1, 0));
    // Setting row 1 to en through the model bypasses the editor, and the cell is then marked as
    // not unique.
    run(() -> table.getModel().setValueAt("en", 1, 0));
    assertEquals("The value must be unique.", mark(table, 1, 0));

    // The bad bundle name gets the invalid-class tooltip but is still written to the document.
    type(field(general, "mResourceBundleTextField"), "not a class");
    assertEquals("Invalid class name.", ((JTextComponent) field(general, "mResourceBundleTextField")).getToolTipText());
    assertEquals("not a class", f.xpath("//*[local-name()='portlet'][1]/*[local-name()='resource-bundle']"));
  }
}
