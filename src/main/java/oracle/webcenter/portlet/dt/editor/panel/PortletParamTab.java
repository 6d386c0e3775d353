/*
 * Shows a portlet's init parameters and render parameters as two stacked sub-panels and keeps them
 * in step with an editor controller. The constructor registers model-change and selection-change
 * listeners on the controller that forward to this tab's own handlers, and dispose unregisters
 * them and releases the sub-panels. The sub-panels are built lazily on the first setVisible(true)
 * or handleShown call, so until then refresh, clear and model updates skip them through null
 * checks. refreshFromModel records the current portlet, and later model-change events are matched
 * against it by identity.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Level;

import javax.swing.JPanel;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.InitParameterPanel;
import oracle.webcenter.portlet.dt.editor.component.RenderParamSelectionPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Tab that displays the init parameters and render parameters of a portlet.
 */
public class PortletParamTab extends JPanel 
{
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private final static String SOURCE_CLASS =
        PortletParamTab.class.getName();

    public PortletParamTab(PortletEditorController editorController) 
    {
        // Captured by both anonymous listeners, so their log entries report "constructor" as the
        // method.
        final String method = "constructor";
        mController = editorController;
        mModelChangeListener =
                new ModelChangeListener()
                {
                    public void modelChanged(ModelChangeEvent event)
                    {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletParamTab.modelListener, modelChanged!" );
                        // The qualified this is needed because the anonymous class has its own
                        // modelChanged, and an unqualified call would recurse into itself.
                        PortletParamTab.this.modelChanged(event);
                    }
                };
        editorController.addModelChangeListener(mModelChangeListener);
        mSelectionChangeListener =
                new SelectionChangeListener()
                {
                    public void selectionChanged(SelectionChangeEvent event)
                    {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletParamTab.changeListener, selectionChanged!" );
                        PortletParamTab.this.selectionChanged(event);
                    }
                };
        editorController.addSelectionChangeListener(mSelectionChangeListener);
    }

    // NOTE: setVisible is overridden to force layout the first time the tab is shown.
    public void setVisible(boolean aFlag)
    {
        final String method = "setVisible";
        if (sLogger.isFinest()) sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
        if (aFlag)
        {
            // Runs before super.setVisible so the sub-panels exist by the time the tab becomes
            // visible.
            handleShown();
        }
        super.setVisible(aFlag);
    }
    
    /**
     * Builds the sub-panels on the first call, then lets each one react to being shown; later
     * calls skip building and only notify them.
     */
    public void handleShown()
    {
        layoutComponents();

        if (mRenderParamPanel != null)
            mRenderParamPanel.handleShown();
        if (mInitParamPanel != null)
            mInitParamPanel.handleShown();         
    }
    
    public void dispose()
    {
        // Removing the listeners stops the controller from calling back into a disposed tab; the
        // null check makes a second dispose call harmless.
        removeAll();
        if (mController != null)
        {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
        mPortlet = null;
        if (mRenderParamPanel != null)
        {
            mRenderParamPanel.dispose();
            mRenderParamPanel = null;
        }
        if (mInitParamPanel != null)
        {
            mInitParamPanel.dispose();
            mInitParamPanel = null;
        }
    }
    
    // Builds the sub-panels lazily, only once.
    private void layoutComponents()
    {
        // The flag keeps repeated show calls from adding a second pair of sub-panels.
        if (mInitialized)
            return;

        setLayout(new GridBagLayout());
        mInitParamPanel = new InitParameterPanel(mController, InitParameterPanel.PanelType.PORTLET_INIT_PARAM);
        // Column 0, row 0, with weightx 1.0 and weighty 0.0, so the init panel stretches across
        // the width but takes no extra height.
        this.add(mInitParamPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

        mRenderParamPanel = new RenderParamSelectionPanel(mController);
        // Row 1 has weighty 1.0 and so gets all spare height, while the NORTHWEST anchor and
        // horizontal-only fill keep the panel at the top of that space.
        this.add(mRenderParamPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
                GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        
        mInitialized = true;
    }

    public void modelChanged(ModelChangeEvent event)
    {
        final String method = "modelChanged";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "modelChanged" );
        XmlElementNode changeRoot = event.getElementChangeRoot();
        
        // Refreshes only when the change root is the same Portlet object last passed to
        // refreshFromModel; changes to other elements or portlets are ignored, and the render
        // panel is not refreshed here.
        if (changeRoot != null && changeRoot instanceof Portlet && 
                (Portlet) changeRoot == mPortlet && mInitParamPanel != null)
        {
                mInitParamPanel.refreshFromModel(mPortlet);
        }
    }

    /**
     * A selected init parameter selects its row.
     */
    public void selectionChanged(SelectionChangeEvent event)
    {
        final String method = "selectionChanged";
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletBodyPanel.selectionChanged" );
        // Forwards every selection event to the init parameter panel, which decides what to
        // select.
        mInitParamPanel.setSelection(event);
    }

    public void refreshFromModel(Portlet portlet)
    {
        final String method = "refreshFromModel";

        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + isVisible() +
                                        ", isShowing = " + isShowing() );

        // Kept even before the sub-panels exist, because modelChanged compares event roots against
        // it; layoutComponents does not pass it to newly built panels.
        mPortlet = portlet;
        
        if (mInitParamPanel != null)
            mInitParamPanel.refreshFromModel(portlet);
       
        if (mRenderParamPanel != null)
            mRenderParamPanel.refreshFromModel(portlet);        
    }

    /**
     * Drops the current portlet, so model changes are ignored until the next refreshFromModel, and
     * empties any sub-panels already built.
     */
    void clearPanel()
    {
        mPortlet = null;
        
        if (mInitParamPanel != null)
            mInitParamPanel.clearPanel();
                
        if (mRenderParamPanel != null)
            mRenderParamPanel.clearPanel(); 
    }    

    /**
     * Set by refreshFromModel and cleared by clearPanel and dispose.
     */
    private Portlet mPortlet;
    
    private InitParameterPanel mInitParamPanel;
    private RenderParamSelectionPanel mRenderParamPanel;

    private PortletEditorController mController;
    private ModelChangeListener mModelChangeListener;
    private SelectionChangeListener mSelectionChangeListener;

    /**
     * Becomes true once layoutComponents has run; dispose does not reset it.
     */
    private boolean mInitialized = false;
}
