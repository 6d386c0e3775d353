/*
 * Shows the portlets of the controller's PortletApp in a single-selection list with Add and Remove
 * buttons, and keeps a separate body panel in step with the selected row. The constructor
 * registers model and selection listeners on the controller. handleShown builds the components on
 * its first call and then loads the list. dispose detaches the listeners again. A row picked in
 * the list is pushed to the controller under the mIsSettingSelection flag, so the selection event
 * that comes back is ignored. Controller events are dropped while the owning PortletPanel is
 * hidden. setBodyPanel must be called before any path that reaches the body panel, because
 * handleShown, valueChanged and modelChanged use mBodyPanel without a null check.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.ErrorOrWarningListCellRenderer;
import oracle.webcenter.portlet.dt.editor.component.PortletList;
import oracle.webcenter.portlet.dt.editor.component.PortletListModel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletName;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Implements ListSelectionListener so that layoutComponents can register this panel on the list it
 * creates.
 */
public class PortletListPanel extends TransparentPanel implements ListSelectionListener
{
    private static final String SOURCE_CLASS = PortletListPanel.class.getName();

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    /**
     * Only stores references and registers listeners. The list and its model are not created until
     * layoutComponents runs on the first handleShown, so those fields stay null until then.
     */
    public PortletListPanel(PortletEditorController controller, PortletPanel portletPanel)
    {
         String method = "constructor";

        mController = controller;
        mPortletPanel = portletPanel;

        // Kept in a field so that dispose can pass the same instance to removeModelChangeListener;
        // an anonymous class could not be found again otherwise.
        mModelChangeListener = new ModelChangeListener()
        {
            @Override
            public void modelChanged(ModelChangeEvent event)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", "in PortletGeneralTab.modelListener, modelChanged!");

                PortletListPanel.this.modelChanged(event);
            }
        };
        
        controller.addModelChangeListener(mModelChangeListener);
        
