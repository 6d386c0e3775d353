/*
 * Stand-in for the host IDE: a modal dialog with an optional header at the top, the content in the
 * middle and OK / Cancel / Help buttons at the bottom (button mask bits 1, 2 and 4). OK sends a
 * vetoable "closing" property change to the listeners and closes the dialog unless one of them
 * vetoes it; Cancel, Escape and the window close box close it without that event.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class JEWTDialog extends JDialog {
  private static final String CLOSING = "closing";
  private static final String CANCEL = "cancel";
  private static final int OK_BUTTON = 1;
  private static final int CANCEL_BUTTON = 2;
  private static final int HELP_BUTTON = 4;

  private final VetoableChangeSupport mVetoSupport = new VetoableChangeSupport(this);
  private final JPanel mCenter = new JPanel(new BorderLayout());
  private JButton mOKButton;
  private Component mHeader;
  private Component mContent;
  private Component mInitialFocus;
  private boolean mOK;

  public JEWTDialog(Frame owner, String title, int buttonMask) {
    super(owner, title, true);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setLayout(new BorderLayout());
    add(mCenter, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
    if ((buttonMask & OK_BUTTON) != 0) {
      mOKButton = new JButton("OK");
      mOKButton.addActionListener(e -> okPressed());
      buttons.add(mOKButton);
      getRootPane().setDefaultButton(mOKButton);
    }
    if ((buttonMask & CANCEL_BUTTON) != 0) {
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(e -> closeDialog(true));
      buttons.add(cancel);
    }
    if ((buttonMask & HELP_BUTTON) != 0) {
      JButton help = new JButton("Help");
      help.addActionListener(e -> showHelp());
      buttons.add(help);
    }
    add(buttons, BorderLayout.SOUTH);
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCEL);
    getRootPane().getActionMap().put(CANCEL, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        closeDialog(true);
      }
    });
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        if (mInitialFocus != null) {
          mInitialFocus.requestFocusInWindow();
        }
      }

      @Override
      public void windowClosing(WindowEvent e) {
        closeDialog(true);
      }
    });
  }

  /** True for the vetoable event that OK sends before the dialog closes. */
  public static boolean isDialogClosingEvent(PropertyChangeEvent event) {
    // A veto sends the event again with the values swapped; that one does not count.
    return event != null && CLOSING.equals(event.getPropertyName())
        && Boolean.TRUE.equals(event.getNewValue());
  }

  public void setDialogHeader(DialogHeader header) {
    if (mHeader != null) {
      mCenter.remove(mHeader);
    }
    mHeader = header;
    if (header != null) {
      mCenter.add(header, BorderLayout.NORTH);
    }
    mCenter.revalidate();
  }

  public void setContent(Component content) {
    if (mContent != null) {
      mCenter.remove(mContent);
    }
    mContent = content;
    if (content != null) {
      mCenter.add(content, BorderLayout.CENTER);
    }
    mCenter.revalidate();
  }

  public void setInitialFocus(Component component) {
    mInitialFocus = component;
  }

  public void setOKButtonEnabled(boolean enabled) {
    if (mOKButton != null) {
      mOKButton.setEnabled(enabled);
    }
  }

  public void addVetoableChangeListener(VetoableChangeListener listener) {
    mVetoSupport.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener) {
    mVetoSupport.removeVetoableChangeListener(listener);
  }

  /**
   * Hides and disposes the dialog. False closes it as accepted (the result OK pressing gives), true
   * as cancelled.
   */
  public void closeDialog(boolean cancelled) {
    mOK = !cancelled;
    if (isVisible()) {
      setVisible(false);
    }
    dispose();
  }

  /** Whether the dialog was last closed as accepted (through OK). */
  public boolean isOK() {
    return mOK;
  }

  @Override
  public void setVisible(boolean visible) {
    if (visible && !isVisible()) {
      mOK = false;
    }
    super.setVisible(visible);
  }

  private void okPressed() {
    try {
      mVetoSupport.fireVetoableChange(
          new PropertyChangeEvent(this, CLOSING, Boolean.FALSE, Boolean.TRUE));
    } catch (PropertyVetoException e) {
      return;
    }
    // A listener may already have closed the dialog itself; closing again does no harm.
    closeDialog(false);
  }

  /** Runs the F1 help binding registered on the content (see HelpSystem.registerTopic). */
  private void showHelp() {
    KeyStroke f1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
    Component[] candidates = { mContent, getRootPane() };
    for (Component candidate : candidates) {
      if (!(candidate instanceof JComponent)) {
        continue;
      }
      JComponent c = (JComponent) candidate;
      int[] conditions = { JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
          JComponent.WHEN_IN_FOCUSED_WINDOW, JComponent.WHEN_FOCUSED };
      for (int condition : conditions) {
        Object key = c.getInputMap(condition).get(f1);
        Action action = key == null ? null : c.getActionMap().get(key);
        if (action != null && action.isEnabled()) {
          action.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "help"));
          return;
        }
      }
    }
    Toolkit.getDefaultToolkit().beep();
  }
}
