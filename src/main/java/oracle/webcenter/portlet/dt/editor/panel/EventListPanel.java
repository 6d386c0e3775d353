/*
 * Shows the portlet application's events as a single-selection list with add and remove buttons,
 * and keeps that list, the event body panel and the controller's selection in step. The
 * constructor only registers model and selection listeners with the controller; the list, its
 * model and both actions stay null until the first handleShown builds them. Model changes rebuild
 * the list from the PortletApp and pick a selection again. List selections push the chosen event
 * to the body panel and to the controller, and a flag drops the selection event that comes back.
 * Both controller callbacks do nothing while the owning EventPanel is hidden.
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
import oracle.webcenter.portlet.dt.editor.component.EventList;
import oracle.webcenter.portlet.dt.editor.component.EventListModel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.EventName;
import oracle.webcenter.portlet.dt.editor.model.EventQName;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Also serves as the ListSelectionListener of its own event list, so list clicks arrive in
 * valueChanged.
 */
public class EventListPanel
        extends TransparentPanel
        implements ListSelectionListener {

    private static final String SOURCE_CLASS =
            EventListPanel.class.getName();
    /**
     * One logger shared by every instance; most calls are guarded by isFinest so the message
     * strings are only built when finest logging is on.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    /**
     * The two anonymous listeners are kept in fields so that dispose can unregister the same
     * instances. They only forward to modelChanged and selectionChanged. No Swing components are
     * created here; layoutComponents does that later.
     */
    public EventListPanel(final PortletEditorController controller,
                          final EventPanel eventPanel) {
        String method = "constructor";

        mController = controller;
        mEventPanel = eventPanel;

        mModelChangeListener = new ModelChangeListener() {
            public void modelChanged(final ModelChangeEvent e) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor",
                             "in EventListPanel.modelListener, modelChanged!");
                EventListPanel.this.modelChanged(e);
            }
        };

        controller.addModelChangeListener(mModelChangeListener);

        mSelectionChangeListener = new SelectionChangeListener() {
            public void selectionChanged(final SelectionChangeEvent e) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor",
                             "in EventListPanel.changeListener, selectionChanged!");
                EventListPanel.this.selectionChanged(e);
            }
        };
        controller.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * This method is called when the panel is shown. It will layout the components
     * and populate the list with data from the model.
     */
    public void handleShown() {
        PortletApp portletApp = mController.getPortletApp();
        layoutComponents();
        refreshFromModel(portletApp);

        // The row still selected after the list data is reset decides the state. A non-negative
        // index enables remove and loads that event into the body panel. With no selection the
        // index is -1, so remove is disabled and the body panel is cleared. mBodyPanel must
        // already have been set through setBodyPanel.
        int selectedIndex = mEventList.getSelectedIndex();
        if (selectedIndex >= 0) {
            mRemoveAction.setEnabled(true);

            Event selection =
                mEventListModel.getEventForRow(selectedIndex);
            if (selection != null) {
                mBodyPanel.refreshFromModel(selection);
                mCurrentSelection = selectedIndex;
            }
        } else {
            mRemoveAction.setEnabled(false);
            mCurrentSelection = selectedIndex;
            mBodyPanel.clearAllPanels();
        }


    }

    /**
     * Unregisters both listeners from the controller and drops its references. The null check on
     * mController makes a second dispose call skip the listener removal, and AddAction checks the
     * same field before touching the model.
     */
    public void dispose() {
        removeAll();
        mEventPanel = null;
        mBodyPanel = null;
        if (mController != null) {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
    }

    private void layoutComponents() {
        // Runs once: later calls from handleShown return here, so showing the panel again only
        // refreshes data instead of adding a second set of components.
        if (mInitialized) {
            return;
        }
        String method = "layoutComponents";

        ControlBar toolbar = createControlBar();

        ComponentWithTitlebar titlebarWrapper =
            new ComponentWithTitlebar();
        JLabel titleBarLabel =
            new JLabel(MessageHelper.get("LIST_TITLEBAR_NAME_LABEL"));
        titlebarWrapper.setLabel(titleBarLabel);
        titlebarWrapper.setControlBar(toolbar);
        // List rows take the toolbar's height when it reports a positive preferred height,
        // otherwise 22; for example a 26-pixel toolbar gives 26-pixel rows.
        int preferredRowHeight = 22;
        if (toolbar.getPreferredSize().height > 0) {
            preferredRowHeight = toolbar.getPreferredSize().height;
        }

        // The model and list are created only here, which is why getSelectedEvent and
        // setSelectedIndex check them for null.
        mEventListModel = new EventListModel(this);
        mEventList =
                new EventList(this, mEventListModel);
        // Single selection means getSelectedIndex always names the one event that RemoveAction
        // deletes and that the body panel shows.
        mEventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mEventList.setFixedCellHeight(preferredRowHeight);
        // Registers this panel so that every list selection change runs valueChanged.
        mEventList.addListSelectionListener(this);
        mEventList.setCellRenderer(new ErrorOrWarningListCellRenderer(mController.getIdeContext()));
        JScrollPane listPane = new JScrollPane(mEventList);
        // Preferred width 150 and minimum width 100 keep the list narrow; both sizes ask for a
        // height of 350.
        listPane.setPreferredSize(new Dimension(150, 350)); // Fixed width
        listPane.setMinimumSize(new Dimension(100, 350)); // Fixed width
        titlebarWrapper.setComponent(listPane);

        // add titlebar and gridbag layout to resizeable component
        ResizeComponent resizeable =
            new ResizeComponent(titlebarWrapper);
        setLayout(new GridBagLayout());
        // The resizable titlebar wrapper is the only child and fills the whole panel in both
        // directions.
        add(resizeable,
            new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1,
                                   1,  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                   PortletEditorConstants.EMPTY_INSETS, 1,
                                   1));

        mInitialized = true;

    }

    private ControlBar createControlBar() {
        ControlBar toolbar = new ControlBar();

        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);

        mAddAction = createAddAction();
        if (mAddAction != null) {
            toolbar.add(mAddAction);
        }

        mRemoveAction = createRemoveAction();
        if (mRemoveAction != null) {
            toolbar.add(mRemoveAction);
        }
        // Remove starts disabled because nothing is selected yet; handleShown and valueChanged
        // enable it once a row is selected.
        mRemoveAction.setEnabled(false);
        return toolbar;
    }

    private Action createAddAction() {
        return new AddAction(MessageHelper.get("ADD_BUTTON_NAME"));
    }

    private Action createRemoveAction() {
        return new RemoveAction(MessageHelper.get("REMOVE_BUTTON_NAME"));
    }

    /**
     * Toolbar action that creates a new event in the application's default namespace and selects
     * it.
     */
    private class AddAction
            extends AbstractAction {
        AddAction(final String annName) {
            super(annName, OracleIcons.getIcon("add.png"));
            // The tooltip reuses the button label.
            putValue(Action.SHORT_DESCRIPTION, (String) getValue(Action.NAME));
        }

        public void actionPerformed(ActionEvent e) {
            String method = "AddAction.actionPerformed";
            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST,
                             SOURCE_CLASS, method,
                             "add action performed.");
            }
            if (mController != null) {
                PortletApp portletApp = mController.getPortletApp();
                String namespace = portletApp.getDefaultNameSpace();
                // The model supplies the next generated event name, so repeated clicks do not
                // reuse a name the list already holds.
                String newParam =
                        mEventListModel.getNextAutoPopulatedName();
                portletApp.insertEvent(newParam, namespace);
                // Selecting the last row relies on the list model already holding the new event at
                // its end. The size check keeps an empty list from receiving index -1.
                int size = mEventListModel.getSize();
                if (size > 0) {
                    mEventList.setSelectedIndex(size - 1);
                }
            }
        }
    }

    /**
     * Toolbar action that deletes the selected event after the user confirms.
     */
    private class RemoveAction
            extends AbstractAction {
        RemoveAction(final String annName) {
            super(annName, OracleIcons.getIcon("delete.png"));
            putValue(Action.SHORT_DESCRIPTION, (String) getValue(Action.NAME));
        }

        public void actionPerformed(ActionEvent e) {
            String method = "RemoveAction.actionPerformed";
            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST,
                             SOURCE_CLASS, method,
                             "delete action performed.");
            }
            // Show delete confirmation dialog...
            boolean confirm =
                MessageDialog.confirm(Ide.getMainWindow(),
                                      MessageHelper.get("CONFIRM_EVENT_DELETION"),
                                      MessageHelper.get("EVENT_DELETE_TITLE"),
                                      "f1_jsroeeventsrm",
                                      true);
            // Nothing is changed if the user declines the dialog.
            if (confirm) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                             "The user confirmed deletion of the event");
                PortletApp portletApp = mController.getPortletApp();
                Event selectedEvent = getSelectedEvent();
                if (sLogger.isFinest()) {
                    sLogger.logp(Level.FINEST,
                                 SOURCE_CLASS, method,
                                 "selectedEvent = " + selectedEvent);
                }
                if (selectedEvent != null) {
                    // The list is not edited here. It is rebuilt when the resulting model change,
                    // rooted at the application or the event, reaches modelChanged.
                    portletApp.deleteChild("deleteEvent", selectedEvent);

                }
                sLogger.logp(Level.FINER, SOURCE_CLASS, method, "event deleted!");
            }
        }
    }

    // allow main panel to set details panel
    void setBodyPanel(EventBodyPanel bodyPanel) {
        // Must be called before the list reacts to selections, because handleShown, valueChanged
        // and modelChanged call the body panel without a null check.
        mBodyPanel = bodyPanel;
    }

    /*===========================================================
        Responding to selectionsChangeEvents
      ==========================================================*/
    public void selectionChanged(final SelectionChangeEvent inSelectionChangeEvent) {
        String method = "selectionChanged";
        // Visibility is taken from the parent EventPanel, not this panel. Events missed while it
        // is hidden are caught up because handleShown refreshes from the model on the next show.
        boolean isVisible = mEventPanel.isVisible();
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "isVisible=" + isVisible() +
                           ", mEventPanel.isVisible()=" + mEventPanel.isVisible());
        }
        if (!isVisible) {
            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method,
                               "panel is not visible, will not respond to events");
            }

            return;
        }
        XmlElementNode selectedElement =
            inSelectionChangeEvent.getSelectedElement();
        // Selecting the application itself only logs; the list selection stays as it is.
        if (selectedElement instanceof PortletApp) {
            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                             "selectedElement is PortletApp");
            }
        } else if (selectedElement instanceof Event) {
            if (sLogger.isFinest()) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                             "selectedElement is Event");
            }
            // Ignore selection changes triggered by this panel's own
            // setSelection call to avoid recursion.
            if (mIsSettingSelection) {
                return;
            }
            if (mEventList != null) {
                // Setting the list selection runs valueChanged, which calls
                // controller.setSelection and can bring an Event selection back here; the
                // mIsSettingSelection check above stops that loop.
                mEventList.setSelectedEvent((Event) selectedElement);
            }
        }
    }

    /*===========================================================
        Responding to modelChangedEvents
      ==========================================================*/
    public void modelChanged(final ModelChangeEvent inModelChangeEvent) {
        String method = "modelChanged";
        // Same parent-visibility rule as selectionChanged.
        boolean isVisible = mEventPanel.isVisible();
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "isVisible=" + isVisible() +
                           ", mEventPanel.isVisible()=" + mEventPanel.isVisible());
        }
        if (!isVisible) {
            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method,
                               "panel is not visible, will not respond to events");
            }

            return;
        }
        XmlElementNode changedRoot =
            inModelChangeEvent.getElementChangeRoot();
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                         "changedRoot = " + changedRoot);
        }
        // Only changes rooted at the application, at an event or at an event's qname or name
        // refresh the list. Any other root is ignored.
        if (changedRoot instanceof PortletApp || changedRoot instanceof Event ||
            changedRoot instanceof EventQName || changedRoot instanceof EventName) {
            sLogger.finest("in EventListPanel, change root is portlet app or event!");
            if (mController != null) {
                PortletApp portletApp = mController.getPortletApp();
                sLogger.finest("about to refreshFromModel");
                refreshFromModel(portletApp);
                // The index is read after the list data has been replaced. For example, with three
                // events and the last one (index 2) selected, deleting it leaves two events; index
                // 2 is then out of range and row 0 is selected. An index of -1 also falls back to
                // row 0.
                int index = mEventList.getSelectedIndex();
                sLogger.finest("selected index = " + index);
                // update selection state of the event list and view
                List<Event> eventList = portletApp.getListOfEvents();
                if (eventList != null) {
                    int numRemainingPortlets = eventList.size();
                    if (sLogger.isFinest()) {
                        sLogger.logp(Level.FINEST,
                                     SOURCE_CLASS, method,
                                     "eventList length is: " + numRemainingPortlets);
                    }
                    if (numRemainingPortlets > 0) {
                        if (index >= 0 && index < numRemainingPortlets) {
                            setSelectedIndex(index);
                        } else {
                            setSelectedIndex(0);
                        }
                        // refresh the body panel for the selected event
                        Event selectedEvent = getSelectedEvent();
                        if (selectedEvent != null) {
                            // The body panel is refreshed for whichever row ended up selected
                            // after the fallback above.
                            mBodyPanel.refreshFromModel(selectedEvent);
                        }

                    } else {
                        // there are no events
                        mBodyPanel.clearAllPanels();
                    }
                }
            }
        }
    }
    /**
      *
      * toggle buttons when we select an event
      *
      */
    public void valueChanged(ListSelectionEvent lse) {
        // Ignores intermediate events while the user is still dragging the selection and acts only
        // on the final one.
        if (lse.getValueIsAdjusting()) {
            return;
        }
        Object source = lse.getSource();
        // Only selections from this panel's own event list are handled.
        if (source == mEventList) {
            int selectedIndex = mEventList.getSelectedIndex();

            if (selectedIndex >= 0) {
                mRemoveAction.setEnabled(true);
                Event selection =
                    mEventListModel.getEventForRow(selectedIndex);
                if (selection != null) {
                    mBodyPanel.refreshFromModel(selection);
                    mCurrentSelection = selectedIndex;
                    // The flag is set only around the controller call so that the selectionChanged
                    // echo for an Event returns early instead of setting the list selection again.
                    mIsSettingSelection = true;
                    mController.setSelection(selection);
                    mIsSettingSelection = false;
                }
            } else {
                // A cleared selection (index -1) disables remove and empties the body panel.
                mRemoveAction.setEnabled(false);
                mCurrentSelection = selectedIndex;
                mBodyPanel.clearAllPanels();
            }
        }
    }

    /**
     * Replaces the model's data with the application's current event list. A null application
     * leaves the list unchanged.
     */
    private void refreshFromModel(final PortletApp inPortletApp) {
        String method = "refreshFromModel";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                         "in EventListPanel.refreshFromModel");
        }
        if (inPortletApp != null) {
            List<Event> eventList = inPortletApp.getListOfEvents();
            mEventListModel.setListData(eventList);
        }
    }

    // set selection in the event list
    public void setSelectedIndex(int inSelectedIndex) {
        if (mEventList != null) {
            mEventList.setSelectedIndex(inSelectedIndex);
        }
    }

    // public method to get currently selected event
    public Event getSelectedEvent() {
        // Returns null until layoutComponents has created the list and model. When nothing is
        // selected the model is asked for row -1, and the result depends on getEventForRow.
        if (mEventList != null && mEventListModel != null) {
            int selectedIndex = mEventList.getSelectedIndex();

            return mEventListModel.getEventForRow(selectedIndex);
        }
        return null;
    }

    // Return the controller
    public PortletEditorController getController() {
        return mController;
    }
    /**
     * Event list widget and its model; both are null until layoutComponents runs.
     */
    private EventList mEventList = null;
    private EventListModel mEventListModel = null;
    private Action mAddAction = null;
    private Action mRemoveAction = null;
    private PortletEditorController mController = null;
    private EventPanel mEventPanel = null;
    private EventBodyPanel mBodyPanel = null;
    /**
     * Listener instances registered with the controller, kept so dispose can remove them.
     */
    private ModelChangeListener mModelChangeListener = null;
    private SelectionChangeListener mSelectionChangeListener = null;
    /**
     * True only while valueChanged is inside controller.setSelection; selectionChanged reads it to
     * ignore its own echo.
     */
    private boolean mIsSettingSelection = false;
    private int mCurrentSelection = -1;
    /**
     * Set once layoutComponents has built the components, so they are created only once.
     */
    private boolean mInitialized = false;


}
