/*
 * Clock abstraction with a single now reading returned as a long.
 */
package app.clock;

public interface TimeSource {
    long now();
}
