/*
 * Tests the public render parameter shuttle of the first portlet: moving the sample's one
 * parameter, city, out and back in. It also checks that a parameter the application does not
 * define is marked, and that removing it together with a valid one drops it and shows a notice.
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

import java.util.concurrent.atomic.AtomicReference;

import oracle.webcenter.portlet.dt.editor.EditorFixture;

import org.junit.jupiter.api.Test;

class RenderParamSelectionPanelTest {
  /**
   * This selects the elements themselves; their text is the parameter identifier.
   */
  private static final String SUPPORTED =
      "//*[local-name()='portlet'][1]/*[local-name()='supported-public-render-parameter']";

  @Test
  void publicRenderParameterMovesOutOfThePortletAndBack() throws Exception {
    EditorFixture f = new EditorFixture();
    Object params = open(f, 0, "mParamTab", "mRenderParamPanel");
    // The sample's only parameter is already supported, so the available list starts empty.
    assertEquals("", items(params, "mAvailableList"));
    assertEquals("city", items(params, "mSelectedList"));

    move(params, "<", 0);
    assertEquals("", f.xpath(SUPPORTED));
    assertEquals("city", items(params, "mAvailableList"));

    move(params, ">", 0);
    assertEquals("city", f.xpath(SUPPORTED));
    assertEquals("city", items(params, "mSelectedList"));
  }

  @Test
  void undefinedParameterIsMarkedAndRemovingItWithOthersRemovesAllAndTells() throws Exception {
    EditorFixture f = new EditorFixture(Shuttles.sample(
        "<supported-public-render-parameter>ghost</supported-public-render-parameter>",
        "<supported-public-render-parameter>"));
    Object params = open(f, 0, "mParamTab", "mRenderParamPanel");
    assertEquals("ghost|city", items(params, "mSelectedList"));
    assertEquals("The supported public render parameter is not defined for the portlet application.",
        mark(field(params, "mSelectedList"), 0));
    assertNull(mark(field(params, "mSelectedList"), 1));

    AtomicReference<String> seen = new AtomicReference<>();
    // The dialog is answered from a background thread started before the move; join waits for the
    // click.
    Thread dialog = EditorFixture.answer("OK", seen);
    move(params, "<", 0, 1);
    dialog.join();
    assertTrue(seen.get().startsWith("Invalid Public Render Parameters Removed"), seen.get());
    assertEquals("", f.xpath(SUPPORTED));
    // Only city returns to the available list, because ghost is undefined and is dropped.
    assertEquals("city", items(params, "mAvailableList"));
  }
}
