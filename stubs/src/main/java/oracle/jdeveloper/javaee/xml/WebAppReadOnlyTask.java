/*
 * Stand-in for the host IDE: reads the typed model of a web.xml file.
 */
package oracle.jdeveloper.javaee.xml;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.ReadOnlyTask;

public abstract class WebAppReadOnlyTask<T> {
  protected abstract T performTask(WebAppType webApp);

  public T run(XmlContext context) {
    return new ReadOnlyTask<T>() {
      protected T runImpl(AbstractModel model) {
        return performTask(new WebAppType(model.getDocument().getDocumentElement()));
      }
    }.run(context.getModel());
  }
}
