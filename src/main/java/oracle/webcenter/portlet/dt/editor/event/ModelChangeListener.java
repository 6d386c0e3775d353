package oracle.webcenter.portlet.dt.editor.event;

/**
 * The Model Change listener is used for objects that observe and react to
 * changes in the portlet XML model
 * 
 */
public interface ModelChangeListener
{
  /**
   * Interface for handling a change in the model
   * 
   * @param event
   *          event indicating that a change has occurred as well as containing
   *          info for the changed node
   */

  void modelChanged(ModelChangeEvent event);
}
