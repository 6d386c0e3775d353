/*
 * Stand-in for the host IDE: decides which packages and classes ClassPackageBrowserV2 offers.
 */
package oracle.jdeveloper.dialogs;

import oracle.javatools.parser.java.v2.model.JavaClass;

public interface ClassPackageBrowserFilterV2 {
  boolean acceptPackage(String packageName);

  boolean acceptClass(JavaClass javaClass);
}
