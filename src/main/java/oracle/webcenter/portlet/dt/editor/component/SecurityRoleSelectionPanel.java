package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.jdeveloper.javaee.xml.DescriptionType;
import oracle.jdeveloper.javaee.xml.SecurityRoleType;
import oracle.jdeveloper.javaee.xml.WebAppReadOnlyTask;
import oracle.jdeveloper.javaee.xml.WebAppType;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletSecurityRoleRef;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.panel.PortletSecurityTab;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * SecurityRoleSelectionPanel provides means by which the user can select 
 * security roles that are allowed access to the portlet. We use shuttle 
 * control which has two lists. One list shows existing application level 
 * security roles with items to choose that can be added to the portlet. The 
 * other list holds security roles currently assigned to the portlet. 
 * 
 * Multiple roles can be added to the portlet at once.
 */

public final class SecurityRoleSelectionPanel extends TransparentPanel 
    implements ShuttleListener, ListSelectionListener
{
    
    
    /**
     * Create a new SecurityRoleSelectionPanel.
     * @param controller PortletEditorController controlling the dialog.
     */  
    public SecurityRoleSelectionPanel(PortletEditorController controller, 
                                      PortletSecurityTab panel) 
    {
        super();
        // The assert only runs when assertions are enabled. Otherwise a null controller fails at
        // addModelChangeListener below.
        assert (controller != null);
        mController = controller;
        mPanel = panel;
        // This anonymous listener forwards controller events to modelChanged and is kept in a
        // field.
        mModelChangeListener = new ModelChangeListener() {
            public void modelChanged(ModelChangeEvent event) {
                SecurityRoleSelectionPanel.this.modelChanged(event);
            }
        };
        controller.addModelChangeListener(mModelChangeListener);
    }
    
    /**
     * Lay out the components onscreen. This is separated from the constructor
     * so that it can be called lazily when the user first displays the
     * panel.
     */
    public void handleShown() {
        // Safe to call more than once; layoutComponents does nothing after its first full run.
        layoutComponents();
    }
    
    /**
     * Dispose resources.
     */
    public void dispose() {
        removeAll();
        if (mController != null) {
            mController.removeModelChangeListener(mModelChangeListener);
        }
        // With the controller nulled, initializeLists returns at its first check.
        mController = null;
    }
    
    /**
     * Respond to selection changes in the list of application level security 
     * roles and the list of security role refs.
     * @param e The list selection event
     */
    public void valueChanged(ListSelectionEvent e) {
        // Note that this event is sent twice: once when deselecting
        // the old row and once when selecting the new row. We only
        // update the details when the user has finished selecting,
        // not in the middle of a gesture.
        if (e.getValueIsAdjusting()) {
            // Details are only refreshed once a selection gesture is complete, not once per
            // intermediate event.
            return;
        }
        
        Object source = e.getSource();
        // The event source is compared by identity to choose which details section to update.
        if (source == mAvailableList) {
            DefaultListModel availableListModel = 
                (DefaultListModel)mAvailableList.getModel();
            // Only an ApplicationSecurityRoleListModel updates the details; the instanceof test is
            // also false for null.
            if (availableListModel != null && 
                availableListModel instanceof ApplicationSecurityRoleListModel) 
            {
                if (availableListModel.size() == 0) {
                    // available application security task list is empty
                    mPanel.clearAppSecurityRoleDetails();
                }
                else {
                    // Elements of both lists are expected to be SecurityRoleVO.
                    SecurityRoleVO secRole = (SecurityRoleVO)mAvailableList.getSelectedValue();
                    if (secRole == null) {
                        // No row is selected
                        mPanel.clearAppSecurityRoleDetails();
                    }
                    else {
                        // There is a selected row, update details section
                        mPanel.setAppSecurityRoleDetails(secRole);
                    }
                }
            }
        }
        else if (source == mSelectedList){
            DefaultListModel selectedListModel = (DefaultListModel)mSelectedList.getModel();
            if (selectedListModel != null && 
                selectedListModel instanceof PortletSecurityRoleRefListModel) 
            {
                if (selectedListModel.size() == 0) {
                    mPanel.clearPortletSecRoleRefDetails();
                }
                else {
                    SecurityRoleVO vo = (SecurityRoleVO)mSelectedList.getSelectedValue();
                    if (vo == null) {
                        // No row is selected
                        mPanel.clearPortletSecRoleRefDetails();
                    }
                    else {
                        // There is a selected row, update details section
                        mPanel.setPortletSecRoleRefDetails(vo);
                    }
                }
            }
        }
    }
    
    /**
     * Notification that the shuttle components added items to the list of 
     * portlet security role references.
     * @param event ShuttleEvent describing the change. 
     */
    public void shuttleItemsMoved(ShuttleEvent event) {
        final String method = "shuttleItemsMoved";
        if (sLogger.isFinest()) {
            sLogger.entering(SOURCE_CLASS, "shuttleItemsMoved");                         
        }
        Transferable[] items = event.getItems();
        // initialize max item count of new roles to be added to portlet
        ArrayList<SecurityRoleVO> rolesToBeAdded = new ArrayList<SecurityRoleVO>(items.length);
        if (items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                if (sLogger.isFinest()) {
                    sLogger.finest(SOURCE_CLASS, method, 
                        "item is of class: " + items[i].getClass());
                }
                try {
                    // Both shuttle handlers read every item through DATA_FLAVOR. An item that
                    // fails is logged and skipped, and the rest are still processed.
                    Object data = items[i].getTransferData(DATA_FLAVOR);
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, 
                            "data is of class: " + data.getClass());
                    }
                    rolesToBeAdded.add((SecurityRoleVO) data);
                } catch(UnsupportedFlavorException ufe) {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", 
                                         new Object[] { ufe }), ufe);
                } catch (IOException ioe) {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE", 
                                         new Object[] { ioe }), ioe);
                }
            }
            
            // All roles go to the portlet in one call, and only when the event carried at least
            // one item.
            mPortlet.insertSecurityRoleReferences(rolesToBeAdded);
        }
        // Selections and both details sections are cleared even when nothing was moved.
        mAvailableList.clearSelection();
        mSelectedList.clearSelection();
        if (mPanel != null) {
            mPanel.clearAppSecurityRoleDetails();
            mPanel.clearPortletSecRoleRefDetails();
        }
        if (sLogger.isFinest()) {
            sLogger.exiting(SOURCE_CLASS, "shuttleItemsMoved");
        }
    }
    
    /**
     * Notification that the shuttle components removed items from the list of 
     * portlet security role references.
     * @param event ShuttleEvent describing the change.
     */
    public void shuttleItemsRemoved(ShuttleEvent event) {
        final String method = "shuttleItemsRemoved";
        if (sLogger.isFinest()) {
            sLogger.entering(SOURCE_CLASS, "shuttleItemsRemoved");                         
        }
        // This cast relies on the model installed in layoutComponents.
        PortletSecurityRoleRefListModel selectedListModel = 
            (PortletSecurityRoleRefListModel)mSelectedList.getModel();
        // Set once if any removed role fails isRoleValid, so at most one dialog is shown per
        // removal, however many invalid roles were removed.
        boolean hasInvalidItems = false;
        Transferable[] items = event.getItems();
        if (items.length > 0) {
            ArrayList<PortletSecurityRoleRef> rolesToBeRemoved = 
                new ArrayList<PortletSecurityRoleRef>();
            for (int i = 0; i < items.length; i++) {
                if (sLogger.isFinest()) {
                    sLogger.finest(SOURCE_CLASS, method, 
                        "item is of class: " + items[i].getClass());
                }
                try{
                    Object data = items[i].getTransferData(DATA_FLAVOR);
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, 
                            "data is of class: " + data.getClass());
                    }
                    // Need to find the actual model instance from PortletApp
                    // corresponding to the selected security roles in the
                    // list model.
                    
                    // check if any invalid security roles in selected list are removed
                    if (!selectedListModel.isRoleValid((SecurityRoleVO) data)) {
                        hasInvalidItems = true;
                    }
                    
                    // Only roles backed by a portlet.xml element can be removed. A VO with no
                    // element ref is dropped without notice.
                    PortletSecurityRoleRef xmlElement = 
                        ((SecurityRoleVO) data).getXmlElementRef();
                    if (xmlElement != null) {
                        rolesToBeRemoved.add(xmlElement);
                    }   
                } catch(UnsupportedFlavorException ufe) {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", 
                                                      new Object[] { ufe }), ufe);
                } catch (IOException ioe) {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE")  
                                    + ioe.getClass(), ioe);
                }
            }
            
            // The dialog is shown before the portlet model is changed.
            if (hasInvalidItems) {
                // invalid role was removed
                MessageDialog.information(
                    Ide.getMainWindow(),
                    MessageHelper.get("INFO_INVALID_SECURITY_ROLES_REMOVED"), 
                    MessageHelper.get("INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE"),
                    "f1_jsroeportletssecurityrm"); //NOI18N
            }
            
            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "total of role refs to be removed: " + rolesToBeRemoved.size());
            }

            // This can be an empty list when none of the items had an element ref.
            mPortlet.removeSecurityRoleReferences(rolesToBeRemoved);
            
            // Unlike shuttleItemsMoved, the clearing and exit logging here happen only when the
            // event had items.
            mAvailableList.clearSelection();
            mSelectedList.clearSelection();
            if (mPanel != null) {
                mPanel.clearAppSecurityRoleDetails();
                mPanel.clearPortletSecRoleRefDetails();
            }
            
            if (sLogger.isFinest()) {
                sLogger.exiting(SOURCE_CLASS, "shuttleItemsRemoved");
            }
        }
    }
    
    /**
     * We don't need to do anything here since we aren't reordering
     * the list from within the shuttle control.
     * @param event ShuttleEvent describing the change.
     */
    public void shuttleItemsReordered(ShuttleEvent event) {
        // Nothing to do.
    }
    
    /**
     * Notification that the current model data has changed.
     * @param event Event describing the change.
     */
    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "modelChanged", "modelChanged");
        // Changes are only logged. The lists are rebuilt only through refreshFromModel.
        XmlElementNode changeRoot = event.getElementChangeRoot();
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "modelChanged", 
                "changedRoot = " + changeRoot);
        }
    }
    
    /**
     * Fills in the panel with data from the model
     * @param portlet Portlet to use as the model
     */
    public void refreshFromModel(Portlet portlet) {
        final String method = "refreshFromModel";
        // The portlet must be set before initializeLists, which returns early while it is null.
        mPortlet = portlet;          
        initializeLists(); 
    }
    
    /**
     * Tells the list of selected roles that the role reference was edited, so its row shows the
     * new name and mark.
     * @param roleRef the edited role reference, an item of that list
     */
    public void roleRefChanged(SecurityRoleVO roleRef) {
        DefaultListModel selectedListModel = (DefaultListModel)mSelectedList.getModel();
        int index = selectedListModel.indexOf(roleRef);
        if (index >= 0) {
            selectedListModel.set(index, roleRef);
        }
    }
    
    /**
     * Clear the data from the panel.
     */
    public void clearPanel() {
        // Requires layoutComponents to have run, since the lists are created there.
        ApplicationSecurityRoleListModel availableListModel = 
            (ApplicationSecurityRoleListModel)mAvailableList.getModel();
        // Both the displayed elements and the defined-role sets are cleared, so nothing counts as
        // defined until the next initializeLists.
        availableListModel.removeAllElements();
        availableListModel.clearDefinedApplicationSecurityRoles();                        
        
        PortletSecurityRoleRefListModel selectedListModel = 
            (PortletSecurityRoleRefListModel)mSelectedList.getModel();
        selectedListModel.removeAllElements();
        selectedListModel.clearDefinedApplicationSecurityRoles();
        // Until refreshFromModel supplies a portlet again, initializeLists does nothing.
        mPortlet = null;
    }
    
        
    /**
     * Fetch the PortletEditorController controlling the dialogue.
     * @return PortletEditorController associated with the panel.
     */
    public PortletEditorController getController() {
        return mController;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                   Private methods                                     //
    ///////////////////////////////////////////////////////////////////////////        
    
    /**
     * Build the panel's GUI.
     */
    private void layoutComponents() {
        // This guard keeps a repeated handleShown from adding a second set of components.
        if (mInitialized) {
            return;
        }
        setLayout(new BorderLayout());
        setBackground(PortletDTGuiUtils.getPanelBackground());
        
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new GridBagLayout());
        innerPanel.setBackground(PortletDTGuiUtils.getPanelBackground());
        ResizeComponent resizeable = new ResizeComponent(innerPanel);
        add(resizeable);
        
        // Install the shuttle control
        mShuttle = new ShuttleControl(PortletDTGuiUtils.getPanelBackground());
        
        mAvailableList = new JList();
        mAvailableList.setModel(new ApplicationSecurityRoleListModel());
        mAvailableList.addListSelectionListener(this);
        mSelectedList = new JList();
        mSelectedList.addListSelectionListener(this);
        mSelectedList.setModel(new PortletSecurityRoleRefListModel());
        // Only the selected list gets the validating renderer. Because the renderer casts the
        // model to AbstractPortletListModel, PortletSecurityRoleRefListModel must stay a subclass
        // of it.
        mSelectedList.setCellRenderer(new SecurityRoleRefListCellRenderer(
                mController.getIdeContext()));
        
        ListPicker availablePicker =
            new ListPicker(mAvailableList);
        ListPicker selectedPicker =
            new ListPicker(mSelectedList);
        
        // Available roles form the "from" side and portlet roles the "to" side. Moves in each
        // direction arrive at shuttleItemsMoved and shuttleItemsRemoved.
        mShuttle.setFromPicker(availablePicker);
        mShuttle.setToPicker(selectedPicker);
        JLabel availableLabel = new JLabel();
        JLabel selectedLabel = new JLabel();
        // resLabel ties each label to its list, so the label's mnemonic moves focus to that list.
        ResourceUtils.resLabel(availableLabel, mAvailableList, 
            MessageHelper.get("AVAILABLE_SECURITY_ROLES_LABEL"));
        ResourceUtils.resLabel(selectedLabel, mSelectedList, 
            MessageHelper.get("SELECTED_SECURITY_ROLES_LABEL"));
        mShuttle.add(availableLabel, "FromHeader");
        mShuttle.add(selectedLabel, "ToHeader");
        mShuttle.addShuttleListener(this);
        
        innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
       
        // Preferred size is 350 by 150 pixels. The weights of 1.0 and BOTH fill below let the
        // shuttle grow past that in both directions.
        mShuttle.setPreferredSize(new Dimension(350, 150));
        innerPanel.add(mShuttle, new GridBagConstraints(0, 1, 
                        GridBagConstraints.REMAINDER, 1, 
                        1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
                        PortletEditorConstants.EMPTY_INSETS, 0, 0));
       
        // Set only after the whole layout is built.
        mInitialized = true;  
    }
    
    
    /**
     * This method initializes list of security role references in the panel
     * and the list of available application level security roles.
     */
    private void initializeLists() {
        // If the controller, portlet app or portlet is missing, both lists keep their previous
        // contents.
        if (mController == null || mController.getPortletApp() == null || 
            mPortlet == null) 
        {
            return;
        }

        final String method = "initializeLists";
        // Holds each ref's role link, or its role name when the link is blank. For example, a ref
        // named "x" linked to "admin" records "admin", so the application role "admin" is not
        // offered again.
        ArrayList<String> selectedRoles = new ArrayList<String>();
        // Initialze model for list of selected security roles whenever 
        // Security Roles Panel is displayed
        PortletSecurityRoleRefListModel selectedListModel = 
            (PortletSecurityRoleRefListModel)mSelectedList.getModel();
        // Both models are emptied before refilling, so repeated refreshes do not duplicate
        // entries.
        selectedListModel.removeAllElements();
        // clear defined application security roles in order to update the list
        // of selected security role references with all defined application 
        // level security roles when changes are made
        selectedListModel.clearDefinedApplicationSecurityRoles();
        // find all existing portlet level security roles in portlet.xml  
        // and add them into corresponding list model      
        List<PortletSecurityRoleRef> secRoleRefList = 
            mPortlet.getListOfSecurityRoleRefs();
        if (secRoleRefList != null && secRoleRefList.size() > 0) {
            for (PortletSecurityRoleRef child : secRoleRefList) {
                String roleName = child.getRoleName();
                String roleLink = child.getRoleLink(); 
                String description = child.getDescription();              
                SecurityRoleVO vo = new SecurityRoleVO(roleName, roleLink, description);
                vo.setXmlElementRef(child);
                // Note: role name is mandatory, role link is optional!
                selectedListModel.addElement(vo);  
                // Same blank test as the cell renderer, so the string recorded here is the string
                // the renderer validates.
                if (roleLink != null && !roleLink.trim().isEmpty()) {
                    selectedRoles.add(roleLink);
                }
                else {
                    selectedRoles.add(roleName);
                }
            }
        }

        // initialize the list of available application level security roles
        ApplicationSecurityRoleListModel availableListModel = 
            (ApplicationSecurityRoleListModel)mAvailableList.getModel();
        availableListModel.removeAllElements();
        // clear defined application security roles in order to update the list
        // of available application security roles with items to choose
        // when changes are made
        availableListModel.clearDefinedApplicationSecurityRoles();
        
        
        // get security roles defined in application by examining web.xml file
        Context context = mController.getIdeContext();
        Project project = context.getProject();
        // Without a web app node the available list stays empty and no application roles are
        // registered as defined.
        WebAppNode webAppNode = WebAppNode.findInElement(project);
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, 
                           "in SecurityRoleSelectionPanel, webAppNode = " + webAppNode);
        }
        if (webAppNode != null) {
            JDevXmlContext xmlContext = null;
            try {
                // Any failure here is logged only at FINEST. It leaves xmlContext null, which has
                // the same effect as having no web app node.
                xmlContext = WebAppNode.getXmlContext( new Context(null, null, context.getProject(), webAppNode));                
                if (sLogger.isFinest()) {
                    sLogger.finest(SOURCE_CLASS, method, 
                                   "in SecurityRoleSelectionPanel, xmlContext = " + xmlContext);
                }
            } catch(Exception e) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "Exception while trying to get web application node");
            }
            
             if (xmlContext != null) {
                    WebAppReadOnlyTask<List<SecurityRoleVO>> webAppTask =
                        new WebAppReadOnlyTask<List<SecurityRoleVO>>() {
                            protected List<SecurityRoleVO> performTask(WebAppType webAppType) {
                                List<SecurityRoleType> appRoles = webAppType.getSecurityRoleList();
                                List<SecurityRoleVO> allAppRoles = new ArrayList<SecurityRoleVO>(appRoles.size());
                                String roleName;
                                String description;
                                for (SecurityRoleType role : appRoles) {
                                    roleName = role.getRoleName();
                                    description = "";
                                    // Only the first description is used; a role with none gets an
                                    // empty string.
                                    if (role.getDescriptionList() != null && !role.getDescriptionList().isEmpty())
                                        description = ((DescriptionType) role.getDescriptionList().get(0)).getValue();
                                    
                                    // Roles read from web.xml carry no XML element ref.
                                    SecurityRoleVO secRoleItem = 
                                        new SecurityRoleVO(roleName, description);
                                    
                                    allAppRoles.add(secRoleItem);
                                }                                
                                return allAppRoles;
                            }                            
                        };
                    // The read-only task runs against web.xml and returns the roles it built.
                    List<SecurityRoleVO> appRoles =  (List<SecurityRoleVO>) webAppTask.run((XmlContext) xmlContext);
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, 
                                   "appRoles = " + appRoles);
                    }
                    
                    String roleName;
                    // Every application role is registered as defined in both models. Only roles
                    // whose name is not already a selected link or name are offered in the
                    // available list.
                    for (SecurityRoleVO role : appRoles) {
                        roleName = role.getRoleName();
                        // add all existing roles to list of defined roles
                        selectedListModel.addDefinedApplicationSecurityRole(roleName);
                        availableListModel.addDefinedApplicationSecurityRole(roleName);
                        
                        // add to list of available roles if it is not in selected list
                        if (!selectedRoles.contains(roleName)) {
                            availableListModel.addElement(role);
                        }                    
                    }
             } 
        }
        // Selections are cleared after rebuilding, and the details sections are then cleared to
        // match.
        mAvailableList.clearSelection();
        mSelectedList.clearSelection();
        
        // Also clear the details sections so that they match the cleared
        // selections.
        if (mPanel != null) {
            mPanel.clearAppSecurityRoleDetails();
            mPanel.clearPortletSecRoleRefDetails();
        }
    }
    


   
    ///////////////////////////////////////////////////////////////////////////
    //                     Class Data members                                //
    ///////////////////////////////////////////////////////////////////////////
    
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    
    /** Source class name. */
    private static final String SOURCE_CLASS = SecurityRoleSelectionPanel.class.getName();
    
    /**
     * The flavor's representation class is SecurityRoleVO, and both shuttle handlers read items
     * with this one flavor.
     */
    private static final DataFlavor DATA_FLAVOR = 
        new DataFlavor(SecurityRoleVO.class, 
            SecurityRoleVO.class.getName());
    
    private JList mAvailableList = null;
    private JList mSelectedList = null;
    private ShuttleControl mShuttle = null; 
    private PortletEditorController mController;
    private PortletSecurityTab mPanel;
    private Portlet             mPortlet;
    private boolean mInitialized = false;
    private ModelChangeListener mModelChangeListener;

}
