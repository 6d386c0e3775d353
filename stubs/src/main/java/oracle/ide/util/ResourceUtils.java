/*
 * Stand-in for the host IDE: sets a label's text from a resource string in which '&' marks the
 * mnemonic ("&&" is a literal '&'), and ties the label to the component the mnemonic focuses.
 */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.JLabel;

public final class ResourceUtils {
  public static void resLabel(JLabel label, Component target, String text) {
    StringBuilder shown = new StringBuilder();
    char mnemonic = 0;
    int index = -1;
    String source = text != null ? text : "";
    for (int i = 0; i < source.length(); i++) {
      char c = source.charAt(i);
      if (c == '&' && i + 1 < source.length()) {
        char next = source.charAt(++i);
        if (next != '&' && index < 0) {
          mnemonic = next;
          index = shown.length();
        }
        shown.append(next);
      } else {
        shown.append(c);
      }
    }
    label.setText(shown.toString());
    if (index >= 0) {
      label.setDisplayedMnemonic(mnemonic);
      label.setDisplayedMnemonicIndex(index);
    } else {
      label.setDisplayedMnemonic(0);
    }
    label.setLabelFor(target);
  }

  private ResourceUtils() {}
}
