/*
 * Builds and holds the object graph that renders a banner ad. The constructor takes the app-wide
 * AdServiceComponent and the per-request modules and creates factories, bindings and
 * CachedProvider-wrapped providers in a fixed order, storing each in a public field. Along the way
 * it assembles signal sources, listener sets and a name-keyed map of seven renderer factories.
 * buildRequestHandler later reads those providers and chains prefetch, parameter, renderer,
 * screen, request-build and signal stages into one RequestPipeline for BannerAd. The session
 * methods hand this component to new session graphs, and the accessors at the end derive the
 * context, application info and device info that the pipeline uses.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import app.offerwall.HtmlWrapper;
import app.offerwall.RendererSignals;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Overrides the pipeline, session and loader hooks of RenderComponentBase; the constructor assigns
 * every field those overrides read, so they work only on a fully constructed instance.
 */
public final class RenderComponent extends RenderComponentBase {
    /**
     * Constructor arguments kept as final fields; buildRequestHandler reads appModule,
     * appContextHolder, viewHolder, adFormatConfig, adSettingsHolder and adIdProvider directly,
     * while the others are consumed during wiring.
     */
    public final AdServiceComponent appModule;
    /**
     * Paired with adUnitStateProvider to build the state-bound context, load, impression and close
     * listener bindings near the end of the constructor.
     */
    public final com.google.android.gms.ads.u5dd_2 adConfig;
    /**
     * Paired with eventBusProvider in every event-bus-based listener, dispatch, metadata and
     * request factory built in the constructor.
     */
    public final listeners.ListenerModule taskExecutor;
    public final RequestHolder appContextHolder;
    public final AdUnitConfig adUnitConfig;
    public final AdIdSource adIdProvider;
    public final BannerViewHolder viewHolder;
    public final AdFormatConfig adFormatConfig;
    public final AdSettings adSettingsHolder;
    public final NetworkModule networkModule;
    public final LifecycleModule lifecycleModule;
    /**
     * Built from appContextHolder; it feeds the unit-info provider and later
     * ProviderBindings.forApp.
     */
    public ParamsFactory requestParamsFactory;
    /**
     * Source for getContext and getDeviceInfo, so every context and DeviceInfo those accessors
     * give the pipeline is derived from this ad unit info.
     */
    public ValueProvider<AdUnitInfo> adUnitInfoProvider;
    /**
     * Created from adUnitConfig and the unit-info provider; many signal, renderer and tracker
     * factories take it, so it has to be assigned before they are built.
     */
    public ContextFactory contextHolder;
    public UnitBindings signalHolder;
    public ValueProvider<RenderSettings> renderSettingsProvider;
    public RequestFactory requestFactory;
    public BannerBindings bannerContextBinding;
    /**
     * Shared by the event logger, requestIdBindings, adRequestFactory and buildRequestHandler, so
     * all of them draw the request ID from one provider.
     */
    public ValueProvider<String> requestIdProvider;
    public ValueProvider<EventLogger> eventLoggerProvider;
    public InstanceProvider adFormatInstance;
    public ValueProvider<VideoSettings> videoSettingsProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> videoLoadListenerProvider;
    public ValueProvider<VideoTracker> videoTrackerProvider;
    public ValueProvider<VideoEvents> videoEventsProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> trackerLoadListenerProvider;
    /**
     * Shared with taskExecutor by the listener bindings, listener factory, dispatch, metadata and
     * request factories, and read again in buildSignalSet.
     */
    public ValueProvider<EventBus> eventBusProvider;
    public ListenerBindings eventListenerBindings;
    public DelegateFactory delegateFactory;
    public ValueProvider<SignalCollector> signalsSourceProvider;
    public ValueProvider<SignalCollector> rendererSourceProvider;
    /**
     * Maps SignalType.SIGNALS and SignalType.RENDERER to their collectors; SignalMapFactory turns
     * it into the signal-listener set.
     */
    public ProviderMap signalSourceMap;
    public SignalMapFactory signalMapFactory;
    public ValueProvider<Set<ListenerPair<SignalListener>>> signalListenerSetProvider;
    public ProviderSet signalProviderSet;
    public ValueProvider<SignalRegistry> signalRegistryProvider;
    public ValueProvider<ListenerPair<SignalListener>> registryListenerProvider;
    public ListenerFactory listenerFactory;
    public ValueProvider<TimeoutSource> timeoutSourceProvider;
    public TimeoutBindings timeoutBindings;
    public ValueProvider<ListenerPair<SignalListener>> timeoutListenerProvider;
    public ProviderSet signalListenerSet;
    public RequestBindings signalRequestBindings;
    /**
     * Built from the combined signal-listener set and the scheduled executor; the request
     * factories and the renderer factories, plus several pipeline stages, all read it.
     */
    public ValueProvider<AdRequestInfo> adRequestInfoProvider;
    /**
     * Context derived from appContextHolder and contextHolder; getApplicationInfo and several
     * signals read it, whereas getContext uses adUnitInfoProvider instead.
     */
    public ValueProvider<Context> contextProvider;
    public PackageBindings packageBindings;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<PendingResult<String>> queryProvider;
    public AdUnitHelpers adUnitHelpers;
    public RequestBindings requestBindings;
    public ViewBindings viewBindings;
    public RenderSignalFactory renderSignalFactory;
    public ValueProvider<CacheStore> cacheStoreProvider;
    public ValueProvider<AdUnitState> adUnitStateProvider;
    public AdUnitHelpers adUnitStateHelpers;
    public AdUnitSignalFactory adUnitSignalFactory;
    public BannerFactories bannerSignalFactory;
    public LoggingBindings loggingBindings;
    public ProviderSet defaultSignalSet;
    public SessionFactory sessionFactory;
    public ConfigBindings configBindings;
    public DeviceSignalFactory deviceSignalFactory;
    public SignalBindings signalBindings;
    public PreferenceBindings preferenceBindings;
    public PreferenceSignalFactory preferenceSignalFactory;
    public ProviderBindings contextProviderBindings;
    public QueryBindings packageQueryBindings;
    public ProviderBindings appProviderBindings;
    public MediationBindings mediationBindings;
    public DeviceSignalFactory loggerDeviceSignalFactory;
    public LoaderBindings loaderBindings;
    public ValueProvider<PendingResult<String>> sessionQueryProvider;
    public AdapterBindings adapterBindings;
    public ExperimentSignalFactory experimentSignalFactory;
    public QueryBindings contextQueryBindings;
    public SessionSignalFactory sessionSignalFactory;
    public CacheSignalFactory cacheSignalFactory;
    public LocaleSignalFactory localeSignalFactory;
    public BrowserBindings browserBindings;
    public ImageSignalFactory imageSignalFactory;
    public NetworkSignalFactory networkSignalFactory;
    public ValueProvider<WebViewState> webViewStateProvider;
    public PerformanceSignalFactory performanceSignalFactory;
    public TimingSignalFactory timingSignalFactory;
    public TrackingBindings trackingBindings;
    public InstanceProvider adSettingsInstance;
    public SettingsBindings settingsBindings;
    public BannerBindings requestIdBindings;
    public ProviderSet requestSignalSet;
    public LoaderBindings requestSignalBindings;
    public AdRequestFactory adRequestFactory;
    public TokenFactory tokenFactory;
    public UnitBindings tokenBindings;
    public ServerRequestFactory serverRequestFactory;
    public ValueProvider<ServerRequest> serverRequestProvider;
    public ValueProvider<ListenerPair<AdLoadListener>> serverLoadListenerProvider;
    public ProviderSet loadListenerSet;
    /**
     * Built from networkModule and the load-listener set; the delayed renderer, the renderer stage
     * and getConfigProvider all take it from this one provider.
     */
    public ValueProvider<AdLoader> adLoaderProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> videoImpressionListenerProvider;
    public ValueProvider<ImpressionTracker> impressionTrackerProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> trackerImpressionListenerProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> eventsImpressionListenerProvider;
    public BrowserBindings adapterBrowserBindings;
    public ValueProvider<ListenerPair<ImpressionListener>> adapterImpressionListenerProvider;
    public DisplayMetricsFactory displayMetricsFactory;
    public ValueProvider<ActiveViewConfig> activeViewConfigProvider;
    public OmidBindings omidBindings;
    public ValueProvider<OmidSession> omidSessionProvider;
    public SdkBindings sdkBindings;
    public ValueProvider<RenderingConfig> renderingConfigProvider;
    /**
     * Wraps this component itself so renderer and request factories can take it as a provider like
     * any other dependency.
     */
    public InstanceProvider componentInstance;
    public RequestFactory customRequestFactory;
    public SettingsBindings webViewSettingsBindings;
    public RtbRendererFactory rtbRendererFactory;
    public RendererConfigFactory rendererConfigFactory;
    public ValueProvider<RendererSettings> rendererSettingsProvider;
    public ValueProvider<Resolver<AdSlot, AdResponse>> resolverProvider;
    public FirstPartyRendererFactory firstPartyRendererFactory;
    public DelayedRendererFactory delayedRendererFactory;
    public RendererFactories firstPartyBannerFactory;
    public ImpressionConfigFactory impressionConfigFactory;
    public PrivacyFactory privacyFactory;
    public RequestBindings contextRequestBindings;
    public NetworkBindings networkBindings;
    public ParamsFactory lifecycleParamsFactory;
    public RecursiveRendererFactory recursiveRendererFactory;
    public BannerFactories thirdPartyRendererFactory;
    public BannerFactories thirdPartyBannerFactory;
    public ConfigBindings rendererSwitcherFactory;
    public SdkContextFactory sdkContextFactory;
    public CustomRendererFactory customRendererFactory;
    /**
     * Seven renderer factories keyed by their string names; rendererSelectorProvider is built from
     * it.
     */
    public ProviderMap rendererFactoryMap;
    /**
     * Passed to the renderer stage in buildRequestHandler, which receives the name-keyed renderer
     * map through it.
     */
    public ValueProvider<RendererSelector<BannerAd>> rendererSelectorProvider;
    public ValueProvider<ListenerPair<ClickListener>> clickListenerProvider;
    public ProviderSet clickListenerSet;
    public ValueProvider<ClickHandler> clickHandlerProvider;
    public ScreenFactory screenFactory;
    public LayoutFactory layoutFactory;
    public LayoutSignalFactory layoutSignalFactory;
    public RendererFactories eventRendererFactory;
    public ActiveViewBindings activeViewBindings;
    public ContextBindings stateContextBindings;
    public EventListenerFactory eventListenerFactory;
    public PackageBindings networkPackageBindings;
    public LoadListenerBindings stateLoadListenerBindings;
    public ValueProvider<ListenerPair<AppEventListener>> appEventListenerProvider;
    public UnitContextBindings unitContextEventBindings;
    public ScreenBindings screenBindings;
    public ImpressionBindings stateImpressionBindings;
    public ValueProvider<ListenerPair<AdOpenListener>> openListenerProvider;
    public DispatchFactory dispatchFactory;
    public RewardBindings rewardBindings;
    public NetworkDelegateBindings networkDelegateBindings;
    public NetworkListenerBindings networkListenerBindings;
    public ValueProvider<ListenerPair<AdCloseListener>> stateCloseListenerProvider;
    public ValueProvider<ListenerPair<AdCloseListener>> videoCloseListenerProvider;
    public ValueProvider<ListenerPair<AdCloseListener>> eventsCloseListenerProvider;
    public ValueProvider<ListenerPair<AdCloseListener>> serverCloseListenerProvider;
    public NetworkDispatchFactory networkDispatchFactory;
    public EventMetadataFactory eventMetadataFactory;
    public BannerBindings networkMetadataBindings;
    public ProviderSet metadataSet;
    public ValueProvider<AdMetadata> adMetadataProvider;
    public LoggingBindings networkLoggingBindings;
    public DefaultHandler defaultHandler;
    public GestureBindings networkGestureBindings;
    public PreferenceBindings lifecyclePreferenceBindings;
    public EventRequestFactory eventRequestFactory;
    public NetworkBannerBindings networkBannerBindings;
    public NetworkAdapter networkAdapter;
    public NetworkHandler networkHandler;
    public TimeBindings lifecycleTimeFactory;
    public NetworkEventBindings networkEventBindings;
    public ProviderSet appMetadataSet;
    public ValueProvider<AppMetadata> appMetadataProvider;
    public FeatureBindings networkFeatureBindings;
    public NetworkListenerFactory networkListenerFactory;

