/*
 * Builds and holds the object graph that loads interstitial ads. The constructor wires factories
 * and providers in dependency order from an app-wide component and several request-level modules,
 * storing each one in a public field so later wiring steps and other classes can reach it.
 * createAdRequest then pulls concrete objects from those fields and assembles a load pipeline from
 * network, app-info, precondition, consent, signal, render and ping steps. newSession,
 * getEventPool and the three small helpers at the end read the same fields, so the constructor
 * must finish before any of them is called.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.offerwall.HtmlWrapper;
import app.offerwall.RendererCollectorFactory;
import callbacks.AdCallbackModule;
import defaults.DefaultListeners;
import events.AdEventModule;
import executors.ExecutorFactoryHolder;
import state.AppState;

/**
 * Every field is filled by the constructor, so an instance is only usable once construction has
 * completed. The two overridden methods below build per-request and per-session objects from that
 * shared graph.
 */
public final class InterstitialComponent extends AdComponent {
    /**
     * App-wide component. It supplies shared providers such as settings, executors, storage, clock
     * and caches. The constructor reads many of them, and createAdRequest reads them again through
     * get() when it builds each pipeline.
     */
    public final AdServiceComponent appModule;
    /**
     * The callback module. It is paired with eventDispatcherProvider in each callback factory the
     * constructor builds for click, close, open, tracking, lifecycle and paid events.
     */
    public final AdCallbackModule contextHolder;
    /**
     * Request module. createAdRequest reads it nine times through SignalSetFactory.requestParams,
     * and reads its extras and slotName fields directly when building signals.
     */
    public final AdRequestModule configHolder;
    /**
     * Passed to the ad-context, ad-event, request-listener and lifecycle-listener factories, each
     * time together with adStateProvider.
     */
    public final com.google.android.gms.ads.u5dd_2 adsContext;
    public final InterstitialModule dataStore;
    public final SignalsHelper signalsHelper;
    public final SignalsConfig signalsConfig;
    public final EventListenerModule contextWrapper;
    /**
     * Read only in createAdRequest, where DeviceInfoSignalFactory.signal turns it into one entry
     * of the signal array.
     */
    public final DeviceInfo deviceInfoHolder;
    /**
     * The fields from here on are assigned in the constructor only, many through chained
     * assignments inside nested calls. A factory built later reads a field directly, so it would
     * receive null if the assignment were moved below its use.
     */
    public ProviderFactory2 configFactory;
    /**
     * The base for appContext and screenInfo, and also an input to contextFactory, adSizeFactory
     * and adUnitFactory. Most context-dependent wiring therefore traces back to it.
     */
    public ValueProvider<RequestContext> requestContextProvider;
    public ContextFactory contextFactory;
    public AdSizeFactory adSizeFactory;
    public ValueProvider<RequestInfo> requestInfoProvider;
    public HtmlListenerFactory htmlListenerFactory;
    public SignalFactory contextSignalFactory;
    public ValueProvider<String> sessionIdProvider;
    public ValueProvider<Environment> environmentProvider;
    public InstanceFactory signalsConfigFactory;
    public ValueProvider<AdLogger> adLoggerProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> loggerListenerProvider;
    public ValueProvider<Reporter> reporterProvider;
    public ValueProvider<ReportSender> reportSenderProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> reportListenerProvider;
    /**
     * Shared by every callback factory and by signalsBundle, so all callback paths dispatch
     * through one provider.
     */
    public ValueProvider<EventDispatcher> eventDispatcherProvider;
    public CallbackListenerFactory callbackListenerFactory;
    public EventListenerSetFactory eventListenerSetFactory;
    public ValueProvider<ComponentCollector> signalsCollectorProvider;
    public ValueProvider<ComponentCollector> rendererCollectorProvider;
    public MapProviderFactory collectorMapFactory;
    public CollectorListenerFactory collectorListenerFactory;
    public ValueProvider<Set<ListenerPair<SignalListener>>> collectorListenersProvider;
    public SetFactory defaultListenerSet;
    public ValueProvider<ViewabilityTracker> viewabilityTrackerProvider;
    public ValueProvider<ListenerPair<SignalListener>> viewabilityListenerProvider;
    public CallbackAdapterFactory callbackAdapterFactory;
    /**
     * One timer provider serves the timer listener, the request builder, the ping schedule and the
     * network step in createAdRequest.
     */
    public ValueProvider<Timer> timerProvider;
    public TimerListenerFactory timerListenerFactory;
    public ValueProvider<ListenerPair<SignalListener>> timerListenerProvider;
    public SetFactory signalListenerSet;
    public SignalSetFactory signalSetFactory;
    public ValueProvider<SignalEmitter> signalEmitterProvider;
    public ValueProvider<Context> contextProvider;
    public AppInfoFactory appInfoFactory;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<PendingResult<String>> pendingIdProvider;
    public AdUnitFactory adUnitFactory;
    public SignalSetFactory requestFactory;
    public ValueProvider<AdInfo> adInfoProvider;
    /**
     * Assigned inside the argument list of adUnitSignalSource. It then feeds the ad-context,
     * event, request and lifecycle listeners, and createAdRequest calls get() on it several times.
     */
    public ValueProvider<AdState> adStateProvider;
    public AdUnitFactory requestAdUnitFactory;
    public AdUnitSignalFactory adUnitSignalSource;
    public CachedSignalFactory cachedSignalSource;
    public RequestSignalFactory requestSignalSource;
    public SetFactory staticSignalSet;
    public ExecutorSignalFactory executorSignalSource;
    public StorageSignalFactory storageSignalSource;
    public DeviceSignalFactory deviceSignalSource;
    public StaticSignalFactory staticSignalSource;
    public ExtrasFactory extrasFactory;
    public ExtrasSignalFactory extrasSignalSource;
    public ListenerFactory contextSignalSource;
    public IdFactory packageSignalSource;
    public ListenerFactory applicationSignalSource;
    public ConfigSignalFactory configSignalSource;
    public DeviceSignalFactory requestDeviceSignalSource;
    public SignalListenerFactory contextListenerSignalSource;
    public ValueProvider<PendingResult<String>> userAgentProvider;
    public UserAgentSignalFactory userAgentSignalSource;
    public VersionSignalFactory versionSignalSource;
    public IdFactory contextIdSignalSource;
    public BuildSignalFactory buildSignalSource;
    public IdentifierSignalFactory identifierSignalSource;
    public TimeSignalFactory timeSignalSource;
    public SettingsSignalFactory settingsSignalSource;
    public DeviceSettingsSignalFactory deviceSettingsSignalSource;
    public PreferencesSignalFactory preferencesSignalSource;
    public ValueProvider<ConsentState> consentStateProvider;
    public SignalCacheSignalFactory signalCacheSignalSource;
    public ScheduledSignalFactory scheduledSignalSource;
    public ReportSenderFactory reportSignalSource;
    public InstanceFactory deviceInfoFactory;
    public DeviceInfoSignalFactory deviceInfoSignalSource;
    public SignalFactory sessionSignalSource;
    public SetFactory signalSourceSet;
    public SignalListenerFactory signalSourceListenerFactory;
    public AdRequestSignalsFactory requestSignalsFactory;
    public ViewSizeFactory viewSizeFactory;
    public AdSizeFactory displayAdSizeFactory;
    public RequestBuilderFactory requestBuilderFactory;
    public ValueProvider<AdRequestBuilder> requestBuilderProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> requestBuilderListenerProvider;
    public SetFactory loadListenerSet;
    /**
     * Returned by getEventPool and also handed to the render step, so both paths reach the pool
     * through this one provider.
     */
    public ValueProvider<EventPool> eventPoolProvider;
    public ValueProvider<ListenerPair<AdEventListener>> loggerEventListenerProvider;
    public ValueProvider<AdEventTracker> eventTrackerProvider;
    public ValueProvider<ListenerPair<AdEventListener>> adEventListenerProvider;
    public ValueProvider<ListenerPair<AdEventListener>> reportEventListenerProvider;
    public SettingsSignalFactory identifierListenerFactory;
    public ValueProvider<ListenerPair<AdEventListener>> identifierEventListenerProvider;
    public PingerFactory pingerFactory;
    public ValueProvider<AdUnitInfo> adUnitInfoProvider;
    public ConsentFactory consentFactory;
    public ValueProvider<RequestTracker> requestTrackerProvider;
    public AdFormatFactory adFormatFactory;
    public ValueProvider<AdLoader> adLoaderProvider;
    public InstanceFactory componentFactory;
    public RendererContextFactory rtbRendererContextFactory;
    public DeviceInfoSignalFactory consentSignalFactory;
    public RtbInterstitialRendererFactory rtbRendererFactory;
    public ThirdPartyRendererContextFactory thirdPartyContextFactory;
    public CachedSignalFactory thirdPartyRendererFactory;
    public ClientInfoFactory clientInfoFactory;
    public ValueProvider<FirstPartyLoader> firstPartyLoaderProvider;
    public FirstPartyRendererFactory firstPartyRendererFactory;
    public CustomContextFactory customAdapterFactory;
    public DeviceSettingsSignalFactory customRendererContextFactory;
    public CustomRendererFactory customRendererFactory;
    public CustomTabsRendererFactory customTabsRendererFactory;
    public RecursiveRequestFactory recursiveRequestFactory;
    public SignalSetFactory recursiveAdapterFactory;
    public RecursiveListenerFactory recursiveListenerFactory;
    public RecursiveRendererFactory recursiveRendererFactory;
    public MapProviderFactory rendererMapFactory;
    /**
     * Built from the six-entry renderer map and handed to the render step in createAdRequest.
     */
    public ValueProvider<RendererRegistry<InterstitialAd>> rendererRegistryProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> loggerImpressionListenerProvider;
    public SetFactory impressionListenerSet;
    public ValueProvider<ImpressionTracker> impressionTrackerProvider;
    public ConnectivityFactory connectivityFactory;
    public PingSenderFactory pingSenderFactory;
    public PingScheduleFactory pingScheduleFactory;
    public ClickCallbackFactory clickCallbackFactory;
    public AdUnitInfoFactory listenerAdUnitInfoFactory;
    public AdContextFactory adsContextFactory;
    public CloseCallbackFactory closeCallbackFactory;
    public AppInfoFactory listenerAppInfoFactory;
    public ValueProvider<UserSettings> userSettingsProvider;
    public ConnectivityFactory userSettingsConnectivityFactory;
    public AdEventListenerFactory adsEventListenerFactory;
    public ValueProvider<ListenerPair<AdOpenListener>> loggerOpenListenerProvider;
    public OpenCallbackFactory openCallbackFactory;
    public ListenerOpenFactory listenerOpenFactory;
    public ClientInfoFactory listenerClientInfoFactory;
    public RequestListenerFactory adsRequestListenerFactory;
    public ValueProvider<ListenerPair<TrackingListener>> loggerTrackingListenerProvider;
    public RequestContextFactory trackingCallbackFactory;
    public TrackingEventFactory listenerTrackingFactory;
    public AppEventFactory appEventFactory;
    public ValueProvider<ListenerPair<AdLifecycleListener>> adsLifecycleListenerProvider;
    public ValueProvider<ListenerPair<AdLifecycleListener>> loggerLifecycleListenerProvider;
    public ValueProvider<ListenerPair<AdLifecycleListener>> reportLifecycleListenerProvider;
    public SignalEmitterFactory lifecycleCallbackFactory;
    public LifecycleEventFactory lifecycleEventFactory;
    public LifecycleListenerFactory lifecycleListenerFactory;
    public ValueProvider<ListenerPair<AdLifecycleListener>> builderLifecycleListenerProvider;
    public PaidEventCallbackFactory paidEventCallbackFactory;
    public SignalFactory paidEventFactory;
    public SetFactory paidEventListenerSet;
    public ValueProvider<PaidEventDispatcher> paidEventDispatcherProvider;
    public RequestSignalFactory listenerSignalFactory;
    public AdMetadataFactory adMetadataFactory;
    public AdMetadataListenerFactory adMetadataListenerFactory;
    public AppEventListenerFactory appEventListenerFactory;
    public SetFactory appEventListenerSet;
    public ValueProvider<AppEventDispatcher> appEventDispatcherProvider;
    public VideoEventFactory videoEventFactory;
    public ResponseInfoFactory responseInfoFactory;

