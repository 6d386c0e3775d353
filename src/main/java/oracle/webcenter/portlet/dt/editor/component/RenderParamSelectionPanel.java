/*
 * Lets the user pick which public render parameters a portlet supports, using a shuttle control
 * that moves identifier strings between an "available" list and a "selected" list and writes each
 * move back to the associated portlet. The widgets are built only by layoutComponents, which runs
 * on the first handleShown, so handleShown must come before refreshFromModel, clearPanel or
 * isExpanded, since these read the lists or header panel. refreshFromModel stores the portlet and
 * rebuilds both lists from it and from the application's defined parameters. The selected list's
 * model also records every defined identifier, which the removal callback consults before warning
 * the user.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.SupportedPublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class RenderParamSelectionPanel extends TransparentPanel
    implements ShuttleListener
{
    /**
     * Only stores the controller; no Swing components exist until handleShown triggers
     * layoutComponents.
     */
    public RenderParamSelectionPanel(PortletEditorController controller)
    {
        super();
        assert (controller != null);
        mController = controller;
    }

 
    /**
     * Safe to call repeatedly: layoutComponents returns at once after its first run.
     */
    public void handleShown()
    {
        layoutComponents();
    }
    
    /**
     * After this, initializeLists returns early because it requires a non-null controller.
     */
    public void dispose()
    {
        removeAll();
        mController = null;
    }

    /**
     * Reads the header's expand state; mParamHeaderPanel is null until layoutComponents has run.
     */
    public boolean isExpanded()
    {
        return mParamHeaderPanel.getHeader().isExpanded();
    }

    public void ensureExpanded()
    {
        if (!isExpanded())
        {
            mParamHeaderPanel.getHeader().setExpanded(true);
        }
    }
    
    /**
     * The casts match the models installed in layoutComponents; clearing the defined-parameter
     * record as well means a later removal starts with no stale definitions.
     */
    public void clearPanel()
    {
        DefaultListModel availableModel = (DefaultListModel)mAvailableList.getModel();
        availableModel.removeAllElements();
        SelectedRenderParamListModel selectedModel = (SelectedRenderParamListModel)mSelectedList.getModel();
        selectedModel.removeAllElements();
        selectedModel.clearDefinedRenderParams();
        
        mPortlet = null;
    }
   
    /**
     * Converts each shuttled item to its string identifier and inserts the whole batch into the
     * portlet in one call; an item whose string data cannot be read is logged and its slot in the
     * array stays null.
     */
    public void shuttleItemsMoved(ShuttleEvent event)
    {
        final String method = "shuttleItemsMoved";
        if (sLogger.isFinest())
        {
            sLogger.entering(SOURCE_CLASS,  "shuttleItemsMoved");
        }
        Transferable[] items = event.getItems();
        // An event with no items leaves the portlet unchanged.
        if (items.length > 0)
        {
            String[] identifiers = new String[items.length];
            for (int i = 0; i < items.length; i++) 
            {
                if (sLogger.isFinest())
                {
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "item[" + i +"]=" + items[i]);
                }
                StringSelection data = (StringSelection) items[i];
                try
                {
                    identifiers[i] = (String)data.getTransferData(DataFlavor.stringFlavor);
                }
                catch (UnsupportedFlavorException ufe)
                {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", new Object [] { ufe }), ufe);
                }
                catch (IOException ioe)
                {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER", new Object [] { ioe }), ioe);
                }
            }
            mPortlet.insertSupportedPublicRenderParameters(identifiers);
        }
        if (sLogger.isFinest())
        {
            sLogger.exiting(SOURCE_CLASS, "shuttleItemsMoved");
        }
    }

    /**
     * Collects the removed identifiers, removes them from the portlet as one batch, and shows an
     * information dialog afterwards if any removed identifier failed the selected model's validity
     * check.
     */
    public void shuttleItemsRemoved(ShuttleEvent event)
    {
        final String method = "shuttleItemsRemoved";
        if (sLogger.isFinest())
        {
            sLogger.entering(SOURCE_CLASS, "shuttleItemsRemoved");
        }
        SelectedRenderParamListModel selectedModel = (SelectedRenderParamListModel)mSelectedList.getModel();
        boolean hasInvalidItems = false;
        Transferable[] items = event.getItems();
        
        if (items.length > 0)
        {
            String[] identifiers = new String[items.length];
            for (int i = 0; i < items.length; i++) 
            {
                sLogger.logp(Level.WARNING, SOURCE_CLASS, method, "item[" + i +"]=" + items[i]);
                if (sLogger.isFinest())
                {
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "item[" + i +"]=" + items[i]);
                }
                StringSelection data = (StringSelection) items[i];
                try
                {
                    identifiers[i] = (String)data.getTransferData(DataFlavor.stringFlavor);
                    // Validity is judged against the defined parameters recorded in
                    // initializeLists; one failure is enough to show the dialog.
                    if (!selectedModel.isRenderParamValid(identifiers[i]))
                    {
                        hasInvalidItems = true;
                    }
                }
                catch (UnsupportedFlavorException ufe)
                {
                    // we may get a different data flavor within items
                    // need handle it while removing.
                }
                catch (IOException ioe)
                {
                    sLogger.warning(MessageHelper.get("LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER") + ioe.getClass(), ioe);
                }
            }
            // Removal from the portlet happens whether or not some items were flagged; the dialog
            // below is informational only.
            mPortlet.removeSupportedPublicRenderParameters(identifiers);
            
            if (hasInvalidItems)
            {
                // display message 
                MessageDialog.information(Ide.getMainWindow(), MessageHelper.get("INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED"), MessageHelper.get("INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE"), "f1_jsroeportletsparamrm");
            }
            if (sLogger.isFinest())
            {
                sLogger.exiting(SOURCE_CLASS, "shuttleItemsRemoved");
            }
        }
    }

    /**
     * Order within the selected list carries no meaning here, since initializeLists rebuilds it
     * from the portlet.
     */
    public void shuttleItemsReordered(ShuttleEvent event)
    {
        // not a user edittable list - ignore this method
    }
    
   /**
    * Re-reads the portlet model and updates the UI.
    */
    public void refreshFromModel(Portlet portlet)
    {
        final String method = "refreshFromModel";
        // The portlet must be stored before initializeLists, which returns early while mPortlet is
        // null.
        mPortlet = portlet;
        initializeLists();
    }
    
    public PortletEditorController getController()
    {
        return mController;
    }
    
    private void layoutComponents()
    {
        // Guards against building a second set of components and re-adding the header panel on
        // each handleShown.
        if (mInitialized)  return;
        
        //set layout
        setLayout(new BorderLayout());
        setBackground(PortletDTGuiUtils.getPanelBackground());
        
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new GridBagLayout());
        innerPanel.setBackground(PortletDTGuiUtils.getPanelBackground());
        ResizeComponent resizeable = new ResizeComponent(innerPanel);
        
        // The header panel wraps the resizable inner panel that holds the shuttle.
        mParamHeaderPanel = new HeaderPanel(resizeable);
        mParamHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        mParamHeaderPanel.getHeader().setText(MessageHelper.get("PUBLIC_RENDER_PARAMETERS_LABEL"));
        
        add(mParamHeaderPanel);
        
        mShuttle = new ShuttleControl(PortletDTGuiUtils.getPanelBackground());
        
        mAvailableList = new JList(new DefaultListModel());
        mSelectedList = new JList();
        // Must stay a SelectedRenderParamListModel: clearPanel, initializeLists and
        // shuttleItemsRemoved all cast the selected list's model to it.
        mSelectedList.setModel(new SelectedRenderParamListModel()); 
        mSelectedList.setCellRenderer(new ErrorOrWarningListCellRenderer(mController.getIdeContext()));
        
        
        ListPicker availablePicker = new ListPicker(mAvailableList);
        ListPicker selectedPicker = new ListPicker(mSelectedList);
   
        // The available list is the shuttle's source side and the selected list its target side.
        mShuttle.setFromPicker(availablePicker);
        mShuttle.setToPicker(selectedPicker);

        // Listen for items moved between the lists
        mShuttle.addShuttleListener(this);

        innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        mShuttle.setPreferredSize(new Dimension(350,150));         
        // Grid cell (0,1) with gridwidth 0 (REMAINDER), weights 1.0 and fill BOTH, so the shuttle
        // takes the full width and grows with the panel from its 350x150 preferred size.
        innerPanel.add(mShuttle, new GridBagConstraints(0,1,0,1,1d,1d,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,PortletEditorConstants.EMPTY_INSETS,0, 0));
        
        mInitialized = true; 
    }


    /**
     *  Initialize lists 
     */
    private void initializeLists()
    {
        // With no controller, application or portlet, both lists keep whatever they showed before.
        if (mController == null || mController.getPortletApp() == null  || mPortlet == null)
        {
            return;
        }

        // populate the list with any existing supported render parameters
        ArrayList<String> selectedParams = new ArrayList<String>();
        SelectedRenderParamListModel selectedModel = (SelectedRenderParamListModel)mSelectedList.getModel();
        // Both the entries and the defined-parameter record are cleared first so repeated
        // refreshes do not accumulate duplicates.
        selectedModel.removeAllElements(); 
        selectedModel.clearDefinedRenderParams();
        
        List<SupportedPublicRenderParameter> supportedParamList = mPortlet.getSupportedPublicRenderParameters();
        if ((supportedParamList != null) && (supportedParamList.size() > 0))
        {
            for (SupportedPublicRenderParameter child : supportedParamList)
            {
                // Selected entries use the supported element's text, while available entries use
                // the defined parameter's identifier; the two are matched by exact string equality
                // through selectedParams.contains.
                String displayName = child.getElementText();
                selectedModel.addElement(displayName);
                selectedParams.add(displayName);
            }
        }

        // populate the available with all defined public render parameters
        DefaultListModel availableModel = (DefaultListModel)mAvailableList.getModel();
        availableModel.removeAllElements();
    
        List<PublicRenderParameter> paramList = mController.getPortletApp().getListOfPublicRenderParams();
        if ((paramList != null) && (paramList.size() > 0))
        {
            for (PublicRenderParameter child : paramList)
            {
                String displayName = child.getIdentifier();
                // Every defined identifier is recorded, selected or not; only those not already
                // selected go to the available list. Example: defined A, B, C with B supported
                // gives selected [B], available [A, C], and recorded [A, B, C].
                selectedModel.addDefinedRenderParam(displayName);
                if (!selectedParams.contains(displayName))
                {
                    availableModel.addElement(displayName);
                }
            }
        }
    }

    private boolean mInitialized = false;

    private HeaderPanel mParamHeaderPanel;
    private JList mAvailableList;
    private JList mSelectedList;
    private ShuttleControl mShuttle;
    // top level controller
    private PortletEditorController  mController;
    // Associated portlet
    private Portlet mPortlet;
    
    // Log support
    private static final String SOURCE_CLASS = RenderParamSelectionPanel.class.getName();;
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();;
}
