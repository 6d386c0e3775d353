/*
 * Stand-in for the host IDE: a titled group box whose title is a component (for example a combo
 * box) shown at the top left, above the content, inside a line border.
 */
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitledPane extends JPanel {
  public TitledPane(JComponent titleComponent, JComponent content) {
    super(new BorderLayout(0, 6));
    setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(Color.GRAY),
        BorderFactory.createEmptyBorder(4, 6, 6, 6)));
    JPanel title = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    title.setOpaque(false);
    if (titleComponent != null) {
      title.add(titleComponent);
    }
    add(title, BorderLayout.NORTH);
    if (content != null) {
      add(content, BorderLayout.CENTER);
    }
  }
}
