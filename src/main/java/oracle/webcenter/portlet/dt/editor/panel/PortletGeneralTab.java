/*
 * Builds and drives a form for a portlet's display name, title, short title, keywords, resource
 * bundle and description, plus a locale panel below them. The constructor registers model and
 * selection listeners with the controller, and dispose removes them again. The form itself is
 * built lazily the first time the panel is shown. refreshFromModel copies a Portlet's values into
 * the fields and enables them, or clears and disables them when given null. Focus handlers select
 * the matching XML node when a field gains focus and write its text back when focus leaves, and
 * the browse button does the same for the resource bundle through a class browser.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.LocalePanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletDescription;
import oracle.webcenter.portlet.dt.editor.model.PortletDisplayName;
import oracle.webcenter.portlet.dt.editor.model.PortletKeywords;
import oracle.webcenter.portlet.dt.editor.model.PortletResourceBundle;
import oracle.webcenter.portlet.dt.editor.model.PortletShortTitle;
import oracle.webcenter.portlet.dt.editor.model.PortletTitle;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Edits act on mPortlet, the portlet last passed to refreshFromModel. Focus and browse handlers
 * leave the model untouched while it is null.
 */
public class PortletGeneralTab extends JPanel implements ActionListener {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    /**
     * Passed as the source class to every logp call in this class, including those made from the
     * anonymous listeners and the focus tracker.
     */
    private static final String SOURCE_CLASS = PortletGeneralTab.class.getName();


    /**
     * These fields and the button are created only in layoutComponents, so they stay null until
     * the panel is first shown. refreshFromModel and clearPanel dereference them without checks
     * and so need that to have happened first.
     */
    private JTextField mDisplayNameTextField;
    private JTextField mTitleTextField;
    private JTextField mShortTitleTextField;
    private JTextField mKeywordsTextField;
    private JTextField mResourceBundleTextField;
    private JButton mBrowseButton;
    private JTextArea mDescriptionTextArea;
    /**
     * Created in layoutComponents with the same controller; it receives forwarded selection events
     * and is refreshed with the same portlet as the text fields.
     */
    private LocalePanel mLocalePanel;
    private PortletEditorController mController;
    /**
     * Both listener objects are kept so dispose can hand the same instances back to the
     * controller's remove methods.
     */
    private ModelChangeListener mModelChangeListener;
    private SelectionChangeListener mSelectionChangeListener;

    public PortletGeneralTab(PortletEditorController controller) {
        super(); 
        // Captured by both anonymous listeners below, so their log records carry "constructor" as
        // the method name.
        final String method = "constructor";
        mController = controller;
        
        // Delegates to the outer modelChanged; holding it in a field lets dispose unregister
        // exactly this instance.
        mModelChangeListener =
                new ModelChangeListener() {
                    @Override
                    public void modelChanged(ModelChangeEvent event) {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                                                              "in PortletGeneralTab.modelListener, modelChanged!");
                        PortletGeneralTab.this.modelChanged(event);
                    }
                };
        controller.addModelChangeListener(mModelChangeListener);
        
