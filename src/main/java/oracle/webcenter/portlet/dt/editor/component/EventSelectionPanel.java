/*
 * Collapsible panel around a shuttle control that moves event display names between an available
 * list and a selected list, for either the processing or the publishing events of one portlet, as
 * chosen by PanelType. handleShown builds the components once and must run before
 * refreshFromModel, clearPanel, isExpanded or ensureExpanded, which use those components.
 * refreshFromModel stores the Portlet and fills the lists: the selected list from the portlet's
 * events of the chosen type, and the available list from every PortletApp event not already
 * selected. Shuttle moves and removals are passed to that Portlet as inserts or removals by
 * display name.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.SupportedEvent;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class EventSelectionPanel extends TransparentPanel implements ShuttleListener {
  /** The system wide logger. */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  /** The source class name - used for log messages */
  private static final String SOURCE_CLASS = EventSelectionPanel.class.getName();

  /**
   * The type picks the header text and which of the Portlet's event lists is read and written.
   */
  public static enum PanelType {
    PROCESSING_EVENT, PUBLISHING_EVENT
  };

  /**
   * These UI fields stay null until layoutComponents runs from handleShown.
   */
  private HeaderPanel mEventHeaderPanel;
  private JList mAvailableList;
  private JList mSelectedList;
  private ShuttleControl mShuttle;

  private PortletEditorController mController;
  private PanelType mPanelType;
  /**
   * Set by refreshFromModel and cleared by clearPanel; the shuttle callbacks use it directly, so
   * they need a portlet supplied first.
   */
  private Portlet mPortlet;

  public EventSelectionPanel(PortletEditorController controller, PanelType panelType) {
    super();
    // panelType is not checked here; a null one reaches the IllegalStateException in
    // layoutComponents.
    assert (controller != null);

    mController = controller;
    mPanelType = panelType;
  }

  public void handleShown() {
    // After the first call, later calls do nothing because layoutComponents checks mInitialized.
    layoutComponents();
  }

  /**
   * mInitialized stays true, so handleShown will not rebuild, and initializeLists returns early
   * once the controller is null.
   */
  public void dispose() {
    removeAll();
    mController = null;
  }

  public boolean isExpanded() {
    return mEventHeaderPanel.getHeader().isExpanded();
  }

  public void ensureExpanded() {
    if (!isExpanded()) {
      mEventHeaderPanel.getHeader().setExpanded(true);
    }
  }

  public void clearPanel() {
    DefaultListModel availableModel = (DefaultListModel)mAvailableList.getModel();
    availableModel.removeAllElements();

    SelectedEventListModel selectedModel = (SelectedEventListModel)mSelectedList.getModel();
    selectedModel.removeAllElements();
    // Also drops the names registered with addDefinedEvent in initializeLists.
    selectedModel.clearDefinedEvents();

    mPortlet = null;
  }

  @Override
  public void shuttleItemsMoved(ShuttleEvent event) {
    final String method = "shuttleItemsMoved";
    if (sLogger.isFinest()) {
      sLogger.entering(SOURCE_CLASS, method);
    }

    Transferable[] items = event.getItems();

    // An empty move does nothing to the Portlet.
    if (items.length > 0) {
      String[] displayNames = new String[items.length];

      for (int i = 0; i < items.length; i++) {
        if (sLogger.isFinest()) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "item[" + i + "]=" + items[i]);
        }

        StringSelection data = (StringSelection)items[i];
        try {
          // If either exception is caught, this entry stays null and the array is still passed to
          // the Portlet.
          displayNames[i] = (String)data.getTransferData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException ufe) {
          sLogger.warning(
                          MessageHelper.get("LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL"));
        } catch (IOException ioe) {
          sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_EVENT") +
                          ioe.getClass(), ioe);
        }
      }

      // For example, moving "EvA" and "EvB" in a processing panel calls
      // insertProcessingEventsByDisplayName with ["EvA", "EvB"].
      if (mPanelType == PanelType.PROCESSING_EVENT) {
        mPortlet.insertProcessingEventsByDisplayName(displayNames);
      } else if (mPanelType == PanelType.PUBLISHING_EVENT) {
        mPortlet.insertPublishingEventsByDisplayName(displayNames);
      }
    }

    if (sLogger.isFinest()) {
      sLogger.exiting(SOURCE_CLASS, method);
    }
  }

  @Override
  public void shuttleItemsRemoved(ShuttleEvent event) {
    final String method = "shuttleItemsRemoved";
    if (sLogger.isFinest()) {
      sLogger.entering(SOURCE_CLASS, method);
    }
    SelectedEventListModel selectedModel = (SelectedEventListModel)mSelectedList.getModel();
    // If the selected event isn't in the current list of events display a warning dialog.
    boolean hasInvalidItems = false;

    Transferable[] items = event.getItems();

    if (items.length > 0) {
      String[] displayNames = new String[items.length];
      for (int i = 0; i < items.length; i++) {
        if (sLogger.isFinest()) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "item[" + i + "]=" + items[i]);
        }

        StringSelection data = (StringSelection)items[i];
        try {
          displayNames[i] = (String)data.getTransferData(DataFlavor.stringFlavor);
          // An item counts as invalid when the selected model's isEventValid rejects its name.
          // Invalid names are still removed from the Portlet, and only one dialog is shown
          // afterwards, however many there were.
          if (!selectedModel.isEventValid(displayNames[i])) {
            hasInvalidItems = true;
          }
        } catch (UnsupportedFlavorException ufe) {
          sLogger.warning(MessageHelper.get("LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL",
                                            new Object[] { ufe }), ufe);
        } catch (IOException ioe) {
          sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_EVENT",
                                            new Object[] { ioe }), ioe);
        }
      }

      if (mPanelType == PanelType.PROCESSING_EVENT) {
        mPortlet.removeProcessingEventsByDisplayName(displayNames);
      } else if (mPanelType == PanelType.PUBLISHING_EVENT) {
        mPortlet.removePublishingEventsByDisplayName(displayNames);
      }

      if (hasInvalidItems) {
        MessageDialog.information(Ide.getMainWindow(),
                                  MessageHelper.get("INFO_INVALID_EVENT_REMOVED"),
                                  MessageHelper.get("INVALID_EVENTS_DIALOG_TITLE"),
                                  "f1_jsroeportletseventsrm");
      }

      if (sLogger.isFinest()) {
        sLogger.exiting(SOURCE_CLASS, method);
      }
    }
  }

  @Override
  public void shuttleItemsReordered(ShuttleEvent event) {

  }

  /**
   * For the given Portlet, update the panel specific items - this includes getting the
   * array of processing events and initializing the available and selected lists.
   */
  public void refreshFromModel(Portlet portlet) {
    final String method = "refreshFromModel";
    // A null portlet makes initializeLists return without touching the lists.
    mPortlet = portlet;
    initializeLists();
  }

  public PortletEditorController getController() {
    return mController;
  }

  private void layoutComponents() {
    // Guards the one-time build, so components and the shuttle listener are created only once.
    if (mInitialized) {
      return;
    }

    setLayout(new BorderLayout());
    setBackground(PortletDTGuiUtils.getPanelBackground());

    // Inner panel holding the shuttle control
    JPanel processEventInnerPanel = new JPanel();
    processEventInnerPanel.setLayout(new GridBagLayout());
    processEventInnerPanel.setBackground(PortletDTGuiUtils.getPanelBackground());
    // The inner panel is wrapped for resizing, and HeaderPanel supplies the collapsible header
    // that isExpanded reads.
    ResizeComponent resizeable = new ResizeComponent(processEventInnerPanel);

    mEventHeaderPanel = new HeaderPanel(resizeable);
    mEventHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    if (mPanelType == PanelType.PROCESSING_EVENT) {
      mEventHeaderPanel.getHeader().setText(MessageHelper.get("PROCESSING_EVENTS_LABEL"));
    } else if (mPanelType == PanelType.PUBLISHING_EVENT) {
      mEventHeaderPanel.getHeader().setText(MessageHelper.get("PUBLISHING_EVENTS_LABEL"));
    } else {
      throw new IllegalStateException("Invalid panel type for " + SOURCE_CLASS + ": " + mPanelType);
    }

    // With BorderLayout and no constraint, the header panel fills the center.
    add(mEventHeaderPanel);

    mShuttle = new ShuttleControl(PortletDTGuiUtils.getPanelBackground());
    mAvailableList = new JList(new DefaultListModel());
    // The model types chosen here are the ones that clearPanel and initializeLists later cast to.
    mSelectedList = new JList();

    SelectedEventListModel selectedModel = new SelectedEventListModel();
    mSelectedList.setModel(selectedModel);
    // The renderer casts the list model to AbstractPortletListModel, so SelectedEventListModel has
    // to be one.
    mSelectedList.setCellRenderer(new ErrorOrWarningListCellRenderer(mController.getIdeContext()));

    ListPicker availablePicker = new ListPicker(mAvailableList);
    ListPicker selectedPicker = new ListPicker(mSelectedList);
    mShuttle.setFromPicker(availablePicker);
    mShuttle.setToPicker(selectedPicker);
    // Registers this panel so shuttle moves and removals reach shuttleItemsMoved and
    // shuttleItemsRemoved.
    mShuttle.addShuttleListener(this);

    processEventInnerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

    mShuttle.setPreferredSize(new Dimension(350, 150));

    // add the shuttle to the inner panel
    processEventInnerPanel.add(mShuttle,
                               new GridBagConstraints(0, 1, 0, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.BOTH,
                                                      PortletEditorConstants.EMPTY_INSETS, 0, 0));

    mInitialized = true;
  }

  private void initializeLists() {
    // Returns after dispose, before a PortletApp exists, or when no portlet has been supplied.
    if (mController == null || mController.getPortletApp() == null || mPortlet == null) {
      // Nothing to set up yet
      return;
    }

    // Set the selected list and remember what got set so we can assure we don't include these
    // in the available list.
    ArrayList<String> selectedEvents = new ArrayList<String>();
    SelectedEventListModel selectedModel = (SelectedEventListModel)mSelectedList.getModel();
    // Both the contents and the defined names are reset, so repeated refreshes do not pile up
    // entries.
    selectedModel.removeAllElements();
    selectedModel.clearDefinedEvents();

    List<? extends SupportedEvent> supportedEventList = null;
    if (mPanelType == PanelType.PROCESSING_EVENT) {
      supportedEventList = mPortlet.getProcessingEvents();
    } else if (mPanelType == PanelType.PUBLISHING_EVENT) {
      supportedEventList = mPortlet.getPublishingEvents();
    }

    if (supportedEventList != null && supportedEventList.size() > 0) {
      for (SupportedEvent child : supportedEventList) {
        String displayName = child.getDisplayableName();
        selectedModel.addElement(displayName);
        selectedEvents.add(displayName);
      }
    }

    // Set the available list of events and include anything not selected.
    // Do this by going through the events defined for this PortletApp and
    // adding everything not selected.  We do this so that we can get all
    // the information and ultimately assure that we have the correct displayable
    // name.
    DefaultListModel availableProcessingModel = (DefaultListModel)mAvailableList.getModel();
    availableProcessingModel.removeAllElements();

    List<Event> eventList = mController.getPortletApp().getListOfEvents();
    if (eventList != null && eventList.size() > 0) {
      for (Event child : eventList) {
        String displayName = child.getDisplayableName();
        // Every PortletApp event name is registered with the selected model, selected or not; a
        // selected name that matches no app event is never registered.
        selectedModel.addDefinedEvent(displayName);
        // Only add to the available model if the selected model doesn't
        // already have this event.
        if (!selectedEvents.contains(displayName)) {
          availableProcessingModel.addElement(displayName);
        }
      }
    }
  }

  /**
   * Read and set only by layoutComponents.
   */
  private boolean mInitialized = false;
}
