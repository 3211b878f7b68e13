/*
 * Binder entry point for AdapterCreator: asInterface turns an IBinder into a usable
 * AdapterCreator, and dispatchTransaction decodes each incoming call. It reads the single string
 * argument, runs the matching method on the subclass and writes the result into the reply. Codes
 * 1, 2 and 3 map to createInterstitialAdapter, hasAdapter and createAdapter, so callers must use
 * the same numbering.
 */
package app.ads.core;

public abstract class AdapterCreatorStub extends app.ads.core.BinderBase implements app.ads.core.AdapterCreator {
    public AdapterCreatorStub() {
        // Uses the same descriptor string that asInterface later passes to queryLocalInterface.
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    public static app.ads.core.AdapterCreator asInterface(android.os.IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        // A local interface means the object lives in this process, so it is returned directly and
        // calls skip parceling.
        if (queryLocalInterface instanceof app.ads.core.AdapterCreator) {
            return (app.ads.core.AdapterCreator) queryLocalInterface;
        }
        // Otherwise the binder is remote, and calls go through a proxy that marshals them.
        return new app.ads.core.AdapterCreatorProxy(binder);
    }

    // Handles an incoming call by its transaction code; unknown codes return false.
    @Override
    public final boolean dispatchTransaction(int transactCode, android.os.Parcel data, android.os.Parcel reply) {
        switch (transactCode) {
            case 1:
                java.lang.String readString = data.readString();
                // The cast requires the concrete subclass to also implement AdapterCreatorHost; if
                // it does not, every transaction here throws ClassCastException.
                app.ads.core.AdapterCreatorHost host = (app.ads.core.AdapterCreatorHost) this;
                app.ads.core.InterstitialAdapter result = host.createInterstitialAdapter(readString);
                reply.writeNoException();
                app.ads.core.ParcelHelper.writeStrongInterface(reply, result);
                return true;
            case 2:
                java.lang.String readString2 = data.readString();
                app.ads.core.AdapterCreatorHost host2 = (app.ads.core.AdapterCreatorHost) this;
                boolean hasAdapter = host2.hasAdapter(readString2);
                reply.writeNoException();
                java.lang.ClassLoader loader = app.ads.core.ParcelHelper.CLASS_LOADER;
                // The boolean travels as an int, 1 for true and 0 for false, after the
                // no-exception header.
                reply.writeInt(hasAdapter ? 1 : 0);
                return true;
            case 3:
                java.lang.String readString3 = data.readString();
                app.ads.core.AdapterCreatorHost host3 = (app.ads.core.AdapterCreatorHost) this;
                app.ads.core.AdapterRendererWrapper result2 = host3.createAdapter(readString3);
                reply.writeNoException();
                app.ads.core.ParcelHelper.writeStrongInterface(reply, result2);
                return true;
            default:
                return false;
        }
    }
}
