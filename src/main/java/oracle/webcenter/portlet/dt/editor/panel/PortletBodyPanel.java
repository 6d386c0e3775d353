/*
 * A Swing panel that edits one portlet's name and class in two text fields, with a browse button
 * for choosing the class, above a tabbed pane holding general, event, parameter, security and
 * advanced tabs. The components are built lazily by layoutComponents on the first handleShown
 * call, and the mInitialized flag keeps them from being rebuilt. refreshFromModel pushes a Portlet
 * into the fields and forwards it to every tab, while clearAllPanels empties and disables them. A
 * shared FocusTracker writes field text back into the model when focus leaves a field, and selects
 * the matching XML node when a field gains focus. A model change listener is registered with the
 * controller in the constructor and removed again in dispose.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.CacheScope;
import oracle.webcenter.portlet.dt.editor.model.ExpirationCache;
import oracle.webcenter.portlet.dt.editor.model.NameNode;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletCRO;
import oracle.webcenter.portlet.dt.editor.model.PortletCROName;
import oracle.webcenter.portlet.dt.editor.model.PortletCROValue;
import oracle.webcenter.portlet.dt.editor.model.PortletClass;
import oracle.webcenter.portlet.dt.editor.model.PortletCollection;
import oracle.webcenter.portlet.dt.editor.model.PortletCollectionPortletName;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.PortletInitParam;
import oracle.webcenter.portlet.dt.editor.model.PortletInitParamDescription;
import oracle.webcenter.portlet.dt.editor.model.PortletInitParamName;
import oracle.webcenter.portlet.dt.editor.model.PortletInitParamValue;
import oracle.webcenter.portlet.dt.editor.model.PortletName;
import oracle.webcenter.portlet.dt.editor.model.PortletPreferences;
import oracle.webcenter.portlet.dt.editor.model.PortletSecurityRoleRef;
import oracle.webcenter.portlet.dt.editor.model.Preference;
import oracle.webcenter.portlet.dt.editor.model.PreferenceName;
import oracle.webcenter.portlet.dt.editor.model.PreferenceReadOnly;
import oracle.webcenter.portlet.dt.editor.model.PreferenceValidator;
import oracle.webcenter.portlet.dt.editor.model.PreferenceValue;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.model.RoleLink;
import oracle.webcenter.portlet.dt.editor.model.RoleName;
import oracle.webcenter.portlet.dt.editor.model.SecurityConstraint;
import oracle.webcenter.portlet.dt.editor.model.SecurityConstraintDisplayName;
import oracle.webcenter.portlet.dt.editor.model.SecurityDescription;
import oracle.webcenter.portlet.dt.editor.model.SupportedEvent;
import oracle.webcenter.portlet.dt.editor.model.SupportedPublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.TransportGuarantee;
import oracle.webcenter.portlet.dt.editor.model.UserDataConstraint;
import oracle.webcenter.portlet.dt.editor.model.UserDataConstraintDescription;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Implements ActionListener only for the browse button, which registers this panel as its listener
 * in layoutComponents.
 */
public class PortletBodyPanel extends TransparentPanel implements ActionListener {
  /**
   * Shared by all instances; the logging calls pass SOURCE_CLASS and a method name as the source
   * of each entry.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = PortletBodyPanel.class.getName();


  /**
   * Builds no components here, so a new panel stays empty until handleShown triggers
   * layoutComponents.
   */
  public PortletBodyPanel(PortletEditorController controller, PortletPanel portletPanel) {
    super();
    mController = controller;
    mPortletPanel = portletPanel;

    // create a listener, and add to the controller
    mModelChangeListener = new ModelChangeListener() {

      // Forwards to this panel's own public modelChanged, so both paths share one handler.
      public void modelChanged(ModelChangeEvent mce) {
        PortletBodyPanel.this.modelChanged(mce);
      }

    };
    
    // The anonymous listener is kept in mModelChangeListener so that dispose can remove exactly
    // this instance from the controller.
    controller.addModelChangeListener(mModelChangeListener);

  }

