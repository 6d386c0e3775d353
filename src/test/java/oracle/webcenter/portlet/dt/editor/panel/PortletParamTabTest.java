/*
 * Checks the init-parameter table of the first portlet's parameter sub-tab. It adds and fills a
 * row with the table's own add action, deletes another row, then reads the portlet.xml back
 * through XPath. It also checks the validation marks on the name column. Finally it checks that
 * changing portlet leaves no row selected.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edit;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.Action;
import javax.swing.JTable;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class PortletParamTabTest {
  /**
   * Matches elements by local-name so that any namespace prefix fits; the expected strings show
   * each parameter's description, name and value in document order.
   */
  private static final String PARAMS = "//*[local-name()='portlet'][1]/*[local-name()='init-param']/*";

  @Test
  void initParamsAreAddedEditedAndDeleted() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletParamTab tab = PortletTabs.open(f, 0, "mParamTab");
    JTable table = field(field(tab, "mInitParamPanel"), "mInitParameterTable");
    Action add = field(table, "mAddAction");
    Action delete = field(table, "mDeleteAction");

    // The add action appends a row after the two existing ones and starts editing it at once, so
    // the new row is 2.
    run(() -> add.actionPerformed(null));
    assertTrue(table.isEditing());
    edit(table, 2, 0, "city");
    edit(table, 2, 1, "Paris");
    edit(table, 2, 2, "Default city");
    // Deleting row 0 removes an original parameter, leaving forecastDays and the new city
    // parameter.
    run(() -> table.changeSelection(0, 0, false, false));
    run(() -> delete.actionPerformed(null));
    assertEquals("Number of forecast days to show.|forecastDays|3|Default city|city|Paris", f.xpath(PARAMS));

    // After the delete the city row has moved up to row 1; giving it another parameter's name as
    // its value raises no mark, so only names must be unique.
    edit(table, 1, 1, "forecastDays");
    assertNull(mark(table, 1, 1));
    // A name that differs from row 0's only in case still counts as a duplicate.
    edit(table, 1, 0, "FORECASTDAYS");
    assertEquals("The value must be unique.", mark(table, 1, 0));
    edit(table, 1, 0, "");
    assertEquals("Required value. The value cannot be null.", mark(table, 1, 0));

    run(() -> table.changeSelection(0, 0, false, false));
    PortletTabs.open(f, 1, null);
    assertFalse(delete.isEnabled(), "another portlet's parameters start with no row selected");
  }
}
