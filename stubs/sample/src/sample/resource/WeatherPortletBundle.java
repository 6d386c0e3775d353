package sample.resource;

import java.util.ListResourceBundle;

/** Resource bundle of the weather portlet. */
public class WeatherPortletBundle extends ListResourceBundle {
  @Override
  protected Object[][] getContents() {
    return new Object[][] {
      {"javax.portlet.title", "Weather"},
      {"javax.portlet.short-title", "Weather"},
      {"javax.portlet.keywords", "weather, forecast"}
    };
  }
}
