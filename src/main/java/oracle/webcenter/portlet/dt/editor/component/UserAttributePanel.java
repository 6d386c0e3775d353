package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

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
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The panel that displays the User Attributes for the portlet application.
 * The panel is composed of a Header component that takes an arbitrary component as a child element,
 * and action controls to manipulate the state of the child elements.
 * In this case, the child is the table which displays user attributes for the portlet application.
 * This panel also places the table's add and delete actions in the header.
 */
public final class UserAttributePanel extends TransparentPanel {

    /**
     * Registers with the controller so every model change is forwarded to modelChanged, which
     * reloads the table data from the controller's portlet app.
     */
    public UserAttributePanel(PortletEditorController controller) {
        assert controller != null;
        mController = controller;
        this.mModelChangeListener = new ModelChangeListener() {
            public void modelChanged(ModelChangeEvent event) {
                UserAttributePanel.this.modelChanged(event);
            }
        };
        controller.addModelChangeListener(this.mModelChangeListener);
        this.mSelectionChangeListener = new SelectionChangeListener() {
            public void selectionChanged(SelectionChangeEvent event) {
                mUserAttributeTable.setSelection(event);
            }
        };
        controller.addSelectionChangeListener(this.mSelectionChangeListener);
    }

    /**
     * Components are built on the first show, not in the constructor. Later calls do nothing
     * because layoutComponents checks mInitialized.
     */
    public void handleShown() {
        layoutComponents();
    }

    /**
     * Returns whether the panel is in the expanded state.  This delegates to the Header.
     * @return true if the panel is expanded
     */
    public boolean isExpanded() {
        // The header panel only exists after the first layoutComponents call, so this must not be
        // called before the panel has been shown.
        return this.mUserAttributesHeaderPanel.getHeader().isExpanded();
    }

    /**
     * Ensures the panel is in the expanded state, by delegating to the Header.
     */
    public void ensureExpanded() {
        if (!isExpanded()) {
            this.mUserAttributesHeaderPanel.getHeader().setExpanded(true);
        }
    }

    /**
     * Called when the panel is shown; only does its work the first time.
     * Instantiates components, sets layouts, etc. 
     */
    private void layoutComponents() {
        // Returns early so that a repeated show does not build a second table or add the header
        // panel again.
        if (this.mInitialized) {
            return;
        }

        setLayout(new BorderLayout());

        //create the table and table model
        this.mTableModel = new UserAttributeTableModel(this);
        this.mUserAttributeTable = new UserAttributeTable(this, this.mTableModel);

        //create the panel, put the table in a scrollpane and put this on a resizable comp
        JPanel tablePanel = new JPanel(new BorderLayout());
        final JScrollPane scrollPane = new JScrollPane(this.mUserAttributeTable);
        final ResizeComponent resizeable = new ResizeComponent(scrollPane);
        // The scroll pane sits in a ResizeComponent so the user can drag its height. It starts at
        // 100 pixels and cannot shrink below 50.
        resizeable.setMinimumSize(new Dimension(400, 50));
        resizeable.setPreferredSize(new Dimension(400, 100));
        tablePanel.add(resizeable, "Center");                                
        
        //create the header panel with the table as the child and add it
        //add the actions to the header panel
        this.mUserAttributesHeaderPanel = new HeaderPanel(tablePanel);
        this.mUserAttributesHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        this.mUserAttributesHeaderPanel.getHeader().setText(MessageHelper.get("USER_ATTRIBUTES_LABEL"));
        // Each getter also sets the action's initial state: add is always enabled, and delete
        // starts disabled until a row is selected.
        final Action add = this.mUserAttributeTable.getAddAction();
        final Action delete = this.mUserAttributeTable.getDeleteAction();
        this.mUserAttributesHeaderPanel.getHeader().addActionControl(add);
        this.mUserAttributesHeaderPanel.getHeader().addActionControl(delete);
            
        // Data is loaded before the header panel is added, so the table already has its rows when
        // first displayed.
        final PortletApp portletApp = this.mController.getPortletApp();
        refreshFromModel(portletApp);

        add(this.mUserAttributesHeaderPanel);

        // Set last, so the early return only applies once the whole layout has been built.
        this.mInitialized = true;
    }

    /**
     * Called whenever there is an update to the model (i.e modification,
     * addition or deletion to the User Atrtibute, xml file open/close,etc.)
     *
     * @param event
     */
    public void modelChanged(final ModelChangeEvent event) {
        final String method = "modelChanged";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "in UserAttributePanel.modelChanged");
        }

        // The event is not inspected. Every change re-reads the full user attribute list from the
        // controller's current portlet app.
        refreshFromModel(this.mController.getPortletApp());
    }

    /**
     * Called when the model changes, and this panel needs to refresh and get data from the model.
     * 
     * @param portletApp
     */
    private void refreshFromModel(final PortletApp portletApp) {
        final String method = "refreshFromModel";

        final List<? extends XmlElementNode> modeList =
            portletApp.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_XMLKEY);


        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "modeList length is " + modeList.size());
        }

        // setTableData only swaps the list reference and fires no table event itself.
        this.mTableModel.setTableData(modeList);
    }

    /**
     * Retrieves the controller instance that this panel was constructed with.
     * @return the controller instance that controlls MVC work flow
     */
    public PortletEditorController getController() {
        return mController;
    }

    // ===========================================================================
    // UserAttributePanel fields
    // ===========================================================================
    UserAttributeTable mUserAttributeTable;
    UserAttributeTableModel mTableModel;
    HeaderPanel mUserAttributesHeaderPanel;
    private ModelChangeListener mModelChangeListener = null;
    private SelectionChangeListener mSelectionChangeListener = null;
    private PortletEditorController mController;
    private boolean mInitialized;
    private static final String SOURCE_CLASS = UserAttributePanel.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
}
