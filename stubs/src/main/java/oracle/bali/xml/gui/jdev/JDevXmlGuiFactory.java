/*
 * Stand-in for the host IDE: makes the GUI for a view and usage. The stand-in host has no GUI of
 * its own, so only a plug-in's factory makes one.
 */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlGuiFactory {
  public XmlGui createGui(XmlView view, XmlUsage usage) {
    return null;
  }
}
