/*
 * Stand-in for the host IDE: reads a model and returns what runImpl finds; sends no event.
 */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;

public abstract class ReadOnlyTask<T> {
  protected abstract T runImpl(AbstractModel model);

  public T run(AbstractModel model) {
    return runImpl(model);
  }
}
