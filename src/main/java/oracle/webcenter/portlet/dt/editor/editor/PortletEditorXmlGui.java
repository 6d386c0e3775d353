/*
 * Serves as the Swing-hosted XML GUI of the portlet editor. It owns a lazily created
 * PortletEditorController and forwards show, hide and model-change events to it. The component it
 * exposes is the controller's main panel. The IDE context is built lazily from the owning
 * JDeveloper view, so setOwningJDevView must run before the first context or controller request.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import java.awt.Component;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.jdeveloper.java.JavaManager;

public class PortletEditorXmlGui extends XmlGui implements ComponentXmlGui,
                                                           JDevViewHostedGui {
    PortletEditorXmlGui(XmlView view) {
        super(view);
        mXmlView = view;
    }
    
    /**
     * Asking for the component creates the controller if needed, and through it the main panel.
     */
    public Component getComponent() {
        return getController().getMainPanel();
    }
    
    public void dispose() {
        super.dispose();
        mIdeContext = null;
    }
    
    public void handleModelChangeEvent(XmlModelEvent event) {
        // Model events reach the controller only while isPreparing is false.
        if(!isPreparing)
            getController().handleModelChangeEvent(event);
    }
    
    public void handleShown() {
        super.handleShown();
        getController().showEditor();
    }
    
    public void handleHidden() {
        super.handleHidden();
        getController().hideEditor();
    }
    
    public PortletEditorController getController() {
        if (mController == null) {
            // The controller constructor reads the IDE context immediately, so the owning view
            // must already be set when this first runs.
            mController = new PortletEditorController(this, getXmlView());
        }
        return mController;
    }
    
    public XmlView getXmlView() {
        return mXmlView;
    }
    
    public JavaManager getJavaManager() {
        // Cached for the project of the context in effect on first use, and never reset
        // afterwards.
        if (mJavaManager == null) {
            Project project = getIdeContext().getProject();
            mJavaManager = JavaManager.getInstance(project);
        }
        return mJavaManager;
    }
    
    public Context getIdeContext() {
      // Cached. dispose clears it, so a later call rebuilds the context from the owning view.
      if(mIdeContext == null)
      {
        View view = getOwningJDevView();
        mIdeContext = Context.newIdeContext(view);
      }
      
      return mIdeContext;
    }

    public void setOwningJDevView(View view) {
        mOwningView = view;
    }
    
    public View getOwningJDevView() {
        return mOwningView;
    }    
    
    private PortletEditorController mController = null;
    private Context mIdeContext = null;
    private JavaManager mJavaManager = null;
    private XmlView mXmlView = null;
    private View mOwningView = null;
    private boolean isPreparing = false;
}
