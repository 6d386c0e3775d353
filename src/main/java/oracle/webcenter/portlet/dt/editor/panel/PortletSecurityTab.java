/*
 * A Swing tab that edits one portlet's transport guarantee and the details of its security role
 * references, with the role lists themselves held in a SecurityRoleSelectionPanel that receives
 * this tab as its callback target. The constructor only registers model and selection listeners
 * with the controller, and the widgets are built once, on the first call to setVisible(true) or
 * handleShown. Because of that, the setters, clear methods and refreshFromModel touch widgets that
 * are null until the tab has been shown once. refreshFromModel stores the portlet and sets the
 * combo under a guard flag so that actionPerformed writes only choices the user makes. Focus loss
 * on the selected-role fields writes the text into the role reference's XML element and then
 * pushes the changed value object back to the selection panel.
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

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.component.SecurityRoleSelectionPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletSecurityRoleRef;
import oracle.webcenter.portlet.dt.editor.model.RoleLink;
import oracle.webcenter.portlet.dt.editor.model.RoleName;
import oracle.webcenter.portlet.dt.editor.model.SecurityDescription;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Acts as the action listener for its own transport combo box, and uses an inner focus listener
 * for the editable role reference fields.
 */
public class PortletSecurityTab
  extends JPanel
  implements ActionListener
{
  /**
   * Log calls below are wrapped in isFinest checks, so their message strings are only built when
   * finest logging is enabled.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = PortletSecurityTab.class.getName();

  /**
   * Holds three items in a fixed order: index 0 is unspecified, 1 is integral and 2 is
   * confidential; refreshFromModel selects items by these indexes.
   */
  private JComboBox mTransportComboBox;
  /**
   * Created in layoutComponents, so it stays null before the first show and again after dispose;
   * every use outside layout is null-checked for that reason.
   */
  private SecurityRoleSelectionPanel mSecRolePanel;
  /**
   * The two "available" widgets show an application role; they are disabled in layoutComponents
   * and nothing here enables them again, so they are never written back.
   */
  private JTextField mAvailableNameTextField;
  private JTextArea mAvailableDescriptionTextArea;
  /**
   * The three "selected" widgets edit the chosen portlet role reference; FocusTracker writes their
   * text into the model when they lose focus.
   */
  private JTextField mSelectedNameTextField;
  private JTextField mSelectedRoleLinkTextField;
  private JTextArea mSelectedDescriptionTextArea;
  /**
   * Set to null by dispose, after which actionPerformed and FocusTracker return without doing
   * anything.
   */
  private PortletEditorController mController;
  /**
   * The listener instances are kept so that dispose can remove the exact objects it registered.
   */
  private ModelChangeListener mModelChangeListener;
  private SelectionChangeListener mSelectionChangeListener;

  /**
   * Only wires this tab to the controller's events; no widget exists until layoutComponents runs.
   */
  public PortletSecurityTab(PortletEditorController aController)
  {
    final String method = "constructor";
    mController = aController;
    mModelChangeListener = new ModelChangeListener()
      {
        @Override
        public void modelChanged(ModelChangeEvent aModelChangeEvent)
        {
          PortletSecurityTab.this.modelChanged(aModelChangeEvent);
        }
      };
    mController.addModelChangeListener(mModelChangeListener);
    mSelectionChangeListener = new SelectionChangeListener()
      {
        @Override
        public void selectionChanged(SelectionChangeEvent aSelectionChangeEvent)
        {
          PortletSecurityTab.this.selectionChanged(aSelectionChangeEvent);
        }
      };
    mController.addSelectionChangeListener(mSelectionChangeListener);
  }

  /**
   * The widgets are built before super.setVisible, so they already exist by the time the panel is
   * first displayed.
   */
  @Override
  public void setVisible(boolean aFlag)
  {
    final String method = "setVisible";
    if (sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "set visible to " + aFlag);
    if (aFlag)
      handleShown();
    super.setVisible(aFlag);
  }

  /**
   * Safe to call repeatedly, because layoutComponents returns at once after the first build; the
   * selection panel is notified on every show.
   */
  public void handleShown()
  {
    layoutComponents();
    if (mSecRolePanel != null)
      mSecRolePanel.handleShown();
  }

  /**
   * Removes the children and unregisters both listeners so the controller no longer calls into
   * this tab; after this, the null controller turns actionPerformed and focus edits into no-ops.
   */
  public void dispose()
  {
    removeAll();
    if (mController != null)
    {
      mController.removeModelChangeListener(mModelChangeListener);
      mController.removeSelectionChangeListener(mSelectionChangeListener);
      mController = null;
    }
    mPortlet = null;
    mPortletSecurityRoleRefVO = null;
    if (mSecRolePanel != null)
    {
      mSecRolePanel.dispose();
      mSecRolePanel = null;
    }
  }

  /**
   * Requires layoutComponents to have run, since the fields are created there.
   */
  public void clearAppSecurityRoleDetails()
  {
    mAvailableNameTextField.setText("");
    mAvailableDescriptionTextArea.setText("");
  }

  /**
   * Besides clearing the fields, it disables them so nothing can be typed into them while no role
   * reference is selected to receive the edit.
   */
  public void clearPortletSecRoleRefDetails()
  {
    mSelectedNameTextField.setText("");
    mSelectedRoleLinkTextField.setText("");
    mSelectedDescriptionTextArea.setText("");
    mSelectedNameTextField.setEnabled(false);
    mSelectedRoleLinkTextField.setEnabled(false);
    mSelectedDescriptionTextArea.setEnabled(false);
  }

  /**
   * A null value object clears the fields; otherwise they show its name and description.
   */
  public void setAppSecurityRoleDetails(SecurityRoleVO aVO)
  {
    if (null == aVO)
    {
      clearAppSecurityRoleDetails();
    }
    else
    {
      mAvailableNameTextField.setText(aVO.getRoleName());
      mAvailableDescriptionTextArea.setText(aVO.getDescription());
    }
  }

  /**
   * The value object stored here is the target that FocusTracker edits. Passing null clears the
   * fields and drops that target, so a later focus loss returns early.
   */
  public void setPortletSecRoleRefDetails(SecurityRoleVO aVO)
  {
    final String method = "setPortletSecRoleRefDetails";
    if (null == aVO)
    {
      clearPortletSecRoleRefDetails();
      mPortletSecurityRoleRefVO = null;
    }
    else
    {
      mSelectedNameTextField.setText(aVO.getRoleName());
      mSelectedRoleLinkTextField.setText(aVO.getRoleLink());
      mSelectedDescriptionTextArea.setText(aVO.getDescription());
      mPortletSecurityRoleRefVO = aVO;
      if (null != mPortletSecurityRoleRefVO && sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method, "XML element ref = " +
                       mPortletSecurityRoleRefVO.getXmlElementRef());
      mSelectedNameTextField.setEnabled(true);
      mSelectedRoleLinkTextField.setEnabled(true);
      mSelectedDescriptionTextArea.setEnabled(true);
    }
  }

  /**
   * Maps the selected display string back to a descriptor value. For example, choosing the
   * localized integral label yields "INTEGRAL", while the unspecified label, or any unmatched
   * text, yields "NONE".
   */
  @Override
  public void actionPerformed(ActionEvent e)
  {
    final String method = "actionPerformed";
    // Ignores events until refreshFromModel has supplied a portlet, and after dispose.
    if (null == mController || null == mPortlet)
      return;
    if (e.getSource() == mTransportComboBox)
    {
      if (sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method,
                       "combo box action performed, selected item is: " +
                       mTransportComboBox.getSelectedItem());
      // Set while refreshFromModel or clearPanel change the selection from code; without this
      // check, those changes would be written back to the model as if the user had made them.
      if (mIsSettingComoboBoxSelection)
        return;
      String selection = (String)mTransportComboBox.getSelectedItem();
      String transportGuarantee = "NONE";
      if (selection.equals(MessageHelper.get("TRANSPORT_GUARANTEE_CONFIDENTIAL")))
        transportGuarantee = "CONFIDENTIAL";
      else if (selection.equals(MessageHelper.get("TRANSPORT_GUARANTEE_INTEGRAL")))
        transportGuarantee = "INTEGRAL";
      // Picking the guarantee the portlet already has changes nothing; writing it again would list
      // the portlet-name a second time in its constraint.
      if (transportGuarantee.equals(mController.getPortletApp().getTransportGuaranteeForPortletName(mPortlet.getPortletName())))
        return;
      // The guarantee is stored on the portlet application, keyed by the portlet's name.
      mController.getPortletApp().setTransportGuaranteeForPortletName(mPortlet.getPortletName(),
                                                                      transportGuarantee);
    }
  }

  /**
   * Builds the widget tree only once, guarded by mInitialized. The outer grid has three rows, each
   * spanning four columns: the transport row, the role selection panel, and the resizable details
   * area below them.
   */
  private void layoutComponents()
  {
    if (mInitialized)
      return;
    setLayout(new GridBagLayout());
    TransparentPanel topPanel = new TransparentPanel();
    topPanel.setLayout(new GridBagLayout());
    JLabel transportLabel = new JLabel();
    topPanel.add(transportLabel,
                  new GridBagConstraints(0, 0, 1, 1,
                                         1.0, 0.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.NONE,
                                         PortletEditorConstants.EMPTY_INSETS,
                                         0, 0));

    // The item order here is what the index mapping in refreshFromModel relies on.
    mTransportComboBox = new JComboBox(new String[] { MessageHelper.get("TRANSPORT_GUARANTEE_UNSPECIFIED"), MessageHelper.get("TRANSPORT_GUARANTEE_INTEGRAL"), MessageHelper.get("TRANSPORT_GUARANTEE_CONFIDENTIAL") });
    // Listening from the moment of creation is why refreshFromModel and clearPanel must raise
    // mIsSettingComoboBoxSelection around setSelectedIndex.
    mTransportComboBox.addActionListener(this);
    ResourceUtils.resLabel(transportLabel, mTransportComboBox, MessageHelper.get("TRANSPORT_GUARANTEE_LABEL"));


    topPanel.add(mTransportComboBox,
                  new GridBagConstraints(1, 0, 1, 1,
                                         1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 10, 0, 0),
                                         0, 0));
    add(topPanel,
         new GridBagConstraints(0, 0, 4, 1,
                                1.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE,
                                new Insets(0, 10, 0, 0),
                                0, 0));

    // Receives this tab so it can call back into the detail setters and the clear methods.
    mSecRolePanel = new SecurityRoleSelectionPanel(mController, this);
    add(mSecRolePanel,
         new GridBagConstraints(0, 1, 4, 1,
                                1.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(0, 10, 0, 0),
                                0, 0));

    TransparentPanel bottomPanel = new TransparentPanel();
    bottomPanel.setLayout(new GridBagLayout());
    TransparentPanel leftPanel = new TransparentPanel();
    leftPanel.setLayout(new GridBagLayout());
    TransparentPanel rightPanel = new TransparentPanel();
    rightPanel.setLayout(new GridBagLayout());
    JLabel availNameLabel =
      new JLabel(MessageHelper.get("PORTLET_SECURITY_AVAILABLE_NAME_LABEL"));
    mAvailableNameTextField = new JTextField();

    JLabel availDescLabel =
      new JLabel(MessageHelper.get("PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL"));
    mAvailableDescriptionTextArea = new JTextArea();
    // A fixed preferred size keeps the area from growing with its text, so the surrounding layout
    // decides how large it is.
    mAvailableDescriptionTextArea.setPreferredSize(new Dimension(50, 20));
    mAvailableDescriptionTextArea.setLineWrap(true);
    mAvailableDescriptionTextArea.setWrapStyleWord(true);

    JLabel selNameLabel = new JLabel();
    mSelectedNameTextField = new JTextField();
    // FocusTracker is attached only to the three selected-role widgets, so only those edits reach
    // the model.
    mSelectedNameTextField.addFocusListener(mFocusTracker);
    ResourceUtils.resLabel(selNameLabel, mSelectedNameTextField, MessageHelper.get("PORTLET_SECURITY_SELECTED_NAME_LABEL"));

    JLabel selRoleLinkLabel = new JLabel();
    mSelectedRoleLinkTextField = new JTextField();
    mSelectedRoleLinkTextField.addFocusListener(mFocusTracker);
    ResourceUtils.resLabel(selRoleLinkLabel, mSelectedRoleLinkTextField, MessageHelper.get("PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL"));

    JLabel selDescLabel = new JLabel("Description:");
    mSelectedDescriptionTextArea = new JTextArea();
    mSelectedDescriptionTextArea.setPreferredSize(new Dimension(50, 20));
    mSelectedDescriptionTextArea.setLineWrap(true);
    mSelectedDescriptionTextArea.setWrapStyleWord(true);
    mSelectedDescriptionTextArea.addFocusListener(mFocusTracker);
    ResourceUtils.resLabel(selDescLabel, mSelectedDescriptionTextArea, MessageHelper.get("PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL"));

    leftPanel.add(availNameLabel,
                  new GridBagConstraints(0, 0, 1, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 0, 10, 0),
                                         0, 0));
    leftPanel.add(mAvailableNameTextField,
                  new GridBagConstraints(1, 0, 1, 1,
                                         1.0, 0.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 10, 10, 0),
                                         0, 0));
    leftPanel.add(availDescLabel,
                  new GridBagConstraints(0, 1, 1, 1,
                                         0.0, 0.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 0, 10, 0),
                                         0, 0));

    // The description area sits in a panel inside a resizable scroll pane
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(mAvailableDescriptionTextArea, BorderLayout.CENTER);
    JScrollPane scrollPane = new JScrollPane(panel);
    ResizeComponent resizeable1 = new ResizeComponent(scrollPane);

    mAvailableDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0,
                                                                            0,
                                                                            0,
                                                                            0));
    // A gridheight of 0 is GridBagConstraints.RELATIVE, and with both weights at 1.0 the
    // description area takes the panel's spare width and height.
    leftPanel.add(scrollPane,
                  new GridBagConstraints(1,
                                         1,
                                         1,
                                         0,
                                         1.0,
                                         1.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.BOTH,
                                         new Insets(0, 10, 0, 0),
                                         0,
                                         0));

    // The right panel has its own grid, so its columns 2 and 3 start at the left edge; the empty
    // columns 0 and 1 take no width.
    rightPanel.add(selNameLabel,
                   new GridBagConstraints(2, 0, 1, 1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 0, 10, 0),
                                          0, 0));
    rightPanel.add(mSelectedNameTextField,
                   new GridBagConstraints(3, 0, 1, 1,
                                          1.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(0, 10, 10, 0),
                                          0, 0));
    rightPanel.add(selRoleLinkLabel,
                   new GridBagConstraints(2, 1, 1, 1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 0, 10, 0),
                                          0, 0));
    rightPanel.add(mSelectedRoleLinkTextField,
                   new GridBagConstraints(3, 1, 1, 1,
                                          1.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(0, 10, 10, 0),
                                          0, 0));
    rightPanel.add(selDescLabel,
                   new GridBagConstraints(2, 2, 1, 1,
                                          0.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(0, 0, 10, 0),
                                          0, 0));

    JPanel panel2 = new JPanel(new BorderLayout());
    panel2.add(mSelectedDescriptionTextArea, BorderLayout.CENTER);
    JScrollPane scrollPane2 = new JScrollPane(panel2);
    ResizeComponent resizeable2 = new ResizeComponent(scrollPane2);

    mSelectedDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0,
                                                                           0,
                                                                           0,
                                                                           0));
    rightPanel.add(scrollPane2,
                   new GridBagConstraints(3,
                                          2,
                                          1,
                                          0,
                                          1.0,
                                          1.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 10, 0, 0),
                                          0,
                                          0));

    // Both halves have weight 1.0, so they share extra width equally, and the 50-pixel right inset
    // keeps them apart.
    bottomPanel.add(leftPanel,
                    new GridBagConstraints(0, 0, 1, 1,
                                           1.0, 1.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 50),
                                           0, 0));
    bottomPanel.add(rightPanel,
                    new GridBagConstraints(1, 0, 1, 1,
                                           1.0, 1.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.BOTH,
                                           PortletEditorConstants.EMPTY_INSETS,
                                           0, 0));

    // The wrapper, not bottomPanel itself, is what gets added to this tab.
    ResizeComponent resizeable3 = new ResizeComponent(bottomPanel);
    add(resizeable3,
         new GridBagConstraints(0, 2, 4, 1,
                                1.0, 1.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(0, 10, 10, 0),
                                0, 0));
    // Everything starts disabled: refreshFromModel enables the combo once a portlet is present,
    // and setPortletSecRoleRefDetails enables the selected fields.
    mAvailableNameTextField.setEnabled(false);
    mAvailableDescriptionTextArea.setEnabled(false);
    mTransportComboBox.setEnabled(false);
    mSelectedNameTextField.setEnabled(false);
    mSelectedRoleLinkTextField.setEnabled(false);
    mSelectedDescriptionTextArea.setEnabled(false);
    // Set only at the end, so a build that throws partway through would run again on the next
    // show.
    mInitialized = true;
  }

  public void modelChanged(ModelChangeEvent aModelChangeEvent)
  {
    final String method = "modelChanged";
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "modelChanged");
    XmlElementNode changeRoot = aModelChangeEvent.getElementChangeRoot();
    if ((null == changeRoot) || (!(changeRoot instanceof Portlet) ||
        ((Portlet)changeRoot != mPortlet)))
      return;
  }

  public void selectionChanged(SelectionChangeEvent event)
  {
    final String method = "selectionChanged";
    if (sLogger.isFinest())
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in PortletBodyPanel.selectionChanged");
  }

  /**
   * The portlet is stored before anything else, so actionPerformed and FocusTracker see the new
   * target; the selection panel is refreshed even when aPortlet is null. The guarantee maps to
   * combo indexes as follows: "INTEGRAL" to 1, "CONFIDENTIAL" to 2, and any other value, such as
   * "NONE", to 0.
   */
  public void refreshFromModel(Portlet aPortlet)
  {
    final String method = "refreshFromModel";
    if (sLogger.isFinest())
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " +
                   this.isVisible() + ", isShowing = " + this.isShowing());
    mPortlet = aPortlet;
    if (mSecRolePanel != null)
      mSecRolePanel.refreshFromModel(aPortlet);
    if (aPortlet != null)
    {
      String transportGuarantee = mController.getPortletApp().getTransportGuaranteeForPortletName(aPortlet.getPortletName());
      if (sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS,
                       method,
                       "in PorteltSecurityTab.refreshFromModel, transport guarantee is: " +
                       transportGuarantee);
      // Raised around setSelectedIndex so that the ActionEvent fired by the combo is ignored in
      // actionPerformed.
      mIsSettingComoboBoxSelection = true;
      if (transportGuarantee.equals("INTEGRAL"))
        mTransportComboBox.setSelectedIndex(1);
      else if (transportGuarantee.equals("CONFIDENTIAL"))
        mTransportComboBox.setSelectedIndex(2);
      else
        mTransportComboBox.setSelectedIndex(0);
      mIsSettingComoboBoxSelection = false;
      mTransportComboBox.setEnabled(true);
    }
    else
    {
      clearPanel();
    }
  }

  /**
   * Writes an edited selected-role field into the role reference's XML element when the field
   * loses focus.
   */
  private class FocusTracker
    implements FocusListener
  {
    @Override
    public void focusGained(FocusEvent e)
    {
    }

    @Override
    public void focusLost(FocusEvent e)
    {
      final String method = "focusLost";
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "focusLost!");
      // Nothing is written unless there is a controller, a portlet, a selected value object and an
      // XML element behind that object.
      if (null == mController || null == mPortlet ||
          null == mPortletSecurityRoleRefVO ||
          null == mPortletSecurityRoleRefVO.getXmlElementRef())
        return;
      PortletSecurityRoleRef portletSecRoleRef = mPortletSecurityRoleRefVO.getXmlElementRef();
      JComponent source = (JComponent)e.getSource();
      String newValue = null;
      // Each field follows the same rule. If its child element exists, the element's text is
      // replaced, even with an empty string. If the element is missing, it is inserted only when
      // the text has non-whitespace content; for example, a role link of "  " with no RoleLink
      // element returns without changing the model, the value object or the list.
      if (source == mSelectedNameTextField)
      {
        newValue = mSelectedNameTextField.getText();
        RoleName node = portletSecRoleRef.getRoleNameNode();
        if (node == null)
        {
          if (newValue != null && !newValue.trim().isEmpty())
            portletSecRoleRef.insertRoleName(newValue);
          else
            return;
        }
        else
          node.setElementText("setRoleName", newValue);
        // The value object is updated after the XML, so it mirrors what the element now holds.
        mPortletSecurityRoleRefVO.setRoleName(newValue);
      }
      else if (source == mSelectedRoleLinkTextField)
      {
        newValue = mSelectedRoleLinkTextField.getText();
        RoleLink node = portletSecRoleRef.getRoleLinkNode();
        if (node == null)
        {
          if (newValue != null && !newValue.trim().isEmpty())
            portletSecRoleRef.insertRoleLink(newValue);
          else
            return;
        }
        else
          node.setElementText("setRoleLink", newValue);
        mPortletSecurityRoleRefVO.setRoleLink(newValue);
      }
      else if (source == mSelectedDescriptionTextArea)
      {
        newValue = mSelectedDescriptionTextArea.getText();
        SecurityDescription node = portletSecRoleRef.getDescriptionNode();
        if (node == null)
        {
          if (newValue != null && !newValue.trim().isEmpty())
            portletSecRoleRef.insertDescription(newValue);
          else
            return;
        }
        else
          node.setElementText("setDescription", newValue);
        mPortletSecurityRoleRefVO.setDescription(newValue);
      }
      // The selected roles list shows the VO's name and mark, so it must show the edit too.
      mSecRolePanel.roleRefChanged(mPortletSecurityRoleRefVO);
    }
  }

  /**
   * Resets the tab to the no-portlet state: it drops both edit targets, selects index 0 under the
   * guard flag, and clears and disables the inputs. The combo must exist, so the tab has to have
   * been laid out first.
   */
  void clearPanel()
  {
    mPortlet = null;
    mPortletSecurityRoleRefVO = null;
    mIsSettingComoboBoxSelection = true;
    mTransportComboBox.setSelectedIndex(0);
    mIsSettingComoboBoxSelection = false;
    mAvailableNameTextField.setText("");
    mAvailableDescriptionTextArea.setText("");
    mSelectedNameTextField.setText("");
    mSelectedRoleLinkTextField.setText("");
    mSelectedDescriptionTextArea.setText("");
    mTransportComboBox.setEnabled(false);
    mSelectedNameTextField.setEnabled(false);
    mSelectedRoleLinkTextField.setEnabled(false);
    mSelectedDescriptionTextArea.setEnabled(false);
    if (mSecRolePanel != null)
      mSecRolePanel.clearPanel();
  }

  /**
   * Field initializers run before the constructor body, so the tracker already exists when
   * layoutComponents attaches it.
   */
  private FocusTracker mFocusTracker = new FocusTracker();

  private Portlet mPortlet;
  /**
   * Holds the role reference whose XML element FocusTracker edits; it is null whenever no
   * reference is selected.
   */
  private SecurityRoleVO mPortletSecurityRoleRefVO;
  private boolean mInitialized = false;
  /**
   * True only while code is changing the combo's selection; actionPerformed returns early while it
   * is set.
   */
  private boolean mIsSettingComoboBoxSelection = false;
}
