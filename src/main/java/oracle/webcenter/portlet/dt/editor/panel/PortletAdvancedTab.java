/*
 * Provides one editor tab for a portlet: its preference validator class, embedded preference and
 * runtime-option panels, and cache-management controls, with user edits written back into the
 * portlet's XML model. The constructor only registers model and selection listeners with the
 * controller. The widgets are built lazily the first time the tab is made visible, through
 * setVisible, handleShown and layoutComponents, guarded by mInitialized. refreshFromModel binds a
 * Portlet and loads the controls from its nodes, and clearPanel unbinds it and disables them.
 * Edits flow back through actionPerformed, keyReleased and FocusTracker.focusLost, which insert,
 * update or delete child nodes of the bound portlet, and dispose detaches the listeners and the
 * child panels.
 */
package oracle.webcenter.portlet.dt.editor.panel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.adf.share.logging.ADFLogger;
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
import oracle.webcenter.portlet.dt.editor.component.PortletAppCROPanel;
import oracle.webcenter.portlet.dt.editor.component.PreferencePanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.CacheScope;
import oracle.webcenter.portlet.dt.editor.model.ExpirationCache;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletPreferences;
import oracle.webcenter.portlet.dt.editor.model.PreferenceValidator;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class PortletAdvancedTab extends JPanel implements ActionListener, KeyListener
{
  /**
   * Shared editor logger; SOURCE_CLASS below is passed as the source class in its logp and finest
   * calls.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS    = PortletAdvancedTab.class.getName();
    
  private JTextField mPreferenceValidatorTextField;
  private JButton mBrowseButton;
  private PreferencePanel mPreferencePanel;
  private PortletAppCROPanel mRuntimeOptionsPanel;
  private JCheckBox mCachePortletCheckbox;
  private JLabel mCacheScopeLabel;
  private JRadioButton mPublicScopeRadioButton;
  private JRadioButton mPrivateScopeRadioButton;
  private JLabel mExpirationOptionsLabel;
  private JRadioButton mNeverExpireRadioButton;
  private JRadioButton mExpireRadioButton;
  private JTextField mSecondsTextField;
  private JLabel mSecondsLabel;

  private PortletEditorController mController;
  private ModelChangeListener mModelChangeListener;
  private SelectionChangeListener mSelectionChangeListener;

  /**
   * Portlet currently shown by the tab; null means nothing is bound, and every write-back path
   * (keyReleased, actionPerformed, FocusTracker) returns early in that case.
   */
  private Portlet mPortlet;


  
  /**
   * Builds no widgets: it only wires this tab to the controller. The two anonymous listeners are
   * kept in fields so dispose can remove exactly these instances again.
   */
  public PortletAdvancedTab(PortletEditorController controller)
  {
    final String method = "constructor";

    mController = controller;

    mModelChangeListener = new ModelChangeListener()
        {
          public void modelChanged(ModelChangeEvent event)
          {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", "in PortletAdvancedTab.modelListener, modelChanged!");

            // Forwards to the tab's own modelChanged, which filters for preference changes.
            PortletAdvancedTab.this.modelChanged(event);
          }
        };
    controller.addModelChangeListener(mModelChangeListener);
    
    mSelectionChangeListener = new SelectionChangeListener()
    {
      public void selectionChanged(SelectionChangeEvent event)
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "constructor", "in PortletAdvancedTab.changeListener, selectionChanged!");

        PortletAdvancedTab.this.selectionChanged(event);
      }
    };
    controller.addSelectionChangeListener(mSelectionChangeListener);
    
  }


  /**
   * Showing the tab runs handleShown before super.setVisible, so the components exist and the
   * child panels are notified before the panel appears; hiding needs no extra work.
   */
  public void setVisible(boolean aFlag)
  {
    final String method = "setVisible";

    if (sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
    }

    if (aFlag)
    {
      handleShown();
    }
    super.setVisible(aFlag);
  }

  /**
   * Can run many times: layoutComponents returns at once after the first call, while the child
   * panels are told on every showing.
   */
  public void handleShown()
  {
    layoutComponents(); // only actually do this once
    // now notify the classes which need to know it is being shown:
    if (mPreferencePanel != null)
      mPreferencePanel.handleShown();
    if (mRuntimeOptionsPanel != null)
      mRuntimeOptionsPanel.handleShown();
  }
  
  /**
   * Tears the tab down: detaches it from the controller so later model or selection events no
   * longer reach it, then disposes the child panels. Nulling mController and mPortlet also makes
   * the FocusTracker handlers return early from then on.
   */
  public void dispose()
  {
    removeAll();
    
    // remove all references to the current Portlet:
    mPortlet = null;

    if (mController != null)
    {
      // remove this listener from the parent editor:
      mController.removeModelChangeListener(mModelChangeListener);
      mController.removeSelectionChangeListener(mSelectionChangeListener);
      mController = null;
    }
    if (mPreferencePanel != null)
    {
      mPreferencePanel.dispose();
      mPreferencePanel = null;
    }
    if (mRuntimeOptionsPanel != null)
    {
      mRuntimeOptionsPanel.dispose();
      mRuntimeOptionsPanel = null;
    }
  }

  /**
   * Builds the grid: row 0 holds the validator label, field and browse button, rows 1 and 2 the
   * preference and runtime-option panels, and row 3 the cache section. mInitialized is set only at
   * the end, so the build happens once.
   */
  private void layoutComponents()
  {
    if (mInitialized)
      return;

    setLayout(new GridBagLayout());
    
    JLabel preferenceValidatorLabel = new JLabel();
    mPreferenceValidatorTextField = new JTextField();
    // Focus loss on this field commits its text into the portlet model (see
    // FocusTracker.focusLost).
    mPreferenceValidatorTextField.addFocusListener(mFocusTracker);

    mBrowseButton = new JButton();
    // Empty border, no content fill and an icon make the browse button a bare icon button next to
    // the field.
    Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
    IconicButtonUI.install(mBrowseButton);
    mBrowseButton.setContentAreaFilled(false);
    mBrowseButton.setBorder(buttonBorder);
    mBrowseButton.setToolTipText(BuilderArb.getString(148));
    mBrowseButton.setIcon(OracleIcons.getIcon ("lov.png"));

    mBrowseButton.addActionListener(mBrowseAction);

    

    add(preferenceValidatorLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    add(mPreferenceValidatorTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    ResourceUtils.resLabel(preferenceValidatorLabel, mPreferenceValidatorTextField, MessageHelper.get("PREFERENCE_VALIDATOR_LABEL"));

    add(mBrowseButton,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS, 0, 0));


    mPreferencePanel = new PreferencePanel(mController);
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each nested panel spans all columns of
    // its row.
    add(mPreferencePanel, new GridBagConstraints(0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));

    mRuntimeOptionsPanel = new PortletAppCROPanel(mController, PortletAppCROPanel.CROPanelType.PORTLET_CRO);
    add(mRuntimeOptionsPanel, new GridBagConstraints(0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));


    // The cache controls sit in their own GridBagLayout panel, wrapped in a HeaderPanel with a
    // sub-level header and placed in a BorderLayout container.
    TransparentPanel cacheEnclosingPanel = new TransparentPanel();
    cacheEnclosingPanel.setLayout(new BorderLayout());
    
    JPanel cachePanel = new JPanel();
    cachePanel.setLayout(new GridBagLayout());

    HeaderPanel headerPanel = new HeaderPanel(cachePanel);
    headerPanel.getHeader().setLevel(Header.Level.SUB);
    headerPanel.getHeader().setText(MessageHelper.get("CACHE_MANAGEMENT_LABEL"));
    cacheEnclosingPanel.add(headerPanel);

    

    mCachePortletCheckbox = new JCheckBox();
    mCachePortletCheckbox.setText(MessageHelper.get("CACHE_PORTLET_LABEL"));
    mCachePortletCheckbox.setBackground(PortletDTGuiUtils.getPanelBackground());
    
    
    // Cache grid: the checkbox is in row 0; scope label and the two scope radios are in row 1; the
    // expiration label and never-expire radio are in row 2; the expire-after radio, seconds field
    // and seconds label are in row 3. The dependent labels get a 16-pixel left indent.
    cachePanel.add(mCachePortletCheckbox,
                   new GridBagConstraints(0, 0,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,0, 6,    0), 0, 0));
    // The checkbox and all four radios report to this tab's actionPerformed, which updates
    // enablement and rewrites the cache nodes.
    mCachePortletCheckbox.addActionListener(this);

    mCacheScopeLabel = new JLabel(MessageHelper.get("CACHE_SCOPE_LABEL"));
    cachePanel.add(mCacheScopeLabel,
                   new GridBagConstraints(0, 1,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,16, 6,    0), 0, 0));
      
    mPublicScopeRadioButton = new JRadioButton();
    mPublicScopeRadioButton.setBackground(PortletDTGuiUtils.getPanelBackground());
    mPublicScopeRadioButton.setText(MessageHelper.get("CACHE_SCOPE_PUBLIC_LABEL"));
    mPublicScopeRadioButton.addActionListener(this);

    mPrivateScopeRadioButton = new JRadioButton();
    mPrivateScopeRadioButton.setBackground(PortletDTGuiUtils.getPanelBackground());
    mPrivateScopeRadioButton.setText(MessageHelper.get("CACHE_SCOPE_PRIVATE_LABEL"));
    mPrivateScopeRadioButton.addActionListener(this);

    // The group keeps exactly one of public and private selected at a time.
    ButtonGroup scopeRadioGroup = new ButtonGroup();
    scopeRadioGroup.add(mPublicScopeRadioButton);
    scopeRadioGroup.add(mPrivateScopeRadioButton);

    cachePanel.add(mPublicScopeRadioButton,
                   new GridBagConstraints(1, 1,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,8, 6,    0), 0, 0));

    cachePanel.add(mPrivateScopeRadioButton,
                   new GridBagConstraints(2, 1,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,8, 6,    0), 0, 0));



    mExpirationOptionsLabel = new JLabel(MessageHelper.get("CACHE_EXPIRATION_OPTIONS_LABEL"));
    cachePanel.add(mExpirationOptionsLabel,
                   new GridBagConstraints(0, 2,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,16, 6,    0), 0, 0));
      
    mNeverExpireRadioButton = new JRadioButton();
    mNeverExpireRadioButton.setBackground(PortletDTGuiUtils.getPanelBackground());
    mNeverExpireRadioButton.setText(MessageHelper.get("CACHE_NEVER_EXPIRES_LABEL"));
    mNeverExpireRadioButton.addActionListener(this);

    mExpireRadioButton = new JRadioButton();
    mExpireRadioButton.setBackground(PortletDTGuiUtils.getPanelBackground());
    mExpireRadioButton.setText(MessageHelper.get("CACHE_EXPIRES_AFTER_LABEL"));
    mExpireRadioButton.addActionListener(this);

    // Same one-of-two rule for never-expire versus expire-after.
    ButtonGroup expirationRadioGroup = new ButtonGroup();
    expirationRadioGroup.add(mNeverExpireRadioButton);
    expirationRadioGroup.add(mExpireRadioButton);

    // Both expiration radios span columns 1 and 2, so the seconds field in column 3 lines up to
    // the right of both scope radios.
    cachePanel.add(mNeverExpireRadioButton,
                   new GridBagConstraints(1, 2,
                                          2,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,8, 6,    0), 0, 0));

    cachePanel.add(mExpireRadioButton,
                   new GridBagConstraints(1, 3,
                                          2,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,8, 6,    0), 0, 0));

    

    mSecondsTextField = new JTextField();
    mSecondsTextField.setPreferredSize(new Dimension(40, 20));
    mSecondsTextField.setMinimumSize(new Dimension(60, 20));
    
    cachePanel.add(mSecondsTextField,
                   new GridBagConstraints(3, 3,
                                          1,1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,0, 6,    0), 0, 0));
    // keyReleased pushes the typed seconds into the model on each key release, rather than waiting
    // for focus loss.
    mSecondsTextField.addKeyListener(this);


    // the seconds label takes the remaining space, which keeps the elements to the left
    mSecondsLabel = new JLabel();
    cachePanel.add(mSecondsLabel,
                   new GridBagConstraints(4, 3,
                                          1,1,
                                          1.0, 1.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0,0, 6,    0), 0, 0));
    
    ResourceUtils.resLabel(mSecondsLabel, mSecondsTextField, MessageHelper.get("CACHE_EXPIRATION_SECONDS_LABEL"));
    
    // The cache section is the only row with weighty 1.0 and fill BOTH, so it absorbs the spare
    // vertical space and keeps the rows above packed at the top.
    add(cacheEnclosingPanel, new GridBagConstraints(0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,10, 10,    0), 0, 0));




    // At the first build no portlet is normally bound yet, so this resets the cache controls and
    // disables them.
    initializeCacheManagement();
    
    // The validator field and browse button stay disabled until refreshFromModel binds a portlet.
    mPreferenceValidatorTextField.setEnabled(false);
    mBrowseButton.setEnabled(false);

    mInitialized = true;
  }
  
  /**
   * Reacts only when the change root is the very PortletPreferences instance of the bound portlet
   * (an identity check, not equals); then only the preference panel is refreshed. Other changes,
   * including the cache nodes this tab writes, leave the tab as it is.
   */
  public void modelChanged(ModelChangeEvent event)
  {
    final String method = "modelChanged";

    sLogger.logp(Level.FINEST, SOURCE_CLASS, "modelChanged", "modelChanged");
    // check to see whether this particular change is relevant to this screen:
    if (mPortlet == null)
      return;
      
    XmlElementNode changeRoot = event.getElementChangeRoot();

    if ((changeRoot != null) &&
        (changeRoot instanceof PortletPreferences) &&
        ((PortletPreferences)changeRoot == mPortlet.getPortletPreferencesNode()))
    {
      sLogger.finest("*** in PortletAdvancedTab, the current Event change");
      if (mPreferencePanel != null)
        mPreferencePanel.refreshFromModel(mPortlet);
    }
  }

  /**
   * Passes the selection on to the preference panel, which is created in layoutComponents.
   */
  public void selectionChanged(SelectionChangeEvent event)
  {
    final String method = "selectionChanged";

    if (sLogger.isFinest())
    {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, "selectionChanged", "in PortletBodyPanel.selectionChanged");
    }
    mPreferencePanel.setSelection(event);
  }

  public void keyPressed(KeyEvent e)
  {
  }


  /**
   * Validates and stores the seconds text on every key release. The parse only chooses the border:
   * "300" gets the success border, while "12a" or an empty field throws NumberFormatException and
   * gets the error border. The raw text is written to the expiration node in both cases, and a
   * missing node is inserted.
   */
  public void keyReleased(KeyEvent e)
  {
    if (mPortlet == null)
      return;
      
    if (e.getSource() == mSecondsTextField)
    {
      String text = mSecondsTextField.getText();
      ValidationResult result = null;
      if (text != null)
      {
        try {
          // Only the exception matters here; the parsed value itself is discarded.
          Integer.valueOf(text).intValue();
          BorderUtils.applyComponentBorder(mSecondsTextField, ValidationResult.SUCCESS);
        }
        catch (NumberFormatException nfe)
        {
          result = new ValidationResult(ValidationResult.Type.error, "ERROR_NONNUMERIC_VALUE", null);
          BorderUtils.applyComponentBorder(mSecondsTextField, result);
        }
      }
      ExpirationCache expirationCache = mPortlet.getExpirationCacheNode();
      if (expirationCache == null)
      {
        mPortlet.insertExpirationCache(text);
      }
      else
      {
        expirationCache.setElementText("setExpirationCache", text);
      }
    }
  }

  public void keyTyped(KeyEvent e)
  {

  }

  /**
   * First adjusts enablement for whichever control fired. If it was one of the five cache controls
   * and a portlet is bound, both cache nodes are then rebuilt from the whole current widget state,
   * not just from the control that changed.
   */
  public void actionPerformed(ActionEvent e)
  {
    final String method = "actionPerformed";
    
    boolean needToModifyFile = false;
    Object source = e.getSource();
    if (source == mCachePortletCheckbox)
    {
      boolean selected = mCachePortletCheckbox.isSelected();
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "source is mCachePortletCheckbox, selected = " + selected);
      }
      mCacheScopeLabel.setEnabled(selected);
      mPrivateScopeRadioButton.setEnabled(selected);
      mPublicScopeRadioButton.setEnabled(selected);
      mExpirationOptionsLabel.setEnabled(selected);
      mNeverExpireRadioButton.setEnabled(selected);
      mExpireRadioButton.setEnabled(selected);
      mSecondsLabel.setEnabled(selected);
      if (selected)
      {
        // Turning caching on re-enables the seconds field only when expire-after is also selected;
        // otherwise it stays disabled beside the never-expire option.
        mSecondsTextField.setEnabled(mExpireRadioButton.isSelected());
      }
      else
      {
        mSecondsTextField.setEnabled(false);
      }
      
      needToModifyFile = true;
    }
    
    else if (source == mPublicScopeRadioButton)
    {
      boolean selected = mPublicScopeRadioButton.isSelected();
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "source is mPublicScopeRadioButton, selected = " + selected);
      }
      needToModifyFile = true;
    }
    
    else if (source == mPrivateScopeRadioButton)
    {
      boolean selected = mPrivateScopeRadioButton.isSelected();
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "source is mPrivateScopeRadioButton, selected = " + selected);
      }
      needToModifyFile = true;
    }
    
    else if (source == mNeverExpireRadioButton)
    {
      boolean selected = mNeverExpireRadioButton.isSelected();
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "source is mNeverExpireRadioButton, selected = " + selected);
      }
      // A radio in the group fires on the button the user clicked, which is then selected, so
      // choosing never-expire disables the seconds field.
      mSecondsTextField.setEnabled(!selected);
      needToModifyFile = true;
    }

    else if (source == mExpireRadioButton)
    {
      boolean selected = mExpireRadioButton.isSelected();
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "source is mExpireRadioButton, selected = " + selected);
      }
      mSecondsTextField.setEnabled(selected);
      needToModifyFile = true;
    }
    

    // With caching on, scope and expiration are both written, inserting nodes that are missing.
    // Example: caching on, private scope, expire-after with "60" gives scope "private" and
    // expiration "60". With caching off, both nodes are deleted if present.
    if (needToModifyFile && mPortlet != null)
    {
      // cache portlet
      if (mCachePortletCheckbox.isSelected())
      {
        // cache scope
        String cacheScopeText = "private";
        // Any state other than public selected is written as "private".
        if (mPublicScopeRadioButton.isSelected())
        {
          cacheScopeText = "public";
        }
        
        // get existing CacheScope object from portlet, if it exists, else insert a new one.
        // set text.
        XmlElementNode cacheScope = mPortlet.getCacheScopeNode();
        if (cacheScope == null)
        {
          mPortlet.insertCacheScope(cacheScopeText);
        }
        else
        {
          cacheScope.setElementText("setCacheScope", cacheScopeText);
        }

        // expiration cache
        // get existing ExpirationCache object from portlet, if it exists, else insert a new one.
        // set text.
        String expiration = "-1"; // default, for portlet cache forever
        if (mExpireRadioButton.isSelected())
        {
          // The field text is written as it stands; keyReleased has already flagged it with an
          // error border if it is not an integer.
          expiration = mSecondsTextField.getText();
        }
        
        XmlElementNode expirationCache = mPortlet.getExpirationCacheNode();
        if (expirationCache == null)
        {
          mPortlet.insertExpirationCache(expiration);
        }
        else
        {
          expirationCache.setElementText("setExpirationCache", expiration);
        }
      }

      // don't cache the portlet
      else
      {
        // The expiration node is what marks the portlet as cached when the tab reloads, so
        // deleting it is what turns the checkbox off on reload.
        XmlElementNode expirationCache = mPortlet.getExpirationCacheNode();
        if (expirationCache != null)
        {
          mPortlet.deleteChild("deleteExpirationCache", expirationCache);
        }
        XmlElementNode cacheScope = mPortlet.getCacheScopeNode();
        if (cacheScope != null)
        {
          mPortlet.deleteChild("deleteCacheScope", cacheScope);
        }
      }
    }
  }

  
  /**
   * Binds the given portlet and loads every control from it. It uses the widgets built by
   * layoutComponents and dereferences the portlet directly, so it needs a non-null portlet after
   * the first showing; clearPanel is the path for having no portlet.
   */
  public void refreshFromModel(Portlet portlet)
  {
    final String method = "refreshFromModel";
    
    if (sLogger.isFinest())
    {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + isVisible() + ", isShowing = " + isShowing());
    }
    // Set before the child refreshes and initializeCacheManagement, which reads this field.
    mPortlet = portlet;
    if (mPreferencePanel != null)
      mPreferencePanel.refreshFromModel(portlet);
    
    if (mRuntimeOptionsPanel != null)
      mRuntimeOptionsPanel.refreshFromModel(portlet);


    // PREFERENCE VALIDATOR
    String validatorClass = mPortlet.getPreferenceValidator();
    mPreferenceValidatorTextField.setText(validatorClass);

    // The stored class name is checked against the IDE context when it loads, so an invalid saved
    // value shows its error border at once.
    ValidationResult result = PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), validatorClass, true);
    BorderUtils.applyComponentBorder(mPreferenceValidatorTextField, result);    

    // ----------------  CACHE MANAGEMENT
    initializeCacheManagement();
    
    // enable ui elements
    mPreferenceValidatorTextField.setEnabled(true);
    mBrowseButton.setEnabled(true);

  }
    

  /**
   * Syncs the cache controls to mPortlet. setSelected and setText fire no ActionEvent or key
   * event, so loading the controls here never writes back into the model. Example: expiration
   * "3600" and scope "Public" give a checked box, public scope, expire-after and "3600" in the
   * field.
   */
  private void initializeCacheManagement()
  {
    // No portlet: all controls are reset to the defaults (unchecked, private, never-expire, empty
    // seconds) and disabled, including the checkbox itself.
    if (mPortlet == null)
    {
      // reset and disable ui elements
      mCachePortletCheckbox.setSelected(false);
      // default radio buttons
      mPrivateScopeRadioButton.setSelected(true);
      mPublicScopeRadioButton.setSelected(false);
      mNeverExpireRadioButton.setSelected(true);
      mExpireRadioButton.setSelected(false);
      // clear seconds field
      mSecondsTextField.setText("");

      mCachePortletCheckbox.setEnabled(false);
      mCacheScopeLabel.setEnabled(false);
      mPrivateScopeRadioButton.setEnabled(false);
      mPublicScopeRadioButton.setEnabled(false);
      mExpirationOptionsLabel.setEnabled(false);
      mNeverExpireRadioButton.setEnabled(false);
      mExpireRadioButton.setEnabled(false);
      mSecondsTextField.setEnabled(false);
      mSecondsLabel.setEnabled(false);
    }
    else
    {
      // With a portlet bound, the checkbox is always usable; the other controls follow whether
      // caching is on.
      mCachePortletCheckbox.setEnabled(true);

      // see whether file contains cache/expiration nodes
      ExpirationCache expiration = mPortlet.getExpirationCacheNode();
      CacheScope scope = mPortlet.getCacheScopeNode();
      // configure scope radio buttons first
      if (scope != null && scope.getElementText() != null &&
          scope.getElementText().equalsIgnoreCase("public"))
      {
        mPublicScopeRadioButton.setSelected(true);
      }
      else
      {
        mPrivateScopeRadioButton.setSelected(true);
      }
      // Caching counts as on only when an expiration node exists; a scope node on its own leaves
      // the box unchecked, though the scope radio still reflects it.
      if (expiration == null)
      {
        // default
        mCachePortletCheckbox.setSelected(false);
        mNeverExpireRadioButton.setSelected(true);
        mExpireRadioButton.setSelected(false);
        mSecondsTextField.setText("");
        mCacheScopeLabel.setEnabled(false);
        mPrivateScopeRadioButton.setEnabled(false);
        mPublicScopeRadioButton.setEnabled(false);
        mExpirationOptionsLabel.setEnabled(false);
        mNeverExpireRadioButton.setEnabled(false);
        mExpireRadioButton.setEnabled(false);
        mSecondsTextField.setEnabled(false);
        mSecondsLabel.setEnabled(false);
      }
      else
      {
        // caching is enabled for this portlet
        mCachePortletCheckbox.setSelected(true);

        mCacheScopeLabel.setEnabled(true);
        mPrivateScopeRadioButton.setEnabled(true);
        mPublicScopeRadioButton.setEnabled(true);
        mExpirationOptionsLabel.setEnabled(true);
        mNeverExpireRadioButton.setEnabled(true);
        mExpireRadioButton.setEnabled(true);
        mSecondsLabel.setEnabled(true);
        
        // if expiration nodes exist, set the options
        String seconds = expiration.getExpirationSeconds();
        // Only the exact text "-1" means never-expire. Any other value, including null, selects
        // expire-after and shows the value, with null shown as an empty field.
        if (seconds != null && seconds.equals("-1"))
        {
          // never expires
          mNeverExpireRadioButton.setSelected(true);
          mSecondsTextField.setText("");
          mSecondsTextField.setEnabled(false);
        }
        else
        {
          // expires in N seconds
          mExpireRadioButton.setSelected(true);
          mSecondsTextField.setText(seconds == null ? "" : seconds);
          mSecondsTextField.setEnabled(true);
        }
      }
    }
  }

  /**
   * Unbinds the portlet and blanks the tab. mPortlet is cleared first so initializeCacheManagement
   * takes its reset-and-disable path and the listeners return early. The success border removes
   * any error border left from the last portlet.
   */
  void clearPanel()
  {
    // to cover the case where the panel is empty
    mPortlet = null;

    mPreferenceValidatorTextField.setText("");
    BorderUtils.applyComponentBorder(mPreferenceValidatorTextField, ValidationResult.SUCCESS);
    
    initializeCacheManagement();

    mPreferenceValidatorTextField.setEnabled(false);
    mBrowseButton.setEnabled(false);

    if (mPreferencePanel != null)
      mPreferencePanel.clearPanel();
    if (mRuntimeOptionsPanel != null)
      mRuntimeOptionsPanel.clearPanel();
  }
    
  // ======================================================================
  // ==== FocusTracker
  private class FocusTracker implements FocusListener
  {
    /**
     * Focusing the validator field selects its model node in the controller, but only when that
     * node already exists.
     */
    public void focusGained(FocusEvent e)
    {
      // only relevant while a controller and a portlet are present
      if (mController == null || mPortlet == null)
        return;
      JComponent source = (JComponent)e.getSource();

      if (source == mPreferenceValidatorTextField)
      {
        PreferenceValidator validator = mPortlet.getPreferenceValidatorNode();
        if (validator != null)
        {
          mController.setSelection(validator);
        }
      }
    }

    /**
     * Commits the validator field text into the model when the field loses focus, then
     * re-validates it and updates its border.
     */
    public void focusLost(FocusEvent e)
    {
      final String method = "focusLost";
      
      sLogger.logp(Level.FINEST, SOURCE_CLASS, "focusLost", "focusLost!");
      // only relevant while a controller and a portlet are present
      if (mController == null || mPortlet == null)
        return;
      JComponent source = (JComponent)e.getSource();
      String newValue = null;

      if (source == mPreferenceValidatorTextField)
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "focusLost", "It is mClassTextField that lost focus!");
        newValue = mPreferenceValidatorTextField.getText();
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "focusLost", "new value is: " + newValue);
        if (newValue != null)
        {
          PreferenceValidator validatorNode = mPortlet.getPreferenceValidatorNode();
          // With no node yet, blank or whitespace-only text creates nothing. An existing node is
          // updated even with blank text and is never removed here.
          if (validatorNode == null)
          {
            // only create a node if the the new value has text on it.
            if (newValue != null && !newValue.trim().isEmpty())
            {
              mPortlet.insertPreferenceValidator(newValue);
            }
          }
          else
          {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "focusLost", "will try to set new value for preferences validator");
            validatorNode.setElementText("setElementText", newValue);
          }


          // Validation runs whether or not a node was written, so the border always matches the
          // current text.
          ValidationResult result = PortletDTGuiUtils.validateJavaClassName(mController.getIdeContext(), newValue, true);
          BorderUtils.applyComponentBorder(mPreferenceValidatorTextField, result);
        }
      }
    }
  }

  private class BrowseAction implements ActionListener
  {
    /**
     * Opens the IDE class browser, seeded with the field's current text, and copies the first
     * chosen name into the field. The model is not changed here; the commit happens later through
     * focusLost.
     */
    public void actionPerformed(ActionEvent e)
    {
      sLogger.finest("browse action performed");
      JavaManager javaManager =
        JavaManager.getInstance(mController.getIdeContext().getProject());
      ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
      browser.setTitle(MessageHelper.get("PREFERENCE_VALIDATOR_BROWSER_TITLE"));
      String[] selection =
        browser.browseClassOrPackage(javaManager, 2,
                                     false, (ClassPackageBrowserFilterV2) null,
                                     mPreferenceValidatorTextField.getText());
      // An empty selection leaves the field text unchanged.
      if (selection.length != 0)
      {
        mPreferenceValidatorTextField.setText(selection[0]);
      }
      // refocus the field so the new class is committed when it loses focus
      mPreferenceValidatorTextField.requestFocusInWindow();
    }
  }

  /**
   * These initializers run before the constructor body even though they are declared last, so both
   * handlers exist when layoutComponents attaches them.
   */
  private FocusTracker mFocusTracker = new FocusTracker();
  private BrowseAction mBrowseAction = new BrowseAction();
  /**
   * Set true at the end of layoutComponents; it makes every later handleShown skip the rebuild.
   */
  private boolean mInitialized = false;
}
