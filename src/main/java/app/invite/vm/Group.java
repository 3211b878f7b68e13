/*
 * Generic simple result box with one String variant that adds no fields.
 */
package app.invite.vm;

import app.request.simple.SimpleResultBox;

public class Group<M> extends SimpleResultBox<M> {

    public static final class StringGroup extends Group<String> {
    }
}
