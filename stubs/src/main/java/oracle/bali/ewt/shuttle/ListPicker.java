/*
 * Stand-in for the host IDE: one side of a shuttle, a JList in a scroll pane. The shuttle moves
 * items in and out of the list's model, a DefaultListModel.
 */
package oracle.bali.ewt.shuttle;

import javax.swing.JList;
import javax.swing.JScrollPane;

@SuppressWarnings({ "rawtypes", "serial" })
public class ListPicker extends JScrollPane {
  private final JList mList;

  public ListPicker(JList list) {
    super(list);
    mList = list;
  }

  public JList getList() {
    return mList;
  }
}
