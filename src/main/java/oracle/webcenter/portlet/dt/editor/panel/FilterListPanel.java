/*
 * Shows the portlet application's filters in a single-selection list with add and remove buttons,
 * and keeps a separate body panel and the controller's selection in step with that list. The
 * constructor only registers model and selection listeners with the controller; the list itself is
 * built on the first handleShown and filled from the controller's PortletApp. Picking a row in the
 * list refreshes the body panel and pushes the filter to the controller, while mIsSettingSelection
 * stops the echoed selection event from re-selecting the list. Model changes reload the list and
 * try to keep the selected row, and dispose unregisters both listeners.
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
import oracle.webcenter.portlet.dt.editor.component.FilterList;
import oracle.webcenter.portlet.dt.editor.component.FilterListModel;
import oracle.webcenter.portlet.dt.editor.dialog.FilterCreationDialog;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class FilterListPanel
    extends TransparentPanel implements ListSelectionListener {

    private static final String SOURCE_CLASS = 
        FilterListPanel.class.getName();

    /**
     * The two anonymous listeners only forward to this panel's selectionChanged and modelChanged;
     * they are kept in fields so dispose can remove the same instances. No components are created
     * here, so until handleShown runs, mFilterList and mFilterListModel are null.
     */
    public FilterListPanel(PortletEditorController aController, FilterPanel filterPanel) {

        String method = "constructor";

        mController = aController;
        mFilterPanel = filterPanel;
        mModelChangeListener =
                new ModelChangeListener() {
                    public void modelChanged(ModelChangeEvent event) {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", 
                                             "in FilterListPanel.modelListener, modelChanged!");
                        FilterListPanel.this.modelChanged(event);
                    }
                };

        aController.addModelChangeListener(mModelChangeListener);

        mSelectionChangeListener =
                new SelectionChangeListener() {
                    public void selectionChanged(SelectionChangeEvent event) {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", 
                                             "in FilterListPanel.changeListener, selectionChanged!");
                        FilterListPanel.this.selectionChanged(event);
                    }
                };

        aController.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * layoutComponents must run before refreshFromModel, because the list model it fills is
     * created there; after the first call layout is a no-op. The rest mirrors valueChanged without
     * pushing the selection to the controller: on a first show nothing is selected, so remove is
     * disabled and the body panel is cleared. setBodyPanel must have been called before this,
     * since mBodyPanel is used without a null check.
     */
    public void handleShown() {

        PortletApp portletApp = mController.getPortletApp();
        layoutComponents();
        refreshFromModel(portletApp);
        int selectedIndex = mFilterList.getSelectedIndex();
        if (selectedIndex >= 0) {
            mRemoveAction.setEnabled(true);
            PortletFilter selection = mFilterListModel.getFilterForRow(selectedIndex);
            if (selection != null) {
                mBodyPanel.refreshFromModel(selection);
                mCurrentSelection = selectedIndex;
            }
        }
        else {
            mRemoveAction.setEnabled(false);
            mCurrentSelection = selectedIndex;
            mBodyPanel.clearAllPanels();
        }
    }

    /**
     * Clean up this panel
     */
    public void dispose() {
        // Only the controller listeners are released here; the null check on mController makes a
        // second call skip the removal.
        removeAll();
        mBodyPanel = null;
        if (mController != null) {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
    }

    /**
     * The add button is enabled only when the controller is not standalone. The remove button
     * starts disabled and is enabled by handleShown or valueChanged once a row is selected.
     */
    private ControlBar createControlBar() {
        ControlBar result = new ControlBar();
        result.setBorder(BorderFactory.createEmptyBorder());
        result.setOpaque(false);
        result.setRollover(true);
        result.setAlignment(4);   // right aligned
        mAddAction = createAddAction();
        if (mAddAction != null) {
            result.add(mAddAction);
        }
        mAddAction.setEnabled(!mController.isStandalone());
        mRemoveAction = createRemoveAction();
        if (mRemoveAction != null) {
            result.add(mRemoveAction);
        }
        mRemoveAction.setEnabled(false);
        return result;
    }

    /**
     * Builds a titled, resizable list with the control bar in its title bar, and sets mInitialized
     * last so that later calls return at once.
     */
    private void layoutComponents() {

        // don't try to perform layout more than one time
        if (mInitialized) {
            return;
        }
        
        final String method = "layoutComponents";
        

        sLogger.logp(Level.FINEST, SOURCE_CLASS, 
                    "layoutComponents", "in FilterListPanel.layoutComponents");
        
        // create the control bar
        ControlBar toolbar = createControlBar();
        ComponentWithTitlebar titlebarWrapper = new ComponentWithTitlebar();
        JLabel titleBarLabel = 
            new JLabel(MessageHelper.get("LIST_TITLEBAR_NAME_LABEL"));
        titlebarWrapper.setLabel(titleBarLabel);
        titlebarWrapper.setControlBar(toolbar);

        // rows match the control bar height, falling back to 22 pixels
        int preferredRowHeight = 22;
        // For example, a control bar with a preferred height of 26 gives 26-pixel rows, while a
        // height of 0 keeps the 22-pixel default.
        if (toolbar.getPreferredSize().height > 0) {
            preferredRowHeight = toolbar.getPreferredSize().height;
        }

        mFilterListModel = new FilterListModel(this);
        mFilterList = new FilterList(this, mFilterListModel);
        mFilterList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mFilterList.setFixedCellHeight(preferredRowHeight);
        // The panel listens to its own list, so every user selection reaches valueChanged.
        mFilterList.addListSelectionListener(this);
        mFilterList.setCellRenderer(new ErrorOrWarningListCellRenderer(
            mController.getIdeContext()));

        JScrollPane listPane = new JScrollPane(mFilterList);
        listPane.setPreferredSize(new Dimension(150, 350));
        listPane.setMinimumSize(new Dimension(100, 350));
        titlebarWrapper.setComponent(listPane);

        // wrap inside a ResizeComponent
        ResizeComponent resizeable = new ResizeComponent(titlebarWrapper);

        // add the wrapped component to the layout
        setLayout(new GridBagLayout());
        // A grid width and height of 0 (REMAINDER) with both weights at 1.0 and BOTH fill let the
        // list take all the space of this panel.
        add(resizeable,
            new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                   PortletEditorConstants.EMPTY_INSETS, 1, 1));
        mInitialized = true;
    }


    // Add a new Filter to the list
    private class AddAction extends AbstractAction {
        AddAction(String aName) {
            super(aName, OracleIcons.getIcon("add.png"));
            putValue(SHORT_DESCRIPTION, (String) getValue(NAME));
        }

        public void actionPerformed(ActionEvent e) {
            final String method = "AddAction.actionPerformed";

            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                             "add action performed.");
            }
            if (mController != null) {
            
                mController.getPortletApp();
                FilterCreationDialog creationDialog =
                    new FilterCreationDialog();
                
                boolean created = creationDialog.invoke(mController.getIdeContext());
                if ( created ) {
                    sLogger.finest("User created filter");
                }
            }
        }
    }

    /**
     * After the user confirms, deletes the selected filter from the portlet application; nothing
     * is deleted when no filter is selected. The action does not touch the list directly.
     */
    private class RemoveAction extends AbstractAction {
        RemoveAction(String aName) {
            super(aName, OracleIcons.getIcon("delete.png"));
            putValue(SHORT_DESCRIPTION, (String) getValue(NAME));
        }

        public void actionPerformed(ActionEvent e) {

            final String method = "RemoveAction.actionPerformed";

            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, 
                             method, "delete action performed.");
            }
            boolean confirm =
                MessageDialog.confirm(Ide.getMainWindow(), 
                                      MessageHelper.get("CONFIRM_PORTLET_FILTER_DELETION"), 
                                      MessageHelper.get("FILTER_DELETE_TITLE"), 
                                      "f1_jsroefiltersrm", true);
            if (confirm) {
            
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                                     "The user confirmed deletion of the param");
                final PortletApp portletApp =
                     mController.getPortletApp();
                final PortletFilter selectedFilter = getSelectedFilter();
                if ( sLogger.isFinest() ) {
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                                 "selectedFilter = " + selectedFilter);
                }

                if (selectedFilter != null) {
                    portletApp.deleteChild("deletePortletFilter", selectedFilter);
                }
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                             "portlet filter deleted!");
            }
        }
    }

    /**
     * Must be called before the panel is shown or a row is selected, because handleShown,
     * valueChanged and modelChanged dereference mBodyPanel without checking it.
     */
    void setBodyPanel(FilterBodyPanel bodyPanel) {
        mBodyPanel = bodyPanel;
    }

    private Action createAddAction() {
        return new AddAction(MessageHelper.get("ADD_BUTTON_NAME"));
    }
    
    private Action createRemoveAction() {
        return new RemoveAction(MessageHelper.get("REMOVE_BUTTON_NAME"));
    }
    
    /**
     * Handle selection changes from application context tree.
     * If the user has selected something in the tree that is related to the objects in this
     * component then set the selection of this component appropriately.
     * @param event the event object that contains all the details of the selection change.
     */
    public void selectionChanged(SelectionChangeEvent event) {

        final String method = "selectionChanged";
        // Visibility is taken from the enclosing filter panel, not from this list panel, so events
        // are ignored whenever the filter panel is hidden.
        boolean isVisible = mFilterPanel.isVisible();
        if ( sLogger.isFinest() ) {
            sLogger.finest(SOURCE_CLASS, method, 
                           "isVisible=" + isVisible() + ", mFilterPanel.isVisible()=" + 
                           mFilterPanel.isVisible());
        }
        if ( ! isVisible ) {
            if ( sLogger.isFinest() ) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "panel is not visible, will not respond to events");
            }
            return;
        }
        final XmlElementNode selectedElement = event.getSelectedElement();
        // A PortletApp selection is only logged; the list selection is left as it is.
        if (selectedElement instanceof PortletApp) {
            if ( sLogger.isFinest() ) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selectedElement is PortletApp");
            }
        }
        else if (selectedElement instanceof PortletFilter) {
            if ( sLogger.isFinest() ) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                             "selectedElement is PortletFilter");
            }
            // This flag is true only while valueChanged is pushing this panel's own selection to
            // the controller. Returning here keeps the echoed event from setting the list
            // selection again and firing valueChanged once more.
            if (mIsSettingSelection) {
                return;
            }
            // The list is null until the first layout, so selections that arrive earlier are
            // dropped.
            if (mFilterList != null) {
                mFilterList.setSelectedFilter((PortletFilter) selectedElement);
            }
        }
    }


    /**
     * Reacts only to changes rooted at the PortletApp or at a filter, and only while the filter
     * panel is visible. It reloads the list, re-selects a valid row, and then refreshes or clears
     * the body panel.
     */
    public void modelChanged(ModelChangeEvent event) {

        final String method = "modelChanged";
        
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "modelChanged");

        boolean isVisible = mFilterPanel.isVisible();
        if ( sLogger.isFinest() ) {
            sLogger.finest(SOURCE_CLASS, method, 
                           "isVisible=" + isVisible() + ", mFilterPanel.isVisible()=" + 
                           mFilterPanel.isVisible());
        }
        if ( ! isVisible ) {
            if ( sLogger.isFinest() ) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "panel is not visible, will not respond to events");
            }
            return;
        }

        XmlElementNode changeRoot = event.getElementChangeRoot();
        if ( sLogger.isFinest() ) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                         "changedRoot = " + changeRoot);
        }
        if (changeRoot instanceof PortletApp ||
            changeRoot instanceof PortletFilter) {
            sLogger.finest("in FilterListPanel, change " +
                               "root is portlet app or PublicRenderParameter!");
            if (mController != null) {
                PortletApp portletApp = mController.getPortletApp();
                sLogger.finest("about to refreshFromModel");
                refreshFromModel(portletApp);

                // try to keep the selection the same
                int index = mFilterList.getSelectedIndex();
                sLogger.finest("selected index = " + index);

                List<PortletFilter> filterList = portletApp.getListOfFilters();
                if (filterList != null) {
                    // Worked case: with filters A, B and C and index 1 selected, deleting A leaves
                    // 2 filters, so index 1 (now C) stays selected. If index 2 had been selected,
                    // 2 is not below 2, so the first filter is selected instead.
                    int numRemainingFilters = filterList.size();
                    if ( sLogger.isFinest() ) {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                                     "filterList length is: " + numRemainingFilters);
                    }
                    if (numRemainingFilters > 0) {
                        // first check if the original selected index can still be selected
                        if (index >= 0 && index < numRemainingFilters) {
                            // if yes, select it
                            setSelectedIndex(index);
                        }
                        else {
                            // else, select the first filter
                            setSelectedIndex(0);
                        }
                        // The body panel is refreshed here as well, so that it is updated even if
                        // the selection did not move and no selection event refreshed it.
                        PortletFilter selectedFilter = getSelectedFilter();
                        if (selectedFilter != null) {
                            // refresh the body panel with selected content
                            mBodyPanel.refreshFromModel(selectedFilter);
                        }
                    }
                    else {
                        // no filters to show - so clear the body panel
                        mBodyPanel.clearAllPanels();
                    }
                }
            }
        }
    }


    /**
     * Adjusting events are skipped, so dragging across rows gives one update when the selection
     * settles. The flag is set around setSelection so that the controller's resulting
     * selectionChanged callback returns early.
     */
    public void valueChanged(ListSelectionEvent e) {

        final String method = "valueChanged";
        if ( sLogger.isFinest() ) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, 
                         method, "in valueChanged");
        }
        final boolean isAdjusting = e.getValueIsAdjusting();
        if (isAdjusting) {
            return;
        }
        if (e.getSource() == mFilterList) {
            final int selectedIndex = mFilterList.getSelectedIndex();
            if (selectedIndex >= 0) {
                mRemoveAction.setEnabled(true);
                PortletFilter selection = mFilterListModel.getFilterForRow(selectedIndex);
                if (selection != null) {
                    mBodyPanel.refreshFromModel(selection);
                    mCurrentSelection = selectedIndex;
                    mIsSettingSelection = true;
                    mController.setSelection(selection);
                    mIsSettingSelection = false;
                }
            }
            else {
                mRemoveAction.setEnabled(false);
                mCurrentSelection = selectedIndex;
                mBodyPanel.clearAllPanels();
            }
        }
    }

    /**
     * A null application leaves the list as it is. This needs mFilterListModel, so it must not run
     * before layoutComponents.
     */
    private void refreshFromModel(PortletApp portletApp) {

        final String method = "refreshFromModel";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, 
                          method, "in FilterListPanel.refreshFromModel");
        }
        if (portletApp != null) {
            List<PortletFilter> filterList = portletApp.getListOfFilters();
            mFilterListModel.setListData(filterList);
        }
    }

    public void setSelectedIndex(int index) {
        if (mFilterList != null) {
            mFilterList.setSelectedIndex(index);
        }
    }

    /**
     * With no row selected, index -1 is passed to the model, and what comes back depends on
     * FilterListModel; callers in this class check the result for null.
     */
    public PortletFilter getSelectedFilter() {
        if (mFilterList != null && mFilterListModel != null) {
            int selectedIndex = mFilterList.getSelectedIndex();
            return mFilterListModel.getFilterForRow(selectedIndex);
        }
        else {
            return null;
        }
    }

    public PortletEditorController getController() {
        return mController;
    }

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private FilterList mFilterList = null;
    private FilterListModel mFilterListModel = null;
    private Action mAddAction = null;
    private Action mRemoveAction = null;
    private PortletEditorController mController = null;
    private FilterPanel mFilterPanel = null;
    private FilterBodyPanel mBodyPanel = null;
    private ModelChangeListener mModelChangeListener = null;
    private SelectionChangeListener mSelectionChangeListener = null;
    /**
     * True only during the controller.setSelection call in valueChanged.
     */
    private boolean mIsSettingSelection = false;
    /**
     * -1 means no row is selected, matching what JList reports when nothing is selected.
     */
    private int mCurrentSelection = -1;
    /**
     * Set once by layoutComponents and never cleared, so the components are built at most once per
     * panel.
     */
    private boolean mInitialized = false;

}
