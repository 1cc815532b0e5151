/*
 * Wraps a mutable int in an object so it can be updated by reference.
 */
package app.util2;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
