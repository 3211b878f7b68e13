/*
 * Marker subclass that holds two final String dispatchers, title and caption, each created once
 * with the object.
 */
package app.invite.vm;

import app.mvp.MainThreadDispatcher;
import app.mvp.Marker;

public final class Labels extends Marker {

    /**
     * title
     */
    public final MainThreadDispatcher<String> title = new MainThreadDispatcher<>();

    /**
     * caption
     */
    public final MainThreadDispatcher<String> caption = new MainThreadDispatcher<>();
}
