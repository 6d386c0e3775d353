/*
 * A tabbed pane that keeps the editor's help topic in step with the selected tab, whether the tab
 * is chosen by index or by component.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.Component;

import javax.swing.JTabbedPane;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;

public class PortletTabbedPane extends JTabbedPane {
    public PortletTabbedPane(PortletEditorController aController) {
        mController = aController;
    }

    /**
     * Indexes 0 to 4 map to the general, events, parameters, security and advanced topics; any
     * other index leaves the current topic unchanged.
     */
    @Override
    public void setSelectedIndex(int index) {
        super.setSelectedIndex(index);
        switch (index) {
        case 0:
            mController.setHelpTopic("f1_jsroeportletsgeneral");
            break;
        case 1:
            mController.setHelpTopic("f1_jsroeportletsevents");
            break;
        case 2:
            mController.setHelpTopic("f1_jsroeportletsparam");
            break;
        case 3:
            mController.setHelpTopic("f1_jsroeportletssecurity");
            break;
        case 4:
            mController.setHelpTopic("f1_jsroeportletsadvanced");
            break;
        }
    }

    /**
     * Chooses the topic by the tab's type rather than its position, so it gives the same topics as
     * the index mapping only while the tabs are added in that order.
     */
    @Override
    public void setSelectedComponent(Component c) {
        super.setSelectedComponent(c);
        if (null != c) {
            if (c instanceof PortletGeneralTab) {
                mController.setHelpTopic("f1_jsroeportletsgeneral");
            } else if (c instanceof PortletEventTab) {
                mController.setHelpTopic("f1_jsroeportletsevents");
            } else if (c instanceof PortletParamTab) {
                mController.setHelpTopic("f1_jsroeportletsparam");
            } else if (c instanceof PortletSecurityTab) {
                mController.setHelpTopic("f1_jsroeportletssecurity");
            } else if (c instanceof PortletAdvancedTab) {
                mController.setHelpTopic("f1_jsroeportletsadvanced");
            }
        }
    }

    private PortletEditorController mController = null;
}
