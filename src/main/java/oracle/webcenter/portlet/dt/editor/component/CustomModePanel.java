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
 * Panel that shows the custom modes for a portlet
 * 
 */
public final class CustomModePanel extends TransparentPanel
{
  /*==========================================================================*
   *  Constants and statics
   *==========================================================================*/
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = CustomModePanel.class.getName();

  /*==========================================================================*
   *  Member variables
   *==========================================================================*/
  CustomModeTableModel mTableModel;
  CustomModeTable mCustomModeTable;
  HeaderPanel mCustomModesHeaderPanel;

  /*==========================================================================*
   *  Methods
   *==========================================================================*/

  /*------------------------------------------------------------------*/
  /**
   * Constructor
   * 
   * @param controller the PortletEditorController for the editor this panel is
   *          associated with
   */
  public CustomModePanel(final PortletEditorController controller)
  {
    assert controller != null;
    mController = controller;
    // Registered at construction, but refreshFromModel needs mTableModel, which exists only once
    // handleShown has run layoutComponents.
    mModelChangeListener = new ModelChangeListener()
    {
      @Override
      public void modelChanged(final ModelChangeEvent event)
      {
        CustomModePanel.this.modelChanged(event);
      }
    };
    
    controller.addModelChangeListener(mModelChangeListener);

    mSelectionChangeListener = new SelectionChangeListener()
    {
      public void selectionChanged(SelectionChangeEvent event)
      {
        mCustomModeTable.setSelection(event);
      }
    };

    controller.addSelectionChangeListener(mSelectionChangeListener);
  }

  /*------------------------------------------------------------------*/
  /**
   * Create the controls when the panel is shown.
   */
  public void handleShown()
  {
    // May be called on every show; the components are built only the first time.
    layoutComponents();
  }

  /*------------------------------------------------------------------*/
  /**
   * Return true if the Custom Mode panel content is expanded.
   */
  public boolean isExpanded()
  {
    // Needs the header panel created by layoutComponents, so this is valid only after handleShown.
    return mCustomModesHeaderPanel.getHeader().isExpanded();
  }

  /*------------------------------------------------------------------*/
  /**
   * If not already expanded, do so.
   */
  public void ensureExpanded()
  {
    if (!isExpanded())
    {
      mCustomModesHeaderPanel.getHeader().setExpanded(true);
    }
  }


  /*==========================================================================*
   *  Private methods
   *==========================================================================*/

  /*------------------------------------------------------------------*/
  /**
   * Create the group components.
   * <ul>
   *  <li>Collapsible panel with the custom modes table (including a table title with add and delete buttons)</li>
   * </ul>
   */
  private void layoutComponents()
  {
    // Guard so repeated shows do not create a second table or add the section again.
    if (mInitialized)
    {
      return;
    }
    
    setLayout(new BorderLayout());

    // create control group for the custom modes table
    mTableModel = new CustomModeTableModel(this);
    // The model is created first because the table constructor reads its columns from it.
    mCustomModeTable = new CustomModeTable(this, mTableModel);

    JPanel tablePanel = new JPanel(new BorderLayout());

    JScrollPane scrollPane = new JScrollPane(mCustomModeTable);

    ResizeComponent resizeable = new ResizeComponent(scrollPane);
    // Starts at 400x100 with a minimum size of 400x50.
    resizeable.setMinimumSize(new Dimension(400, 50));
    resizeable.setPreferredSize(new Dimension(400, 100));

    tablePanel.add(resizeable, BorderLayout.CENTER);

    mCustomModesHeaderPanel = new HeaderPanel(tablePanel);
    mCustomModesHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    mCustomModesHeaderPanel.getHeader().setText(MessageHelper.get("CUSTOM_MODES_LABEL"));

    // register the Add and Delete Action instances with the header
    Action add = mCustomModeTable.getAddAction();
    // Add is returned enabled and Delete disabled; Delete is enabled later through the table's
    // updateActionState once a row is selected.
    Action delete = mCustomModeTable.getDeleteAction();
    mCustomModesHeaderPanel.getHeader().addActionControl(add);
    mCustomModesHeaderPanel.getHeader().addActionControl(delete);

    // initialize the table controls from the model
    PortletApp portletApp = mController.getPortletApp();     
    // Data is loaded before the section is added, so it appears already populated.
    refreshFromModel(portletApp);

    // attach this section to the main content panel
    add(mCustomModesHeaderPanel);
    
    mInitialized = true;
  }

  /**
   * Called when the model changes, repopulate the list portions of the 
   * panel.
   */
  public void modelChanged(ModelChangeEvent event)
  {
    final String method = "modelChanged";
    if (sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "in CustomModePanel.modelChanged");
    }
    
    // Each model change replaces the table data with the application's current list of custom mode
    // elements.
    refreshFromModel(mController.getPortletApp());
  }

  /**
   * Given a new portlet app definition, reset the table models and reload all lists.
   * @param portletApp the portlet app to use to set the models
   */
  private void refreshFromModel(PortletApp portletApp)
  {
    final String method = "refreshFromModel";

    List<? extends XmlElementNode> modeList = portletApp.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY);
    if (sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "modeList length is " + modeList.size());
    }
    // load the custom mode elements into the table
    mTableModel.setTableData(modeList);
  }

  /*------------------------------------------------------------------*/
  public PortletEditorController getController()
  {
    return mController;
  }
  
  /*==========================================================================*
    *  Data
   *==========================================================================*/
  private ModelChangeListener mModelChangeListener = null;
  private SelectionChangeListener mSelectionChangeListener = null;
  private PortletEditorController mController;
  
  private boolean mInitialized = false;
}
