/*
 * Stand-in for the host IDE: shows a dialog modally, centred on its owner, and reports whether it
 * closed through OK.
 */
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardLauncher {
  private WizardLauncher() {
  }

  /** Shows the dialog and blocks until it closes; true when it closed through OK. */
  public static boolean runDialog(JEWTDialog dialog) {
    dialog.pack();
    dialog.setLocationRelativeTo(dialog.getOwner());
    dialog.setVisible(true);
    return dialog.isOK();
  }
}