  /**
   * notify the underlying tab panels that we are shown, and defer the creation of the various sub-panels 
   * until that gets called
   */
  public void handleShown() {
    
    // Builds the header fields and tabs on the first call only; later calls return at once because
    // mInitialized is already true.
    layoutComponents();
    // Coming back to the page names the help topic of the sub-tab that shows.
    mTabbedPane.setSelectedIndex(mTabbedPane.getSelectedIndex());
    
    // Each tab is told it is shown after the layout step has created it; the null checks cover a
    // panel whose tabs were released by dispose.
    if (mGeneralTab != null) {
      mGeneralTab.handleShown();
    }
    
    if (mEventTab != null) {
      mEventTab.handleShown();
    }
    
    if (mParamTab != null) {
      mParamTab.handleShown();
    }
    
    if(mSecurityTab != null) {
      mSecurityTab.handleShown();
    }
    
    if (mAdvancedTab != null) {
      mAdvancedTab.handleShown();
    }
  }

  /**
   * cleanup
   */
  public void dispose() {
    
    // Components are removed before the references are dropped, so the emptied panel no longer
    // holds the tabs.
    removeAll();
    
    // Unregistering stops the controller from calling modelChanged on a disposed panel; nulling
    // mController also makes the focus handlers return early.
    if (mController != null) {
      mController.removeModelChangeListener(mModelChangeListener);
      mController = null;
    }

    mPortletPanel = null;
    mPortlet = null;
    mGeneralTab = null;
    mEventTab = null;
    mParamTab = null;
    mAdvancedTab = null;
  }

  /**
   * navigate to the selected node, depending on the selected node type, 
   * bring up the correct view to view the node
   * 
   * @param xmlNode the selected element node
   */
  void navigateToSelectedNode(XmlElementNode xmlNode) {

    // A null selection leaves the current tab unchanged.
    if (xmlNode == null) {
      return;
    }

    // if node is supportedEvents, navigate to events tab
    if (xmlNode instanceof SupportedEvent) {
      // The mapping goes by node class only; a node matching none of the groups below, such as a
      // portlet name, leaves the selected tab as it is, and the general tab is never chosen here.
      mTabbedPane.setSelectedComponent(mEventTab);
    } else if ((xmlNode instanceof NameNode || xmlNode instanceof QNameNode) && 
               xmlNode.getParent() != null && 
               xmlNode.getParent() instanceof SupportedEvent) {
      // Name and QName nodes go to the event tab only when their parent is a supported event; the
      // same node types under any other parent fall through every branch and change nothing.
      mTabbedPane.setSelectedComponent(mEventTab);
    } else if (xmlNode instanceof PortletInitParam || 
               xmlNode instanceof PortletInitParamDescription ||
               xmlNode instanceof PortletInitParamName ||
               xmlNode instanceof PortletInitParamValue ||
               xmlNode instanceof SupportedPublicRenderParameter) {
      // Init parameters, their parts, and supported public render parameters are all shown on the
      // parameter tab.
      mTabbedPane.setSelectedComponent(mParamTab);
    } else if (xmlNode instanceof PortletSecurityRoleRef ||
               xmlNode instanceof RoleLink ||
               xmlNode instanceof RoleName ||
               xmlNode instanceof SecurityDescription ||
               xmlNode instanceof SecurityConstraint ||
               xmlNode instanceof SecurityConstraintDisplayName ||
               xmlNode instanceof PortletCollection ||
               xmlNode instanceof PortletCollectionPortletName ||
               xmlNode instanceof UserDataConstraint ||
               xmlNode instanceof UserDataConstraintDescription ||
               xmlNode instanceof TransportGuarantee) {
      // Role references, security constraints, portlet collections and user data constraints, with
      // their child nodes, go to the security tab.
      mTabbedPane.setSelectedComponent(mSecurityTab);
    } else if (xmlNode instanceof PortletPreferences ||
               xmlNode instanceof Preference ||
               xmlNode instanceof PreferenceName ||
               xmlNode instanceof PreferenceValue ||
               xmlNode instanceof PreferenceReadOnly ||
               xmlNode instanceof PreferenceValidator ||
               xmlNode instanceof PortletCRO ||
               xmlNode instanceof PortletCROName ||
               xmlNode instanceof PortletCROValue ||
               xmlNode instanceof CacheScope ||
               xmlNode instanceof ExpirationCache) {
      // Preferences, container runtime options and cache settings, with their child nodes, all go
      // to the advanced tab.
      mTabbedPane.setSelectedComponent(mAdvancedTab);
    }

  }
  
