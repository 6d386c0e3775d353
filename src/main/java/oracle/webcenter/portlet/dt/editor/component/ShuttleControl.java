package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

/**
 * A two-list shuttle: the "from" list of available items on the left, the "to" list of chosen
 * items on the right, and buttons between them that move the selected items (&gt;), all items
 * (&gt;&gt;), the selected items back (&lt;) or all items back (&lt;&lt;). A double click moves an
 * item across as well. A component added with the constraint "FromHeader" or "ToHeader" (a label)
 * is placed above the "from" or "to" list.
 * <p>
 * A move first changes the two lists' models (DefaultListModels; a model's own add may filter or
 * convert the items) and then tells the ShuttleListeners: shuttleItemsMoved for items moved to the
 * "to" list, shuttleItemsRemoved for items moved back. The event carries one Transferable per
 * item: a StringSelection for a String, otherwise one that returns the item itself for the flavor
 * of its class, e.g. new DataFlavor(SecurityRoleVO.class, SecurityRoleVO.class.getName()).
 */
public class ShuttleControl extends JPanel {
  private static final String FROM_HEADER = "FromHeader";
  private static final String TO_HEADER = "ToHeader";
  private static final String FROM = "From";
  private static final String TO = "To";
  private static final String BUTTONS = "Buttons";
  private static final int GAP = 6;

  private final JButton mMoveButton = new JButton(">");
  private final JButton mMoveAllButton = new JButton(">>");
  private final JButton mRemoveButton = new JButton("<");
  private final JButton mRemoveAllButton = new JButton("<<");
  private final ListWatcher mWatcher = new ListWatcher();
  private ListPicker mFromPicker;
  private ListPicker mToPicker;

