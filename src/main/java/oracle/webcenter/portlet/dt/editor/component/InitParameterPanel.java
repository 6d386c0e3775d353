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
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * InitParameterPanel is intended to display either a portlets initial parameter's or a
 * filter's initial parameters.  This class represents the common functionality between
 * the two views.
 */
public final class InitParameterPanel extends TransparentPanel {

  // logging support
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = InitParameterPanel.class.getName();

  /**
   * Decides which refreshFromModel overload is accepted and whether the table model edits a
   * Portlet or a PortletFilter.
   */
  public enum PanelType {
    PORTLET_INIT_PARAM,
    FILTER_INIT_PARAM
  };

  /**
   * controller must be non-null. The listener added here lives until dispose.
   */
  public InitParameterPanel(PortletEditorController controller, PanelType panelType) {
    assert (controller != null);

    mController = controller;
    mPanelType = panelType;

    // register for model changes.
    mModelChangeListener = new ModelChangeListener() {
      public void modelChanged(ModelChangeEvent event) {
        InitParameterPanel.this.modelChanged(event);
      }
    };

    controller.addModelChangeListener(mModelChangeListener);
  }

  /**
   * Invoked when this panel has been shown.
   */
  public void handleShown() {
    // Components are built on the first show only. Until then the table, model and header panel
    // are null, so isExpanded, refreshFromModel and clearPanel must not be called before
    // handleShown.
    layoutComponents();
  }

  /**
   * Only dispose removes the model listener registered in the constructor, so a panel must be
   * disposed to detach from the controller. Afterwards getController returns null, and a second
   * call skips the removal.
   */
  public void dispose() {
    removeAll();

    if (mController != null) {
      mController.removeModelChangeListener(mModelChangeListener);
      mController = null;
    }
  }

  public boolean isExpanded() {
    return mInitParameterHeaderPanel.getHeader().isExpanded();
  }
  
  public void ensureExpanded() {
    if (isExpanded() == false) {
      mInitParameterHeaderPanel.getHeader().setExpanded(true);
    }
  }
  

  // ================================================  PRIVATE =================================================== //

  /**
   * Layout swing components within the panel.
   */
  private void layoutComponents() {

    // verify that we haven't already been initialized.
    if (mInitialized) {
      // Later shows reuse the components built the first time, so table contents and header state
      // survive hiding and showing.
      return;
    }

    // set the layout manager
    setLayout(new BorderLayout());

    // build the table model and table
    mTableModel = new InitParameterTableModel(this);
    mInitParameterTable = new InitParameterTable(this, mTableModel);

    // panel for the initial parameter table.
    JPanel tablePanel = new JPanel(new BorderLayout());

    // put the table in a scroll pane
    JScrollPane scrollPane = new JScrollPane(mInitParameterTable);

    // Make the initial parameter table resizeable in the UI
    ResizeComponent resizeable = new ResizeComponent(scrollPane);
    // Keeps at least a two-row-high strip visible when the user shrinks the resizable table.
    resizeable.setMinimumSize( new Dimension(400, 50) );
    resizeable.setPreferredSize( new Dimension(400, 100) );

    tablePanel.add(resizeable, BorderLayout.CENTER);

    // panel for the initial parameter section.  Holds a label as well as the add/delete
    // buttons to modify the table.
    mInitParameterHeaderPanel = new HeaderPanel(tablePanel);
    mInitParameterHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    mInitParameterHeaderPanel.getHeader().setText(MessageHelper.get("INITIAL_PARAMETERS_LABEL"));

    Action add = mInitParameterTable.getAddAction();
    Action delete = mInitParameterTable.getDeleteAction();

    mInitParameterHeaderPanel.getHeader().addActionControl(add);
    mInitParameterHeaderPanel.getHeader().addActionControl(delete);

    // add the header panel to this panel
    add(mInitParameterHeaderPanel);

    // Set last, after every component exists.
    mInitialized = true;
  }

  /**
   * Invoked whenever the data model changes
   */
  public void modelChanged(ModelChangeEvent event) {
    // Only logs. The table is refreshed through refreshFromModel, not from this listener.
    final String method = "modelChanged";

    if (sLogger.isFinest()) {
      sLogger.finest(SOURCE_CLASS, method,
                     "in InitParameterPanel.modelChanged");
    }
  }

  public void refreshFromModel(Portlet portlet) {
    final String method = "refreshFromModel";

    if (mPanelType == PanelType.PORTLET_INIT_PARAM) {

      // Any pending edit is committed to the current rows before the list is replaced. Otherwise
      // the editor would keep working on a row index that may now belong to another parameter.
      TableCellEditor cellEditor = mInitParameterTable.getCellEditor();

      // stop any cell editing in progress before refreshing
      if (cellEditor != null) {
        cellEditor.stopCellEditing();
      }

      // refresh the table model and action state; the new rows have no selection, so the
      // remembered row goes too
      mTableModel.refreshFromModel(portlet);
      mInitParameterTable.mCurrentRowSelection = -1;
      mInitParameterTable.updateActionState();
    } else {
      // A portlet handed to a filter panel is rejected rather than shown in the wrong table.
      throw new IllegalStateException(
        "Incompatible object in refreshFromModel for panel type " + mPanelType);
    }
  }


  public void refreshFromModel(PortletFilter filter) {
    final String method = "refreshFromModel";

    if (mPanelType == PanelType.FILTER_INIT_PARAM) {

      TableCellEditor cellEditor = mInitParameterTable.getCellEditor();

      // stop any cell editing in progress before refreshing
      if (cellEditor != null) {
        cellEditor.stopCellEditing();
      }

      mTableModel.refreshFromModel(filter);
      mInitParameterTable.mCurrentRowSelection = -1;
      mInitParameterTable.updateActionState();
    } else {
      // A filter handed to a portlet panel is rejected the same way.
      throw new IllegalStateException(
        "Incompatible object in refreshFromModel for panel type " + mPanelType);
    }
  }


  public void clearPanel() {
    mInitParameterTable.clearTable();
  }


  public void setSelection(SelectionChangeEvent event) {
    mInitParameterTable.setSelection(event);
  }


  public PortletEditorController getController() {
    return mController;
  }

  public PanelType getPanelType() {
    return mPanelType;
  }

  // --------------------------------------------------- PRIVATE ------------------------------------------------------//

  private ModelChangeListener mModelChangeListener = null;

  private PortletEditorController mController;
  private PanelType mPanelType;

  private InitParameterTableModel mTableModel;

  // -------------------------------------- COMPONENTS  ---------------------------------------------------------------

  // component showing portlets initial parameters
  private InitParameterTable mInitParameterTable;
  // panel showing a label for the init params and the add/delete buttons
  private HeaderPanel mInitParameterHeaderPanel;

  // whether the components have already been laid out.
  private boolean mInitialized;
}