    /**
     * Wires the whole graph in dependency order: each factory receives fields or locals assigned
     * earlier, so moving a line above what it reads would pass null. Several fields are assigned
     * inside argument lists; Java evaluates those left to right, which is what lets a later
     * argument in the same call read the just-assigned field.
     */
    public RenderComponent(AdServiceComponent appModule,
                           BannerViewHolder viewHolder,
                           LifecycleModule lifecycleModule,
                           com.google.android.gms.ads.u5dd_2 adConfig,
                           HtmlWrapper htmlWrapper,
                           impressions.ImpressionModule benchmarkContext,
                           listeners.ListenerModule taskExecutor,
                           NetworkModule networkModule,
                           RequestHolder appContextHolder,
                           AdUnitConfig adUnitConfig,
                           AdContextModule contextModule, RendererModule configZ,
                           AdIdSource adIdProvider,
                           AdFormatConfig adFormatConfig,
                           AdSettings adSettingsHolder) {

        this.appModule = appModule;
        this.adConfig = adConfig;
        this.taskExecutor = taskExecutor;
        this.appContextHolder = appContextHolder;
        this.adUnitConfig = adUnitConfig;
        this.adIdProvider = adIdProvider;
        this.viewHolder = viewHolder;
        this.adFormatConfig = adFormatConfig;
        this.adSettingsHolder = adSettingsHolder;
        this.networkModule = networkModule;
        this.lifecycleModule = lifecycleModule;
        // The factory is kept both in the field and in a local so the next line can use it without
        // a second read.
        ParamsFactory requestParams = requestParamsFactory = ParamsFactory.forRequest(appContextHolder);
        // Combines the unit config, the app-wide unit settings and the request params; getContext
        // and getDeviceInfo depend on it, so it is created first.
        ValueProvider unitInfo = CachedProvider.of(UnitContextBindings.unitInfo(adUnitConfig, appModule.unitSettingsProvider, requestParams));
        adUnitInfoProvider = unitInfo;
        // contextHolder and signalHolder are assigned inline as arguments, both from adUnitConfig
        // and the unit-info provider, so both exist before renderSettingsProvider; much of the
        // rest of the constructor reads contextHolder and would see null if this line moved down.
        ValueProvider renderSettings = renderSettingsProvider = CachedProvider.of(AppEventBindings.renderSettings(contextHolder = new ContextFactory(adUnitConfig, unitInfo), signalHolder = new UnitBindings(adUnitConfig, unitInfo)));
        // Wraps the HTML wrapper argument with the render settings; this factory later becomes the
        // first entry of the load-listener providers.
        requestFactory = new RequestFactory(htmlWrapper, renderSettings);
        bannerContextBinding = BannerBindings.forContext(contextHolder);
        ValueProvider requestId = requestIdProvider = CachedProvider.of(RequestIdFactory.INSTANCE);
        // The event logger combines the app context, the banner context binding, SDK info, a clock
        // and the shared request ID; the video settings and the signal map factory both take it.
        eventLoggerProvider = CachedProvider.of(EventLoggerFactory.create(appModule.appContextProvider, bannerContextBinding, appModule.sdkInfo, ClockFactory.INSTANCE, requestId));
        // The format config is wrapped as a provider factory so VideoSettingsFactory and
        // MediationBindings can take it like other providers; the cast restores the
        // InstanceProvider type for the field.
        ProviderFactory formatInstance = InstanceProvider.ofNullable(adFormatConfig);
        adFormatInstance = (InstanceProvider) formatInstance;
        // videoSettingsProvider is assigned inside the argument list before the load listener that
        // depends on it; the click, app-event, open, impression and close listeners built later
        // read the same field.
        videoLoadListenerProvider = CachedProvider.of(RequestFactory.loadListener(videoSettingsProvider = CachedProvider.of(VideoSettingsFactory.create(eventLoggerProvider, formatInstance))));
        // Nested assignments build the video tracker, then video events on top of it and the app
        // video config, then a load listener; the tracker is reused for the signal registry and
        // the events for an impression and a close listener.
        trackerLoadListenerProvider = CachedProvider.of(VideoEventListeners.loadListener(videoEventsProvider = CachedProvider.of(TrackingBindings.videoEvents(videoTrackerProvider = CachedProvider.of(VideoTrackerFactory.create(appModule.videoConfigProvider)), appModule.videoConfigProvider))));
        // eventBusProvider is created here from the app event config and settings instance, before
        // any of the event-bus consumers below.
        eventListenerBindings = ListenerBindings.eventListener(taskExecutor, eventBusProvider = CachedProvider.of(StateBindings.eventBus(appModule.eventConfigProvider, appModule.settingsInstance)));
        // Added later to the second list of the load-listener set.
        delegateFactory = DelegateFactory.create(networkModule);
        // One fixed collector per SignalType; these two providers become the values of the signal
        // source map.
        signalsSourceProvider = CachedProvider.of(SignalSources.SIGNALS);
        rendererSourceProvider = CachedProvider.of(RendererSignals.INSTANCE);
        int mapMarker = ProviderMap.marker;
        // Signal collectors keyed by the kind of signal they produce
        AbstractMap sourceMap = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
        SignalType signalsKey = SignalType.SIGNALS;
        ValueProvider<SignalCollector> signalsSource = signalsSourceProvider;
        // requireNonNull throws a NullPointerException with the message "provider" if a source
        // were still unset, so the map never holds a null value; the same check guards each
        // renderer entry below.
        Objects.requireNonNull(signalsSource, "provider");
        sourceMap.put(signalsKey, signalsSource);
        SignalType rendererKey = SignalType.RENDERER;
        ValueProvider<SignalCollector> rendererSource = rendererSourceProvider;
        Objects.requireNonNull(rendererSource, "provider");
        sourceMap.put(rendererKey, rendererSource);
        // Handed to SignalMapFactory together with the event logger; UnitBindings.signalListeners
        // turns the result into the signal-listener set provider.
        ProviderMap sources = signalSourceMap = new ProviderMap<>(sourceMap, null);
        signalListenerSetProvider = CachedProvider.of(UnitBindings.signalListeners(signalMapFactory = SignalMapFactory.create(eventLoggerProvider, sources)));
        int setMarker = ProviderSet.marker;
        // The registry set holds exactly one element, SignalDefaults.PROVIDER, with an empty
        // second list.
        List registryProviders = new ArrayList<>(1);
        List registryCollections = Collections.emptyList();
        registryProviders.add(signals.SignalDefaults.PROVIDER);
        ProviderSet registrySet = signalProviderSet = new ProviderSet<>(registryProviders, registryCollections, null);
        ValueProvider<VideoTracker> videoTracker = videoTrackerProvider;
        ValueProvider<tracking.TrackingState> trackingState = appModule.trackingStateProvider;
        // The signal registry is built from the video tracker, the one-element set and the app
        // tracking state, then wrapped as a listener for the combined listener set.
        registryListenerProvider = CachedProvider.of(LoaderBindings.registryListener(signalRegistryProvider = CachedProvider.of(new SignalRegistryFactory(videoTracker, registrySet, trackingState))));
        ValueProvider<EventBus> eventBus = eventBusProvider;
        // Pairs taskExecutor with the event bus; it goes into the second list of the combined
        // listener set.
        listenerFactory = new ListenerFactory(taskExecutor, eventBus);
        // timeoutSourceProvider is assigned inline here; the server request factory, the layout
        // signal factory and the prefetch stage read it as well.
        timeoutListenerProvider = CachedProvider.of(ProviderBindings.timeoutListener(timeoutBindings = TimeoutBindings.create(timeoutSourceProvider = CachedProvider.of(TimeoutSources.INSTANCE))));
        // The first list receives the registry listener and the second receives the
        // signal-listener set and listenerFactory; the timeout listener is passed on its own
        // beside these lists.
        ArrayList listenerProviders = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(2);
        listenerCollections.add(signalListenerSetProvider);
        listenerProviders.add(registryListenerProvider);
        listenerCollections.add(listenerFactory);
        // The combined set is kept in signalListenerSet and wrapped by
        // RequestBindings.forListeners, which the next line turns into adRequestInfoProvider.
        RequestBindings signalRequests = signalRequestBindings = RequestBindings.forListeners(signalListenerSet = androidx.activity.result.u5d0_2.ד(listenerProviders, timeoutListenerProvider, listenerProviders, listenerCollections, null));
        adRequestInfoProvider = CachedProvider.of(EventRequestFactory.requestInfo(appModule.scheduledExecutorProvider, signalRequests));
        // contextProvider is created inline from appContextHolder and contextHolder; package
        // bindings come from it, and both feed packageInfoProvider on the next line.
        PackageBindings packages = packageBindings = PackageBindings.forContext(contextProvider = CachedProvider.of(ContextBindings.context(appContextHolder, contextHolder)));
        packageInfoProvider = CachedProvider.of(PackageInfoFactory.create(contextProvider, packages));
        // The query depends on both adRequestInfoProvider and contextProvider, so it must come
        // after them; buildRequestHandler passes it on through CachedProvider.lazy.
        queryProvider = CachedProvider.of(QueryBindings.query(adRequestInfoProvider, contextProvider));
        adUnitHelpers = AdUnitHelpers.forUnit(adUnitConfig, adUnitInfoProvider);
        RequestBindings requests = RequestBindings.forRequest(appContextHolder);
        requestBindings = requests;
        // View bindings over the banner view holder, shared by the render signal factory and the
        // recursive renderer.
        ViewBindings views = viewBindings = new ViewBindings(viewHolder, 1);
        ValueProvider<BackgroundExecutor> backgroundExecutor = appModule.backgroundExecutorProvider;
        ContextFactory unitContext = contextHolder;
        renderSignalFactory = new RenderSignalFactory(backgroundExecutor, unitContext, requests, views);
        // The cache store combines the app tracking state, signalHolder and request bindings, and
        // is the input for adUnitStateProvider on the next line.
        ValueProvider cacheStore = cacheStoreProvider = CachedProvider.of(ListenerFactory.cacheStore(appModule.trackingStateProvider, signalHolder, requests));
        // adUnitStateProvider is assigned inside the first argument, so when the third argument
        // reads the field it is already set; swapping those arguments would pass null.
        adUnitSignalFactory = AdUnitSignalFactory.create(adUnitStateHelpers = AdUnitHelpers.forState(appContextHolder, adUnitStateProvider = CachedProvider.of(StateBindings.adUnitState(appModule.trackingStateProvider, cacheStore))), appModule.sessionIdProvider, adUnitStateProvider, renderSettingsProvider, requestBindings);
        bannerSignalFactory = BannerFactories.forCache(appModule.cachedSignalProvider, requestBindings, contextHolder, appModule.deviceStateProvider);
        loggingBindings = LoggingBindings.forRequest(requestBindings);
        // The default signal set holds one element, SignalSources.DEFAULT_SIGNAL; the local is
        // reused for PerformanceSignalFactory.
        List defaultProviders = new ArrayList<>(1);
        List defaultCollections = Collections.emptyList();
        SignalFactory defaultSignal = SignalSources.DEFAULT_SIGNAL;
        defaultProviders.add(defaultSignal);
        ProviderSet defaults = defaultSignalSet = new ProviderSet<>(defaultProviders, defaultCollections, null);
        sessionFactory = SessionFactory.forSignals(appModule.backgroundExecutorProvider, contextHolder, defaults);
        // Reads adUnitStateHelpers, which is assigned only inside the AdUnitSignalFactory call
        // above.
        configBindings = ConfigBindings.forState(adUnitStateHelpers, appModule.backgroundExecutorProvider, appModule.appSettingsProvider);
        deviceSignalFactory = DeviceSignalFactory.forContext(contextProvider);
        signalBindings = SignalBindings.forSet(defaultSignalSet);
        PreferenceBindings preferences = preferenceBindings = PreferenceBindings.forRequest(appContextHolder);
        preferenceSignalFactory = new PreferenceSignalFactory(preferences);
        contextProviderBindings = ProviderBindings.forContext(contextHolder);
        packageQueryBindings = QueryBindings.forPackage(packageBindings, packageInfoProvider);
        appProviderBindings = ProviderBindings.forApp(appModule.appContextProvider, requestParamsFactory);
        mediationBindings = MediationBindings.forFormat(adFormatInstance);
        loggerDeviceSignalFactory = DeviceSignalFactory.forRequest(requestBindings);
        loaderBindings = LoaderBindings.forContext(contextHolder);
        // sessionQueryProvider is assigned inline; buildRequestHandler reads it again for the
        // query signal at index 9.
        adapterBindings = AdapterBindings.forQuery(sessionQueryProvider = CachedProvider.of(SessionFactory.query(appModule.webSettingsProvider, contextHolder)));
        experimentSignalFactory = ExperimentSignalFactory.create(contextHolder, appModule.sdkInfo);
        contextQueryBindings = QueryBindings.forContext(contextHolder);
        sessionSignalFactory = SessionSignalFactory.create();
        cacheSignalFactory = CacheSignalFactory.create(appModule.appStateProvider, contextHolder);
        localeSignalFactory = LocaleSignalFactory.create();
        browserBindings = BrowserBindings.forPrivacy(appModule.privacyStateProvider);
        imageSignalFactory = ImageSignalFactory.create(appModule.deviceStateProvider);
        networkSignalFactory = NetworkSignalFactory.create(appModule.networkInfoProvider, appModule.scheduledExecutorProvider, adUnitHelpers, packageBindings, requestBindings);
        // Shared by the performance signal factory, the web-view settings bindings and the
        // web-view signal in buildRequestHandler.
        ValueProvider webViewState = webViewStateProvider = CachedProvider.of(WebViewStateFactory.create(appModule.appSettingsProvider));
        performanceSignalFactory = PerformanceSignalFactory.create(appModule.scheduledExecutorProvider, defaultSignal, appModule.webViewSettingsProvider, contextProvider, requestBindings, webViewState);
        ContextFactory timingContext = contextHolder;
        ValueProvider<ScheduledExecutorService> scheduler = appModule.scheduledExecutorProvider;
        timingSignalFactory = new TimingSignalFactory(timingContext, scheduler);
        trackingBindings = TrackingBindings.forContext(timingContext);
        // Same wrapping as the format config, here for the ad settings holder, so SettingsBindings
        // can take it as a provider.
        ProviderFactory settingsInstance = InstanceProvider.ofNullable(adSettingsHolder);
        adSettingsInstance = (InstanceProvider) settingsInstance;
        settingsBindings = SettingsBindings.forSettings(settingsInstance);
        requestIdBindings = BannerBindings.forRequestId(requestIdProvider);
        // Signal sources collected for every ad request
        List requestSignals = new ArrayList<>(31);
        List requestSignalCollections = Collections.emptyList();
        requestSignals.add(renderSignalFactory);
        requestSignals.add(adUnitSignalFactory);
        requestSignals.add(bannerSignalFactory);
        requestSignals.add(loggingBindings);
        requestSignals.add(sessionFactory);
        requestSignals.add(configBindings);
        requestSignals.add(deviceSignalFactory);
        requestSignals.add(signalBindings);
        requestSignals.add(preferenceSignalFactory);
        requestSignals.add(contextProviderBindings);
        requestSignals.add(packageQueryBindings);
        requestSignals.add(appProviderBindings);
        requestSignals.add(mediationBindings);
        requestSignals.add(loggerDeviceSignalFactory);
        requestSignals.add(loaderBindings);
        requestSignals.add(adapterBindings);
        requestSignals.add(experimentSignalFactory);
        // Two app-wide signal providers sit among the local factories; buildRequestHandler reads
        // the same two again for signals 11 and 13.
        requestSignals.add(appModule.cachedSignalProvider);
        requestSignals.add(contextQueryBindings);
        requestSignals.add(appModule.installSignalProvider);
        requestSignals.add(sessionSignalFactory);
        requestSignals.add(cacheSignalFactory);
        requestSignals.add(localeSignalFactory);
        requestSignals.add(browserBindings);
        requestSignals.add(imageSignalFactory);
        requestSignals.add(networkSignalFactory);
        requestSignals.add(performanceSignalFactory);
        requestSignals.add(timingSignalFactory);
        requestSignals.add(trackingBindings);
        requestSignals.add(settingsBindings);
        requestSignals.add(requestIdBindings);
        // The 31-entry set becomes the loader bindings that adRequestFactory receives as its last
        // argument.
        LoaderBindings requestSignalLoader = requestSignalBindings = LoaderBindings.forSignals(requestSignalSet = new ProviderSet<>(requestSignals, requestSignalCollections, null));
        // Gathers request info, SDK info, package data, the banner context, the query, unit
        // helpers, the request ID and the request signals; the server request factory depends on
        // it.
        adRequestFactory = AdRequestFactory.create(adRequestInfoProvider, appModule.sdkInfo, packageBindings, bannerContextBinding, packageInfoProvider, queryProvider, adUnitHelpers, requestIdProvider, requestSignalLoader);
        // tokenFactory is assigned inline from contextHolder and combined with the app token
        // config.
        UnitBindings tokens = tokenBindings = UnitBindings.forToken(tokenFactory = TokenFactory.create(contextHolder), appModule.tokenConfigProvider);
        ContextFactory serverContext = contextHolder;
        AdRequestFactory requestFactoryForServer = adRequestFactory;
        ValueProvider<TimeoutSource> timeouts = timeoutSourceProvider;
        // Nested construction: the server request factory from context, request factory, timeouts
        // and tokens, then serverRequestProvider, then its load listener; serverRequestProvider is
        // read again later for a close listener.
        serverLoadListenerProvider = CachedProvider.of(LoadListenerBindings.forServer(serverRequestProvider = CachedProvider.of(ServerRequestBindings.create(serverRequestFactory = new ServerRequestFactory(serverContext, requestFactoryForServer, timeouts, tokens)))));
        // The first list receives three providers (request factory, video and tracker listeners)
        // and the second receives the event listener bindings and delegate factory; the server
        // load listener is passed on its own.
        ArrayList loadListenerProviders = new ArrayList<>(4);
        ArrayList loadListenerCollections = new ArrayList<>(2);
        loadListenerProviders.add(requestFactory);
        loadListenerProviders.add(videoLoadListenerProvider);
        loadListenerProviders.add(trackerLoadListenerProvider);
        loadListenerCollections.add(eventListenerBindings);
        loadListenerCollections.add(delegateFactory);
        // The ad loader combines networkModule with the combined load-listener set built just
        // before.
        adLoaderProvider = CachedProvider.of(AdLoaderFactory.create(networkModule, loadListenerSet = androidx.activity.result.u5d0_2.ד(loadListenerProviders, serverLoadListenerProvider, loadListenerProviders, loadListenerCollections, null)));
        // This and the next three impression listener providers (tracker, events, adapter) are all
        // consumed by buildSignalSet.
        videoImpressionListenerProvider = CachedProvider.of(ImpressionBindings.forVideo(videoSettingsProvider));
        ValueProvider impressionTracker = impressionTrackerProvider = CachedProvider.of(ImpressionTrackerFactory.create(contextHolder, requestBindings, appModule.sdkInfo, adUnitHelpers, appModule.impressionConfigProvider));
        // Pairs the impression module argument with the impression tracker built on the line
        // above.
        trackerImpressionListenerProvider = CachedProvider.of(new ImpressionListenerFactory(benchmarkContext, impressionTracker));
        eventsImpressionListenerProvider = CachedProvider.of(VideoImpressionFactory.create(videoEventsProvider));
        adapterImpressionListenerProvider = CachedProvider.of(AdapterBindings.impressionListener(adapterBrowserBindings = BrowserBindings.forAppState(contextHolder, appModule.appStateProvider)));
        // Combines the app context, executor, display, metrics and window providers; the layout
        // factory uses it and buildRequestHandler wraps it lazily twice.
        displayMetricsFactory = DisplayMetricsFactory.create(appModule.appContextProvider, appModule.executorProvider, appModule.displayProvider, appModule.metricsProvider, appModule.windowProvider);
        activeViewConfigProvider = CachedProvider.of(ActiveViewBindings.forUnit(adUnitHelpers));
        OmidBindings omid = omidBindings = OmidBindings.create(appModule.omidPartnerProvider, appModule.omidVersionProvider, appModule.omidScriptProvider);
        // The OMID session combines networkModule, the tracking state and the OMID bindings; both
        // the rendering config and the renderer stage take it.
        omidSessionProvider = CachedProvider.of(ListenerBindings.omidSession(networkModule, appModule.trackingStateProvider, omid));
        SdkBindings sdk = sdkBindings = SdkBindings.forRequest(appContextHolder);
        renderingConfigProvider = CachedProvider.of(RenderingConfigFactory.create(appModule.renderingSettingsProvider, omidSessionProvider, appModule.sdkInfo, adUnitStateHelpers, appModule.sessionIdProvider, contextProvider, sdk, appModule.trackingStateProvider, appModule.webSettingsProvider));
        // Fields assigned further down are still null until the constructor returns, so whatever
        // receives this provider during construction sees the component only partly wired.
        ProviderFactory componentFactory = InstanceProvider.of(this);
        componentInstance = (InstanceProvider) componentFactory;
        ValueProvider<Context> customContext = contextProvider;
        // Combines the context with the self-provider; the RTB renderer takes it as its request
        // factory.
        customRequestFactory = new RequestFactory(customContext, componentFactory, 1);
        SettingsBindings webViewSettings = webViewSettingsBindings = SettingsBindings.forWebView(webViewStateProvider);
        ValueProvider<AdRequestInfo> rtbRequestInfo = adRequestInfoProvider;
        ValueProvider<BackgroundExecutor> rtbExecutor = appModule.backgroundExecutorProvider;
        RequestFactory rtbRequests = customRequestFactory;
        // Built from request info, the background executor, the custom request factory and the
        // web-view settings; registered as "RtbRendererBanner".
        rtbRendererFactory = new RtbRendererFactory(rtbRequestInfo, rtbExecutor, rtbRequests, webViewSettings);
        // Built from the renderer module argument; shared by the renderer settings provider and
        // the recursive renderer.
        RendererConfigFactory rendererConfig = rendererConfigFactory = new RendererConfigFactory(configZ, 1);
        rendererSettingsProvider = CachedProvider.of(RendererSettingsFactory.create(contextProvider, requestBindings, appModule.webSettingsProvider, appModule.sdkInfo, appModule.rendererConfigProvider, eventLoggerProvider, rendererConfig));
        ValueProvider<Context> resolverContext = contextProvider;
        SdkInfoProvider resolverSdkInfo = appModule.sdkInfo;
        RequestBindings resolverRequests = requestBindings;
        // The resolver combines context, SDK info and request bindings, and is the last input of
        // the first-party renderer.
        ValueProvider resolver = resolverProvider = CachedProvider.of(new ResolverFactory(resolverContext, resolverSdkInfo, resolverRequests, 0));
        InstanceProvider component = componentInstance;
        ValueProvider<Context> firstPartyContext = contextProvider;
        ValueProvider<Executor> firstPartyExecutor = appModule.executorProvider;
        ValueProvider<RendererSettings> firstPartySettings = rendererSettingsProvider;
        RequestBindings firstPartyRequests = requestBindings;
        FirstPartyRendererFactory firstParty = new FirstPartyRendererFactory(component, firstPartyContext, firstPartyExecutor, firstPartySettings, firstPartyRequests, resolver);
        firstPartyRendererFactory = firstParty;
        ValueProvider<AdLoader> adLoader = adLoaderProvider;
        ValueProvider<ScheduledExecutorService> delayScheduler = appModule.scheduledExecutorProvider;
        // Wraps the first-party renderer with the ad loader and the scheduled executor.
        DelayedRendererFactory delayed = delayedRendererFactory = new DelayedRendererFactory(component, firstParty, adLoader, delayScheduler);
        // Receives both the delayed and the plain first-party factories and is registered as
        // "FirstPartyRendererBanner", while the delayed one alone is
        // "FirstPartyDelayBannerRenderer".
        firstPartyBannerFactory = new RendererFactories(firstPartyRequests, delayed, firstParty);
        impressionConfigFactory = new ImpressionConfigFactory(firstPartyRequests, 0);
        privacyFactory = new PrivacyFactory(appContextHolder);
        contextRequestBindings = new RequestBindings(contextModule, 1);
        NetworkBindings network = networkBindings = NetworkBindings.create(networkModule);
        // Lifecycle params come from the lifecycle module argument, unlike the request params
        // built from appContextHolder.
        ParamsFactory lifecycleParams = lifecycleParamsFactory = new ParamsFactory(lifecycleModule, 2);
        InstanceProvider recursiveSettings = appModule.settingsInstance;
        PrivacyFactory recursivePrivacy = privacyFactory;
        RequestBindings recursiveRequests = contextRequestBindings;
        RendererConfigFactory recursiveConfig = rendererConfigFactory;
        ViewBindings recursiveViews = viewBindings;
        // Combines the app settings instance, the privacy factory, request bindings from the
        // context module, network bindings, lifecycle params, renderer config and view bindings.
        recursiveRendererFactory = new RecursiveRendererFactory(recursiveSettings, recursivePrivacy, recursiveRequests, network, lifecycleParams, recursiveConfig, recursiveViews);
        ValueProvider<Context> thirdPartyContext = contextProvider;
        SdkInfoProvider thirdPartySdkInfo = appModule.sdkInfo;
        InstanceProvider thirdPartyComponent = componentInstance;
        ValueProvider<Executor> thirdPartyExecutor = appModule.executorProvider;
        BannerFactories thirdPartyRenderer = thirdPartyRendererFactory = new BannerFactories(thirdPartyContext, thirdPartySdkInfo, thirdPartyComponent, thirdPartyExecutor, 0);
        // Wraps the plain third-party renderer with request info, the background executor and the
        // app third-party settings.
        BannerFactories thirdPartyBannerRenderer = thirdPartyBannerFactory = BannerFactories.forThirdParty(adRequestInfoProvider, appModule.backgroundExecutorProvider, appModule.thirdPartySettingsProvider, thirdPartyRenderer);
        ImpressionConfigFactory switcherImpressions = impressionConfigFactory;
        RecursiveRendererFactory switcherRecursive = recursiveRendererFactory;
        // Combines the impression config, the recursive renderer and the third-party banner
        // factory, so those two also reach the map through this "RecursiveRendererSwitcher" entry
        // besides their own.
        rendererSwitcherFactory = new ConfigBindings(switcherImpressions, switcherRecursive, thirdPartyBannerRenderer, 1);
        SdkContextFactory sdkContext = sdkContextFactory = new SdkContextFactory(contextModule, 1);
        ValueProvider<Context> customRendererContext = contextProvider;
        InstanceProvider customComponent = componentInstance;
        ValueProvider<AdRequestInfo> customRequestInfo = adRequestInfoProvider;
        ValueProvider<BackgroundExecutor> customExecutor = appModule.backgroundExecutorProvider;
        // Takes the SDK context factory built from the context module on the line above.
        customRendererFactory = new CustomRendererFactory(customRendererContext, customComponent, customRequestInfo, customExecutor, sdkContext, 1);
        // Renderers selectable by name
        AbstractMap rendererMap = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(7));
        RtbRendererFactory rtbRendererEntry = rtbRendererFactory;
        Objects.requireNonNull(rtbRendererEntry, "provider");
        rendererMap.put("RtbRendererBanner", rtbRendererEntry);
        RendererFactories firstPartyBannerEntry = firstPartyBannerFactory;
        Objects.requireNonNull(firstPartyBannerEntry, "provider");
        rendererMap.put("FirstPartyRendererBanner", firstPartyBannerEntry);
        ConfigBindings switcherEntry = rendererSwitcherFactory;
        Objects.requireNonNull(switcherEntry, "provider");
        rendererMap.put("RecursiveRendererSwitcher", switcherEntry);
        BannerFactories thirdPartyBannerEntry = thirdPartyBannerFactory;
        Objects.requireNonNull(thirdPartyBannerEntry, "provider");
        rendererMap.put("ThirdPartyRendererBanner", thirdPartyBannerEntry);
        DelayedRendererFactory delayedRendererEntry = delayedRendererFactory;
        Objects.requireNonNull(delayedRendererEntry, "provider");
        rendererMap.put("FirstPartyDelayBannerRenderer", delayedRendererEntry);
        CustomRendererFactory customRendererEntry = customRendererFactory;
        Objects.requireNonNull(customRendererEntry, "provider");
        rendererMap.put("CustomRenderer", customRendererEntry);
        RecursiveRendererFactory recursiveRendererEntry = recursiveRendererFactory;
        Objects.requireNonNull(recursiveRendererEntry, "provider");
        rendererMap.put("RecursiveRendererBanner", recursiveRendererEntry);
        // The selector is built from the seven-entry ProviderMap, which is also kept in
        // rendererFactoryMap.
        rendererSelectorProvider = CachedProvider.of(RendererSelectorFactory.create(rendererFactoryMap = new ProviderMap<>(rendererMap, null)));
        clickListenerProvider = CachedProvider.of(LoadListenerBindings.clickListener(videoSettingsProvider));
        List clickProviders = new ArrayList<>(1);
        List clickCollections = Collections.emptyList();
        clickProviders.add(clickListenerProvider);
        // The click set holds the one click listener provider, with an empty second list.
        clickHandlerProvider = CachedProvider.of(MediationBindings.clickHandler(clickListenerSet = new ProviderSet<>(clickProviders, clickCollections, null)));
        // screenFactory is assigned inline from the context; the layout factory combines it with
        // the display metrics factory.
        LayoutFactory layout = layoutFactory = LayoutFactory.create(screenFactory = ScreenFactory.create(contextProvider), displayMetricsFactory);
        RequestBindings layoutRequests = requestBindings;
        ValueProvider<ScheduledExecutorService> layoutScheduler = appModule.scheduledExecutorProvider;
        ValueProvider<TimeoutSource> layoutTimeouts = timeoutSourceProvider;
        // buildRequestHandler wraps this factory as the only entry of the SignalStage.
        layoutSignalFactory = new LayoutSignalFactory(layoutRequests, layout, layoutScheduler, layoutTimeouts);
        ValueProvider<EventBus> rendererEventBus = eventBusProvider;
        // From here on the constructor fills fields that no method of this class reads; they stay
        // reachable through the public fields, including from the session graphs that receive this
        // component.
        eventRendererFactory = new RendererFactories(taskExecutor, rendererEventBus);
        activeViewBindings = ActiveViewBindings.forNetwork(networkModule);
        // This and the load, impression and close bindings below each pair the adConfig field with
        // adUnitStateProvider.
        stateContextBindings = ContextBindings.forState(adConfig, adUnitStateProvider);
        eventListenerFactory = EventListenerFactory.create(taskExecutor, eventBusProvider);
        networkPackageBindings = PackageBindings.forNetwork(networkModule);
        ValueProvider<AdUnitState> stateForLoad = adUnitStateProvider;
        stateLoadListenerBindings = new LoadListenerBindings(adConfig, stateForLoad);
        appEventListenerProvider = CachedProvider.of(AppEventBindings.appEventListener(videoSettingsProvider));
        unitContextEventBindings = UnitContextBindings.eventListener(taskExecutor, eventBusProvider);
        screenBindings = ScreenBindings.forNetwork(networkModule);
        ValueProvider<AdUnitState> stateForImpression = adUnitStateProvider;
        stateImpressionBindings = new ImpressionBindings(adConfig, stateForImpression);
        openListenerProvider = CachedProvider.of(ProviderBindings.openListener(videoSettingsProvider));
        dispatchFactory = DispatchFactory.create(taskExecutor, eventBusProvider);
        rewardBindings = RewardBindings.forNetwork(networkModule);
        networkDelegateBindings = NetworkDelegateBindings.forNetwork(networkModule);
        networkListenerBindings = NetworkListenerBindings.forNetwork(networkModule);
        // Four close listener providers are built in a row: from the ad unit state, the video
        // settings, the video events and the server request.
        stateCloseListenerProvider = CachedProvider.of(AdUnitHelpers.closeListener(adConfig, adUnitStateProvider));
        ValueProvider<VideoSettings> videoForClose = videoSettingsProvider;
        videoCloseListenerProvider = CachedProvider.of(new ContextBindings(videoForClose));
        ValueProvider<VideoEvents> eventsForClose = videoEventsProvider;
        eventsCloseListenerProvider = CachedProvider.of(new VideoCloseListenerFactory(eventsForClose));
        serverCloseListenerProvider = CachedProvider.of(ImpressionBindings.closeListener(serverRequestProvider));
        networkDispatchFactory = new NetworkDispatchFactory(networkModule);
        ValueProvider<EventBus> metadataEventBus = eventBusProvider;
        eventMetadataFactory = new EventMetadataFactory(taskExecutor, metadataEventBus);
        networkMetadataBindings = BannerBindings.forNetwork(networkModule);
        // The metadata set has an empty first list and two entries in the second, the event
        // metadata factory and the network metadata bindings.
        List metadataProviders = Collections.emptyList();
        List metadataCollections = new ArrayList<>(2);
        metadataCollections.add(eventMetadataFactory);
        metadataCollections.add(networkMetadataBindings);
        adMetadataProvider = CachedProvider.of(TimeoutBindings.metadata(metadataSet = new ProviderSet<>(metadataProviders, metadataCollections, null)));
        networkLoggingBindings = LoggingBindings.forNetwork(networkModule);
        defaultHandler = new DefaultHandler();
        networkGestureBindings = GestureBindings.forNetwork(networkModule);
        lifecyclePreferenceBindings = new PreferenceBindings(lifecycleModule, 2);
        ValueProvider<EventBus> requestEventBus = eventBusProvider;
        eventRequestFactory = new EventRequestFactory(taskExecutor, requestEventBus);
        networkBannerBindings = NetworkBannerBindings.forNetwork(networkModule);
        networkAdapter = new NetworkAdapter(networkModule);
        networkHandler = new NetworkHandler(networkModule, 1);
        lifecycleTimeFactory = new TimeBindings(lifecycleModule, 1);
        networkEventBindings = NetworkEventBindings.forNetwork(networkModule);
        // The app metadata set holds the network event bindings as its only entry.
        List appMetadataProviders = Collections.emptyList();
        List appMetadataCollections = new ArrayList<>(1);
        appMetadataCollections.add(networkEventBindings);
        appMetadataProvider = CachedProvider.of(SettingsBindings.appMetadata(appMetadataSet = new ProviderSet<>(appMetadataProviders, appMetadataCollections, null)));
        networkFeatureBindings = FeatureBindings.forNetwork(networkModule);
        networkListenerFactory = NetworkListenerFactory.forNetwork(networkModule);
    }

    @Override
    public final RequestPipeline<BannerAd> buildRequestHandler() {
        // This bundle feeds the prefetch stage; a second buildSignalSet call at the end builds a
        // separate bundle for the SignalStage.
        SignalBundle signalBundle = buildSignalSet();
        // RequestBindings.requestInfo(appContextHolder) is called separately for each stage and
        // signal rather than once and shared.
        RequestInfo prefetchRequest = RequestBindings.requestInfo(appContextHolder);
        BackgroundExecutor primaryExecutor = PrimaryExecutors.get();
        BackgroundExecutor layoutExecutor = SharedExecutors.get();
        Context layoutContext = contextProvider.get();
        LayoutMeasurer measurer = new LayoutMeasurer(layoutContext);
        // The layout checker receives display metrics through CachedProvider.lazy rather than a
        // value obtained here.
        LazyValue layoutMetrics = CachedProvider.lazy(displayMetricsFactory);
        // The prefetch stage combines the signal bundle, request info, the layout checker, a
        // shared executor, the scheduled executor and the timeout source.
        PrefetchStage prefetchStage = PrefetchStageFactory.create(signalBundle, prefetchRequest, new LayoutChecker(primaryExecutor, layoutExecutor, measurer, layoutMetrics), SharedExecutors.get(), appModule.scheduledExecutorProvider.get(), timeoutSourceProvider.get());
        Context paramsContext = getContext();
        VersionInfo paramsVersion = SdkInfoProvider.versionOf(appModule.sdkModule);
        RequestInfo paramsRequest = RequestBindings.requestInfo(appContextHolder);
        BackgroundExecutor paramsExecutor = SharedExecutors.get();
        ParamsStage paramsStage = new ParamsStage(paramsContext, paramsVersion, paramsRequest, paramsExecutor);
        RequestInfo pipelineRequest = RequestBindings.requestInfo(appContextHolder);
        AdRequestInfo pipelineRequestInfo = adRequestInfoProvider.get();
        Context sourceContext = contextProvider.get();
        ContextParams contextParams = new ContextParams(sourceContext);
        PrivacyState privacyState = appModule.privacyStateProvider.get();
        PrivacyParams privacyParams = new PrivacyParams(privacyState);
        DeviceInfo deviceInfo = getDeviceInfo();
        DeviceParams deviceParams = new DeviceParams(deviceInfo);
        ParamSource activeViewParams = activeViewConfigProvider.get();
        DeviceInfo networkDeviceInfo = getDeviceInfo();
        // Five parameter sources in a fixed order: context, privacy, device, active view and
        // network; device and network params each get the result of their own getDeviceInfo call.
        FixedList paramSources = FixedList.of(contextParams, privacyParams, deviceParams, activeViewParams, new NetworkParams(networkDeviceInfo));
        ParamStage paramStage = new ParamStage(paramSources);
        // The renderer stage combines request info, the OMID session, the ad loader, the rendering
        // config and the selector over the seven named renderers.
        RendererStage rendererStage = StageFactories.rendererStage(adRequestInfoProvider.get(), omidSessionProvider.get(), adLoaderProvider.get(), renderingConfigProvider.get(), rendererSelectorProvider.get(), SharedExecutors.get(), appModule.scheduledExecutorProvider.get());
        ClickHandler clickHandler = clickHandlerProvider.get();
        AdIdSource adIdSource = adIdProvider;
        BackgroundExecutor screenExecutor = SharedExecutors.get();
        Context screenContext = SdkContextFactory.contextOf(appModule.sdkModule);
        ScreenInfo screenInfo = new ScreenInfo(screenContext);
        LazyValue screenMetrics = CachedProvider.lazy(displayMetricsFactory);
        // Takes a shared executor, screen info built from the SDK module context, and display
        // metrics supplied through CachedProvider.lazy.
        androidx.fragment.app.u60b_2 screenStage = new androidx.fragment.app.u60b_2(screenExecutor, screenInfo, screenMetrics);
        AdRequestInfo buildRequestInfo = adRequestInfoProvider.get();
        VersionInfo buildVersion = SdkInfoProvider.versionOf(appModule.sdkModule);
        ApplicationInfo applicationInfo = getApplicationInfo();
        String packageName = getContext().getPackageName();
        // A null package name stops the build here with a NullPointerException carrying this
        // message, before the request-build stage exists.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> experimentIds = FeatureFlags.enabledIds();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue query = CachedProvider.lazy(queryProvider);
        DeviceInfo buildDeviceInfo = getDeviceInfo();
        String requestId = requestIdProvider.get();
        BackgroundExecutor aggregatorExecutor = SharedExecutors.get();
        BackgroundExecutor viewExecutor = appModule.backgroundExecutorProvider.get();
        Context viewContext = getContext();
        RequestInfo viewRequest = RequestBindings.requestInfo(appContextHolder);
        ViewGroup container = viewHolder.container;
        // The view signal reads viewHolder.container, so the banner's container view goes into the
        // request signals.
        ViewSignal viewSignal = new ViewSignal(viewExecutor, viewContext, viewRequest, container);
        String unitName = AdUnitHelpers.nameOf(adUnitStateProvider.get());
        String sessionId = appModule.sessionIdProvider.get();
        AdUnitState adUnitState = adUnitStateProvider.get();
        RenderSettings renderSettings = renderSettingsProvider.get();
        RequestInfo unitRequest = RequestBindings.requestInfo(appContextHolder);
        // The unit signal combines the unit name, session ID, ad unit state, render settings and
        // request info; the ad unit state is fetched separately for the name and for the state.
        UnitSignal unitSignal = new UnitSignal(unitName, sessionId, adUnitState, renderSettings, unitRequest);
        CachedSignal<StorageInfo> cachedSignal = appModule.cachedSignalProvider.get();
        RequestInfo cacheRequest = RequestBindings.requestInfo(appContextHolder);
        Context cacheContext = getContext();
        DeviceState cacheDeviceState = appModule.deviceStateProvider.get();
        CacheSignal cacheSignal = new CacheSignal(cachedSignal, cacheRequest, cacheContext, cacheDeviceState);
        RequestInfo detailsRequest = RequestBindings.requestInfo(appContextHolder);
        RequestDetailsSignal detailsSignal = new RequestDetailsSignal(detailsRequest, 0);
        BackgroundExecutor formatExecutor = appModule.backgroundExecutorProvider.get();
        Context formatContext = getContext();
        // The literal "banner" is also used for signals[1] and the web-view signal, keeping the
        // format the same across signals.
        FormatName formatName = new FormatName<>("banner");
        FormatSignal formatSignal = new FormatSignal(formatExecutor, formatContext, formatName);
        String settingsUnitName = AdUnitHelpers.nameOf(adUnitStateProvider.get());
        BackgroundExecutor settingsExecutor = appModule.backgroundExecutorProvider.get();
        AppSettings appSettings = appModule.appSettingsProvider.get();
        AppSettingsSignal appSettingsSignal = new AppSettingsSignal(settingsUnitName, settingsExecutor, appSettings);
        // Indexes 0 through 24 are each assigned exactly once below; a skipped index would leave a
        // null element in the array given to FixedSet.ofItems.
        RequestSignal[] signals = new RequestSignal[25];
        Context basicContext = contextProvider.get();
        BackgroundExecutor basicExecutor = SharedExecutors.get();
        signals[0] = new BasicSignal(basicContext, basicExecutor);
        signals[1] = SignalBindings.formatSignal(new FormatName<>("banner"));
        BackgroundExecutor extrasExecutor = SharedExecutors.get();
        Bundle extras = appContextHolder.extras;
        signals[2] = new ExtrasSignal(extrasExecutor, extras);
        Context localContext = getContext();
        BackgroundExecutor localExecutor = SharedExecutors.get();
        signals[3] = new ContextSignal(localContext, localExecutor);
        ApplicationInfo packageAppInfo = getApplicationInfo();
        PackageInfo signalPackageInfo = packageInfoProvider.get();
        signals[4] = new PackageSignal(packageAppInfo, signalPackageInfo);
        Context unitIdContext = SdkContextFactory.contextOf(appModule.sdkModule);
        String unitId = appContextHolder.unitId;
        signals[5] = new UnitIdSignal(unitIdContext, unitId);
        AdFormatConfig formatConfig = adFormatConfig;
        signals[6] = new FormatConfigSignal(formatConfig);
        BackgroundExecutor requestExecutor = SharedExecutors.get();
        RequestInfo basicRequest = RequestBindings.requestInfo(appContextHolder);
        signals[7] = new BasicSignal(requestExecutor, basicRequest);
        BackgroundExecutor screenSignalExecutor = SharedExecutors.get();
        Context screenSignalContext = getContext();
        signals[8] = new ScreenSignal(screenSignalExecutor, screenSignalContext);
        PendingResult<String> sessionQuery = sessionQueryProvider.get();
        BackgroundExecutor queryExecutor = SharedExecutors.get();
        signals[9] = new QuerySignal(sessionQuery, queryExecutor);
        BackgroundExecutor versionExecutor = SharedExecutors.get();
        Context versionContext = getContext();
        VersionInfo signalVersion = SdkInfoProvider.versionOf(appModule.sdkModule);
        signals[10] = new VersionSignal(versionExecutor, versionContext, signalVersion);
        // Two array slots take values straight from app-wide providers instead of building a new
        // signal.
        signals[11] = appModule.cachedSignalProvider.get();
        BackgroundExecutor storageExecutor = SharedExecutors.get();
        Context storageContext = getContext();
        signals[12] = new StorageSignal(storageExecutor, storageContext);
        signals[13] = appModule.installSignalProvider.get();
        BackgroundExecutor threadExecutor = SharedExecutors.get();
        signals[14] = new ThreadSignal(threadExecutor);
        AppState appState = appModule.appStateProvider.get();
        BackgroundExecutor appStateExecutor = SharedExecutors.get();
        Context appStateContext = getContext();
        signals[15] = new AppStateSignal(appState, appStateExecutor, appStateContext);
        BackgroundExecutor clockExecutor = SharedExecutors.get();
        signals[16] = new ClockSignal(clockExecutor);
        BackgroundExecutor privacyExecutor = SharedExecutors.get();
        PrivacyState signalPrivacyState = appModule.privacyStateProvider.get();
        signals[17] = new PrivacySignal(privacyExecutor, signalPrivacyState);
        BackgroundExecutor deviceStateExecutor = SharedExecutors.get();
        DeviceState signalDeviceState = appModule.deviceStateProvider.get();
        signals[18] = new DeviceStateSignal(deviceStateExecutor, signalDeviceState);
        TimeSource timeSource = TimeBindings.timeSource(appModule.timeModule);
        ScheduledExecutorService timingScheduler = appModule.scheduledExecutorProvider.get();
        DeviceInfo timingDeviceInfo = getDeviceInfo();
        ApplicationInfo timingAppInfo = getApplicationInfo();
        RequestInfo timingRequest = RequestBindings.requestInfo(appContextHolder);
        signals[19] = new TimingSignal(timeSource, timingScheduler, timingDeviceInfo, timingAppInfo, timingRequest);
        BackgroundExecutor webViewExecutor = SharedExecutors.get();
        ScheduledExecutorService webViewScheduler = appModule.scheduledExecutorProvider.get();
        WebViewSettings webViewSettings = appModule.webViewSettingsProvider.get();
        Context webViewContext = contextProvider.get();
        RequestInfo webViewRequest = RequestBindings.requestInfo(appContextHolder);
        WebViewState webViewState = webViewStateProvider.get();
        signals[20] = new WebViewSignal(webViewExecutor, webViewScheduler, "banner", webViewSettings, webViewContext, webViewRequest, webViewState);
        Context networkContext = getContext();
        ScheduledExecutorService networkScheduler = appModule.scheduledExecutorProvider.get();
        BackgroundExecutor networkExecutor = SharedExecutors.get();
        signals[21] = new NetworkStatusSignal(networkContext, networkScheduler, networkExecutor, 0);
        BackgroundExecutor displayExecutor = SharedExecutors.get();
        Context displayContext = getContext();
        signals[22] = new DisplaySignal(displayExecutor, displayContext);
        signals[23] = SettingsBindings.settingsSignal(adSettingsHolder);
        String signalRequestId = requestIdProvider.get();
        signals[24] = new RequestIdSignal(signalRequestId, 1);
        // Six individually built signals plus the 25 array elements give 31 signals for the
        // aggregator, which runs on a shared executor.
        FixedSet signalSet = FixedSet.ofItems(viewSignal, unitSignal, cacheSignal, detailsSignal, formatSignal, appSettingsSignal, signals);
        SignalAggregator aggregator = new SignalAggregator<>(aggregatorExecutor, signalSet);
        // The build stage combines request info, version, application and package data, the
        // package name, enabled experiment IDs, the lazy query, device info, the request ID and
        // the aggregator.
        RequestBuildStage buildStage = new RequestBuildStage(buildRequestInfo, buildVersion, applicationInfo, packageName, experimentIds, packageInfo, query, buildDeviceInfo, requestId, aggregator);
        BackgroundExecutor pipelineExecutor = SharedExecutors.get();
        FixedList layoutSignals = FixedList.ofSingle(layoutSignalFactory);
        BackgroundExecutor signalExecutor = SharedExecutors.get();
        // A second call builds a new SignalBundle, separate from the one the prefetch stage holds.
        SignalBundle stageBundle = buildSignalSet();
        // Stages are passed in this order: prefetch, params, request info, ad request info, param,
        // renderer, click handler, ad ID source, screen, build, executor, and last the SignalStage
        // wrapping the layout signal.
        return PipelineFactory.create(prefetchStage, paramsStage, pipelineRequest, pipelineRequestInfo, paramStage, rendererStage, clickHandler, adIdSource, screenStage, buildStage, pipelineExecutor, new SignalStage(layoutSignals, signalExecutor, stageBundle));
    }

    /**
     * Collects impression listeners into a new FixedSet on each call: one derived from the ad unit
     * state, then the video, tracker and events listeners, then whatever
     * StageFactories.eventListenersFor returns for the event bus and a shared executor, then the
     * adapter listener.
     */
    public final SignalBundle buildSignalSet() {
        FixedSetBuilder builder = FixedSet.builderWithSize(6);
        builder.add(ImpressionListeners.forState(adUnitStateProvider.get()));
        builder.add(videoImpressionListenerProvider.get());
        builder.add(trackerImpressionListenerProvider.get());
        builder.add(eventsImpressionListenerProvider.get());
        // addAll adds a variable number of event listeners, so the final set size depends on what
        // StageFactories.eventListenersFor returns.
        builder.addAll(StageFactories.eventListenersFor(eventBusProvider.get(), SharedExecutors.get()));
        builder.add(adapterImpressionListenerProvider.get());
        FixedSet listeners = builder.build();
        return new SignalBundle(listeners);
    }

    @Override
    public final SessionGraph newSessionA(SessionModule sessionModule, SessionOptions options) {
        return new SessionGraph(this, sessionModule, options);
    }

    @Override
    public final SessionComponent newSessionB(SessionModule sessionModule, SessionConfig config) {
        return new DependencyGraph(this, sessionModule, config);
    }

    @Override
    public final AdLoader getConfigProvider() {
        return adLoaderProvider.get();
    }

    public final ApplicationInfo getApplicationInfo() {
        // Application info comes from the context in contextProvider, not from the unit-info
        // context that getContext returns.
        return PackageBindings.applicationInfoOf(contextProvider.get());
    }

    public final Context getContext() {
        // Derived from adUnitInfoProvider; buildRequestHandler uses both this context and
        // contextProvider, so the two sources must agree for signals to describe the same app.
        return ContextFactory.contextOf(adUnitInfoProvider.get());
    }

    public final DeviceInfo getDeviceInfo() {
        // Each call derives DeviceInfo anew from the ad unit info; buildRequestHandler calls it
        // four times.
        return AdUnitHelpers.deviceInfoOf(adUnitInfoProvider.get());
    }
}
