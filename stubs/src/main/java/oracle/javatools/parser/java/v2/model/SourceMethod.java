/*
 * Stand-in for the host IDE: a method declared in a SourceClass (a JavaParser method declaration).
 */
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;

public class SourceMethod {
  private final MethodDeclaration mMethod;

  public SourceMethod(MethodDeclaration method) {
    mMethod = method;
  }

  public MethodDeclaration getMethodDeclaration() {
    return mMethod;
  }

  /** The formal parameters, in order. */
  public List<SourceFormalParameter> getSourceParameters() {
    List<SourceFormalParameter> params = new ArrayList<>();
    for (Parameter param : mMethod.getParameters()) {
      params.add(new SourceFormalParameter(param));
    }
    return params;
  }
}
