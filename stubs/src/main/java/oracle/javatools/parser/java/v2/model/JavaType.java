/*
 * Stand-in for the host IDE: a Java type known by its fully qualified name (for example an
 * interface that a class implements).
 */
package oracle.javatools.parser.java.v2.model;

public class JavaType {
  private final String mQualifiedName;

  public JavaType(String qualifiedName) {
    mQualifiedName = qualifiedName;
  }

  public String getQualifiedName() {
    return mQualifiedName;
  }

  public String toString() {
    return mQualifiedName;
  }
}
