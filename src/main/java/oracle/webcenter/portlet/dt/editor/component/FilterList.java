/*
 * Shows filter names from a FilterListModel and lets callers select an entry by PortletFilter
 * rather than by row. setSelectedFilter asks the model for the row whose filter name matches, then
 * selects that row only when a match exists; otherwise the current selection stays.
 * setSelectedIndex keeps the JList behaviour and adds finest-level logging.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.logging.Level;

import javax.swing.JList;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.panel.FilterListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class FilterList extends JList {	
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = FilterList.class.getName();
	
	public FilterList(FilterListPanel panel, FilterListModel model) {
        mPanel = panel;                
        mModel = model;
        setModel(model);
	}
    
    public void setSelectedIndex(int index) {
        String method="setSelectedIndex";
        
        if (sLogger.isFinest() )
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "index = " + index);
        
        super.setSelectedIndex(index);
    }

    public void setSelectedFilter(PortletFilter selection) {
        String method = "setSelectedParam";
        
        if (sLogger.isFinest() )
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selection is: " + selection);
            
        // Without a model there is nothing to look the filter up in, so the call does nothing.
        if (mModel == null)
            return;
            
        int index = mModel.getIndexForFilter(selection);

        if (sLogger.isFinest() )
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selected index = " + index);
            
        // A missed lookup returns -1; skipping it leaves whatever row was selected before
        // untouched.
        if (index >= 0)
            this.setSelectedIndex(index);
    }
    
    private FilterListPanel mPanel;
    private FilterListModel mModel;
}
