package sample.filter;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.filter.FilterChain;
import javax.portlet.filter.FilterConfig;
import javax.portlet.filter.RenderFilter;

/** Logs every render request, then passes it on. */
public class LoggingFilter implements RenderFilter {
  private String prefix = "";

  public void init(FilterConfig config) throws PortletException {
    String value = config.getInitParameter("prefix");
    if (value != null) {
      prefix = value;
    }
  }

  public void destroy() {
  }

  public void doFilter(RenderRequest request, RenderResponse response, FilterChain chain)
      throws IOException, PortletException {
    System.out.println(prefix + " render " + request.getWindowID());
    chain.doFilter(request, response);
  }
}
