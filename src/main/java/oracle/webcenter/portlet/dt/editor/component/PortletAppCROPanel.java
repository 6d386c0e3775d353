/*
 * Shows a collapsible, resizable table of container runtime options, either for the whole portlet
 * application or for one portlet, depending on the CROPanelType passed in. The constructor
 * registers model-change and selection-change listeners on the controller. handleShown builds the
 * components once and, for the application type, loads rows from the controller's PortletApp.
 * Model changes whose root matches the panel type call refreshFromModel, which replaces the table
 * data and resets the table's remembered row and action states. handleShown must run before
 * refreshFromModel or clearPanel, since those use the table and model that layoutComponents
 * creates.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletAppCRO;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Panel for Container Runtime Options for portlet extensions in portlet.xml,
 * or to be used on tab for portlet-level portlet extensions in portlets/
 * portlet application tab.
 */
public final class PortletAppCROPanel extends TransparentPanel
{
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger(); 
  private static final String SOURCE_CLASS = PortletAppCROPanel.class.getName(); 
  
  /**
   * PORTLET_APP_CRO lists options read from the PortletApp; PORTLET_CRO lists those of the Portlet
   * last passed to refreshFromModel(Portlet). The type also picks the table size here and the
   * prepopulated names in the table.
   */
  public static enum CROPanelType { PORTLET_APP_CRO, PORTLET_CRO };
  
  /**
   * The controller is required; a type other than the two constants makes the table throw
   * IllegalStateException when layoutComponents builds it.
   */
  public PortletAppCROPanel(PortletEditorController controller, CROPanelType type) 
  {
    super();
    
    assert controller != null;
    
    mController = controller;
    
    mPanelType = type;
    
    // Kept in a field so dispose can remove this same listener instance.
    mModelChangeListener = new ModelChangeListener()
    {
      public void modelChanged(ModelChangeEvent event)
      {
        PortletAppCROPanel.this.modelChanged(event);
      }
    };

    controller.addModelChangeListener(mModelChangeListener);

    // Moves the table's row selection to follow elements selected elsewhere; this relies on
    // layoutComponents having created the table.
    mSelectionChangeListener = new SelectionChangeListener()
    {
      public void selectionChanged(SelectionChangeEvent event)
      {
        mPortletAppCROTable.setSelection(event);
      }
    };

    controller.addSelectionChangeListener(mSelectionChangeListener);
  }
  
  /**
   * Because of the mInitialized guard, repeated calls only reload data. The portlet type loads
   * nothing here and waits for refreshFromModel(Portlet).
   */
  public void handleShown()
  {
    layoutComponents();
    
    if (mPanelType == CROPanelType.PORTLET_APP_CRO)
    {
      PortletApp portletApp = mController.getPortletApp();
      refreshFromModel(portletApp);
    }
  }
  
  /**
   * After this the controller is null, so modelChanged returns early, and a second dispose skips
   * listener removal.
   */
  public void dispose()
  {
    removeAll();
    
    if (mController != null)
    {
      mController.removeModelChangeListener(mModelChangeListener);
      mController.removeSelectionChangeListener(mSelectionChangeListener);
      mController = null;
    }
  }
  
  /**
   * Read by the table to decide whether delete is enabled; requires layoutComponents to have run.
   */
  public boolean isExpanded()
  {
    return mPortletAppCROsHeaderPanel.getHeader().isExpanded();
  }
  
  /**
   * Called before a row is added so the new row is visible.
   */
  public void ensureExpanded()
  {
    if (!isExpanded())
      mPortletAppCROsHeaderPanel.getHeader().setExpanded(true);
  }
  
  /**
   * getAddActions and getDeleteAction must run here before any refresh, because updateActionState
   * uses the action objects they create.
   */
  private void layoutComponents()
  {
    if (mInitialized)
      return;
    
    setLayout(new BorderLayout());
    
    mTableModel = new PortletAppCROTableModel(this);
    mPortletAppCROTable = new PortletAppCROTable(this, mTableModel);
    
    JPanel tablePanel = new JPanel(new BorderLayout());
    JScrollPane scrollPane = new JScrollPane(mPortletAppCROTable);

    ResizeComponent resizeable = new ResizeComponent(scrollPane);
    
    // Application panel: 350 wide with 100 preferred height; portlet panel: 250 wide with 75
    // preferred height; both keep a minimum height of 50.
    if (mPanelType == CROPanelType.PORTLET_APP_CRO)
    {
      resizeable.setMinimumSize(new Dimension(350, 50));
      resizeable.setPreferredSize(new Dimension(350, 100));
    }
    else
    {
      resizeable.setMinimumSize(new Dimension(250, 50));
      resizeable.setPreferredSize(new Dimension(250, 75));
    }
    
    tablePanel.add(resizeable, BorderLayout.CENTER);

    JLabel explanationLabel = new JLabel();
    explanationLabel.setText(MessageHelper.get("SEPARATE_VALUES_WITH_COMMA"));
    tablePanel.add(explanationLabel, BorderLayout.SOUTH);

    mPortletAppCROsHeaderPanel = new HeaderPanel(tablePanel);
    mPortletAppCROsHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    mPortletAppCROsHeaderPanel.getHeader().setText(MessageHelper.
                                                   get("CONTAINER_RUNTIME_OPTIONS_LABEL"));

    Action[] addActions = mPortletAppCROTable.getAddActions();

    // The button's own action casts the event source to an Action and invokes that action's
    // actionPerformed.
    ToggleAction toggleAction = 
            new ToggleAction(null, OracleIcons.getIcon("add.png"))
                    {
                        @Override
                        public void actionPerformed(
                                ActionEvent evt)
                        {
                            Action source = (Action)evt.getSource();
                            source.actionPerformed(evt);
                        }
                    };
    
    MenuToolButton addButton = new MenuToolButton(toggleAction);
    
    // One popup entry per add action, in array order: the blank row first, then each prepopulated
    // name.
    for (Action action : addActions)
      addButton.getPopupMenu().add(action);
    
    mPortletAppCROsHeaderPanel.getHeader().addActionControl(addButton);

    Action delete = mPortletAppCROTable.getDeleteAction();
    mPortletAppCROsHeaderPanel.getHeader().addActionControl(delete);

    add(mPortletAppCROsHeaderPanel);
    
    mInitialized = true;
  }
  
