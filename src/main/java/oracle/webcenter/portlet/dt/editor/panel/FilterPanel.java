/*
 * Hosts the filter page of the portlet editor: a page-level header with a title and instructions
 * sits above a list panel on the left and a body panel on the right. The child panels are built
 * lazily the first time the panel is shown. Both setVisible(true) and handleShown lead into a
 * one-time layout step. After that, each show resets the help topic and passes the show on to both
 * children. dispose tears down the children and releases the controller.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class FilterPanel
  extends TransparentPanel
{
  /**
   * The controller is required; it is handed to both child panels when they are created on first
   * show.
   */
  public FilterPanel(PortletEditorController ctrl)
  {
    super();
    assert ctrl != null;
    this.mController = ctrl;
  }
  
  public void setVisible(boolean aFlag)
  {
    final String method = "setVisible";
    if (sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
    }
    // Showing runs handleShown before the superclass makes the panel visible, so the children
    // exist by the time it first paints.
    if (aFlag)
    {
      handleShown();
    }
    super.setVisible(aFlag);
  }

  public void handleShown()
  {
    final String method = "handleShown";
    
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in FilterPanel.handleShown");
    
    this.layoutComponents();
    mController.setHelpTopic("f1_jsroefilters");
    // The children are null until the first layout and again after dispose, hence these checks.
    if (mListPanel != null)
    {
      mListPanel.handleShown();
    }
    if (mBodyPanel != null)
    {
      mBodyPanel.handleShown();     
    }
  }

  public void dispose()
  {
    this.removeAll();
    mController = null;
    if (mListPanel != null)
    {
      mListPanel.dispose();
      mListPanel = null;
    }
    if (mBodyPanel != null)
    {
      mBodyPanel.dispose();
      mBodyPanel = null;
    }
  }

  /**
   * Builds the grid only once. A gridwidth or gridheight of 0 means the remainder of the row or
   * column. So the header spans the full width, the list takes column 0 and stretches vertically
   * over the remaining rows, and the body fills the rest of row 1 horizontally.
   */
  private void layoutComponents()
  {
    if (mInitialized)
    {
      return;
    }
    
    this.setLayout(new GridBagLayout());
    
    HeaderPanel headerPanel = new HeaderPanel();
    headerPanel.getHeader().setLevel(Header.Level.PAGE);
    headerPanel.getHeader().setText(MessageHelper.get("FILTER_PANEL_TITLE"));    
    headerPanel.setStaticHelpText(MessageHelper.get("FILTER_PANEL_INSTRUCTIONS"));
    this.add(headerPanel,
             new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                                    GridBagConstraints.HORIZONTAL, PortletEditorConstants.PANEL_INSETS,
                                    0, 0));
    mListPanel = new FilterListPanel(mController, this);
    this.add(mListPanel,
             new GridBagConstraints(0, 1, 1, 0, 0.0, 1.0, GridBagConstraints.NORTHWEST, 
                                    GridBagConstraints.VERTICAL, PortletEditorConstants.PANEL_INSETS,
                                    0, 0));
    mBodyPanel = new FilterBodyPanel(mController, this);
    this.add(mBodyPanel,
             new GridBagConstraints(1, 1, 0, 0, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                                    GridBagConstraints.HORIZONTAL, PortletEditorConstants.PANEL_INSETS,
                                    0, 0));
    // The body panel must be created before it can be handed to the list panel.
    mListPanel.setBodyPanel(mBodyPanel);
    mInitialized = true;

  }

  private PortletEditorController mController;
  private FilterListPanel mListPanel;
  private FilterBodyPanel mBodyPanel;
  private boolean mInitialized = false;

  private static final String SOURCE_CLASS = FilterPanel.class.getName();
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
}
