/*
 * Stand-in for the host IDE: the help system. Showing a topic opens a message dialog titled Help
 * that names the topic id; a component registered with a topic shows it on F1.
 */
package oracle.ide.help;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import oracle.ide.Ide;

public class HelpSystem {
  private static final HelpSystem sHelpSystem = new HelpSystem();
  private static final String HELP_ACTION = "helpSystem.showTopic";

  private HelpSystem() {
  }

  public static HelpSystem getHelpSystem() {
    return sHelpSystem;
  }

  public void showHelp(HelpInfo info) {
    String topic = info == null ? null : info.getTopicId();
    JOptionPane.showMessageDialog(Ide.getMainWindow(), "Help topic: " + topic, "Help",
        JOptionPane.INFORMATION_MESSAGE);
  }

  /** F1 anywhere inside the component shows the topic. */
  public void registerTopic(JComponent component, final String topicId) {
    component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), HELP_ACTION);
    component.getActionMap().put(HELP_ACTION, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        showHelp(new HelpInfo(topicId));
      }
    });
  }
}
