/*
 * List view model of invite records that adds nothing to what it inherits.
 */
package app.invite.vm;

import app.model2.ItemListViewModel;
import app.task.model.InviteRecord;

public final class EntryList extends ItemListViewModel<InviteRecord> {
}
