/*
 * Callback receiving an event name and its parameters as strings.
 */
package app.device;

public interface EventListener {
    void onEvent(String event, String params);
}
