/*
 * Stand-in for the host IDE: a GUI shown as one Swing component.
 */
package oracle.bali.xml.gui.swing;

import java.awt.Component;

public interface ComponentXmlGui {
  Component getComponent();
}
