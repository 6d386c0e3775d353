/*
 * Stand-in for the host IDE: the Java model of a project. Classes come from the project's sources
 * (<project>/src/, parsed with JavaParser) or from the class path of the running JVM. Source files
 * are read into JavaParser trees, edited, and written back with its pretty printer on commit.
 */
package oracle.jdeveloper.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.nodeTypes.NodeWithImplements;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

public class JavaManager {
  private static final Map<Project, JavaManager> sManagers = new WeakHashMap<>();
  private static final String ID = "\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*";
  private static final Pattern QUALIFIED_NAME = Pattern.compile(ID + "(\\." + ID + ")*");

  /** <project>/src/, or null without a project. Not the project itself: the map holds it weakly. */
  private final Path mSourceRoot;

  private JavaManager(Project project) {
    Path root = null;
    if (project != null && project.getURL() != null) {
      Path folder = toPath(project.getURL());
      root = folder == null ? null : folder.resolve("src");
    }
    mSourceRoot = root;
  }

  /** The one JavaManager of the project. */
  public static synchronized JavaManager getInstance(Project project) {
    return sManagers.computeIfAbsent(project, JavaManager::new);
  }

  public static JavaManager getJavaManager(Project project) {
    return getInstance(project);
  }

  /**
   * The class with that fully qualified name: a top-level type of the project's sources, else a
   * class on the class path. Null when there is none or the name is not a qualified name.
   */
  public JavaClass getClass(String name) {
    if (name == null || !QUALIFIED_NAME.matcher(name).matches()) {
      return null;
    }
    Map<String, TypeDeclaration<?>> index = index();
    TypeDeclaration<?> type = index.get(name);
    if (type != null) {
      return sourceClass(name, type, index);
    }
    Class<?> cls = loadClass(name);
    if (cls == null) {
      return null;
    }
    List<JavaType> interfaces = new ArrayList<>();
    for (Class<?> iface : cls.getInterfaces()) {
      interfaces.add(new JavaType(iface.getName()));
    }
    return new JavaClass(cls.getName(), interfaces);
  }

  /** The parsed file, or null when it does not exist. A file that does not parse throws. */
  public SourceFile getSourceFile(URL url) {
    Path file = toPath(url);
    if (file == null || !Files.isRegularFile(file)) {
      return null;
    }
    CompilationUnit unit = parse(file);
    if (unit == null) {
      throw new IllegalStateException("Cannot parse " + file);
    }
    return new SourceFile(url, unit);
  }

  /** A new, empty source file for that URL (written on commit). */
  public SourceFile createSourceFile(URL url) {
    return toPath(url) == null ? null : new SourceFile(url, new CompilationUnit());
  }

  public SourceTransaction beginTransaction(SourceFile sourceFile) {
    return new SourceTransaction(sourceFile);
  }

