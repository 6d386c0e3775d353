/*
 * Drives the Filters tab of the portlet descriptor editor through its Swing components and checks
 * the resulting portlet.xml by XPath. Each test builds its own EditorFixture and calls show to
 * open the tab and select a filter row. It then reaches private components by field name, acts on
 * them through run or type, and reads back the document text. Removal is confirmed through a
 * dialog that a helper thread answers; that thread is joined before the checks. One test copies
 * the sample project and edits its portlet.xml on disk before building the fixture, so that a
 * second filter exists.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.webcenter.portlet.dt.editor.EditorFixture;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;

import org.junit.jupiter.api.Test;

class FilterPanelTest {
  /**
   * Matches filter elements by local name alone, so the checks hold whatever namespace prefix the
   * descriptor uses; tests append child steps to it.
   */
  static final String FILTER = "//*[local-name()='filter']";

  /** Shows the Filters tab and selects the filter in the given row. */
  static FilterPanel show(EditorFixture f, int row) throws Exception {
    FilterPanel panel = f.tab("mFilterPanel");
    JList<?> list = field(field(panel, "mListPanel"), "mFilterList");
    // The selection is changed through run so the list's listeners fire as for a user choice, and
    // the body panel shows that row before the panel is returned.
    run(() -> list.setSelectedIndex(row));
    return panel;
  }


  @Test
  void removeFilterAfterConfirmation() throws Exception {
    EditorFixture f = new EditorFixture();
    // The remove action comes from the list panel after row 0 is selected, so it acts on the first
    // filter.
    Action remove = field(field(show(f, 0), "mListPanel"), "mRemoveAction");
    AtomicReference<String> seen = new AtomicReference<>();
    // The helper thread answers No and stores what it saw in seen; joining it makes the checks
    // below see the settled document.
    Thread t = answer("No", seen);
    run(() -> remove.actionPerformed(null));
    t.join();
    // The recorded dialog text must start with the localized delete title; the second argument
    // prints that text if the check fails.
    assertTrue(seen.get().startsWith(MessageHelper.get("FILTER_DELETE_TITLE")), seen.get());
    assertEquals("LoggingFilter", f.xpath(FILTER + "/*[local-name()='filter-name']"));

    t = answer("Yes", null);
    run(() -> remove.actionPerformed(null));
    t.join();
    // After Yes no filter element is left, yet both filter-mapping children remain, so removing a
    // filter leaves mappings that name it.
    assertEquals("", f.xpath(FILTER));
    assertEquals("LoggingFilter|WeatherPortlet", f.xpath("//*[local-name()='filter-mapping']/*"));
  }

  @Test
  void editNameDisplayNameClassAndDescription() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterBodyPanel body = field(show(f, 0), "mBodyPanel");
    type(field(body, "mNameTextField"), "AuditFilter");
    type(field(body, "mDisplayNameTextField"), "Audit");
    type(field(body, "mClassTextField"), "sample.filter.AuditFilter");
    type(field(body, "mDescriptionTextArea"), "Audits requests.");
    // The expected order is description, display name, name, class: the first four children follow
    // the descriptor's element order, not the order in which the fields were typed.
    assertEquals("Audits requests.|Audit|AuditFilter|sample.filter.AuditFilter",
                 f.xpath(FILTER + "/*[position() < 5]"));
  }

  @Test
  void lifecycleBoxesFollowTheClassInterfaces() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterBodyPanel body = field(show(f, 0), "mBodyPanel");
    JCheckBox action = field(body, "mActionCheckBox");
    JCheckBox render = field(body, "mRenderCheckBox");
    JCheckBox resource = field(body, "mResourceCheckBox");
    // For the fixture's filter class only the render box is enabled, and it starts checked; the
    // three states are joined into one string so a failure shows them all.
    assertEquals("false true false", action.isEnabled() + " " + render.isEnabled() + " " + resource.isEnabled());
    assertTrue(render.isSelected());
    String lifecycle = FILTER + "/*[local-name()='lifecycle']";
    // Unchecking render removes the lifecycle element entirely, and checking it again writes
    // RENDER_PHASE back.
    run(render::doClick);
    assertEquals("", f.xpath(lifecycle));
    run(render::doClick);
    assertEquals("RENDER_PHASE", f.xpath(lifecycle));

    // A class implementing the action and resource filter interfaces is written into the project
    // sources and then named in the class field, so the boxes are recomputed from it.
    Files.writeString(f.project.resolve("src/sample/filter/AuditFilter.java"),
        "package sample.filter;\nimport javax.portlet.filter.*;\n"
        + "public abstract class AuditFilter implements ActionFilter, ResourceFilter {}\n");
    type(field(body, "mClassTextField"), "sample.filter.AuditFilter");
    // Action and resource are now enabled and render is disabled, matching the interfaces that the
    // new class declares.
    assertEquals("true false true", action.isEnabled() + " " + render.isEnabled() + " " + resource.isEnabled());
    run(action::doClick);
    // Render stays selected although its box is disabled, and checking action appends ACTION_PHASE
    // after it.
    assertEquals("RENDER_PHASE|ACTION_PHASE", f.xpath(lifecycle));
  }

  @Test
  void filterInitParamsAddedEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterBodyPanel body = field(show(f, 0), "mBodyPanel");
    JTable table = field(field(body, "mInitParamPanel"), "mInitParameterTable");
    // The add and delete actions are read as fields of the table itself.
    Action add = field(table, "mAddAction");
    Action delete = field(table, "mDeleteAction");
    assertTrue(add.isEnabled());
    run(() -> add.actionPerformed(null));
    String params = FILTER + "/*[local-name()='init-param']";
    // The new row gets name0 and value0 and lands in the second init-param, after the one the
    // filter already has.
    assertEquals("name0|value0", f.xpath(params + "[2]/*"));

    // Adding leaves a cell in edit, so that editor is cancelled before the row is edited cell by
    // cell.
    run(() -> table.getCellEditor().cancelCellEditing());
    // Columns 0, 1 and 2 are name, value and description of row 1, the added parameter.
    edit(table, 1, 0, "level");
    edit(table, 1, 1, "debug");
    edit(table, 1, 2, "Log level.");
    // description comes first in an init-param
    assertEquals("Log level.|level|debug", f.xpath(params + "[2]/*"));

    // Selecting row 0 enables delete; after deleting it, level is the only init-param name left.
    run(() -> table.changeSelection(0, 0, false, false));
    assertTrue(delete.isEnabled());
    run(() -> delete.actionPerformed(null));
    assertEquals("level", f.xpath(params + "/*[local-name()='name']"));
  }

  @Test
  void emptyOrDuplicateNamesAndUnknownClassesAreMarked() throws Exception {
    // The sample project is copied so that its portlet.xml can be changed; a second filter,
    // reusing the first filter's class, is inserted before the first filter-mapping.
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Path xml = project.resolve("public_html/WEB-INF/portlet.xml");
    Files.writeString(xml, Files.readString(xml).replace("<filter-mapping>",
        "<filter><filter-name>AuditFilter</filter-name><filter-class>sample.filter.LoggingFilter</filter-class></filter>\n"
        + "  <filter-mapping>"));
    EditorFixture f = new EditorFixture(project);
    // Row 1 is the inserted AuditFilter, and its list entry starts without a mark.
    FilterPanel panel = show(f, 1);
    FilterBodyPanel body = field(panel, "mBodyPanel");
    JList<?> list = field(field(panel, "mListPanel"), "mFilterList");
    assertNull(mark(list, 1));

    // Typing the first filter's name marks row 1 as a duplicate.
    type(field(body, "mNameTextField"), "LoggingFilter");
    assertEquals(MessageHelper.get("ERROR_FILTER_NAME_MUST_BE_UNIQUE"), mark(list, 1));

    // After a blank name the document's filter names read only LoggingFilter, so the blank is not
    // written for row 1; the field gets the required-value tooltip and the list mark changes to
    // the cannot-be-null message.
    type(field(body, "mNameTextField"), " ");
    assertEquals("LoggingFilter", f.xpath(FILTER + "/*[local-name()='filter-name']"));
    JTextField name = field(body, "mNameTextField");
    assertEquals(MessageHelper.get("ERROR_REQUIRED_VALUE_NULL"), name.getToolTipText());
    assertEquals(MessageHelper.get("ERROR_FILTER_NAME_CANNOT_BE_NULL"), mark(list, 1));

    // A class that the project does not contain gives the class field the invalid-class tooltip.
    type(field(body, "mClassTextField"), "sample.filter.NoSuchFilter");
    JTextField cls = field(body, "mClassTextField");
    assertEquals(MessageHelper.get("ERROR_INVALID_CLASS_NAME"), cls.getToolTipText());
  }
}
