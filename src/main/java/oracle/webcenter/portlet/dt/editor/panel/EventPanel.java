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
 *
 * This class encapsulates a TransparentPanel for editing the events of
 * the portlet application.
 * It contains the following components:
 * HeaderPanel, which contains instructions as to how to use the panel,
 * EventListPanel, which is used to view/create/delete events,
 * EventBodyPanel, which houses all of the configuration for the event.
 * @see EventListPanel
 * @see EventBodyPanel
 */
public final class EventPanel
    extends TransparentPanel {

    public EventPanel(final PortletEditorController controller) {
        // Panel for the Events tab: a header row, then the event list beside the event body panel.
        super();
        // The assert is checked only when assertions are enabled. Otherwise a null controller
        // fails later, in handleShown.
        assert controller !=null;
        mController = controller;
    }

    /**
     * Showing runs handleShown before the panel becomes visible, so layout and data are in place
     * when it appears. Hiding does nothing extra.
     */
    public void setVisible(boolean aFlag) {
        String method = "setVisible";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
        }
        if (aFlag)
            handleShown();
        super.setVisible(aFlag);
    }

    /**
     * This should be invoked whenever the Event tab in the
     * portlet editor is shown. This lays out the components and
     * notifies the list and body panels.
     * @see EventListPanel
     * @see EventBodyPanel
     */

    public void handleShown() {
        String method = "handleShown";
        sLogger.logp(Level.FINEST,
                     SOURCE_CLASS, method,
                     "in EventPanel.handleShown");
        // Layout first, because it creates the list and body panels that are notified below. Both
        // checks stay null-safe for a disposed panel.
        layoutComponents();
        // Help topic for this tab.
        mController.setHelpTopic("f1_jsroeevents");
        if (mListPanel != null)
            mListPanel.handleShown();
        if (mBodyPanel != null)
            mBodyPanel.handleShown();
    }

    /**
     * The child panels keep their own controller reference. Their dispose() calls unregister from
     * it even though this panel's reference is already cleared.
     */
    public void dispose() {
        removeAll();
        mController = null;
        if (mListPanel != null) {
            mListPanel.dispose();
            mListPanel = null;
        }
        if (mBodyPanel != null) {
            mBodyPanel.dispose();
            mBodyPanel = null;
        }
    }

    private void layoutComponents() {
        // The children are created once. Calling this again would add a second set of listeners to
        // the controller.
        if (mInitialized) {
            return;
        }
        setLayout(new GridBagLayout());
        // first row, panel header
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.getHeader().setLevel(Header.Level.PAGE);
        headerPanel.getHeader().setText(MessageHelper.get("EVENT_PANEL_TITLE"));
        headerPanel.setStaticHelpText(MessageHelper.get("EVENT_PANEL_INSTRUCTIONS"));
        add(headerPanel,
            new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1,
                                   1.0, 0.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.HORIZONTAL, PortletEditorConstants.PANEL_INSETS, 0, 0));
        // second row, we have the event list
        mListPanel = new EventListPanel(mController, this);
        // The list column does not grow wider but fills the height. The body column takes all
        // spare width.
        add(mListPanel,
            new GridBagConstraints(0, 1, 1, 1,
                                   0.0, 1.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.VERTICAL, PortletEditorConstants.PANEL_INSETS, 0, 0));

        mBodyPanel = new EventBodyPanel(mController,this);

        add(mBodyPanel,
            new GridBagConstraints(1, 1,  1, 1,
                                   1.0, 0.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.HORIZONTAL, PortletEditorConstants.PANEL_INSETS, 0, 0));

        // Let the list panel update the body panel on selection changes
        mListPanel.setBodyPanel(mBodyPanel);

        mInitialized = true;

    }

    private boolean mInitialized = false;
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS =
            EventPanel.class.getName();
    private EventListPanel mListPanel;
    private EventBodyPanel mBodyPanel;
    private PortletEditorController mController;
}
