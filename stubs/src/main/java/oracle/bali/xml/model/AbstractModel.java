/*
 * Stand-in for the host IDE: what every XML model and view offers the tasks run on it, the DOM
 * and the selection.
 */
package oracle.bali.xml.model;

import org.w3c.dom.Document;

public abstract class AbstractModel {
  public abstract Document getDocument();

  public abstract Selection getSelection();

  /** The model of the file that the tasks run on, this model or the one a view shows. */
  public abstract XmlModel getXmlModel();
}
