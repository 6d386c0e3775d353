/*
 * Hosts the portlet panel usage as an asynchronous XML visual editor. It puts a toolbar with a
 * help button in the fixed top margin, and it reports the platform window colour as its
 * background. The toolbar is built once and then reused. Clicking the button reads the current
 * help topic at that moment, so a later setHelpTopic call takes effect without rebuilding the
 * toolbar.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.UIManager;

import oracle.bali.xml.gui.jdev.StandardAsynchronousXmlVisualEditor;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;

public class PortletEditor extends StandardAsynchronousXmlVisualEditor{

  private Toolbar mToolbar = null;
  /**
   * Default help topic, used until setHelpTopic replaces it.
   */
  private String mHelpTopic = "f1_jsroeapplication";

  public PortletEditor() {
    super(PortletEditorConstants.PORTLET_PANEL_USAGE);
  }

    public HelpInfo getHelpInfo() {
    HelpInfo info = new HelpInfo(mHelpTopic);

    return info;
  }

  public void setHelpTopic(String helpTopic){
    mHelpTopic = helpTopic;
  }

  public Component getFixedTopMargin() {
    return getToolbar();
  }

  /**
   * Lazily builds the toolbar on first call and returns the same instance afterwards, so repeated
   * margin requests share one toolbar.
   */
  public Toolbar getToolbar() {
    if (mToolbar != null) {
      return mToolbar;
    }

    mToolbar = new Toolbar();

    Action helpAction =
    new AbstractAction("",
                       OracleIcons.getIcon("help.png")) {
      public void actionPerformed(ActionEvent e) {
        // getHelpInfo is called on every click rather than captured once, so the topic shown is
        // whatever mHelpTopic holds at click time.
        HelpSystem.getHelpSystem().showHelp(getHelpInfo());
      }
    };
    mToolbar.setLayout(new BorderLayout());
    
    JButton helpBtn = new JButton(helpAction);
    helpBtn.setToolTipText(MessageHelper.get("TOOLTIP_HELP"));

    mToolbar.add(helpBtn, BorderLayout.EAST);

    return mToolbar;
  }

  
  public Object getEditorAttribute(String attribute)
    {
        // The attribute must not be null, since equals is called on it; every other key is
        // answered by the base editor.
        if (attribute.equals("background_color"))
        {
            return UIManager.getColor("window");
        }
        return super.getEditorAttribute(attribute);
    }
  
}
