/*
 * Stand-in for the host IDE: wraps a component with a handle along the bottom edge; dragging the
 * handle changes the preferred height.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ResizeComponent extends JPanel {
  private static final int HANDLE_HEIGHT = 6;

  public ResizeComponent(JComponent component) {
    super(new BorderLayout());
    setOpaque(false);
    add(component, BorderLayout.CENTER);
    add(new Handle(), BorderLayout.SOUTH);
  }

  /** The bottom strip: a few grip dots, a resize cursor and the drag that sets the height. */
  private class Handle extends JComponent {
    private int mStartY;
    private int mStartHeight;

    Handle() {
      setPreferredSize(new Dimension(0, HANDLE_HEIGHT));
      setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
      MouseAdapter drag = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
          mStartY = e.getYOnScreen();
          mStartHeight = ResizeComponent.this.getHeight();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
          int min = Math.max(ResizeComponent.this.getMinimumSize().height, HANDLE_HEIGHT);
          int height = Math.max(min, mStartHeight + e.getYOnScreen() - mStartY);
          Dimension size = ResizeComponent.this.getPreferredSize();
          ResizeComponent.this.setPreferredSize(new Dimension(size.width, height));
          ResizeComponent.this.revalidate();
        }
      };
      addMouseListener(drag);
      addMouseMotionListener(drag);
    }

    @Override
    protected void paintComponent(Graphics g) {
      g.setColor(Color.GRAY);
      int y = getHeight() / 2 - 1;
      for (int x = getWidth() / 2 - 8; x <= getWidth() / 2 + 8; x += 4) {
        g.fillRect(x, y, 2, 2);
      }
    }
  }
}
