/*
 * Stand-in for the host IDE: the token of an edit of a SourceFile, from
 * JavaManager.beginTransaction to JavaManager.commitTransaction (which writes the file).
 */
package oracle.javatools.parser.java.v2.write;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceTransaction {
  private final SourceFile mSourceFile;

  public SourceTransaction(SourceFile sourceFile) {
    mSourceFile = sourceFile;
  }

  public SourceFile getSourceFile() {
    return mSourceFile;
  }
}
