/*
 * Shows the portlet application's filter mappings in a reorderable table under a page header,
 * building the components on first show. setVisible(true) calls handleShown before the panel
 * becomes visible, which lays out once, sets the help topic and loads the table from the
 * controller's PortletApp. Model and selection listeners registered in the constructor forward to
 * modelChanged and selectionChanged, which ignore events while the panel is hidden. A model change
 * rooted at the PortletApp reloads the table, and a selected FilterMapping is passed on to the
 * table. dispose unregisters the listeners and disposes the table.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.adf.share.logging.ADFLogger;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.table.ReorderableTableWithTitleBar;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.FilterMappingTable;
import oracle.webcenter.portlet.dt.editor.component.FilterMappingTableModel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.FilterMapping;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class FilterMappingPanel extends TransparentPanel {

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = FilterMappingPanel.class.getName();

    public FilterMappingPanel(PortletEditorController aController) {

        // The assert is checked only when assertions are enabled; otherwise a null controller
        // fails at addModelChangeListener below.
        assert aController != null;

        mController = aController;

        mModelChangeListener =
            new ModelChangeListener() {
                public void modelChanged(ModelChangeEvent event) {
                    FilterMappingPanel.this.modelChanged(event);
                }
            };

        aController.addModelChangeListener(mModelChangeListener);
        
        mSelectionChangeListener =
            new SelectionChangeListener() {
                public void selectionChanged(SelectionChangeEvent event) {
                    FilterMappingPanel.this.selectionChanged(event);
                }
            };

        aController.addSelectionChangeListener(mSelectionChangeListener);

    }

    /**
     * Performs layout and refreshes the panel from the model
     * before it is shown.
     *
     * @param aFlag <code>true</code> if the panel will be shown
     *
     * @see #handleShown
     */
    public void setVisible(boolean aFlag) {
        final String method = "setVisible";
        if ( sLogger.isFinest() ) { 
            sLogger.finest(SOURCE_CLASS, method, 
                          "in set visible to " + aFlag);
        }
        // handleShown runs before super.setVisible, so the table is built and filled first. If the
        // panel was hidden, isVisible() is still false during this refresh, and any model events
        // fired by it are ignored.
        if (aFlag) {
            handleShown();
        }
        super.setVisible(aFlag);
    }

    /**
     * The help topic is set on every show, while layout happens only the first time.
     */
    public void handleShown() {
        PortletApp portletApp = mController.getPortletApp();
        layoutComponents();
        mController.setHelpTopic("f1_jsroefiltermap");
        refreshFromModel(portletApp);
    }

    /**
     * removeAll comes first, then the listeners and table are released. Each block clears the field
     * it tests, so a repeated call skips it.
     */
    public void dispose() {
        removeAll();
        if (mController != null) {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
        if (mTable != null) {
            mTable.dispose();
            mTable = null;
            mTableModel = null;
        }
    }

    /**
     * Returns the controller associated with this panel.
     * @return the controller
     */
    public PortletEditorController getController() {
        return mController;
    }

    public void refreshFromModel(PortletApp portletApp) {
        // mTable exists only after layoutComponents, so before the first show this does nothing.
        if (mTable != null) {
            mTable.refreshFromModel(portletApp);
        }
    }

    /**
     * Unlike the filter list panel, this checks its own visibility. Only changes rooted at the
     * PortletApp reload the table; changes rooted at any other node are ignored here.
     */
    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        if ( sLogger.isFinest() ) { 
            sLogger.finest(SOURCE_CLASS, method, 
                           "isVisible = " + isVisible());
        }       

        if ( ! isVisible() ) {
            if ( sLogger.isFinest() ) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "panel is not visible, will not respond to events");
            }
            return;
        }

        XmlElementNode changeRoot = event.getElementChangeRoot();
        if ( sLogger.isFinest() ) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                         "changedRoot = " + changeRoot);
        }
        if (changeRoot instanceof PortletApp) {
            sLogger.finest("in FilterMappingPanel, change " +
                               "root is portlet app or PublicRenderParameter!");
            if (mController != null) {
                PortletApp portletApp = mController.getPortletApp();
                sLogger.finest("about to refreshFromModel");
                refreshFromModel(portletApp);
            }
        }
    }


    /**
     * Handle selection changes from application context tree.
     * If the user has selected something in the tree that is related to the objects in this
     * component then set the selection of this component appropriately.
     * @param event the event object that contains all the details of the selection change.
     */
    public void selectionChanged(SelectionChangeEvent event) {
        final String method = "selectionChanged";

        if ( sLogger.isFinest() ) { 
            sLogger.finest(SOURCE_CLASS, method, 
                           "isVisible = " + isVisible());
        }

        if ( ! isVisible() ) {
            if ( sLogger.isFinest() ) {
                sLogger.finest(SOURCE_CLASS, method, 
                               "panel is not visible, will not respond to events");
            }
            return;
        }

        XmlElementNode selectedElement = event.getSelectedElement();
        // Only FilterMapping selections are handled, and they are dropped before the table has
        // been created.
        if (selectedElement instanceof FilterMapping) {
            if ( sLogger.isFinest() ) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                             "selectedElement is FilterMapping");
            }
            if (mTable != null) {
                mTable.setSelectedFilterMapping((FilterMapping) selectedElement);
            }
        }
    }

    /**
     * Lays out two rows: the header with a vertical weight of 0, and the table wrapper with a
     * vertical weight of 0.2 and horizontal fill.
     */
    private void layoutComponents() {

        // don't try to perform layout more than one time
        if (mInitialized) {
            return;
        }

        setLayout(new GridBagLayout());

        //1st row
        // header panel
        HeaderPanel headerPanel = new HeaderPanel();
        headerPanel.getHeader().setLevel(Header.Level.PAGE);
        headerPanel.getHeader().setText(MessageHelper.get("FILTER_MAPPING_PANEL_TITLE"));
        headerPanel.setStaticHelpText(MessageHelper.get("FILTER_MAPPING_PANEL_INSTRUCTIONS"));
        
        add(headerPanel,
            new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   PortletEditorConstants.PANEL_INSETS, 0, 0));

        //2nd row
        // create table model
        mTableModel = new FilterMappingTableModel(this);
        // The table must exist before the header is given its controls, because the add and delete
        // actions come from the table.
        mTable = new FilterMappingTable(this, mTableModel);
        mTable.setVisibleRows(5);
        
        //Add the table's delete and add action controls
        headerPanel.getHeader().addActionControl(mTable.getAddAction());
        headerPanel.getHeader().addActionControl(mTable.getDeleteAction());

        JScrollPane pane = new JScrollPane(mTable);
        // For example, with the 500 by 120 preferred size, about five rows are visible before
        // scrolling, matching setVisibleRows(5) above.
        pane.setPreferredSize(new Dimension(500, 120));
        ResizeComponent rc = new ResizeComponent(pane);
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.add(rc, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                                                                      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                                                      PortletEditorConstants.EMPTY_INSETS, 0, 0));
        mRecordableTable =
            new ReorderableTableWithTitleBar(mTable, panel, true, true);
        add(mRecordableTable,
            new GridBagConstraints(0, 1, 0, 1, 1.0, 0.2,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   PortletEditorConstants.PANEL_INSETS, 0, 0));
        mInitialized = true;
    }

    private PortletEditorController mController = null;
    /**
     * Set at the end of layoutComponents and never reset, so layout runs once per panel.
     */
    private boolean mInitialized = false;
    private ReorderableTableWithTitleBar mRecordableTable = null;
    private FilterMappingTable mTable = null;
    private FilterMappingTableModel mTableModel = null;
    private ModelChangeListener mModelChangeListener = null;
    private SelectionChangeListener mSelectionChangeListener = null;
}
