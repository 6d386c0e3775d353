/*
 * Tests the event shuttles on a portlet's Events sub-tab, and the order kept by several shuttles
 * when items move together. Shuttles.open shows the sub-tab for a portlet row, and Shuttles.move
 * selects rows and presses > or <. Each test then compares the list contents and the written
 * portlet.xml. Shuttles.sample builds variants of the sample by inserting text before the first
 * match of a tag.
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

class EventSelectionPanelTest {
  private static final String PROCESSING =
      "//*[local-name()='portlet'][1]/*[local-name()='supported-processing-event']/*";
  private static final String PUBLISHING =
      "//*[local-name()='portlet'][1]/*[local-name()='supported-publishing-event']/*";

  @Test
  void eventsMoveIntoThePortletQualifiedOrNotAsDefinedAndBack() throws Exception {
    EditorFixture f = new EditorFixture();
    Object processing = open(f, 0, "mEventTab", "mProcessingEventPanel");
    // A qualified event appears in the available list in QName string form, {namespace}local.
    assertEquals("{http://example.com/events}WeatherAlert", items(processing, "mAvailableList"));
    move(processing, ">", 0);
    Object publishing = open(f, 0, "mEventTab", "mPublishingEventPanel");
    move(publishing, ">", 0);

    // Processing gets the event appended after its existing NewsUpdated. Publishing already held
    // x:WeatherAlert, so NewsUpdated is appended there.
    assertEquals("NewsUpdated|x:WeatherAlert", f.xpath(PROCESSING));
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(PUBLISHING));
    // Removing whitespace between tags lets the contains checks ignore indentation.
    String xml = Files.readString(f.portletXml()).replaceAll(">\\s+<", "><");
    // A qualified event is written as a qname element that declares its own prefix, and an
    // unqualified one as a name element.
    assertTrue(xml.contains("<supported-processing-event><qname xmlns:x=\"http://example.com/events\">"
        + "x:WeatherAlert</qname></supported-processing-event>"), xml);
    assertTrue(xml.contains("<supported-publishing-event><name>NewsUpdated</name></supported-publishing-event>"), xml);

    // Moving both back empties only the processing events, and the available list gets them back
    // in their selected order.
    move(processing, "<", 0, 1);
    assertEquals("", f.xpath(PROCESSING));
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(PUBLISHING));
    assertEquals("{http://example.com/events}WeatherAlert|NewsUpdated", items(processing, "mAvailableList"));
  }

  @Test
  void undefinedEventIsMarkedAndRemovingItWithOthersRemovesAllAndTells() throws Exception {
    // Ghost is inserted before the sample's first supported-processing-event, so it is row 0 of
    // the selected list and no event definition matches it.
    EditorFixture f = new EditorFixture(Shuttles.sample(
        "<supported-processing-event><name>Ghost</name></supported-processing-event>",
        "<supported-processing-event>"));
    Object processing = open(f, 0, "mEventTab", "mProcessingEventPanel");
    assertEquals("Ghost|NewsUpdated", items(processing, "mSelectedList"));
    assertEquals("The supported event is not defined for the portlet application.",
        mark(field(processing, "mSelectedList"), 0));
    assertNull(mark(field(processing, "mSelectedList"), 1));

    AtomicReference<String> seen = new AtomicReference<>();
    // The answer thread starts before the move because the notice dialog appears while the < press
    // is handled. join waits until it has clicked OK or its 10-second poll has run out.
    Thread dialog = EditorFixture.answer("OK", seen);
    move(processing, "<", 0, 1);
    dialog.join();
    assertTrue(seen.get().startsWith("Invalid Events Removed"), seen.get());
    assertEquals("", f.xpath(PROCESSING));
    // Ghost is dropped, not offered back: only events the application defines return to the
    // available list.
    assertEquals("{http://example.com/events}WeatherAlert|NewsUpdated", items(processing, "mAvailableList"));
  }

  @Test
  void itemsMovedTogetherKeepTheirOrderInEveryShuttle() throws Exception {
    // One more event definition and two public render parameters are inserted before the first
    // public-render-parameter. With the web.xml role added below, each of the three shuttles then
    // has two available items to move at once.
    Path project = Shuttles.sample("<event-definition><name>OrderPlaced</name></event-definition>"
        + "<public-render-parameter><identifier>sort</identifier></public-render-parameter>"
        + "<public-render-parameter><identifier>page</identifier></public-render-parameter>", "<public-render-parameter>");
    Path webXml = project.resolve("public_html/WEB-INF/web.xml");
    Files.writeString(webXml, Files.readString(webXml).replace("</web-app>",
        "<security-role><role-name>editor</role-name></security-role></web-app>"));
    EditorFixture f = new EditorFixture(project);
    move(open(f, 0, "mEventTab", "mProcessingEventPanel"), ">", 0, 1);
    move(open(f, 0, "mParamTab", "mRenderParamPanel"), ">", 0, 1);
    Object roles = open(f, 0, "mSecurityTab", "mSecRolePanel");
    move(roles, ">", 0, 1);

    // In every shuttle the two moved items are appended after the existing ones, in the order they
    // had in the available list.
    assertEquals("NewsUpdated|x:WeatherAlert|OrderPlaced", f.xpath(PROCESSING));
    assertEquals("city|sort|page", f.xpath("//*[local-name()='portlet'][1]/*[local-name()='supported-public-render-parameter']"));
    assertEquals("manager|viewer|editor", items(roles, "mSelectedList"));
  }
}