  /**
   * The application type refreshes when the changed root is the PortletApp or a PortletAppCRO. The
   * portlet type refreshes only when the root is the very Portlet instance last shown (reference
   * comparison), so an edit in another portlet leaves this table unchanged.
   */
  public void modelChanged(ModelChangeEvent event)
  {
    final String method = "modelChanged";
    
    if (sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "in PortletAppCROPanel.modelChanged");

    if (mController == null)
      return;
    
    XmlElementNode root = event.getElementChangeRoot();
    
    if (sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "root = " + root);
    
    if (root != null)
    {
      if (mPanelType == CROPanelType.PORTLET_APP_CRO)
      {
        if (root instanceof PortletApp || root instanceof PortletAppCRO)
          refreshFromModel(mController.getPortletApp());
      }
      else if (mPanelType == CROPanelType.PORTLET_CRO)
      {        
        if (root instanceof Portlet && (Portlet)root == mPortlet)
          refreshFromModel((Portlet)root);
      }
    }
  }
  
  /**
   * Does nothing for the portlet type; the rows become the app's child elements under the
   * application container runtime option key.
   */
  public void refreshFromModel(PortletApp portletApp)
  {
    final String method = "refreshFromModel";
    
    if (mPanelType == CROPanelType.PORTLET_APP_CRO)
    {
      List<? extends XmlElementNode> modeList = 
        portletApp.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_XMLKEY);


      if (sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method, "modeList length is " + modeList.size());

      mTableModel.setTableData(modeList);
      // The new rows have no selection, so the remembered row goes too.
      mPortletAppCROTable.mCurrentRowSelection = -1;
      mPortletAppCROTable.updateActionState();
    }
  }

  public void refreshFromModel(Portlet portlet)
  {
    final String method = "refreshFromModel";
    
    if (mPanelType == CROPanelType.PORTLET_CRO)
    {
      List<? extends XmlElementNode> modeList = 
        portlet.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_XMLKEY);
      
      mPortlet = portlet;

      if (sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method, "modeList length is " + modeList.size());

      // An open edit is finished first so its value is written while the old rows are still in the
      // model; after setTableData the edited row index could name a different element.
      if (mPortletAppCROTable != null)
      {
        TableCellEditor cellEditor = mPortletAppCROTable.getCellEditor();
        if (cellEditor != null)
          cellEditor.stopCellEditing();
      }
      
      mTableModel.setTableData(modeList);
      mTableModel.setPortlet(portlet);
      // The new rows have no selection, so the remembered row is reset before the action states
      // are recomputed.
      mPortletAppCROTable.mCurrentRowSelection = -1;
      mPortletAppCROTable.updateActionState();
    }
  }

  /**
   * Forgets the shown portlet and empties the table; updateActionState then disables delete, and
   * for the portlet type it disables every add action when the model reports no associated data.
   */
  public void clearPanel()
  {
    mPortlet = null;
    mPortletAppCROTable.clearTable();
    mPortletAppCROTable.updateActionState();
  }        

  /**
   * Used by the table for the IDE context and to publish row selections.
   */
  public PortletEditorController getController()
  {
    return mController;
  }
  
  CROPanelType getPanelType()
  {
    return mPanelType;
  }
  
  private ModelChangeListener mModelChangeListener              = null;
  private SelectionChangeListener mSelectionChangeListener      = null;
  private PortletEditorController      mController               = null;
  private CROPanelType      mPanelType                          = null;
  /**
   * The portlet whose options are shown; modelChanged compares change roots against it.
   */
  private Portlet mPortlet                                      = null;
  /**
   * Guards layoutComponents so components are built only once.
   */
  private boolean mInitialized                                  = false;  
  private PortletAppCROTable mPortletAppCROTable                = null;
  private PortletAppCROTableModel mTableModel                   = null;
  private HeaderPanel mPortletAppCROsHeaderPanel                = null;   
}
