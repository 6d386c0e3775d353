/*
 * Checks the application panel's text fields against portlet.xml. Typed values are written at once
 * and are read back by a fresh fixture on the same project. A blank or empty entry removes the
 * element, which f.xpath then reports as an empty string. The resource bundle field also carries a
 * tooltip while its class cannot be found.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JTextField;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class ApplicationPanelTest {
  @Test
  void defaultNamespaceIsWrittenRemovedAndShownOnReopen() throws Exception {
    EditorFixture f = new EditorFixture();
    ApplicationPanel app = field(f.controller.getMainPanel(), "mApplicationPanel");
    JTextField version = field(app, "mVersionTextField");
    JTextField namespace = field(app, "mNamespaceTextField");
    assertEquals("2.0", version.getText());
    assertEquals("http://example.com/events", namespace.getText());

    type(namespace, "http://example.com/other");
    assertEquals("http://example.com/other", f.xpath("//*[local-name()='default-namespace']"));

    // Reopening on the same project shows that the new namespace reached the file, not only the
    // open editor.
    EditorFixture reopened = new EditorFixture(f.project);
    ApplicationPanel app2 = field(reopened.controller.getMainPanel(), "mApplicationPanel");
    JTextField namespace2 = field(app2, "mNamespaceTextField");
    assertEquals("http://example.com/other", namespace2.getText());

    // A single space counts as blank and removes default-namespace instead of writing a space.
    type(namespace2, " ");
    assertEquals("", f.xpath("//*[local-name()='default-namespace']"));
  }

  @Test
  void resourceBundleIsWrittenMarkedAndRemoved() throws Exception {
    EditorFixture f = new EditorFixture();
    JTextField bundle = field(field(f.controller.getMainPanel(), "mApplicationPanel"), "mResourceBundleTextField");
    String xpath = "/*/*[local-name()='resource-bundle']";

    // sample.resource.Missing is not a class in the project, so the field is marked;
    // ApplicationBundle exists and clears the mark.
    type(bundle, "sample.resource.Missing");
    assertEquals("sample.resource.Missing", f.xpath(xpath));
    assertNotNull(bundle.getToolTipText());

    type(bundle, "sample.resource.ApplicationBundle");
    assertNull(bundle.getToolTipText());

    type(bundle, "");
    assertEquals("", f.xpath(xpath));
  }
}
