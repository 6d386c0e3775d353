/*
 * Shows the portlet application's public render parameters as a list with add and remove buttons,
 * and keeps three things in step: the list, the body panel that edits the selected parameter, and
 * the controller's editor-wide selection. The constructor registers model and selection listeners
 * on the controller. The list and its model are built only on the first handleShown, and both
 * event handlers do nothing while the parent ParameterPanel is hidden. A click in the list goes
 * through valueChanged, which loads the body panel and pushes the parameter to the controller.
 * mIsSettingSelection stops the controller's echo of that selection from coming back into the
 * list. The parent must call setBodyPanel before any event arrives, and dispose detaches the
 * listeners.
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
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.ErrorOrWarningListCellRenderer;
import oracle.webcenter.portlet.dt.editor.component.ParameterList;
import oracle.webcenter.portlet.dt.editor.component.ParameterListModel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterIdentifier;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterName;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterQName;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Listens to its own JList through valueChanged, and to controller events through the two
 * anonymous listeners built in the constructor.
 */
public class ParameterListPanel extends TransparentPanel implements ListSelectionListener
{

    /**
     * Listeners are registered before any list exists. ParameterPanel.setVisible runs handleShown,
     * which lays this panel out, before the parent becomes visible, and the handlers return early
     * until the parent is visible.
     */
    public ParameterListPanel(PortletEditorController controller,
                              ParameterPanel parameterPanel)
    {
        // Captured by both anonymous listeners, so their log records report the constructor as the
        // method.
        final String method = "constructor";
        
        mController = controller;
        mParameterPanel = parameterPanel;

        // Held in a field so dispose can pass the same instance to removeModelChangeListener.
        mModelChangeListener = new ModelChangeListener() {
          
            public void modelChanged(ModelChangeEvent event)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in ParameterListPanel.modelListener, modelChanged!");
                ParameterListPanel.this.modelChanged(event);
                
            }
        };
        
        // add self as listener for model change events
        controller.addModelChangeListener(mModelChangeListener);
        
