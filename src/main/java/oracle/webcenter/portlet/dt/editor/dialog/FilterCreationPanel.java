/*
 * Builds a dialog panel where the user either defines a new filter class or picks an existing one.
 * A new filter takes a class name, a package and four lifecycle-phase checkboxes; an existing
 * filter takes a class name. The two radio buttons switch which group of controls is enabled. The
 * two browse buttons open the IDE class/package browser for the project in the IDE context and
 * write the first selection back into their field. When the name or package field loses focus,
 * checkClassExists runs: it builds a qualified name, marks the name field's border with the
 * result, stores whether the result was SUCCESS, and asks the controller to refresh its buttons,
 * and the controller reads everything back through the package-private getters.
 */
package oracle.webcenter.portlet.dt.editor.dialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletBrowserFilterFactory;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;

/**
 * The panel is the ActionListener for both radio buttons and both browse buttons, so
 * actionPerformed tells them apart by event source.
 */
public class FilterCreationPanel extends JPanel implements ActionListener {

    /**
     * Returned by getFilterChoice, which works it out from the radio buttons each time instead of
     * storing it.
     */
    public static enum FilterChoice { NEW_FILTER, EXISTING_FILTER };

    /**
     * Both arguments must be non-null, though the asserts only check this when assertions are
     * enabled; mIdeContext is read later by the browse handlers.
     */
    public FilterCreationPanel(Context ideContext, FilterCreationController controller) {
        super();
        assert (ideContext != null);
        assert (controller != null);
        mIdeContext = ideContext;
        mController = controller;

        layoutComponents();
    }

