/*
 * Stand-in for the host IDE: a file open dialog that works with URLs, backed by a JFileChooser that
 * starts in the first root folder (or at the initial selection when given).
 */
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;

public class URLChooser {
  private final JFileChooser mChooser = new JFileChooser();

  public URLChooser(URL[] roots, URL initialSelection) {
    File root = roots == null || roots.length == 0 ? null : toFile(roots[0]);
    if (root != null) {
      mChooser.setCurrentDirectory(root);
    }
    File initial = toFile(initialSelection);
    if (initial != null && initial.isFile()) {
      // Selecting a file also opens its folder.
      mChooser.setSelectedFile(initial);
    } else if (initial != null && initial.getParentFile() != null
        && initial.getParentFile().isDirectory()) {
      mChooser.setCurrentDirectory(initial.getParentFile());
    }
  }

  /** Removes every file type filter, the "all files" one included. */
  public void clearChooseableURLFilters() {
    mChooser.resetChoosableFileFilters();
    mChooser.setAcceptAllFileFilterUsed(false);
  }

  public void setURLFilter(DefaultURLFilter filter) {
    mChooser.setFileFilter(filter);
  }

  /** Shows the modal dialog; JFileChooser.APPROVE_OPTION when the user chose a file. */
  public int showOpenDialog(Component parent) {
    return mChooser.showOpenDialog(parent);
  }

  /** The chosen file as a URL, or null when there is none. */
  public URL getSelectedURL() {
    File file = mChooser.getSelectedFile();
    try {
      return file == null ? null : file.toURI().toURL();
    } catch (Exception e) {
      return null;
    }
  }

  private static File toFile(URL url) {
    if (url == null || !"file".equals(url.getProtocol())) {
      return null;
    }
    try {
      return new File(url.toURI());
    } catch (Exception e) {
      return null;
    }
  }
}