        mSelectionChangeListener = new SelectionChangeListener() {
          
            public void selectionChanged(SelectionChangeEvent event)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in ParameterListPanel.changeListener, selectionChanged!");
                ParameterListPanel.this.selectionChanged(event);
            }
        };
        
        controller.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * Events are dropped while the panel is hidden, so showing it reloads the list from the model
     * and then brings the remove button and body panel in line with whatever row is selected.
     */
    public void handleShown()
    {
        PortletApp model = mController.getPortletApp();

        layoutComponents();
        refreshFromModel(model);

        // The list persists across hide and show, so an earlier selection can still be present
        // here.
        int selection = mParameterList.getSelectedIndex();
        if (selection >= 0)
        {
            mRemoveAction.setEnabled(true);
            PublicRenderParameter param = mParameterListModel.getParamForRow(selection);
            if (param != null)
            {
                mBodyPanel.refreshFromModel(param);
                // Updated only when the row resolves to a parameter; a null result leaves the
                // previous value.
                mCurrentSelection = selection;
            }
        } 
        else
        {
            mRemoveAction.setEnabled(false);
            mCurrentSelection = selection;
            mBodyPanel.clearAllPanels();
        }
    }

    /**
     * Removing both listeners stops the controller from calling into a discarded panel, and
     * clearing mController turns a later AddAction into a no-op through its null check.
     */
    public void dispose()
    {
        removeAll();
        mBodyPanel = null;
        if (mController != null)
        {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
    }

    /**
     * Runs once, guarded by mInitialized, so mParameterList and mParameterListModel stay null
     * until the first handleShown; that is why setSelectedIndex and getSelectedParam check them
     * for null.
     */
    private void layoutComponents()
    {
        if (mInitialized)
        {
            return;
        }

        final String method = "layoutComponents";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in ParameterListPanel.layoutComponents");

        ControlBar toolbar = createControlBar();

        ComponentWithTitlebar panel = new ComponentWithTitlebar();
        final JLabel parameterListLabel = new JLabel(MessageHelper.get("LIST_TITLEBAR_NAME_LABEL"));
        panel.setLabel(parameterListLabel);
        panel.setControlBar(toolbar);

        // Rows take the toolbar's preferred height so they line up with the title bar; 22 pixels
        // is the fallback when that height is zero.
        int listRowHeight = 22;
        if (toolbar.getPreferredSize().height > 0)
        {
            listRowHeight = toolbar.getPreferredSize().height;
        }

        mParameterListModel = new ParameterListModel(this);
        mParameterList = new ParameterList(this, mParameterListModel);
        // With single selection, getSelectedIndex names the one parameter that is edited or
        // deleted.
        mParameterList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mParameterList.setFixedCellHeight(listRowHeight);
        // Selection changes in this list arrive at valueChanged below.
        mParameterList.addListSelectionListener(this);

        ErrorOrWarningListCellRenderer cellRenderer =
            new ErrorOrWarningListCellRenderer(mController.getIdeContext());
        mParameterList.setCellRenderer(cellRenderer);

        JScrollPane scrollPane = new JScrollPane(mParameterList);
        scrollPane.setPreferredSize(new Dimension(150, 350));
        scrollPane.setMinimumSize(new Dimension(100, 350));

        panel.setComponent(scrollPane);
        ResizeComponent resizeComp = new ResizeComponent(panel);

        setLayout(new GridBagLayout());

        // Positional arguments are gridx 0, gridy 0, width and height REMAINDER (0), both weights
        // 1.0, anchor NORTHWEST (18), fill BOTH (1), then the insets and 1 pixel of internal
        // padding each way, so the list fills the whole panel.
        add(resizeComp,
                  new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, 18, 1,
                                         PortletEditorConstants.EMPTY_INSETS, 1,
                                         1));

        mInitialized = true;
    }

    /**
     * Builds the title bar toolbar and stores both actions in fields, so selection handling can
     * enable or disable mRemoveAction later.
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

        mRemoveAction = createRemoveAction();
        if (mRemoveAction != null)
        {
            toolbar.add(mRemoveAction);
        }

        // Disabled by default; enabled once a parameter is selected in the list.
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
     * Inserts a new parameter under an automatically generated name and selects it.
     */
    private class AddAction extends AbstractAction
    {
        AddAction(String title)
        {
            super(title, OracleIcons.getIcon("add.png"));
            // The tooltip reuses the button label.
            putValue(SHORT_DESCRIPTION, (String) getValue(NAME));
        }

        public void actionPerformed(ActionEvent ae)
        {
            final String method = "AddAction.actionPerformed";
            
            if (ParameterListPanel.sLogger.isFinest())
                ParameterListPanel.sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "add action performed.");

            if (mController != null)
            {
                PortletApp model = mController.getPortletApp();              
                
                // The new parameter goes into the application's default namespace.
                String defaultNS = model.getDefaultNameSpace();

                // The name comes from the list model, so it is based on the rows the list
                // currently holds.
                String newParam = mParameterListModel.getNextAutoPopulatedName();
                model.insertPublicRenderParameter(newParam, defaultNS);
                // select the newly inserted item in the list.
                int size = mParameterListModel.getSize();
                
                // Example: with three rows, index 2 is selected. Selecting it fires valueChanged,
                // which fills the body panel and updates the controller. The size check avoids
                // setSelectedIndex(-1) on an empty list.
                if (size > 0)
                    mParameterList.setSelectedIndex(size - 1);
            }
        }
    }

    /**
     * Deletes the selected parameter after the user confirms a modal dialog.
     */
    private class RemoveAction extends AbstractAction
    {
        RemoveAction(String title)
        {
            super(title, OracleIcons.getIcon("delete.png"));
            putValue(SHORT_DESCRIPTION, (String) getValue(NAME));
        }

        public void actionPerformed(ActionEvent ae)
        {
            final String method = "RemoveAction.actionPerformed";
            
            if (ParameterListPanel.sLogger.isFinest())
                ParameterListPanel.sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "delete action performed.");

            // The string argument is the help topic for the dialog; nothing changes unless the
            // user confirms.
            boolean confirmed =
                MessageDialog.confirm(Ide.getMainWindow(),
                                      MessageHelper.get("CONFIRM_PUBLIC_RENDER_PARAM_DELETION"),
                                      MessageHelper.get("PUBLIC_RENDER_PARAM_DELETE_TITLE"),
                                      "f1_jsroeparametersrm",
                                      true);
            if (confirmed)
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "The user confirmed deletion of the param");
                PortletApp model = mController.getPortletApp();
                PublicRenderParameter selectedParam = getSelectedParam();
                if (sLogger.isFinest()) {
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedParam = " + selectedParam);
                }
                    
                // The parameter is null when nothing is selected, so nothing is deleted. Otherwise
                // the model removes it under the operation name given, and the list is refreshed
                // later through modelChanged.
                if (selectedParam != null)
                    model.deleteChild("deletePublicRenderParameter", selectedParam);

                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "public render parameter deleted!");
            }
        }
    }

    /**
     * Called from ParameterPanel.layoutComponents right after both panels exist. handleShown,
     * valueChanged and modelChanged use mBodyPanel without a null check, so this must happen
     * before any of them run.
     */
    void setBodyPanel(ParameterBodyPanel bodyPanel)
    {
        mBodyPanel = bodyPanel;
    }

    /**
     * Mirrors a controller selection of a PublicRenderParameter into the list. Selecting the
     * PortletApp itself is only logged.
     */
    public void selectionChanged(SelectionChangeEvent event)
    {
        final String method = "selectionChanged";
        
        // Gates on the parent panel's visibility, not this panel's; the log line records both.
        boolean isVisible = mParameterPanel.isVisible();

        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method,
                "isVisible=" + isVisible() + ", mParameterPanel.isVisible()=" +
                mParameterPanel.isVisible());
        }

        if (!isVisible)
        {
            if (sLogger.isFinest())
                sLogger.finest(SOURCE_CLASS, method,
                    "panel is not visible, will not respond to events");

            return;
        }


        XmlElementNode value = event.getSelectedElement();
        if (value instanceof PortletApp)
        {
            if (sLogger.isFinest())
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedElement is PortletApp");
        }
        else if (value instanceof PublicRenderParameter)
        {
            if (sLogger.isFinest())
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedElement is PublicRenderParameter");
            // True only while valueChanged is inside mController.setSelection, so the echo of a
            // selection this list just made is dropped instead of selecting the list again.
            if (mIsSettingSelection)
                return;
            
            if (mParameterList != null)
                mParameterList.setSelectedParam((PublicRenderParameter) value);
        }
    }

    /**
     * Reloads the list whenever the change root is the application, a parameter or one of a
     * parameter's child elements, then restores a valid selection and refreshes the body panel.
     */
    public void modelChanged(ModelChangeEvent event)
    {
        final String method = "modelChanged";

        boolean isVisible = mParameterPanel.isVisible();

        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method,
                "isVisible=" + isVisible() + ", mParameterPanel.isVisible()=" +
                mParameterPanel.isVisible());
        }

        if (!isVisible)
        {
            if (sLogger.isFinest())
                sLogger.finest(SOURCE_CLASS, method,
                    "panel is not visible, will not respond to events");

            return;
        }

        XmlElementNode changedRoot = event.getElementChangeRoot();
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "changedRoot = " + changedRoot);

        if ((changedRoot instanceof PortletApp) ||
            (changedRoot instanceof PublicRenderParameter) ||
            (changedRoot instanceof PublicRenderParameterIdentifier) ||
            (changedRoot instanceof PublicRenderParameterQName) ||
            (changedRoot instanceof PublicRenderParameterName))
        {
            sLogger.finest("in ParameterListPanel, change root is portlet app or PublicRenderParameter!");
            if (mController != null)
            {
                PortletApp model = mController.getPortletApp();
                sLogger.finest("about to refreshFromModel");

                refreshFromModel(model);

                // Read after the reload, so it reflects whatever selection survived the new list
                // data.
                int selectedIndex = mParameterList.getSelectedIndex();
                sLogger.finest("selected index = " + selectedIndex);

                List<PublicRenderParameter> paramList = model.getListOfPublicRenderParams();
                if (paramList != null)
                {
                    int paramListLength = paramList.size();

                    if (sLogger.isFinest())
                    {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                            "paramList length is: " + paramListLength);
                    }

                    if (paramListLength > 0)
                    {
                        // Out-of-range or missing selections fall back to the first row. Example:
                        // rows 0 to 2 with row 2 selected, then one row is deleted; the length is
                        // now 2, index 2 fails the check, and row 0 is selected.
                        if (selectedIndex < 0 || selectedIndex >= paramListLength)
                            setSelectedIndex(0);
                        else
                            setSelectedIndex(selectedIndex);

                        // The body panel is refreshed directly so it shows current data even when
                        // re-selecting the same index raises no selection event.
                        PublicRenderParameter param = getSelectedParam();
                        if (param != null)
                            mBodyPanel.refreshFromModel(param);
                    } 
                    else
                    {
                        // The model now has no parameters, so no stale parameter remains in the
                        // editors. A null list leaves everything untouched.
                        mBodyPanel.clearAllPanels();
                    }
                }
            }
        }
    }

    /**
     * Handles clicks in this panel's own list: it enables or disables remove, loads or clears the
     * body panel, and publishes the selection.
     */
    public void valueChanged(ListSelectionEvent lse)
    {
        // Intermediate events during a mouse drag are skipped; only the final selection is
        // handled.
        if (lse.getValueIsAdjusting())
        {
            return;
        }

        Object source = lse.getSource();
        if (source == mParameterList)
        {
            int selection = mParameterList.getSelectedIndex();

            if (selection >= 0)
            {
                mRemoveAction.setEnabled(true);
                PublicRenderParameter param = mParameterListModel.getParamForRow(selection);
                if (param != null)
                {
                    mBodyPanel.refreshFromModel(param);
                    mCurrentSelection = selection;
                    // The flag is raised around setSelection because the controller notifies
                    // selectionChanged, which must not feed the same parameter back into the list.
                    mIsSettingSelection = true;
                    mController.setSelection(param);
                    mIsSettingSelection = false;
                }
            } 
            else
            {
                // -1 means no selection, so remove is disabled and the editors are emptied.
                mRemoveAction.setEnabled(false);
                mCurrentSelection = selection;
                mBodyPanel.clearAllPanels();
            }
        }
    }

    /**
     * Replaces the list model's rows with the model's current parameters; a null model leaves the
     * list as it was.
     */
    private void refreshFromModel(PortletApp model)
    {
        final String method = "refreshFromModel";
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in ParameterListPanel.refreshFromModel");

        if (model != null)
        {
             List<PublicRenderParameter> paramList = model.getListOfPublicRenderParams();
            
            mParameterListModel.setListData(paramList);
        }
    }
    
    public void setSelectedIndex(int index)
    {
        if (mParameterList != null)
            mParameterList.setSelectedIndex(index);
    }

    /**
     * Returns null before layout. Otherwise the model resolves the selected row, which is -1 when
     * nothing is selected.
     */
    public PublicRenderParameter getSelectedParam()
    {
        if ((mParameterList != null) && (mParameterListModel != null))
        {
            int selectedIndex = mParameterList.getSelectedIndex();
            return mParameterListModel.getParamForRow(selectedIndex);
        }
        return null;
    }
    
    public PortletEditorController getController(){
        return mController;
    }

    private ParameterList mParameterList = null;

    private ParameterListModel mParameterListModel = null;

    private Action mAddAction = null;

    private Action mRemoveAction = null;

    private PortletEditorController mController = null;

    /**
     * The parent panel; its visibility decides whether controller events are handled.
     */
    private ParameterPanel mParameterPanel = null;

    /**
     * Editor for the selected parameter, set through setBodyPanel and cleared in dispose.
     */
    private ParameterBodyPanel mBodyPanel = null;

    private ModelChangeListener mModelChangeListener = null;

    private SelectionChangeListener mSelectionChangeListener = null;

    /**
     * Re-entrancy flag shared by valueChanged and selectionChanged.
     */
    private boolean mIsSettingSelection = false;

    /**
     * Row last applied to the body panel, or -1 after the selection was cleared.
     */
    private int mCurrentSelection = -1;

    /**
     * Set at the end of layoutComponents so later calls return at once.
     */
    private boolean mInitialized = false;

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    
    private static final String SOURCE_CLASS = ParameterListPanel.class.getName();
}
