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
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.PortletExchangeNode;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The panel component used for managing the aliases of an Event or a Public
 * Render Parameter, shown as a collapsible header with an alias table.
 *
 */
public final class AliasPanel extends TransparentPanel {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = AliasPanel.class.getName();

    // The panelType indicates whether this panel manages event aliases or
    // public render parameter aliases.
    public static enum AliasPanelType {
        EVENT_ALIAS,
        PUBLIC_RENDER_PARAM_ALIAS;
    }


    /**
     * Creates an AliasPanel.
     * @param controller
     * @param panelType
     */
    public AliasPanel(PortletEditorController controller, AliasPanelType panelType) {
        super();
        // Only checked with assertions enabled; otherwise a null controller fails at
        // addModelChangeListener with a NullPointerException.
        assert controller != null;
        mController = controller;
        mPanelType = panelType;
        // Forwards controller events to modelChanged. The listener is kept in a field so the same
        // instance is available later.
        mModelChangeListener = new ModelChangeListener() {
            @Override
            public void modelChanged(ModelChangeEvent event) {
                AliasPanel.this.modelChanged(event);
            }
        };

        controller.addModelChangeListener(mModelChangeListener);

        mSelectionChangeListener = new SelectionChangeListener() {
            public void selectionChanged(SelectionChangeEvent event) {
                mAliasTable.setSelection(event);
            }
        };
        controller.addSelectionChangeListener(mSelectionChangeListener);
    }

    /**
     * Triggered when this panel is shown.
     */
    public void handleShown() {
        // Components are built on the first show only; later calls return early.
        layoutComponents();
    }

    /**
     * After this, getController returns null. AliasTable reads the controller, so the table must
     * not be built after disposal.
     */
    public void dispose() {
        removeAll();
        mController.removeSelectionChangeListener(mSelectionChangeListener);
        mController.removeModelChangeListener(mModelChangeListener);
        mController = null;
    }

    /**
     * Returns the expanded status of this panel.
     *
     * @return true if this panel is expanded; false otherwise.
     */
    public boolean isExpanded() {
        // mAliasHeaderPanel exists only after handleShown, so calling this earlier throws a
        // NullPointerException.
        return mAliasHeaderPanel.getHeader().isExpanded();
    }

    /**
     * Makes sure this AliasPanel is in the expanded state.
     */
    public void ensureExpanded() {
        if (!isExpanded()) {
            mAliasHeaderPanel.getHeader().setExpanded(true);
        }
    }

    /** Layout this panel.
     */
    private void layoutComponents() {
        if (mInitialized) {
            return;
        }
        this.setLayout(new BorderLayout());

        // The model is created before the table because the table constructor reads the model's
        // columns and this panel's controller.
        mTableModel = new AliasTableModel(this);
        mAliasTable = new AliasTable(this, mTableModel);

        JPanel tablePanel = new JPanel(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(mAliasTable);
        ResizeComponent resizeable = new ResizeComponent(scrollPane);
        //Set initial values so its not too big and not too small by default
        resizeable.setMinimumSize(new Dimension(400, 50));
        resizeable.setPreferredSize(new Dimension(400, 100));

        tablePanel.add(resizeable, BorderLayout.CENTER);

        mAliasHeaderPanel = new HeaderPanel(tablePanel);


        mAliasHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        mAliasHeaderPanel.getHeader().setText(MessageHelper.get("ALIAS_HEADER"));

        // Both actions start disabled. updateActionState enables them once a node is associated.
        Action add = mAliasTable.getAddAction();
        Action delete = mAliasTable.getDeleteAction();

        mAliasHeaderPanel.getHeader().addActionControl(add);
        mAliasHeaderPanel.getHeader().addActionControl(delete);


        add(mAliasHeaderPanel);
        mInitialized = true;
    }

    /**
     * This is called by the model change listener that is invoked when the ModelChangeEvent is fired and the registered
     * listeners are notified of the event.
     * @param event
     */
    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "in AliasPanel.modelChanged");
        }
    }

    /**
     * Called to refresh this panel with data from the new xml element.
     * If 'exchangeNode' is null, we'll clear things out.
     *
     * @param exchangeNode the event or public render parameter node
     */
    public void refreshFromModel(PortletExchangeNode exchangeNode) {
        final String method = "refreshFromModel";

        // The table model exists only after handleShown, so this method needs the panel to have
        // been shown first.
        if (exchangeNode == null) {
            mTableModel.setTableData(null);
            if (mPanelType == AliasPanelType.EVENT_ALIAS) {
                mTableModel.setEvent(null);
            } else if (mPanelType == AliasPanelType.PUBLIC_RENDER_PARAM_ALIAS) {
                mTableModel.setParam(null);
            }
            if (mAliasTable != null) {
                mAliasTable.updateActionState();
            }
            return;
        }

        // Read before the type check, so a null list from getAliases fails here even for a valid
        // type.
        List<? extends QNameNode> aliases = exchangeNode.getAliases();
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "aliases length is " + aliases.size());
        }

        //Associate the table model with the new event or parameter node.
        if (mPanelType == AliasPanelType.EVENT_ALIAS) {
            // The node must be an Event for EVENT_ALIAS and a PublicRenderParameter otherwise, or
            // the cast throws ClassCastException.
            mTableModel.setEvent((Event)exchangeNode);
        } else if (mPanelType == AliasPanelType.PUBLIC_RENDER_PARAM_ALIAS) {
            mTableModel.setParam((PublicRenderParameter)exchangeNode);
        } else {
            // Reached only when mPanelType is null, since the enum has just two values.
            throw new IllegalStateException("Invalid Alias panel type!");
        }
        // Data is set after the node is associated, so the model never holds rows for the previous
        // node.
        mTableModel.setTableData(aliases);

        if (mAliasTable != null) {
            TableCellEditor cellEditor = mAliasTable.getCellEditor();
            if (cellEditor != null) {
                cellEditor.stopCellEditing();
            }
            // The new rows have no selection, so the remembered row goes too.
            mAliasTable.mCurrentRowSelection = -1;
            mAliasTable.updateActionState();
        }
    }

    /* Getters --------------------------------------------------------------*/
    public PortletEditorController getController() {
        return mController;
    }

    /**
     * Package-private, for the table and model classes in this package.
     */
    AliasPanelType getPanelType() {
        return mPanelType;
    }

    private ModelChangeListener mModelChangeListener = null;
    private SelectionChangeListener mSelectionChangeListener = null;
    private PortletEditorController mController;
    private boolean mInitialized = false;
    private AliasPanelType mPanelType;
    private AliasTableModel mTableModel;
    private AliasTable mAliasTable;
    private HeaderPanel mAliasHeaderPanel;
}
