/*
 * Builds and runs the body of a portlet event editor: a form for an event's name (either a
 * namespace plus local part, or a plain name), its payload Java type, its description and its
 * aliases, kept in step with an Event model node through a PortletEditorController. The owner
 * constructs the panel, which registers a model listener, then calls handleShown() to build the
 * widgets lazily once. After that it calls refreshFromModel() to load an event or clearAllPanels()
 * to blank and disable the form. The shared FocusTracker selects the matching model node when a
 * field gains focus and writes the field's text back into the model when it loses focus. The combo
 * box and browse button go through actionPerformed, and dispose() unregisters from the controller.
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.ewt.border.TitledPane;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.plaf.IconicButtonUI;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.webcenter.portlet.dt.editor.common.PortletEditorConstants;
import oracle.webcenter.portlet.dt.editor.component.AliasPanel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.EventDescription;
import oracle.webcenter.portlet.dt.editor.model.EventName;
import oracle.webcenter.portlet.dt.editor.model.EventQName;
import oracle.webcenter.portlet.dt.editor.model.EventValueType;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTGuiUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The event body panel which is used by EventPanel. It contains the body of the event
 * definition.
 */
public class EventBodyPanel extends TransparentPanel implements ActionListener  {

	/**
	 * Shared logger for every instance; the FINEST messages below give their source class as
	 * SOURCE_CLASS.
	 */
	private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
	private static final String SOURCE_CLASS = EventBodyPanel.class.getName();

	/**
	 * Construct an EventBodyPanel.
	 * 
	 * @param controller
	 * @param eventPanel
	 */
    public EventBodyPanel(PortletEditorController controller, EventPanel eventPanel)  {
		
		// Captured by the anonymous listener below so its log lines name the constructor as their
		// method.
		final String method = "constructor";
		
    	this.mController = controller;
    	this.mEventPanel = eventPanel;
    	// The listener only forwards to this panel's public modelChanged, so the same handling
    	// applies whether the controller or a caller invokes it.
    	this.mModelChangeListener = new ModelChangeListener() {

			public void modelChanged(ModelChangeEvent event) {
				
				sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "in EventBodyPanel.modelListener, modelChanged!");
				
				EventBodyPanel.this.modelChanged(event);
			}
    	};
    	
