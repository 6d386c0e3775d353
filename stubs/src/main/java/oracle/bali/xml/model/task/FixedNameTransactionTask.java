/*
 * Stand-in for the host IDE: a named transaction that changes the DOM of a model. run(...) runs
 * performTask, writes the file and sends one change event when the outermost transaction ends.
 */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;

public abstract class FixedNameTransactionTask {
  public FixedNameTransactionTask(String transactionName) {
  }

  protected abstract void performTask(AbstractModel model);

  public void run(AbstractModel model) throws Exception {
    model.getXmlModel().runTransaction(() -> performTask(model), false);
  }

  public boolean runThrowingXCE(XmlModel model) throws Exception {
    run(model);
    return true;
  }
}