  private void layoutComponents() {
    
    // Guards against building a second set of components and tabs on repeated handleShown calls.
    if( mInitialized ) {
      return;
    }
    
    setLayout(new GridBagLayout());


    // add name label and field
    JLabel label = new JLabel();
    // Grid rows start at 1; column 0 holds the labels with no stretch, column 1 the text fields
    // with weightx 1.0 so they take the spare width.
    this.add(label, new GridBagConstraints(0,
                                           1,
                                           1,
                                           1,
                                           0.0,
                                           0.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.NONE,
                                           PortletEditorConstants.DEFAULT_INSETS,
                                           0,
                                           0));
    mNameTextField = new JTextField();
    this.add(mNameTextField, new GridBagConstraints(1,
                                                    1,
                                                    1,
                                                    1,
                                                    1.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    PortletEditorConstants.DEFAULT_INSETS,
                                                    0,
                                                    0));
    // Both text fields share one FocusTracker, which tells them apart by comparing the event
    // source with each field.
    mNameTextField.addFocusListener(mFocusTracker);
    ResourceUtils.resLabel(label, mNameTextField, MessageHelper.get("PORTLET_NAME_LABEL"));

    JLabel label2 = new JLabel();
    this.add(label2, new GridBagConstraints(0,
                                            2,
                                            1,
                                            1,
                                            0.0,
                                            0.0,
                                            GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.NONE,
                                            PortletEditorConstants.DEFAULT_INSETS,
                                            0,
                                            0));
    mClassTextField = new JTextField();
    this.add(mClassTextField, new GridBagConstraints(1,
                                                     2,
                                                     1,
                                                     1,
                                                     1.0,
                                                     0.0,
                                                     GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     PortletEditorConstants.DEFAULT_INSETS,
                                                     0,
                                                     0));
    mClassTextField.addFocusListener(mFocusTracker);
    ResourceUtils.resLabel(label2, mClassTextField, MessageHelper.get("PORTLET_CLASS_LABEL"));

    // An all-zero empty border, together with the unfilled content area, leaves only the icon
    // visible on the browse button.
    Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0 );
    mBrowseButton = new JButton();
    IconicButtonUI.install(mBrowseButton);
    mBrowseButton.setContentAreaFilled(false);
    mBrowseButton.setBorder(border);
    mBrowseButton.setToolTipText(BuilderArb.getString(148));
    mBrowseButton.setIcon(OracleIcons.getIcon("lov.png"));
    mBrowseButton.addActionListener(this);
    // Placed in column 2 of the class row so the button sits to the right of the class field.
    this.add(mBrowseButton, new GridBagConstraints(2,
                                                   2,
                                                   1,
                                                   1,
                                                   0.0,
                                                   0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   PortletEditorConstants.DEFAULT_INSETS,
                                                   0,
                                                   0));

    // create tabbed pane
    mTabbedPane = new PortletTabbedPane(mController);
    mTabbedPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the tabbed pane spans
    // the rest of the row and column, and the weights of 1.0 give it all leftover space in both
    // directions.
    this.add(mTabbedPane, new GridBagConstraints(0,
                                                 3,
                                                 0,
                                                 0,
                                                 1.0,
                                                 1.0,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.BOTH,
                                                 PortletEditorConstants.DEFAULT_INSETS,
                                                 0,
                                                 0));

    // create general tab
    mGeneralTab = new PortletGeneralTab(mController);
    mGeneralTab.setBackground(PortletDTGuiUtils.getPanelBackground());
    mGeneralTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // Tabs are added in this order, so the general tab is the first tab and the advanced tab the
    // last.
    mTabbedPane.add(MessageHelper.get("PORTLETS_GENERAL_TAB_TITLE"), mGeneralTab);

