/*
 * Checks that the toolbar's help button names the help topic of whichever page, and on the
 * Portlets page whichever sub-tab, is in front. assertHelp clicks the button while an answer
 * thread presses OK on the resulting message and keeps its text. The text must start with "Help: "
 * and contain the topic followed by a space.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.answer;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class PortletEditorTest {
  @Test
  void helpShowsTheTopicOfThePageInFront() throws Exception {
    EditorFixture f = new EditorFixture();
    JTabbedPane tabs = field(f.controller.getMainPanel(), "mTabbedPane");
    JButton help = find(f.editor.getToolbar(), JButton.class, null);
    // One topic per main tab in tab order; index 1, the Portlets tab, is null because its topic
    // depends on the sub-tab and is checked below.
    String[] topics = { "f1_jsroeapplication", null, "f1_jsroeevents", "f1_jsroeparameters", "f1_jsroefilters",
                        "f1_jsroefiltermap" };
    for (int i = 0; i < topics.length; i++) {
      int tab = i;
      run(() -> tabs.setSelectedIndex(tab));
      if (topics[i] != null) {
        assertHelp(help, topics[i]);
      }
    }
    run(() -> tabs.setSelectedIndex(1));
    JTabbedPane portletTabs = field(field(field(f.controller.getMainPanel(), "mPortletPanel"), "mBodyPanel"),
                                    "mTabbedPane");
    String[] portletTopics = { "general", "events", "param", "security", "advanced" };
    // Walked from last to first, so the loop ends with the general sub-tab in front.
    for (int i = portletTopics.length - 1; i >= 0; i--) {
      int tab = i;
      run(() -> portletTabs.setSelectedIndex(tab));
      assertHelp(help, "f1_jsroeportlets" + portletTopics[i]);
    }
    // Coming back to the Portlets page names the sub-tab that shows, not the page left.
    run(() -> tabs.setSelectedIndex(5));
    run(() -> tabs.setSelectedIndex(1));
    assertHelp(help, "f1_jsroeportletsgeneral");
  }

  private static void assertHelp(JButton help, String topic) throws Exception {
    AtomicReference<String> seen = new AtomicReference<>();
    Thread answerer = answer("OK", seen);
    run(help::doClick);
    answerer.join();
    // The trailing space keeps one topic from matching a longer topic that begins with it.
    assertTrue(seen.get().startsWith("Help: ") && seen.get().contains(topic + " "), seen.get());
  }
}
