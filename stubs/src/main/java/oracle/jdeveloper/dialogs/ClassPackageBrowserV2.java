/*
 * Stand-in for the host IDE: a modal chooser of one of the project's classes (mode 2) or packages
 * (mode 1), limited to what the optional filter accepts. Selecting in the list fills the name
 * field, which can also be typed in. OK returns the name, Cancel or closing an empty array.
 */
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

public class ClassPackageBrowserV2 {
  private static final int MODE_PACKAGE = 1;

  private String mTitle = "";

  public ClassPackageBrowserV2() {
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  /** Shows the chooser and returns the chosen names; never null. */
  public String[] browseClassOrPackage(JavaManager javaManager, int mode, boolean multiSelect,
                                       ClassPackageBrowserFilterV2 filter,
                                       String initialSelection) {
    JDialog dialog = new JDialog(Ide.getMainWindow(), mTitle, true);
    JList<String> list = new JList<>(names(javaManager, mode, filter).toArray(new String[0]));
    list.setName("browser.list");
    list.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                      : ListSelectionModel.SINGLE_SELECTION);
    list.setVisibleRowCount(15);
    JTextField field = new JTextField(initialSelection == null ? "" : initialSelection, 40);
    field.setName("browser.name");
    list.setSelectedValue(initialSelection, true);
    list.addListSelectionListener(e -> {
      if (!list.isSelectionEmpty()) {
        field.setText(list.getSelectedValue());
      }
    });

    String[][] result = { new String[0] };
    JButton ok = new JButton("OK");
    ok.setName("browser.ok");
    ok.addActionListener(e -> {
      result[0] = multiSelect && !list.isSelectionEmpty()
        ? list.getSelectedValuesList().toArray(new String[0])
        : new String[] { field.getText().trim() };
      dialog.dispose();
    });
    JButton cancel = new JButton("Cancel");
    cancel.setName("browser.cancel");
    cancel.addActionListener(e -> dialog.dispose());
    list.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && !list.isSelectionEmpty()) {
          ok.doClick();
        }
      }
    });

    JPanel top = new JPanel(new BorderLayout(6, 0));
    top.add(new JLabel("Name:"), BorderLayout.WEST);
    top.add(field, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    JPanel content = new JPanel(new BorderLayout(0, 6));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add(top, BorderLayout.NORTH);
    content.add(new JScrollPane(list), BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);

    dialog.setContentPane(content);
    dialog.getRootPane().setDefaultButton(ok);
    dialog.getRootPane().registerKeyboardAction(e -> dialog.dispose(),
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.pack();
    dialog.setLocationRelativeTo(dialog.getOwner());
    dialog.setVisible(true);
    return result[0];
  }

  /** The project's packages (mode 1) or class names (otherwise) that the filter accepts. */
  private static List<String> names(JavaManager javaManager, int mode,
                                    ClassPackageBrowserFilterV2 filter) {
    List<String> names = new ArrayList<>();
    if (javaManager == null) {
      return names;
    }
    if (mode == MODE_PACKAGE) {
      for (String pkg : javaManager.getProjectPackages()) {
        if (filter == null || filter.acceptPackage(pkg)) {
          names.add(pkg);
        }
      }
      return names;
    }
    for (JavaClass cls : javaManager.getProjectClasses()) {
      String name = cls.getQualifiedName();
      String pkg = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : "";
      if (filter == null || (filter.acceptPackage(pkg) && filter.acceptClass(cls))) {
        names.add(name);
      }
    }
    return names;
  }
}
