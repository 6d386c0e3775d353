/*
 * Stand-in for the host IDE: argument checks of the host's catalog utilities.
 */
package oracle.adf.rc.util;

public class CatalogUtils {
  /** Rejects a null value with an IllegalArgumentException that names the argument. */
  public static void checkNotNull(String sourceClass, String method, String argName, Object value) {
    if (value == null) {
      throw new IllegalArgumentException(sourceClass + "." + method + ": " + argName + " is null");
    }
  }
}
