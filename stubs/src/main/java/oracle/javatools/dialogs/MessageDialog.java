/*
 * Stand-in for the host IDE: modal message boxes (confirmation, error, information, critical)
 * shown with JOptionPane. The help topic ids are accepted but not shown.
 */
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialog {
  private MessageDialog() {
  }

  /** Yes/No question; true when the user answers Yes. The last flag is accepted and not used. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic,
                                boolean flag) {
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
  }

  public static void error(Component parent, String message, String title, String helpTopic) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void information(Component parent, String message, String title,
                                 String helpTopic) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void critical(Component parent, String message, String title, String helpTopic) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
