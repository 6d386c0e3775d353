/*
 * Checks that selection in the portlet.xml editor's panels and selection in the XML model's view
 * follow each other both ways. The select helper sets the model's selection inside a
 * NonDomMutationTransactionTask on the event thread. row then reads which row a given table shows
 * as selected. Tests switch to the relevant tab before selecting. They also reopen a fixture on
 * the same project to see which tab the reopened editor shows.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edt;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import org.junit.jupiter.api.Test;

class PortletEditorControllerTest {
  @Test
  void editorAndModelSelectionFollowEachOther() throws Exception {
    EditorFixture f = new EditorFixture();
    XmlView view = f.editor.getXmlGui().getView();
    JTabbedPane tabs = field(f.controller.getMainPanel(), "mTabbedPane");

    // Choosing the second event definition in the editor selects its element in the model.
    run(() -> tabs.setSelectedIndex(2));
    // Index 1 of the event list is the second event definition, NewsUpdated, as the assertions
    // below show.
    JList<?> events = field(field(field(f.controller.getMainPanel(), "mEventPanel"), "mListPanel"), "mEventList");
    run(() -> events.setSelectedIndex(1));
    Node selected = view.getSelection().getFirstSelectedNode();
    assertEquals("event-definition", selected.getLocalName());
    assertTrue(selected.getTextContent().contains("NewsUpdated"));

    // A selection set in the model, as the source view sets it, selects the second portlet.
    run(() -> tabs.setSelectedIndex(1));
    select(view, "portlet", 1);
    JList<?> portlets = field(field(field(f.controller.getMainPanel(), "mPortletPanel"), "mListPanel"), "mPortletList");
    assertEquals(1, portlets.getSelectedIndex());

    // Opened on a selected filter, the editor shows the Filters tab.
    select(view, "filter", 0);
    EditorFixture reopened = new EditorFixture(f.project);
    JTabbedPane reopenedTabs = field(reopened.controller.getMainPanel(), "mTabbedPane");
    assertSame(field(reopened.controller.getMainPanel(), "mFilterPanel"), reopenedTabs.getSelectedComponent());
  }

  @Test
  void aSelectionInTheModelSelectsTheTableRow() throws Exception {
    EditorFixture f = new EditorFixture();
    XmlView view = f.editor.getXmlGui().getView();
    Object main = f.controller.getMainPanel();
    JTabbedPane tabs = field(main, "mTabbedPane");
    run(() -> tabs.setSelectedIndex(2));
    // An event definition and a portlet are selected first, so the body panels show the first
    // event's aliases and the first portlet's tables.
    select(view, "event-definition", 0);
    run(() -> tabs.setSelectedIndex(1));
    select(view, "portlet", 0);
    Object app = field(main, "mApplicationPanel");
    Object body = field(field(main, "mPortletPanel"), "mBodyPanel");
    // The init-param table sits inside the portlet body's parameter tab, two panels down.
    JTable params = field(field(field(body, "mParamTab"), "mInitParamPanel"), "mInitParameterTable");

    // Each row call selects the index-th element of that name in the whole document and returns
    // the table's row, so the expected number is the element's place within its own table.
    assertEquals(0, row(view, "custom-portlet-mode", 0, field(field(app, "mCustomModePanel"), "mCustomModeTable")));
    assertEquals(0, row(view, "user-attribute", 0, field(field(app, "mUserAttributePanel"), "mUserAttributeTable")));
    // The application's runtime option, which the portlet's runtime option table also hears of.
    assertEquals(0, row(view, "container-runtime-option", 1,
                        field(field(app, "mRuntimeOptionsPanel"), "mPortletAppCROTable")));
    assertEquals(0, row(view, "alias", 0, field(field(field(field(main, "mEventPanel"), "mBodyPanel"), "mAliasPanel"),
                                                "mAliasTable")));
    // Index 1 of supported-locale is the second locale in document order, which the expected row 1
    // places in the first portlet's table.
    assertEquals(1, row(view, "supported-locale", 1, field(field(field(body, "mGeneralTab"), "mLocalePanel"),
                                                           "mLocaleTable")));
    assertEquals(1, row(view, "preference", 1, field(field(field(body, "mAdvancedTab"), "mPreferencePanel"),
                                                     "mPreferenceTable")));
    assertEquals(1, row(view, "init-param", 1, params));
    // Another portlet's parameter is not in the table; back on this portlet, its row is selected again.
    assertEquals(1, row(view, "init-param", 2, params));
    select(view, "portlet", 1);
    select(view, "portlet", 0);
    assertEquals(1, row(view, "init-param", 1, params));
  }

  /**
   * Selects the element in the model and returns the table's selected row; getSelectedRow gives -1
   * when no row is selected.
   */
  private static int row(XmlView view, String localName, int index, JTable table) throws Exception {
    select(view, localName, index);
    return table.getSelectedRow();
  }

  /**
   * getElementsByTagNameNS with "*" matches the local name in any namespace, counting through the
   * whole document in order; an index past the end makes item return null. edt runs the block on
   * the event thread, and the block returns null because edt takes a block that returns a value.
   */
  private static void select(XmlView view, String localName, int index) throws Exception {
    edt(() -> {
      new NonDomMutationTransactionTask() {
        protected void performTask(AbstractModel model) {
          Element root = model.getDocument().getDocumentElement();
          model.getSelection().set(root.getElementsByTagNameNS("*", localName).item(index));
        }
      }.run(view);
      return null;
    });
  }
}
