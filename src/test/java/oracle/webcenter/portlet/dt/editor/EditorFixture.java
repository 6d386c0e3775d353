package oracle.webcenter.portlet.dt.editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditor;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Starts the program the way the README does, on a fresh copy of stubs/sample, and drives it.
 */
public class EditorFixture {
  public final Path project;
  public final PortletEditor editor;
  public final PortletEditorController controller;

  public EditorFixture() throws Exception {
    this(copy(Path.of("stubs/sample")));
  }

  public EditorFixture(Path project) throws Exception {
    this.project = project;
    Ide.main(new String[] { project.toString() });
    editor = (PortletEditor) EditorManager.getEditorManager().getCurrentEditor();
    controller = ((PortletEditorXmlGui) editor.getXmlGui()).getController();
    flush();
  }

  public static Path copy(Path from) throws Exception {
    Path to = Files.createTempDirectory("project");
    try (Stream<Path> files = Files.walk(from)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        Files.copy(p, to.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return to;
  }

  public Path portletXml() {
    return project.resolve("public_html/WEB-INF/portlet.xml");
  }

  /** The text of the nodes the XPath finds in the written portlet.xml, elements by local name. */
  public String xpath(String expr) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    Document doc = f.newDocumentBuilder().parse(portletXml().toFile());
    NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(expr, doc, XPathConstants.NODESET);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < nodes.getLength(); i++) {
      sb.append(i == 0 ? "" : "|").append(nodes.item(i).getTextContent().trim());
    }
    return sb.toString();
  }

  /** Runs on the event thread and waits for what it queued there. */
  public static <T> T edt(Callable<T> work) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(work.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null) {
      throw failure.get();
    }
    flush();
    return result.get();
  }

  public static void run(Runnable work) throws Exception {
    edt(() -> {
      work.run();
      return null;
    });
  }

  public static void flush() throws Exception {
    for (int i = 0; i < 3; i++) {
      SwingUtilities.invokeAndWait(() -> { });
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> T field(Object owner, String name) throws Exception {
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** Types into the table cell as a user does: the editor starts, gets the text and stops. */
  public static void edit(JTable table, int row, int column, String text) throws Exception {
    run(() -> {
      table.editCellAt(row, column);
      ((JTextField) table.getEditorComponent()).setText(text);
      table.getCellEditor().stopCellEditing();
    });
  }

  /** Tells the component's focus listeners that it lost the focus, as leaving a field does. */
  public static void leave(Component c) throws Exception {
    run(() -> {
      for (FocusListener l : c.getFocusListeners()) {
        l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
      }
    });
  }

  /** Types the text into the field and leaves it, as a user does. */
  public static void type(Component field, String text) throws Exception {
    run(() -> ((JTextComponent) field).setText(text));
    leave(field);
  }

  /** Shows the main tab whose panel the editor's main panel holds in the field; returns that panel. */
  public <T> T tab(String panelField) throws Exception {
    Object main = controller.getMainPanel();
    T panel = field(main, panelField);
    JTabbedPane tabs = field(main, "mTabbedPane");
    run(() -> tabs.setSelectedComponent((Component) panel));
    return panel;
  }

  /** The tooltip of the cell as the table's renderer draws it: its validation mark, null when valid. */
  public static String mark(JTable table, int row, int column) throws Exception {
    return edt(() -> ((JComponent) table.prepareRenderer(table.getCellRenderer(row, column), row, column))
        .getToolTipText());
  }

  /** The tooltip the list's renderer gives the row: its validation mark, null when valid. */
  @SuppressWarnings("unchecked")
  public static String mark(JList<?> list, int row) throws Exception {
    JList<Object> l = (JList<Object>) list;
    return edt(() -> ((JComponent) l.getCellRenderer().getListCellRendererComponent(
        l, l.getModel().getElementAt(row), row, false, false)).getToolTipText());
  }

  /** Clicks the button with the text in the next dialog that shows; returns its title. */
  public static Thread answer(String button, AtomicReference<String> seen) {
    Thread t = new Thread(() -> {
      long end = System.currentTimeMillis() + 10000;
      while (System.currentTimeMillis() < end) {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            AbstractButton b = find(w, AbstractButton.class, button);
            if (b != null) {
              if (seen != null) {
                seen.set(((JDialog) w).getTitle() + ": " + texts(w));
              }
              SwingUtilities.invokeLater(b::doClick);
              return;
            }
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    t.start();
    return t;
  }

  /** The first component of the type under root whose text is the given one (any text if null). */
  public static <T extends Component> T find(Component root, Class<T> type, String text) {
    if (type.isInstance(root) && (text == null || text.equals(textOf(root)))) {
      return type.cast(root);
    }
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        T found = find(c, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String textOf(Component c) {
    if (c instanceof AbstractButton) {
      return ((AbstractButton) c).getText();
    }
    if (c instanceof javax.swing.JLabel) {
      return ((javax.swing.JLabel) c).getText();
    }
    return null;
  }

  private static String texts(Component root) {
    StringBuilder sb = new StringBuilder();
    if (root instanceof javax.swing.JLabel || root instanceof javax.swing.text.JTextComponent) {
      String t = root instanceof javax.swing.JLabel ? ((javax.swing.JLabel) root).getText()
          : ((javax.swing.text.JTextComponent) root).getText();
      sb.append(t).append(' ');
    }
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        sb.append(texts(c));
      }
    }
    return sb.toString();
  }
}
