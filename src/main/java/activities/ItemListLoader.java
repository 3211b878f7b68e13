/*
 * Concrete item list loader that adds no behavior; each result goes straight to the shared base
 * handling.
 */
package activities;

import app.mvp.ValueHolder;

public final class ItemListLoader extends BaseActivityListLoader {

    public ItemListLoader() {
    }

    @Override
    public final void onResult(ValueHolder<?> result) {
        super.onResult(result);
    }

}
