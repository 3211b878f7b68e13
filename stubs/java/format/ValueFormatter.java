package format;

/**
 * Stand-in for Kotlin's Function1, under the name the code imports: the formatter that
 * app.offerwall.JsBridge2.appendValue applies to a value.
 */
public interface ValueFormatter {

    Object invoke(Object value);
}