    	// The panel stays registered until dispose() removes this same listener instance, so the
    	// field must not be replaced in between.
    	controller.addModelChangeListener(mModelChangeListener);
    	
	}

	/**
	 * A handleShown() method which must be called when the panel is shown.
	 */
	public void handleShown() {
		
		// The first call builds the widgets; later calls return at once because of the
		// mInitialized guard.
		this.layoutComponents();
		
		// The alias panel exists only after layoutComponents has run, so it is null-checked before
		// being told it is shown.
		if (this.mAliasPanel != null) {
			this.mAliasPanel.handleShown();
		}
	}
	
	/**
	 * Performs cleanup by removing all components and dispose various objects.
	 */
	public void dispose() {
		
		// Removes the widgets from the container first; the fields still refer to them, so
		// clearAllPanels or refreshFromModel called after dispose would still touch the detached
		// components.
		this.removeAll();
		
		if (this.mAliasPanel != null) {
			this.mAliasPanel.dispose();
			this.mAliasPanel = null;
		}
		
		// Unregistering stops further model callbacks. Nulling the controller makes both
		// FocusTracker handlers return early, so late focus events cannot write to the model.
		if (null != this.mController) {
			this.mController.removeModelChangeListener(this.mModelChangeListener);
			this.mController = null;
		}
		
		// Dropping the back reference means a modelChanged call arriving after disposal would fail
		// on the event panel.
		this.mEventPanel = null;
	}
		
	/**
	 * Layout the components.  This is only intended to be called from handleShown().
	 * 
	 */
	private void layoutComponents()	 {
	
		// Building twice would add a second set of widgets to the grid and attach the focus
		// tracker again, so the flag set at the end makes this a one-time step.
		if (this.mInitialized) {
			return;
		}
    	
    	// The outer grid has four rows: the name section spanning all columns, the payload row
    	// with a browse button in a third column, the description row, and the alias panel.
    	this.setLayout(new GridBagLayout());
        
      // define the event QName panel
    	TransparentPanel contentPanel = new TransparentPanel();
        
        // add combobox as the panel title

        this.mNameComboBox = 
            new JComboBox(new String[] { MessageHelper.get("QUALIFIED_NAME"),
                                         MessageHelper.get("UNQUALIFIED_NAME") });

        
        // The combo box becomes the title of the titled pane, so switching between qualified and
        // unqualified names happens in the section's own header. The combo box's content panel
        // holds the namespace and name rows.
        TitledPane titlePane = 
        new TitledPane(this.mNameComboBox, contentPanel);
        titlePane.setBackground(PortletDTGuiUtils.getPanelBackground());
        // Combo box changes go to actionPerformed, which shows or hides the namespace row and may
        // write the name back to the model.
        this.mNameComboBox.addActionListener(this);

        // add event QName panel to the first row, spanning two columns
        add(titlePane, new GridBagConstraints(0, 0, //coordinates
                                              0, 1, // dimensions
                                              1.0, 0.0, // extra horizontal space
                                              GridBagConstraints.NORTHWEST, // anchor north west
                                              GridBagConstraints.HORIZONTAL, // stretch horizontally 
                                              PortletEditorConstants.DEFAULT_INSETS,
                                              0, 0));


        // layout event QName panel
        contentPanel.setLayout(new GridBagLayout());
        // Inner rows use tighter insets than the outer DEFAULT_INSETS: 6 pixels above and to the
        // left, 2 below and none on the right.
        Insets TOP_MARGIN_INSETS = new Insets(6, 6, 2, 0);
      // add label and textfield to the first row of the event QName panel
        this.mNamespaceLabel = new JLabel();

        // add label to the first row of the event QName panel
        contentPanel.add(this.mNamespaceLabel, 
                         new GridBagConstraints(0, 0, //coordinates
                                                1, 1, // dimensions (spans one column only)
                                                0.0, 0.0, // horizontal and vertical extras
                                                GridBagConstraints.NORTHWEST, // anchor north west
                                                GridBagConstraints.NONE, // no fill
                                                TOP_MARGIN_INSETS,
                                                0, 0));


        this.mNamespaceTextField = new JTextField();

        // add textfield to second column of event QName panel's first row
        contentPanel.add(this.mNamespaceTextField, 
                         new GridBagConstraints(1, 0, //column position
                                                1, 1, // dimensions (spans one column only)
                                                1.0, 0.0, // horizontal and vertical extras
                                                GridBagConstraints.NORTHWEST, // anchor north west
                                                GridBagConstraints.HORIZONTAL, // fill horizontally
                                                TOP_MARGIN_INSETS,
                                                0, 0));
        // Binds the label's text and mnemonic to the text field so the label activates the field.
        ResourceUtils.resLabel(this.mNamespaceLabel, this.mNamespaceTextField,
                               MessageHelper.get("EVENT_NAMESPACE_LABEL"));
        // One shared FocusTracker serves every editable field; it tells them apart by comparing
        // the event source with these fields.
        this.mNamespaceTextField.addFocusListener(mFocusTracker);
        
        
        // add event name row to event QName panel
        // add label to the second row of the event QName panel
        JLabel nameLabel = new JLabel();
        contentPanel.add(nameLabel, 
                         new GridBagConstraints(0, 1, //coordinates
                                                1, 1, // dimensions (spans one column only)
                                                0.0, 0.0, // horizontal and vertical extras
                                                GridBagConstraints.NORTHWEST, // anchor north west
                                                GridBagConstraints.NONE, // no fill
                                                TOP_MARGIN_INSETS,
                                                0, 0));


        this.mNameTextField = new JTextField();

        // add textfield to second column of event QName panel's second row
        contentPanel.add(this.mNameTextField, 
                         new GridBagConstraints(1, 1, //column position
                                                1, 1, // dimensions (spans one column only)
                                                1.0, 0.0, // horizontal and vertical extras
                                                GridBagConstraints.NORTHWEST, // anchor north west
                                                GridBagConstraints.HORIZONTAL, // fill horizontally
                                                TOP_MARGIN_INSETS,
                                                0, 0));
        ResourceUtils.resLabel(nameLabel, this.mNameTextField, MessageHelper.get("EVENT_NAME_LABEL"));
        this.mNameTextField.addFocusListener(mFocusTracker);
        
      // add label and text field to the second row
        JLabel payloadLabel = new JLabel();
        // Outer row 1 holds the payload type label, field and browse button; the field alone takes
        // the extra width (weightx 1.0).
        this.add(payloadLabel, 
                 new GridBagConstraints(0, 1, //coordinates
                                        1, 1, // dimensions (spans one column only)
                                        0.0, 0.0, // horizontal and vertical extras
                                        GridBagConstraints.NORTHWEST, // anchor north west
                                        GridBagConstraints.NONE, // no fill
                                        PortletEditorConstants.DEFAULT_INSETS,
                                        0, 0));


        this.mPayloadTextField = new JTextField();

        // add textfield to second column of second row
        this.add(this.mPayloadTextField, 
                  new GridBagConstraints(1, 1, //column position
                                         1, 1, // dimensions (spans one column only)
                                         1.0, 0.0, // horizontal and vertical extras
                                         GridBagConstraints.NORTHWEST, // anchor north west
                                         GridBagConstraints.HORIZONTAL, // fill horizontally
                                         PortletEditorConstants.DEFAULT_INSETS,
                                         0, 0));
        // The payload field's text is checked as a Java class name on load and on focus loss, and
        // the result is shown as the field's border.
        ResourceUtils.resLabel(payloadLabel, this.mPayloadTextField, MessageHelper.get("EVENT_PAYLOAD_TYPE_LABEL"));
        this.mPayloadTextField.addFocusListener(mFocusTracker);
        
        // add browse button to third column of second row
        Border buttonBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);

         // Icon-only button with no border or filled background, so it sits beside the payload
         // field like a list-of-values trigger.
         this.mBrowseButton = new JButton();
         IconicButtonUI.install(this.mBrowseButton);
         this.mBrowseButton.setContentAreaFilled(false);
         this.mBrowseButton.setBorder(buttonBorder);
         this.mBrowseButton.setToolTipText(BuilderArb.getString(148));
         this.mBrowseButton.setIcon(OracleIcons.getIcon("lov.png"));
         this.mBrowseButton.addActionListener(this);
         
         // Placed in column 2, the only cell in that column, so the name section and the alias
         // panel, which use a grid width of 0 (REMAINDER), also span it.
         this.add(this.mBrowseButton,
                  new GridBagConstraints(2, 1,//column position
                                         1, 1, // dimension
                                         0.0, 0.0,
                                         GridBagConstraints.WEST, // anchored to west
                                         GridBagConstraints.NONE, // no fill
                                         PortletEditorConstants.DEFAULT_INSETS, 
                                         0, 0));

        // add description row to the panel
        // add label to the first column of the third row
        JLabel descriptionLabel = new JLabel();
        this.add(descriptionLabel, 
                 new GridBagConstraints(0, 2, //coordinates
                                        1, 1, // dimensions (spans one column only)
                                        0.0, 0.0, // horizontal and vertical extras
                                        GridBagConstraints.NORTHWEST, // anchor north west
                                        GridBagConstraints.NONE, // no fill
                                        PortletEditorConstants.DEFAULT_INSETS,
                                        0, 0));


        this.mDescriptionTextArea = new JTextArea();
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(this.mDescriptionTextArea, BorderLayout.CENTER);
        ResourceUtils.resLabel(descriptionLabel, this.mDescriptionTextArea, MessageHelper.get("EVENT_DESCRIPTION_LABEL"));

        // The text area sits in a BorderLayout panel inside a scroll pane. ResizeComponent wraps
        // the scroll pane so the user can drag it larger, starting at 200x100 pixels and never
        // smaller than 100x50.
        JScrollPane scrollPane = new JScrollPane(panel);
        ResizeComponent resizeable = new ResizeComponent(scrollPane);
        resizeable.setMinimumSize(new Dimension(100, 50));
        resizeable.setPreferredSize(new Dimension(200, 100));
        this.mDescriptionTextArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        this.mDescriptionTextArea.addFocusListener(mFocusTracker);
        
        // add the resizable description area to second column of third row
        add(resizeable, 
            new GridBagConstraints(1, 2, //column position
                                   1, 1, // dimensions (spans one column only)
                                   1.0, 0.0, // horizontal and vertical extras
                                   GridBagConstraints.NORTHWEST, // anchor north west
                                   GridBagConstraints.HORIZONTAL, // fill horizontally
                                   PortletEditorConstants.DEFAULT_INSETS,
                                   0, 0));
        
        // add the alias panel at the fourth row
        this.mAliasPanel = new AliasPanel(mController, AliasPanel.AliasPanelType.EVENT_ALIAS);
        this.mAliasPanel.setMinimumSize(new Dimension(200, 150));
        // Grid width 0 (REMAINDER) stretches the alias panel across all columns of row 3. Its
        // weighty of 1.0 is the only vertical weight in the grid, so leftover height goes to this
        // row.
        this.add(this.mAliasPanel, 
                  new GridBagConstraints(0, /*column position*/
                                         3, /*row position*/
                                         0, 1, // dimensions
                                         1.0, 1.0, // horizontal and vertical extras
                                         GridBagConstraints.NORTHWEST, // anchor north west
                                         GridBagConstraints.HORIZONTAL, // fill horizontally
                                         PortletEditorConstants.DEFAULT_INSETS,
                                         0, 0));   	
        
        // Every editor starts disabled; refreshFromModel enables them only once a non-null event
        // is loaded, and clearAllPanels disables them again.
        this.mNameComboBox.setEnabled(false);
        this.mNamespaceTextField.setEnabled(false);
        this.mNameTextField.setEnabled(false);
        this.mPayloadTextField.setEnabled(false);
        this.mDescriptionTextArea.setEnabled(false);
        this.mBrowseButton.setEnabled(false);
        
        // Set last so that a failure while building leaves the flag false.
        this.mInitialized = true;
	}
	
	
	
    // ----------------------------------------------------------------------------------------------
    // ModelChangeListener
	
	
	public void modelChanged(ModelChangeEvent event) {
		
		final String method = "modelChanged";
		
        // Visibility is taken from the owning event panel, not this body panel; while it is hidden
        // the change is ignored.
        boolean isVisible = mEventPanel.isVisible();
        if (sLogger.isFinest()) {
        	sLogger.finest(SOURCE_CLASS, method, 
        			"isVisible=" + isVisible() + ", mEventPanel.isVisible()=" + mEventPanel.isVisible());
        }
        if (!isVisible) {
        	if (sLogger.isFinest()) {
        		sLogger.finest(SOURCE_CLASS, method, "panel is not visible, will not respond to events");
        	}
            return;
        }
		
		// The only work done for a visible panel is logging the root element of the change.
		XmlElementNode changeRoot = event.getElementChangeRoot();
		if (sLogger.isFinest()) {
			sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "changedRoot = " + changeRoot);
		}
	}

	
	public void refreshFromModel(Event event) {
		
		final String method = "refreshFromModel";

        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "isVisible = " + isVisible() + ", isShowing = " + isShowing());
        }        
        
        // Stored even when null, which makes the FocusTracker handlers ignore focus events until a
        // real event is loaded.
        this.mEvent = event;
        
        // Writes to the widget fields, so for a non-null event handleShown must already have built
        // them. A null event only clears mEvent and leaves the widgets as they were.
        if (null != event)  {
            EventQName qnameNode = event.getQNameNode();
            EventName nameNode = event.getNameNode();
    
            if (sLogger.isFinest()) {
                sLogger.finest("qnameNode = " + qnameNode + ", nameNode = " + nameNode);
            }

            // setSelectedIndex below can notify the combo box's action listeners; this flag makes
            // actionPerformed return early so loading does not write back to the model.
            this.isSettingComboBoxSelection = true;
            
            // A QName node takes precedence over a plain name node. For example, a QName with
            // namespace "ns" and local part "foo" fills the two fields with "ns" and "foo",
            // selects "qualified" and shows the namespace row.
            if (null != qnameNode) {
                QName qname = qnameNode.getQName();
                if (sLogger.isFinest()) {
                    sLogger.finest("qname is not null, qname.getNamespaceURI() = " + qname.getNamespaceURI());
                }

                // The original values are kept so focus loss can tell whether the user actually
                // changed the name before rewriting the model.
                this.mNamespaceTextField.setText(qname.getNamespaceURI());
                this.mNameTextField.setText(qname.getLocalPart());
                this.mOriginalNamespace = qname.getNamespaceURI();
                this.mOriginalName = qname.getLocalPart();
                
                this.mNameComboBox.setSelectedIndex(0);
                this.mNamespaceLabel.setVisible(true);
                this.mNamespaceTextField.setVisible(true);
                
                // A blank or whitespace-only namespace is flagged with the null-value error border
                // at load time rather than waiting for an edit.
                if (null == this.mOriginalNamespace || this.mOriginalNamespace.trim().isEmpty()) {
                	BorderUtils.applyComponentBorder(this.mNamespaceTextField, ValidationResult.NULL_VALUE_ERROR);
                } else {
                	BorderUtils.applyComponentBorder(this.mNamespaceTextField, ValidationResult.SUCCESS);
                }
                
            } else if (null != nameNode) {
                // Unqualified case: the namespace original becomes the empty string and the
                // namespace row is hidden. If neither node exists, the name fields keep whatever
                // they held before.
                String name = nameNode.getName();
                this.mNameTextField.setText(name);
                this.mOriginalName = name;
                this.mOriginalNamespace = "";
                
                // Index 1 is the "unqualified name" entry, the second string given to the combo
                // box in layoutComponents.
                this.mNameComboBox.setSelectedIndex(1);
                this.mNamespaceTextField.setText("");
                this.mNamespaceLabel.setVisible(false);
                this.mNamespaceTextField.setVisible(false);
            }
           
            // Cleared before the rest of the load, so later user changes to the combo box are
            // handled by actionPerformed again.
            this.isSettingComboBoxSelection = false;
            
            // The payload text may be null. It is still validated, with the boolean argument
            // passed as false, and the result becomes the field's border.
            String payloadType = event.getValueType();
            
            this.mPayloadTextField.setText(payloadType);
            this.mDescriptionTextArea.setText(event.getDescription());
    
            ValidationResult result =
            PortletDTGuiUtils.validateJavaClassName(this.mController.getIdeContext(), payloadType, false);
            BorderUtils.applyComponentBorder(this.mPayloadTextField, result);
            
            // The alias panel receives the same event so its list matches the body fields.
            if (null != this.mAliasPanel) {
            	this.mAliasPanel.refreshFromModel(event);
            }
            
            // Enabled only here, after every field holds the loaded event's data.
            this.mNameComboBox.setEnabled(true);
            this.mNamespaceTextField.setEnabled(true);
            this.mNameTextField.setEnabled(true);
            this.mPayloadTextField.setEnabled(true);
            this.mDescriptionTextArea.setEnabled(true);
            this.mBrowseButton.setEnabled(true);
        }
	}

    /**
     * The choice is found by comparing the selected entry with the localized "qualified name"
     * text, so both must come from the same MessageHelper key as in layoutComponents.
     */
    private boolean isChoiceQName() {

        String comboBoxSelection = (String)this.mNameComboBox.getSelectedItem();
        return (comboBoxSelection.equals(MessageHelper.get("QUALIFIED_NAME")));
    }

	
	/**
	 * Links field focus with model selection. Gaining focus selects the matching model node in the
	 * controller; losing focus copies the field's text into the event, adding, updating or
	 * deleting child nodes.
	 */
	private class FocusTracker implements FocusListener {

        /**
         * A field with no matching node leaves the controller's selection unchanged.
         */
        public void focusGained(FocusEvent e) {
        	
            // No work is done before an event is loaded or after dispose(), since both cases leave
            // a needed reference null.
            if ((null == EventBodyPanel.this.mController) || (null == EventBodyPanel.this.mEvent)) {
                return;
            }

            // The cast holds because the tracker is attached only to text fields and the text
            // area, all of which are JComponents.
            JComponent source = (JComponent)e.getSource();

            // Which node the name field maps to depends on the combo box: the QName node when
            // qualified, otherwise the plain name node.
            if (source == EventBodyPanel.this.mNameTextField) {
                if (EventBodyPanel.this.isChoiceQName()) {
                    EventQName qnameNode = EventBodyPanel.this.mEvent.getQNameNode();
                    if ((null != qnameNode)) {
                        EventBodyPanel.this.mController.setSelection(qnameNode);
                    }
                } else {
                    EventName nameNode = EventBodyPanel.this.mEvent.getNameNode();
                    if (null != nameNode) {
                        EventBodyPanel.this.mController.setSelection(nameNode);
                    }
                }
            } else if (source == EventBodyPanel.this.mNamespaceTextField) {
                EventQName qnameNode = EventBodyPanel.this.mEvent.getQNameNode();
                if ((null != qnameNode)) {
                    EventBodyPanel.this.mController.setSelection(qnameNode);
                }
            } else if (source == EventBodyPanel.this.mPayloadTextField) {
                EventValueType payload = EventBodyPanel.this.mEvent.getValueTypeNode();
                if ((null != payload)) {
                    EventBodyPanel.this.mController.setSelection(payload);
                }
            } else if (source == EventBodyPanel.this.mDescriptionTextArea) {
                EventDescription descriptionNode = EventBodyPanel.this.mEvent.getDescriptionNode();
                if ((null != descriptionNode)) {
                    EventBodyPanel.this.mController.setSelection(descriptionNode);
                }
            }
        }


        /**
         * Each field writes back independently. Payload and description add a node when none
         * exists, replace its text when one does, and delete it when the text is blank. Namespace
         * and name edits go through updateQName or updateName.
         */
        public void focusLost(FocusEvent e) {
        	
        	final String method = "focusLost";
        	
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "focusLost!");
            
            // Same guard as focusGained, so focus changes on an empty or disposed panel never
            // touch the model.
            if ((null == EventBodyPanel.this.mController) || (null == EventBodyPanel.this.mEvent)) {
                return;
            }
                
            JComponent source = (JComponent)e.getSource();

            // For example, payload text "   " trims to empty, so an existing value-type node is
            // deleted; text "Foo" either updates that node or inserts a new one.
            if (source == EventBodyPanel.this.mPayloadTextField) {
                String newValue = EventBodyPanel.this.mPayloadTextField.getText();
                if (newValue != null && !newValue.trim().isEmpty()) {
                    EventValueType valueTypeNode = EventBodyPanel.this.mEvent.getValueTypeNode();
                    
                    if ((valueTypeNode == null)) {
                        EventBodyPanel.this.mEvent.insertValueType(newValue);
                    } else  {
                        valueTypeNode.setElementText("setEventValueType", newValue);
                    }
                    
                } else {
                    EventValueType valueTypeNode = EventBodyPanel.this.mEvent.getValueTypeNode();
                    if (valueTypeNode != null) {
                        EventBodyPanel.this.mEvent.deleteChild("deleteEventValueType", valueTypeNode);
                    }
                }
                
                // Validation runs after the model write, so an invalid class name is still stored
                // and only the border shows the error.
                ValidationResult result = 
                	PortletDTGuiUtils.validateJavaClassName(
                			EventBodyPanel.this.mController.getIdeContext(), newValue, false);
                
                BorderUtils.applyComponentBorder(EventBodyPanel.this.mPayloadTextField, result);
                
            } else if (source == EventBodyPanel.this.mDescriptionTextArea) {
                String newValue = EventBodyPanel.this.mDescriptionTextArea.getText();
                // Whitespace-only descriptions count as empty and remove the description node
                // instead of storing blanks.
                if (newValue != null && !newValue.trim().isEmpty()) {
                    EventDescription descriptionNode = EventBodyPanel.this.mEvent.getDescriptionNode();

                    if ((null == descriptionNode)) {
                        EventBodyPanel.this.mEvent.insertDescription(newValue);
                    } else {
                        descriptionNode.setElementText("setEventDescription", newValue);
                    } 
                } else {
                    EventDescription descriptionNode = EventBodyPanel.this.mEvent.getDescriptionNode();
                    if (descriptionNode != null) {
                        EventBodyPanel.this.mEvent.deleteChild("deleteEventDescription", descriptionNode);
                    }
                }
            } else if (source == EventBodyPanel.this.mNamespaceTextField) {

                // Namespace edits matter only in qualified mode; in unqualified mode the namespace
                // field is hidden, so nothing happens.
                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mNamespaceTextField that lost focus!");

                String comboBoxSelection = (String)EventBodyPanel.this.mNameComboBox.getSelectedItem();
                // The border is refreshed on every focus loss, but the QName is rewritten only
                // when the trimmed text differs from the namespace loaded last.
                if (EventBodyPanel.this.isChoiceQName()) {
                    String newValue = EventBodyPanel.this.mNamespaceTextField.getText();
                    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                    BorderUtils.applyComponentBorder(EventBodyPanel.this.mNamespaceTextField, newValue.trim().isEmpty() ? ValidationResult.NULL_VALUE_ERROR : ValidationResult.SUCCESS);

                    // Trimmed input is compared with the original, so adding only surrounding
                    // spaces does not count as a change.
                    if (newValue != null && !newValue.trim().equals(EventBodyPanel.this.mOriginalNamespace)) {
                    	EventBodyPanel.this.updateQName();
                    }
                    
                } 
            } else if (source == EventBodyPanel.this.mNameTextField) {

                sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "It is mNameTextField that lost focus!");

                // A name edit is written in whichever form the combo box shows: as the local part
                // of the QName, or as the plain name node.
                String newValue = EventBodyPanel.this.mNameTextField.getText();
                if (newValue != null && !newValue.trim().equals(EventBodyPanel.this.mOriginalName)) {
                     sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "new value is: " + newValue);
                    if (EventBodyPanel.this.isChoiceQName()) {
                    	EventBodyPanel.this.updateQName();
                    } else {
                    	EventBodyPanel.this.updateName();
                    }
                }
            }
        }
    }

    /**
     * Handles both the name-kind combo box and the payload browse button; other sources are
     * ignored.
     */
    public void actionPerformed(ActionEvent e) {
    	
    	final String method = "action Performed";
    	
        
        if (e.getSource() == this.mNameComboBox) {

            sLogger.finest("combo box action performed!");

            // Set only while refreshFromModel is programmatically selecting an entry, so loading
            // never triggers a model write.
            if (this.isSettingComboBoxSelection) {
                return;
            }

            // The namespace label and field are visible only in qualified mode, so the user cannot
            // edit a namespace that would be dropped.
            boolean isQName = this.isChoiceQName();
            this.mNamespaceLabel.setVisible(isQName);
            this.mNamespaceTextField.setVisible(isQName);

            if (isQName) {
                String newNS = this.mNamespaceTextField.getText();
                String newName = this.mNameTextField.getText();

                if (sLogger.isFinest()) sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                				"new NS is: " + newNS + ", newName = " + newName);
                
                // Switching to qualified mode with a blank namespace marks the field with the
                // error border right away.
                if (null == newNS || newNS.trim().isEmpty()) {
                	BorderUtils.applyComponentBorder(this.mNamespaceTextField, ValidationResult.NULL_VALUE_ERROR);
                } else {
                	BorderUtils.applyComponentBorder(this.mNamespaceTextField, ValidationResult.SUCCESS);
                }
                
                // The model gets a QName only when both the trimmed namespace and the trimmed name
                // differ from the loaded values. Otherwise the change waits for a later focus loss
                // on either field.
                if (newNS != null && !newNS.trim().equals(this.mOriginalNamespace)
                    && newName != null && !newName.trim().equals(this.mOriginalName)) {
                    
                    this.updateQName();
                }

            } else {
                String newName = this.mNameTextField.getText();
                if (newName != null && !newName.trim().equals(this.mOriginalNamespace)) {
                    
                    this.updateName();
                }
            }

        } else if (e.getSource() == this.mBrowseButton) {

            sLogger.finest("browse action performed");

            // The class browser works against the current project's JavaManager from the
            // controller's IDE context and starts from the payload field's current text.
            JavaManager javaManager =
                JavaManager.getInstance(this.mController.getIdeContext().getProject());

            ClassPackageBrowserV2 browser = 
                new ClassPackageBrowserV2();

            browser.setTitle(MessageHelper.get("PORTLET_BROWSER_TITLE"));

            String[] selection =
            browser.browseClassOrPackage(javaManager, 
                                         2,
                                         false, (ClassPackageBrowserFilterV2) null, this.mPayloadTextField.getText());
            // The first returned entry replaces the payload text; an empty result leaves it
            // unchanged.
            if (selection.length != 0) {
                this.mPayloadTextField.setText(selection[0]);
            }
            // Moving focus back into the payload field means the next focus loss runs
            // FocusTracker.focusLost, which stores the browsed class in the model and validates
            // it.
            this.mPayloadTextField.requestFocusInWindow();
        }
    }
    
    /**
     * Writes the trimmed name field into the event's plain name node, creating the node when it is
     * missing. It relies on mEvent being non-null, which every caller has already checked or
     * assumes.
     */
    private void updateName() {

        EventName nameNode = this.mEvent.getNameNode();
        // Trimming here matches the trimmed comparisons in focusLost and actionPerformed, so "
        // foo " is stored as "foo".
        String name = this.mNameTextField.getText().trim();

        if (nameNode != null) {
            nameNode.setElementText("setElementText", name);
        } else  {
            this.mEvent.insertName(name);
        }

    }
    
    /**
     * Builds a QName from both trimmed fields and stores it on the existing QName node, or inserts
     * one when the event has none. For example, " ns " and " foo " produce namespace "ns" with
     * local part "foo".
     */
    private void updateQName() {
        QNameNode qnameNode = this.mEvent.getQNameNode();
        // The namespace may be empty here; the namespace field's border, not this method, reports
        // that case.
        QName qname = new QName(this.mNamespaceTextField.getText().trim(), this.mNameTextField.getText().trim());
        
        if (sLogger.isFinest()) sLogger.finest("in updateQName, QName is: " + qname);

        if (null != qnameNode) {
            qnameNode.setQName(qname);
        } else  {
        	this.mEvent.insertQName(qname);
        }
    }
	
	
    /**
     * Detaches the current event and resets the form. Dropping mEvent first means a focus event
     * during the reset cannot write the cleared text into the old event.
     */
    void clearAllPanels() {
    	
    	this.mEvent = null;
    	
    	// Before the first handleShown the widgets do not exist, so only the event reference is
    	// cleared.
    	if (!this.mInitialized) {
    		return;
    	}
    	
    	this.mNamespaceTextField.setText("");
    	this.mNameTextField.setText("");
    	this.mPayloadTextField.setText("");
    	this.mDescriptionTextArea.setText("");

    	// Empty originals mean that, after clearing, any non-blank text counts as a change once a
    	// new event is loaded without them being reset.
    	this.mOriginalNamespace = "";
    	this.mOriginalName = "";
    	
    	BorderUtils.applyComponentBorder(this.mNamespaceTextField, ValidationResult.SUCCESS);
    	BorderUtils.applyComponentBorder(this.mPayloadTextField, ValidationResult.SUCCESS);
    	
		// Passing null tells the alias panel to clear its own contents as well.
		if (null != this.mAliasPanel) { 
			this.mAliasPanel.refreshFromModel(null);
		}
    	
        // Disabled to match the state after layoutComponents, until refreshFromModel loads another
        // event.
        this.mNameComboBox.setEnabled(false);
        this.mNamespaceTextField.setEnabled(false);
        this.mNameTextField.setEnabled(false);
        this.mPayloadTextField.setEnabled(false);
        this.mDescriptionTextArea.setEnabled(false);
        this.mBrowseButton.setEnabled(false);
    }
    
    /**
     * The event being edited; null before loading, after clearAllPanels, and whenever
     * refreshFromModel receives null.
     */
    private Event mEvent = null;
    /**
     * Owning panel, consulted by modelChanged for visibility and set to null by dispose().
     */
    private EventPanel mEventPanel = null;
    /**
     * True only while refreshFromModel sets the combo box selection; read by actionPerformed to
     * skip model updates.
     */
    private boolean isSettingComboBoxSelection = false;

    /**
     * Widget fields stay null until layoutComponents runs; every method that touches them relies
     * on handleShown having been called first.
     */
    private JComboBox mNameComboBox = null;
    private JLabel mNamespaceLabel  = null;
    private JTextField mNamespaceTextField = null;
    private JTextField mNameTextField = null;
    private JTextField mPayloadTextField   = null;
    private JTextArea mDescriptionTextArea = null;
    private JButton mBrowseButton          = null;
    private AliasPanel mAliasPanel = null;
    private PortletEditorController mController = null;
    private ModelChangeListener mModelChangeListener  = null;
    /**
     * Created with the panel so one instance can be attached to all four editable fields during
     * layout.
     */
    private FocusTracker mFocusTracker = new FocusTracker();

    /**
     * Namespace and name as last loaded from the model or reset by clearAllPanels; focus loss and
     * combo box changes compare trimmed field text with them to detect edits.
     */
    private String mOriginalNamespace = null;
    private String mOriginalName      = null;
    /**
     * Set once layoutComponents has built the widgets; checked by layoutComponents and
     * clearAllPanels.
     */
    private boolean mInitialized      = false;
 

}
