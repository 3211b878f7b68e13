/*
 * Marker subclass that holds three final dispatchers, typed for user info, app config and an
 * active level result. Each is created with the object and never reassigned.
 */
package app.invite.vm;

import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.MainThreadDispatcher;
import app.mvp.Marker;

public final class Index extends Marker {

    /**
     * first
     */
    public final MainThreadDispatcher<UserInfo> first = new MainThreadDispatcher<>();

    /**
     * second
     */
    public final MainThreadDispatcher<AppConfig> second = new MainThreadDispatcher<>();

    /**
     * third
     */
    public final MainThreadDispatcher<Level.ActiveLevel> third = new MainThreadDispatcher<>();
}
