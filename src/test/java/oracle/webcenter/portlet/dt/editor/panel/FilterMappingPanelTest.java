/*
 * Tests the Filter Mappings tab's table against portlet.xml. show brings the tab to the front and
 * returns its FilterMappingTable. choose edits one cell through its combo editor. twoMappings adds
 * a second row that maps LoggingFilter to NewsPortlet. MAPPINGS reads each mapping's child texts
 * in order, so one mapping shows as "filter|portlet" and two as four "|"-separated parts.
 * noFilters gives a project whose portlet.xml has its filters and mappings cut out, for the case
 * where adding must be disabled.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.webcenter.portlet.dt.editor.EditorFixture;
import oracle.webcenter.portlet.dt.editor.component.FilterMappingTable;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;

import org.junit.jupiter.api.Test;

class FilterMappingPanelTest {
  static final String MAPPINGS = "//*[local-name()='filter-mapping']/*";

  /** Shows the Filter Mappings tab and gives its table. */
  static FilterMappingTable show(EditorFixture f) throws Exception {
    return field(f.tab("mFilterMappingPanel"), "mTable");
  }

  /** Edits the cell with its combo: picks the item, or types the text in an editable combo. */
  static void choose(FilterMappingTable table, int row, int col, String value) throws Exception {
    // editCellAt makes the combo the editor component, and stopCellEditing commits the value to
    // the table and, as the tests show, to the file.
    run(() -> {
      table.editCellAt(row, col);
      JComboBox<?> combo = (JComboBox<?>) table.getEditorComponent();
      // Free text such as "Other*" or " " needs the editable path; a fixed combo only takes one of
      // its items.
      if (combo.isEditable()) {
        ((JTextField) combo.getEditor().getEditorComponent()).setText(value);
      } else {
        combo.setSelectedItem(value);
      }
      table.getCellEditor().stopCellEditing();
    });
  }

  /** Adds a second mapping, to NewsPortlet. */
  static FilterMappingTable twoMappings(EditorFixture f) throws Exception {
    FilterMappingTable table = show(f);
    run(() -> table.getAddAction().actionPerformed(null));
    // The added row starts as LoggingFilter mapped to "*", and its portlet is then set to
    // NewsPortlet.
    choose(table, 1, 1, "NewsPortlet");
    return table;
  }

  @Test
  void addMappingOnceAFilterExists() throws Exception {
    FilterMappingTable table = show(new EditorFixture(noFilters()));
    // With no filter defined there is nothing to map, so both actions are disabled.
    assertFalse(table.getAddAction().isEnabled());
    assertFalse(table.getDeleteAction().isEnabled());

    EditorFixture f = new EditorFixture();
    FilterMappingTable table2 = show(f);
    assertTrue(table2.getAddAction().isEnabled());
    run(() -> table2.getAddAction().actionPerformed(null));
    assertEquals("LoggingFilter|WeatherPortlet|LoggingFilter|*", f.xpath(MAPPINGS));
    assertEquals(1, table2.getSelectedRow());
  }

  @Test
  void editMappingWithTheCombos() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterMappingTable table = show(f);
    choose(table, 0, 1, "NewsPortlet");
    assertEquals("LoggingFilter|NewsPortlet", f.xpath(MAPPINGS));
    // A wildcard portlet name is written as typed, and choosing the filter that is already set
    // changes nothing.
    choose(table, 0, 1, "Other*");
    choose(table, 0, 0, "LoggingFilter");
    assertEquals("LoggingFilter|Other*", f.xpath(MAPPINGS));
  }

  @Test
  void removeMapping() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterMappingTable table = twoMappings(f);
    // Selecting row 0 enables delete; removing that row leaves only the NewsPortlet mapping.
    run(() -> table.changeSelection(0, 0, false, false));
    assertTrue(table.getDeleteAction().isEnabled());
    run(() -> table.getDeleteAction().actionPerformed(null));
    assertEquals("LoggingFilter|NewsPortlet", f.xpath(MAPPINGS));
  }

  @Test
  void reorderMappingsUpAndDown() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterMappingTable table = twoMappings(f);
    run(() -> table.changeSelection(1, 0, false, false));
    FilterMappingPanel panel = field(f.controller.getMainPanel(), "mFilterMappingPanel");
    // Buttons are found by their text; the moved row stays selected, which puts it at row 0 after
    // Move Up.
    run(find(panel, JButton.class, "Move Up")::doClick);
    assertEquals("LoggingFilter|NewsPortlet|LoggingFilter|WeatherPortlet", f.xpath(MAPPINGS));
    assertEquals(0, table.getSelectedRow());
    run(find(panel, JButton.class, "Move Down")::doClick);
    assertEquals("LoggingFilter|WeatherPortlet|LoggingFilter|NewsPortlet", f.xpath(MAPPINGS));
  }

  @Test
  void emptyPortletNameIsRefusedWithTheMessage() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterMappingTable table = show(f);
    AtomicReference<String> seen = new AtomicReference<>();
    // A blank portlet name is refused with a message that is answered OK; its text starts with
    // MessageHelper's title and message joined by ": ", and the mapping keeps WeatherPortlet.
    Thread t = answer("OK", seen);
    choose(table, 0, 1, " ");
    t.join();
    assertTrue(seen.get().startsWith(MessageHelper.get("EMPTY_PORTLET_NAME_TITLE") + ": "
                                      + MessageHelper.get("ERROR_PORTLET_NAME_CANNOT_BE_NULL")), seen.get());
    assertEquals("LoggingFilter|WeatherPortlet", f.xpath(MAPPINGS));
  }

  @Test
  void mappingToAnUndefinedFilterIsMarkedUntilAFilterIsChosen() throws Exception {
    EditorFixture f = new EditorFixture();
    FilterMappingTable table = show(f);
    // rename the filter on the Filters tab; the combo built before must offer the new name
    FilterBodyPanel body = field(FilterPanelTest.show(f, 0), "mBodyPanel");
    type(field(body, "mNameTextField"), "AuditFilter");
    // show is called again to bring the mappings tab back to the front before the filter cell's
    // mark is read.
    show(f);
    assertEquals(MessageHelper.get("ERROR_FILTER_NOT_DEFINED"), mark(table, 0, 0));

    // Choosing the renamed filter rewrites the mapping and clears the mark, so mark returns null.
    choose(table, 0, 0, "AuditFilter");
    assertEquals("AuditFilter|WeatherPortlet", f.xpath(MAPPINGS));
    assertNull(mark(table, 0, 0));
  }

  static Path noFilters() throws Exception {
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Path xml = project.resolve("public_html/WEB-INF/portlet.xml");
    // (?s) lets .* span lines, and the greedy match removes everything from the first <filter> to
    // the last </filter-mapping>.
    Files.writeString(xml, Files.readString(xml).replaceAll("(?s)<filter>.*</filter-mapping>", ""));
    return project;
  }
}
