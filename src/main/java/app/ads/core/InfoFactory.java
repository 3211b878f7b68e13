/*
 * Each get() builds a new InfoSource from the config, state store and settings store that its
 * three providers return at that moment; nothing is kept between calls.
 */
package app.ads.core;

public final class InfoFactory implements InstanceFactory {
    public InfoFactory(InstanceProvider<AdRequestConfig> configSource, InstanceProvider<StateStore> stateSource, InstanceProvider<SettingsStore> settingsSource) {
        this.configProvider = configSource;
        this.cacheProvider = stateSource;
        this.storeProvider = settingsSource;
    }
    public final InstanceProvider<AdRequestConfig> configProvider;
    public final InstanceProvider<StateStore> cacheProvider;
    public final InstanceProvider<SettingsStore> storeProvider;

    @Override
    public final Object get() {
        return new InfoSource(configProvider.get(), cacheProvider.get(), storeProvider.get());
    }

}
