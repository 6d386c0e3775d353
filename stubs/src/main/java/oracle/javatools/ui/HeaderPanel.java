/*
 * Stand-in for the host IDE: a Header over optional content that the header expands and
 * collapses, with an optional line of instructions under the header.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class HeaderPanel extends JPanel {
  private final Header mHeader;
  private final JTextArea mHelpText = new JTextArea();

  /** A header without content, such as a page title. */
  public HeaderPanel() {
    this(null);
  }

  public HeaderPanel(JComponent content) {
    super(new BorderLayout());
    setOpaque(false);
    mHeader = new Header(content);

    mHelpText.setEditable(false);
    mHelpText.setFocusable(false);
    mHelpText.setOpaque(false);
    mHelpText.setLineWrap(true);
    mHelpText.setWrapStyleWord(true);
    mHelpText.setFont(UIManager.getFont("Label.font"));
    mHelpText.setBorder(BorderFactory.createEmptyBorder(2, 0, 4, 0));
    mHelpText.setVisible(false);

    JPanel top = new JPanel(new BorderLayout());
    top.setOpaque(false);
    top.add(mHeader, BorderLayout.NORTH);
    top.add(mHelpText, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    if (content != null) {
      add(content, BorderLayout.CENTER);
    }
  }

  public Header getHeader() {
    return mHeader;
  }

  /** Shows the text under the header; null or empty hides it. */
  public void setStaticHelpText(String text) {
    mHelpText.setText(text);
    mHelpText.setVisible(text != null && !text.isEmpty());
    revalidate();
  }
}
