/*
 * Paged controller whose only specialisation is creating an EntryList as its model.
 */
package app.invite3;

import app.invite.vm.EntryList;
import app.mvp.Marker;
import list.callback.PagedLoadController;

public final class InviteInfoPresenter extends PagedLoadController {
    @Override
    public final Marker createModel() {
        return new EntryList();
    }
}
