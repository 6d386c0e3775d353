/*
 * Stand-in for the host IDE: a flat tab look. Tabs are plain filled rectangles, the selected one
 * in the content color, and the content has a single line along the tab side.
 */
package oracle.javatools.ui.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class FlatTabbedPaneUI extends BasicTabbedPaneUI {
  @Override
  protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex,
                                    int x, int y, int w, int h, boolean isSelected) {
    Color back = tabPane.getBackgroundAt(tabIndex);
    g.setColor(isSelected ? tabPane.getBackground() : back.darker());
    g.fillRect(x, y, w, h);
  }

  @Override
  protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex,
                                int x, int y, int w, int h, boolean isSelected) {
    if (isSelected) {
      g.setColor(Color.GRAY);
      g.drawRect(x, y, w - 1, h);
    }
  }

  @Override
  protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects,
                                     int tabIndex, Rectangle iconRect, Rectangle textRect,
                                     boolean isSelected) {
    // Flat: no focus rectangle; the selected tab shows by its color and outline.
  }

  @Override
  protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
    Insets in = tabPane.getInsets();
    int left = in.left;
    int top = in.top;
    int right = tabPane.getWidth() - in.right - 1;
    int bottom = tabPane.getHeight() - in.bottom - 1;
    int tabHeight = calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
    int tabWidth = calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
    g.setColor(Color.GRAY);
    switch (tabPlacement) {
      case BOTTOM: g.drawLine(left, bottom - tabHeight, right, bottom - tabHeight); break;
      case LEFT: g.drawLine(left + tabWidth, top, left + tabWidth, bottom); break;
      case RIGHT: g.drawLine(right - tabWidth, top, right - tabWidth, bottom); break;
      default: g.drawLine(left, top + tabHeight, right, top + tabHeight); break;
    }
  }
}
