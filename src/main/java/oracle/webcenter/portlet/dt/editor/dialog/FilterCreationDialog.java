/*
 * Entry point of the filter creation wizard. invoke builds the controller and panel, wires them
 * together, and sets up a JEWTDialog with a header image, the panel as content, initial focus on
 * the class name field and OK disabled. It then hands the dialog to the controller and runs it
 * through WizardLauncher. Labels come from MessageHelper.
 */
package oracle.webcenter.portlet.dt.editor.dialog;

import java.awt.Image;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.Wizard;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.GraphicsUtils;
import oracle.webcenter.portlet.dt.editor.resource.PortletEditorBundle;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;

  /**
   * This class represents the filter creation dialog.
   *
   */
  public final class FilterCreationDialog extends Wizard {
    
    // Constructor
    public FilterCreationDialog() {
      super();
    }
    
    // Other inherited methods

    
    public boolean isAvailable(Context context) {
        // Returns false for every context.
        return false;
      }
    
    public boolean invoke(Context ideContext) {      
      // create the controller    
      mController= new FilterCreationController();    
      mController.setIdeContext(ideContext);
      mPanel = new FilterCreationPanel(ideContext,mController);      
      mController.registerMainPanel(mPanel);
      
      // create the dialog (OK, close and help buttons)
      int buttonMask = 7;  
      mDialog =
          new JEWTDialog(Ide.getMainWindow(), 
                        MessageHelper.get("FILTER_CREATION_DIALOG_TITLE"),
                        buttonMask);
      Image img = GraphicsUtils.loadFromResource("portletfilter_header.png", PortletEditorBundle.class);
      DialogHeader header =
          new DialogHeader(MessageHelper.get("FILTER_CREATION_DIALOG_INSTRUCTION_TEXT"),             
                           img);
      mDialog.setDialogHeader(header);
      mDialog.setResizable(true);      
      mDialog.setContent(mPanel);
      mDialog.setInitialFocus(mPanel.getClassNameTextField());
      // OK starts disabled, matching the controller's cached false, so the first valid input is
      // what enables it.
      mDialog.setOKButtonEnabled(false);
      // Registered after the dialog is fully set up, so the controller's vetoable listener handles
      // the close.
      mController.registerDialog(mDialog);
      HelpSystem.getHelpSystem().registerTopic(mPanel, 
                                                 "f1_jsroefilterscreate");
      // show the dialog
      boolean result = WizardLauncher.runDialog(mDialog);
      // Returns whatever WizardLauncher.runDialog reports for the dialog.
      return result;
    }

    public String getShortLabel() {
      return MessageHelper.get("CREATE_FILTER_DIALOG_SHORT_LABEL");
    }

    public String getLongLabel() {
      return MessageHelper.get("CREATE_FILTER_DIALOG_LONG_LABEL");
    }

    public Icon getIcon() {
      return OracleIcons.getIcon("java_diagram.png");
    }

    
    

    // Data members
    private FilterCreationPanel mPanel = null;
    private JEWTDialog mDialog = null;    
    private FilterCreationController mController;
    
  }
