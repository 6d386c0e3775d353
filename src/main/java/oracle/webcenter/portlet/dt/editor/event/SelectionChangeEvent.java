package oracle.webcenter.portlet.dt.editor.event;

import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;

/**
 * The selection change event gets thrown to observing objects when a model
 * selection change occurs. This allows those objects to identify what XML node
 * has become selected and make adjustments or react appropriately.
 * 
 */
public class SelectionChangeEvent
{
  // the name of this class, used as the logging source
  private static final String SOURCE_CLASS     = SelectionChangeEvent.class.getName();

  /**
   * Constructor
   * 
   * @param selectedElement
   *          the newly selected node
   * @param prevElement
   *          the previously (old) selected node
   */
  public SelectionChangeEvent(XmlElementNode selectedElement,
                              XmlElementNode prevElement)
  {
    final String METHOD = "constructor";

    // Neither argument is checked for null, so a null new or previous selection reaches listeners
    // unchanged.
    mSelectedElement = selectedElement;
    mPreviousSelectedElement = prevElement;
  }

  /**
   * Accessor for the selected element (the new selection)
   * 
   * @return the selected node
   */
  public XmlElementNode getSelectedElement()
  {
    return mSelectedElement;
  }

  /**
   * Accessor for the selection change root
   * 
   * @return the root element that was changed by the selection
   */
  public XmlElementNode getChangeRoot()
  {
    return mChangeRoot;
  }

  /**
   * Accessor for the previously selected element.
   * 
   * @return the previously selected node
   */
  public XmlElementNode getPreviousSelectedElement()
  {
    // The old selection lets a listener undo state tied to it before reacting to the new one.
    return mPreviousSelectedElement;
  }

  // the change root element
  private XmlElementNode mChangeRoot                 = null;

  // the selected element
  private XmlElementNode mSelectedElement            = null;

  // the previously selected element
  private XmlElementNode mPreviousSelectedElement    = null;
}
