/*
 * Runs the portlet filter creation dialog: it keeps the OK button in step with what the user has
 * entered, and when the dialog closes it writes the filter class and adds a filter node to the
 * portlet model. One OKButtonUpdater listens to every text field, radio button and check box on
 * the panel. On each change it reruns updateButtonState, which reads the whole panel. A
 * DialogChangeListener on the dialog vetoes every property change except the closing event. On
 * close with the new-filter choice, it opens a source transaction and adds init, destroy and one
 * doFilter for each selected lifecycle (action, event, render, resource), then passes the
 * collected names and flags to ModelUtils.createPortletFilterNode. setIdeContext,
 * registerMainPanel and registerDialog must be called before the dialog is shown, because the
 * listeners read mIdeContext, mPanel and mDialog.
 */
package oracle.webcenter.portlet.dt.editor.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.ModelUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Controller for the filter creation dialog.
 */
final class FilterCreationController {
  /**
   * Logger.
   */
  private static ADFLogger sLogger=
            PortletDTLogger.getADFLogger();  
  private static final String SOURCE_CLASS =FilterCreationController.class.getName();


  // Other methods

  /**
   * Registers the main panel. Used for caching the panel and registering the
   * listeners for the OK button logic
   *
   * @param panel panel to register
   */
  void registerMainPanel(FilterCreationPanel panel) {
    // The assert only runs with assertions enabled; without it, a null panel fails at the first
    // getter below.
    assert (panel != null);
    mPanel = panel;
    // A single updater serves all nine controls, and each event recomputes the state from the
    // whole panel, so it does not matter which control fired.
    OKButtonUpdater updater = new OKButtonUpdater();
    updater.attach(mPanel.getClassNameTextField());
    updater.attach(mPanel.getPackageTextField());
    updater.attach(mPanel.getExistingClassTextField());
    updater.attach(mPanel.getNewFilterButton());
    updater.attach(mPanel.getExistingFilterButton());
    updater.attach(mPanel.getActionFilterCheckBox());
    updater.attach(mPanel.getEventFilterCheckBox());
    updater.attach(mPanel.getRenderFilterCheckBox());
    updater.attach(mPanel.getResourceFilterCheckBox());
  }

  /**
   * Registers the dialog
   *
   * @param dialog dialog to register
   */
  void registerDialog(JEWTDialog dialog) {
    assert (dialog != null);
    mDialog = dialog;
    // register the listener
    mChangeListener = new DialogChangeListener();
    // The reference is kept in mChangeListener so the listener can detach itself when the dialog
    // closes.
    mDialog.addVetoableChangeListener(mChangeListener);
  }


  /**
   * Checks that the current IDE context has a project.
   */
  void initializeDefaultValues() {
    // setIdeContext must have been called first, since getIdeContext just returns the stored
    // field.
    Project project = getIdeContext().getProject();   
    
    assert (project != null);
  }

  /**
   * Gets the ide context
   *
   * @return ide context
   */
  Context getIdeContext() {
    return mIdeContext;
  }

  /**
   * Sets the ide context.
   *
   * @param ideContext context to use
   */
  void setIdeContext(Context ideContext) {
    mIdeContext = ideContext;
  }

