/*
 * Stand-in for the host IDE: its portlet creation wizard, reduced to one dialog that asks for the
 * portlet's name and class. OK inserts the new <portlet> after the existing portlets of the
 * context project's portlet.xml, through a transaction on its open model.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.awt.GridLayout;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortletWizard extends Wizard {
  private static final String TITLE = "Create Portlet";

  /** True when a portlet was created, false when the user cancelled. */
  public boolean invoke(Context context) {
    JTextField name = new JTextField(25);
    JTextField portletClass = new JTextField(25);
    name.setName("portletWizard.name");
    portletClass.setName("portletWizard.class");
    JPanel panel = new JPanel(new GridLayout(0, 1));
    panel.add(new JLabel("Portlet name:"));
    panel.add(name);
    panel.add(new JLabel("Portlet class:"));
    panel.add(portletClass);
    while (true) {
      if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, TITLE, JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
        return false;
      }
      if (!name.getText().trim().isEmpty()) {
        break;
      }
      JOptionPane.showMessageDialog(Ide.getMainWindow(), "Enter a portlet name.", TITLE, JOptionPane.ERROR_MESSAGE);
    }
    try {
      URL webRoot = J2eeSettings.getInstance(context.getProject()).getHtmlRootDirectory();
      new FixedNameTransactionTask("createPortlet") {
        protected void performTask(AbstractModel model) {
          insertPortlet(model.getDocument(), name.getText().trim(), portletClass.getText().trim());
        }
      }.run(XmlModel.getModel(new URL(webRoot, "WEB-INF/portlet.xml")));
      return true;
    } catch (Exception e) {
      JOptionPane.showMessageDialog(Ide.getMainWindow(), e.toString(), TITLE, JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  private static void insertPortlet(Document doc, String name, String portletClass) {
    Element root = doc.getDocumentElement();
    Element portlet = create(root, "portlet", null);
    portlet.appendChild(create(root, "portlet-name", name));
    portlet.appendChild(create(root, "portlet-class", portletClass));
    portlet.appendChild(create(root, "supports", null)).appendChild(create(root, "mime-type", "text/html"));
    portlet.appendChild(create(root, "portlet-info", null)).appendChild(create(root, "title", name));
    // Portlets come first in a portlet-app: the new one goes after the last of them.
    Node before = root.getFirstChild();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if ("portlet".equals(n.getLocalName())) {
        before = n.getNextSibling();
      }
    }
    root.insertBefore(portlet, before);
  }

  /** A new element in the root's namespace and with its prefix, holding the text if not null. */
  private static Element create(Element root, String localName, String text) {
    String prefix = root.getPrefix();
    Element e = root.getOwnerDocument().createElementNS(root.getNamespaceURI(),
                                                        prefix == null ? localName : prefix + ":" + localName);
    if (text != null) {
      e.setTextContent(text);
    }
    return e;
  }
}