        mSelectionChangeListener = new SelectionChangeListener()
        {
            @Override
            public void selectionChanged(SelectionChangeEvent event)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", "in PortletListPanel.changeListener, selectionChanged!");
              
                PortletListPanel.this.selectionChanged(event);
            }
        };
        
        controller.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * Reloads the list and syncs the Remove button and the body with the currently selected row.
     * Unlike valueChanged, it does not push the selection to the controller.
     */
    public void handleShown()
    {
        PortletApp portletApp = mController.getPortletApp();

        layoutComponents();

        refreshFromModel(portletApp);
            
        // The index is -1 when no row is selected; that disables Remove and clears the body.
        int selectedIndex = mPortletList.getSelectedIndex();
        
        if (selectedIndex >= 0)
        {
            mRemoveAction.setEnabled(true);

            // If the row yields no portlet, both the body and mCurrentSelection are left as they
            // were.
            Portlet selection = mPortletListModel.getPortletForRow(selectedIndex);
            
            if (selection != null)
            {
                mBodyPanel.refreshFromModel(selection);
                
                mCurrentSelection = selectedIndex;
            }
        }
        else
        {
            mRemoveAction.setEnabled(false);

            mCurrentSelection = selectedIndex;
            
            mBodyPanel.clearAllPanels();
        }
    }

    /**
     * Removes the children, drops the panel references and detaches both listeners. A second call
     * skips the listener removal because mController is already null.
     */
    public void dispose()
    {
        removeAll();

        mPortletPanel = null;
        mBodyPanel = null;
        
        if (mController != null)
        {
            mController.removeModelChangeListener(mModelChangeListener);
            
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            
            mController = null;
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        // While a mouse drag is still adjusting the selection, intermediate events are skipped;
        // only the final selection is acted on.
        if (e.getValueIsAdjusting())
        {
            return;
        }

        Object source = e.getSource();
        
        // Only events from this panel's own list are handled.
        if (source == mPortletList)
        {
            int selectedIndex = mPortletList.getSelectedIndex();
            
            if (selectedIndex >= 0)
            {
                mRemoveAction.setEnabled(true);

                Portlet selection = mPortletListModel.getPortletForRow(selectedIndex);
                
                if (selection != null)
                {
                    mBodyPanel.refreshFromModel(selection);
                
                    mCurrentSelection = selectedIndex;
                
                    // The flag is raised around setSelection. If the controller reports the
                    // selection back through selectionChanged, that method then returns early
                    // instead of reselecting the row and refreshing the body a second time.
                    mIsSettingSelection = true;
                
                    mController.setSelection(selection);
                
                    mIsSettingSelection = false;
                }
            }
            else
            {
                mRemoveAction.setEnabled(false);

                mCurrentSelection = selectedIndex;
                
                mBodyPanel.clearAllPanels();
            }
        }
    }

    /**
     * Builds the toolbar, the titled list and the resize wrapper only once, guarded by
     * mInitialized. Later calls return at once, so the list model keeps its identity across shows.
     */
    private void layoutComponents()
    {
        if (mInitialized)
        {
            return;
        }

        String method = "layoutComponents";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, "layoutComponents", "in PortletListPanel.layoutComponents");

        ControlBar toolbar = createControlBar();

        ComponentWithTitlebar titlebarWrapper = new ComponentWithTitlebar();

        JLabel titleBarLabel = new JLabel(MessageHelper.get("LIST_TITLEBAR_NAME_LABEL"));

        titlebarWrapper.setLabel(titleBarLabel);

        titlebarWrapper.setControlBar(toolbar);
        
        // Row height defaults to 22 pixels and otherwise follows the toolbar's preferred height.
        // For example, a 26-pixel toolbar gives 26-pixel list rows.
        int preferredRowHeight = 22;
        
        if (toolbar.getPreferredSize().height > 0)
        {
            preferredRowHeight = toolbar.getPreferredSize().height;
        }
                
        mPortletListModel = new PortletListModel(this);

        mPortletList = new PortletList(this, mPortletListModel);

        mPortletList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mPortletList.setFixedCellHeight(preferredRowHeight);
        mPortletList.addListSelectionListener(this);
        mPortletList.setCellRenderer(new ErrorOrWarningListCellRenderer(mController.getIdeContext()));
        
        JScrollPane listPane = new JScrollPane(mPortletList);
        // The list area is 150 by 350 pixels by default and can shrink to 100 pixels wide.
        listPane.setPreferredSize(new Dimension(150, 350));
        listPane.setMinimumSize(new Dimension(100, 350));

        titlebarWrapper.setComponent(listPane);

        ResizeComponent resizeable = new ResizeComponent(titlebarWrapper);
        
        this.setLayout(new GridBagLayout());
        
        // A gridwidth and gridheight of 0 are GridBagConstraints.REMAINDER. Together with both
        // weights at 1.0 and fill BOTH, the resize wrapper takes the whole panel.
        this.add(resizeable,
                 new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, 
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                        PortletEditorConstants.EMPTY_INSETS, 1, 1));

        mInitialized = true;
    }
    
    /**
     * Creates both actions and keeps them in fields, because the selection handlers later enable
     * or disable mRemoveAction.
     */
    private ControlBar createControlBar()
    {
        ControlBar toolbar = new ControlBar();        
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);

        mAddAction = createAddAction();
        
        if (mAddAction != null)
        {
            toolbar.add(mAddAction);
        }
        
        // Adding is allowed only when the controller is not standalone.
        mAddAction.setEnabled(!mController.isStandalone());
        
        mRemoveAction = createRemoveAction();

        if (mRemoveAction != null)
        {
            toolbar.add(mRemoveAction);
        }
        
        // Remove starts disabled until a row is selected.
        mRemoveAction.setEnabled(false);

        return toolbar;
    }

    private Action createAddAction()
    {
        return new AddAction(MessageHelper.get("ADD_BUTTON_NAME"));
    }

    private Action createRemoveAction()
    {
        return new RemoveAction(MessageHelper.get("REMOVE_BUTTON_NAME"));
    }

   
    /**
     * Opens a PortletWizard with the IDE context. The panel does not change the list here; the
     * wizard's result is only logged.
     */
    private class AddAction extends AbstractAction
    {
        AddAction(String label)
        {
            super(label, OracleIcons.getIcon("add.png"));
        
            // The tooltip reuses the button label.
            putValue(Action.SHORT_DESCRIPTION, (String)getValue(Action.NAME));
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            String method = "AddAction.actionPerformed";

            if (sLogger.isFinest())
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "add action performed.");
            }
        
        
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "AddAction.actionPerformed", "Add action performed!");
            
            PortletWizard wizard = new PortletWizard();
            
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "AddAction.actionPerformed", "wizard instantiated, will invoke!");
            
            boolean created = wizard.invoke(mController.getIdeContext());
                    
            if (created)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "AddAction.actionPerformed", "Ther user created a portlet!");
            }
            else
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "AddAction.actionPerformed", "The user canceled creation of the portlet");
            }        
        }
    }

    /**
     * Asks for confirmation, then removes the selected portlet from the PortletApp through
     * deleteChild. The list is not edited here; the panel reloads and reselects only in
     * modelChanged.
     */
    private class RemoveAction extends AbstractAction
    {
        RemoveAction(String label)
        {
            super(label, OracleIcons.getIcon("delete.png"));
        
            putValue(Action.SHORT_DESCRIPTION, (String)getValue(Action.NAME));
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            String method = "RemoveAction.actionPerformed";

            if (sLogger.isFinest())
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "delete action performed.");
            }

            boolean confirm = MessageDialog.confirm(Ide.getMainWindow(), 
                                                    MessageHelper.get("CONFIRM_PORTLET_DELETION"), 
                                                    MessageHelper.get("PORTLET_DELETE_TITLE"), 
                                                    "f1_jsroeportletsrm", true);

            if (confirm)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "The user confirmed deletion of the portlet");
             
                PortletApp portletApp = mController.getPortletApp();
                
                Portlet selectedPortlet = getSelectedPortlet();
                
                if (sLogger.isFinest())
                {
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedPortlet = " + selectedPortlet);
                }
                
                // With no row selected, nothing is deleted, but the success message is still
                // logged.
                if (selectedPortlet != null)
                {
                    portletApp.deleteChild("deletePortlet", selectedPortlet);
                }

                sLogger.logp(Level.FINER, SOURCE_CLASS, method, "portlet deleted!");
            }
        }
    }

    /**
     * Handles a selection made elsewhere in the editor. A selected PortletApp is only logged. A
     * selected Portlet is highlighted in the list and loaded into the body, unless the event comes
     * from this panel's own setSelection call.
     */
    public void selectionChanged(SelectionChangeEvent event)
    {
        String method = "selectionChanged";
        
        // The visibility of the owning PortletPanel decides this, not the visibility of this
        // panel.
        boolean isVisible = mPortletPanel.isVisible();
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "isVisible=" + isVisible() + ", mPortletPanel.isVisible()=" + mPortletPanel.isVisible());
        }
        
        if (!isVisible)
        {
            if (sLogger.isFinest())
            {
                sLogger.finest(SOURCE_CLASS, method, "panel is not visible, will not respond to events");
            }
         
            return;
        }
        
        XmlElementNode selectedElement = event.getSelectedElement();

        if (selectedElement instanceof PortletApp)
        {
            if (sLogger.isFinest())
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedElement is PortletApp");
            }
        }
        else if (selectedElement instanceof Portlet)
        {
            if (sLogger.isFinest())
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedElement is Portlet");
            }

            // The event is the controller's echo of the setSelection call made in valueChanged, so
            // the row and the body already show it.
            if (mIsSettingSelection)
            {
                return;
            }

            // The list and the body may still be null if the panel has never been shown or linked.
            if (mPortletList != null)
            {
                mPortletList.setSelectedPortlet((Portlet)selectedElement);
            }
            
            if (mBodyPanel != null)
            {
                mBodyPanel.refreshFromModel((Portlet)selectedElement);
            }
        }        
    }
    
    /**
     * Reloads the list when the change root is the PortletApp, a Portlet or a portlet name, then
     * reselects a row.
     * The same index is kept if it still exists; otherwise row 0 is selected; with no portlets
     * left the body is cleared. Example: 3 portlets with index 2 selected, and that portlet is
     * deleted. 2 remain, index 2 is out of range, so row 0 is selected.
     */
    public void modelChanged(ModelChangeEvent event)
    {
        String method = "modelChanged";
     
        // As in selectionChanged, changes are ignored while the owning PortletPanel is hidden.
        boolean isVisible = mPortletPanel.isVisible();
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "isVisible=" + isVisible() + ", mPortletPanel.isVisible()=" + mPortletPanel.isVisible());
        }
        
        if (!isVisible)
        {
            if (sLogger.isFinest())
            {
                sLogger.finest(SOURCE_CLASS, method, "panel is not visible, will not respond to events");
            }
         
            return;
        }
        
        XmlElementNode changeRoot = event.getElementChangeRoot();
        
        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "changedRoot = " + changeRoot);
        }
        
        if ((changeRoot instanceof PortletApp) ||
            (changeRoot instanceof Portlet) ||
            (changeRoot instanceof PortletName))
        {
            sLogger.finest(SOURCE_CLASS, method, "model change root is PortletApp or Portlet, will refresh!");
            
            // The index is read before the list data is replaced, so the previous row can be
            // restored afterwards.
            int index = mPortletList.getSelectedIndex();
            
            if (sLogger.isFinest())
            {
                sLogger.finest("selected index = " + index);
            }
            
            PortletApp portletApp = mController.getPortletApp();
            
            refreshFromModel(portletApp);

            List<Portlet> portletList = portletApp.getListOfPortlets();
            
            // A null portlet list leaves both the selection and the body unchanged.
            if (portletList != null)
            {
                int numRemainingPortlets = portletList.size();
                
                if (sLogger.isFinest())
                {
                    sLogger.finest(SOURCE_CLASS, method, "portletList length is: " + numRemainingPortlets);
                }
                
                if (numRemainingPortlets > 0)
                {
                    if ((index >= 0) && (index < numRemainingPortlets))
                    {
                        if (sLogger.isFinest())
                        {
                            sLogger.finest(SOURCE_CLASS, method, "setSelectedIndex to: " + index);
                        }
                        
                        setSelectedIndex(index);
                        
                        mBodyPanel.refreshFromModel(portletList.get(index));
                    }
                    else
                    {
                        setSelectedIndex(0);
                        
                        mBodyPanel.refreshFromModel(portletList.get(0));
                    }
                }
                else
                {
                    // With no portlets left, only the body is cleared; the list selection is not
                    // reset here.
                    mBodyPanel.clearAllPanels();
                }
            }
        }            
    }

    /**
     * Replaces the list model's data with the PortletApp's current portlets; a null PortletApp
     * leaves the list as it is. layoutComponents must have run first, since that is where
     * mPortletListModel is created.
     */
    private void refreshFromModel(PortletApp portletApp)
    {
        String method = "refreshFromModel";

        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletListPanel.refreshFromModel");
        }
        
        if (portletApp != null)
        {
            List<Portlet> portletList = portletApp.getListOfPortlets();

            mPortletListModel.setListData(portletList);
        }
    }

    /**
     * Does nothing before the list exists.
     */
    public void setSelectedIndex(int index)
    {
        if (mPortletList != null)
        {
            mPortletList.setSelectedIndex(index);
        }
    }

    /**
     * Returns null before the components are built. With nothing selected, -1 is passed to
     * getPortletForRow, and RemoveAction treats a null result as nothing to delete.
     */
    public Portlet getSelectedPortlet()
    {
        if ((mPortletList != null) && (mPortletListModel != null))
        {
            int selectedIndex = mPortletList.getSelectedIndex();

            return mPortletListModel.getPortletForRow(selectedIndex);
        }
        
        return null;
    }
    
    /**
     * Called by PortletPanel right after it creates both child panels.
     */
    void setBodyPanel(PortletBodyPanel bodyPanel)
    {
        mBodyPanel = bodyPanel;
    }

    public PortletEditorController getController()
    {
        return mController;
    }

    private PortletList                         mPortletList = null;
    private PortletListModel                    mPortletListModel = null;
    private Action                              mAddAction = null;
    private Action                              mRemoveAction = null;
    private PortletEditorController             mController = null;
    private PortletPanel                        mPortletPanel = null;
    private PortletBodyPanel                    mBodyPanel = null;
 
    private ModelChangeListener                 mModelChangeListener = null;
    private SelectionChangeListener             mSelectionChangeListener = null;

    /**
     * Set once layoutComponents has built the components, so they are never built twice.
     */
    private boolean                             mInitialized = false;
    
    /**
     * Index whose portlet was last loaded into the body, or -1 once the body has been cleared.
     */
    private int                                 mCurrentSelection = -1;
    /**
     * True only while valueChanged is calling mController.setSelection; selectionChanged checks it
     * to ignore its own echo.
     */
    private boolean                             mIsSettingSelection = false;    
}
