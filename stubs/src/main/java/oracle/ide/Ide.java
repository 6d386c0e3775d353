/*
 * Stand-in for the host IDE: the IDE itself. main(args) opens the project folder args[0] and shows
 * its public_html/WEB-INF/portlet.xml in the portlet editor, in the one main window.
 */
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditor;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorGuiFactory;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorViewFactory;

public class Ide {
  private static JFrame sMainWindow;
  private static XmlGui sGui;

  public static Frame getMainWindow() {
    return sMainWindow;
  }

  public static void main(String[] args) throws Exception {
    File folder = new File(args[0]).getCanonicalFile();
    SwingUtilities.invokeAndWait(() -> {
      try {
        open(folder);
      } catch (Exception e) {
        throw new IllegalStateException("cannot open " + folder, e);
      }
    });
  }

  /** Opens the project's portlet.xml in a new main window, in place of an earlier one. */
  private static void open(File folder) throws Exception {
    Project project = new Project(folder.toURI().toURL());
    URL portletXml = new URL(project.getURL(), "public_html/WEB-INF/portlet.xml");
    Context context = new Context(new Workspace(project), null, project, NodeFactory.find(portletXml));
    if (context.getNode() == null) {
      throw new IllegalArgumentException("no " + portletXml);
    }
    PortletEditor editor = new PortletEditor();
    XmlGui gui = editor.open(new View(context), new PortletEditorViewFactory(), new PortletEditorGuiFactory());

    if (sMainWindow != null) {
      sGui.handleHidden();
      sGui.dispose();
      sMainWindow.dispose();
    }
    sGui = gui;
    sMainWindow = new JFrame(folder.getName() + " - portlet.xml");
    JComponent component = (JComponent) ((ComponentXmlGui) gui).getComponent();
    component.setBackground((Color) editor.getEditorAttribute("background_color"));
    sMainWindow.add(editor.getFixedTopMargin(), BorderLayout.NORTH);
    sMainWindow.add(component, BorderLayout.CENTER);
    sMainWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    sMainWindow.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    sMainWindow.setSize(1100, 800);
    sMainWindow.setVisible(true);
    gui.handleShown();
  }
}
