/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.state;

public interface Registry {
}
