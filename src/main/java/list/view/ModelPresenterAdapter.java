package list.view;

import app.model2.ItemListViewModel;
import app.mvp.Marker;

public final class ModelPresenterAdapter extends ListPresenterBase {
    public final ItemListViewModel model;

    public ModelPresenterAdapter(ItemListViewModel model) {
        this.model = model;
    }

    @Override
    public final Marker createModel() {
        // BroadcastPresenter's constructor calls this before the model field is assigned, so a
        // model of the same kind is made then.
        return model != null ? model : new ItemListViewModel();
    }
}