  /**
   * Update the internal cache for problem and then enable/disable the OK button
   * based on that.
   *
   * @param enabled
   */
  private void setOKButtonEnabled(boolean enabled) {
    // Before registerDialog, mDialog is null, so calls are ignored and the cache is left
    // unchanged. The cache starts false, which matches the dialog's initially disabled OK button,
    // and it stops a Runnable from being posted on every keystroke that leaves the state as it
    // was.
    if (mDialog != null && mIsOkButtonEnabled != enabled) {
      mIsOkButtonEnabled = enabled;
      // The Runnable runs on the event dispatch thread and reads mIsOkButtonEnabled when it runs
      // rather than when it was queued, so it applies the latest cached state.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          mDialog.setOKButtonEnabled(mIsOkButtonEnabled);
        }
      });
    }
  }

  /**
   * Enable or disable button depending on whether the mandatory fields have
   * values or not.
   *
   */
  void updateButtonState() {
    boolean fileOK = false;
    // A new filter needs a class name, a package, at least one lifecycle box and isClassValid. For
    // example, name MyFilter, package a.b, only Render checked and a valid class enables OK;
    // unchecking Render disables it again.
    if (mPanel.getFilterChoice() == FilterCreationPanel.FilterChoice.NEW_FILTER) {
    //Check for filter name, package and type
      String className = mPanel.getClassName();
      String packageName = mPanel.getPackage();

      boolean filterSelected =
        mPanel.isActionFilterSelected() || mPanel.isEventFilterSelected() ||
        mPanel.isRenderFilterSelected() || mPanel.isResourceFilterSelected();

      boolean isFilterClassValid = mPanel.isClassValid();
   
      if ((className != null) && (className.length() != 0) &&
          (packageName != null) && (packageName.length() != 0) &&
          filterSelected && isFilterClassValid) {
        fileOK = true;
      } else {
        fileOK = false;
      }
    } else {
      // The existing-filter choice only needs non-empty text here; the name's form is handled when
      // the dialog closes.
      String existingClassName = mPanel.getExistingClassName();
      if (existingClassName != null && existingClassName.length() != 0) {
        fileOK = true;
      } else {
        fileOK = false;
      }
     }

    //Enable OK button on completion
    setOKButtonEnabled(fileOK);
  }

  /**
   * Mini controller. Centralized logic for updating the OK button based on user
   * actions.
   */
  private class OKButtonUpdater implements DocumentListener,ActionListener {

    OKButtonUpdater() {
      super();
    }


    /**
     * Radio buttons and check boxes report through ActionListener, so every toggle reaches the
     * same recomputation.
     */
    public void actionPerformed(ActionEvent e) {
      updateButtonState();
    }

    /**
     * All three DocumentListener callbacks recompute, so typing, deleting and attribute changes
     * are treated alike.
     */
    public void insertUpdate(DocumentEvent e) {
      updateButtonState();
    }

    public void removeUpdate(DocumentEvent e) {
      updateButtonState();
    }

    public void changedUpdate(DocumentEvent e) {
      updateButtonState();
    }


    /**
     * The overloads pick the listener kind for each control; text components are watched through
     * their Document, not through focus or action events.
     */
    void attach(JTextComponent tc) {
      tc.getDocument().addDocumentListener(this);
    }

    void attach(JRadioButton button) {
      button.addActionListener(this);
    }

    void attach(JCheckBox checkbox) {
      checkbox.addActionListener(this);
    }
  }


  /**
   * This is the change listener for the dialog. On the dialog closing event it
   * creates or registers the portlet filter and closes the dialog, unless the new
   * class name is already in use; all other events are vetoed.
   */
  private class DialogChangeListener implements VetoableChangeListener {
    
      /**
       * Filled either by createPortletFilter from the panel or by splitting the existing class
       * name, then passed to ModelUtils.createPortletFilterNode.
       */
      private String mPackageName;
      private String mClassName;  
    
      /**
       * Set to true in createPortletFilter for each lifecycle box that is checked, and passed as
       * the four lifecycle flags of the new filter node.
       */
      boolean mIsAction = false;
      boolean mIsEvent = false;
      boolean mIsRender = false;
      boolean mIsResource = false;
        
      /**
       * Shadows the outer SOURCE_CLASS, so log calls inside this listener use this label.
       */
      final String SOURCE_CLASS = "FilterCreationController:DialogChangeListener";
            
    /** 
     * @param evt - PropertyChangeEvent
     * @throws PropertyVetoException 
     */
    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        final String method = "vetoableChange";
        if (sLogger.isFinest()) {
          sLogger.finest(SOURCE_CLASS, method,
                         "In DialogChangeListener.vetoableChange!");
        }   
        
        JEWTDialog dialog = mDialog;
        // Only the closing event goes further; any other vetoable change reaches the veto at the
        // end.
        if (JEWTDialog.isDialogClosingEvent(evt)) {
          sLogger.finest("is dialog closing event");
          boolean updatedPortletXml = false;
          if (mPanel.getFilterChoice() == FilterCreationPanel.FilterChoice.NEW_FILTER) {
              // Enter presses OK without the name or package field losing focus, so the class
              // check runs here too; a class already in use keeps the dialog open with the mark.
              mPanel.checkClassExists();
              // The veto stops the close before anything is written, so the user can fix the name
              // and press OK again.
              if (!mPanel.isClassValid()) {
                  throw new PropertyVetoException("", evt);
              }
              // The model node is only added once the Java class has been written; if
              // createPortletFilter returns false, updatedPortletXml stays false and the error
              // dialog below is shown.
              boolean created = createPortletFilter();
              if (created) {
              updatedPortletXml =
                  ModelUtils.createPortletFilterNode(getIdeContext(),
                                                     mPackageName, mClassName,
                                                     mIsAction, mIsEvent, 
                                                     mIsRender, mIsResource);
              }
          }
          else if (mPanel.getFilterChoice() == FilterCreationPanel.FilterChoice.EXISTING_FILTER) {
              final String existingClassName = mPanel.getExistingClassName();
              if (existingClassName != null) {
                  // The name is split at the last separator: everything before it becomes the
                  // package and everything after it the class. A name without a separator gets a
                  // null package.
                  if (existingClassName.contains(PortletDTGuiUtils.PACKAGE_SEPARATOR)) {
                      int ind = existingClassName.lastIndexOf(PortletDTGuiUtils.PACKAGE_SEPARATOR);
                      mPackageName = existingClassName.substring(0, ind);
                      mClassName = existingClassName.substring(ind+1);
                  }
                  else {
                      mPackageName = null;
                      mClassName = existingClassName;
                  }
                  
                  // All four lifecycle flags are passed as false for an existing class, because
                  // its methods are not inspected.
                  updatedPortletXml =
                      ModelUtils.createPortletFilterNode(getIdeContext(),
                                                         mPackageName,
                                                         mClassName, false,
                                                         false, false, false);
              }
          }
          
          // The error is only reported; the dialog is still closed and the listener detached
          // below.
          if(!updatedPortletXml)
          {
            MessageDialog.error(Ide.getMainWindow(),   
                                MessageHelper.get("ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER"),
                                MessageHelper.get("FAILED_TO_UPDATE_PORTLET_XML"),
                               "f1_jsroefailedtoupdateportletxmlwithfilter");
          }
          // After this point mDialog is null, so later setOKButtonEnabled calls do nothing and no
          // further events reach this listener.
          mDialog.removeVetoableChangeListener(mChangeListener);
          mChangeListener = null;
          mDialog.closeDialog(false);  
          mDialog = null;
        } else {
          // The veto rejects any property change other than closing.
          throw new PropertyVetoException("", evt);
        }
    }
              
    /**
    * Create or update the portlet filter Java class according to the details
    * in the panel.
    */
    private boolean createPortletFilter() {
      boolean succeeded = false;
      final String method = "createPortletFilter";
   
      Context ideContext = getIdeContext();
      // Without a context, no file is touched and the dialog shows the update error.
      if (ideContext == null) {
        sLogger.finest("Cannot get IDE context, portlet filter will not be created.");
        return false;
      }       
      
  try {
  Project project = ideContext.getProject();
  JavaManager javaMgr = JavaManager.getJavaManager(project);
  // The class is placed under the first entry of the project's source path; other source roots are
  // not consulted when looking up or creating the file.
  URLPath sourcePaths=PathsConfiguration.getInstance(project).getProjectSourcePath();
  URL srcURL= sourcePaths.getFirstEntry();
      if (sLogger.isFinest()) {
          sLogger.finest(SOURCE_CLASS, method, "srcURL = " + srcURL);
          sLogger.finest(SOURCE_CLASS, method, "mPanel.getPackage() = " +
                         mPanel.getPackage());
          sLogger.finest(SOURCE_CLASS, method, "mPanel.getClassName() = " +
                         mPanel.getClassName());
      }
      // These fields are stored so that vetoableChange can pass the same names to
      // createPortletFilterNode after this returns.
      mPackageName= mPanel.getPackage();
      mClassName= mPanel.getClassName();
      URL absoluteURL =
      PortletDTGuiUtils.getAbsoluteJavaSourceFileURL(srcURL, mPackageName,
                                                       mClassName);
      if (sLogger.isFinest()) {
          sLogger.finest(SOURCE_CLASS, method, "absoluteURL = " + absoluteURL);
      }
      // An existing file at that URL is reused and extended, so running the dialog again on a
      // class adds only what is missing.
      SourceFile sourceFile = javaMgr.getSourceFile(absoluteURL);
      if (sourceFile == null) {
          sourceFile = javaMgr.createSourceFile(absoluteURL);
      }

      if (sourceFile == null) {
        sLogger.severe(SOURCE_CLASS, method,
                       "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG");
          return false;
      }

      // Every edit up to commitTransaction belongs to this transaction. An exception before the
      // commit skips it and the method returns false.
      SourceTransaction transaction = javaMgr.beginTransaction(sourceFile);              
      sourceFile.setPackageName(mPackageName);

        // These imports serve the generated signatures, which name FilterConfig, FilterChain,
        // IOException and PortletException.
        SourceUtils.addImport(sourceFile, IOException.class.getName());        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_FILTER_CHAIN_INTERFACE_NAME);        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_FILTER_CONFIG_INTERFACE_NAME);
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_PORTLET_EXCEPTION_CLASS_NAME);

        // A class with the same name already in the file is reused; only when none exists is a
        // public class added.
        SourceClass sourceClass = sourceFile.getSourceClass(mClassName);
        if (sourceClass == null){
            sourceClass = SourceUtils.addClass(sourceFile,mClassName,java.lang.reflect.Modifier.PUBLIC);
        }
        
        // Add Init method
        Collection initMethods = sourceClass.getSourceMethods("init");
        // init is only added when no method named init exists, whatever its parameters.
        if (initMethods == null || initMethods.isEmpty()) {
            SourceMethod initMethod = SourceUtils.addMethod(sourceClass, "void", "init", java.lang.reflect.Modifier.PUBLIC);
            SourceUtils.addMethodParameter(initMethod,"FilterConfig","filterConfig");
        }
        
        // Add destroy method
        Collection destroyMethods = sourceClass.getSourceMethods("destroy");
        if (destroyMethods == null || destroyMethods.isEmpty()) {
            SourceUtils.addMethod(sourceClass, "void", "destroy", java.lang.reflect.Modifier.PUBLIC);
        }
        
        // The doFilter methods are added in the following order: Action, Event, Render, Resource.
        if (mPanel.isActionFilterSelected()){
            mIsAction = true;
            if (!hasDoFilterMethod(sourceClass, "ActionRequest")) {
                implementActionFilter(sourceFile, sourceClass);
            }
        }
        
        if (mPanel.isEventFilterSelected()){
            mIsEvent = true;
            if (!hasDoFilterMethod(sourceClass, "EventRequest")) {
                implementEventFilter(sourceFile, sourceClass);
            }
        }
        
        if (mPanel.isRenderFilterSelected()){
            mIsRender = true;
            if (!hasDoFilterMethod(sourceClass, "RenderRequest")) {
                implementRenderFilter(sourceFile, sourceClass);
            }
        }
        
        if (mPanel.isResourceFilterSelected()){
            mIsResource = true;
            if (!hasDoFilterMethod(sourceClass, "ResourceRequest")) {
                implementResourceFilter(sourceFile, sourceClass);
            }
        }
        // The commit only happens after every requested member has been added.
        javaMgr.commitTransaction(transaction);
        
        succeeded = true;        
      } catch (Exception e) {
        // Any exception during the edits is logged as severe and reported as failure, so the
        // caller skips the model update.
        succeeded = false;
        sLogger.severe(SOURCE_CLASS, method,
                       "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER",new Object[] { e }        );
      }
   
    return succeeded;
  }
            
    /**
     * Returns true only for a doFilter with exactly three parameters whose first parameter's type
     * name equals param. For example, doFilter(RenderRequest, RenderResponse, FilterChain) matches
     * "RenderRequest", while a two-parameter doFilter never matches. Any Throwable counts as no
     * match, so the caller then adds the method.
     */
    private boolean hasDoFilterMethod(SourceClass sourceClass, String param) {
        final String method = "hasDoFilterMethod";        
        try {
            Collection methods = sourceClass.getSourceMethods("doFilter");
            if (methods != null && !methods.isEmpty()) {
                Iterator iter = methods.iterator();
                while (iter.hasNext()) {
                    SourceMethod sourceMethod = (SourceMethod) iter.next();
                    List params = sourceMethod.getSourceParameters();
                    // Check for a doFilter method with 3 parameters whose first parameter type is param
                    if (params != null && params.size() == 3) {
                        SourceTypeReference sourceType0 =
                            ((SourceFormalParameter) params.get(0)).getSourceType();
                        
                        String typeString0 = sourceType0.getName();
                        if (typeString0.equals(param)) {
                            return true;
                        }
                    }
                }
            }
                return false;
        } catch (Throwable t) {
            sLogger.finest(SOURCE_CLASS, method,
                              "failed to determine if method exists");
                return false;
        }
    }
        
    /**
     * Adds the three action imports, makes the class implement ActionFilter and appends a public
     * void doFilter(ActionRequest, ActionResponse, FilterChain) throwing IOException and
     * PortletException. This is the shape hasDoFilterMethod looks for, so a second run does not
     * add it again.
     */
    private void implementActionFilter(SourceFile sourceFile, SourceClass sourceClass)
    {
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_ACTION_FILTER_INTERFACE_NAME);        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_ACTION_REQUEST_INTERFACE_NAME);
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_ACTION_RESPONSE_INTERFACE_NAME);

        //implements ActionFilter        
        SourceUtils.addSuperInterface(sourceClass, "ActionFilter");
                                           
        // Add doFilter
        SourceMethod doFilterMethod = SourceUtils.addMethod(sourceClass, "void", "doFilter", java.lang.reflect.Modifier.PUBLIC);
        SourceUtils.addMethodParameter(doFilterMethod, "ActionRequest","request");
        SourceUtils.addMethodParameter(doFilterMethod, "ActionResponse","response");
        SourceUtils.addMethodParameter(doFilterMethod, "FilterChain","chain");
        SourceUtils.addThrows(doFilterMethod,"IOException");
        SourceUtils.addThrows(doFilterMethod,"PortletException");
    }
    
    /**
     * Same pattern as the action case, using the EventFilter interface and the EventRequest and
     * EventResponse types.
     */
    private void implementEventFilter(SourceFile sourceFile, SourceClass sourceClass)
    {
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_EVENT_FILTER_INTERFACE_NAME);        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_EVENT_REQUEST_INTERFACE_NAME);
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_EVENT_RESPONSE_INTERFACE_NAME);

        //implements EventFilter
        SourceUtils.addSuperInterface(sourceClass, "EventFilter");
        
        // Add doFilter
        SourceMethod doFilterMethod = SourceUtils.addMethod(sourceClass, "void", "doFilter", java.lang.reflect.Modifier.PUBLIC);
        SourceUtils.addMethodParameter(doFilterMethod, "EventRequest","request");
        SourceUtils.addMethodParameter(doFilterMethod, "EventResponse","response");
        SourceUtils.addMethodParameter(doFilterMethod, "FilterChain","chain");
        SourceUtils.addThrows(doFilterMethod,"IOException");
        SourceUtils.addThrows(doFilterMethod,"PortletException");
    }
    
    /**
     * Same pattern as the action case, using the RenderFilter interface and the RenderRequest and
     * RenderResponse types.
     */
    private void implementRenderFilter(SourceFile sourceFile, SourceClass sourceClass)
    {
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RENDER_FILTER_INTERFACE_NAME);        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RENDER_REQUEST_INTERFACE_NAME);
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RENDER_RESPONSE_INTERFACE_NAME);
        
        //implements RenderFilter
        SourceUtils.addSuperInterface(sourceClass, "RenderFilter");
        
        // Add doFilter
        SourceMethod doFilterMethod = SourceUtils.addMethod(sourceClass, "void", "doFilter", java.lang.reflect.Modifier.PUBLIC);
        SourceUtils.addMethodParameter(doFilterMethod, "RenderRequest","request");
        SourceUtils.addMethodParameter(doFilterMethod, "RenderResponse","response");
        SourceUtils.addMethodParameter(doFilterMethod, "FilterChain","chain");
        SourceUtils.addThrows(doFilterMethod,"IOException");
        SourceUtils.addThrows(doFilterMethod,"PortletException");
    }
    
    /**
     * Same pattern as the action case, using the ResourceFilter interface and the ResourceRequest
     * and ResourceResponse types.
     */
    private void implementResourceFilter(SourceFile sourceFile, SourceClass sourceClass)
    {             
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RESOURCE_FILTER_INTERFACE_NAME);        
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RESOURCE_REQUEST_INTERFACE_NAME);
        SourceUtils.addImport(sourceFile, PortletEditorConstants.PORTLET_FILTER_RESOURCE_RESPONSE_INTERFACE_NAME);
        
        //implements ResourceFilter
        SourceUtils.addSuperInterface(sourceClass, "ResourceFilter");
        
        // Add doFilter
        SourceMethod doFilterMethod = SourceUtils.addMethod(sourceClass, "void", "doFilter", java.lang.reflect.Modifier.PUBLIC);
        SourceUtils.addMethodParameter(doFilterMethod, "ResourceRequest","request");
        SourceUtils.addMethodParameter(doFilterMethod, "ResourceResponse","response");
        SourceUtils.addMethodParameter(doFilterMethod, "FilterChain","chain");
        SourceUtils.addThrows(doFilterMethod,"IOException");
        SourceUtils.addThrows(doFilterMethod,"PortletException");
    }
    }

    // Data members
    private Context mIdeContext = null;
    /**
     * Null before registerDialog and again after the dialog closes.
     */
    private JEWTDialog mDialog = null;
    private FilterCreationPanel mPanel = null;
    private DialogChangeListener mChangeListener = null;
    /**
     * The last state that was sent to the OK button, compared against each new state in
     * setOKButtonEnabled.
     */
    private boolean mIsOkButtonEnabled = false;
}
