/*
 * Stand-in for the host IDE: the title line of a HeaderPanel. It shows the title at a page or
 * subsection level, small action buttons at the right and, when the panel has content, an arrow
 * that expands or collapses that content.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.javatools.ui.plaf.IconicButtonUI;

public class Header extends JPanel {
  /** PAGE is the title of a whole page, SUB the title of a section within it. */
  public enum Level { PAGE, SUB }

  private final JComponent mContent;
  private final JLabel mTitle = new JLabel();
  private final JPanel mActions = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
  private boolean mExpanded = true;

  /** Made by HeaderPanel; content is the component that expands and collapses, or null. */
  Header(JComponent content) {
    super(new BorderLayout(4, 0));
    mContent = content;
    setOpaque(false);
    mActions.setOpaque(false);
    add(mTitle, BorderLayout.CENTER);
    add(mActions, BorderLayout.EAST);
    if (mContent != null) {
      mTitle.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      mTitle.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          setExpanded(!isExpanded());
        }
      });
    }
    setLevel(Level.SUB);
    updateArrow();
  }

  public void setLevel(Level level) {
    Font base = UIManager.getFont("Label.font");
    if (base == null) {
      base = mTitle.getFont();
    }
    if (level == Level.PAGE) {
      mTitle.setFont(base.deriveFont(Font.BOLD, base.getSize2D() * 1.4f));
      setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
    } else {
      mTitle.setFont(base.deriveFont(Font.BOLD));
      setBorder(BorderFactory.createCompoundBorder(
          BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
          BorderFactory.createEmptyBorder(2, 0, 2, 0)));
    }
  }

  public void setText(String text) {
    mTitle.setText(text);
  }

  public boolean isExpanded() {
    return mExpanded;
  }

  /** Shows or hides the content of the HeaderPanel. */
  public void setExpanded(boolean expanded) {
    mExpanded = expanded;
    if (mContent != null) {
      mContent.setVisible(expanded);
    }
    updateArrow();
    if (getParent() != null) {
      getParent().revalidate();
      getParent().repaint();
    }
  }

  /** Adds a small flat button for the action at the right of the title. */
  public void addActionControl(Action action) {
    addActionControl(new JButton(action));
  }

  /** Adds a ready-made control (such as a menu button) at the right of the title. */
  public void addActionControl(JComponent control) {
    if (control instanceof AbstractButton) {
      IconicButtonUI.install((AbstractButton) control);
    }
    mActions.add(control);
    mActions.revalidate();
  }

  private void updateArrow() {
    if (mContent != null) {
      mTitle.setIcon(UIManager.getIcon(mExpanded ? "Tree.expandedIcon" : "Tree.collapsedIcon"));
    }
  }
}
