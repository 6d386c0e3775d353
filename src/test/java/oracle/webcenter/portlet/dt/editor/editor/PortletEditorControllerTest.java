package oracle.webcenter.portlet.dt.editor.editor;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.edt;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JList;
import javax.swing.JTabbedPane;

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
