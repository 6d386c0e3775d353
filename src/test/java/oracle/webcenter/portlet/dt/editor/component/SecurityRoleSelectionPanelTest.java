/*
 * Tests the security role shuttle, whose roles come from web.xml and are written into portlet.xml
 * as security-role-ref elements. It covers moving a role in and out, and marking and removing a
 * reference to an undefined role. It also checks a copy of the project without web.xml, where no
 * role is offered and every reference is marked.
 */
package oracle.webcenter.portlet.dt.editor.component;

import static oracle.webcenter.portlet.dt.editor.EditorFixture.field;
import static oracle.webcenter.portlet.dt.editor.EditorFixture.mark;
import static oracle.webcenter.portlet.dt.editor.component.Shuttles.items;
import static oracle.webcenter.portlet.dt.editor.component.Shuttles.move;
import static oracle.webcenter.portlet.dt.editor.component.Shuttles.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class SecurityRoleSelectionPanelTest {
  private static final String REFS = "//*[local-name()='portlet'][1]/*[local-name()='security-role-ref']";

  @Test
  void webXmlRoleMovesInAsReferenceAndBackOut() throws Exception {
    EditorFixture f = new EditorFixture();
    Object roles = open(f, 0, "mSecurityTab", "mSecRolePanel");
    assertEquals("viewer", items(roles, "mAvailableList"));
    assertEquals("manager", items(roles, "mSelectedList"));

    move(roles, ">", 0);
    // A moved role gets both role-name and role-link set to the role's name, and the description
    // the test expects from the role's web.xml entry.
    assertEquals("manager|viewer", f.xpath(REFS + "/*[local-name()='role-name']"));
    assertEquals("manager|viewer", f.xpath(REFS + "/*[local-name()='role-link']"));
    assertEquals("Views the portlets.", f.xpath(REFS + "[2]/*[local-name()='description']"));

    // Row 0 of the selected list is manager, the sample's own reference; it moves back to the
    // available list.
    move(roles, "<", 0);
    assertEquals("viewer", f.xpath(REFS + "/*[local-name()='role-name']"));
    assertEquals("manager", items(roles, "mAvailableList"));
  }

  @Test
  void undefinedRoleIsMarkedAndRemovedWithNoticeAndNoWebXmlOffersNothing() throws Exception {
    // The admin reference is inserted before the first existing one, so it is row 0 and web.xml
    // defines no such role.
    Path project = Shuttles.sample("<security-role-ref><role-name>admin</role-name></security-role-ref>",
        "<security-role-ref>");
    EditorFixture f = new EditorFixture(project);
    Object roles = open(f, 0, "mSecurityTab", "mSecRolePanel");
    assertEquals("admin|manager", items(roles, "mSelectedList"));
    assertEquals("The specified security role is not defined in the web.xml file.",
        mark(field(roles, "mSelectedList"), 0));
    assertNull(mark(field(roles, "mSelectedList"), 1));

    AtomicReference<String> seen = new AtomicReference<>();
    Thread dialog = EditorFixture.answer("OK", seen);
    move(roles, "<", 0, 1);
    dialog.join();
    assertTrue(seen.get().startsWith("Invalid Security Roles Removed"), seen.get());
    assertEquals("", f.xpath(REFS));
    // admin is not offered back, so only the two web.xml roles are available.
    assertEquals("manager|viewer", items(roles, "mAvailableList"));

    // The copy taken after the deletion includes the portlet.xml the first editor wrote, but no
    // web.xml.
    Files.delete(project.resolve("public_html/WEB-INF/web.xml"));
    EditorFixture alone = new EditorFixture(EditorFixture.copy(project));
    // Row 1 opens the second portlet, which the test expects to reference viewer.
    Object noRoles = open(alone, 1, "mSecurityTab", "mSecRolePanel");
    // Without web.xml no role is available, and the remaining reference is marked as undefined.
    assertEquals("", items(noRoles, "mAvailableList"));
    assertEquals("viewer", items(noRoles, "mSelectedList"));
    assertEquals("The specified security role is not defined in the web.xml file.",
        mark(field(noRoles, "mSelectedList"), 0));
  }
}