    /**
     * The grid puts the new-filter radio in row 0, name and package in rows 1–2 with fields
     * spanning columns 1–4 and the browse button in column 5, the phase label in row 4, the
     * checkboxes in row 5 columns 0–3, the existing-filter radio in row 6 and its field with a
     * browse button in row 7; a left inset of 16 indents controls under their radio.
     */
    private void layoutComponents() {
        setLayout(new GridBagLayout());

        mNewFilterButton = new JRadioButton();
        mNewFilterButton.setText(MessageHelper.get("FILTER_CREATION_DIALOG_NEW_FILTER_LABEL"));
        add(mNewFilterButton, new GridBagConstraints(0, 0, 5, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        mNewFilterButton.addActionListener(this);

        // Filter name and package fields and associated labels
        JLabel nameLabel = new JLabel();
        add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 16, 6, 0), 0, 0));
        mClassNameTextField = new JTextField();
        // Weight 1.0 with HORIZONTAL fill lets the field absorb the extra width as the dialog
        // grows.
        add(mClassNameTextField, new GridBagConstraints(1, 1, 4, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 6, 0), 0, 0));
        ResourceUtils.resLabel(nameLabel, mClassNameTextField, MessageHelper.get("FILTER_CREATION_DIALOG_NAME_LABEL"));
        // Only the name and package fields get the tracker, so only they trigger checkClassExists.
        mClassNameTextField.addFocusListener(mFocusTracker);

        JLabel packageLabel = new JLabel();
        add(packageLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 16, 6, 0), 0, 0));
        mPackageTextField = new JTextField();
        add(mPackageTextField, new GridBagConstraints(1, 2, 4, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 6, 0), 0, 0));
        ResourceUtils.resLabel(packageLabel, mPackageTextField, MessageHelper.get("FILTER_CREATION_DIALOG_PACKAGE_LABEL"));
        mPackageTextField.addFocusListener(mFocusTracker);

        // The single empty border is shared by both iconic browse buttons, so each shows just its
        // icon.
        Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
        mBrowsePackageButton = new JButton();
        IconicButtonUI.install(mBrowsePackageButton);
        mBrowsePackageButton.setContentAreaFilled(false);
        mBrowsePackageButton.setBorder(buttonBorder);
        mBrowsePackageButton.setToolTipText(BuilderArb.getString(148));
        mBrowsePackageButton.setIcon(OracleIcons.getIcon("lov.png"));
        mBrowsePackageButton.addActionListener(this);
        add(mBrowsePackageButton, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 6, 0), 0, 0));

        JLabel lifecycleLabel = new JLabel();
        String text = MessageHelper.get("FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL") + MessageHelper.get("FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT");
        lifecycleLabel.setText(text);
        add(lifecycleLabel, new GridBagConstraints(0, 4, 5, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 6, 0), 0, 0));

        mActionCheckBox = new JCheckBox();
        mActionCheckBox.setText(MessageHelper.get("FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL"));
        add(mActionCheckBox, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 16, 6, 0), 0, 0));
        mEventCheckBox = new JCheckBox();
        mEventCheckBox.setText(MessageHelper.get("FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL"));
        add(mEventCheckBox, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 8, 6, 0), 0, 0));
        mRenderCheckBox = new JCheckBox();
        mRenderCheckBox.setText(MessageHelper.get("FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL"));
        add(mRenderCheckBox, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 8, 6, 0), 0, 0));
        mResourceCheckBox = new JCheckBox();
        mResourceCheckBox.setText(MessageHelper.get("FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL"));
        add(mResourceCheckBox, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 8, 6, 0), 0, 0));

        mExistingFilterButton = new JRadioButton();
        mExistingFilterButton.setText(MessageHelper.get("FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL"));
        add(mExistingFilterButton, new GridBagConstraints(0, 6, 5, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        mExistingFilterButton.addActionListener(this);

        // The group only makes the radios mutually exclusive; enabling the matching controls
        // happens in actionPerformed.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(mNewFilterButton);
        buttonGroup.add(mExistingFilterButton);

        mExistingClassTextField = new JTextField();
        add(mExistingClassTextField, new GridBagConstraints(0, 7, 5, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 6, 0), 0, 0));

        mBrowseClassButton = new JButton();
        IconicButtonUI.install(mBrowseClassButton);
        mBrowseClassButton.setContentAreaFilled(false);
        mBrowseClassButton.setBorder(buttonBorder);
        mBrowseClassButton.setToolTipText(BuilderArb.getString(148));
        mBrowseClassButton.setIcon(OracleIcons.getIcon("lov.png"));
        mBrowseClassButton.addActionListener(this);
        add(mBrowseClassButton, new GridBagConstraints(5, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 6, 0), 0, 0));

        // setSelected does not fire an ActionEvent, so the NEW_FILTER enabled state from
        // actionPerformed is set up by hand here by disabling the existing-class controls.
        mNewFilterButton.setSelected(true);
        mExistingClassTextField.setEnabled(false);
        mBrowseClassButton.setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final String sourceName = "actionPerformed";

        // The two radio branches mirror each other: each enables its own group and disables the
        // other. Disabled fields and checkboxes keep their text and selection.
        if (e.getSource() == mNewFilterButton) {
            mClassNameTextField.setEnabled(true);
            mPackageTextField.setEnabled(true);
            mBrowsePackageButton.setEnabled(true);
            mActionCheckBox.setEnabled(true);
            mEventCheckBox.setEnabled(true);
            mRenderCheckBox.setEnabled(true);
            mResourceCheckBox.setEnabled(true);
            mExistingClassTextField.setEnabled(false);
            mBrowseClassButton.setEnabled(false);
        } else if (e.getSource() == mExistingFilterButton) {
            mClassNameTextField.setEnabled(false);
            mPackageTextField.setEnabled(false);
            mBrowsePackageButton.setEnabled(false);
            mActionCheckBox.setEnabled(false);
            mEventCheckBox.setEnabled(false);
            mRenderCheckBox.setEnabled(false);
            mResourceCheckBox.setEnabled(false);
            mExistingClassTextField.setEnabled(true);
            mBrowseClassButton.setEnabled(true);
        } else if (e.getSource() == mBrowsePackageButton) {
            // The browser resolves against the current project's JavaManager, passes no filter,
            // and starts from the current package text.
            JavaManager javaManager = JavaManager.getInstance(mIdeContext.getProject());
            ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
            browser.setTitle("Browse Package");
            String[] selection = browser.browseClassOrPackage(javaManager, 1, false, (ClassPackageBrowserFilterV2) null, mPackageTextField.getText());
            // An empty result leaves the field as it was; when there are several entries, only the
            // first is used.
            if (selection.length != 0) {
                mPackageTextField.setText(selection[0]);
            }
            // Returning focus to the package field means that when the user next leaves it,
            // FocusTracker checks the class again with the browsed package.
            mPackageTextField.requestFocusInWindow();
        } else if (e.getSource() == mBrowseClassButton) {
            JavaManager javaManager = JavaManager.getInstance(mIdeContext.getProject());
            ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
            browser.setTitle("Browse Class");
            // Candidates are limited by the filter from PortletBrowserFilterFactory. No existence
            // check runs for this field, so mIsClassValid does not change here.
            String[] selection = browser.browseClassOrPackage(javaManager, 2, false, PortletBrowserFilterFactory.getPortletFilterBrowserFilter(), mExistingClassTextField.getText());
            if (selection.length != 0) {
                mExistingClassTextField.setText(selection[0]);
            }
            mExistingClassTextField.requestFocusInWindow();
        }
    }

    /**
     * These accessors hand out the live components, so a caller can change their state directly.
     */
    JTextField getClassNameTextField() { return mClassNameTextField; }
    JTextField getPackageTextField() { return mPackageTextField; }
    JTextField getExistingClassTextField() { return mExistingClassTextField; }
    JRadioButton getNewFilterButton() { return mNewFilterButton; }
    JRadioButton getExistingFilterButton() { return mExistingFilterButton; }
    JCheckBox getActionFilterCheckBox() { return mActionCheckBox; }
    JCheckBox getEventFilterCheckBox() { return mEventCheckBox; }
    JCheckBox getRenderFilterCheckBox() { return mRenderCheckBox; }
    JCheckBox getResourceFilterCheckBox() { return mResourceCheckBox; }

    /**
     * The two radios share a ButtonGroup and the new-filter one starts selected, so exactly one of
     * the two values applies.
     */
    FilterChoice getFilterChoice() {
        if (mNewFilterButton.isSelected()) return FilterChoice.NEW_FILTER; else return FilterChoice.EXISTING_FILTER;
    }

    /**
     * These return the raw text, untrimmed, whereas checkClassExists trims before building the
     * qualified name.
     */
    String getPackage() { return mPackageTextField.getText(); }
    String getClassName() { return mClassNameTextField.getText(); }
    String getExistingClassName() { return mExistingClassTextField.getText(); }

    /**
     * This returns the stored result of the last checkClassExists call, which looks only at the
     * new-filter name and package.
     */
    boolean isClassValid() { return mIsClassValid; }
    boolean isActionFilterSelected() { return mActionCheckBox.isSelected(); }
    boolean isEventFilterSelected() { return mEventCheckBox.isSelected(); }
    boolean isRenderFilterSelected() { return mRenderCheckBox.isSelected(); }
    boolean isResourceFilterSelected() { return mResourceCheckBox.isSelected(); }

    /**
     * Only focusLost does any work; gaining focus is ignored.
     */
    private class FocusTracker implements FocusListener {
        @Override
        public void focusGained(FocusEvent e) {}

        @Override
        public void focusLost(FocusEvent e) {
            Object source = e.getSource();
            if ((source == mClassNameTextField) || (source == mPackageTextField)) {
                checkClassExists();
            }
        }
    }

    /**
     * Marks the class name field when the class of the package and name already exists and
     * updates the OK button. Runs when either field loses focus and, through the controller, on OK.
     */
    void checkClassExists() {
        // Example: package " com.acme " and name "MyFilter " give "com.acme" + PACKAGE_SEPARATOR +
        // "MyFilter". A blank package gives just "MyFilter", and a blank name gives the package
        // followed by the separator.
        StringBuilder className = new StringBuilder();
        // The separator is appended only when the package text is non-empty after trimming.
        if (mPackageTextField.getText() != null && mPackageTextField.getText().trim().length() > 0) {
            className.append(mPackageTextField.getText().trim()).append(PortletDTGuiUtils.PACKAGE_SEPARATOR);
        }
        if (mClassNameTextField.getText() != null) {
            className.append(mClassNameTextField.getText().trim());
        }
        // The check uses the controller's IDE context, not the mIdeContext field.
        ValidationResult result = PortletDTGuiUtils.checkJavaClassExists(mController.getIdeContext(), className.toString());
        BorderUtils.applyComponentBorder(mClassNameTextField, result);
        // Only SUCCESS counts as valid and any other result clears the flag; it is set before
        // updateButtonState so the controller reads the new value.
        mIsClassValid = result == ValidationResult.SUCCESS;
        mController.updateButtonState();
    }

    /**
     * Field initializers run before the constructor body, so the tracker already exists when
     * layoutComponents registers it.
     */
    private FocusTracker mFocusTracker = new FocusTracker();

    private JRadioButton mNewFilterButton;
    private JRadioButton mExistingFilterButton;
    private JTextField mClassNameTextField;
    private JTextField mPackageTextField;
    private JButton mBrowsePackageButton;
    private JCheckBox mActionCheckBox;
    private JCheckBox mEventCheckBox;
    private JCheckBox mRenderCheckBox;
    private JCheckBox mResourceCheckBox;
    private JTextField mExistingClassTextField;
    private JButton mBrowseClassButton;

    /**
     * Starts true, so the class counts as valid until the name or package field first loses focus
     * or OK is pressed.
     * Switching to the existing-filter choice does not reset it.
     */
    private boolean mIsClassValid = true;

    /**
     * Both are set once in the constructor and never reassigned.
     */
    private FilterCreationController mController;
    private Context mIdeContext;
}
