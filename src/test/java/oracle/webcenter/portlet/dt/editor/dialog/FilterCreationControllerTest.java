/*
 * Drives the Create Portlet Filter dialog from start to finish. addFilter fires the Filters tab's
 * Add action while a helper thread waits for the dialog, runs a Fill callback on its
 * FilterCreationPanel, records the title, the OK state and the class name tooltip, then presses a
 * named button. newFilter is the usual Fill step: it ticks phase check boxes and sets class and
 * package. The tests then read the generated source, compile it against the portlet API, and query
 * portlet.xml and the filter list to see what OK or Cancel wrote.
 */
package oracle.webcenter.portlet.dt.editor.dialog;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.find;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.flush;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.leave;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class FilterCreationControllerTest {
  /**
   * Callback run on the helper thread against the dialog's panel; it may throw, and addFilter
   * passes any exception back to the test.
   */
  interface Fill {
    void on(FilterCreationPanel panel) throws Exception;
  }

  /**
   * Opens the dialog with the Filters tab's Add button, fills it on the dialog's own thread, notes
   * whether OK is enabled and the class name field's tooltip, then presses the button.
   */
  static List<String> addFilter(EditorFixture f, Fill fill, String button) throws Exception {
    Object filters = f.tab("mFilterPanel");
    // The Add action is taken from the list panel's private field so it can be invoked directly
    // rather than through a button.
    Action add = field(field(filters, "mListPanel"), "mAddAction");
    List<String> seen = new ArrayList<>();
    // An exception on the helper thread would not fail the test by itself, so it is kept here and
    // rethrown after join.
    AtomicReference<Exception> failure = new AtomicReference<>();
    // The helper thread is needed because the dialog is handled while the Add action's run call is
    // still under way; this thread fills the dialog and closes it.
    Thread t = new Thread(() -> {
      try {
        JEWTDialog dialog = null;
        // Polls every 50 ms for up to 10 s for a showing JEWTDialog; if none appears in time,
        // dialog is still null when the panel is looked up.
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
          for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof JEWTDialog && w.isShowing()) {
              dialog = (JEWTDialog) w;
            }
          }
        }
        FilterCreationPanel panel = find(dialog, FilterCreationPanel.class, null);
        fill.on(panel);
        flush();
        AbstractButton ok = find(dialog, AbstractButton.class, "OK");
        // seen gets three entries in order: the title, "OK enabled" or "OK disabled", and the
        // tooltip passed through String.valueOf, so a missing tooltip reads "null" as the tests
        // expect.
        seen.add(dialog.getTitle());
        seen.add("OK " + (ok.isEnabled() ? "enabled" : "disabled"));
        seen.add(String.valueOf(panel.getClassNameTextField().getToolTipText()));
        // The closing button is found by its text, for example "OK" or "Cancel", and clicked
        // through run like the other UI steps.
        run(find(dialog, AbstractButton.class, button)::doClick);
      } catch (Exception e) {
        failure.set(e);
      }
    });
    t.start();
    run(() -> add.actionPerformed(null));
    // join waits until the helper thread has finished its click, or has failed, before seen or
    // failure is read.
    t.join();
    if (failure.get() != null) {
      throw failure.get();
    }
    return seen;
  }

  /**
   * Each phase check box is clicked, which toggles it from its current state; class name and
   * package are set in one run step, then leave is called on the package field.
   */
  static void newFilter(FilterCreationPanel p, String name, String pkg, AbstractButton... phases) throws Exception {
    run(() -> {
      for (AbstractButton phase : phases) {
        phase.doClick();
      }
      p.getClassNameTextField().setText(name);
      p.getPackageTextField().setText(pkg);
    });
    leave(p.getPackageTextField());
  }

  @Test
  void newFilterWithAllFourPhasesWritesACompilingClassAndAFilterEntry() throws Exception {
    EditorFixture f = new EditorFixture();
    // TimingFilter in package sample.timing is given all four phases, then OK is pressed.
    List<String> seen = addFilter(f, p -> newFilter(p, "TimingFilter", "sample.timing", p.getActionFilterCheckBox(),
        p.getEventFilterCheckBox(), p.getRenderFilterCheckBox(), p.getResourceFilterCheckBox()), "OK");
    assertEquals("[Create Portlet Filter, OK enabled, null]", seen.toString());

    Path java = f.project.resolve("src/sample/timing/TimingFilter.java");
    String source = Files.readString(java);
    assertTrue(source.contains("public class TimingFilter implements ActionFilter, EventFilter, RenderFilter, ResourceFilter"), source);
    // Finds the jar or directory that holds the portlet API through RenderFilter's code source,
    // for use as the compile class path.
    String api = new File(javax.portlet.filter.RenderFilter.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    Path out = Files.createTempDirectory("classes");
    // The system compiler returns 0 on success, and the class file must then exist under the
    // package path in the output directory.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", api, "-d", out.toString(), java.toString()));
    assertTrue(Files.exists(out.resolve("sample/timing/TimingFilter.class")));

    // local-name() matches the filter element whatever namespace portlet.xml uses; the predicate
    // picks the one whose filter-name is TimingFilter.
    String filter = "//*[local-name()='filter'][*[local-name()='filter-name']='TimingFilter']";
    assertEquals("sample.timing.TimingFilter", f.xpath(filter + "/*[local-name()='filter-class']"));
    assertEquals("ACTION_PHASE|EVENT_PHASE|RENDER_PHASE|RESOURCE_PHASE", f.xpath(filter + "/*[local-name()='lifecycle']"));
    JList<?> list = field(field(field(f.controller.getMainPanel(), "mFilterPanel"), "mListPanel"), "mFilterList");
    // Index 1 because the sample project already lists one filter ahead of the new one.
    assertEquals("TimingFilter", list.getModel().getElementAt(1));
  }

  @Test
  void aClassThatExistsIsMarkedAndKeepsOkDisabledAndCancelWritesNothing() throws Exception {
    EditorFixture f = new EditorFixture();
    // Raw bytes of portlet.xml before the dialog, compared afterwards to show that Cancel wrote
    // nothing.
    byte[] before = Files.readAllBytes(f.portletXml());
    List<String> marks = new ArrayList<>();
    // While the name still clashes with the existing sample.filter.LoggingFilter, the tooltip and
    // OK state are recorded; then a fresh name is typed, so the dialog reports OK enabled when
    // Cancel is pressed.
    List<String> seen = addFilter(f, p -> {
      newFilter(p, "LoggingFilter", "sample.filter", p.getRenderFilterCheckBox());
      flush();
      // OK is found from the panel's root pane because the dialog variable is not reachable inside
      // the Fill callback.
      marks.add(p.getClassNameTextField().getToolTipText() + ", OK " + find(p.getRootPane(), AbstractButton.class, "OK").isEnabled());
      type(p.getClassNameTextField(), "OtherFilter");
    }, "Cancel");
    assertEquals("[This class name is already in use, OK false]", marks.toString());
    assertEquals("[Create Portlet Filter, OK enabled, null]", seen.toString());
    assertEquals(new String(before), Files.readString(f.portletXml()));
    assertFalse(Files.exists(f.project.resolve("src/sample/filter/OtherFilter.java")));
  }

  @Test
  void enterInThePackageFieldChecksTheClassAndKeepsTheDialogOpen() throws Exception {
    EditorFixture f = new EditorFixture();
    byte[] before = Files.readAllBytes(f.portletXml());
    // The existing LoggingFilter source is read first so the test can show the dialog left it
    // untouched.
    Path java = f.project.resolve("src/sample/filter/LoggingFilter.java");
    String source = Files.readString(java);
    List<String> seen = addFilter(f, p -> {
      // The package is left empty in newFilter and then set without leaving the field, so the
      // Enter key below is what sets off the class check.
      newFilter(p, "LoggingFilter", "", p.getRenderFilterCheckBox());
      JTextField pkg = p.getPackageTextField();
      run(() -> pkg.setText("sample.filter"));
      run(() -> {
        // A pressed and released pair of Enter events goes straight to the field; the dialog must
        // stay open, show the clash tooltip and disable OK.
        for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
          pkg.dispatchEvent(new KeyEvent(pkg, id, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
      });
    }, "Cancel");
    assertEquals("[Create Portlet Filter, OK disabled, This class name is already in use]", seen.toString());
    assertEquals(new String(before), Files.readString(f.portletXml()));
    assertEquals(source, Files.readString(java));
  }

  @Test
  void anExistingClassIsRegisteredWithoutWritingJava() throws Exception {
    // A fresh copy of the sample project gets an abstract RenderFilter subclass, giving an
    // existing class for the dialog to register.
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Path java = project.resolve("src/sample/filter/AuditFilter.java");
    Files.writeString(java, "package sample.filter;\npublic abstract class AuditFilter implements javax.portlet.filter.RenderFilter {}\n");
    EditorFixture f = new EditorFixture(project);
    // Switches the dialog to its existing-class choice and names the class by its fully qualified
    // name.
    List<String> seen = addFilter(f, p -> run(() -> {
      p.getExistingFilterButton().doClick();
      p.getExistingClassTextField().setText("sample.filter.AuditFilter");
    }), "OK");
    assertEquals("OK enabled", seen.get(1));
    String filter = "//*[local-name()='filter'][*[local-name()='filter-name']='AuditFilter']";
    assertEquals("sample.filter.AuditFilter", f.xpath(filter + "/*[local-name()='filter-class']"));
    // An existing class gets no lifecycle element, and its source file keeps its content.
    assertEquals("", f.xpath(filter + "/*[local-name()='lifecycle']"));
    assertTrue(Files.readString(java).contains("abstract class AuditFilter implements javax.portlet.filter.RenderFilter {}"));
  }
}
