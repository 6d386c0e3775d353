package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTabbedPane;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

/** Brings up the Portlets tab, selects a portlet in its list and one of its sub-tabs, as a user does. */
final class PortletTabs {
  private PortletTabs() {
  }

  static PortletListPanel list(EditorFixture f) throws Exception {
    return field(f.tab("mPortletPanel"), "mListPanel");
  }

  /** Selects the portlet at the row and the body's sub-tab held in the field (null: none); returns that tab. */
  static <T> T open(EditorFixture f, int row, String tabField) throws Exception {
    PortletListPanel list = list(f);
    JList<?> names = field(list, "mPortletList");
    run(() -> names.setSelectedIndex(row));
    PortletBodyPanel body = field(list, "mBodyPanel");
    if (tabField == null) {
      return null;
    }
    T tab = field(body, tabField);
    JTabbedPane subTabs = field(body, "mTabbedPane");
    run(() -> subTabs.setSelectedComponent((Component) tab));
    return tab;
  }
}
