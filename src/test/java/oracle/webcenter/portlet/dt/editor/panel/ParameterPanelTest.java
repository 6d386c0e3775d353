/*
 * Exercises the public render parameter tab of the editor. open stores the fixture and the tab's
 * list and body panels in fields, so each test must call it before select, add or any assertion. A
 * parameter's name is either a qname with prefix x or a plain name element, and the body's name
 * combo box chooses between them. Tests cover adding with and without the application's default
 * namespace, confirmed removal, field edits, error marks, list width and the alias table.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.edt;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class ParameterPanelTest {
  static final String PARAM = "//*[local-name()='public-render-parameter']";
  /**
   * Selects the qname or the name child of each parameter, so one expression reads the name in
   * whichever form a parameter uses it.
   */
  static final String NAMES = PARAM + "/*[local-name()='qname' or local-name()='name']";

  EditorFixture f;
  ParameterListPanel list;
  ParameterBodyPanel body;

  void open(EditorFixture fixture) throws Exception {
    f = fixture;
    ParameterPanel panel = f.tab("mParameterPanel");
    list = field(panel, "mListPanel");
    body = field(panel, "mBodyPanel");
  }

  void select(int row) throws Exception {
    JList<?> params = field(list, "mParameterList");
    run(() -> params.setSelectedIndex(row));
  }

  void add() throws Exception {
    Action add = field(list, "mAddAction");
    run(() -> add.actionPerformed(null));
  }

  @Test
  void addGetsNextNameInDefaultNamespaceAndIsSelected() throws Exception {
    // The new parameter follows the existing city parameter and gets the identifier Param0.
    open(new EditorFixture());
    add();
    assertEquals("city|Param0", f.xpath(PARAM + "/*[local-name()='identifier']"));
    // Both names are qnames with prefix x; the next check reads the namespace bound to x on the
    // second parameter, which is the application's default namespace.
    assertEquals("x:city|x:Param0", f.xpath(NAMES));
    assertEquals("http://example.com/events", f.xpath(PARAM + "[2]/*[local-name()='qname']/namespace::x"));
    // The added row is selected, and the body shows its identifier.
    assertEquals(1, ((JList<?>) field(list, "mParameterList")).getSelectedIndex());
    assertEquals("Param0", ((JTextField) field(body, "mIdentifierTextField")).getText());
  }

  @Test
  void addWithoutDefaultNamespaceWritesPlainName() throws Exception {
    EditorFixture first = new EditorFixture();
    // The default namespace is set in the application panel; clearing it before the tab opens
    // makes add write a plain name element instead of a qname.
    ApplicationPanel app = field(first.controller.getMainPanel(), "mApplicationPanel");
    JTextField namespace = field(app, "mNamespaceTextField");
    type(namespace, "");
    open(first);
    add();
    // The existing parameter keeps its qname, and only the new one is plain.
    assertEquals("x:city|Param0", f.xpath(NAMES));
    assertEquals("Param0", f.xpath(PARAM + "[2]/*[local-name()='name']"));
  }

  @Test
  void removeAsksFirstAndDecliningKeepsTheParameter() throws Exception {
    open(new EditorFixture());
    select(0);
    Action remove = field(list, "mRemoveAction");
    AtomicReference<String> seen = new AtomicReference<>();
    // No is answered first and the parameter stays; Yes then removes it, leaving no
    // public-render-parameter at all.
    Thread t = answer("No", seen);
    run(() -> remove.actionPerformed(null));
    t.join();
    assertNotNull(seen.get());
    assertEquals("city", f.xpath(PARAM + "/*[local-name()='identifier']"));
    t = answer("Yes", null);
    run(() -> remove.actionPerformed(null));
    t.join();
    assertEquals("", f.xpath(PARAM));
  }

  @Test
  void editNameModeNamespaceNameIdentifierAndDescription() throws Exception {
    open(new EditorFixture());
    select(0);
    type(field(body, "mNamespaceTextField"), "urn:town");
    type(field(body, "mNameTextField"), "town");
    type(field(body, "mIdentifierTextField"), "townId");
    type(field(body, "mDescriptionTextArea"), "The town.");
    // The namespace field rebinds prefix x of the qname to urn:town, while the name field sets its
    // local part.
    assertEquals("x:town", f.xpath(NAMES));
    assertEquals("urn:town", f.xpath(PARAM + "/*[local-name()='qname']/namespace::x"));
    assertEquals("townId", f.xpath(PARAM + "/*[local-name()='identifier']"));
    assertEquals("The town.", f.xpath(PARAM + "/*[local-name()='description']"));
    JComboBox<?> mode = field(body, "mNameComboBox");
    // Index 1 of the name combo switches to the plain form; the qname is replaced, so NAMES then
    // finds only the plain name.
    run(() -> mode.setSelectedIndex(1));
    assertEquals("town", f.xpath(PARAM + "/*[local-name()='name']"));
    assertEquals("town", f.xpath(NAMES));
  }

  @Test
  void emptyNamespaceAndIdentifierAndDuplicateIdentifierAreMarked() throws Exception {
    open(new EditorFixture());
    add();
    JTextField namespace = field(body, "mNamespaceTextField");
    JTextField identifier = field(body, "mIdentifierTextField");
    // A blank namespace puts a tooltip on the field; only its presence is checked.
    type(field(body, "mNamespaceTextField"), " ");
    assertNotNull(namespace.getToolTipText());
    // Giving the new parameter the first one's identifier marks row 0, the existing parameter, as
    // not unique.
    type(field(body, "mIdentifierTextField"), "city");
    JList<?> params = field(list, "mParameterList");
    assertTrue(mark(params, 0).contains("unique"), mark(params, 0));
    // An empty identifier sets a tooltip and marks row 1 with the null message; selecting row 0
    // clears the tooltip because the body then shows a valid parameter.
    type(field(body, "mIdentifierTextField"), "");
    assertNotNull(identifier.getToolTipText());
    assertTrue(mark(params, 1).contains("cannot be null"), mark(params, 1));
    select(0);
    assertNull(identifier.getToolTipText());
  }

  @Test
  void renamedIdentifierWidensTheListAndEmptiedNameTypedBackIsWritten() throws Exception {
    open(new EditorFixture());
    select(0);
    JList<?> params = field(list, "mParameterList");
    // Widths are read on the event thread through edt; a longer identifier must make the list
    // prefer a wider size so its text fits.
    int width = edt(() -> params.getPreferredSize().width);
    type(field(body, "mIdentifierTextField"), "theCityBothPortletsShow");
    assertTrue(edt(() -> params.getPreferredSize().width) > width);
    // Emptying the name and typing the same text back must still write it, first in qname form and
    // again after index 1 switches to the plain form.
    type(field(body, "mNameTextField"), "");
    type(field(body, "mNameTextField"), "city");
    assertEquals("x:city", f.xpath(NAMES));
    JComboBox<?> mode = field(body, "mNameComboBox");
    run(() -> mode.setSelectedIndex(1));
    type(field(body, "mNameTextField"), "");
    type(field(body, "mNameTextField"), "city");
    assertEquals("city", f.xpath(NAMES));
  }

  @Test
  void aliasesAreAddedEditedAndDeleted() throws Exception {
    open(new EditorFixture());
    select(0);
    String aliases = PARAM + "/*[local-name()='alias']";
    JTable table = field(field(body, "mAliasPanel"), "mAliasTable");
    Action add = field(table, "mAddAction");
    run(() -> add.actionPerformed(null));
    // A new alias is written as a qname Alias0 under prefix x.
    assertEquals("x:Alias0", f.xpath(aliases));
    assertEquals("http://example.com/params", f.xpath(aliases + "/namespace::x"));
    // Column 1 holds the alias local name and column 0 its namespace; both edits are checked
    // together once they are made.
    edit(table, 0, 1, "town");
    edit(table, 0, 0, "urn:town");
    assertEquals("x:town", f.xpath(aliases));
    assertEquals("urn:town", f.xpath(aliases + "/namespace::x"));
    Action delete = field(table, "mDeleteAction");
    run(() -> table.changeSelection(0, 0, false, false));
    // Row 0 is selected before delete so the action has a row to remove, and afterwards no alias
    // element is left.
    run(() -> delete.actionPerformed(null));
    assertEquals("", f.xpath(aliases));
  }
}
