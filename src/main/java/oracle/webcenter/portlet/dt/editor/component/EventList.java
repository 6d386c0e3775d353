package oracle.webcenter.portlet.dt.editor.component;

import java.util.logging.Level;

import javax.swing.JList;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.panel.EventListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * JList over an EventListModel that can select an entry by its Event.
 */
public class EventList extends JList {
  /** The system wide logger. */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  /** The source class name - used for log messages */
  private static final String SOURCE_CLASS = EventList.class.getName();

  private EventListPanel mPanel;
  private EventListModel mModel;

  public EventList(EventListPanel panel,
                   EventListModel model) {
    super();
    mPanel = panel;
    mModel = model;
    setModel(model);
  }

  @Override
  public void setSelectedIndex(int index) {
    final String method = "setSelectedIndex";
    // The level check avoids building the message string when finest logging is off.
    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "index = " + index);
    }
    super.setSelectedIndex(index);
  }

  /**
   * Selects the given event in the list, if it is present.
   */
  public void setSelectedEvent(Event selection) {
    final String method = "setSelectedEvent";
    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selection is: " + selection);
    }
    // We may have nothing defined here yet.
    if (mModel == null) {
      return;
    }
    int index = mModel.getIndexForEvent(selection);
    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selected index = " + index);
    }
    // A null event, or one not in the list, gives -1, which leaves the selection unchanged.
    if (index >= 0) {
      setSelectedIndex(index);
    }
  }
}
