/*
 * Stand-in for the host IDE: a file type filter for the URL chooser that accepts folders and files
 * whose names end with one of the given extensions (compared ignoring case).
 */
package oracle.ide.net;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DefaultURLFilter extends FileFilter {
  private final String mDescription;
  private final String[] mExtensions;

  public DefaultURLFilter(String description, String[] extensions) {
    mDescription = description;
    mExtensions = extensions == null ? new String[0] : extensions.clone();
  }

  @Override
  public boolean accept(File file) {
    if (file.isDirectory()) {
      return true;
    }
    String name = file.getName().toLowerCase();
    for (String extension : mExtensions) {
      if (name.endsWith(extension.toLowerCase())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getDescription() {
    return mDescription;
  }
}
