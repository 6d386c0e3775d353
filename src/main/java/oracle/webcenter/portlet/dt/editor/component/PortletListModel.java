/*
 * A list model that displays portlet names, backed by a list of Portlet objects handed in through
 * setListData. It maps between rows and Portlet objects, and it validates a proposed portlet name
 * before the name is committed.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.panel.PortletListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;

public class PortletListModel extends AbstractPortletListModel {
    PortletListPanel mPanel;
    
    private List<Portlet> mListData;
 
    public PortletListModel(PortletListPanel panel) {
        assert (panel != null);
        mPanel = panel;
    }
    
    /**
     * Checks run in order. A blank value is an error. Otherwise the result of
     * PortletDTGuiUtils.validateName is returned if it is not the SUCCESS instance. Finally the
     * trimmed value is compared, case-sensitively, with the names at every row except row. For
     * example, with names "a" and "b", renaming row 1 to " a " fails as a duplicate, while
     * renaming row 0 to "a" passes.
     */
    public ValidationResult validateValue(Context ideContext,int row , String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        if (value == null || value.trim().isEmpty()) {
            result = new ValidationResult(ValidationResult.Type.error,
                                          "ERROR_PORTLET_NAME_CANNOT_BE_NULL", new Object[]{value});
        } else {
            result = PortletDTGuiUtils.validateName(ideContext, value);
            if (result != ValidationResult.SUCCESS) {
                return result;
            }
            int index = 0;
            for (XmlElementNode node : mListData) {
                if (index != row) {
                    if (value.trim().equals(((Portlet)node).getPortletName())) {
                        result = new ValidationResult(ValidationResult.Type.error,
                                                          "ERROR_PORTLET_NAME_MUST_BE_UNIQUE",
                                                          new Object[]{value});
                        break;
                    }
                }
                index++;
            }
        }
        
        return result;
    }
    
    public int getSize() {
        if (mListData != null) {
            return mListData.size();
        }
        return 0;
    }

    /**
     * Rows are rendered from the portlet name string, not from the Portlet object. With no data
     * the method returns null.
     */
    public Object getElementAt(int index) {
        if (mListData == null || mListData.size() == 0) {
            return null;
        }
        Portlet row = mListData.get(index);
        String portletName = row.getPortletName();
        return portletName;
    }
    
    /**
     * Out-of-range rows, including -1, give null instead of an exception, so callers can pass a
     * raw selection index.
     */
    public Portlet getPortletForRow(int row) {
        Portlet retval = null;
        if (mListData != null) {
            if ((row >= 0) && (row < mListData.size())) {
                retval = mListData.get(row);
            } else {
                // Row is out of range
                retval = null;
            }
        }
        return retval;
    }

    /**
     * Matches by portlet name, not by object identity, and the first row with that name wins. A
     * null selection returns -1.
     */
    public int getIndexForPortlet(Portlet selection) {
        if (selection == null) {
            return -1;
        }
        int index = 0;
        for (XmlElementNode node : mListData) {
                if (selection.getPortletName().equals(((Portlet)node).getPortletName())) {
                    return index;
                }
                index++;

        }       
        return -1;
    }
    
    /**
     * Listeners are told that the whole range changed. A null list records the change without
     * firing any event.
     */
    public void setListData(List<Portlet> data) {
        mListData = data;
        if (mListData != null)
            fireContentsChanged(this, 0, mListData.size() - 1);
    }
    
}
