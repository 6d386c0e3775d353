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
    assertEquals("{http://example.com/events}WeatherAlert", items(processing, "mAvailableList"));
    move(processing, ">", 0);
    Object publishing = open(f, 0, "mEventTab", "mPublishingEventPanel");
    move(publishing, ">", 0);

    assertEquals("NewsUpdated|x:WeatherAlert", f.xpath(PROCESSING));
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(PUBLISHING));
    String xml = Files.readString(f.portletXml()).replaceAll(">\\s+<", "><");
    assertTrue(xml.contains("<supported-processing-event><qname xmlns:x=\"http://example.com/events\">"
        + "x:WeatherAlert</qname></supported-processing-event>"), xml);
    assertTrue(xml.contains("<supported-publishing-event><name>NewsUpdated</name></supported-publishing-event>"), xml);

    move(processing, "<", 0, 1);
    assertEquals("", f.xpath(PROCESSING));
    assertEquals("x:WeatherAlert|NewsUpdated", f.xpath(PUBLISHING));
    assertEquals("{http://example.com/events}WeatherAlert|NewsUpdated", items(processing, "mAvailableList"));
  }

  @Test
  void undefinedEventIsMarkedAndRemovingItWithOthersRemovesAllAndTells() throws Exception {
    EditorFixture f = new EditorFixture(Shuttles.sample(
        "<supported-processing-event><name>Ghost</name></supported-processing-event>",
        "<supported-processing-event>"));
    Object processing = open(f, 0, "mEventTab", "mProcessingEventPanel");
    assertEquals("Ghost|NewsUpdated", items(processing, "mSelectedList"));
    assertEquals("The supported event is not defined for the portlet application.",
        mark(field(processing, "mSelectedList"), 0));
    assertNull(mark(field(processing, "mSelectedList"), 1));

    AtomicReference<String> seen = new AtomicReference<>();
    Thread dialog = EditorFixture.answer("OK", seen);
    move(processing, "<", 0, 1);
    dialog.join();
    assertTrue(seen.get().startsWith("Invalid Events Removed"), seen.get());
    assertEquals("", f.xpath(PROCESSING));
    assertEquals("{http://example.com/events}WeatherAlert|NewsUpdated", items(processing, "mAvailableList"));
  }
}
