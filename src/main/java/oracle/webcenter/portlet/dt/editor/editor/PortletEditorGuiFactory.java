/*
 * For the portlet panel usage, creates a PortletEditorXmlGui over the given view. Every other
 * usage is delegated to the standard JDeveloper GUI factory.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;

public class PortletEditorGuiFactory extends JDevXmlGuiFactory {
    
  public XmlGui createGui(XmlView view, XmlUsage usage){
    // The constant sits on the left, so a null usage goes to the base factory instead of throwing.
    if(PortletEditorConstants.PORTLET_PANEL_USAGE.equals(usage)){
      return new PortletEditorXmlGui(view);
    }

    return super.createGui(view,usage);
  }
    
}
