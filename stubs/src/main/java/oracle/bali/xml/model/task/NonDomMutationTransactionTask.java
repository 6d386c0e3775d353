/*
 * Stand-in for the host IDE: a transaction that changes only non-DOM state of a model, such as its
 * selection; it ends with a selection-changed event.
 */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;

public abstract class NonDomMutationTransactionTask {
  protected abstract void performTask(AbstractModel model);

  public void run(AbstractModel model) throws Exception {
    model.getXmlModel().runTransaction(() -> performTask(model), true);
  }
}
