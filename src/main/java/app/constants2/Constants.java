/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.constants2;

public class Constants {
    public static final int ZERO = 0;
}