        // Delegates to the outer selectionChanged, which forwards the event to mLocalePanel; that
        // panel exists only after the first show and is nulled again by dispose.
        mSelectionChangeListener =
                new SelectionChangeListener() {
                    @Override
                    public void selectionChanged(SelectionChangeEvent event) {
                        sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                                                              "in PortletGeneralTab.changeListener, selectionChanged!");
                        PortletGeneralTab.this.selectionChanged(event);
                    }

                };
        controller.addSelectionChangeListener(mSelectionChangeListener);
     }
    
    @Override 
    public void setVisible(boolean aFlag) {
        final String method = "setVisible";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
        }
        if (aFlag) {
            handleShown();
        }
        super.setVisible(aFlag);
    }
    
    /**
     * layoutComponents returns at once after its first run, so later calls only forward the show
     * to the locale panel.
     */
    public void handleShown() {
        layoutComponents();
        if (mLocalePanel != null) {
            mLocalePanel.handleShown();
        }
    }

    /**
     * Removes all children and unregisters both listeners. Nulling mController makes the focus
     * handlers return early from then on, and the null check makes a second call skip the
     * controller part.
     */
    public void dispose() {
        removeAll();
        if (mController != null) {
            mController.removeModelChangeListener(mModelChangeListener);
            mController.removeSelectionChangeListener(mSelectionChangeListener);
            mController = null;
        }
        mPortlet = null;
        mLocalePanel = null;
    }

    /**
     * Lays out a grid with labels in column 0 and fields in column 1 with weightx 1 and horizontal
     * fill, so the fields take the extra width. Rows run from 1 to 7: rows 1–5 hold the text
     * fields, row 6 holds the description and row 7 holds the locale panel. Guarded by
     * mInitialized so that repeated shows do not add duplicate components.
     */
    private void layoutComponents() {
        if (mInitialized) {
            return;
        }
        setLayout(new GridBagLayout());
        
        JLabel displayNameLabel = new JLabel();
        add(displayNameLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mDisplayNameTextField = new JTextField();
        add(mDisplayNameTextField, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                       PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        ResourceUtils.resLabel(displayNameLabel, mDisplayNameTextField, MessageHelper.get("PORTLET_DISPLAY_NAME_LABEL"));
        // A single mFocusTracker is attached to every editable field; its handlers tell the fields
        // apart by comparing the event source.
        mDisplayNameTextField.addFocusListener(mFocusTracker);

        JLabel titleLabel = new JLabel();
        add(titleLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mTitleTextField = new JTextField();
        add(mTitleTextField, new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                       PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        ResourceUtils.resLabel(titleLabel, mTitleTextField, MessageHelper.get("PORTLET_TITLE_LABEL"));
        mTitleTextField.addFocusListener(mFocusTracker);

        JLabel shortTitleLabel = new JLabel();
        add(shortTitleLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mShortTitleTextField = new JTextField();
        add(mShortTitleTextField, new GridBagConstraints(1, 3, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                       PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        ResourceUtils.resLabel(shortTitleLabel, mShortTitleTextField, MessageHelper.get("PORTLET_SHORT_TITLE_LABEL"));
        mShortTitleTextField.addFocusListener(mFocusTracker);

        JLabel keywordsLabel = new JLabel();
        add(keywordsLabel, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mKeywordsTextField = new JTextField();
        add(mKeywordsTextField, new GridBagConstraints(1, 4, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                       PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        ResourceUtils.resLabel(keywordsLabel, mKeywordsTextField, MessageHelper.get("PORTLET_KEYWORDS_LABEL"));
        mKeywordsTextField.addFocusListener(mFocusTracker);

        JLabel resourceBundleLabel = new JLabel();
        add(resourceBundleLabel, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mResourceBundleTextField = new JTextField();
        add(mResourceBundleTextField, new GridBagConstraints(1, 5, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                       PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        ResourceUtils.resLabel(resourceBundleLabel, mResourceBundleTextField, MessageHelper.get("PORTLET_RESOURCE_BUNDLE_LABEL"));
        mResourceBundleTextField.addFocusListener(mFocusTracker);
        
        // Empty border, no content fill and the iconic UI make the browse button draw as a bare
        // icon next to the resource bundle field in column 2 of row 5.
        Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
        mBrowseButton = new JButton();
        IconicButtonUI.install(mBrowseButton);
        mBrowseButton.setContentAreaFilled(false);
        mBrowseButton.setBorder(buttonBorder);
        mBrowseButton.setToolTipText(BuilderArb.getString(148));
        mBrowseButton.setIcon(OracleIcons.getIcon("lov.png"));
        // Clicks go to this tab's actionPerformed, which is the only ActionListener the class
        // implements.
        mBrowseButton.addActionListener(this);
        add(mBrowseButton, new GridBagConstraints(2, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                   PortletEditorConstants.DEFAULT_INSETS, 0, 0));

        JLabel descriptionLabel = new JLabel();
        add(descriptionLabel, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                      PortletEditorConstants.DEFAULT_INSETS, 0, 0));
        mDescriptionTextArea = new JTextArea();

        // The text area sits in a BorderLayout panel inside a scroll pane, which is wrapped in a
        // ResizeComponent. That wrapper, not the text area, is what occupies the grid cell.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(mDescriptionTextArea, BorderLayout.CENTER);
        ResourceUtils.resLabel(descriptionLabel, mDescriptionTextArea, MessageHelper.get("PORTLET_DESCRIPTION_LABEL"));
        mDescriptionTextArea.addFocusListener(mFocusTracker);
        JScrollPane scrollPane = new JScrollPane(panel);
        ResizeComponent resizeable = new ResizeComponent(scrollPane);
        
        mDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        add(resizeable, new GridBagConstraints(1, 6, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS,
                                    0, 0));

        mLocalePanel = new LocalePanel(mController);
        // Spans from column 0 to the end of the row. It is the only cell with weighty 1, so it
        // takes all the spare height.
        add(mLocalePanel, new GridBagConstraints(0, 7, GridBagConstraints.REMAINDER, 1, 1, 1, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

        // Everything starts disabled. refreshFromModel enables the controls once a non-null
        // portlet arrives, and clearPanel disables them again.
        mDisplayNameTextField.setEnabled(false);
        mTitleTextField.setEnabled(false);
        mShortTitleTextField.setEnabled(false);
        mKeywordsTextField.setEnabled(false);
        mResourceBundleTextField.setEnabled(false);
        mDescriptionTextArea.setEnabled(false);
        mBrowseButton.setEnabled(false);
        
        // Set only after every component has been added, so the next setVisible(true) returns
        // early from this method.
        mInitialized = true;
    }
    
    /**
     * Reached through mModelChangeListener for each model change the controller reports. The
     * fields are repopulated only when refreshFromModel is called.
     */
    public void modelChanged(ModelChangeEvent event) {
        final String method = "modelChanged";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "modelChanged");
        
        event.getElementChangeRoot();
    }

    public void selectionChanged(SelectionChangeEvent event) {
        final String method = "selectionChanged";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletBodyPanel.selectionChanged");
        }
        // mLocalePanel is non-null only between the first show and dispose, so this relies on
        // selection events arriving in that window.
        mLocalePanel.setSelection(event);
    }

    /**
     * Opens a class/package browser in the IDE project's JavaManager, seeded with the current
     * field text. It takes the first entry of the result and writes it both into the field and
     * into the model. For example, with no resource-bundle node and a pick of "my.Bundle", the
     * field shows my.Bundle and insertPortletResourceBundle("my.Bundle") adds the node.
     */
    public void actionPerformed(ActionEvent e) {
        JavaManager javaManager = JavaManager.getInstance(mController.getIdeContext().getProject());
        ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
        browser.setTitle(MessageHelper.get("RESOURCE_BUNDLE_BROWSER_TITLE"));
        String initSelection = mResourceBundleTextField.getText();
        String[] selection = browser.browseClassOrPackage(javaManager, 2, false, (ClassPackageBrowserFilterV2)null, initSelection);
        // An empty result leaves both the field and the model as they were; focus is still
        // requested below.
        if (selection.length != 0) {
            String selectedFile = selection[0];
            mResourceBundleTextField.setText(selectedFile);
            // With no portlet loaded, only the field text changes.
            if (mPortlet != null) {
                XmlElementNode selectedNode = mPortlet.getPortletResourceBundleNode();
                if (selectedNode == null) {
                    // A blank pick with no existing node inserts nothing, but an existing node is
                    // overwritten with the picked text even if that text is blank.
                    if (!selectedFile.trim().isEmpty()) {
                        mPortlet.insertPortletResourceBundle(selectedFile);
                    }
                } else {
                    selectedNode.setElementText("setElementText", selectedFile);
                }
            }
        }
        // Returning focus to the field fires FocusTracker.focusGained, which selects the
        // resource-bundle node if there is one. The later focusLost writes the field text through
        // the same insert/update path.
        mResourceBundleTextField.requestFocusInWindow();
    }

    /**
     * Stores the portlet before touching any field, so focus events fired while the fields are
     * being updated already see it. A null portlet falls through to clearPanel.
     */
    public void refreshFromModel(Portlet portlet) {
        final String method = "refreshFromModel";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + isVisible() + ", isShowing = " + isShowing());
        }
        mPortlet = portlet;
        if (portlet != null) {
            mDisplayNameTextField.setText(portlet.getPortletDisplayName());
            mTitleTextField.setText(portlet.getPortletTitle());
            mShortTitleTextField.setText(portlet.getPortletShortTitle());
            mKeywordsTextField.setText(portlet.getPortletKeywords());
            String resourceBundle = portlet.getPortletResourceBundle();
            // A present resource bundle is checked as a Java class name, and the field border
            // shows the result. A null bundle means the element is absent: the field is blanked
            // and given the success border, so no earlier error border remains.
            if (resourceBundle != null) {
                mResourceBundleTextField.setText(portlet.getPortletResourceBundle());
                ValidationResult result = PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), resourceBundle, true);
                BorderUtils.applyComponentBorder(mResourceBundleTextField, result);
            } else {
                mResourceBundleTextField.setText("");
                BorderUtils.applyComponentBorder(mResourceBundleTextField, ValidationResult.SUCCESS);
            }
            mDescriptionTextArea.setText(portlet.getPortletDescription());
            // The locale panel is refreshed with the same portlet, keeping it in step with the
            // text fields.
            mLocalePanel.refreshFromModel(portlet);
            
            // Controls become editable only once there is a portlet for the focus handlers to
            // write into.
            mDisplayNameTextField.setEnabled(true);
            mTitleTextField.setEnabled(true);
            mShortTitleTextField.setEnabled(true);
            mKeywordsTextField.setEnabled(true);
            mResourceBundleTextField.setEnabled(true);
            mDescriptionTextArea.setEnabled(true);
            mBrowseButton.setEnabled(true);
        } else {
            clearPanel();
        }
    }

    /**
     * Keeps the form and the XML model in step. focusGained maps the focused field to its node and
     * selects that node through the controller; if the node is absent, the selection is left as it
     * was. focusLost writes the field text back into the model.
     */
    private class FocusTracker implements FocusListener {
        public void focusGained(FocusEvent e) {
            // Events are ignored after dispose and while no portlet is loaded.
            if (mController == null || mPortlet == null) {
                return;
            }
            JComponent source = (JComponent)e.getSource();
            if (source == mDisplayNameTextField) {
                XmlElementNode selection = mPortlet.getPortletDisplayNameNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            } else if (source == mDescriptionTextArea) {
                XmlElementNode selection = mPortlet.getPortletDescriptionNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            } else if (source == mResourceBundleTextField) {
                XmlElementNode selection = mPortlet.getPortletResourceBundleNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            } else if (source == mTitleTextField) {
                XmlElementNode selection = mPortlet.getPortletTitleNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            } else if (source == mShortTitleTextField) {
                XmlElementNode selection = mPortlet.getPortletShortTitleNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            } else if (source == mKeywordsTextField) {
                XmlElementNode selection = mPortlet.getPortletKeywordsNode();
                if (selection != null) {
                    mController.setSelection(selection);
                }
            }
        }
        /**
         * The same rule holds for every field. Text that is non-blank after trimming updates the
         * existing node or inserts one, and the untrimmed text is what gets stored, so " Foo " is
         * saved as-is. Text that is blank or whitespace-only deletes the existing node, so "   "
         * in the title removes the title element.
         */
        public void focusLost(FocusEvent e) {
            final String method = "focusLost";
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "focusLost!");
            if (mController == null || mPortlet == null) {
                return;
            }
            JComponent source = (JComponent)e.getSource();
            String newValue = null;
            if (source == mDisplayNameTextField) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mDisplayNameTextField that lost focus!");
                newValue = mDisplayNameTextField.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletDisplayName displayNameNode = mPortlet.getPortletDisplayNameNode();
                    if (displayNameNode == null) {
                        mPortlet.insertDisplayName(newValue);
                    }
                    else {
                        displayNameNode.setElementText("setPortletDisplayName", newValue);
                    }
                } else {
                    PortletDisplayName displayNameNode = mPortlet.getPortletDisplayNameNode();
                    if (displayNameNode != null) {
                        // Display name, description and resource bundle are removed through
                        // deleteChild with a string label. Title, short title and keywords use
                        // their own delete methods further down.
                        mPortlet.deleteChild("deletePortletDisplayName", displayNameNode);
                    }
                }
            } else if (source == mDescriptionTextArea) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mDescriptionTextArea that lost focus!");
                newValue = mDescriptionTextArea.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletDescription descriptionNode = mPortlet.getPortletDescriptionNode();
                    if (descriptionNode == null) {
                        mPortlet.insertDescription(newValue);
                    } else {
                        descriptionNode.setElementText("setPortletDescription", newValue);
                    }
                } else {
                    PortletDescription descriptionNode = mPortlet.getPortletDescriptionNode();
                    if (descriptionNode != null) {
                        mPortlet.deleteChild("deletePortletDescription", descriptionNode);
                    }
                }
            } else if (source == mResourceBundleTextField) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mResourceBundleTextField that lost focus!");
                newValue = mResourceBundleTextField.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletResourceBundle resourceBundleNode = mPortlet.getPortletResourceBundleNode();
                    if (resourceBundleNode == null) {
                        mPortlet.insertPortletResourceBundle(newValue);
                    } else {
                        resourceBundleNode.setElementText("setPortletResourceBundle", newValue);
                    }
                    
                } else {
                    PortletResourceBundle resourceBundleNode = mPortlet.getPortletResourceBundleNode();
                    if (resourceBundleNode != null) {
                        mPortlet.deleteChild("deletePortletResourceBundle", resourceBundleNode);
                    }
                }
                // Runs after either branch, so the border always reflects the text just committed,
                // including blank text that removed the node.
                ValidationResult result = PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), newValue, true);
                BorderUtils.applyComponentBorder(mResourceBundleTextField, result);
            } else if (source == mTitleTextField) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mTitleTextField that lost focus!");
                newValue = mTitleTextField.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletTitle titleNode = mPortlet.getPortletTitleNode();
                    if (titleNode == null) {
                        mPortlet.insertPortletTitle(newValue);
                    }
                    else {
                        titleNode.setElementText("setPortletTitle", newValue);
                    }
                } else {
                    PortletTitle titleNode = mPortlet.getPortletTitleNode();
                    if (titleNode != null) {
                        mPortlet.deletePortletTitle();
                    }
                }
            } else if (source == mShortTitleTextField) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mShortTitleTextField that lost focus!");
                newValue = mShortTitleTextField.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletShortTitle shortTitleNode = mPortlet.getPortletShortTitleNode();
                    if (shortTitleNode == null) {
                        mPortlet.insertPortletShortTitle(newValue);
                    } else {
                        shortTitleNode.setElementText("setPortletShortTitle", newValue);
                    }
                } else {
                    PortletShortTitle shortTitleNode = mPortlet.getPortletShortTitleNode();
                    if (shortTitleNode != null) {
                        mPortlet.deletePortletShortTitle();
                    }
                }
            } else if (source == mKeywordsTextField) {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mKeywordsTextField that lost focus!");
                newValue = mKeywordsTextField.getText();
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                if (newValue != null && !newValue.trim().isEmpty()) {
                    PortletKeywords keywordsNode = mPortlet.getPortletKeywordsNode();
                    if (keywordsNode == null) {
                        mPortlet.insertPortletKeywords(newValue);
                    } else {
                        keywordsNode.setElementText("setPortletKeywords", newValue);
                    }
                } else {
                    PortletKeywords keywordsNode = mPortlet.getPortletKeywordsNode();
                    if (keywordsNode != null) {
                        mPortlet.deletePortletKeywords();
                    }
                }
            }
        }
    }

    /**
     * Returns the form to its empty, disabled state. Nulling mPortlet first stops the focus
     * handlers from writing into a portlet that is no longer shown. The resource bundle border is
     * reset to success and the locale panel is refreshed with null. Like refreshFromModel, this
     * needs layoutComponents to have run.
     */
    void clearPanel() {
        mPortlet = null;
        mDisplayNameTextField.setText("");
        mTitleTextField.setText("");
        mShortTitleTextField.setText("");
        mKeywordsTextField.setText("");
        mResourceBundleTextField.setText("");
        mDescriptionTextArea.setText("");
        BorderUtils.applyComponentBorder(mResourceBundleTextField, ValidationResult.SUCCESS);
        mLocalePanel.refreshFromModel(null);

        mDisplayNameTextField.setEnabled(false);
        mTitleTextField.setEnabled(false);
        mShortTitleTextField.setEnabled(false);
        mKeywordsTextField.setEnabled(false);
        mResourceBundleTextField.setEnabled(false);
        mDescriptionTextArea.setEnabled(false);
        mBrowseButton.setEnabled(false);
    }

    /**
     * One instance is shared by all six fields. As a field initializer it is set before the
     * constructor body runs, so it exists whenever layoutComponents attaches it.
     */
    private FocusTracker mFocusTracker = new FocusTracker();

    /**
     * Set by refreshFromModel and nulled by clearPanel and dispose; every model write in this
     * class checks it first.
     */
    private Portlet mPortlet;
    /**
     * Becomes true at the end of the first layoutComponents call and is never reset, dispose
     * included.
     */
    private boolean mInitialized = false;
}
