/*
 * Stand-in for the host IDE: a formal parameter of a SourceMethod.
 */
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.Parameter;

public class SourceFormalParameter {
  private final Parameter mParameter;

  SourceFormalParameter(Parameter parameter) {
    mParameter = parameter;
  }

  public SourceTypeReference getSourceType() {
    return new SourceTypeReference(mParameter.getType());
  }
}
