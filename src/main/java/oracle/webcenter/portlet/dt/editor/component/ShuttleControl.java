package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

/**
 * A two-list shuttle: the "from" list of available items on the left, the "to" list of chosen
 * items on the right, and buttons between them that move the selected items across (&gt;) and
 * back (&lt;). A label added with the constraint "FromHeader" or "ToHeader" is placed above the
 * "from" or "to" list.
 * <p>
 * A move first changes the two lists' models and then tells the ShuttleListeners:
 * shuttleItemsMoved for items moved to the "to" list, shuttleItemsRemoved for items moved back.
 * The event carries one Transferable per item: a StringSelection for a String, otherwise one that
 * returns the item itself for the flavor of its class, e.g.
 * new DataFlavor(SecurityRoleVO.class, SecurityRoleVO.class.getName()).
 */
public class ShuttleControl extends JPanel {
  private ListPicker mFromPicker;
  private ListPicker mToPicker;

  public ShuttleControl(Color background) {
    super(new GridBagLayout());
    setBackground(background);

    JButton moveButton = new JButton(">");
    JButton removeButton = new JButton("<");
    moveButton.addActionListener(e -> move(mFromPicker, mToPicker, true));
    removeButton.addActionListener(e -> move(mToPicker, mFromPicker, false));
    JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 4));
    buttons.setOpaque(false);
    buttons.add(moveButton);
    buttons.add(removeButton);
    add(buttons, cell(1, 1, 0));
  }

  public void setFromPicker(ListPicker picker) {
    mFromPicker = picker;
    add(picker, cell(0, 1, 1));
  }

  public void setToPicker(ListPicker picker) {
    mToPicker = picker;
    add(picker, cell(2, 1, 1));
  }

  public void addShuttleListener(ShuttleListener listener) {
    listenerList.add(ShuttleListener.class, listener);
  }

  /**
   * The headers go above the lists; everything else is placed by its GridBagConstraints.
   */
  @Override
  protected void addImpl(Component comp, Object constraints, int index) {
    if ("FromHeader".equals(constraints)) {
      constraints = cell(0, 0, 0);
    } else if ("ToHeader".equals(constraints)) {
      constraints = cell(2, 0, 0);
    }
    super.addImpl(comp, constraints, index);
  }

  private static GridBagConstraints cell(int x, int y, double weight) {
    return new GridBagConstraints(x, y, 1, 1, weight, weight, GridBagConstraints.CENTER,
                                  weight > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL,
                                  new Insets(2, 3, 2, 3), 0, 0);
  }

  /**
   * Moves the selected items of one list to the end of the other, then notifies the listeners.
   */
  private void move(ListPicker source, ListPicker target, boolean forward) {
    JList sourceList = source.getList();
    int[] indices = sourceList.getSelectedIndices();
    if (indices.length == 0) {
      return;
    }
    DefaultListModel sourceModel = (DefaultListModel)sourceList.getModel();
    DefaultListModel targetModel = (DefaultListModel)target.getList().getModel();
    Object[] values = new Object[indices.length];
    Transferable[] items = new Transferable[indices.length];
    sourceList.clearSelection();
    // The indices are ascending, so removing from the end keeps the earlier ones valid.
    for (int i = indices.length - 1; i >= 0; i--) {
      values[i] = sourceModel.remove(indices[i]);
      items[i] = values[i] instanceof String ? new StringSelection((String)values[i])
                                             : new ItemTransferable(values[i]);
    }
    for (Object value : values) {
      targetModel.addElement(value);
    }

    ShuttleEvent event = new ShuttleEvent(this, items);
    for (ShuttleListener listener : listenerList.getListeners(ShuttleListener.class)) {
      if (forward) {
        listener.shuttleItemsMoved(event);
      } else {
        listener.shuttleItemsRemoved(event);
      }
    }
  }

  /**
   * Serves one list item under the flavor of its own class.
   */
  private static final class ItemTransferable implements Transferable {
    private final Object mItem;
    private final DataFlavor mFlavor;

    ItemTransferable(Object item) {
      mItem = item;
      mFlavor = new DataFlavor(item.getClass(), item.getClass().getName());
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[] { mFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return mFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if (!isDataFlavorSupported(flavor)) {
        throw new UnsupportedFlavorException(flavor);
      }
      return mItem;
    }
  }
}
