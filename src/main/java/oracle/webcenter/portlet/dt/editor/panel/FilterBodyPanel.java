/*
 * A Swing form edits one portlet filter: its name, display name, class, description, lifecycle
 * phases and init parameters, and writes each edit back into the filter model. The components are
 * built on the first handleShown call, so a non-null filter may be passed to refreshFromModel only
 * after that. refreshFromModel loads a filter into the fields. Losing focus on a field inserts,
 * updates or deletes the matching child node, and clicking a check box inserts or deletes a
 * lifecycle entry. Model change events from the controller only refresh the init parameter panel.
 * A lifecycle check box is enabled only when the filter class implements that phase's filter
 * interface.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.InitParameterPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.PortletFilterClass;
import oracle.webcenter.portlet.dt.editor.model.PortletFilterDescription;
import oracle.webcenter.portlet.dt.editor.model.PortletFilterDisplayName;
import oracle.webcenter.portlet.dt.editor.model.PortletFilterLifecycle;
import oracle.webcenter.portlet.dt.editor.model.PortletFilterName;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletBrowserFilterFactory;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The panel that edits the details of a single portlet filter.
 *
 */
@SuppressWarnings("serial")
public class FilterBodyPanel extends TransparentPanel implements ActionListener
{
  /**
   * Stores the controller and the owning FilterPanel, and registers a listener that forwards model
   * changes to modelChanged. No components are created here: they stay null until layoutComponents
   * runs from handleShown.
   */
  public FilterBodyPanel(PortletEditorController controller, FilterPanel filterPanel)
  {
    // Captured by the anonymous listener below, so its log lines are tagged "constructor" rather
    // than "modelChanged".
    final String method = "constructor";

    mController = controller;
    mFilterPanel = filterPanel;

    // Kept in a field so that dispose can remove this same listener instance from the controller.
    mModelChangeListener = new ModelChangeListener()
      {
        public void modelChanged(ModelChangeEvent event)
          {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in FilterBodyPanel.modelListener, modelChanged!");
            FilterBodyPanel.this.modelChanged(event);
          }
      };
    controller.addModelChangeListener(mModelChangeListener);
 }

  /**
   * The first call builds the components. Later calls skip building because layoutComponents
   * returns early once mInitialized is set. The shown notification is then passed on to the init
   * parameter panel.
   */
  public void handleShown()
  {
    layoutComponents();

    if (mInitParamPanel != null)
      mInitParamPanel.handleShown();
  }

  /**
   * Removes the child components, unregisters the model listener so the controller stops calling
   * modelChanged, and drops the references. Once mController is null, the focus handlers return at
   * their first check.
   */
  public void dispose()
  {
    removeAll();

    if (mController != null)
      {
        mController.removeModelChangeListener(mModelChangeListener);
        mController = null;
      }

    mFilterPanel = null;

    if (mInitParamPanel != null)
      {
        mInitParamPanel.dispose();
        mInitParamPanel = null;
      }
  }

  /**
   * This method is called when the model has been changed.
   * @param event Model change event.
   **/
  public void modelChanged(ModelChangeEvent event)
  {
    final String method = "modelChanged"; //NOTRANS
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "modelChanged"); //NOTRANS
    // Whether to respond depends on the owning FilterPanel's visibility, not this panel's; the
    // finest log line prints both values for comparison.
    final boolean isVisible = (mFilterPanel.isVisible() ? true : false);

