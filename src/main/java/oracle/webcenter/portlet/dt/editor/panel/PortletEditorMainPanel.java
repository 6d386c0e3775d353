package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.ui.plaf.FlatTabbedPaneUI;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.FilterMapping;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.model.XmlModelNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The entry panel of the DT Support. 
 * It embeds a tab pane with panels to display the different types of portlet descriptor elements.
 */
public final class PortletEditorMainPanel extends JPanel {
 
  // initialize logger  
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private final static String SOURCE_CLASS = PortletEditorMainPanel.class.getName();

  
  /**
   * The tab panels are not built here but in handleShown. The assert only runs when assertions are
   * enabled, so a null controller otherwise surfaces later, when the panels are built.
   */
  public PortletEditorMainPanel(PortletEditorController controller) {
    assert(controller != null);
    
        mController = controller;
  }

  /**
   * Initializes the portlet editor.
   */
  public void handleShown() {

        final String METHOD = "handleShown";
        sLogger.entering(SOURCE_CLASS, METHOD);
      
        // Each call builds a new tabbed pane and six new panels with no guard, so handleHidden is
        // what disposes the previous set.
        layoutComponents();

        sLogger.exiting(SOURCE_CLASS, METHOD);
  }
  
  /**
   * Release the private members of this panel.
   */
  public void handleHidden() {

        // The panel references are nulled after dispose, so repeating this method or calling
        // dispose afterwards never disposes a panel twice. mTabbedPane is removed from the panel
        // but not nulled.
        final String METHOD = "handleHidden";
        sLogger.entering(SOURCE_CLASS, METHOD);
      
        // remove all the components
        removeAll();
        
        // Dispose and void the panels of the tab pane.
        if (mApplicationPanel != null) {
            mApplicationPanel.dispose();
            mApplicationPanel = null;
        }
        
    if (mPortletPanel != null) {
            mPortletPanel.dispose();
            mPortletPanel = null;
        }
    
    if (mEventPanel != null) {
            mEventPanel.dispose();
            mEventPanel = null;
        }
    
    if (mParameterPanel != null) {
            mParameterPanel.dispose();
            mParameterPanel = null;
        }
    
    if (mFilterPanel != null) {
            mFilterPanel.dispose();
            mFilterPanel = null;
        }
    
    if (mFilterMappingPanel != null) {
      mFilterMappingPanel.dispose();
      mFilterMappingPanel = null;
    }
    
    sLogger.exiting(SOURCE_CLASS, METHOD);
  }

  /**
   * After this, handleShown must not be called, because layoutComponents passes the null
   * controller to each panel and navigateToSelectedNode dereferences it.
   */
  public void dispose() {
        
        // same as handleHidden
        handleHidden();
      
        // void the reference to PortletEditorController created by the caller.
        mController = null;
  }
  
  private void layoutComponents() {
    mTabbedPane = new JTabbedPane();
    // Use the FlatTabbedPaneUI look and feel.
    mTabbedPane.setUI(new FlatTabbedPaneUI());
    // 5 pixels of empty space on each side of the tab strip.
    mTabbedPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

    this.setLayout(new BorderLayout());
    
    // In NORTH the pane keeps its preferred height instead of being stretched to fill the panel
    // vertically.
    this.add(mTabbedPane, BorderLayout.NORTH);

    // Only this panel gets its own 5-pixel inner border. Tab order follows the add order, so this
    // one is tab 0 and is selected by default.
    mApplicationPanel = new ApplicationPanel(mController);
    mApplicationPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    mTabbedPane.add(MessageHelper.get("APPLICATION_PANEL_TITLE"), mApplicationPanel);
    
    mPortletPanel = new PortletPanel(mController);
    mTabbedPane.add(MessageHelper.get("PORTLET_PANEL_TITLE"), mPortletPanel);
    
    mEventPanel = new EventPanel(mController);
    mTabbedPane.add(MessageHelper.get("EVENT_PANEL_TITLE"), mEventPanel);

    mParameterPanel = new ParameterPanel(mController);
    mTabbedPane.add(MessageHelper.get("PARAMETER_PANEL_TITLE"), mParameterPanel);
    
    mFilterPanel = new FilterPanel(mController);
    mTabbedPane.add(MessageHelper.get("FILTER_PANEL_TITLE"), mFilterPanel);
    
    // The last tab is added before the navigation that follows, since every panel it may select
    // has to be in the pane by then.
    mFilterMappingPanel = new FilterMappingPanel(mController);
    mTabbedPane.add(MessageHelper.get("FILTER_MAPPING_PANEL_TITLE"), mFilterMappingPanel);

    // navigate to the panel tab that should be currently selected.
    navigateToSelectedNode();
  }


