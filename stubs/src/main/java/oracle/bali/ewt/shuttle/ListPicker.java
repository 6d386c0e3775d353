/*
 * Stand-in for the host IDE: one side of a shuttle, a JList in a scroll pane. The list's model is
 * made a DefaultListModel (keeping its elements) so that the shuttle can move items in and out.
 */
package oracle.bali.ewt.shuttle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

@SuppressWarnings({ "rawtypes", "unchecked", "serial" })
public class ListPicker extends JScrollPane {
  private final JList mList;

  public ListPicker(JList list) {
    super(list);
    mList = list;
    ListModel model = list.getModel();
    if (!(model instanceof DefaultListModel)) {
      DefaultListModel copy = new DefaultListModel();
      for (int i = 0; i < model.getSize(); i++) {
        copy.addElement(model.getElementAt(i));
      }
      list.setModel(copy);
    }
  }

  public JList getList() {
    return mList;
  }
}
