/*
 * A collapsible "Preferences" section that shows a portlet's preferences in a PreferenceTable
 * backed by a PreferenceTableModel. The constructor only registers a model-change listener with
 * the controller. The table, model and header are built on the first handleShown call, so
 * refreshFromModel, isExpanded, ensureExpanded, clearPanel and setSelection need that call to have
 * happened first. refreshFromModel loads a portlet's preference list into the model, and dispose
 * detaches the listener.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class PreferencePanel extends TransparentPanel {

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = PreferencePanel.class.getName();
    private Portlet mPortlet;
    private PreferenceTableModel mTableModel;
    private PreferenceTable mPreferenceTable;
    private HeaderPanel mPreferenceHeaderPanel;

    /**
     * The anonymous listener forwards to modelChanged, which at present only traces at finest
     * level. It is kept in a field so that dispose can remove the same instance.
     */
    public PreferencePanel(PortletEditorController controller) {
        assert (controller != null);
        mController = controller;
        mModelChangeListener = new ModelChangeListener() {
            public void modelChanged(ModelChangeEvent event) {
                PreferencePanel.this.modelChanged(event);
            }};
        controller.addModelChangeListener(mModelChangeListener);
    }

    public void handleShown() {
        layoutComponents();
    }

    /**
     * After the first call the controller reference is null, so a repeated call skips the listener
     * removal and getController returns null.
     */
    public void dispose() {
        removeAll();
        
        if (mController != null) {        
            mController.removeModelChangeListener(mModelChangeListener);
            mController = null;
        }
    }
    
    public boolean isExpanded() {
        return mPreferenceHeaderPanel.getHeader().isExpanded();
    }

    public void ensureExpanded() {
        if (!isExpanded()) {
            mPreferenceHeaderPanel.getHeader().setExpanded(true);
        }
    }

    /**
     * The guard makes repeated handleShown calls harmless; without it, each call would add another
     * header panel.
     */
    private void layoutComponents() {
        if (mInitialized) {
            return;
        }
        setLayout(new BorderLayout());

        mTableModel = new PreferenceTableModel(this);
        mPreferenceTable = new PreferenceTable(this, mTableModel);

        JPanel tablePanel = new JPanel(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(mPreferenceTable);
        // The wrapper lets the user resize the scrolled table, starting at 250x75 and shrinking to
        // no less than 250x50.
        ResizeComponent resizeable = new ResizeComponent(scrollPane);
        resizeable.setMinimumSize(new Dimension(250,50));
        resizeable.setPreferredSize(new Dimension(250,75));
        tablePanel.add(resizeable,BorderLayout.CENTER);

        mPreferenceHeaderPanel = new HeaderPanel(tablePanel);
        mPreferenceHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        mPreferenceHeaderPanel.getHeader().setText(MessageHelper.get("PREFERENCE_LABEL"));
        // The table's add and delete actions are shown as controls in the section header.
        Action add = mPreferenceTable.getAddAction();
        Action delete = mPreferenceTable.getDeleteAction();
        mPreferenceHeaderPanel.getHeader().addActionControl(add);
        mPreferenceHeaderPanel.getHeader().addActionControl(delete);
        add(mPreferenceHeaderPanel);
        mInitialized = true;

    }

    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "in PreferencePanel.modelChanged");
        }
    }


    /**
     * A null portlet is recorded and the method returns without touching the table, so the
     * previous rows stay visible. Any cell edit in progress is stopped first, so that it finishes
     * against the rows it belongs to before those rows are replaced.
     */
    public void refreshFromModel(Portlet portlet) {
        final String method = "refreshFromModel";
        mPortlet = portlet;
        if (portlet == null) {
            return;
        }
        
        // The portlet's own preference list is handed to the table model without being copied
        // here.
        List<? extends XmlElementNode> preferenceList = portlet.getPreferences();

        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "modeList length is " + preferenceList.size());
        }
        if (mPreferenceTable != null) {
            TableCellEditor cellEditor = mPreferenceTable.getCellEditor();
            if (cellEditor != null) {
                cellEditor.stopCellEditing();
            }

        }
        
        // The portlet is set before the rows so that it already matches them when setTableData
        // fires its change event. The new rows come with no selection, so the remembered row goes
        // too. Action state is updated from the new data afterwards.
        mTableModel.setPortlet(portlet);
        mTableModel.setTableData(preferenceList);
        mPreferenceTable.mCurrentRowSelection = -1;
        mPreferenceTable.updateActionState();
    }
    
    /**
     * Clears the table through PreferenceTable.clearTable.
     */
    public void clearPanel() {
        mPortlet = null;
        mPreferenceTable.clearTable();      
    }

    public void setSelection(SelectionChangeEvent event) {
        mPreferenceTable.setSelection(event);
    }

    public PortletEditorController getController() {
        return mController;
    }

    private ModelChangeListener mModelChangeListener = null;
    private PortletEditorController mController;
    /**
     * Set once layoutComponents has built the components, and never reset, even by dispose.
     */
    private boolean mInitialized = false;
}
