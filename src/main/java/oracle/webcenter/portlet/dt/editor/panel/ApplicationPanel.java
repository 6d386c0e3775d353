/*
 * Swing panel for a portlet application's top-level settings: a read-only version, the default
 * namespace, and the resource bundle with a class browser button, followed by custom mode, user
 * attribute and runtime option sub-panels. The constructor only registers a model listener; the
 * components are built lazily, on the first setVisible(true), through handleShown and
 * layoutComponents, and refreshFromModel then copies model values into the fields. Edits go back
 * to the PortletApp when a text field loses focus, where FocusTracker inserts, updates or deletes
 * the matching element; gaining focus selects that element in the controller. Model change events
 * refresh the fields only while the panel is visible, and dispose unregisters the listener and
 * drops the controller.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.CustomModePanel;
import oracle.webcenter.portlet.dt.editor.component.PortletAppCROPanel;
import oracle.webcenter.portlet.dt.editor.component.UserAttributePanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.DefaultNameSpace;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletAppResourceBundle;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlAttributeNode;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public final class ApplicationPanel extends TransparentPanel implements ActionListener {
  /**
   * Shared by every instance; log calls pass SOURCE_CLASS as the source class name.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = ApplicationPanel.class.getName();
  /**
   * Disabled when built, so it only shows the model's version attribute and is never written back.
   */
  private JTextField mVersionTextField;
  private JTextField mNamespaceTextField;
  private JTextField mResourceBundleTextField;
  /**
   * Icon-only button that opens the class browser handled in actionPerformed.
   */
  private JButton mBrowseButton;
  private CustomModePanel mCustomModePanel;
  private UserAttributePanel mUserAttributePanel;
  /**
   * The three sub-panels stay null until layoutComponents runs, which is why handleShown checks
   * each one before refreshing it.
   */
  private PortletAppCROPanel mRuntimeOptionsPanel;

  /**
   * Creates the panel and registers it for model change events.
   *
   * @param controller the portlet editor controller
   */
  public ApplicationPanel(PortletEditorController controller) {
    // Checked only when assertions are enabled; otherwise a null controller fails at the
    // addModelChangeListener call below.
    assert (controller != null);
    String method = "constructor";
    mController = controller;
    // Kept in a field so that dispose can remove this same instance from the controller.
    mModelChangeListener = new ModelChangeListener() {
        public void modelChanged(ModelChangeEvent event) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", "in AppPanel.modelListener, modelChanged!");
          ApplicationPanel.this.modelChanged(event);
        }
      };

    // From here on the controller holds a reference to this panel until dispose is called.
    controller.addModelChangeListener(mModelChangeListener);
  }

  /**
   * Whenever the panel is constructed or refreshed (by the controller)
   * just set whatever is needed to be set.
   *
   * @param aFlag
   */
  public void setVisible(boolean aFlag) {
    String method = "setVisible";
    // The guard avoids building the message string when FINEST logging is off.
    if (sLogger.isFinest()) {
      sLogger.finest(SOURCE_CLASS, "setVisible", "set visible to " + aFlag);
    }

    // Only showing does any work; hiding leaves the components and model untouched. handleShown
    // runs before super.setVisible, so the fields are built and filled before the panel appears.
    if (aFlag) {
      handleShown();
    }

    super.setVisible(aFlag);
  }


  public void handleShown() {
    String method = "handleShown";
    sLogger.entering(SOURCE_CLASS, "handleShown");
    // Builds the components only on the first call; later shows skip straight to refreshing.
    layoutComponents();
    mController.setHelpTopic("f1_jsroeapplication");
    // force refresh of sub panels
    if (mCustomModePanel != null) {
      mCustomModePanel.handleShown();
    }

    if (mUserAttributePanel != null) {
      mUserAttributePanel.handleShown();
    }

    if (mRuntimeOptionsPanel != null) {
      mRuntimeOptionsPanel.handleShown();
    }

    // Runs last so the fields reflect the model as it is at the moment the panel is shown.
    refreshFromModel();
    sLogger.exiting(SOURCE_CLASS, "handleShown");
  }

  /**
   * handles the removal of the model change listener.
   */
  public void dispose() {
    // A second dispose does nothing because the controller is already null; FocusTracker.focusLost
    // also returns early in that state.
    if (mController != null) {
      mController.removeModelChangeListener(mModelChangeListener);
      mController = null;
    }
  }

  /**
   * Lays out any components of this panel.
   */
  private void layoutComponents() {

    // mInitialized is set only at the end of this method, so the components are created exactly
    // once per panel.
    if (mInitialized) {
      return;
    }

    HeaderPanel headerPanel = new HeaderPanel();
    headerPanel.getHeader().setLevel(Header.Level.PAGE);
    headerPanel.getHeader().setText(MessageHelper.get("PORTLET_EDITOR_TITLE"));
    headerPanel.setStaticHelpText(MessageHelper.get("PORTLET_EDITOR_INSTRUCTIONS"));

    setLayout(new GridBagLayout());

    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the header spans the whole first row.
    // Rows below put labels in column 0 and fields in column 1.
    add(headerPanel, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.HORIZONTAL,
                                            PortletEditorConstants.PANEL_INSETS, 0, 0));
    
    JLabel versionLabel = new JLabel();
    versionLabel.setText(MessageHelper.get("VERSION_LABEL"));
    add(versionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.HORIZONTAL,
                                             PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mVersionTextField = new JTextField();
    mVersionTextField.setEnabled(false);
    add(mVersionTextField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.NONE,
                                                  PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    JLabel namespaceLabel = new JLabel();
    namespaceLabel.setText(MessageHelper.get("DEFAULT_NAMESPACE_LABEL"));
    add(namespaceLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.HORIZONTAL,
                                               PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mNamespaceTextField = new JTextField();
    // Keeps the namespace field at least 300 pixels wide when the panel is squeezed.
    mNamespaceTextField.setMinimumSize(new Dimension(300, 20));
    add(mNamespaceTextField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    // Links the label to the namespace field; the resource bundle label below gets its text only
    // through the same kind of call.
    ResourceUtils.resLabel(namespaceLabel, mNamespaceTextField,
                           MessageHelper.get("DEFAULT_NAMESPACE_LABEL"));

    // One tracker serves both editable fields and tells them apart by the event source.
    mNamespaceTextField.addFocusListener(mFocusTracker);

    JLabel resourceBundleLabel = new JLabel();
    add(resourceBundleLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mResourceBundleTextField = new JTextField();
    ResourceUtils.resLabel(resourceBundleLabel, mResourceBundleTextField,
                           MessageHelper.get("APPLICATION_RESOURCE_BUNDLE_LABEL"));
    // Spans columns 1 and 2 so the browse button can sit in column 3 of the same row.
    add(mResourceBundleTextField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.HORIZONTAL,
                                                         PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mResourceBundleTextField.addFocusListener(mFocusTracker);
    
    
    // The empty border together with setContentAreaFilled(false) leaves only the icon visible on
    // the button.
    Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
    mBrowseButton = new JButton();
    IconicButtonUI.install(mBrowseButton);
    mBrowseButton.setContentAreaFilled(false);
    mBrowseButton.setBorder(buttonBorder);
    mBrowseButton.setToolTipText(BuilderArb.getString(148));
    mBrowseButton.setIcon(OracleIcons.getIcon("lov.png"));
    // The panel is the only action listener registered, and this button is its only action source,
    // so actionPerformed needs no source check.
    mBrowseButton.addActionListener(this);

    add(mBrowseButton, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                              PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mCustomModePanel = new CustomModePanel(mController);
    mCustomModePanel.setMinimumSize(new Dimension(600, 150));
    add(mCustomModePanel, new GridBagConstraints(0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mUserAttributePanel = new UserAttributePanel(mController);
    mUserAttributePanel.setMinimumSize(new Dimension(600, 150));

    add(mUserAttributePanel, new GridBagConstraints(0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mRuntimeOptionsPanel = new PortletAppCROPanel(mController, PortletAppCROPanel.CROPanelType.PORTLET_APP_CRO);
    mRuntimeOptionsPanel.setMinimumSize(new Dimension(600, 150));

    // Only this last sub-panel has weighty 1.0, so extra vertical space goes to it and the rows
    // above stay packed at the top.
    add(mRuntimeOptionsPanel, new GridBagConstraints(0, 6, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mInitialized = true;

  }


  public void actionPerformed(ActionEvent e) {
    // The Java manager is taken from the editor's current project so the browser lists that
    // project's classes.
    JavaManager javaManager = JavaManager.getInstance(mController.getIdeContext().getProject());
    ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();

    browser.setTitle(MessageHelper.get("RESOURCE_BUNDLE_BROWSER_TITLE"));
    // The current field text becomes the browser's initial selection.
    String initSelection = mResourceBundleTextField.getText();
    String[] selection =
      browser.browseClassOrPackage(javaManager, 2, false, (ClassPackageBrowserFilterV2)null, initSelection);

    // Nothing changes when the browser returns no selection; otherwise only the first entry is
    // used.
    if (selection.length != 0) {
      String selectedFile = selection[0];
      mResourceBundleTextField.setText(selectedFile);
      PortletApp portletApp = mController.getPortletApp();
      if (portletApp != null) {
        XmlElementNode selectedNode = portletApp.getResourceBundleNode();
        if (selectedNode == null) {
          // A blank choice never creates a new element, while an existing element is overwritten
          // with the chosen text as is.
          if (!selectedFile.trim().isEmpty()) {
            portletApp.insertResourceBundle(selectedFile);
          }
        } else {
          selectedNode.setElementText("setElementText", selectedFile);
        }
      }

    }
    // Focus returns to the field, so leaving it later runs focusLost, which writes the value again
    // and re-applies the validation border.
    mResourceBundleTextField.requestFocusInWindow();
  }

  public void modelChanged(ModelChangeEvent event) {
    String method = "modelChanged";
    if (sLogger.isFinest()) {
      sLogger.finest(SOURCE_CLASS, "modelChanged", "isVisible = " + isVisible());
    }
    // A hidden panel ignores events; setVisible(true) refreshes it anyway through handleShown.
    if (!isVisible()) {
      if (sLogger.isFinest()) {
        sLogger.finest(SOURCE_CLASS, "modelChanged", "panel is not visible, will not respond to events");
      }
      return;
    }
    refreshFromModel();
  }

  public void refreshFromModel() {
    String method = "refreshFromModel";

    PortletApp portletApp = mController.getPortletApp();
    // The child count and attribute map below are read only for FINEST logging.
    int numChildren = portletApp.getNumChildren();
    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "portletApp has " + numChildren + " children");
    }
    Map<XmlKey, XmlAttributeNode> attrMap = portletApp.getAttributeMap();
    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "attrMap = " + attrMap);
    }
    String version = portletApp.getAttributeValue(PortletEditorXmlKeys.PORTLET_APP_ATTR_VERSION);

    if (sLogger.isFinest()) {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "portlet App Version is: " + version);
    }

    // The version field is null until layoutComponents has run.
    if (mVersionTextField != null) {
      mVersionTextField.setText(version);
    }

    String namespace = portletApp.getDefaultNameSpace();
    // A missing namespace clears the field so text from an earlier model does not linger.
    if (namespace != null) {
      mNamespaceTextField.setText(namespace);
    } else {
      mNamespaceTextField.setText("");
    }

    String resourceBundle = portletApp.getResourceBundle();
    if (resourceBundle != null) {
      mResourceBundleTextField.setText(resourceBundle);
      // The bundle name is checked as a Java class name and the result is shown as the field's
      // border.
      ValidationResult result =
        PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), resourceBundle, true);
      BorderUtils.applyComponentBorder(mResourceBundleTextField, result);
    } else {
      mResourceBundleTextField.setText("");
    }
  }


  /**
   * Syncs the two text fields with the model: focus gain selects the matching node in the
   * controller and focus loss writes the field text into the PortletApp.
   */
  private class FocusTracker      implements FocusListener {
    public void focusGained(FocusEvent e) {
      final JComponent source = (JComponent)e.getSource();
      final PortletApp portletApp = mController.getPortletApp();

      // Without a loaded application there is no node to select.
      if (portletApp == null) {
        return;
      }
      if (!isVisible()) {
        return;
      }
      // Sources are compared by identity with the two fields; focus events from any other
      // component are ignored.
      if (source == mNamespaceTextField) {
        DefaultNameSpace selection = portletApp.getDefaultNameSpaceNode();
        if (selection != null) {
          mController.setSelection(selection);
        }
      } else if (source == mResourceBundleTextField) {
        PortletAppResourceBundle selection = portletApp.getResourceBundleNode();
        if (selection != null) {
          mController.setSelection(selection);
        }
      }
    }

    public void focusLost(FocusEvent e) {
      String method = "focusLost";

      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "focusLost!");
      // Set to null by dispose; focus events that arrive afterwards are ignored.
      if (mController == null) {
        return;
      }
      if (!isVisible()) {
        return;
      }
      JComponent source = (JComponent)e.getSource();
      String newValue = null;
      PortletApp portletApp = mController.getPortletApp();
      if (portletApp == null) {
        return;
      }

      XmlElementNode selection;
      if (source == mNamespaceTextField) {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mNamespaceTextField that lost focus!");
        newValue = mNamespaceTextField.getText();
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);

        // Non-blank text creates the element when absent or replaces its text, stored untrimmed;
        // blank text removes it. For example, "  " trims to empty and deletes the namespace
        // element, while " ns " is saved with its spaces.
        if (newValue != null && !(newValue.trim().isEmpty())) {
          selection = portletApp.getDefaultNameSpaceNode();
          if (selection == null) {
            portletApp.insertDefaultNameSpace(newValue);
          } else {
            selection.setElementText("setNamespace", newValue);
          }
        } else {
          selection = portletApp.getDefaultNameSpaceNode();
          if (selection != null) {
            portletApp.deleteChild("deleteNamespace", selection);
          }
        }

      } else if (source == mResourceBundleTextField) {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mResourceBundleTextField that lost focus!");
        newValue = mResourceBundleTextField.getText();
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
        // Same insert, update or delete rule as the namespace field, applied to the resource
        // bundle element.
        if (newValue != null && !(newValue.trim().isEmpty())) {
          selection = portletApp.getResourceBundleNode();
          if (selection == null) {
            portletApp.insertResourceBundle(newValue);
          } else {
            selection.setElementText("setResourceBundle", newValue);
          }
        } else {
          selection = portletApp.getResourceBundleNode();
          if (selection != null) {
            portletApp.deleteChild("deleteResourceBundle", selection);
          }
        }
        // Validation runs in both branches, so clearing the field also refreshes its border.
        ValidationResult result =
          PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), newValue, true);
        BorderUtils.applyComponentBorder(mResourceBundleTextField, result);
      }
    }
  }


  /**
   * One instance is attached to both the namespace and resource bundle fields.
   */
  private FocusTracker mFocusTracker = new FocusTracker();
  private PortletEditorController mController;
  private ModelChangeListener mModelChangeListener;
  /**
   * False until the first layoutComponents call finishes.
   */
  private boolean mInitialized = false;
}
