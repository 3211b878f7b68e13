package format;

/**
 * Stand-in for Kotlin's Function1 (Kotlin's library is not on the class path): the formatter that
 * app.offerwall.JsBridge2.appendValue applies to a value.
 */
public interface ValueFormatter {

    Object invoke(Object value);
}
