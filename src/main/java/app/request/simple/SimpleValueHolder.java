/*
 * ValueHolder subtype that adds no fields or behaviour.
 */
package app.request.simple;

import app.mvp.ValueHolder;

public class SimpleValueHolder<M> extends ValueHolder<M> {

}
