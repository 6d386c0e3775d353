/*
 * Stand-in for the host IDE: names what a view or GUI of a model is for; equal names are equal
 * usages.
 */
package oracle.bali.xml.model;

public final class XmlUsage {
  private final String mName;

  public XmlUsage(String name) {
    mName = name;
  }

  public boolean equals(Object o) {
    return o instanceof XmlUsage && mName.equals(((XmlUsage) o).mName);
  }

  public int hashCode() {
    return mName.hashCode();
  }

  public String toString() {
    return mName;
  }
}