    // create event Panel
    mEventTab = new PortletEventTab(mController);
    mEventTab.setBackground(PortletDTGuiUtils.getPanelBackground());
    mEventTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    mTabbedPane.add(MessageHelper.get("PORTLETS_EVENT_TAB_TITLE"), mEventTab);

    // create param panel
    mParamTab = new PortletParamTab(mController);
    mParamTab.setBackground(PortletDTGuiUtils.getPanelBackground());
    mParamTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    mTabbedPane.add(MessageHelper.get("PORTLETS_PARAMETER_TAB_TITLE"), mParamTab);
    
    // create security panel
    mSecurityTab = new PortletSecurityTab(mController);
    mSecurityTab.setBackground(PortletDTGuiUtils.getPanelBackground());
    mSecurityTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    mTabbedPane.add(MessageHelper.get("PORTLETS_SECURITY_TAB_TITLE"), mSecurityTab);

    // create advanced panel
    mAdvancedTab = new PortletAdvancedTab(mController);
    mAdvancedTab.setBackground(PortletDTGuiUtils.getPanelBackground());
    mAdvancedTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    mTabbedPane.add(MessageHelper.get("PORTLETS_ADVANCED_TAB_TITLE"), mAdvancedTab);

    // The header controls start disabled and are enabled only when refreshFromModel receives a
    // non-null portlet.
    mNameTextField.setEnabled(false);
    mClassTextField.setEnabled(false);
    mBrowseButton.setEnabled(false);
    
