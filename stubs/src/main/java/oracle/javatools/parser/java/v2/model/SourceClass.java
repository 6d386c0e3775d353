/*
 * Stand-in for the host IDE: a type declared in a SourceFile (a JavaParser type declaration).
 */
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

public class SourceClass {
  private final TypeDeclaration<?> mType;

  public SourceClass(TypeDeclaration<?> type) {
    mType = type;
  }

  public TypeDeclaration<?> getTypeDeclaration() {
    return mType;
  }

  /** The methods declared in this type with that name (empty when there are none). */
  public Collection<SourceMethod> getSourceMethods(String name) {
    List<SourceMethod> methods = new ArrayList<>();
    for (MethodDeclaration method : mType.getMethodsByName(name)) {
      methods.add(new SourceMethod(method));
    }
    return methods;
  }
}
