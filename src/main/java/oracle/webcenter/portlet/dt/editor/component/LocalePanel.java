package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;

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
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * A panel that hosts a table of supported locales and provides a control to view/hide
 * the contents of the panel.
 * @see LocaleTable
 * @see LocaleTableModel
 */
public final class LocalePanel extends TransparentPanel {
    
    /**
    * Standard constructor 
    * 
    * @param controller instance provides access to the PortletEditor
    */
    public LocalePanel(PortletEditorController controller) {
        // Callers must pass a controller; the listener registered below depends on it, and
        // getController() exposes it to the table and model.
        assert controller != null;
        mController = controller;

        // The listener forwards events to modelChanged, which currently only logs at FINEST. It is
        // registered once, for the life of the panel.
        mModelChangeListener =
                new ModelChangeListener() {
                    @Override
                    public void modelChanged(ModelChangeEvent event) {
                        LocalePanel.this.modelChanged(event);
                    }
                };
        controller.addModelChangeListener(mModelChangeListener);
    }


    /**
     * The UI is built when the panel is first shown, not in the constructor. isExpanded,
     * ensureExpanded and refreshFromModel dereference mLocaleHeaderPanel or mLocaleTable, so they
     * need this to have run first.
     */
    public void handleShown() {
        layoutComponents();
    }
    
    public boolean isExpanded() {
        return mLocaleHeaderPanel.getHeader().isExpanded();
    }
    
    public void ensureExpanded() {
        if (!isExpanded()) mLocaleHeaderPanel.getHeader().setExpanded(true);
    }
    
    /**
     * Build UI components for the panel
     */
    private void layoutComponents() {
        // Guards against building the components twice when the panel is shown again.
        if (mInitialized) return;
        setLayout(new BorderLayout());

        // create model
        mTableModel = new LocaleTableModel(this);
        
        // create the table
        mLocaleTable = new LocaleTable(this, mTableModel);

        // build the ui of the table
        JPanel tablePanel = new JPanel(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(mLocaleTable);
        ResizeComponent resizeable = new ResizeComponent(scrollPane);
        resizeable.setMinimumSize(new Dimension(200, 50));
        resizeable.setPreferredSize(new Dimension(200, 100));
        tablePanel.add(resizeable, BorderLayout.CENTER);
        
            // create the HeaderPanel and, add the table to the HeaderPanel
        mLocaleHeaderPanel = new HeaderPanel(tablePanel);
        mLocaleHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        mLocaleHeaderPanel.getHeader().setText(MessageHelper.get("SUPPORTED_LOCALES_LABEL"));
        
        // Both getters disable their action when called. The actions stay disabled until
        // refreshFromModel runs updateActionState.
        Action add = mLocaleTable.getAddAction();
        Action delete = mLocaleTable.getDeleteAction();

        mLocaleHeaderPanel.getHeader().addActionControl(add);
        mLocaleHeaderPanel.getHeader().addActionControl(delete);

        add(mLocaleHeaderPanel);
        mInitialized = true;
    }

    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "in LocalePanel.modelChanged");
        }
    }

    public void refreshFromModel(Portlet portlet) {
        final String method = "refreshFromModel";        
        sLogger.finest(SOURCE_CLASS, method, "in LocalePanel.refreshFromModel");
        
        // Stops any edit in progress, so the editor's value is written through setValueAt before
        // the table data is replaced. Otherwise it would apply to a row from the old list.
        TableCellEditor cellEditor = mLocaleTable.getCellEditor();
        if (cellEditor != null) cellEditor.stopCellEditing();

        
        // setup model and refresh UI
        mTableModel.refreshFromModel(portlet);
        // The new rows come with no selection, so the remembered row goes too. Add and Delete
        // are re-enabled only here and after selection or delete, based on whether a portlet is
        // now attached.
        mLocaleTable.mCurrentRowSelection = -1;
        mLocaleTable.updateActionState();
        
    }
    
    public void setSelection(SelectionChangeEvent event) {
        mLocaleTable.setSelection(event);
    }

    public PortletEditorController getController() {
        return mController;
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Instance vars

    private ModelChangeListener mModelChangeListener = null;
    private PortletEditorController mController;
    private boolean mInitialized = false;

    LocaleTableModel mTableModel;
    LocaleTable mLocaleTable;
    HeaderPanel mLocaleHeaderPanel;
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = LocalePanel.class.getName();

}
