package oracle.webcenter.portlet.dt.editor.component;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

/** Drives the shuttles of the Portlets tab's sub-tabs as a user does. */
final class Shuttles {
  private Shuttles() {
  }

  /** A copy of the sample whose portlet.xml has each given text put before the first match of the one after it. */
  static Path sample(String... textThenBefore) throws Exception {
    Path p = EditorFixture.copy(Path.of("stubs/sample"));
    Path xml = p.resolve("public_html/WEB-INF/portlet.xml");
    String s = Files.readString(xml);
    for (int i = 0; i < textThenBefore.length; i += 2) {
      s = s.replaceFirst(textThenBefore[i + 1], textThenBefore[i] + textThenBefore[i + 1]);
    }
    Files.writeString(xml, s);
    return p;
  }

  /** Shows the Portlets tab, clicks the portlet's row, shows the sub-tab and returns its shuttle panel. */
  static Object open(EditorFixture f, int row, String tab, String panel) throws Exception {
    Component portlets = f.tab("mPortletPanel");
    JList<?> list = field(field(portlets, "mListPanel"), "mPortletList");
    run(() -> list.setSelectedIndex(row));
    Object body = field(portlets, "mBodyPanel");
    JTabbedPane sub = field(body, "mTabbedPane");
    Component subTab = field(body, tab);
    run(() -> sub.setSelectedComponent(subTab));
    return field(subTab, panel);
  }

  /** Selects the rows of the list the button moves from (">": available, "<": selected) and presses it. */
  static void move(Object panel, String button, int... rows) throws Exception {
    JList<?> list = field(panel, ">".equals(button) ? "mAvailableList" : "mSelectedList");
    ShuttleControl shuttle = field(panel, "mShuttle");
    run(() -> list.setSelectedIndices(rows));
    run(() -> find(shuttle, JButton.class, button).doClick());
  }

  /** The items of the panel's list ("mAvailableList" or "mSelectedList"), joined with "|". */
  static String items(Object panel, String list) throws Exception {
    ListModel<?> model = ((JList<?>) field(panel, list)).getModel();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < model.getSize(); i++) {
      sb.append(i == 0 ? "" : "|").append(model.getElementAt(i));
    }
    return sb.toString();
  }
}
