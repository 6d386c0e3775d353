/*
 * A Swing list of portlet names, driven by PortletListModel, that can also be told which Portlet
 * object to select. setSelectedPortlet asks the model for the row whose portlet name matches and
 * selects it. The selection is left alone when there is no match.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.logging.Level;

import javax.swing.JList;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.panel.PortletListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class PortletList extends JList {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = PortletList.class.getName();

    private PortletListPanel mPanel;
    private PortletListModel mModel;

    public PortletList(PortletListPanel panel, PortletListModel model) {
        mPanel = panel;
        mModel = model;
        setModel(model);
    }
    /**
     * Adds only finest-level tracing before the standard JList selection.
     */
    public void setSelectedIndex(int index) {
        final String method = "setSelectedIndex";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "setSelectedIndex", "index = " +
                         index);
        }
        super.setSelectedIndex(index);
    }
    
    /**
     * A null model, a null portlet, or a portlet whose name is not in the list all leave the
     * current selection unchanged. Matching is by portlet name, through the model.
     */
    public void setSelectedPortlet(Portlet selection) {
        final String method = "setSelectedPortlet";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "setSelectedPortlet",
                         "selection is: " + selection);
        }
        if (mModel == null) {
            return;
        }
        int index = mModel.getIndexForPortlet(selection);
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "setSelectedPortlet",
                         "selected index = " + index);
        }
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }
}
