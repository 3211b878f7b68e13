/*
 * Generic simple result box with typed variants for a string list, a single string and a user
 * balance.
 */
package app.invite.vm;

import java.util.List;

import app.model4.UserBalance;
import app.request.simple.SimpleResultBox;
import app.task.model.Announcement;

public class GainResultBox<M> extends SimpleResultBox<M> {

    public static final class ListSettings extends GainResultBox<List<String>>{
    }
    public static final class StringSettings extends GainResultBox<String>{
    }

    public static class DefaultSettings extends GainResultBox<UserBalance>{
    }
    /**
     * Extends the balance variant with three text fields and a list of announcements; all four
     * stay null until a caller sets them.
     */
    public static final class ExtendedSettings extends DefaultSettings{
        public String label;
        public String summary;
        public String link;
        public List<Announcement> options;
    }
}
