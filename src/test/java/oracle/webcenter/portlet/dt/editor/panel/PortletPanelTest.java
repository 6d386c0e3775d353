/*
 * Tests the portlet list and body panels together. It covers how selecting a portlet fills the
 * body and its sub-tabs, confirmed removal, how name and class are written and shown in the list,
 * and how invalid names are marked. A last test edits a document whose elements all carry a
 * namespace prefix. Components are reached by field name, portlets are chosen with
 * PortletTabs.open, and table values are read on the event thread through edt.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.edt;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.webcenter.portlet.dt.editor.EditorFixture;
import oracle.webcenter.portlet.dt.editor.component.InitParameterPanel;

import org.junit.jupiter.api.Test;

class PortletPanelTest {
  /**
   * Matches portlet names by local name, so the path also works on the prefixed document.
   */
  private static final String NAMES = "//*[local-name()='portlet']/*[local-name()='portlet-name']";

  @Test
  void selectingAPortletShowsItInTheBodyAndEverySubTab() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletListPanel list = PortletTabs.list(f);
    PortletBodyPanel body = field(list, "mBodyPanel");
    PortletGeneralTab general = field(body, "mGeneralTab");
    InitParameterPanel params = field(field(body, "mParamTab"), "mInitParamPanel");
    JTable initParams = field(params, "mInitParameterTable");
    PortletSecurityTab security = field(body, "mSecurityTab");
    PortletAdvancedTab advanced = field(body, "mAdvancedTab");

    // Selecting portlet 1 and then portlet 0 shows that each tab reloads from the new selection:
    // the init param, the transport combo index and the expiration all change with it.
    PortletTabs.open(f, 1, null);
    assertEquals("NewsPortlet", ((JTextField) field(body, "mNameTextField")).getText());
    assertEquals("sample.portlet.NewsPortlet", ((JTextField) field(body, "mClassTextField")).getText());
    assertEquals("News", ((JTextField) field(general, "mDisplayNameTextField")).getText());
    assertEquals("maxItems", edt(() -> initParams.getValueAt(0, 0)));
    assertEquals(0, ((JComboBox<?>) field(security, "mTransportComboBox")).getSelectedIndex());
    assertTrue(((JRadioButton) field(advanced, "mNeverExpireRadioButton")).isSelected());

    PortletTabs.open(f, 0, null);
    assertEquals("WeatherPortlet", ((JTextField) field(body, "mNameTextField")).getText());
    assertEquals("Weather", ((JTextField) field(general, "mDisplayNameTextField")).getText());
    assertEquals("units", edt(() -> initParams.getValueAt(0, 0)));
    assertEquals(2, ((JComboBox<?>) field(security, "mTransportComboBox")).getSelectedIndex());
    assertEquals("300", ((JTextField) field(advanced, "mSecondsTextField")).getText());
  }

  @Test
  void removingAPortletAsksFirst() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletListPanel list = PortletTabs.list(f);
    PortletTabs.open(f, 0, null);
    Action remove = field(list, "mRemoveAction");
    AtomicReference<String> seen = new AtomicReference<>();

    // The answer thread is started before run shows the confirmation; seen captures the dialog
    // text, which must start with the delete title.
    answer("No", seen);
    run(() -> remove.actionPerformed(null));
    assertTrue(seen.get().startsWith("Delete Portlet"), seen.get());
    assertEquals("WeatherPortlet|NewsPortlet", f.xpath(NAMES));

    answer("Yes", null);
    run(() -> remove.actionPerformed(null));
    // After Yes only NewsPortlet remains, and the body now shows it.
    assertEquals("NewsPortlet", f.xpath(NAMES));
    assertEquals("NewsPortlet", ((JTextField) field(field(list, "mBodyPanel"), "mNameTextField")).getText());
  }

  @Test
  void nameAndClassAreWrittenOnLeavingTheField() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletListPanel list = PortletTabs.list(f);
    PortletTabs.open(f, 1, null);
    PortletBodyPanel body = field(list, "mBodyPanel");
    JTextField name = field(body, "mNameTextField");
    JTextField cls = field(body, "mClassTextField");

    JList<?> names = field(list, "mPortletList");
    AtomicReference<ListDataEvent> told = new AtomicReference<>();
    names.getModel().addListDataListener(new ListDataListener() {
      public void intervalAdded(ListDataEvent e) { }
      public void intervalRemoved(ListDataEvent e) { }
      // Only contentsChanged is recorded, since a rename changes an existing row rather than
      // adding or removing one.
      public void contentsChanged(ListDataEvent e) {
        told.set(e);
      }
    });

    type(name, "Headlines");
    // The rename must reach the list model, and the renamed portlet stays selected, as the last
    // check shows.
    assertNotNull(told.get(), "the list is told to show the new name");
    type(cls, "sample.portlet.WeatherPortlet");
    assertEquals("WeatherPortlet|Headlines", f.xpath(NAMES));
    assertEquals("sample.portlet.WeatherPortlet", f.xpath("//*[local-name()='portlet'][2]/*[local-name()='portlet-class']"));
    assertEquals("Headlines", names.getSelectedValue());
  }

  @Test
  void emptyBadOrDuplicateNamesAreMarked() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletListPanel list = PortletTabs.list(f);
    PortletTabs.open(f, 1, null);
    JList<Object> names = field(list, "mPortletList");
    JTextField name = field(field(list, "mBodyPanel"), "mNameTextField");

    // For each typed name the list mark goes into an even slot and the field tooltip into the next
    // odd one: 0-1 duplicate, 2-3 bad characters, 4-5 blank.
    String[] marks = new String[6];
    String[] typed = { "WeatherPortlet", "1News", " " };
    for (int i = 0; i < typed.length; i++) {
      type(name, typed[i]);
      marks[2 * i] = mark(names, 1);
      marks[2 * i + 1] = edt(name::getToolTipText);
    }
    assertEquals("The portlet name must be unique.", marks[0]);
    // A duplicate marks only the list entry, and the field itself gets no tooltip.
    assertNull(marks[1]);
    assertTrue(marks[2].startsWith("There are invalid characters in the name"), marks[2]);
    // For invalid characters the field tooltip and the list mark carry the same message.
    assertEquals(marks[2], marks[3]);
    assertEquals("The portlet name cannot be null or empty.", marks[4]);
    assertEquals("Required value. The value cannot be null.", marks[5]);
    // None of the invalid names is written, since the document's portlet names read WeatherPortlet
    // alone.
    assertEquals("WeatherPortlet", f.xpath(NAMES));
    // After leaving and returning, the field still shows an error, now with the list's wording
    // instead of the required-value text.
    PortletTabs.open(f, 0, null);
    PortletTabs.open(f, 1, null);
    assertEquals("The portlet name cannot be null or empty.", edt(name::getToolTipText));
  }

  @Test
  void aDocumentWithAPrefixIsEditedInPlace() throws Exception {
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Path xml = project.resolve("public_html/WEB-INF/portlet.xml");
    // The default namespace is bound to prefix p instead, and the regex adds p: to every opening
    // and closing element tag.
    Files.writeString(xml, Files.readString(xml).replace("xmlns=", "xmlns:p=").replaceAll("<(/?)([a-z][a-z-]*)([ >/])", "<$1p:$2$3"));
    EditorFixture f = new EditorFixture(project);
    PortletSecurityTab security = PortletTabs.open(f, 0, "mSecurityTab");
    JComboBox<?> guarantee = field(security, "mTransportComboBox");
    // Index 1 of the transport combo writes INTEGRAL into the prefixed document.
    run(() -> guarantee.setSelectedIndex(1));
    PortletAdvancedTab advanced = PortletTabs.open(f, 0, "mAdvancedTab");
    // Row 1, column 1 of the preference table is set to Rome, so the second preference then reads
    // cities and Rome.
    edit(field(field(advanced, "mPreferencePanel"), "mPreferenceTable"), 1, 1, "Rome");

    assertEquals("WeatherPortlet|INTEGRAL",
        f.xpath("//*[local-name()='security-constraint']//*[local-name()='portlet-name' or local-name()='transport-guarantee']"));
    assertEquals("cities|Rome", f.xpath("//*[local-name()='preference'][2]/*"));
  }
}
