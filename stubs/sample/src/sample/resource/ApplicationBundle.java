package sample.resource;

import java.util.ListResourceBundle;

/** Application-wide resource bundle. */
public class ApplicationBundle extends ListResourceBundle {
  @Override
  protected Object[][] getContents() {
    return new Object[][] {
      {"javax.portlet.app.custom-portlet-mode.print.decoration-name", "Print"},
      {"javax.portlet.title", "Sample Portlets"}
    };
  }
}
