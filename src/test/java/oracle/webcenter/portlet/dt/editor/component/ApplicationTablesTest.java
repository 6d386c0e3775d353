/*
 * Tests the three application-level tables of the portlet editor: custom portlet modes, user
 * attributes and container runtime options. Each test starts the editor on a fresh copy of the
 * sample. It reaches the table through the private fields of the main panel and drives the table
 * on the event thread. It then reads the written portlet.xml back through XPath, so each edit is
 * expected to be on disk as soon as the queued work has run.
 */
package oracle.webcenter.portlet.dt.editor.component;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.ide.controls.MenuToolButton;
import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class ApplicationTablesTest {
  /**
   * The XPath expressions match elements by local name, so they work whatever namespace
   * portlet.xml declares.
   */
  private static final String MODE = "//*[local-name()='custom-portlet-mode']";
  private static final String ATTR = "//*[local-name()='user-attribute']";

  @Test
  void customModesAreAddedEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    CustomModeTable table = field(field(field(f.controller.getMainPanel(), "mApplicationPanel"), "mCustomModePanel"),
                                  "mCustomModeTable");
    // The add action leaves the new row in edit. The test stops that editor first, so the values
    // set next are not those of an open edit.
    run(() -> table.getAddAction().actionPerformed(null));
    run(() -> {
      table.getCellEditor().stopCellEditing();
      // Row 1 is the added row, behind the sample's one mode. The XPath checks below show that
      // column 1 is the mode name, column 0 the portal-managed flag and column 2 the description.
      table.setValueAt("preview", 1, 1);
      table.setValueAt(Boolean.TRUE, 1, 0);
      table.setValueAt("Preview of a portlet.", 1, 2);
    });
    // "print|preview" expects the sample's mode to stay first and the new one to be appended; [2]
    // picks the second custom-portlet-mode.
    assertEquals("print|preview", f.xpath(MODE + "/*[local-name()='portlet-mode']"));
    assertEquals("true", f.xpath(MODE + "[2]/*[local-name()='portal-managed']"));
    assertEquals("Preview of a portlet.", f.xpath(MODE + "[2]/*[local-name()='description']"));

    // A second editor on the same project directory reads the saved file, so this checks the value
    // survives a reopen and not only the in-memory table.
    CustomModeTable reopened = field(field(field(new EditorFixture(f.project).controller.getMainPanel(),
                                                 "mApplicationPanel"), "mCustomModePanel"), "mCustomModeTable");
    assertEquals("preview", reopened.getValueAt(1, 1));
    // Deleting row 0, the sample's mode, must leave only the added one in the file.
    run(() -> reopened.changeSelection(0, 0, false, false));
    run(() -> reopened.getDeleteAction().actionPerformed(null));
    assertEquals("preview", f.xpath(MODE + "/*[local-name()='portlet-mode']"));
  }

  @Test
  void userAttributesAreAddedEditedDeletedAndMarked() throws Exception {
    EditorFixture f = new EditorFixture();
    UserAttributeTable table = field(field(field(f.controller.getMainPanel(), "mApplicationPanel"),
                                           "mUserAttributePanel"), "mUserAttributeTable");
    run(() -> table.getAddAction().actionPerformed(null));
    run(() -> {
      table.getCellEditor().stopCellEditing();
      // Column 0 is the attribute name and column 1 its description.
      table.setValueAt("user.name.family", 1, 0);
      table.setValueAt("Family name.", 1, 1);
    });
    assertEquals("user.name.given|user.name.family", f.xpath(ATTR + "/*[local-name()='name']"));
    assertEquals("Family name.", f.xpath(ATTR + "[2]/*[local-name()='description']"));

    // mark returns the tooltip the table's renderer sets, so null means the cell passed
    // validation.
    assertNull(mark(table, 1, 0));
    // An upper-case copy of row 0's name is still marked, so the uniqueness check ignores case.
    run(() -> table.setValueAt("USER.NAME.GIVEN", 1, 0));
    assertEquals("The value must be unique.", mark(table, 1, 0));

    run(() -> table.changeSelection(1, 0, false, false));
    run(() -> table.getDeleteAction().actionPerformed(null));
    assertEquals("user.name.given", f.xpath(ATTR + "/*[local-name()='name']"));
  }

  @Test
  void applicationRuntimeOptionsAreAddedFromTheMenuEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletAppCROPanel panel = field(field(f.controller.getMainPanel(), "mApplicationPanel"), "mRuntimeOptionsPanel");
    PortletAppCROTable table = field(panel, "mPortletAppCROTable");
    // With a null text, find returns the first MenuToolButton in the panel; its popup menu lists
    // the option names that can be added.
    MenuToolButton add = EditorFixture.find(panel, MenuToolButton.class, null);

    run(add::doClick);
    // escapeXml is already in the file, so its menu item must be disabled and cannot be added
    // twice.
    assertFalse(EditorFixture.find(add.getPopupMenu(), JMenuItem.class, "javax.portlet.escapeXml").isEnabled());
    run(EditorFixture.find(add.getPopupMenu(), JMenuItem.class, "javax.portlet.servletDefaultSessionScope")::doClick);
    run(() -> {
      table.getCellEditor().stopCellEditing();
      table.setValueAt("PORTLET_SCOPE", 1, 1);
    });
    // The XPath yields the name and value children of each top-level option in document order: the
    // existing escapeXml=true, then the new pair.
    assertEquals("javax.portlet.escapeXml|true|javax.portlet.servletDefaultSessionScope|PORTLET_SCOPE",
                 f.xpath("/*/*[local-name()='container-runtime-option']/*"));

    run(() -> table.changeSelection(0, 0, false, false));
    // The delete action is read from the table's private field so that its enabled state can still
    // be checked after an unrelated edit.
    Action delete = field(table, "mDeleteAction");
    run(() -> delete.actionPerformed(null));
    assertEquals("javax.portlet.servletDefaultSessionScope|PORTLET_SCOPE",
                 f.xpath("/*/*[local-name()='container-runtime-option']/*"));

    UserAttributeTable attributes = field(field(field(f.controller.getMainPanel(), "mApplicationPanel"),
                                                "mUserAttributePanel"), "mUserAttributeTable");
    // Adding a user attribute changes the application model. The runtime options table then shows
    // the options read again with no row selected, and the assertion expects its delete action to
    // follow that and be disabled.
    run(() -> attributes.getAddAction().actionPerformed(null));
    assertFalse(delete.isEnabled(), "the options read again after the change have no row selected");
  }
}
