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
        // Returns the model passed in, so no second model is created.
        return model;
    }
}
