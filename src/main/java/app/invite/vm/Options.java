/*
 * Generic simple result box with one String variant that adds no fields.
 */
package app.invite.vm;

import app.request.simple.SimpleResultBox;

public class Options<M> extends SimpleResultBox<M> {

    public static final class StringOptions extends Options<String>{
    }
}
