/*
 * Binder interface for asking whether an adapter exists for a string and creating one.
 */
package app.ads.core;

public interface AdapterCreator extends android.os.IInterface {
    boolean hasAdapter(java.lang.String str);

    app.ads.core.AdapterRendererWrapper createAdapter(java.lang.String str);

    app.ads.core.InterstitialAdapter createInterstitialAdapter(java.lang.String str);
}