  /**
   * JTabbedPane.setSelectedComponent throws IllegalArgumentException for a component that is not
   * one of its tabs, so this runs only after layoutComponents has added all six.
   */
  private void navigateToSelectedNode() {
    // The current selection would determine the currently
    // selected tab.
    XmlElementNode selectedNode = mController.getSelectedElement();
    // With no selection, or with the PortletApp root selected, the first tab (application) stays
    // selected.
    if (selectedNode == null) {
      return;
    }
    
    // pick the selected tab based on the parent of the current selection
    if(selectedNode instanceof PortletApp) {
      // currently selected the root node of the editor - do nothing
    }
    else if (isNodePartOfPortlet(selectedNode)) {
      // Only the portlet tab is told which node to show inside it. The other tabs are just brought
      // to the front. Checks run in this order, so a node under both a Portlet and an Event
      // ancestor opens the portlet tab.
      mTabbedPane.setSelectedComponent(mPortletPanel);
      mPortletPanel.navigateToSelectedNode(selectedNode);
    }
    else if (isNodePartOfEvent(selectedNode)) {
      mTabbedPane.setSelectedComponent(mEventPanel);
    }
    else if (isNodePartOfPublicRenderParameter(selectedNode)) {
      mTabbedPane.setSelectedComponent(mParameterPanel);
    }
    else if (isNodePartOfFilter(selectedNode)) {
      mTabbedPane.setSelectedComponent(mFilterPanel);
    }
    else if (isNodePartOfFilterMapping(selectedNode)) {
      mTabbedPane.setSelectedComponent(mFilterMappingPanel);
    }
  }
  
  // Utility that determines whether the current selected node is part of a
  // subsection of the DD specific to the desired node. 
  private boolean isNodePartOfPortlet(XmlModelNode node) {
    // Walks up the parent chain, and the node itself counts. For example, a child element of a
    // Portlet matches on the second step. The chain ends when getParent returns null, and
    // recursion depth equals the node's depth in the tree.
    if (node == null) {
      return false;
    }
    
    // Only currently selected node that is part of the governed section, return true.
    if(node instanceof Portlet) {
      return true;
    }
    else {
      return isNodePartOfPortlet(node.getParent());
    }
  }
  
  private boolean isNodePartOfEvent(XmlModelNode node) {
    if (node == null) {
      return false;
    }

    // Only currently selected node that is part of the governed section, return true.
    if(node instanceof Event) {
      return true;
    }
    else {
      return isNodePartOfEvent(node.getParent());
    }
  }
  
  private boolean isNodePartOfPublicRenderParameter(XmlModelNode node) {
    if (node == null) {
      return false;
    }
    
    // Only currently selected node that is part of the governed section, return true.
    if(node instanceof PublicRenderParameter) {
      return true;
    }
    else {
      return isNodePartOfPublicRenderParameter(node.getParent());
    }
  }

  private boolean isNodePartOfFilter(XmlModelNode node) {
    if (node == null) {
      return false;
    }
    
    // Only currently selected node that is part of the governed section, return true.
    if(node instanceof PortletFilter) {
      return true;
    }
    else {
      return isNodePartOfFilter(node.getParent());
    }
  }
  
  private boolean isNodePartOfFilterMapping(XmlModelNode node) {
    if (node == null) {
      return false;
    }
    
    // Only currently selected node that is part of the governed section, return true.
    if(node instanceof FilterMapping) {
      return true;
    }
    else {
      return isNodePartOfFilterMapping(node.getParent());
    }
  }
    
    
    ///////////////////////////////////////////////////////////////////
    //                     Private Members
    ///////////////////////////////////////////////////////////////////

    // The tabbed pane to display the panels.
    private JTabbedPane mTabbedPane = null;
    
    // Panels to be displayed as the children of the tabbed pane.
    private ApplicationPanel mApplicationPanel = null;
    /**
     * These stay null until handleShown and again after handleHidden.
     */
    private PortletPanel mPortletPanel = null;
    private EventPanel mEventPanel = null;
    private ParameterPanel mParameterPanel = null;
    private FilterPanel mFilterPanel = null;
    private FilterMappingPanel mFilterMappingPanel = null;
    
  
    // The editor controller for this panel.
    private PortletEditorController mController = null;
}
