/*
 * Generic simple result box with three variants that add no fields, typed for app config, user
 * info and a list of invite summaries.
 */
package app.invite.vm;

import java.util.List;

import app.model4.AppConfig;
import app.model4.UserInfo;
import app.request.simple.SimpleResultBox;
import app.task.model.InviteSummary;

public class Mapping<M> extends SimpleResultBox<M> {

    public static final class ItemMapping extends Mapping<AppConfig>{
    }
    public static final class OwnerMapping extends Mapping<UserInfo>{
    }
    public static final class ListMapping extends Mapping<List<InviteSummary>>{
    }
}
