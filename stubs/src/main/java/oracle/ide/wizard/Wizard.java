/*
 * Stand-in for the host IDE: the base of a wizard that the IDE runs in a context through the
 * subclass's invoke(Context).
 */
package oracle.ide.wizard;

public class Wizard {
}
