/*
 * Loads each delivered image URL string into the recommend fragment's image view as a circle
 * through ImageLoader.
 */
package app.earn.ui;

import app.image.ImageLoader;
import app.mvp.MainThreadDispatcher;

public final class IconObserver extends MainThreadDispatcher.VersionedListener {

    public final RecommendOfferFragment fragment;

    public IconObserver(RecommendOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object newValue) {
        ImageLoader.loadCircle((String) newValue, fragment.binding.imageView, false);
    }
}
