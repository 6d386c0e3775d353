/*
 * Builds the top-level portlet page: a header, a PortletListPanel on the left and a
 * PortletBodyPanel on the right. The page is built the first time it is shown. setVisible(true)
 * calls handleShown, which lays out once and then lets both child panels reload from the model on
 * every show. The list panel checks this panel's visibility to decide whether to react to
 * controller events. dispose tears down both children and releases the controller.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class PortletPanel extends TransparentPanel
{
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = PortletPanel.class.getName();

    public PortletPanel(PortletEditorController controller)
    {
        assert (controller != null);

        mController = controller;
    }

    /**
     * handleShown runs before super.setVisible, so components exist and data is loaded before the
     * panel appears. Hiding only calls super.
     */
    @Override
    public void setVisible(boolean aFlag)
    {
        String method = "setVisible";
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
        }
        
        if (aFlag)
        {
            handleShown();
        }
        
        super.setVisible(aFlag);
    }

    public void handleShown()
    {
        String method = "handleShown";
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "in PortletPanel.handleShown");
        }
        
        layoutComponents();
        
        if (mListPanel != null)
        {
            mListPanel.handleShown();
        }
        
        if (mBodyPanel != null)
        {
            mBodyPanel.handleShown();
        }        
    }

    /**
     * Children are disposed so the list panel detaches its controller listeners before the
     * references are dropped.
     */
    public void dispose()
    {
        removeAll();
        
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
        
        mController = null;
    }

    /**
     * Requires layoutComponents to have run, since mBodyPanel is used without a null check.
     */
    void navigateToSelectedNode(XmlElementNode node)
    {
        mBodyPanel.navigateToSelectedNode(node);
    }

    /**
     * The header spans row 0 with fill HORIZONTAL. The list sits at column 0 of row 1, grows only
     * vertically and takes all extra height. The body takes the rest of row 1 and takes all extra
     * width.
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
        headerPanel.getHeader().setText(MessageHelper.get("PORTLET_PANEL_TITLE"));
        headerPanel.setStaticHelpText(MessageHelper.get("PORTLET_PANEL_INSTRUCTIONS"));

        this.add(headerPanel,
                 new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                        PortletEditorConstants.PANEL_INSETS, 0, 0));

        mListPanel = new PortletListPanel(mController, this);

        this.add(mListPanel, new GridBagConstraints(0, 1, 1, 0, 0.0, 1.0,
                                                    GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
                                                    PortletEditorConstants.PANEL_INSETS, 0, 0));

        mBodyPanel = new PortletBodyPanel(mController, this);

        this.add(mBodyPanel, new GridBagConstraints(1, 1, 0, 0, 1.0, 0.0,
                                                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                    PortletEditorConstants.PANEL_INSETS, 0, 0));

        // Must follow the creation of both children; the list panel's selection and model handlers
        // call into the body panel.
        mListPanel.setBodyPanel(mBodyPanel);

        mInitialized = true;
    }
    
    void clearAllPanels()
    {
        if (mBodyPanel != null)
        {
            mBodyPanel.clearAllPanels();
        }
    }

    private PortletListPanel mListPanel;
    private PortletBodyPanel mBodyPanel;
    private PortletEditorController mController;

    private boolean mInitialized = false;
}
