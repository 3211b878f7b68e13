/*
 * A checked exception that carries no message or cause.
 */
package app.offerwall;

public final class JsBridgeException extends Exception {

    public JsBridgeException() {
    }

}
