/*
 * Stand-in for the host IDE: knows the editor that is open in front.
 */
package oracle.ide.editor;

public class EditorManager {
  private static final EditorManager sInstance = new EditorManager();
  private Editor mCurrentEditor;

  public static EditorManager getEditorManager() {
    return sInstance;
  }

  public Editor getCurrentEditor() {
    return mCurrentEditor;
  }

  public void setCurrentEditor(Editor editor) {
    mCurrentEditor = editor;
  }
}
