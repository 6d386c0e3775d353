/*
 * Stand-in for the host IDE: a few of the host's translated builder strings, by number.
 */
package oracle.jdeveloper.builder.resource;

public final class BuilderArb {
  /** 148 is the tooltip of a browse ("...") button; other numbers give a placeholder text. */
  public static String getString(int id) {
    if (id == 148) {
      return "Browse...";
    }
    return "Text " + id;
  }

  private BuilderArb() {}
}
