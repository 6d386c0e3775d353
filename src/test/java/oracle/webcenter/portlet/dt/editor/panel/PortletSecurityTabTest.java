/*
 * Drives the security sub-tab through the fixture and checks the portlet.xml written back. The
 * transport guarantee combo groups portlets into security constraints by guarantee. A portlet
 * joins a constraint that already has its guarantee, and a constraint left with no portlet goes
 * away. The role panel writes the selected role reference's name, link and description, inserting
 * missing elements in schema order.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.run;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class PortletSecurityTabTest {
  /**
   * Each constraint reads as its portlet names followed by its guarantee; the sample starts with
   * one constraint, WeatherPortlet with CONFIDENTIAL.
   */
  private static final String CONSTRAINTS =
      "//*[local-name()='security-constraint']//*[local-name()='portlet-name' or local-name()='transport-guarantee']";

  @Test
  void transportGuaranteeIsWrittenIntoASecurityConstraintAndJoinsAnExistingOne() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletSecurityTab tab = PortletTabs.open(f, 1, "mSecurityTab");
    JComboBox<?> combo = field(tab, "mTransportComboBox");

    // NewsPortlet picks CONFIDENTIAL and joins WeatherPortlet's existing constraint rather than
    // getting a new one.
    run(() -> combo.setSelectedIndex(2));
    assertEquals("WeatherPortlet|NewsPortlet|CONFIDENTIAL", f.xpath(CONSTRAINTS));
    // Moving NewsPortlet to INTEGRAL leaves WeatherPortlet alone in CONFIDENTIAL and adds a second
    // constraint after it.
    run(() -> combo.setSelectedIndex(1));
    assertEquals("WeatherPortlet|CONFIDENTIAL|NewsPortlet|INTEGRAL", f.xpath(CONSTRAINTS));
    PortletTabs.open(f, 0, "mSecurityTab");
    // The same combo box is reused for portlet 0, so the tab serves whichever portlet is selected.
    // WeatherPortlet joins NewsPortlet's INTEGRAL constraint, and the emptied CONFIDENTIAL one
    // disappears.
    run(() -> combo.setSelectedIndex(1));
    assertEquals("NewsPortlet|WeatherPortlet|INTEGRAL", f.xpath(CONSTRAINTS));
  }

  @Test
  void pickingTheSameGuaranteeAgainThenAnotherMovesThePortlet() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletSecurityTab tab = PortletTabs.open(f, 0, "mSecurityTab");
    JComboBox<?> combo = field(tab, "mTransportComboBox");

    // WeatherPortlet is already CONFIDENTIAL, so picking it again should change nothing; moving it
    // to INTEGRAL then leaves one constraint.
    run(() -> combo.setSelectedIndex(2));
    run(() -> combo.setSelectedIndex(1));
    assertEquals("WeatherPortlet|INTEGRAL", f.xpath(CONSTRAINTS));
    // The new constraint sits directly before the resource-bundle element.
    assertEquals("sample.resource.ApplicationBundle",
        f.xpath("//*[local-name()='security-constraint']/following-sibling::*[1][local-name()='resource-bundle']"));
    // Selecting another portlet and coming back makes the combo reload from the XML, which must
    // still give INTEGRAL.
    PortletTabs.open(f, 1, null);
    PortletTabs.open(f, 0, null);
    assertEquals(1, combo.getSelectedIndex());
  }

  @Test
  void selectedRoleReferenceDetailsAreWritten() throws Exception {
    EditorFixture f = new EditorFixture();
    PortletSecurityTab tab = PortletTabs.open(f, 0, "mSecurityTab");
    JList<?> roles = field(field(tab, "mSecRolePanel"), "mSelectedList");
    // Selecting row 0 loads that role reference into the detail fields that are typed into below.
    run(() -> roles.setSelectedIndex(0));
    String[] fields = { "mSelectedNameTextField", "mSelectedRoleLinkTextField", "mSelectedDescriptionTextArea" };
    String[] texts = { "admin", "administrator", "Runs the weather service." };
    AtomicInteger told = new AtomicInteger();
    roles.getModel().addListDataListener(new ListDataListener() {
      public void intervalAdded(ListDataEvent e) { }
      public void intervalRemoved(ListDataEvent e) { }
      public void contentsChanged(ListDataEvent e) {
        told.incrementAndGet();
      }
    });
    for (int i = 0; i < 3; i++) {
      type(field(tab, fields[i]), texts[i]);
    }
    // The order is description, role-name, role-link, whatever order the fields were typed in.
    assertEquals("Runs the weather service.|admin|administrator",
        f.xpath("//*[local-name()='portlet'][1]/*[local-name()='security-role-ref']/*"));
    assertEquals(3, told.get(), "the list is told of each edit, to show the new name and mark");
    // The typed name admin has no matching security role in web.xml.
    assertEquals("The specified security role is not defined in the web.xml file.", mark(roles, 0));
  }

  @Test
  void missingRoleLinkAndDescriptionAreInsertedInSchemaOrder() throws Exception {
    Path project = EditorFixture.copy(Path.of("stubs/sample"));
    Path xml = project.resolve("public_html/WEB-INF/portlet.xml");
    // With the second portlet's description and role-link removed, typing into those fields must
    // create the elements rather than update them.
    Files.writeString(xml, Files.readString(xml).replace("<description>May read the news.</description>", "")
        .replace("<role-link>viewer</role-link>", ""));
    EditorFixture f = new EditorFixture(project);
    PortletSecurityTab tab = PortletTabs.open(f, 1, "mSecurityTab");
    JList<?> roles = field(field(tab, "mSecRolePanel"), "mSelectedList");
    run(() -> roles.setSelectedIndex(0));
    String[][] typed = { { "mSelectedRoleLinkTextField", "readers" }, { "mSelectedDescriptionTextArea", "Reads the news." } };
    for (String[] field : typed) {
      type(field(tab, field[0]), field[1]);
    }
    // The new description lands before the remaining role-name and the new role-link after it.
    assertEquals("Reads the news.|viewer|readers",
        f.xpath("//*[local-name()='portlet'][2]/*[local-name()='security-role-ref']/*"));
  }
}
