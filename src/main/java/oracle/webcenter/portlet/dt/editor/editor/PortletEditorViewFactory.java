/*
 * For the portlet panel usage, returns a new IdentityView constructed with both boolean arguments
 * false. Any other usage is handled by the base XmlViewFactory.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.view.IdentityView;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;

public class PortletEditorViewFactory extends XmlViewFactory{
    
  public XmlView createView(XmlModel model, XmlUsage usage){
    // Comparing from the constant side lets a null usage fall through to the base factory without
    // an exception.
    if(PortletEditorConstants.PORTLET_PANEL_USAGE.equals(usage)){
        XmlView view = new IdentityView(false, false);
        return view;
    }
      
      return super.createView(model,usage);
  }  
}
