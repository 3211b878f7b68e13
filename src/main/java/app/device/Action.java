/*
 * A single callback taking no arguments and returning nothing.
 */
package app.device;

public interface Action {
    void invoke();
}