  /** Writes the edited file, creating its folders. */
  public void commitTransaction(SourceTransaction transaction) {
    SourceFile sourceFile = transaction.getSourceFile();
    Path file = toPath(sourceFile.getURL());
    try {
      Files.createDirectories(file.getParent());
      Files.writeString(file, sourceFile.getCompilationUnit().toString(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The top-level classes of the project's sources, sorted by qualified name (for browsing). */
  public List<JavaClass> getProjectClasses() {
    Map<String, TypeDeclaration<?>> index = index();
    List<JavaClass> classes = new ArrayList<>();
    index.forEach((name, type) -> classes.add(sourceClass(name, type, index)));
    return classes;
  }

  /** The packages of the project: its source folders and declared packages, sorted. */
  public List<String> getProjectPackages() {
    Set<String> packages = new TreeSet<>();
    for (String name : index().keySet()) {
      if (name.contains(".")) {
        packages.add(name.substring(0, name.lastIndexOf('.')));
      }
    }
    for (Path dir : files(Files::isDirectory)) {
      String name = mSourceRoot.relativize(dir).toString().replace(File.separatorChar, '.');
      if (QUALIFIED_NAME.matcher(name).matches()) {
        packages.add(name);
      }
    }
    return new ArrayList<>(packages);
  }

  /** Qualified name to declaration of every top-level type in the project's sources. */
  private Map<String, TypeDeclaration<?>> index() {
    Map<String, TypeDeclaration<?>> index = new TreeMap<>();
    for (Path file : files(f -> Files.isRegularFile(f) && f.toString().endsWith(".java"))) {
      CompilationUnit unit = parse(file);
      if (unit != null) {
        for (TypeDeclaration<?> type : unit.getTypes()) {
          index.putIfAbsent(packagePrefix(unit) + type.getNameAsString(), type);
        }
      }
    }
    return index;
  }

  private List<Path> files(Predicate<Path> test) {
    if (mSourceRoot == null || !Files.isDirectory(mSourceRoot)) {
      return List.of();
    }
    try (Stream<Path> paths = Files.walk(mSourceRoot)) {
      return paths.filter(p -> !p.equals(mSourceRoot) && test.test(p)).collect(Collectors.toList());
    } catch (IOException | UncheckedIOException e) {
      return List.of();
    }
  }

  private JavaClass sourceClass(String name, TypeDeclaration<?> type,
                                Map<String, TypeDeclaration<?>> index) {
    List<ClassOrInterfaceType> written = new ArrayList<>();
    if (type instanceof ClassOrInterfaceDeclaration decl && decl.isInterface()) {
      written.addAll(decl.getExtendedTypes());
    } else if (type instanceof NodeWithImplements<?> impl) {
      written.addAll(impl.getImplementedTypes());
    }
    CompilationUnit unit = type.findCompilationUnit().orElseThrow();
    List<JavaType> interfaces = new ArrayList<>();
    for (ClassOrInterfaceType iface : written) {
      interfaces.add(new JavaType(resolve(iface.getNameWithScope(), unit, index)));
    }
    return new JavaClass(name, interfaces);
  }

  /**
   * The qualified name of a type name written in the unit: its first part is looked up in the
   * single-type imports, then the unit's package, then the on-demand imports, then java.lang.
   * A name that resolves nowhere is taken as already qualified.
   */
  private static String resolve(String written, CompilationUnit unit,
                                Map<String, TypeDeclaration<?>> index) {
    int dot = written.indexOf('.');
    String first = dot < 0 ? written : written.substring(0, dot);
    String rest = dot < 0 ? "" : written.substring(dot);
    for (ImportDeclaration imp : unit.getImports()) {
      if (!imp.isStatic() && !imp.isAsterisk() && imp.getName().getIdentifier().equals(first)) {
        return imp.getNameAsString() + rest;
      }
    }
    List<String> candidates = new ArrayList<>();
    candidates.add(packagePrefix(unit) + first);
    for (ImportDeclaration imp : unit.getImports()) {
      if (!imp.isStatic() && imp.isAsterisk()) {
        candidates.add(imp.getNameAsString() + "." + first);
      }
    }
    candidates.add("java.lang." + first);
    for (String candidate : candidates) {
      if (index.containsKey(candidate) || loadClass(candidate) != null) {
        return candidate + rest;
      }
    }
    return written;
  }

  private static String packagePrefix(CompilationUnit unit) {
    return unit.getPackageDeclaration().map(p -> p.getNameAsString() + ".").orElse("");
  }

  /** The class on the class path (not initialized); "a.B.C" also finds nested "a.B$C". */
  private static Class<?> loadClass(String name) {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null) {
      loader = JavaManager.class.getClassLoader();
    }
    String binaryName = name;
    while (true) {
      try {
        return Class.forName(binaryName, false, loader);
      } catch (ClassNotFoundException | LinkageError e) {
        int dot = binaryName.lastIndexOf('.');
        if (dot < 0) {
          return null;
        }
        binaryName = binaryName.substring(0, dot) + '$' + binaryName.substring(dot + 1);
      }
    }
  }

  /** The parsed file, or null when it cannot be read or parsed. */
  private static CompilationUnit parse(Path file) {
    ParserConfiguration config = new ParserConfiguration()
      .setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)
      .setCharacterEncoding(StandardCharsets.UTF_8);
    try {
      ParseResult<CompilationUnit> result = new JavaParser(config).parse(file);
      return result.isSuccessful() ? result.getResult().orElse(null) : null;
    } catch (IOException e) {
      return null;
    }
  }

  /** The local file of a file: URL, or null. */
  private static Path toPath(URL url) {
    if (url == null || !"file".equals(url.getProtocol())) {
      return null;
    }
    try {
      return Paths.get(url.toURI());
    } catch (Exception e) {
      return null;
    }
  }
}
