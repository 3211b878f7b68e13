package net.jalvovia;

/**
 * Empty marker interface. RequestFactory casts each one it receives to RequestBuilder.
 */
public interface RequestSpec {
}
