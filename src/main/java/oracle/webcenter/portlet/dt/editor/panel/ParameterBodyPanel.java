/*
 * Edits one public render parameter of the portlet model: its name, identifier, description and
 * aliases. The name is either a namespace plus local part or a plain name, chosen with a combo box
 * that serves as the header of a titled pane. refreshFromModel copies a parameter's values into
 * the fields and remembers the loaded name and namespace. Focus changes and combo box actions then
 * write edits back through the parameter's node objects, and gaining focus selects the matching
 * node in the controller. Widgets are built on first show and stay disabled until a parameter is
 * loaded; clearAllPanels returns them to that state.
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
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.border.TitledPane;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.AliasPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterDescription;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterIdentifier;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterName;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameterQName;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class ParameterBodyPanel
  extends TransparentPanel
  implements ActionListener
{  
  /**
   * Registers a model-change listener with the controller at once, before any widget exists;
   * dispose removes it again. The anonymous listener only logs and delegates to modelChanged.
   */
  public ParameterBodyPanel(PortletEditorController aController, 
                            ParameterPanel aParameterPanel)
  {
    final String method = "constructor";
    this.mController = aController;
    this.mParameterPanel = aParameterPanel;
    this.mModelChangeListener = new ModelChangeListener()
                                      {
                                        public void modelChanged(ModelChangeEvent event)
                                        {
                                          sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                                                       "in ParameterBodyPanel.modelListener, modelChanged!");
                                          ParameterBodyPanel.this.modelChanged(event);
                                        }
                                      };
    aController.addModelChangeListener(this.mModelChangeListener); 
  }

  /**
   * Builds the widgets on the first call, then passes every show on to the alias panel.
   */
  public void handleShown()
  { 
    this.layoutComponents();
    if (mAliasPanel != null)
    {
      mAliasPanel.handleShown();
    }
  }

  /**
   * Unregisters the listener added in the constructor and drops the controller; the null check
   * lets a second dispose skip the controller step.
   */
  public void dispose()
  {
    this.removeAll();
    if (mAliasPanel != null)
    {
      mAliasPanel.dispose();
      mAliasPanel = null;
    }
    if (mController != null)
    {
      mController.removeModelChangeListener(mModelChangeListener);
      mController = null;
    }
  }

  /**
   * One-time layout. A titled pane across row 0 holds the namespace and name fields, rows 1 and 2
   * hold the identifier and description, and the alias panel spans row 3. Every editable field
   * shares one focus tracker, which is a field initializer and so already exists when this runs.
   */
  private void layoutComponents()
  {
    if (mInitialized)
    {
      return;
    }
    
    this.setLayout(new GridBagLayout());
    
    // 1st row: Heading: aligned to the left, occupies the whole row
    JPanel contentPanel = new JPanel();
    // Index 0 is the qualified choice and index 1 the unqualified one; refreshFromModel selects by
    // these indexes, while isChoiceQName matches on the qualified label text.
    mNameComboBox = new JComboBox(new String[]{MessageHelper.get("QUALIFIED_NAME"),
                                               MessageHelper.get("UNQUALIFIED_NAME")});
    TitledPane titlePane = new TitledPane(mNameComboBox, contentPanel);
    titlePane.setBackground(PortletDTGuiUtils.getPanelBackground());
    mNameComboBox.addActionListener(this);
    this.add(titlePane, new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                      	GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS, 0, 0));
    
    // 1st row of the panel of the titlePane: prp namespace
    contentPanel.setLayout(new GridBagLayout());
    // Rows inside the titled pane use their own insets: 6 above and on the left, 2 below, none on
    // the right.
    Insets TOP_MARGIN_INSETS = new Insets(6, 6, 2 ,0);
    mNamespaceLabel = new JLabel();
    contentPanel.add(mNamespaceLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                      GridBagConstraints.NONE, TOP_MARGIN_INSETS, 0, 0));    
    mNamespaceTextField = new JTextField();
    contentPanel.add(mNamespaceTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                      GridBagConstraints.HORIZONTAL, TOP_MARGIN_INSETS, 0, 0));
    ResourceUtils.resLabel(mNamespaceLabel, mNamespaceTextField, MessageHelper.get("PARAM_NAMESPACE_LABEL"));
    mNamespaceTextField.addFocusListener(this.mFocusTracker);
    
    // 2nd row of the panel of the titlePane: prp name
    JLabel nameLabel = new JLabel();
    contentPanel.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.NONE, TOP_MARGIN_INSETS, 0, 0));
    mNameTextField = new JTextField();
    contentPanel.add(mNameTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
                                                              GridBagConstraints.HORIZONTAL, TOP_MARGIN_INSETS, 0, 0));
    ResourceUtils.resLabel(nameLabel, mNameTextField, MessageHelper.get("PARAM_NAME_LABEL"));
    mNameTextField.addFocusListener(this.mFocusTracker);

  
    // 2nd row: prp identifier
    JLabel identifierLabel = new JLabel();
    this.add(identifierLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS,
                                                     0, 0));
    mIdentifierTextField = new JTextField();
    this.add(mIdentifierTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                          GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS,
                                                          0, 0));
    ResourceUtils.resLabel(identifierLabel, mIdentifierTextField, MessageHelper.get("PARAM_IDENTIFIER_LABEL"));
    mIdentifierTextField.addFocusListener(this.mFocusTracker);
    
    // 3rd row: prp description
    JLabel descriptionLabel = new JLabel();
    this.add(descriptionLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.NONE, PortletEditorConstants.DEFAULT_INSETS,
                                                      0, 0));    
    mDescriptionTextArea = new JTextArea();
    // The description area sits in a BorderLayout panel inside a scroll pane, wrapped by a resize
    // component with a 100x50 minimum and a 200x100 preferred size.
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(mDescriptionTextArea, BorderLayout.CENTER);
    ResourceUtils.resLabel(descriptionLabel, mDescriptionTextArea, MessageHelper.get("PARAM_DESCRIPTION_LABEL"));
       
    JScrollPane scrollPane = new JScrollPane(panel);
    ResizeComponent resizeable = new ResizeComponent(scrollPane);
    resizeable.setMinimumSize(new Dimension(100, 50));
    resizeable.setPreferredSize(new Dimension(200, 100));    
    mDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    mDescriptionTextArea.addFocusListener(this.mFocusTracker);
    this.add(resizeable, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS,
                                                         0, 0));
    
    // 4th row: alias panel; occupies the whole row; majority of the space
    mAliasPanel = new AliasPanel(mController, AliasPanel.AliasPanelType.PUBLIC_RENDER_PARAM_ALIAS);
    mAliasPanel.setMinimumSize(new Dimension(200, 150));
    this.add(mAliasPanel, new GridBagConstraints(0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
                                                          GridBagConstraints.HORIZONTAL, PortletEditorConstants.DEFAULT_INSETS,
                                                          0, 0));
    
    // Every input starts disabled; refreshFromModel enables them once a parameter is loaded.
    mNameComboBox.setEnabled(false);
    mNamespaceTextField.setEnabled(false);
    mNameTextField.setEnabled(false);
    mIdentifierTextField.setEnabled(false);
    mDescriptionTextArea.setEnabled(false);
    mInitialized = true;
  }  
 
  /**
   * Ignores events while the parent parameter panel is hidden. When that panel is visible, it only
   * logs the root element of the change and updates no field.
   */
  public void modelChanged(ModelChangeEvent event)
  {
    final String method = "modelChanged"; 
    
    // Visibility is read from the parent parameter panel, not from this panel.
    boolean isVisible = this.mParameterPanel.isVisible();
    
    if (sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "isVisible=" + this.isVisible() + ", mParameterPanel.isVisible()=" +
                     this.mParameterPanel.isVisible()); 
    }
    if (!isVisible)
    {
      if (sLogger.isFinest())
      {
        sLogger.finest(SOURCE_CLASS, method, "panel is not visible, will not respond to events");      
      }
      return;
    }
    
    XmlElementNode changeRoot = event.getElementChangeRoot(); 
    if (sLogger.isFinest())
    {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "changedRoot = " + changeRoot);
    }
  }

  /**
   * Stores the parameter for later write-backs; a null parameter only clears mParam and leaves the
   * fields as they are. A qualified name takes precedence: with a QName node, both fields and both
   * originals come from it and the combo box shows index 0. Otherwise a name node fills only the
   * name field and blanks and hides the namespace. If neither node exists, the name fields and
   * originals keep their previous values.
   */
  public void refreshFromModel(PublicRenderParameter param)
  {
    final String method = "refreshFromModel";
    
    if (sLogger.isFinest())
    {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + this.isVisible() +
                   ", isShowing = " +  this.isShowing());
    } 
    mParam = param;
    
    if (param != null)
    {
      PublicRenderParameterQName qnameNode = param.getQNameNode();
      PublicRenderParameterName nameNode = param.getNameNode();
      
      if (sLogger.isFinest())
      {
        sLogger.finest("qnameNode = " + qnameNode + ", nameNode = " + nameNode);
      }
      
      // The flag stops actionPerformed from reacting to the setSelectedIndex calls below, which
      // would otherwise write the name back to the model while it is still being loaded.
      this.isSettingComboBoxSelection = true;
      
      if (qnameNode != null)
      {
        QName qname = qnameNode.getQName();        
        if (sLogger.isFinest())
        {
          sLogger.finest("qname is not null, qname.getNamespaceURI() = " + qname.getNamespaceURI());
        }
        
        mNamespaceTextField.setText(qname.getNamespaceURI());
        mNameTextField.setText(qname.getLocalPart());
        // The originals let focusLost and actionPerformed skip a model update when the trimmed
        // field text is unchanged.
        mOriginalNamespace = qname.getNamespaceURI();
        mOriginalName = qname.getLocalPart();
        mNameComboBox.setSelectedIndex(0);
        mNamespaceLabel.setVisible(true);
        mNamespaceTextField.setVisible(true);
        
        // A null, empty or all-blank namespace gets the null-value error border; any other value
        // gets the success border.
        if (mOriginalNamespace == null || mOriginalNamespace.trim().isEmpty())
        {
          BorderUtils.applyComponentBorder(mNamespaceTextField, 
                                           ValidationResult.NULL_VALUE_ERROR);
        }
        else
        {
          BorderUtils.applyComponentBorder(mNamespaceTextField, 
                                           ValidationResult.SUCCESS);
        }
      }
      else if (nameNode != null)
      {
        String name = nameNode.getName();
        mNameTextField.setText(name);
        mOriginalName = name;
        // In plain-name mode the namespace original becomes empty, so a later switch to qualified
        // mode compares the namespace field against that.
        mOriginalNamespace = "";
        mNameComboBox.setSelectedIndex(1);
        mNamespaceTextField.setText("");
        mNamespaceLabel.setVisible(false);
        mNamespaceTextField.setVisible(false);
      }
      
      this.isSettingComboBoxSelection = false;
      mIdentifierTextField.setText(param.getIdentifier());
      // The identifier border shows whether the loaded identifier is blank.
      BorderUtils.applyComponentBorder(mIdentifierTextField, mIdentifierTextField.getText().trim().isEmpty() ? ValidationResult.NULL_VALUE_ERROR : ValidationResult.SUCCESS);
      mDescriptionTextArea.setText(param.getDescription());
      
      if (mAliasPanel != null)
      {
        mAliasPanel.refreshFromModel(param);        
      }      
      // Loading a parameter is what turns the inputs on.
      mNameComboBox.setEnabled(true);
      mNamespaceTextField.setEnabled(true);
      mNameTextField.setEnabled(true);
      mIdentifierTextField.setEnabled(true);
      mDescriptionTextArea.setEnabled(true);
      mAliasPanel.setEnabled(true);
    }
  }
   
  /**
   * Compares the selected label text with the qualified-name message, so it relies on the combo
   * box holding the same strings that layoutComponents put in it.
   */
  private boolean isChoiceQName()
  {
    String comboBoxSelection = (String)mNameComboBox.getSelectedItem();
    return comboBoxSelection.equals(MessageHelper.get("QUALIFIED_NAME"));
  }
  
  /**
   * One listener shared by the namespace, name, identifier and description fields, which
   * dispatches on the event source. Both handlers do nothing once dispose has cleared the
   * controller or while no parameter is loaded.
   */
  private class FocusTracker implements FocusListener
  {
    /**
     * Tells the controller which model node the focused field edits, so the selection follows the
     * cursor. The name field maps to the QName node or the plain name node depending on the combo
     * box. Nodes that do not exist yet are not selected, and the identifier field has no branch
     * here.
     */
    public void focusGained(FocusEvent e)
    {
      if (mController == null || mParam == null)
      {
        return;
      }
      
      JComponent source = (JComponent) e.getSource();
      
      if (source == mNameTextField)
      {
        if (isChoiceQName())
        {
          PublicRenderParameterQName qnameNode = mParam.getQNameNode();
          if (qnameNode != null)
          {
            mController.setSelection(qnameNode);
          }
        }
        else
        {
          PublicRenderParameterName nameNode = mParam.getNameNode();
          if (nameNode != null)
          {
            mController.setSelection(nameNode);
          }
        }
      }
      else if (source == mNamespaceTextField)
      {
        PublicRenderParameterQName qnameNode = mParam.getQNameNode();
        if (qnameNode != null)
        {
          mController.setSelection(qnameNode);
        }
      }
      else if (source == mDescriptionTextArea)
      {
        PublicRenderParameterDescription descriptionNode = mParam.getDescriptionNode();
        if(descriptionNode != null)
        {
          mController.setSelection(descriptionNode);
        }      
      }
    }

    /**
     * Writes the field that lost focus back into the model. Description and identifier follow one
     * pattern: non-blank text updates the existing node or inserts a new one, and blank text
     * deletes the node if there is one. For example, clearing an identifier that has a node
     * deletes it and gives the field the error border.
     */
    public void focusLost(FocusEvent e)
    {
      final String method = "focusLost";
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method,"focusLost!");
            
      if (mController == null || mParam == null)
      {
        return;
      }
      
      JComponent source = (JComponent) e.getSource();
      
      if (source == mDescriptionTextArea)
      {        
        String newValue = mDescriptionTextArea.getText();         
        if (newValue != null && !newValue.trim().isEmpty())
        {
          PublicRenderParameterDescription descriptionNode = mParam.getDescriptionNode();
          if (descriptionNode == null)
          {
            mParam.insertDescription(newValue);
          }
          else
          {
            descriptionNode.setElementText("setPrpDescription", newValue);
          }
        }
        else
        {
          PublicRenderParameterDescription descriptionNode = mParam.getDescriptionNode();
          if (descriptionNode!= null)
          {
            mParam.deleteChild("deletePrpDescription", descriptionNode);
          }
        }
      }
      else if (source == mIdentifierTextField)
      {
        String newValue = mIdentifierTextField.getText();
        if (newValue != null && !newValue.trim().isEmpty())
        {
          PublicRenderParameterIdentifier identifierNode = mParam.getIdentifierNode();
          if (identifierNode == null)
          {
            mParam.insertIdentifier(newValue);
          }
          else
          {
            identifierNode.setElementText("setPrpIdentifier", newValue);
          }
          BorderUtils.applyComponentBorder(mIdentifierTextField, 
                                           ValidationResult.SUCCESS);
        }
        else
        {
          PublicRenderParameterIdentifier identifierNode = mParam.getIdentifierNode();
          if (identifierNode!= null)
          {
            mParam.deleteChild("deletePrpIdentifier", identifierNode);
            BorderUtils.applyComponentBorder(mIdentifierTextField, 
                                             ValidationResult.NULL_VALUE_ERROR);
          }
        }
      }
      else if (source == mNamespaceTextField)
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mNamespaceTextField that lost focus!");
        
        String comboBoxSelection = (String) mNameComboBox.getSelectedItem();
        // The namespace is written only in qualified mode. Its border is refreshed on every focus
        // loss, but the model is updated only when the trimmed text differs from the loaded
        // original.
        if (isChoiceQName())
        {
          String newValue = mNamespaceTextField.getText();
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
          BorderUtils.applyComponentBorder(mNamespaceTextField, newValue.trim().isEmpty() ? ValidationResult.NULL_VALUE_ERROR : ValidationResult.SUCCESS);
          
          if (newValue != null && !newValue.trim().equals(mOriginalNamespace))
          {
            updateQName();
          }
        }
      }
      else if (source == mNameTextField)
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method,"It is mNameTextField that lost focus!");
        
        String newValue = mNameTextField.getText();
        
        // The name is compared trimmed against the loaded original, so " item " against "item"
        // counts as unchanged and writes nothing. A real change goes to the QName or the plain
        // name node depending on the combo box.
        if (newValue != null && !newValue.trim().equals(mOriginalName))
        {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method,"new value is: " + newValue);
          
          if (isChoiceQName())
          {
            updateQName();
          }
          else
          {
            updateName();
          }
        }
      }
    }
  }
  
  /**
   * Reacts to the user switching the name kind. It shows or hides the namespace row, re-marks the
   * namespace border in qualified mode, and may write the name back in the newly chosen form.
   * Selections made by refreshFromModel are skipped through the flag.
   */
  public void actionPerformed(ActionEvent e)
  {
    final String method = "action Performed";
    
    if (e.getSource() == mNameComboBox)
    {
      sLogger.finest("combo box action performed!");
      
      if (isSettingComboBoxSelection)
      {
        return;
      }
      
      boolean isQName = this.isChoiceQName();
      mNamespaceLabel.setVisible(isQName);
      mNamespaceTextField.setVisible(isQName);
      
      if (isQName)
      {
        String newNS = mNamespaceTextField.getText();
        String newName = mNameTextField.getText();
        
        if (sLogger.isFinest())
        {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new NS is: " + newNS +
                       ", newName = " + newName);
        }
        
        if (newNS != null && !newNS.trim().isEmpty())
        {
          BorderUtils.applyComponentBorder(mNamespaceTextField, 
                                           ValidationResult.SUCCESS);
        }
        else
        {
          BorderUtils.applyComponentBorder(mNamespaceTextField, 
                                           ValidationResult.NULL_VALUE_ERROR);
        }
                     
        // After switching to qualified mode, a new QName is written only when both the namespace
        // and the name differ from their loaded originals.
        if (newNS != null && !newNS.trim().equals(mOriginalNamespace) &&
            newName != null && !newName.trim().equals(mOriginalName))
        {
          updateQName();
        }
      }
      else
      {
        String newName = mNameTextField.getText();
        if (newName != null && !newName.trim().equals(mOriginalNamespace))
        {
          updateName();
        }        
      }
    }      
  }
  
  /**
   * Writes the trimmed name text into the existing name node, or inserts one when the parameter
   * has none.
   */
  private void updateName()
  {
    PublicRenderParameterName nameNode = mParam.getNameNode();
    String name = mNameTextField.getText().trim();
    if (nameNode != null)
    {
      nameNode.setElementText("setElementText", name);
    }
    else
    {
      mParam.insertName(name);
    }
  }

  /**
   * Builds a QName from the trimmed namespace and name fields and sets it on the existing QName
   * node or inserts a new one. For example, " urn:x " and "p" give {urn:x}p.
   */
  private void updateQName()
  {      
    QNameNode qnameNode = mParam.getQNameNode();
    QName qname = new QName(mNamespaceTextField.getText().trim(), 
                            mNameTextField.getText().trim());
    if (sLogger.isFinest())
    {
      sLogger.finest("in updateQName, QName is: " + qname);
    }
    if (qnameNode != null)
    {
      qnameNode.setQName(qname);
    }
    else
    {
      mParam.insertQName(qname);
    }
  }
  
  /**
   * Detaches the current parameter first, so the focus handlers stop writing to the model. If the
   * widgets were never built there is nothing else to reset. Otherwise the fields and originals
   * are blanked, the alias panel is refreshed with null, and every input is disabled again.
   */
  void clearAllPanels()
  {
    mParam = null;
    if (!mInitialized)
    {
      return;
    }
    mNamespaceTextField.setText("");
    mNameTextField.setText("");
    mIdentifierTextField.setText("");
    mDescriptionTextArea.setText("");
    mOriginalNamespace = "";
    mOriginalName = "";
    if (mAliasPanel != null)
    {
      mAliasPanel.refreshFromModel(null);      
    }
    mNameComboBox.setEnabled(false);
    mNamespaceTextField.setEnabled(false);
    mNameTextField.setEnabled(false);
    mIdentifierTextField.setEnabled(false);
    mDescriptionTextArea.setEnabled(false);
    mAliasPanel.setEnabled(false);
  }
  
  /**
   * The parameter whose nodes receive edits; null means nothing is loaded, and the focus handlers
   * then do nothing.
   */
  private PublicRenderParameter mParam = null;
  private PortletEditorController mController = null;
  private ParameterPanel mParameterPanel = null;
  private boolean isSettingComboBoxSelection = false;
  
  private JComboBox mNameComboBox = null;
  private JLabel mNamespaceLabel = null;
  private JTextField mNamespaceTextField = null;
  private JTextField mNameTextField = null;
  private JTextField mIdentifierTextField = null;
  private JTextArea mDescriptionTextArea = null;
  private AliasPanel mAliasPanel = null;
  private ModelChangeListener mModelChangeListener = null;
  private FocusTracker mFocusTracker = new FocusTracker();
  /**
   * Name and namespace as last loaded by refreshFromModel, compared with the trimmed field text to
   * detect edits.
   */
  private String mOriginalNamespace = null;
  private String mOriginalName = null;
  
  /**
   * Set once layoutComponents has built the widgets; until then the widget fields are null.
   */
  private boolean mInitialized = false;
  
  private static final String SOURCE_CLASS = ParameterBodyPanel.class.getName();
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
}