    // Set last, after every component exists, because clearAllPanels uses this flag to decide
    // whether the fields can be touched.
    mInitialized = true;
  }
  

  /* (non-Javadoc)
   * @see oracle.webcenter.portlet.dt.editor.event.ModelChangeListener#modelChanged(oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent)
   */
  public void modelChanged(final ModelChangeEvent mce) {
    final String METHOD = "modelChanged";

    // The decision uses the visibility of the enclosing portlet panel, not of this panel; the log
    // line below records both values.
    boolean isVisible = mPortletPanel.isVisible();

    if (sLogger.isFinest()) {
      sLogger.finest(SOURCE_CLASS, METHOD,
                     "isVisible=" + isVisible() + ", mPortletPanel.isVisible()=" + mPortletPanel.isVisible());
    }

    // short-circuit out if the panel isn't visible, so you don't waste time processing
    // events that would be ignored anyway
    if (isVisible == false) {
      if (sLogger.isFinest()) {
        sLogger.finest(SOURCE_CLASS, METHOD, "panel is not visible, will not respond to events");
      }

      return;
    }

  }

  /**
   * Opens a class browser for the IDE context's project, preset with the current class field text.
   */
  public void actionPerformed(ActionEvent e) { 
 
    sLogger.finest("browse action performed");
 
        // The JavaManager for the current project supplies the classes the browser lists.
        JavaManager javaManager = 
          JavaManager.getInstance(mController.getIdeContext().getProject());
    
    ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
 
        String rarbClassPath = MessageHelper.get("PORTLET_BROWSER_TITLE");
       
        browser.setTitle(rarbClassPath);

        // 2 = browse for classes only
        String[] selection = browser.browseClassOrPackage(javaManager, 
                    2, false,
                                                          (ClassPackageBrowserFilterV2)null, 
                    mClassTextField.getText());
 
    // An empty selection means nothing was picked, and the class field keeps its text.
    if (selection.length != 0) {
      // Only the first selected class name is used.
      mClassTextField.setText(selection[0]);
    }
    // Setting the text alone does not change the model; moving focus to the class field means that
    // its next focus loss runs FocusTracker.focusLost, which writes the chosen class into the
    // portlet.
    mClassTextField.requestFocusInWindow();
  }
  
  /**
   * Keeps the portlet for the focus handlers and fills the header fields; the fields are created
   * in layoutComponents, so that must have run before a non-null portlet arrives here.
   */
  public void refreshFromModel(Portlet portlet) {
    final String METHOD = "refreshFromModel";
    
    mPortlet = portlet;

    if (portlet != null) {
      // refresh portlet pane component
      String name = portlet.getPortletName();
      // A missing or blank name, for example "   ", which trims to empty, gets an error border at
      // once without calling the name validator.
      if( name == null || name.trim().isEmpty() ) {
        BorderUtils.applyComponentBorder( mNameTextField, new ValidationResult( ValidationResult.Type.error, "ERROR_PORTLET_NAME_CANNOT_BE_NULL", new Object[0] ));
      }
      else {
        BorderUtils.applyComponentBorder( mNameTextField, PortletDTGuiUtils.validateName( mController.getIdeContext(), name ) );
      }
      // The border is applied before the text is set; the field shows the name exactly as stored,
      // untrimmed.
      mNameTextField.setText(name);

      // show and validate the class name
      String className = portlet.getPortletClass();
      mClassTextField.setText(className);
      // The class name is validated even when it is null or empty, and the validator's result
      // alone decides the border.
      ValidationResult result = PortletDTGuiUtils.validateJavaClassName( mController.getIdeContext(), className, false );
      BorderUtils.applyComponentBorder( mClassTextField, result );

      // Only a real portlet enables the header controls; clearAllPanels disables them again.
      mNameTextField.setEnabled(true);
      mClassTextField.setEnabled(true);
      mBrowseButton.setEnabled(true);

    }
    else {
      // not portlet passed, reset the various panes
      clearAllPanels();
    }
    

    
    // inform the individual panels
    if (mGeneralTab != null)
      mGeneralTab.refreshFromModel(portlet);

    if (mEventTab != null) {
      mEventTab.refreshFromModel(portlet);
    }

    if (mParamTab != null) {
      mParamTab.refreshFromModel(portlet);
    }
    
    if( mSecurityTab != null ) {
      mSecurityTab.refreshFromModel(portlet);
    }

    if (mAdvancedTab != null) {
      mAdvancedTab.refreshFromModel(portlet);
    }

  }


  /**
   * Links focus on the name and class fields to the model: gaining focus selects the matching XML
   * node in the controller, and losing focus writes the edited text back.
   */
  private class FocusTracker implements FocusListener {
    public FocusTracker() {
      super();
    }

    public void focusGained(FocusEvent fe) {
      // Does nothing with no controller, as after dispose, or with no portlet, as after
      // clearAllPanels.
      if (mController == null || mPortlet == null)
        return;

      JComponent component = (JComponent)fe.getSource();
      if (component == mNameTextField) {
        List<? extends XmlElementNode> childList =
          mPortlet.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_NAME_XMLKEY);
        // When the portlet has no element for the key, the list is empty and the controller
        // selection stays unchanged; otherwise the first matching element is selected.
        if (childList.size() > 0) {
          mController.setSelection(childList.get(0));
        }
      } else if (component == mClassTextField) {
        List<? extends XmlElementNode> childList =
          mPortlet.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CLASS_XMLKEY);
        if (childList.size() > 0) {
          mController.setSelection(childList.get(0));
        }
      }
    }

    public void focusLost(FocusEvent fe) {
      final String METHOD = "focusLost";
      sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "focusLost!");
      
      // With no current portlet there is nowhere to write the text, so the edit stays only in the
      // field.
      if (mController == null || mPortlet == null) {
        return;
      }

      JComponent component = (JComponent)fe.getSource();
      String newValue = null;
      if (component == mNameTextField) {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "It is mNameTextField that lost focus!");
        newValue = mNameTextField.getText();
        sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "new value is: " + newValue);
        // A non-blank name is stored untrimmed, so " foo " is written with its spaces and then
        // validated; a blank one removes the name element instead.
        if (newValue != null && !newValue.trim().isEmpty()) {
          PortletName nameNode = mPortlet.getPortletNameNode();
          if (nameNode == null) {
            // Inserts a new name element when the portlet has none yet, otherwise rewrites the
            // text of the existing element.
            mPortlet.insertPortletName(newValue);
          } else {
            nameNode.setElementText("setPortletName", newValue);
          }
          ValidationResult result = PortletDTGuiUtils.validateName(mController.getIdeContext(), newValue);
          BorderUtils.applyComponentBorder(mNameTextField, result);
        } else {
          PortletName nameNode = mPortlet.getPortletNameNode();
          if (nameNode != null) {
            // Clearing the field deletes the name element, and the field is then marked with the
            // null-value error.
            mPortlet.deleteChild("deletePortletName", nameNode);
          }
          BorderUtils.applyComponentBorder(mNameTextField, ValidationResult.NULL_VALUE_ERROR);
        }
      } else if (component == mClassTextField) {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "It is mClassTextField that lost focus!");
        newValue = mClassTextField.getText();
        sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD, "new value is: " + newValue);
        // The class field follows the same insert, update or delete rules as the name field.
        if (newValue != null && !newValue.trim().isEmpty()) {
          PortletClass classNode = mPortlet.getPortletClassNode();
          if (classNode == null) {
            mPortlet.insertPortletClass(newValue);
          } else {
            classNode.setElementText("setPortletClass", newValue);
          }
        } else {
          PortletClass classNode = mPortlet.getPortletClassNode();
          if (classNode != null) {
            mPortlet.deleteChild("deletePortletClass", classNode);
          }
        }

        // Unlike the name branch, validation runs in both cases, so a blank class value gets
        // whatever border validateJavaClassName gives an empty name.
        ValidationResult result =
          PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), newValue, false);
        BorderUtils.applyComponentBorder(mClassTextField, result);
      }
    }
  }
  
  /**
   * Drops the current portlet first, so the focus handlers stop writing to the model even when the
   * panel has never been laid out.
   */
  void clearAllPanels() {
    mPortlet = null;
    
    // Before layoutComponents has run there are no fields or tabs to reset.
    if( !mInitialized ) {
      return;
    }

    mNameTextField.setText("");
    mClassTextField.setText("");
    
    // clear any error indicator from the class field
    BorderUtils.applyComponentBorder(mClassTextField, ValidationResult.SUCCESS);

    
    // inform the individual panels
    if (mGeneralTab != null)
      mGeneralTab.clearPanel();

    if (mEventTab != null) {
      mEventTab.clearPanel();
    }

    if (mParamTab != null) {
      mParamTab.clearPanel();
    }
    
    if( mSecurityTab != null ) {
      mSecurityTab.clearPanel();
    }

    if (mAdvancedTab != null) {
      mAdvancedTab.clearPanel();
    }

    // Disabled until refreshFromModel supplies a portlet, which matches the state right after
    // layout.
    mNameTextField.setEnabled(false);
    mClassTextField.setEnabled(false);
    mBrowseButton.setEnabled(false);
    
  }



  /**
   * Set by refreshFromModel and cleared by clearAllPanels and dispose; every model write in
   * FocusTracker goes through this reference.
   */
  private Portlet mPortlet = null;             // the currently selected portlet
  private JTextField mNameTextField = null;
  private JTextField mClassTextField = null;
  private JButton mBrowseButton = null;
  private PortletEditorController mController = null;
  private PortletPanel mPortletPanel = null;

  /**
   * Created in layoutComponents; navigateToSelectedNode switches it to one of the five tab fields
   * below.
   */
  private PortletTabbedPane mTabbedPane = null;
  private PortletGeneralTab mGeneralTab = null;
  private PortletEventTab mEventTab = null;
  private PortletParamTab mParamTab = null;
  private PortletSecurityTab mSecurityTab = null;
  private PortletAdvancedTab mAdvancedTab = null;

  /**
   * Field initializers run before the constructor body, so this null is replaced by the listener
   * the constructor assigns, not the other way round.
   */
  private ModelChangeListener mModelChangeListener = null;
  /**
   * Created at construction, so it already exists when layoutComponents attaches it to both text
   * fields.
   */
  private FocusTracker mFocusTracker = new FocusTracker();
  /**
   * Becomes true at the end of layoutComponents and is never reset, even by dispose.
   */
  private boolean mInitialized = false;
}
