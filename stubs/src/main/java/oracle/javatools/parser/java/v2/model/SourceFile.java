/*
 * Stand-in for the host IDE: an editable Java source file, a JavaParser compilation unit bound to
 * the URL it is read from and written to.
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.TypeDeclaration;

public class SourceFile {
  private final URL mURL;
  private final CompilationUnit mUnit;

  public SourceFile(URL url, CompilationUnit unit) {
    mURL = url;
    mUnit = unit;
  }

  public URL getURL() {
    return mURL;
  }

  public CompilationUnit getCompilationUnit() {
    return mUnit;
  }

  /** Sets the package declaration; null or "" removes it (default package). */
  public void setPackageName(String name) {
    if (name == null || name.trim().isEmpty()) {
      mUnit.removePackageDeclaration();
    } else {
      mUnit.setPackageDeclaration(name.trim());
    }
  }

  /** The top-level type with that simple name, or null. */
  public SourceClass getSourceClass(String simpleName) {
    for (TypeDeclaration<?> type : mUnit.getTypes()) {
      if (type.getNameAsString().equals(simpleName)) {
        return new SourceClass(type);
      }
    }
    return null;
  }
}