    /**
     * Only three of the parameters are used solely here and never stored: htmlWrapper, eventModule
     * and rendererModule. The remaining nine are kept in the final fields because createAdRequest
     * and the helpers need them after construction.
     */
    public InterstitialComponent(AdServiceComponent appComponent, com.google.android.gms.ads.u5dd_2 interstitialAdsContext, HtmlWrapper htmlWrapper,
                           AdEventModule eventModule, AdCallbackModule callbackModule, EventListenerModule listenerModule,
                           AdRequestModule requestModule, InterstitialModule interstitialModule, CustomRendererModule rendererModule,
                           SignalsHelper signalsHelper, SignalsConfig signalsConfig, DeviceInfo deviceInfo) {
        // These nine assignments fill the nine final fields. They come first so that nothing later
        // in the constructor, including the reference to this that is handed out further down,
        // finds them unset.
        this.appModule = appComponent;
        this.adsContext = interstitialAdsContext;
        this.contextHolder = callbackModule;
        this.configHolder = requestModule;
        this.dataStore = interstitialModule;
        this.signalsHelper = signalsHelper;
        this.signalsConfig = signalsConfig;
        this.deviceInfoHolder = deviceInfo;
        this.contextWrapper = listenerModule;
        // A chained assignment sets the field and a local in one expression. The local is then
        // used as an argument, and the same pattern recurs throughout the constructor.
        ProviderFactory2 config = configFactory = ProviderFactory2.createForAdapter(requestModule);
        // The request context combines the interstitial module, the app-wide SDK config provider
        // and the adapter config from the line above. Every context, size and ad-unit factory
        // below derives from it.
        ValueProvider requestContext = CachedProvider.of(RequestContextFactory.create(interstitialModule, appComponent.sdkConfigProvider, config));
        requestContextProvider = requestContext;
        // contextFactory and adSizeFactory are assigned inline while the request-info provider is
        // built. contextFactory is then reused as input by roughly a dozen signal and renderer
        // factories below.
        ValueProvider requestInfo = requestInfoProvider = CachedProvider.of(RequestInfoFactory.create(contextFactory = new ContextFactory(interstitialModule, requestContext), adSizeFactory = new AdSizeFactory(interstitialModule, requestContext)));
        htmlListenerFactory = new HtmlListenerFactory(htmlWrapper, requestInfo);
        contextSignalFactory = SignalFactory.forContext(contextFactory);
        // The session-id provider feeds the environment on the next line, the session signal
        // source, the request signals factory, and the two sessionIdProvider.get() calls in
        // createAdRequest.
        ValueProvider sessionId = sessionIdProvider = CachedProvider.of(SessionIdFactory.INSTANCE);
        // The environment is built from the application provider, the context signal factory,
        // version info, device model and session id. It is later reused by the logger, the
        // collector listeners and the first-party loader.
        environmentProvider = CachedProvider.of(EnvironmentFactory.create(appComponent.applicationProvider, contextSignalFactory, appComponent.versionInfoFactory, DeviceModelFactory.INSTANCE, sessionId));
        Factory configInstance;
        // The same factory object is stored in the field through a cast and in a local. The local
        // feeds the logger here, and the field feeds configSignalSource further down.
        Factory configInstanceCopy = configInstance = InstanceFactory.createNullable(signalsConfig);
        signalsConfigFactory = (InstanceFactory) configInstance;
        // This logger provider is the single source for the logger-backed listeners built further
        // down: load, event, impression, open, tracking and lifecycle.
        ValueProvider adLogger = adLoggerProvider = CachedProvider.of(AdLoggerFactory.create(environmentProvider, configInstanceCopy));
        // Kept in a local until the third-party renderer context uses it. It is not stored in a
        // field.
        BackgroundExecutorFactory backgroundExecutorFactory = ExecutorFactoryHolder.INSTANCE;
        loggerListenerProvider = CachedProvider.of(HtmlListenerFactory.loggerListener(adLogger));
        // Java evaluates the innermost call first, so reporterProvider is assigned, then
        // reportSenderProvider, then reportListenerProvider. The two inner fields are read again
        // later, for the viewability tracker and for the report event and lifecycle listeners.
        reportListenerProvider = CachedProvider.of(ReportListenerFactory.create(reportSenderProvider = CachedProvider.of(ReportSenderFactory.create(reporterProvider = CachedProvider.of(ReporterFactory.create(appComponent.settingsProvider)), appComponent.settingsProvider))));
        // eventDispatcherProvider is assigned during argument evaluation, before
        // CallbackListenerFactory.create runs. This makes it available to every later callback
        // factory.
        callbackListenerFactory = CallbackListenerFactory.create(callbackModule, eventDispatcherProvider = CachedProvider.of(EventDispatcherFactory.create(appComponent.listenerExecutorProvider, appComponent.rootInstanceFactory)));
        eventListenerSetFactory = EventListenerSetFactory.create(listenerModule);
        signalsCollectorProvider = CachedProvider.of(SignalsCollectorFactory.INSTANCE);
        rendererCollectorProvider = CachedProvider.of(RendererCollectorFactory.INSTANCE);
        int mapSize = MapProviderFactory.DEFAULT_SIZE;
        // The map is keyed by CollectorType. A LinkedHashMap keeps insertion order, so iteration
        // yields SIGNALS before RENDERER. The argument 2 equals the number of put calls that
        // follow.
        AbstractMap collectors = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
        CollectorType signalsType = CollectorType.SIGNALS;
        ValueProvider<ComponentCollector> signalsCollector = signalsCollectorProvider;
        // Objects.requireNonNull throws a NullPointerException with the message "provider" before
        // a null value could enter the map. The same guard protects the renderer map below.
        Objects.requireNonNull(signalsCollector, "provider");
        collectors.put(signalsType, signalsCollector);
        CollectorType rendererType = CollectorType.RENDERER;
        ValueProvider<ComponentCollector> rendererCollector = rendererCollectorProvider;
        Objects.requireNonNull(rendererCollector, "provider");
        collectors.put(rendererType, rendererCollector);
        MapProviderFactory collectorMap = collectorMapFactory = new MapProviderFactory<>(collectors, null);
        // The collector listener factory, assigned inline, combines the environment with the
        // two-entry collector map. Its result becomes one of the collections in the signal
        // listener set.
        collectorListenersProvider = CachedProvider.of(AdSizeFactory.listenerSet(collectorListenerFactory = CollectorListenerFactory.create(environmentProvider, collectorMap)));
        int setSize = SetFactory.DEFAULT_SIZE;
        // The list is sized for its single DefaultListeners entry, and the second list passed to
        // SetFactory is empty. The resulting set goes to the viewability tracker factory.
        List defaultProviders = new ArrayList<>(1);
        List defaultCollections = Collections.emptyList();
        defaultProviders.add(DefaultListeners.INSTANCE);
        SetFactory defaultSet = defaultListenerSet = new SetFactory<>(defaultProviders, defaultCollections, null);
        // reporterProvider was assigned at the start of the report chain above. Copying it here
        // relies on that order; if it were read earlier, this local would be null.
        ValueProvider<Reporter> reporter = reporterProvider;
        ValueProvider<AppState> appState = appComponent.appStateProvider;
        viewabilityListenerProvider = CachedProvider.of(SignalListenerFactory.forTracker(viewabilityTrackerProvider = CachedProvider.of(new ViewabilityTrackerFactory(reporter, defaultSet, appState))));
        ValueProvider<EventDispatcher> dispatcher = eventDispatcherProvider;
        callbackAdapterFactory = new CallbackAdapterFactory(callbackModule, dispatcher);
        timerListenerProvider = CachedProvider.of(ListenerFactory.timerListener(timerListenerFactory = TimerListenerFactory.create(timerProvider = CachedProvider.of(TimerFactory.INSTANCE))));
        ArrayList signalProviders = new ArrayList<>(2);
        ArrayList signalCollections = new ArrayList<>(2);
        signalCollections.add(collectorListenersProvider);
        signalProviders.add(viewabilityListenerProvider);
        signalCollections.add(callbackAdapterFactory);
        SignalSetFactory signalSet = signalSetFactory = SignalSetFactory.create(signalListenerSet = androidx.activity.result.u5d0_2.ד(signalProviders, timerListenerProvider, signalProviders, signalCollections, null));
        // The signal emitter combines the scheduled executor with the signal set. It is reused by
        // the pending-id provider, the request signals factory, three renderer factories, and
        // three separate get() calls in createAdRequest.
        signalEmitterProvider = CachedProvider.of(SignalEmitterFactory.create(appComponent.scheduledExecutorProvider, signalSet));
        // contextProvider comes from the request module and contextFactory and is assigned inline.
        // appInfoFactory needs it immediately, and so do the package-info and pending-id providers
        // on the next two lines.
        AppInfoFactory appInfo = appInfoFactory = AppInfoFactory.create(contextProvider = CachedProvider.of(AdContextFactory.create(requestModule, contextFactory)));
        packageInfoProvider = CachedProvider.of(PackageInfoFactory.create(contextProvider, appInfo));
        pendingIdProvider = CachedProvider.of(IdFactory.create(signalEmitterProvider, contextProvider));
        adUnitFactory = AdUnitFactory.create(interstitialModule, requestContextProvider);
        SignalSetFactory request = requestFactory = SignalSetFactory.forRequest(requestModule);
        // adInfo draws on app state, the ad size factory and the request factory. It is the input
        // to the adStateProvider created on the next line.
        ValueProvider adInfo = adInfoProvider = CachedProvider.of(CallbackAdapterFactory.adInfo(appComponent.appStateProvider, adSizeFactory, request));
        // Arguments are evaluated left to right. adStateProvider is therefore assigned while the
        // first argument is built, before the third argument reads that field, so the field is
        // non-null when passed.
        adUnitSignalSource = AdUnitSignalFactory.create(requestAdUnitFactory = AdUnitFactory.forRequest(requestModule, adStateProvider = CachedProvider.of(EventDispatcherFactory.createState(appComponent.appStateProvider, adInfo))), appComponent.appIdProvider, adStateProvider, requestInfoProvider, requestFactory);
        cachedSignalSource = CachedSignalFactory.create(appComponent.cachedSignalsProvider, requestFactory, contextFactory, appComponent.deviceSettingsProvider);
        requestSignalSource = RequestSignalFactory.create(requestFactory);
        List staticProviders = new ArrayList<>(1);
        List staticCollections = Collections.emptyList();
        StaticSignal defaultSignal = DefaultSignals.DEFAULT;
        staticProviders.add(defaultSignal);
        SetFactory staticSet = staticSignalSet = new SetFactory<>(staticProviders, staticCollections, null);
        executorSignalSource = ExecutorSignalFactory.create(appComponent.backgroundExecutorProvider, contextFactory, staticSet);
        storageSignalSource = StorageSignalFactory.create(requestAdUnitFactory, appComponent.backgroundExecutorProvider, appComponent.storageProvider);
        deviceSignalSource = DeviceSignalFactory.forContext(contextProvider);
        staticSignalSource = StaticSignalFactory.create(staticSignalSet);
        // The extras factory reads the request module and is wrapped by ExtrasSignalFactory on the
        // next line.
        ExtrasFactory extras = extrasFactory = ExtrasFactory.create(requestModule);
        extrasSignalSource = new ExtrasSignalFactory(extras);
        contextSignalSource = ListenerFactory.forContext(contextFactory);
        packageSignalSource = IdFactory.forPackage(appInfoFactory, packageInfoProvider);
        applicationSignalSource = ListenerFactory.forApplication(appComponent.applicationProvider, configFactory);
        configSignalSource = ConfigSignalFactory.create(signalsConfigFactory);
        requestDeviceSignalSource = DeviceSignalFactory.forRequest(requestFactory);
        contextListenerSignalSource = SignalListenerFactory.forContext(contextFactory);
        userAgentSignalSource = UserAgentSignalFactory.create(userAgentProvider = CachedProvider.of(ExecutorSignalFactory.userAgent(appComponent.sdkSettingsProvider, contextFactory)));
        versionSignalSource = VersionSignalFactory.create(contextFactory, appComponent.versionInfoFactory);
        contextIdSignalSource = IdFactory.forContext(contextFactory);
        buildSignalSource = BuildSignalFactory.create();
        identifierSignalSource = IdentifierSignalFactory.create(appComponent.identifierProvider, contextFactory);
        timeSignalSource = TimeSignalFactory.create();
        settingsSignalSource = SettingsSignalFactory.create(appComponent.appSettingsProvider);
        deviceSettingsSignalSource = DeviceSettingsSignalFactory.create(appComponent.deviceSettingsProvider);
        preferencesSignalSource = PreferencesSignalFactory.create(appComponent.preferencesProvider, appComponent.scheduledExecutorProvider, adUnitFactory, appInfoFactory, requestFactory);
        // The consent state is built from app-wide storage. It is shared by the signal cache
        // source, the consent signal factory for the RTB renderer, and the cache signal in
        // createAdRequest.
        ValueProvider consentState = consentStateProvider = CachedProvider.of(ConsentStateFactory.create(appComponent.storageProvider));
        signalCacheSignalSource = SignalCacheSignalFactory.create(appComponent.scheduledExecutorProvider, defaultSignal, appComponent.signalCacheProvider, contextProvider, requestFactory, consentState);
        // This local holds contextFactory under a second name. It is passed both to the scheduled
        // signal source and to the report sender source.
        ContextFactory scheduledContext = contextFactory;
        ValueProvider<ScheduledExecutorService> scheduledExecutor = appComponent.scheduledExecutorProvider;
        scheduledSignalSource = new ScheduledSignalFactory(scheduledContext, scheduledExecutor);
        reportSignalSource = ReportSenderFactory.forContext(scheduledContext);
        Factory deviceInfoInstance;
        // As with the signals config, one factory is stored both as a cast field and as a local.
        // The local feeds the device-info signal source.
        Factory deviceInfoInstanceCopy = deviceInfoInstance = InstanceFactory.createNullable(deviceInfo);
        deviceInfoFactory = (InstanceFactory) deviceInfoInstance;
        deviceInfoSignalSource = DeviceInfoSignalFactory.create(deviceInfoInstanceCopy);
        sessionSignalSource = SignalFactory.forSessionId(sessionIdProvider);
        // Every signal source that contributes to the request.
        List signalSources = new ArrayList<>(30);
        // The list is sized 30, and exactly 30 adds follow: 28 sources built above plus the
        // app-wide cached-signals and network-signal providers. The second list passed to
        // SetFactory is empty.
        List signalSourceCollections = Collections.emptyList();
        signalSources.add(adUnitSignalSource);
        signalSources.add(cachedSignalSource);
        signalSources.add(requestSignalSource);
        signalSources.add(executorSignalSource);
        signalSources.add(storageSignalSource);
        signalSources.add(deviceSignalSource);
        signalSources.add(staticSignalSource);
        signalSources.add(extrasSignalSource);
        signalSources.add(contextSignalSource);
        signalSources.add(packageSignalSource);
        signalSources.add(applicationSignalSource);
        signalSources.add(configSignalSource);
        signalSources.add(requestDeviceSignalSource);
        signalSources.add(contextListenerSignalSource);
        signalSources.add(userAgentSignalSource);
        signalSources.add(versionSignalSource);
        signalSources.add(appComponent.cachedSignalsProvider);
        signalSources.add(contextIdSignalSource);
        signalSources.add(appComponent.networkSignalProvider);
        signalSources.add(buildSignalSource);
        signalSources.add(identifierSignalSource);
        signalSources.add(timeSignalSource);
        signalSources.add(settingsSignalSource);
        signalSources.add(deviceSettingsSignalSource);
        signalSources.add(preferencesSignalSource);
        signalSources.add(signalCacheSignalSource);
        signalSources.add(scheduledSignalSource);
        signalSources.add(reportSignalSource);
        signalSources.add(deviceInfoSignalSource);
        signalSources.add(sessionSignalSource);
        // The 30-entry set is wrapped into a listener factory. The local that results is handed to
        // the request signals factory on the next line.
        SignalListenerFactory sourceListeners = signalSourceListenerFactory = SignalListenerFactory.forSignals(signalSourceSet = new SetFactory<>(signalSources, signalSourceCollections, null));
        // The request signals factory combines the emitter, version info, app and package info,
        // the pending id, the ad unit, the session id and the signal-source listeners. The request
        // builder below consumes it.
        requestSignalsFactory = AdRequestSignalsFactory.create(signalEmitterProvider, appComponent.versionInfoFactory, appInfoFactory, contextSignalFactory, packageInfoProvider, pendingIdProvider, adUnitFactory, sessionIdProvider, sourceListeners);
        // The display ad size is derived from a view-size factory on contextFactory and the
        // app-wide display provider, and it becomes the last input of the request builder.
        AdSizeFactory displaySize = displayAdSizeFactory = AdSizeFactory.create(viewSizeFactory = ViewSizeFactory.create(contextFactory), appComponent.displayProvider);
        ContextFactory builderContext = contextFactory;
        AdRequestSignalsFactory requestSignals = requestSignalsFactory;
        ValueProvider<Timer> builderTimer = timerProvider;
        // Built innermost-out: requestBuilderFactory, then requestBuilderProvider, then
        // requestBuilderListenerProvider. requestBuilderProvider is reused later for the builder
        // lifecycle listener.
        requestBuilderListenerProvider = CachedProvider.of(RequestListenerFactory.forBuilder(requestBuilderProvider = CachedProvider.of(AdRequestBuilderFactory.create(requestBuilderFactory = new RequestBuilderFactory(builderContext, requestSignals, builderTimer, displaySize)))));
        // After the adds below, loadProviders holds three listener sources: HTML, logger and
        // report. loadCollections holds the callback and event-listener set factories. Both lists,
        // together with the request builder listener, form the set behind the event pool.
        ArrayList loadProviders = new ArrayList<>(4);
        ArrayList loadCollections = new ArrayList<>(2);
        loadProviders.add(htmlListenerFactory);
        loadProviders.add(loggerListenerProvider);
        loadProviders.add(reportListenerProvider);
        loadCollections.add(callbackListenerFactory);
        loadCollections.add(eventListenerSetFactory);
        eventPoolProvider = CachedProvider.of(EventPoolFactory.create(listenerModule, loadListenerSet = androidx.activity.result.u5d0_2.ד(loadProviders, requestBuilderListenerProvider, loadProviders, loadCollections, null)));
        loggerEventListenerProvider = CachedProvider.of(AdEventListenerFactory.loggerListener(adLoggerProvider));
        // The event tracker combines context, request, version info, ad unit and the app-wide
        // event logger. It is wrapped together with eventModule on the next line.
        ValueProvider eventTracker = eventTrackerProvider = CachedProvider.of(AdEventFactory.create(contextFactory, requestFactory, appComponent.versionInfoFactory, adUnitFactory, appComponent.eventLoggerProvider));
        adEventListenerProvider = CachedProvider.of(new AdEventListenerAdapter(eventModule, eventTracker));
        reportEventListenerProvider = CachedProvider.of(ReportEventListenerFactory.create(reportSenderProvider));
        identifierEventListenerProvider = CachedProvider.of(UserAgentSignalFactory.listener(identifierListenerFactory = SettingsSignalFactory.forIdentifier(contextFactory, appComponent.identifierProvider)));
        // The pinger factory draws on app-wide executor, URL, HTTP client and click-tracker
        // providers. It feeds the ping sender here, and createAdRequest wraps it lazily twice.
        pingerFactory = PingerFactory.create(appComponent.applicationProvider, appComponent.executorProvider, appComponent.pingUrlProvider, appComponent.httpClientProvider, appComponent.clickTrackerProvider);
        adUnitInfoProvider = CachedProvider.of(AdUnitInfoFactory.create(adUnitFactory));
        // The consent factory merges consent, privacy and GDPR settings. Its only use is the
        // request tracker on the next line.
        ConsentFactory consent = consentFactory = ConsentFactory.create(appComponent.consentSettingsProvider, appComponent.privacySettingsProvider, appComponent.gdprProvider);
        requestTrackerProvider = CachedProvider.of(CallbackListenerFactory.requestTracker(listenerModule, appComponent.appStateProvider, consent));
        AdFormatFactory adFormat = adFormatFactory = AdFormatFactory.create(requestModule);
        // The ad loader takes nine inputs, including the request tracker, the request ad unit, the
        // app id, the context and the ad format. The render step in createAdRequest receives it
        // through get().
        adLoaderProvider = CachedProvider.of(AdLoaderFactory.create(appComponent.rendererSettingsProvider, requestTrackerProvider, appComponent.versionInfoFactory, requestAdUnitFactory, appComponent.appIdProvider, contextProvider, adFormat, appComponent.appStateProvider, appComponent.sdkSettingsProvider));
        Factory componentInstance;
        // this is handed out while the constructor is still running. Any field assigned below this
        // line is still null at this moment, so the renderer factories that hold this reference
        // must not read such fields while they are being constructed.
        Factory componentInstanceCopy = componentInstance = InstanceFactory.create(this);
        componentFactory = (InstanceFactory) componentInstance;
        ValueProvider<Context> rtbContext = contextProvider;
        rtbRendererContextFactory = new RendererContextFactory(rtbContext, componentInstanceCopy, 2);
        DeviceInfoSignalFactory consentSignals = consentSignalFactory = DeviceInfoSignalFactory.forConsent(consentStateProvider);
        ValueProvider<SignalEmitter> emitter = signalEmitterProvider;
        ValueProvider<ListeningExecutor> backgroundExecutor = appComponent.backgroundExecutorProvider;
        RendererContextFactory rtbContextFactory = rtbRendererContextFactory;
        // The RTB renderer factory uses the shared emitter, the background executor, the RTB
        // renderer context built above, and consent-based device signals.
        rtbRendererFactory = new RtbInterstitialRendererFactory(emitter, backgroundExecutor, rtbContextFactory, consentSignals);
        ValueProvider<Context> thirdPartyContext = contextProvider;
        VersionInfoFactory thirdPartyVersionInfo = appComponent.versionInfoFactory;
        InstanceFactory thirdPartyComponent = componentFactory;
        // The third-party context reuses the backgroundExecutorFactory local captured near the top
        // of the constructor, instead of a provider from the app component.
        ThirdPartyRendererContextFactory thirdPartyRendererContext = thirdPartyContextFactory = new ThirdPartyRendererContextFactory(thirdPartyContext, thirdPartyVersionInfo, thirdPartyComponent, backgroundExecutorFactory, 1);
        thirdPartyRendererFactory = CachedSignalFactory.thirdPartyRenderer(emitter, backgroundExecutor, appComponent.clockProvider, thirdPartyRendererContext);
        ClientInfoFactory clientInfo = clientInfoFactory = ClientInfoFactory.create(appComponent.clientInfoProvider);
        ValueProvider firstPartyLoader = firstPartyLoaderProvider = CachedProvider.of(FirstPartyLoaderFactory.create(contextProvider, requestFactory, appComponent.sdkSettingsProvider, appComponent.versionInfoFactory, appComponent.mediationProvider, environmentProvider, clientInfo));
        ValueProvider<Context> rendererContext = contextProvider;
        VersionInfoFactory rendererVersionInfo = appComponent.versionInfoFactory;
        SignalSetFactory rendererRequest = requestFactory;
        ValueProvider<Executor> executor = appComponent.executorProvider;
        InstanceFactory rendererComponent = componentFactory;
        FirstPartyRendererFactory firstParty;
        firstPartyRendererFactory = firstParty = new FirstPartyRendererFactory(rendererContext, rendererVersionInfo, rendererRequest, executor, rendererComponent, firstPartyLoader);
        // Both custom factories take the trailing argument 1. The custom renderer factory then
        // combines them with the emitter and the background executor.
        CustomContextFactory customAdapter = customAdapterFactory = new CustomContextFactory(rendererModule, 1);
        DeviceSettingsSignalFactory customContext = customRendererContextFactory = new DeviceSettingsSignalFactory(rendererContext, rendererComponent, 1);
        ValueProvider<SignalEmitter> customEmitter = signalEmitterProvider;
        ValueProvider customExecutor = appComponent.backgroundExecutorProvider;
        customRendererFactory = new CustomRendererFactory<>(customEmitter, customExecutor, customAdapter, customContext);
        ValueProvider<AppSettings> appSettings = appComponent.appSettingsProvider;
        customTabsRendererFactory = new CustomTabsRendererFactory(rendererContext, executor, rendererComponent, appSettings, 0);
        // The recursive renderer is assembled from a request factory, an adapter factory, a
        // listener factory and the app-wide root instance factory.
        recursiveRequestFactory = new RecursiveRequestFactory(requestModule);
        recursiveAdapterFactory = new SignalSetFactory(rendererModule, 1);
        RecursiveListenerFactory recursiveListeners = recursiveListenerFactory = RecursiveListenerFactory.create(listenerModule);
        InstanceFactory rootInstance = appComponent.rootInstanceFactory;
        RecursiveRequestFactory recursiveRequest = recursiveRequestFactory;
        SignalSetFactory recursiveAdapter = recursiveAdapterFactory;
        recursiveRendererFactory = new RecursiveRendererFactory(rootInstance, recursiveRequest, recursiveAdapter, recursiveListeners);
        // Renderer factories keyed by renderer name.
        AbstractMap renderers = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(6));
        // The keys are plain string literals, and there are six entries in insertion order.
        // LinkedHashMap.put replaces any existing value for the same key, so reusing a key would
        // silently drop the earlier renderer.
        RtbInterstitialRendererFactory rtbRenderer = rtbRendererFactory;
        Objects.requireNonNull(rtbRenderer, "provider");
        renderers.put("RtbRendererInterstitial", rtbRenderer);
        CachedSignalFactory thirdPartyRenderer = thirdPartyRendererFactory;
        Objects.requireNonNull(thirdPartyRenderer, "provider");
        renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        FirstPartyRendererFactory firstPartyRenderer = firstPartyRendererFactory;
        Objects.requireNonNull(firstPartyRenderer, "provider");
        renderers.put("FirstPartyRenderer", firstPartyRenderer);
        CustomRendererFactory customRenderer = customRendererFactory;
        Objects.requireNonNull(customRenderer, "provider");
        renderers.put("CustomRenderer", customRenderer);
        CustomTabsRendererFactory customTabsRenderer = customTabsRendererFactory;
        Objects.requireNonNull(customTabsRenderer, "provider");
        renderers.put("CustomTabsRenderer", customTabsRenderer);
        RecursiveRendererFactory recursiveRenderer = recursiveRendererFactory;
        Objects.requireNonNull(recursiveRenderer, "provider");
        renderers.put("RecursiveRenderer", recursiveRenderer);
        // rendererMapFactory is assigned inline and wrapped by RendererRegistryFactory. The result
        // is the registry that the render step receives in createAdRequest.
        rendererRegistryProvider = CachedProvider.of(RendererRegistryFactory.create(rendererMapFactory = new MapProviderFactory<>(renderers, null)));
        loggerImpressionListenerProvider = CachedProvider.of(RequestListenerFactory.loggerListener(adLoggerProvider));
        // The impression listener set has one provider, the logger-backed listener, and an empty
        // second list.
        List impressionProviders = new ArrayList<>(1);
        List impressionCollections = Collections.emptyList();
        impressionProviders.add(loggerImpressionListenerProvider);
        impressionTrackerProvider = CachedProvider.of(ConfigSignalFactory.forListeners(impressionListenerSet = new SetFactory<>(impressionProviders, impressionCollections, null)));
        // The connectivity factory is assigned inline from contextProvider. It is paired with
        // pingerFactory to form the ping sender.
        PingSenderFactory pingSender = pingSenderFactory = PingSenderFactory.create(connectivityFactory = ConnectivityFactory.create(contextProvider), pingerFactory);
        SignalSetFactory pingRequest = requestFactory;
        ValueProvider<ScheduledExecutorService> pingExecutor = appComponent.scheduledExecutorProvider;
        ValueProvider<Timer> pingTimer = timerProvider;
        // The ping schedule combines the request factory, the ping sender, the scheduled executor
        // and the timer. createAdRequest wraps it as the only entry of the ping step.
        pingScheduleFactory = new PingScheduleFactory(pingRequest, pingSender, pingExecutor, pingTimer);
        ValueProvider<EventDispatcher> clickDispatcher = eventDispatcherProvider;
        // From here to the end of the constructor, each event kind is wired the same way. A
        // callback factory pairs callbackModule with eventDispatcherProvider, and a listener
        // factory wraps listenerModule.
        clickCallbackFactory = new ClickCallbackFactory(callbackModule, clickDispatcher);
        listenerAdUnitInfoFactory = AdUnitInfoFactory.forListeners(listenerModule);
        adsContextFactory = AdContextFactory.forAds(interstitialAdsContext, adStateProvider);
        closeCallbackFactory = CloseCallbackFactory.create(callbackModule, eventDispatcherProvider);
        listenerAppInfoFactory = AppInfoFactory.forListeners(listenerModule);
        // The user settings provider has a single consumer, the connectivity factory built on the
        // next line with argument 0.
        ValueProvider userSettings = userSettingsProvider = CachedProvider.of(UserSettingsFactory.INSTANCE);
        userSettingsConnectivityFactory = new ConnectivityFactory(userSettings, 0);
        ValueProvider<AdState> eventAdState = adStateProvider;
        adsEventListenerFactory = new AdEventListenerFactory(interstitialAdsContext, eventAdState);
        loggerOpenListenerProvider = CachedProvider.of(ListenerFactory.loggerListener(adLoggerProvider));
        openCallbackFactory = OpenCallbackFactory.create(callbackModule, eventDispatcherProvider);
        listenerOpenFactory = ListenerOpenFactory.create(listenerModule);
        listenerClientInfoFactory = ClientInfoFactory.forListeners(listenerModule);
        ValueProvider<AdState> requestAdState = adStateProvider;
        adsRequestListenerFactory = new RequestListenerFactory(interstitialAdsContext, requestAdState);
        loggerTrackingListenerProvider = CachedProvider.of(RequestInfoFactory.trackingListener(adLoggerProvider));
        trackingCallbackFactory = RequestContextFactory.createCallback(callbackModule, eventDispatcherProvider);
        listenerTrackingFactory = TrackingEventFactory.create(listenerModule);
        appEventFactory = AppEventFactory.create(listenerModule);
        // The lifecycle listener providers come from four sources: the ads context, the logger,
        // the report sender and the request builder. Each is built from a provider assigned
        // earlier.
        adsLifecycleListenerProvider = CachedProvider.of(AdUnitFactory.adsListener(interstitialAdsContext, adStateProvider));
        ValueProvider<AdLogger> lifecycleLogger = adLoggerProvider;
        loggerLifecycleListenerProvider = CachedProvider.of(new AdContextFactory(lifecycleLogger));
        ValueProvider<ReportSender> lifecycleReportSender = reportSenderProvider;
        reportLifecycleListenerProvider = CachedProvider.of(new ReportLifecycleListenerFactory(lifecycleReportSender));
        ValueProvider<EventDispatcher> lifecycleDispatcher = eventDispatcherProvider;
        lifecycleCallbackFactory = new SignalEmitterFactory(callbackModule, lifecycleDispatcher);
        lifecycleEventFactory = LifecycleEventFactory.create(listenerModule);
        lifecycleListenerFactory = new LifecycleListenerFactory(listenerModule);
        builderLifecycleListenerProvider = CachedProvider.of(AdEventListenerFactory.builderListener(requestBuilderProvider));
        ValueProvider<EventDispatcher> paidDispatcher = eventDispatcherProvider;
        paidEventCallbackFactory = new PaidEventCallbackFactory(callbackModule, paidDispatcher);
        paidEventFactory = SignalFactory.forListeners(listenerModule);
        // For paid events the first list is empty, and both contributors, the callback factory and
        // the listener factory, go into the second list.
        List paidProviders = Collections.emptyList();
        List paidCollections = new ArrayList<>(2);
        paidCollections.add(paidEventCallbackFactory);
        paidCollections.add(paidEventFactory);
        paidEventDispatcherProvider = CachedProvider.of(TimerListenerFactory.forListeners(paidEventListenerSet = new SetFactory<>(paidProviders, paidCollections, null)));
        listenerSignalFactory = RequestSignalFactory.forListeners(listenerModule);
        adMetadataFactory = new AdMetadataFactory();
        adMetadataListenerFactory = AdMetadataListenerFactory.create(listenerModule);
        appEventListenerFactory = AppEventListenerFactory.create(listenerModule);
        // For app events the first list is also empty, and the only contributor goes into the
        // second list.
        List appEventProviders = Collections.emptyList();
        List appEventCollections = new ArrayList<>(1);
        appEventCollections.add(appEventListenerFactory);
        appEventDispatcherProvider = CachedProvider.of(DeviceInfoSignalFactory.forListeners(appEventListenerSet = new SetFactory<>(appEventProviders, appEventCollections, null)));
        videoEventFactory = VideoEventFactory.create(listenerModule);
        responseInfoFactory = ResponseInfoFactory.create(listenerModule);
    }

    /**
     * Each call builds a new pipeline from fresh get() results and new step objects. Only the
     * providers themselves are shared between calls. It reads fields set in the constructor, so
     * calling it during construction would find nulls.
     */
    @Override
    public final LoadPipeline<InterstitialAd> createAdRequest() {
        // This first event-listener bundle goes to the network step. A second, separate bundle is
        // built at the end of the method for the ping step.
        AdEventListeners eventListeners = signalsBundle();
        RequestParams networkParams = SignalSetFactory.requestParams(configHolder);
        ListeningExecutor lightExecutor = LightExecutorFactory.executor();
        ListeningExecutor networkExecutor = BackgroundExecutorFactory.executor();
        Context context = contextProvider.get();
        NetworkStateReader networkState = new NetworkStateReader(context);
        // The network check receives a LazyValue wrapping pingerFactory rather than a pinger
        // obtained here.
        LazyValue pinger = CachedProvider.lazy(pingerFactory);
        // The network step receives the event listeners, the request params, the network check, a
        // background executor, the scheduled executor and the timer, in that order.
        NetworkLoadStep networkStep = NetworkLoadSteps.create(eventListeners, networkParams, new NetworkCheck(lightExecutor, networkExecutor, networkState, pinger), BackgroundExecutorFactory.executor(), appModule.scheduledExecutorProvider.get(), timerProvider.get());
        Context applicationContext = appContext();
        VersionInfo versionInfo = VersionInfoFactory.versionInfo(appModule.applicationModule);
        RequestParams appInfoParams = SignalSetFactory.requestParams(configHolder);
        ListeningExecutor appInfoExecutor = BackgroundExecutorFactory.executor();
        // The app-info step combines the application context, version info from the app's
        // application module, request params and a background executor.
        AppInfoStep appInfoStep = new AppInfoStep(applicationContext, versionInfo, appInfoParams, appInfoExecutor);
        RequestParams pipelineParams = SignalSetFactory.requestParams(configHolder);
        SignalEmitter emitter = signalEmitterProvider.get();
        Context checkContext = contextProvider.get();
        ContextCheck contextCheck = new ContextCheck(checkContext);
        AppSettings appSettings = appModule.appSettingsProvider.get();
        SettingsCheck settingsCheck = new SettingsCheck(appSettings);
        ScreenInfo screen = screenInfo();
        ScreenCheck screenCheck = new ScreenCheck(screen);
        AdUnitInfoSource adUnitInfo = adUnitInfoProvider.get();
        ScreenInfo sizeScreen = screenInfo();
        // There are five checks, in fixed order: context, app settings, screen, ad unit info and
        // screen size. screenInfo() is called separately for the screen check and for the size
        // check.
        FixedList checks = FixedList.of(contextCheck, settingsCheck, screenCheck, adUnitInfo, new ScreenSizeCheck(sizeScreen));
        PreconditionStep preconditions = new PreconditionStep(checks);
        // The render step pulls the emitter, request tracker, event pool, ad loader and renderer
        // registry from their providers, along with two executors.
        RenderStep renderStep = LoaderSteps.renderStep(signalEmitterProvider.get(), requestTrackerProvider.get(), eventPoolProvider.get(), adLoaderProvider.get(), rendererRegistryProvider.get(), BackgroundExecutorFactory.executor(), appModule.scheduledExecutorProvider.get());
        ImpressionTracker impressionTracker = impressionTrackerProvider.get();
        SignalsHelper helper = signalsHelper;
        ListeningExecutor consentExecutor = BackgroundExecutorFactory.executor();
        Context consentContext = CustomContextFactory.applicationContext(appModule.applicationModule);
        ConsentReader consentReader = new ConsentReader(consentContext);
        LazyValue consentPinger = CachedProvider.lazy(pingerFactory);
        // The consent step is built from a background executor, a ConsentReader on the application
        // context, and a second lazy pinger wrapper.
        androidx.fragment.app.u60b_2 consentStep = new androidx.fragment.app.u60b_2(consentExecutor, consentReader, consentPinger);
        SignalEmitter signalEmitter = signalEmitterProvider.get();
        VersionInfo signalVersionInfo = VersionInfoFactory.versionInfo(appModule.applicationModule);
        ApplicationInfo info = applicationInfo();
        String packageName = appContext().getPackageName();
        // If the package name is null, a NullPointerException is thrown at this point, before any
        // signal object is created.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> experimentIds = ExperimentIds.current();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue pendingId = CachedProvider.lazy(pendingIdProvider);
        ScreenInfo signalScreen = screenInfo();
        String sessionId = sessionIdProvider.get();
        ListeningExecutor signalExecutor = BackgroundExecutorFactory.executor();
        String adUnitId = AdUnitFactory.adUnitId(adStateProvider.get());
        String appId = appModule.appIdProvider.get();
        AdState adState = adStateProvider.get();
        RequestInfo requestInfo = requestInfoProvider.get();
        RequestParams adUnitParams = SignalSetFactory.requestParams(configHolder);
        AdUnitSignal adUnitSignal = new AdUnitSignal(adUnitId, appId, adState, requestInfo, adUnitParams);
        CachedSignals<SignalPayload> cachedSignals = appModule.cachedSignalsProvider.get();
        RequestParams cachedParams = SignalSetFactory.requestParams(configHolder);
        Context cachedContext = appContext();
        DeviceSettings deviceSettings = appModule.deviceSettingsProvider.get();
        CachedSignal cachedSignal = new CachedSignal(cachedSignals, cachedParams, cachedContext, deviceSettings);
        RequestParams requestSignalParams = SignalSetFactory.requestParams(configHolder);
        RequestSignal requestSignal = new RequestSignal(requestSignalParams, 0);
        ListeningExecutor formatExecutor = appModule.backgroundExecutorProvider.get();
        Context formatContext = appContext();
        // The literal "interstitial" appears three times in this method: for the format signal,
        // the static signal and the cache signal. Changing the format means updating all three.
        Constant format = new Constant<>("interstitial");
        FormatSignal formatSignal = new FormatSignal(formatExecutor, formatContext, format);
        String storageAdUnitId = AdUnitFactory.adUnitId(adStateProvider.get());
        ListeningExecutor storageExecutor = appModule.backgroundExecutorProvider.get();
        PersistentStorage storage = appModule.storageProvider.get();
        StorageSignal storageSignal = new StorageSignal(storageAdUnitId, storageExecutor, storage);
        Context stateContext = contextProvider.get();
        ListeningExecutor stateExecutor = BackgroundExecutorFactory.executor();
        DeviceStateSignal deviceStateSignal = new DeviceStateSignal(stateContext, stateExecutor);
        Signal[] signals = new Signal[24];
        signals[0] = StaticSignalFactory.signal(new Constant<>("interstitial"));
        ListeningExecutor extrasExecutor = BackgroundExecutorFactory.executor();
        Bundle extras = configHolder.extras;
        signals[1] = new ExtrasSignal(extrasExecutor, extras);
        Context contextSignalContext = appContext();
        ListeningExecutor contextSignalExecutor = BackgroundExecutorFactory.executor();
        signals[2] = new ContextSignal(contextSignalContext, contextSignalExecutor);
        ApplicationInfo packageAppInfo = applicationInfo();
        PackageInfo packageSignalInfo = packageInfoProvider.get();
        signals[3] = new PackageSignal(packageAppInfo, packageSignalInfo);
        Context slotContext = CustomContextFactory.applicationContext(appModule.applicationModule);
        String slotName = configHolder.slotName;
        signals[4] = new SlotSignal(slotContext, slotName);
        SignalsConfig config = signalsConfig;
        signals[5] = new ConfigSignal(config);
        ListeningExecutor deviceStateExecutor = BackgroundExecutorFactory.executor();
        RequestParams deviceStateParams = SignalSetFactory.requestParams(configHolder);
        signals[6] = new DeviceStateSignal(deviceStateExecutor, deviceStateParams);
        ListeningExecutor mediaExecutor = BackgroundExecutorFactory.executor();
        Context mediaContext = appContext();
        signals[7] = new MediaSignal(mediaExecutor, mediaContext);
        PendingResult<String> userAgent = userAgentProvider.get();
        ListeningExecutor userAgentExecutor = BackgroundExecutorFactory.executor();
        signals[8] = new UserAgentSignal(userAgent, userAgentExecutor);
        ListeningExecutor versionExecutor = BackgroundExecutorFactory.executor();
        Context versionContext = appContext();
        VersionInfo signalVersion = VersionInfoFactory.versionInfo(appModule.applicationModule);
        signals[9] = new VersionSignal(versionExecutor, versionContext, signalVersion);
        // Slots 10 and 12 hold objects supplied by the app component rather than built here, so
        // every request shares those instances.
        signals[10] = appModule.cachedSignalsProvider.get();
        ListeningExecutor networkSignalExecutor = BackgroundExecutorFactory.executor();
        Context networkContext = appContext();
        signals[11] = new NetworkSignal(networkSignalExecutor, networkContext);
        signals[12] = appModule.networkSignalProvider.get();
        ListeningExecutor timeExecutor = BackgroundExecutorFactory.executor();
        signals[13] = new TimeSignal(timeExecutor);
        IdentifierSource identifierSource = appModule.identifierProvider.get();
        ListeningExecutor identifierExecutor = BackgroundExecutorFactory.executor();
        Context identifierContext = appContext();
        signals[14] = new IdentifierSignal(identifierSource, identifierExecutor, identifierContext);
        ListeningExecutor buildExecutor = BackgroundExecutorFactory.executor();
        signals[15] = new BuildSignal(buildExecutor);
        ListeningExecutor settingsExecutor = BackgroundExecutorFactory.executor();
        AppSettings signalSettings = appModule.appSettingsProvider.get();
        signals[16] = new SettingsSignal(settingsExecutor, signalSettings);
        ListeningExecutor deviceSettingsExecutor = BackgroundExecutorFactory.executor();
        DeviceSettings signalDeviceSettings = appModule.deviceSettingsProvider.get();
        signals[17] = new DeviceSettingsSignal(deviceSettingsExecutor, signalDeviceSettings);
        ScriptEngine scriptEngine = ScriptEngineFactory.scriptEngine(appModule.scriptModule);
        ScheduledExecutorService scriptService = appModule.scheduledExecutorProvider.get();
        ScreenInfo scriptScreen = screenInfo();
        ApplicationInfo scriptAppInfo = applicationInfo();
        RequestParams scriptParams = SignalSetFactory.requestParams(configHolder);
        // The script signal combines a script engine from the app's script module with the
        // scheduled executor, screen info, application info and request params.
        signals[18] = new ScriptSignal(scriptEngine, scriptService, scriptScreen, scriptAppInfo, scriptParams);
        ListeningExecutor cacheExecutor = BackgroundExecutorFactory.executor();
        ScheduledExecutorService cacheService = appModule.scheduledExecutorProvider.get();
        SignalCache signalCache = appModule.signalCacheProvider.get();
        Context cacheContext = contextProvider.get();
        RequestParams cacheParams = SignalSetFactory.requestParams(configHolder);
        ConsentState consentState = consentStateProvider.get();
        // The cache signal needs seven arguments, including the format literal, the app-wide
        // signal cache and the consent state from the constructor's provider.
        signals[19] = new CacheSignal(cacheExecutor, cacheService, "interstitial", signalCache, cacheContext, cacheParams, consentState);
        Context scheduledContext = appContext();
        ScheduledExecutorService scheduledService = appModule.scheduledExecutorProvider.get();
        ListeningExecutor scheduledExecutor = BackgroundExecutorFactory.executor();
        signals[20] = new ScheduledContextSignal(scheduledContext, scheduledService, scheduledExecutor, 0);
        ListeningExecutor localeExecutor = BackgroundExecutorFactory.executor();
        Context localeContext = appContext();
        signals[21] = new LocaleSignal(localeExecutor, localeContext);
        signals[22] = DeviceInfoSignalFactory.signal(deviceInfoHolder);
        String sessionSignalId = sessionIdProvider.get();
        signals[23] = new SessionSignal(sessionSignalId, 1);
        // The six named signals followed by the 24-element array give 6 + 24 = 30 members.
        FixedSet signalSet = FixedSet.of(adUnitSignal, cachedSignal, requestSignal, formatSignal, storageSignal, deviceStateSignal, signals);
        SignalAggregator aggregator = new SignalAggregator<>(signalExecutor, signalSet);
        // The signal step bundles the emitter, version info, application and package info,
        // experiment ids, the lazy pending id, screen info, session id and the aggregator.
        SignalRequestStep signalStep = new SignalRequestStep(signalEmitter, signalVersionInfo, info, packageName, experimentIds, packageInfo, pendingId, signalScreen, sessionId, aggregator);
        ListeningExecutor pipelineExecutor = BackgroundExecutorFactory.executor();
        FixedList pingSchedules = FixedList.single(pingScheduleFactory);
        ListeningExecutor pingExecutor = BackgroundExecutorFactory.executor();
        AdEventListeners pingListeners = signalsBundle();
        // All twelve arguments are positional. Swapping two that have the same type, such as steps
        // built on one executor type, would compile but wire the pipeline wrongly.
        return AdLoadPipeline.create(networkStep, appInfoStep, pipelineParams, emitter, preconditions, renderStep, impressionTracker, helper, consentStep, signalStep, pipelineExecutor, new PingStep(pingSchedules, pingExecutor, pingListeners));
    }

    /**
     * Five listeners are added one by one, and one more group comes from dispatcherListeners.
     * Every get() runs again on each call, and createAdRequest calls this method twice.
     */
    public final AdEventListeners signalsBundle() {
        FixedSetBuilder builder = FixedSet.builder(6);
        builder.add(AdStateListeners.listener(adStateProvider.get()));
        builder.add(loggerEventListenerProvider.get());
        builder.add(adEventListenerProvider.get());
        builder.add(reportEventListenerProvider.get());
        builder.addAll(LoaderSteps.dispatcherListeners(eventDispatcherProvider.get(), BackgroundExecutorFactory.executor()));
        builder.add(identifierEventListenerProvider.get());
        FixedSet listeners = builder.build();
        return new AdEventListeners(listeners);
    }

    /**
     * The session component receives this, so it can reach every public field built by the
     * constructor.
     */
    @Override
    public final AdSession newSession(SessionModule sessionModule, SessionConfig sessionConfig) {
        return new InterstitialSessionComponent(this, sessionModule, sessionConfig);
    }

    /**
     * This is the same provider the render step reads in createAdRequest.
     */
    @Override
    public final EventPool getEventPool() {
        return eventPoolProvider.get();
    }

    /**
     * Looks up the current context on every call. createAdRequest calls it three times.
     */
    public final ApplicationInfo applicationInfo() {
        return AppInfoFactory.applicationInfo(contextProvider.get());
    }

    /**
     * Derives the context from the request context provider on each call. Values from this method
     * and from contextProvider come from separate providers.
     */
    public final Context appContext() {
        return ContextFactory.context(requestContextProvider.get());
    }

    /**
     * Reads screen info from the request context on each call. createAdRequest calls it five
     * times, each for a different consumer.
     */
    public final ScreenInfo screenInfo() {
        return AdUnitFactory.screenInfo(requestContextProvider.get());
    }
}
