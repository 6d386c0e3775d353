/*
 * Tests adding portlets from the portlet list. answerWizard starts a thread that, for each name it
 * is given, waits up to ten seconds for a new showing JDialog. On the event thread it records the
 * dialog's name and a title-and-message line, fills the form's text field when a name is given,
 * and presses OK. The first test checks the dialogs seen, the new portlet elements and the list
 * model events; the second checks that add is disabled when web.xml is missing.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class PortletListPanelTest {
  /** Answers the next dialogs in turn: a name is typed into the wizard's form, null answers a message; then OK. */
  private static Thread answerWizard(List<String> seen, String... names) {
    Thread t = new Thread(() -> {
      try {
        for (String name : names) {
          JDialog d = null;
          // Polls every 50 ms for up to ten seconds; a dialog counts as new only if its name is
          // not yet in seen.
          for (long end = System.currentTimeMillis() + 10000; d == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
              if (w instanceof JDialog && w.isShowing() && !seen.contains(w.getName())) {
                d = (JDialog) w;
              }
            }
          }
          JDialog dialog = d;
          SwingUtilities.invokeAndWait(() -> {
            // The name is recorded first, so the next round skips this dialog even if it is still
            // showing.
            seen.add(dialog.getName());
            Object message = find(dialog, JOptionPane.class, null).getMessage();
            // A plain string message is recorded as it is; any other message object is recorded as
            // form.
            seen.add(dialog.getTitle() + ": " + (message instanceof String ? message : "form"));
            if (name != null) {
              find(dialog, JTextField.class, null).setText(name);
            }
            find(dialog, AbstractButton.class, "OK").doClick();
          });
        }
      } catch (Exception e) {
        // Any failure, such as no dialog appearing in time, is recorded as text in seen rather
        // than lost on the helper thread.
        seen.add(e.toString());
      }
    });
    t.start();
    return t;
  }

  @Test
  void addButtonCreatesTwoPortletsOneAfterTheOtherAndRefusesAnEmptyName() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletListPanel panel = PortletTabs.list(f);
    Action add = field(panel, "mAddAction");
    JList<?> list = field(panel, "mPortletList");
    List<ListDataEvent> told = new ArrayList<>();
    list.getModel().addListDataListener(new ListDataListener() {
      public void intervalAdded(ListDataEvent e) { told.add(e); }
      public void intervalRemoved(ListDataEvent e) { told.add(e); }
      public void contentsChanged(ListDataEvent e) { told.add(e); }
    });
    assertTrue(add.isEnabled());

    List<String> seen = new ArrayList<>();
    // The blank name brings up a message, answered with null, and then the form again, where
    // StocksPortlet is typed.
    Thread t = answerWizard(seen, " ", null, "StocksPortlet");
    run(() -> add.actionPerformed(null));
    t.join();
    t = answerWizard(seen, "MarketsPortlet");
    run(() -> add.actionPerformed(null));
    t.join();

    // The filter keeps only the title-and-message lines, each of which contains a colon, and drops
    // the recorded dialog names.
    assertEquals("[Create Portlet: form, Create Portlet: Enter a portlet name., Create Portlet: form, Create Portlet: form]",
                 seen.stream().filter(s -> s.contains(":")).toList().toString());
    assertEquals("WeatherPortlet|NewsPortlet|StocksPortlet|MarketsPortlet",
                 f.xpath("//*[local-name()='portlet']/*[local-name()='portlet-name']"));
    // The fourth portlet's portlet-info children read only MarketsPortlet, so the new name also
    // fills portlet-info.
    assertEquals("MarketsPortlet", f.xpath("//*[local-name()='portlet'][4]/*[local-name()='portlet-info']/*"));
    assertEquals(4, list.getModel().getSize());
    assertEquals("MarketsPortlet", list.getModel().getElementAt(3));
    // The listener collects every model event; at least one must have arrived for the list to
    // repaint with the new rows.
    assertFalse(told.isEmpty(), "the list is told its rows changed, so it paints the new ones");
  }

  @Test
  void addIsDisabledInAProjectWithoutWebXml() throws Exception {
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    // web.xml is deleted from a copy of the sample project before the fixture is built on it.
    Files.delete(project.resolve("public_html/WEB-INF/web.xml"));
    Action add = field(PortletTabs.list(new EditorFixture(project)), "mAddAction");
    assertFalse(add.isEnabled());
  }
}
