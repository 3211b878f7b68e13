/*
 * Presenter subtype that also reports its current Marker list.
 */
package app.request.impl;

import java.util.List;

import app.mvp.Marker;
import app.presenter.Presenter;

public abstract class AbstractRequest extends Presenter {

    public abstract List<Marker> getMarkers();
}
