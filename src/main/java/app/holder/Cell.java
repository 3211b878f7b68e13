/*
 * Generic value holder with a String variant that adds no fields of its own.
 */
package app.holder;

import app.mvp.ValueHolder;

/**
 * 小格子
 */
public class Cell<M> extends ValueHolder<M> {

    public static final class StringCell extends Cell<String>{
    }
}
