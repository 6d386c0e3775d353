/*
 * Exercises the class browser dialogs that browse buttons open. browse clicks a button while a
 * helper thread polls for a showing window that holds a component named browser.list. Inside
 * invokeAndWait, the thread records the dialog title, the item count and every listed name, picks
 * one and presses a named button. The result comes back as one comma-separated string. named finds
 * components by component name, depth first. The tests check the names offered, what OK writes,
 * that Cancel leaves portlet.xml as it was, and the tooltip given to unknown class names.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class ClassBrowsingTest {
  /**
   * Depth-first search on Component.getName that returns the first match in child order, or null;
   * a component that is not a Container has no children to search.
   */
  private static Component named(Component root, String name) {
    if (name.equals(root.getName())) {
      return root;
    }
    for (Component c : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
      Component found = named(c, name);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Presses the browse button; in the browser that opens notes the title and the names offered, picks one (or none) and presses the button. */
  private static String browse(AbstractButton browseButton, String pick, String button) throws Exception {
    List<String> seen = new ArrayList<>();
    Thread t = new Thread(() -> {
      try {
        // The loop stops once anything is recorded or after ten seconds; if no browser appears,
        // the result is an empty string and the comparison fails.
        for (long end = System.currentTimeMillis() + 10000; seen.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
          for (Window w : Window.getWindows()) {
            // Only showing windows are searched, so a browser closed earlier is not read again.
            JList<?> list = w.isShowing() ? (JList<?>) named(w, "browser.list") : null;
            if (list != null) {
              // Reading, picking and clicking happen in one block on the event thread, so the list
              // cannot change between them.
              SwingUtilities.invokeAndWait(() -> {
                seen.add(((JDialog) w).getTitle() + ": " + list.getModel().getSize());
                for (int i = 0; i < list.getModel().getSize(); i++) {
                  seen.add(String.valueOf(list.getModel().getElementAt(i)));
                }
                if (pick != null) {
                  list.setSelectedValue(pick, true);
                }
                ((AbstractButton) named(w, button)).doClick();
              });
            }
          }
        }
      } catch (Exception e) {
        // An error is stored as text in the result so it shows up in the failed assertion.
        seen.add(e.toString());
      }
    });
    t.start();
    run(browseButton::doClick);
    t.join();
    return String.join(", ", seen);
  }

  @Test
  void browseButtonsOfferTheProjectsClassesOrItsFiltersAndOkWritesTheChoice() throws Exception {
    EditorFixture f = new EditorFixture();
    ApplicationPanel app = field(f.controller.getMainPanel(), "mApplicationPanel");
    // The resource bundle browser lists all six project classes in name order; the filter browser
    // below lists only LoggingFilter.
    assertEquals("Browse for Resource Bundle: 6, sample.filter.LoggingFilter, sample.portlet.NewsPortlet, "
        + "sample.portlet.WeatherPortlet, sample.portlet.WeatherPreferencesValidator, "
        + "sample.resource.ApplicationBundle, sample.resource.WeatherPortletBundle",
        browse(field(app, "mBrowseButton"), "sample.resource.WeatherPortletBundle", "browser.ok"));
    assertEquals("sample.resource.WeatherPortletBundle", f.xpath("/*/*[local-name()='resource-bundle']"));

    FilterPanel filters = f.tab("mFilterPanel");
    JList<?> list = field(field(filters, "mListPanel"), "mFilterList");
    // Selects the first filter, so the filter body panel's browse button applies to it.
    run(() -> list.setSelectedIndex(0));
    byte[] before = Files.readAllBytes(f.portletXml());
    FilterBodyPanel body = field(filters, "mBodyPanel");
    assertEquals("Browse for Portlet Filter: 1, sample.filter.LoggingFilter",
        browse(field(body, "mBrowseButton"), null, "browser.cancel"));
    assertEquals(new String(before), Files.readString(f.portletXml()));
  }

  @Test
  void aClassNameFoundNeitherInTheProjectNorOnTheClassPathIsMarked() throws Exception {
    EditorFixture f = new EditorFixture();
    ApplicationPanel app = field(f.controller.getMainPanel(), "mApplicationPanel");
    JTextField bundle = field(app, "mResourceBundleTextField");
    List<String> tips = new ArrayList<>();
    // One missing name, one project class and one class from the JDK class path; only the missing
    // name gets the "Invalid class name." tooltip.
    for (String name : new String[] { "sample.resource.NoSuchBundle", "sample.resource.ApplicationBundle", "java.util.ListResourceBundle" }) {
      type(bundle, name);
      tips.add(bundle.getToolTipText());
    }
    assertEquals("[Invalid class name., null, null]", tips.toString());
  }
}
