/*
 * Stand-in for the host IDE: a reference to a type in the source, such as a parameter type.
 */
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.type.Type;

public class SourceTypeReference {
  private final Type mType;

  SourceTypeReference(Type type) {
    mType = type;
  }

  /** The type name as written in the source, e.g. "ActionRequest". */
  public String getName() {
    return mType.asString();
  }
}
