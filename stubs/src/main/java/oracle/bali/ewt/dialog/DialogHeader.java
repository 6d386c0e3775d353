/*
 * Stand-in for the host IDE: the banner at the top of a dialog, showing the instruction text and,
 * when given, an image at its right.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogHeader extends JPanel {
  public DialogHeader(String instructionText, Image image) {
    super(new BorderLayout(12, 0));
    setBackground(Color.WHITE);
    setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY),
        BorderFactory.createEmptyBorder(8, 10, 8, 10)));
    String text = instructionText == null ? "" : instructionText;
    text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\n", "<br>");
    // HTML with a fixed width makes a long instruction wrap over several lines.
    add(new JLabel("<html><body style='width: 360px'>" + text + "</body></html>"),
        BorderLayout.CENTER);
    if (image != null) {
      add(new JLabel(new ImageIcon(image)), BorderLayout.EAST);
    }
  }
}