  public ShuttleControl(Color background) {
    super();
    setLayout(new ShuttleLayout());
    setBackground(background);

    mMoveButton.setToolTipText("Move selected items");
    mMoveAllButton.setToolTipText("Move all items");
    mRemoveButton.setToolTipText("Move selected items back");
    mRemoveAllButton.setToolTipText("Move all items back");
    mMoveButton.addActionListener(e -> move(true, false));
    mMoveAllButton.addActionListener(e -> move(true, true));
    mRemoveButton.addActionListener(e -> move(false, false));
    mRemoveAllButton.addActionListener(e -> move(false, true));

    JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 4));
    buttons.setOpaque(false);
    buttons.add(mMoveButton);
    buttons.add(mMoveAllButton);
    buttons.add(mRemoveButton);
    buttons.add(mRemoveAllButton);
    add(buttons, BUTTONS);
    updateButtons();
  }

  public void setFromPicker(ListPicker picker) {
    unwatch(mFromPicker);
    mFromPicker = picker;
    if (picker != null) {
      add(picker, FROM);
    }
    watch(picker);
  }

  public void setToPicker(ListPicker picker) {
    unwatch(mToPicker);
    mToPicker = picker;
    if (picker != null) {
      add(picker, TO);
    }
    watch(picker);
  }

  public void addShuttleListener(ShuttleListener listener) {
    listenerList.add(ShuttleListener.class, listener);
  }

  /**
   * Moves the selected (or all) items of one list to the end of the other, then notifies the
   * listeners.
   */
  private void move(boolean forward, boolean all) {
    ListPicker source = forward ? mFromPicker : mToPicker;
    ListPicker target = forward ? mToPicker : mFromPicker;
    if (source == null || target == null) {
      return;
    }
    JList sourceList = source.getList();
    ListModel sourceModel = sourceList.getModel();
    ListModel targetModel = target.getList().getModel();
    int[] indices = sourceList.getSelectedIndices();
    if (all) {
      indices = new int[sourceModel.getSize()];
      for (int i = 0; i < indices.length; i++) {
        indices[i] = i;
      }
    }
    if (indices.length == 0) {
      return;
    }

    Object[] values = new Object[indices.length];
    Transferable[] items = new Transferable[indices.length];
    for (int i = 0; i < indices.length; i++) {
      values[i] = sourceModel.getElementAt(indices[i]);
      items[i] = toTransferable(values[i]);
    }
    sourceList.clearSelection();
    // The indices are ascending, so removing from the end keeps the earlier ones valid.
    if (sourceModel instanceof DefaultListModel && targetModel instanceof DefaultListModel) {
      for (int i = indices.length - 1; i >= 0; i--) {
        ((DefaultListModel)sourceModel).remove(indices[i]);
      }
      for (Object value : values) {
        ((DefaultListModel)targetModel).addElement(value);
      }
    }

    ShuttleEvent event = new ShuttleEvent(this, items);
    for (ShuttleListener listener : listenerList.getListeners(ShuttleListener.class)) {
      if (forward) {
        listener.shuttleItemsMoved(event);
      } else {
        listener.shuttleItemsRemoved(event);
      }
    }
    updateButtons();
  }

  private static Transferable toTransferable(Object value) {
    if (value == null || value instanceof String) {
      return new StringSelection((String)value);
    }
    return new ItemTransferable(value);
  }

  private void updateButtons() {
    mMoveButton.setEnabled(hasItems(mFromPicker, true));
    mMoveAllButton.setEnabled(hasItems(mFromPicker, false));
    mRemoveButton.setEnabled(hasItems(mToPicker, true));
    mRemoveAllButton.setEnabled(hasItems(mToPicker, false));
  }

  private static boolean hasItems(ListPicker picker, boolean selectedOnly) {
    if (picker == null) {
      return false;
    }
    JList list = picker.getList();
    return selectedOnly ? !list.isSelectionEmpty() : list.getModel().getSize() > 0;
  }

  private void watch(ListPicker picker) {
    if (picker != null) {
      JList list = picker.getList();
      list.addListSelectionListener(mWatcher);
      list.addPropertyChangeListener("model", mWatcher);
      list.getModel().addListDataListener(mWatcher);
      list.addMouseListener(mWatcher);
    }
    updateButtons();
  }

  private void unwatch(ListPicker picker) {
    if (picker != null) {
      JList list = picker.getList();
      list.removeListSelectionListener(mWatcher);
      list.removePropertyChangeListener("model", mWatcher);
      list.getModel().removeListDataListener(mWatcher);
      list.removeMouseListener(mWatcher);
      remove(picker);
    }
  }

  /**
   * Keeps the buttons' enabled state in step with the lists, and moves an item on a double click.
   */
  private class ListWatcher extends MouseAdapter
      implements ListSelectionListener, ListDataListener, PropertyChangeListener {
    @Override
    public void valueChanged(ListSelectionEvent e) {
      updateButtons();
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
      updateButtons();
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
      updateButtons();
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
      updateButtons();
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
      if (e.getOldValue() instanceof ListModel) {
        ((ListModel)e.getOldValue()).removeListDataListener(this);
      }
      if (e.getNewValue() instanceof ListModel) {
        ((ListModel)e.getNewValue()).addListDataListener(this);
      }
      updateButtons();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() == 2 && isEnabled()) {
        boolean forward = mFromPicker != null && e.getSource() == mFromPicker.getList();
        move(forward, false);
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

    @Override
    public String toString() {
      return "ItemTransferable[" + mItem + "]";
    }
  }

  /**
   * Places the headers in a row at the top, and below them the two lists, equally wide, with the
   * buttons between them, centred vertically.
   */
  private class ShuttleLayout implements LayoutManager2 {
    private Component mFromHeader;
    private Component mToHeader;
    private Component mFrom;
    private Component mTo;
    private Component mButtons;

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
      if (FROM_HEADER.equals(constraints)) {
        mFromHeader = replace(mFromHeader, comp);
      } else if (TO_HEADER.equals(constraints)) {
        mToHeader = replace(mToHeader, comp);
      } else if (FROM.equals(constraints)) {
        mFrom = replace(mFrom, comp);
      } else if (TO.equals(constraints)) {
        mTo = replace(mTo, comp);
      } else if (BUTTONS.equals(constraints)) {
        mButtons = replace(mButtons, comp);
      } else {
        throw new IllegalArgumentException("Unknown ShuttleControl constraint: " + constraints);
      }
    }

    /** A component added at an occupied place takes the place of the old one. */
    private Component replace(Component old, Component comp) {
      if (old != null && old != comp) {
        remove(old);
      }
      return comp;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
      addLayoutComponent(comp, name);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
      if (comp == mFromHeader) {
        mFromHeader = null;
      }
      if (comp == mToHeader) {
        mToHeader = null;
      }
      if (comp == mFrom) {
        mFrom = null;
      }
      if (comp == mTo) {
        mTo = null;
      }
      if (comp == mButtons) {
        mButtons = null;
      }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
      return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
      return layoutSize(parent, false);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
      Dimension fromHeader = size(mFromHeader, preferred);
      Dimension toHeader = size(mToHeader, preferred);
      Dimension from = size(mFrom, preferred);
      Dimension to = size(mTo, preferred);
      Dimension buttons = size(mButtons, preferred);
      int side = Math.max(Math.max(fromHeader.width, toHeader.width),
                          Math.max(from.width, to.width));
      int header = headerHeight();
      Insets insets = parent.getInsets();
      return new Dimension(insets.left + insets.right + 2 * side + buttons.width + 2 * GAP,
                           insets.top + insets.bottom + header +
                           Math.max(Math.max(from.height, to.height), buttons.height));
    }

    private Dimension size(Component comp, boolean preferred) {
      if (comp == null || !comp.isVisible()) {
        return new Dimension(0, 0);
      }
      return preferred ? comp.getPreferredSize() : comp.getMinimumSize();
    }

    /** The height of the header row, including the gap below it; 0 without headers. */
    private int headerHeight() {
      int height = Math.max(size(mFromHeader, true).height, size(mToHeader, true).height);
      return height > 0 ? height + GAP / 2 : 0;
    }

    @Override
    public void layoutContainer(Container parent) {
      Insets insets = parent.getInsets();
      int x = insets.left;
      int y = insets.top;
      int width = parent.getWidth() - insets.left - insets.right;
      int height = parent.getHeight() - insets.top - insets.bottom;
      int buttonsWidth = size(mButtons, true).width;
      int side = Math.max(0, (width - buttonsWidth - 2 * GAP) / 2);
      int toX = x + side + buttonsWidth + 2 * GAP;
      int header = headerHeight();
      int listHeight = Math.max(0, height - header);

      if (mFromHeader != null) {
        mFromHeader.setBounds(x, y, side, header - GAP / 2);
      }
      if (mToHeader != null) {
        mToHeader.setBounds(toX, y, side, header - GAP / 2);
      }
      if (mFrom != null) {
        mFrom.setBounds(x, y + header, side, listHeight);
      }
      if (mTo != null) {
        mTo.setBounds(toX, y + header, side, listHeight);
      }
      if (mButtons != null) {
        int buttonsHeight = Math.min(listHeight, size(mButtons, true).height);
        mButtons.setBounds(x + side + GAP, y + header + (listHeight - buttonsHeight) / 2,
                           buttonsWidth, buttonsHeight);
      }
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
      return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
      return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }
  }
}
