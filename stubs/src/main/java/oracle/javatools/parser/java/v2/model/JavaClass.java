/*
 * Stand-in for the host IDE: a class found by JavaManager in the project's sources or on the class
 * path, with the interfaces it implements directly.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class JavaClass extends JavaType {
  private final List<JavaType> mInterfaces;

  public JavaClass(String qualifiedName, List<JavaType> interfaces) {
    super(qualifiedName);
    mInterfaces = Collections.unmodifiableList(interfaces);
  }

  /** The directly implemented interfaces (for an interface: the ones it extends). */
  public Collection<JavaType> getInterfaces() {
    return mInterfaces;
  }
}
