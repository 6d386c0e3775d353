/*
 * Stand-in for the host IDE: edits of a SourceFile's JavaParser tree (imports, classes, methods,
 * parameters, super interfaces, throws clauses). Types are given as written, usually simple names
 * that the added imports resolve. No method throws a checked exception.
 */
package oracle.jdeveloper.java.util;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Modifier.Keyword;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.nodeTypes.NodeWithImplements;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.ReferenceType;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public final class SourceUtils {
  private static final int[] BITS = {
    Modifier.PUBLIC, Modifier.PROTECTED, Modifier.PRIVATE, Modifier.ABSTRACT, Modifier.STATIC,
    Modifier.FINAL, Modifier.TRANSIENT, Modifier.VOLATILE, Modifier.SYNCHRONIZED, Modifier.NATIVE,
    Modifier.STRICT
  };
  private static final Keyword[] KEYWORDS = {
    Keyword.PUBLIC, Keyword.PROTECTED, Keyword.PRIVATE, Keyword.ABSTRACT, Keyword.STATIC,
    Keyword.FINAL, Keyword.TRANSIENT, Keyword.VOLATILE, Keyword.SYNCHRONIZED, Keyword.NATIVE,
    Keyword.STRICTFP
  };

  private SourceUtils() {
  }

  /** Adds "import fqcn;" unless the file already has it. */
  public static void addImport(SourceFile sourceFile, String fqcn) {
    CompilationUnit unit = sourceFile.getCompilationUnit();
    for (ImportDeclaration imp : unit.getImports()) {
      if (!imp.isStatic() && !imp.isAsterisk() && imp.getNameAsString().equals(fqcn)) {
        return;
      }
    }
    unit.addImport(new ImportDeclaration(fqcn, false, false));
  }

  /** Adds a top-level class with java.lang.reflect.Modifier bits. */
  public static SourceClass addClass(SourceFile sourceFile, String name, int modifiers) {
    ClassOrInterfaceDeclaration cls = new ClassOrInterfaceDeclaration();
    cls.setName(name);
    cls.setModifiers(keywords(modifiers));
    sourceFile.getCompilationUnit().addType(cls);
    return new SourceClass(cls);
  }

  /** Adds a method without parameters; it gets an empty body unless abstract or in an interface. */
  public static SourceMethod addMethod(SourceClass sourceClass, String returnType, String name,
                                       int modifiers) {
    TypeDeclaration<?> type = sourceClass.getTypeDeclaration();
    MethodDeclaration method = type.addMethod(name, keywords(modifiers));
    method.setType(StaticJavaParser.parseType(returnType));
    boolean inInterface =
      type instanceof ClassOrInterfaceDeclaration decl && decl.isInterface();
    if (inInterface || Modifier.isAbstract(modifiers) || Modifier.isNative(modifiers)) {
      method.removeBody();
    } else {
      method.setBody(new BlockStmt());
    }
    return new SourceMethod(method);
  }

  public static void addMethodParameter(SourceMethod sourceMethod, String type, String name) {
    sourceMethod.getMethodDeclaration().addParameter(StaticJavaParser.parseType(type), name);
  }

  /** Adds "implements simpleName" (for an interface: "extends") unless it is already there. */
  public static void addSuperInterface(SourceClass sourceClass, String simpleName) {
    TypeDeclaration<?> type = sourceClass.getTypeDeclaration();
    NodeList<ClassOrInterfaceType> supers;
    if (type instanceof ClassOrInterfaceDeclaration decl && decl.isInterface()) {
      supers = decl.getExtendedTypes();
    } else if (type instanceof NodeWithImplements<?> impl) {
      supers = impl.getImplementedTypes();
    } else {
      return;
    }
    for (ClassOrInterfaceType written : supers) {
      if (written.getNameWithScope().equals(simpleName)) {
        return;
      }
    }
    supers.add(StaticJavaParser.parseClassOrInterfaceType(simpleName));
  }

  public static void addThrows(SourceMethod sourceMethod, String exceptionSimpleName) {
    MethodDeclaration method = sourceMethod.getMethodDeclaration();
    for (ReferenceType thrown : method.getThrownExceptions()) {
      if (thrown.asString().equals(exceptionSimpleName)) {
        return;
      }
    }
    method.addThrownException(StaticJavaParser.parseClassOrInterfaceType(exceptionSimpleName));
  }

  /** The JavaParser keywords of java.lang.reflect.Modifier bits. */
  private static Keyword[] keywords(int modifiers) {
    List<Keyword> keywords = new ArrayList<>();
    for (int i = 0; i < BITS.length; i++) {
      if ((modifiers & BITS[i]) != 0) {
        keywords.add(KEYWORDS[i]);
      }
    }
    return keywords.toArray(new Keyword[0]);
  }
}
