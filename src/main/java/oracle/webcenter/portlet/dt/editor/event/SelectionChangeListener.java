package oracle.webcenter.portlet.dt.editor.event;

/**
 * The Selection Change listener is used for objects that observe and react to
 * selection changes in the portlet XML model
 * 
 */
public interface SelectionChangeListener
{
  /**
   * Interface for handling a selection change in the model
   * 
   * @param event
   *          event indicating that a selection change has occurred as well as
   *          containing info for the changed node
   */

  void selectionChanged(SelectionChangeEvent event);
}
