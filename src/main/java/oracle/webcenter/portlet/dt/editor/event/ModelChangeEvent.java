package oracle.webcenter.portlet.dt.editor.event;

import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;

/**
 * The model change event gets thrown to observing listeners when a model
 * change occurs. This allows the listeners to identify the changed node and
 * make adjustments or react appropriately.
 * 
 */
public class ModelChangeEvent
{
  // the name of this class, used as the logging source
  private static final String SOURCE_CLASS     = ModelChangeEvent.class.getName();

  /**
   * Constructor
   * 
   * @param elementRoot
   *          the root element that was changed
   */
  public ModelChangeEvent(XmlElementNode elementRoot)
  {
    final String METHOD = "constructor";

    // The node reference is stored as given, with no copy and no null check, so listeners receive
    // the same instance the model changed.
    mElementRoot = elementRoot;
  }

  /**
   * Accessor for the root element that was changed.
   * 
   * @return the changed root element
   */
  public XmlElementNode getElementChangeRoot()
  {
    return mElementRoot;
  }

  // the changed root element
  private XmlElementNode mElementRoot = null;
}
