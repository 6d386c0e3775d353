/*
 * Stand-in for the host IDE: an editor open in the IDE.
 */
package oracle.ide.editor;

public abstract class Editor {
}
