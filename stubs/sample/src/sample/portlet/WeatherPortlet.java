package sample.portlet;

import java.io.IOException;

import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/** Shows the weather for a city. */
public class WeatherPortlet extends GenericPortlet {
  @Override
  protected void doView(RenderRequest request, RenderResponse response)
      throws PortletException, IOException {
    response.setContentType("text/html");
    response.getWriter().println("<p>Weather: sunny</p>");
  }
}
