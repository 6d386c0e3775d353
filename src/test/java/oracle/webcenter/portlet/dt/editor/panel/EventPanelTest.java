/*
 * Tests the event definitions tab against portlet.xml through its list panel, which holds the add
 * and remove actions, and its body panel with name, namespace, payload and description fields and
 * an alias table. open builds a fixture, shows the tab and keeps both panels in fields, so each
 * test calls it before select or any field lookup. NAMES reads every event's qname or name text in
 * document order, giving strings such as "x:WeatherAlert|NewsUpdated", where the x: values come
 * from qname elements. The tests cover names for new events and aliases, switching between qname
 * and plain name, asking before removal, and the marks for blank or duplicate input.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class EventPanelTest {
  /**
   * local-name() tests keep the XPath working whatever namespace portlet.xml declares.
   */
  static final String EVENT = "//*[local-name()='event-definition']";
  static final String NAMES = EVENT + "/*[local-name()='qname' or local-name()='name']";

  EditorFixture f;
  EventListPanel list;
  EventBodyPanel body;

  void open() throws Exception {
    open(new EditorFixture());
  }

  /**
   * Lets a test open a project it has prepared itself, as the prefixed-file test does.
   */
  void open(EditorFixture fixture) throws Exception {
    f = fixture;
    EventPanel panel = f.tab("mEventPanel");
    list = field(panel, "mListPanel");
    body = field(panel, "mBodyPanel");
  }

  void select(int row) throws Exception {
    JList<?> events = field(list, "mEventList");
    run(() -> events.setSelectedIndex(row));
  }

  @Test
  void addGetsNextNameInDefaultNamespaceAndIsSelected() throws Exception {
    open();
    Action add = field(list, "mAddAction");
    run(() -> add.actionPerformed(null));
    assertEquals("x:WeatherAlert|NewsUpdated|x:Event0", f.xpath(NAMES));
    // EVENT + "[3]" is the new event; namespace::x reads the URI its x prefix is bound to.
    assertEquals("http://example.com/events", f.xpath(EVENT + "[3]/*/namespace::x"));
    assertEquals(2, ((JList<?>) field(list, "mEventList")).getSelectedIndex());
    assertEquals("Event0", ((JTextField) field(body, "mNameTextField")).getText());
  }

  @Test
  void prefixedFileWithoutDefaultNamespaceGetsNameAndModeSwitchSwapsTheElement() throws Exception {
    // portlet.xml becomes an empty, prefixed portlet-app without default-namespace, so the new
    // event is written with a plain name element.
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Files.writeString(project.resolve("public_html/WEB-INF/portlet.xml"), "<p:portlet-app"
        + " xmlns:p='http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd' version='2.0'/>");
    open(new EditorFixture(project));
    Action add = field(list, "mAddAction");
    run(() -> add.actionPerformed(null));
    assertEquals("Event0", f.xpath(EVENT + "/*[local-name()='name']"));
    JComboBox<?> mode = field(body, "mNameComboBox");
    // Index 0 of the name combo selects qname mode and index 1 plain name, as the assertions after
    // each switch show.
    run(() -> mode.setSelectedIndex(0));
    type(field(body, "mNamespaceTextField"), "urn:e");
    assertEquals("x:Event0", f.xpath(NAMES));
    assertEquals("urn:e", f.xpath(EVENT + "/*[local-name()='qname']/namespace::x"));
    run(() -> mode.setSelectedIndex(1));
    assertEquals("Event0", f.xpath(NAMES));
    assertEquals("Event0", f.xpath(EVENT + "/*[local-name()='name']"));
  }

  @Test
  void removeAsksFirstAndDecliningKeepsTheEvent() throws Exception {
    open();
    select(1);
    Action remove = field(list, "mRemoveAction");
    AtomicReference<String> seen = new AtomicReference<>();
    // The confirmation is answered No; seen must then hold its text, and both events remain.
    Thread t = answer("No", seen);
    run(() -> remove.actionPerformed(null));
    t.join();
    assertNotNull(seen.get());
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(NAMES));
    // null is passed because the message text is not checked the second time.
    t = answer("Yes", null);
    run(() -> remove.actionPerformed(null));
    t.join();
    assertEquals("x:WeatherAlert", f.xpath(NAMES));
  }

  @Test
  void editNameModeNamespaceNamePayloadAndDescription() throws Exception {
    open();
    select(1);
    JComboBox<?> mode = field(body, "mNameComboBox");
    // qname mode is chosen first so that the namespace field applies to this event.
    run(() -> mode.setSelectedIndex(0));
    type(field(body, "mNamespaceTextField"), "urn:news");
    assertEquals("urn:news", f.xpath(EVENT + "[2]/*[local-name()='qname']/namespace::x"));
    type(field(body, "mNameTextField"), "NewsArrived");
    type(field(body, "mPayloadTextField"), "java.lang.Integer");
    type(field(body, "mDescriptionTextArea"), "New headlines.");
    assertEquals("x:NewsArrived", f.xpath(EVENT + "[2]/*[local-name()='qname']"));
    assertEquals("java.lang.Integer", f.xpath(EVENT + "[2]/*[local-name()='value-type']"));
    assertEquals("New headlines.", f.xpath(EVENT + "[2]/*[local-name()='description']"));
    run(() -> mode.setSelectedIndex(1));
    assertEquals("NewsArrived", f.xpath(EVENT + "[2]/*[local-name()='name']"));
    // Back in plain-name mode the qname element is removed, so xpath gives an empty string.
    assertEquals("", f.xpath(EVENT + "[2]/*[local-name()='qname']"));
    // A blank description and an empty payload each remove their element.
    type(field(body, "mDescriptionTextArea"), " ");
    type(field(body, "mPayloadTextField"), "");
    assertEquals("", f.xpath(EVENT + "[2]/*[local-name()='description' or local-name()='value-type']"));
  }

  @Test
  void blankNamespaceAndEmptyOrDuplicateNamesAreMarked() throws Exception {
    open();
    Action add = field(list, "mAddAction");
    run(() -> add.actionPerformed(null));
    type(field(body, "mNameTextField"), "WeatherAlert");
    JList<?> events = field(list, "mEventList");
    // The duplicate name also marks row 0, the existing WeatherAlert; mark reads a list row's mark
    // text.
    assertTrue(mark(events, 0).contains("must be unique"), mark(events, 0));
    JTextField namespace = field(body, "mNamespaceTextField");
    // A blank namespace is marked but not written: the new event's qname keeps the namespace it
    // had.
    type(field(body, "mNamespaceTextField"), " ");
    assertNotNull(namespace.getToolTipText());
    assertEquals("http://example.com/events", f.xpath(EVENT + "[3]/*[local-name()='qname']/namespace::x"));
    type(field(body, "mNamespaceTextField"), "http://example.com/events");
    assertNull(namespace.getToolTipText());
    select(1);
    type(field(body, "mNameTextField"), " ");
    // The blank name is written as an empty value, leaving an empty middle entry, and row 1 is
    // marked.
    assertEquals("x:WeatherAlert||x:WeatherAlert", f.xpath(NAMES));
    assertTrue(mark(events, 1).contains("cannot be null"), mark(events, 1));
    select(2);
    type(field(body, "mNameTextField"), "");
    assertTrue(mark(events, 2).contains("cannot be null"), mark(events, 2));
  }

  @Test
  void emptiedNamesTypedBackAreWritten() throws Exception {
    open();
    // For the first two rows the name is emptied and then typed back; both must be written again,
    // including the x: qname.
    for (int row = 0; row < 2; row++) {
      select(row);
      String name = ((JTextField) field(body, "mNameTextField")).getText();
      type(field(body, "mNameTextField"), "");
      type(field(body, "mNameTextField"), name);
    }
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(NAMES));
  }

  @Test
  void aliasesAreAddedEditedAndDeleted() throws Exception {
    open();
    select(0);
    String aliases = EVENT + "[1]/*[local-name()='alias']";
    JTable table = field(field(body, "mAliasPanel"), "mAliasTable");
    // The alias table's add and delete actions are read from its own fields.
    Action add = field(table, "mAddAction");
    run(() -> add.actionPerformed(null));
    // Aliases are written as qnames; the new one, Alias0, takes the default namespace in the same
    // way as a new event.
    assertEquals("x:StormWarning|x:Alias0", f.xpath(aliases));
    assertEquals("http://example.com/events", f.xpath(aliases + "[2]/namespace::x"));
    // Column 1 edits the local part and column 0 the namespace of row 1.
    edit(table, 1, 1, "Gale");
    edit(table, 1, 0, "urn:gale");
    assertEquals("x:StormWarning|x:Gale", f.xpath(aliases));
    assertEquals("urn:gale", f.xpath(aliases + "[2]/namespace::x"));
    Action delete = field(table, "mDeleteAction");
    run(() -> table.changeSelection(0, 0, false, false));
    run(() -> delete.actionPerformed(null));
    assertEquals("x:Gale", f.xpath(aliases));

    select(1);
    assertFalse(delete.isEnabled(), "another event's aliases start with no row selected");
  }
}