    if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "isVisible=" + this.isVisible() +
                       ", mFilterPanel.isVisible()=" + mFilterPanel.isVisible()); //NOTRANS
      }
    if (!isVisible)
      {
        if (sLogger.isFinest())
          {
            sLogger.finest(SOURCE_CLASS, method, "panel is not visible, will not respond to events"); //NOTRANS
            // do NOT update the panel contents if we are not showing
          }
        return;
      }
    XmlElementNode changeRoot = event.getElementChangeRoot();
    if (sLogger.isFinest())
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "changedRoot = " + changeRoot); //NOTRANS
      }
    // The instanceof test already rejects null. Only a change rooted at the exact filter instance
    // being edited (compared by identity) triggers a refresh, and only the init parameter panel is
    // reloaded; the text fields are not reread here.
    if ((changeRoot != null) && (changeRoot instanceof PortletFilter))
      {
        PortletFilter filterChangeRoot = (PortletFilter) changeRoot;
        if ((filterChangeRoot == mFilter) && (mInitParamPanel!= null))
          {
            mInitParamPanel.refreshFromModel(mFilter);
          }
      }
  }
  
  /**
   * mFilter is replaced before the null check. Passing null therefore detaches the panel from any
   * filter but leaves the fields showing their old text and enabled state.
   */
  public void refreshFromModel(PortletFilter filter)
  {
    final String method ="refreshFromModel"; //NOTRANS

    if (sLogger.isFinest())
    {
      sLogger
          .logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + this.isVisible() + ", isShowing = " + this.isShowing()); //NOTRANS
    }
    mFilter = filter;
    if (filter == null)
      return;
    mNameTextField.setText(filter.getFilterName());
    mDisplayNameTextField.setText(filter.getDisplayName());
    String className = filter.getFilterClass();
    mClassTextField.setText(className);
    mDescriptionTextArea.setText(filter.getDescription());
    // Browsing is possible again, since clearAllPanels disables this button.
    mBrowseButton.setEnabled(true);
    // The class check and its border update run later on the event thread, not before this method
    // returns.
    validateFilterClass(className);
    if (mInitParamPanel != null)
      {
        mInitParamPanel.refreshFromModel(mFilter);
      }
    mNameTextField.setEnabled(true);
    mDisplayNameTextField.setEnabled(true);
    mClassTextField.setEnabled(true);
    mDescriptionTextArea.setEnabled(true);
    // the lifecycle check boxes are initialized later on the event thread
    SwingUtilities.invokeLater(new Runnable()
       {
         // Runs after the current event, so the text fields are filled before the check boxes are
         // set up.
         @Override
         public void run()
         {
           // Rechecked because clearAllPanels or refreshFromModel(null) may have cleared mFilter
           // before this task runs, and initializeCheckBoxes dereferences mFilter.
           if (mFilter != null)
             initializeCheckBoxes();
         }
       });
  }
  
    /**
     * Serves the four lifecycle check boxes and the browse button, all registered in
     * layoutComponents. Each check box adds or removes one phase string on the filter.
     * initializeCheckBoxes matches these same four strings, so they must stay in step.
     */
    public void actionPerformed(ActionEvent e)
    {
        // With no filter loaded there is no model to write to, so clicks are ignored.
        if (mFilter == null)
          return;
        final String method = "actionPerformed"; //NOTRANS
        if (e.getSource() == mActionCheckBox)
          {
            if (mActionCheckBox.isSelected())
              mFilter.insertLifecycle("ACTION_PHASE");
            else
              mFilter.deleteLifecycle("ACTION_PHASE");
          }
        else if (e.getSource() == mEventCheckBox)
          {
            if (mEventCheckBox.isSelected())
              mFilter.insertLifecycle("EVENT_PHASE");
            else
              mFilter.deleteLifecycle("EVENT_PHASE");
          }
        else if (e.getSource() == mRenderCheckBox)
          {
            if (mRenderCheckBox.isSelected())
              mFilter.insertLifecycle("RENDER_PHASE");
            else
              mFilter.deleteLifecycle("RENDER_PHASE");
          }
        else if (e.getSource() == mResourceCheckBox)
          {
            if (mResourceCheckBox.isSelected())
              mFilter.insertLifecycle("RESOURCE_PHASE");
            else
              mFilter.deleteLifecycle("RESOURCE_PHASE");
          }
        else if (e.getSource() == mBrowseButton)
          {
            // browse for class name
            JavaManager javaManager =   JavaManager.getInstance(mController.getIdeContext().getProject());
             final ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
             browser.setTitle(MessageHelper.get("PORTLET_FILTER_BROWSER_TITLE"));
             // The class field's current text is passed to the browser, and the browser is
             // restricted by the portlet filter browser filter.
             String[] selection =  browser.browseClassOrPackage( javaManager, 2, false, PortletBrowserFilterFactory.getPortletFilterBrowserFilter(), mClassTextField.getText());
            // An empty array means nothing was chosen, and the model is left unchanged.
            if (selection.length != 0)
              {
                // Only the first selected entry is used.
                String className = selection[0];
                mClassTextField.setText(className);
                // Creates the class node if the filter has none; otherwise it rewrites the text of
                // the existing node.
                PortletFilterClass filterClassNode = mFilter.getFilterClassNode();
                if (filterClassNode == null)
                  mFilter.insertFilterClass(className);
                else
                  filterClassNode.setElementText("setElementText", className);
                validateFilterClass(className);
                // Called only after the model is updated, because initializeCheckBoxes reads the
                // class name back from mFilter rather than from the text field.
                initializeCheckBoxes();
              }
           // Focus goes back to the class field whether or not a class was chosen.
           mClassTextField.requestFocusInWindow();
          }
    }

    /**
     * Clears the components in the panel and sets them to disabled.
     */
    void clearAllPanels()
      {
        // Cleared even before the components exist, so the action and focus handlers ignore later
        // events until a new filter is loaded.
        mFilter = null;

        // Before the first layout every component field is still null, so there is nothing to
        // reset.
        if (!mInitialized)
          return;
        mNameTextField.setText("");
        mDisplayNameTextField.setText("");
        mClassTextField.setText("");
        mDescriptionTextArea.setText("");
        mBrowseButton.setEnabled(false);
        mActionCheckBox.setSelected(false);
        mEventCheckBox.setSelected(false);
        mRenderCheckBox.setSelected(false);
        mResourceCheckBox.setSelected(false);
        mNameTextField.setEnabled(false);
        mDisplayNameTextField.setEnabled(false);
        mClassTextField.setEnabled(false);
        mDescriptionTextArea.setEnabled(false);
        mActionCheckBox.setEnabled(false);
        mEventCheckBox.setEnabled(false);
        mRenderCheckBox.setEnabled(false);
        mResourceCheckBox.setEnabled(false);
        // reset the validation border of the class field
        BorderUtils.applyComponentBorder(mClassTextField, ValidationResult.SUCCESS);
        // Null until layoutComponents runs.
        if (mInitParamPanel != null)
          mInitParamPanel.clearPanel();

      }

    /**
     * This is the focus tracker for the filter fields.
     */
    private class FocusTracker implements FocusListener
    {

      /**
       * Only the description area reacts: when it gains focus, its description node, if the filter
       * has one, becomes the controller's selection. The other fields do nothing on focus gain.
       */
      public void focusGained(FocusEvent e)          
        {
          if (mController == null || mFilter == null)
            return;

            // The cast holds because this tracker is added only to the three text fields and the
            // description area.
            JComponent source = (JComponent) e.getSource();
            if (source == mDescriptionTextArea)
              {
                PortletFilterDescription descriptionNode = mFilter.getFilterDescriptionNode();
                if (descriptionNode != null)
                  mController.setSelection(descriptionNode);
              }
        }

        /**
         * Updates the corresponding node of the filter based on the focused field.
         */
        public void focusLost(FocusEvent e)          
          {
            final String method = "focusLost";
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "focusLost!");
            // update the corresponding node of the filter based on the focus
            if (mController == null || mFilter == null)
              return;
            // Each branch follows one pattern: blank or whitespace-only text deletes the child
            // node if present; otherwise the node is inserted when missing or its text is
            // replaced.
            JComponent source = (JComponent) e.getSource();
            if (source == mNameTextField)
              {
                String newValue = mNameTextField.getText();
                // For example, a name of "   " trims to empty, so the name node is removed and the
                // field gets the NULL_VALUE_ERROR border.
                if ((newValue == null) || (newValue.trim().isEmpty()))
                  {
                    PortletFilterName filterNameNode = mFilter.getFilterNameNode();
                    if (filterNameNode != null)
                      mFilter.deleteChild("deleteFilterName", filterNameNode);
                    BorderUtils.applyComponentBorder(mNameTextField, ValidationResult.NULL_VALUE_ERROR);
                  }
                  else
                    {
                      PortletFilterName filterNameNode = mFilter.getFilterNameNode();
                      if (filterNameNode == null)
                        mFilter.insertFilterName(newValue);
                      else
                        filterNameNode.setElementText("setFilterName", newValue);
                      // Resets the border after an earlier empty-name error. Only the name field
                      // carries a border in this handler.
                      BorderUtils.applyComponentBorder(mNameTextField, ValidationResult.SUCCESS);
                    }
              }
            else if (source == mDisplayNameTextField)
              {
                String newValue = mDisplayNameTextField.getText();
                // An empty display name removes the node but does not mark the field, so a display
                // name is optional here.
                if ((newValue == null) || (newValue.trim().isEmpty()))
                  {
                    PortletFilterDisplayName filterDisplayNameNode = mFilter.getFilterDisplayNameNode();
                    if (filterDisplayNameNode != null)
                      mFilter.deleteChild("deleteFilterDisplayName", filterDisplayNameNode);                    
                  }
                  else
                    {
                      PortletFilterDisplayName filterDisplayNameNode = mFilter.getFilterDisplayNameNode();
                      if (filterDisplayNameNode == null)
                        mFilter.insertDisplayName(newValue);
                      else
                        filterDisplayNameNode.setElementText("setFilterDisplayName", newValue);
                    }
              }
            else if (source == mClassTextField)
              {
                String newValue = mClassTextField.getText();
                if ((newValue == null) || (newValue.trim().isEmpty()))
                  {
                    PortletFilterClass classNode = mFilter.getFilterClassNode();
                    if (classNode != null)
                      mFilter.deleteChild("deleteFilterClass", classNode);                    
                  }
                  else
                    {
                      PortletFilterClass classNode = mFilter.getFilterClassNode();
                      if (classNode == null)
                        mFilter.insertFilterClass(newValue);
                      else
                        classNode.setElementText("setFilterClass", newValue);
                    }
                // Validation also runs for blank input, so the border reflects whatever
                // PortletDTGuiUtils reports for an empty class name.
                validateFilterClass(newValue);
                // Follows the model write because initializeCheckBoxes reads the class from
                // mFilter. Changing the class can disable phases that are still selected in the
                // model.
                initializeCheckBoxes();
              }
            else if (source == mDescriptionTextArea)
              {
                // Same pattern as the display name: a blank description removes the node and sets
                // no error border.
                String newValue = mDescriptionTextArea.getText();
                if ((newValue == null) || (newValue.trim().isEmpty()))
                  {
                    PortletFilterDescription descriptionNode = mFilter.getFilterDescriptionNode();
                    if (descriptionNode != null)
                      mFilter.deleteChild("deleteFilterDescription", descriptionNode);                    
                  }
                  else
                    {
                      PortletFilterDescription descriptionNode =mFilter.getFilterDescriptionNode();
                      if (descriptionNode == null)
                        mFilter.insertDescription(newValue);
                      else
                        descriptionNode.setElementText("setFilterDescription", newValue);
                }
            }
      }
  }

  /**
   * Defers the validation to a later event-thread task; className is final so the task can capture
   * it. The ValidationResult picks the border shown on the class field.
   */
  private void validateFilterClass(final String className)
    {
	  SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        	{
        	ValidationResult vr = PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), className, false);
        	BorderUtils.applyComponentBorder(mClassTextField, vr);
        	}
      });
    }
  
    /**
     * Starts from all four boxes unselected and disabled, selects those whose phase appears in the
     * model, and then enables those whose filter interface the class implements. A box can end up
     * selected but disabled. For example, with lifecycles ACTION_PHASE and RENDER_PHASE and a
     * class whose interfaces include only the render filter interface, both boxes are checked but
     * only Render is enabled. mFilter must be non-null; every caller checks it first.
     */
    private void initializeCheckBoxes()
    {
        final String method = "initializeCheckBoxes"; //NOTRANS
        mActionCheckBox.setEnabled(false); // assume not a member of interface
        mEventCheckBox.setEnabled(false);
        mRenderCheckBox.setEnabled(false);
        mResourceCheckBox.setEnabled(false);          
        // setSelected does not fire ActionEvents, so this reset and the selections below do not
        // reach actionPerformed and do not change the model.
        mActionCheckBox.setSelected(false); 
        mEventCheckBox.setSelected(false);
        mRenderCheckBox.setSelected(false);
        mResourceCheckBox.setSelected(false);

        // A null list leaves every box unchecked; texts other than the four phase strings are
        // ignored.
        List<PortletFilterLifecycle> lifecycleNodes = mFilter.getLifecycles();
        if (lifecycleNodes != null)
          {
            for (PortletFilterLifecycle node: lifecycleNodes)
              {
                String checkstuff = node.getElementText();
                if (checkstuff != null)
                  {
                    if (checkstuff.equals("ACTION_PHASE"))
                        mActionCheckBox.setSelected(true);
                    else if (checkstuff.equals("EVENT_PHASE"))
                        mEventCheckBox.setSelected(true);
                    else if (checkstuff.equals("RENDER_PHASE"))
                        mRenderCheckBox.setSelected(true);
                    else if (checkstuff.equals("RESOURCE_PHASE"))
                        mResourceCheckBox.setSelected(true);
                  }
              }            
          }
        // Without a project no class can be resolved, so every box stays disabled even if phases
        // are selected.
        Context context = mController.getIdeContext();
        Project project = context.getProject();
        if (project == null)
          {
            sLogger.finest(SOURCE_CLASS, method,"IDE project is null"); //NOTRANS
            return;
          }
        JavaManager javaManager = JavaManager.getInstance(project);
        String filterClassName = mFilter.getFilterClass();
        // A missing or blank class name leaves all phases disabled.
        if ((filterClassName == null) || (filterClassName.trim().isEmpty()))
          {
            return;          
          }
        // A class that the project's JavaManager cannot find leaves all phases disabled.
        JavaClass filterClass =javaManager.getClass(filterClassName);
        if (filterClass == null)
          {
            if (sLogger.isFinest())
              sLogger.finest(SOURCE_CLASS, method,"filterClass is null"); //NOTRANS
            return;
          }
        // A raw collection, so each element is type-checked below; an empty or null result leaves
        // every box disabled.
        Collection interfaces = filterClass.getInterfaces();
        if ((interfaces == null) || (interfaces.size() == 0))
          {
            return;
          }
        // enable only the phases whose filter interface the class implements
        for (Object jInterface: interfaces)
          {
            // Elements that are not JavaType are skipped.
            if (jInterface instanceof JavaType)
              {
                String iName = ((JavaType) jInterface).getQualifiedName();
                if (sLogger.isFinest())
                  sLogger.finest(SOURCE_CLASS, method,"fully qualified name of interface is: " + iName); //NOTRANS
                // Matching uses exact, case-sensitive equality on the fully qualified interface
                // name.
                if (iName.equals(PortletEditorConstants.PORTLET_FILTER_ACTION_FILTER_INTERFACE_NAME))
                  mActionCheckBox.setEnabled(true);
                else if (iName.equals(PortletEditorConstants.PORTLET_FILTER_EVENT_FILTER_INTERFACE_NAME))
                  mEventCheckBox.setEnabled(true);
                else if (iName.equals(PortletEditorConstants.PORTLET_FILTER_RENDER_FILTER_INTERFACE_NAME))
                  mRenderCheckBox.setEnabled(true);
                else if (iName.equals(PortletEditorConstants.PORTLET_FILTER_RESOURCE_FILTER_INTERFACE_NAME))
                  mResourceCheckBox.setEnabled(true);
              }
            }
    }
  
  /**
   * Layout the panel's components.
   */
  private void layoutComponents()
  {
    // Makes layout a one-time step; mInitialized is set only at the very end, after every
    // component exists.
    if (mInitialized)
      return;
    
    // Rows 0 to 3 hold a label in column 0 and an editor spanning columns 1 to 4 with horizontal
    // weight 1.0. The browse button sits in column 5 of row 2, the check boxes in columns 1 to 4
    // of row 4, the hint in row 5, and the init parameter panel in row 6.
    setLayout(new GridBagLayout());

    final JLabel nameLabel = new JLabel();    
    add(nameLabel,
              new GridBagConstraints(0, 0, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mNameTextField = new JTextField();
    add(mNameTextField,
              new GridBagConstraints(1, 0, 4, 1, 1.0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    // The label text comes from the message key and is bound to the field.
    ResourceUtils.resLabel(nameLabel, mNameTextField, MessageHelper.get("FILTER_NAME_LABEL"));
    // The single shared tracker tells the fields apart by event source, so every editable field
    // must be registered with it to have its edits saved.
    mNameTextField.addFocusListener(mFocusTracker);
    
    final JLabel displayNameLabel = new JLabel();    
    add(displayNameLabel,
              new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mDisplayNameTextField = new JTextField();
    add(mDisplayNameTextField,
              new GridBagConstraints(1, 1, 4, 1, 1.0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    ResourceUtils.resLabel(displayNameLabel, mDisplayNameTextField, MessageHelper.get("FILTER_DISPLAY_NAME_LABEL"));
    mDisplayNameTextField.addFocusListener(mFocusTracker);
    
    final JLabel classLabel = new JLabel();    
    add(classLabel,
              new GridBagConstraints(0, 2, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mClassTextField = new JTextField();
    add(mClassTextField,
              new GridBagConstraints(1, 2, 4, 1, 1.0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    ResourceUtils.resLabel(classLabel, mClassTextField, MessageHelper.get("FILTER_CLASS_LABEL"));
    mClassTextField.addFocusListener(mFocusTracker);
   
    // An empty border, together with the unfilled content area, leaves just the list-of-values
    // icon showing.
    final Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
    mBrowseButton = new JButton();
    IconicButtonUI.install(mBrowseButton);
    mBrowseButton.setContentAreaFilled(false);    
    mBrowseButton.setBorder(buttonBorder);
    // Tooltip text comes from the builder resource bundle by index.
    mBrowseButton.setToolTipText(BuilderArb.getString(148));
    mBrowseButton.setIcon(OracleIcons.getIcon("lov.png"));
    // Clicks go to actionPerformed, which opens the class browser.
    mBrowseButton.addActionListener(this);
    add(mBrowseButton,
              new GridBagConstraints(5, 2, 1, 1, 0, 0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    
    final JLabel descriptionLabel = new JLabel();    
    add(descriptionLabel,
              new GridBagConstraints(0, 3, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mDescriptionTextArea = new JTextArea();
	// The text area is wrapped in a BorderLayout panel inside a scroll pane. The ResizeComponent
	// around them, not the text area itself, is what goes into the grid.
	JPanel panelForScrollPane = new JPanel(new BorderLayout());
	panelForScrollPane.add(mDescriptionTextArea, BorderLayout.CENTER);
	final JScrollPane verticalScrollPane = new JScrollPane(panelForScrollPane);
    ResizeComponent resizeable = new ResizeComponent(verticalScrollPane);
    // Sizes are in pixels: at least 100 by 50, preferred 200 by 100.
    resizeable.setMinimumSize(new Dimension(100, 50));
    resizeable.setPreferredSize(new Dimension(200, 100));
    mDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    ResourceUtils.resLabel(descriptionLabel, mDescriptionTextArea, MessageHelper.get("FILTER_DESCRIPTION_LABEL"));
    mDescriptionTextArea.addFocusListener(mFocusTracker);
    add(resizeable,
              new GridBagConstraints(1, 3, 4, 1, 1.0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    final JLabel lifecycleLabel = new JLabel();    
    lifecycleLabel.setText(MessageHelper.get("FILTER_LIFECYCLE_LABEL"));
    add(lifecycleLabel,
              new GridBagConstraints(0, 4, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
  
    mActionCheckBox = new JCheckBox();
    mActionCheckBox.setText(MessageHelper.get("FILTER_ACTION_LABEL"));
    add(mActionCheckBox,
              new GridBagConstraints(1, 4, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    // All four check boxes route to actionPerformed, which tells them apart by event source.
    mActionCheckBox.addActionListener(this);
    
    mEventCheckBox = new JCheckBox();
    mEventCheckBox.setText(MessageHelper.get("FILTER_EVENT_LABEL"));
    add(mEventCheckBox,
              new GridBagConstraints(2, 4, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mEventCheckBox.addActionListener(this);
    
    mRenderCheckBox = new JCheckBox();
    mRenderCheckBox.setText(MessageHelper.get("FILTER_RENDER_LABEL"));
    add(mRenderCheckBox,
              new GridBagConstraints(3, 4, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mRenderCheckBox.addActionListener(this);
    
    mResourceCheckBox = new JCheckBox();
    mResourceCheckBox.setText(MessageHelper.get("FILTER_RESOURCE_LABEL"));
    add(mResourceCheckBox,
              new GridBagConstraints(4, 4, 1, 1, 0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    mResourceCheckBox.addActionListener(this);
    
    // Spans columns 1 to 4 with zero weight and no fill, so it keeps its natural width.
    final JLabel hintLabel = new JLabel(MessageHelper.get("FILTER_LIFECYCLE_HINT_TEXT"));    
    add(hintLabel,
              new GridBagConstraints(1, 5, 4, 1, 0.0, 0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
       
    // Created only here, which is why handleShown, dispose, modelChanged, refreshFromModel and
    // clearAllPanels all check it for null.
    mInitParamPanel = new InitParameterPanel(mController, InitParameterPanel.PanelType.FILTER_INIT_PARAM);
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the panel fills the rest of row 6. Its
    // vertical weight of 1.0 gives it the spare height.
    add(mInitParamPanel,
              new GridBagConstraints(0, 6, 0, 1, 1.0, 1.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    // disabled by default until model is set
    mNameTextField.setEnabled(false);
    mDisplayNameTextField.setEnabled(false);
    mClassTextField.setEnabled(false);
    // Enabled again by refreshFromModel once a filter is loaded.
    mBrowseButton.setEnabled(false);
    mDescriptionTextArea.setEnabled(false);
    mActionCheckBox.setEnabled(false); // assume not a member of interface
    mEventCheckBox.setEnabled(false);
    mRenderCheckBox.setEnabled(false);
    mResourceCheckBox.setEnabled(false);  
    
    // Set last, so a failure earlier in the method leaves the flag false and the next handleShown
    // rebuilds.
    mInitialized = true;
  }
  
  // model
  private PortletFilter mFilter = null;

  // UI components
  private JTextField mNameTextField = null;
  private JTextField mDisplayNameTextField = null;
  private JTextField mClassTextField = null;
  private JTextArea mDescriptionTextArea = null;
  private  JButton mBrowseButton = null;
  private JCheckBox mActionCheckBox = null;
  private JCheckBox mEventCheckBox = null;
  private JCheckBox mRenderCheckBox = null;
  private JCheckBox mResourceCheckBox = null;
  /**
   * Null until the first layout; disposed and nulled in dispose.
   */
  private InitParameterPanel mInitParamPanel = null;
  /**
   * Null after dispose; the focus handlers check it, while actionPerformed and validateFilterClass
   * do not.
   */
  private PortletEditorController mController = null;
  /**
   * Its visibility, not this panel's, decides whether modelChanged responds.
   */
  private FilterPanel mFilterPanel = null;
  /**
   * The same instance registered in the constructor, kept so dispose can unregister it.
   */
  private ModelChangeListener mModelChangeListener = null;
  // Data
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  /**
   * Class name used as the source class in every log call.
   */
  private static final String SOURCE_CLASS = FilterBodyPanel.class.getName();

  /**
   * Created with the object, so it already exists when layoutComponents attaches it to the fields.
   */
  private FocusTracker mFocusTracker = new FocusTracker();
  /**
   * Tells clearAllPanels and layoutComponents whether the components have been built.
   */
  private boolean mInitialized = false;
}
