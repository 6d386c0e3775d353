package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Level;

import javax.swing.JPanel;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.EventSelectionPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * A tab panel that can embedded in the tab panel of the portlet editor.
 * It presents publishing and processing events defined at the portlet level.
 */
public class PortletEventTab extends JPanel {
    
    // initialize logger  
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private final static String SOURCE_CLASS = PortletEventTab.class.getName();

    ///////////////////////////////////////////////////////////////////
    //                        Constructors
    ///////////////////////////////////////////////////////////////////
      
    /**
     * Constructor.
     * @param controller The editor controller to perform action on the model.
     */
    public PortletEventTab(PortletEditorController controller) {
        
        // This is captured by both anonymous listeners, so their log lines are attributed to
        // "constructor".
        final String METHOD = "constructor";
        
        // A null controller is not checked and fails on the addModelChangeListener call below.
        mController = controller;      

        // Register our model change listener with the mController.
        mModelChangeListener = new ModelChangeListener() {
            public void modelChanged(ModelChangeEvent event) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD,
                             "in PortletEventTab.modelListener, modelChanged!");
                // Both outer handlers only log. The listeners stay registered with the controller,
                // and keep this tab reachable from it, until dispose.
                PortletEventTab.this.modelChanged(event);
            }
        };
      
      mController.addModelChangeListener(mModelChangeListener);
      
      // Listener for SelectionChangeEvents.
      mSelectionChangeListener = new SelectionChangeListener() {
          public void selectionChanged(SelectionChangeEvent event) {
              sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, 
                           "in PortletEventTab.changeListener, selectionChanged!");
              PortletEventTab.this.selectionChanged(event);
            }
      };
        
        mController.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * The subpanels are cleared but kept, so the tab can be refilled with refreshFromModel without
     * a new layout.
     */
    void clearPanel() {
        mPortlet = null;
      
        if (mProcessingEventPanel != null) {
            mProcessingEventPanel.clearPanel();
        }
      
        if (mPublishingEventPanel != null) {
            mPublishingEventPanel.clearPanel();
        }
    }
    
    ////////////////////////////////////////////////////////////////
    //                  Overridden methods
    ////////////////////////////////////////////////////////////////
    
    /**
     * Overridden to {@link #handleShown() initialize the panel} if it is set to
     * be visible.
     */
    public void setVisible(boolean aFlag) {
        
        final String METHOD = "setVisible";
      
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, METHOD, "set visible to "+aFlag);
        }
      
        // The subpanels are built before the panel becomes visible. This runs on every
        // setVisible(true): layout happens once, but each subpanel's handleShown runs every time.
        if (aFlag) {
            handleShown();
        }
        
        super.setVisible(aFlag);
    }
    
    
    /**
     * Callers must come through here before refreshFromModel reaches the subpanels, because they
     * are null until layoutComponents runs.
     */
    public void handleShown() {
      
        // initialize the panels
        layoutComponents();
      
        if (mProcessingEventPanel!=null) {
            mProcessingEventPanel.handleShown();
        }
      
        if (mPublishingEventPanel!=null) {
            mPublishingEventPanel.handleShown();
        }
    }
     
    /**
     * mInitialized is not reset, so after dispose handleShown never rebuilds the subpanels and
     * refreshFromModel only stores the portlet.
     */
    public void dispose() {
      // remove all components
      removeAll();
      
      // remove the changelistener from the controller and null it out
      if (mController != null) {
          // The same listener instances created in the constructor are removed. The null check
          // makes a second dispose skip this step.
          mController.removeModelChangeListener(mModelChangeListener);
          
          mController.removeSelectionChangeListener(mSelectionChangeListener);

          //always void reference to object passed down from upper level controller
          mController = null;
      }
      
      // void the portlet, so its not holding on to the deleted node
      mPortlet = null;
      
      if (mProcessingEventPanel!=null) {
          mProcessingEventPanel.dispose();
          mProcessingEventPanel = null;
      }
      
      if (mPublishingEventPanel!=null) {
          mPublishingEventPanel.dispose();
          mPublishingEventPanel = null;
      }
    }
    
    ///////////////////////////////////////////////////////////////////
    //                    Initialization
    ///////////////////////////////////////////////////////////////////
    
    private void layoutComponents() {
        
        // Return without doing anything if already initialized.
        if (mInitialized)  {
            // This guard keeps repeated setVisible(true) calls from adding a second pair of
            // subpanels.
            return;
        }
        
        // We will layout the components with GridBagLayout consistently.
        setLayout(new GridBagLayout());
      
        // processing event panel.
        mProcessingEventPanel = new EventSelectionPanel(mController, EventSelectionPanel.PanelType.PROCESSING_EVENT);
        // Row 0 has weighty 0, so it keeps its preferred height. Row 1 below has weighty 1.0 and
        // takes all extra vertical space, but with HORIZONTAL fill and NORTHWEST anchor both
        // panels stay packed at the top.
        add(mProcessingEventPanel, 
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        
        // publishing event panel.
        mPublishingEventPanel = new EventSelectionPanel(mController, EventSelectionPanel.PanelType.PUBLISHING_EVENT);
        add(mPublishingEventPanel, 
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
                GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    
        // mark the panel as initialized.
        mInitialized = true;  
    }
    
    ///////////////////////////////////////////////////////////////////
    //               Listener methods
    ///////////////////////////////////////////////////////////////////
    
    // Logs the model change.
    public void modelChanged(ModelChangeEvent event) {
      
        final String METHOD = "modelChanged";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "modelChanged");
    }
    
    // Logs the selection change.
    public void selectionChanged(SelectionChangeEvent event) {
      
        final String METHOD = "selectionChanged";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, 
                         "in PortletBodyPanel.selectionChanged");    
        }
    }

    
    ///////////////////////////////////////////////////////////////////
    //               Public business methods
    ///////////////////////////////////////////////////////////////////
    
    public void refreshFromModel (Portlet portlet) {
    
        final String METHOD = "refreshFromModel";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "isVisible = " + isVisible() +
                     ", isShowing = " + isShowing());
        }
      
        // The portlet is stored even when the subpanels do not exist yet. Then only this field
        // changes and nothing is displayed.
        mPortlet = portlet;
        
        if (mProcessingEventPanel!=null) {
            mProcessingEventPanel.refreshFromModel(portlet);
        }
        
        if (mPublishingEventPanel!=null) {
            mPublishingEventPanel.refreshFromModel(portlet);
        }
    }
    
    ///////////////////////////////////////////////////////////////////
    //                     Private Members
    ///////////////////////////////////////////////////////////////////
  
    // flag whether the panel is initialized (but may be hidden still)
    private boolean mInitialized = false;

    /**
     * Both subpanels are null before the first handleShown and again after dispose.
     */
    private EventSelectionPanel mProcessingEventPanel;
    
    private EventSelectionPanel mPublishingEventPanel;
    
    // The editor controller for this panel.
    private PortletEditorController mController = null;
    
    /**
     * The reference is kept so that dispose can remove exactly this instance from the controller.
     */
    private ModelChangeListener mModelChangeListener = null;
    
    private SelectionChangeListener mSelectionChangeListener = null;
    
    private Portlet mPortlet;    
}
