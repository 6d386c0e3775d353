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

/**
 * Main UI panel for the public render parameters of the portlet editor.
 * It holds a header with help text, the list of public render
 * parameters with add and remove actions, and a body panel for
 * editing the selected parameter.
 */
public final class ParameterPanel extends TransparentPanel
{
    /**
     *  Constructor
     */
    public ParameterPanel(PortletEditorController controller)
    {
        // Checked only when assertions are enabled.
        assert controller != null;

        mController = controller;
    }

    public void setVisible(boolean aFlag)
    {
        final String method = "setVisible";
        if (sLogger.isFinest())
            sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);

        // handleShown runs before super.setVisible, so on a hidden-to-shown switch isVisible() is
        // still false while it refreshes and the list panel's change listeners ignore events
        // raised meanwhile.
        if (aFlag)
            handleShown();

        super.setVisible(aFlag);
    }

    /**
     * Invoked when the panel is shown. Since change events are not
     * responded to while this panel is not showing, the panel must be
     * refreshed according to the current model state.
     */
    public void handleShown()
    {
        final String method = "handleShown";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in ParameterPanel.handleShown");

        // Layout all components of the Parameter control.
        layoutComponents();

        // Set on every show so help points at this page.
        mController.setHelpTopic("f1_jsroeparameters");
        // Forward on to the list panel and body panel
        if (mListPanel != null)
            mListPanel.handleShown();
        if (mBodyPanel != null)
            mBodyPanel.handleShown();
    }


    /**
     * Dispose all the items in the panel.
     */
    public void dispose()
    {
        removeAll();
        // Children are disposed after this field is cleared; the list panel holds its own
        // controller reference and unregisters its listeners with it.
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
     * This method creates and lays out the various components within this
     * panel
     */
    private void layoutComponents()
    {
        // Called on every show; the child panels are created only on the first.
        if (mInitialized)
            return;

        setLayout(new GridBagLayout());
        // Create the overall header for this page and add it to the main
        // panel.
        HeaderPanel headerPanel = new HeaderPanel();

        headerPanel.getHeader().setLevel(Header.Level.PAGE);
        headerPanel.getHeader().setText(MessageHelper.get("PARAMETER_PANEL_TITLE"));
        headerPanel.setStaticHelpText(MessageHelper.get("PARAMETER_PANEL_INSTRUCTIONS"));

        // A gridwidth of 0 is REMAINDER, so the header spans both columns; below it the list takes
        // column 0 and only vertical weight, the body column 1 and horizontal weight.
        this.add(headerPanel,
                 new GridBagConstraints(0, 0, 0, 1, 1.0, 0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL,
                                        PortletEditorConstants.PANEL_INSETS, 0, 0));

        // The children exist only after the first show, which is why handleShown and dispose
        // null-check them.
        mListPanel = new ParameterListPanel(mController, this);

        this.add(mListPanel,
                 new GridBagConstraints(0, 1, 1, 0, 0, 1.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.VERTICAL,
                                        PortletEditorConstants.PANEL_INSETS, 0, 0));

        // The list panel is created first but uses the body panel in its handleShown, so the
        // setBodyPanel call below must stay before any show.
        mBodyPanel = new ParameterBodyPanel(mController, this);
        this.add(mBodyPanel,
                 new GridBagConstraints(1, 1, 0, 0, 1, 0.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL,
                                        PortletEditorConstants.PANEL_INSETS, 0, 0));
        
        // be sure to set the bodyPanel ref in the listPanel.
        // bodyPanel provides a possible route for listPanel to respond
        // to change events.
        mListPanel.setBodyPanel(mBodyPanel);

        mInitialized = true;
    }

    /* The controller holding the editor state.
     */
    private PortletEditorController mController = null;
    
    private ParameterListPanel mListPanel;
    
    private ParameterBodyPanel mBodyPanel;
    
    private boolean mInitialized = false;
    
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = ParameterPanel.class.getName();
}
