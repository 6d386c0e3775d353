/*
 * Stand-in for the host IDE: an IDE editor that shows the XML GUI made for its usage. open(...)
 * does what the host does: the view factory makes the view, the GUI factory the GUI, and the GUI
 * learns its owning view.
 */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.view.View;

public class StandardAsynchronousXmlVisualEditor extends Editor {
  private final XmlUsage mUsage;
  private XmlGui mGui;

  public StandardAsynchronousXmlVisualEditor(XmlUsage usage) {
    mUsage = usage;
  }

  /** Opens the editor on the XML file of the view's context node and makes it the current one. */
  public XmlGui open(View view, XmlViewFactory viewFactory, JDevXmlGuiFactory guiFactory) {
    XmlModel model = new JDevXmlContext(view.getContext()).getModel();
    mGui = guiFactory.createGui(model.createView(viewFactory, mUsage), mUsage);
    ((JDevViewHostedGui) mGui).setOwningJDevView(view);
    EditorManager.getEditorManager().setCurrentEditor(this);
    return mGui;
  }

  public XmlGui getXmlGui() {
    return mGui;
  }

  /** The host has no editor attributes of its own. */
  public Object getEditorAttribute(String key) {
    return null;
  }
}
