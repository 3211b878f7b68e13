/*
 * Generic simple value holder whose String variant adds one integer field that starts at zero.
 */
package app.holder;

import app.request.simple.SimpleValueHolder;

/**
 * 持有者
 */
public class Holder<M> extends SimpleValueHolder<M> {

    public static final class IntHolder extends Holder<String>{
        public int value5 = 0;
    }
}
