/*
 * Generic value holder whose String variant adds an enabled flag, false by default.
 */
package app.holder;

import app.mvp.ValueHolder;

/**
 * 旗帜
 */
public class Flag<M> extends ValueHolder<M> {

    public static final class FlagHolder extends Flag<String> {
        public boolean enabled = false;
    }
}
