/*
 * Stand-in for the host IDE: a GUI that edits a view of an XML model. It hears every change event
 * of the model while it is not disposed; the host tells it when it is shown and hidden.
 */
package oracle.bali.xml.gui;

import java.util.function.Consumer;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

public abstract class XmlGui {
  private final XmlView mView;
  private final Consumer<XmlModelEvent> mModelListener = this::handleModelChangeEvent;
  private boolean mShown;

  public XmlGui(XmlView view) {
    mView = view;
    view.getXmlModel().addListener(mModelListener);
  }

  public XmlView getView() {
    return mView;
  }

  public boolean isShown() {
    return mShown;
  }

  public void handleShown() {
    mShown = true;
  }

  public void handleHidden() {
    mShown = false;
  }

  public void handleModelChangeEvent(XmlModelEvent event) {
  }

  public void dispose() {
    mView.getXmlModel().removeListener(mModelListener);
  }
}
