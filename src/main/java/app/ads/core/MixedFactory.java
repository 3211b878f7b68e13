/*
 * Each get() builds one of three objects, chosen by kind, and asks its providers again on every
 * call. Kind 0 gives an AdCache built from a Context and an HttpClient, and kind 1 a NamedEntry
 * built from a String and a ValueSource. Any other kind gives a one-element Set holding the
 * InfoSource bound to AdExecutors.PRIMARY.
 */
package app.ads.core;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class MixedFactory implements InstanceFactory {
    public final int kind;
    public final Object dependency;
    public final InstanceProvider provider;

    public MixedFactory(InstanceProvider source, InstanceProvider other, int i) {
        this.kind = i;
        provider = source;
        dependency = other;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return new AdCache((Context) provider.get(), (HttpClient) ((InstanceProvider) dependency).get());
            case 1: return new NamedEntry((String) provider.get(), (ValueSource) ((InstanceProvider) dependency).get());
            default: {
                Set set = Collections.singleton(new BoundListener<>(
                        (InfoSource) provider.get(), AdExecutors.PRIMARY
                ));
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            }
        }
    }

    /**
     * Fixes kind at 2, so get() takes the default branch and source must yield an InfoSource.
     */
    public MixedFactory(RequestModule holder, InstanceProvider source) {
        kind = 2;
        dependency = holder;
        provider = source;
    }

    /**
     * Always uses kind 0, so source must supply a Context and other an HttpClient.
     */
    public static MixedFactory create(InstanceProvider source, InstanceProvider other) {
        return new MixedFactory(source, other, 0);
    }
}
