/*
 * Generic value holder whose String variant adds an integer index that starts at zero.
 */
package app.holder;

import app.mvp.ValueHolder;

/**
 * 容器
 */
public class Box<M> extends ValueHolder<M> {

    public static final class IndexedBox extends Box<String>{
        public int index = 0;
    }
}
