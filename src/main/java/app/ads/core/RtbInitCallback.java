/*
 * Marker binder type for the initialize callback, with no methods.
 */
package app.ads.core;

import android.os.IInterface;

public interface RtbInitCallback extends IInterface {
}
