/*
 * Builds and holds the object graph used to load native ads. The constructor stores the parent
 * AdServiceComponent and the modules passed in, then creates each provider and factory field in
 * dependency order, so every factory receives fields that were assigned earlier. createService
 * draws values from those providers on each call and assembles one AdTask for a NativeAdResult.
 * That task combines a loader task, version signals, preference sources, a mediation pipeline,
 * request parameters with an aggregated signal set, and a debug task. buildSignals and
 * nativeFormats are helpers for createService. newResponseRequest and newListenerRequest hand this
 * component to per-request child components.
 */
package nativeads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import clock.Clock;
import app.offerwall.HtmlWrapper;
import config.RendererSignalSourceFactory;
import events.EventSource;
import executors.ExecutorFactories;
import listeners.ContextHolder;
import requests.AdResponseModule;
import signals.DefaultSignalProviders;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Wires the providers used to load native ads.
public final class NativeAdComponent extends BaseComponent {
    /**
     * Parent graph that supplies shared clocks, executors, configuration and signal providers. The
     * constructor reads it, and createService also reads it directly for appModule,
     * adUnitIdProvider, idInfoProvider and the executor providers.
     */
    public final AdServiceComponent parentComponent;
    /**
     * Context handed to ContextFactory.forAdsContext, BidListenerFactory, CacheListenerFactory and
     * RequestInfoFactory.forAdsContext. Each of those factories is also paired with
     * sdkConfigProvider.
     */
    public final com.google.android.gms.ads.u5dd_2 adsContext;
    public final ContextHolder contextHolder;
    /**
     * The SdkContext passed in. createService reads its bundle and name fields directly, and calls
     * SdkContextBindings.provideAdConfig on it separately for each consumer, so each signal gets
     * the result of its own call.
     */
    public final SdkContext dispatcher;
    /**
     * Executor source shared by the factories that build tokenProvider, policyProvider,
     * contextWrapper and fileProvider. It is a field distinct from the createService method of the
     * same name.
     */
    public final ExecutorSource createService;
    /**
     * Passed unchanged by createService into AdTaskFactory.create.
     */
    public final IdGenerator idGenerator;
    /**
     * Read by nativeFormats through ResourceLoaderFactory.provideFormats, and used to build
     * resourceLoader and keyHelper.
     */
    public final LifecycleModule lifecycle;
    /**
     * Reaches the graph two ways: through the handlerHolder binding for the cache and
     * signals-cache factories, and directly as the StorageSignal at index 6 in createService.
     */
    public final Storage storage;
    /**
     * Reaches the graph through the handlerWrapper binding for dataCollector, and directly through
     * DataCollectorFactory.provideSettingsSignal at index 23 in createService.
     */
    public final Settings settings;
    /**
     * The fields below are assigned once by the constructor but are not final. Any code that reads
     * them therefore depends on the constructor having returned; before that, the fields not yet
     * reached are still null.
     */
    public ProviderFactory2 signer;
    /**
     * Source of the AdRequestContext from which getContext and getDeviceInfo derive their results.
     * It is also an input to policyProvider, contextWrapper and fileProvider.
     */
    public ValueProvider<AdRequestContext> tokenProvider;
    public PolicyFactory policyProvider;
    /**
     * Bindings derived from the SdkContext. They are passed to the job, network, crash, event and
     * signal factories and to the download and asset chains.
     */
    public SdkContextBindings clockHolder;
    public ValueProvider<Job> jobProvider;
    public ValueProvider<SdkConfig> sdkConfigProvider;
    public ContextWrapperFactory contextWrapper;
    public SessionFactory sessionProvider;
    public ValueProvider<String> userAgentProvider;
    public ValueProvider<RequestTimer> timerProvider;
    /**
     * Binding of the storage instance. It is stored by casting the BindingFactory returned from
     * InstanceProvider.of to InstanceProvider.
     */
    public InstanceProvider handlerHolder;
    /**
     * Cache built from the request timer and the storage binding. Several listener providers wrap
     * it: fetchers, callbacks, views, event, click and cache-render listeners.
     */
    public ValueProvider<AdCache> cacheProvider;
    public ValueProvider<ListenerPair<LoadListener>> fetchersProvider;
    public RequestInfoFactory fileProvider;
    public ValueProvider<NetworkRequest> networkProvider;
    public ValueProvider<ListenerPair<LoadListener>> loaderProvider;
    public ValueProvider<RenderConfig> rendererProvider;
    public ValueProvider<RenderTracker> storeProvider;
    public ValueProvider<ListenerPair<LoadListener>> dispatchProvider;
    /**
     * Built from the parent's signals factory and event sink. It is paired with contextHolder in
     * many listener factories, and buildSignals passes its value to
     * PipelineFactory.eventListeners.
     */
    public ValueProvider<EventMonitor> threadPoolProvider;
    public RequestBuilderFactory requestBuilder;
    public ValueProvider<ListenerPair<LoadListener>> headerProvider;
    public ValueProvider<Context> contextProvider;
    public SignalsFactory signalsFactory;
    public ValueProvider<HostInfo> hostProvider;
    public ValueProvider<SignalSource> signalsProvider;
    public ValueProvider<SignalSource> rendererSetProvider;
    /**
     * Map keyed by SignalType, holding the signals and renderer signal sources in insertion order.
     */
    public MapProviderFactory providerMap;
    public SignalCollectorFactory signalCollectorFactory;
    public ValueProvider<Set<ListenerPair<SignalListener>>> adapterSetProvider;
    public SetProviderFactory signalProviderSet;
    public ValueProvider<RenderResult> messageProvider;
    public ValueProvider<ListenerPair<SignalListener>> bannerProvider;
    public ResponseHelper lifecycleObserver;
    public HostListenerFactory hostListenerFactory;
    public ValueProvider<ListenerPair<SignalListener>> interstitialProvider;
    public SetProviderFactory runtimeHolder;
    public SdkContextBindings runtimeClock;
    public ValueProvider<AdState> stateProvider;
    public ValueProvider<SharedPreferenceSource> sharedPrefsProvider;
    public RuntimeInfoFactory runtimeInfo;
    public ValueProvider<ConnectivityState> connectivityProvider;
    public ValueProvider<NetworkStatus> networkStatusProvider;
    public BannerCallbackFactory bannerCallbacks;
    public ValueProvider<ListenerPair<ImpressionListener>> callbackProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> listenerProvider;
    public ConnectivityFactory scheduler;
    public AppInfoListenerFactory appInfoProvider;
    public PackageHelperFactory packageHelper;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<FutureValue<String>> versionProvider;
    public PackageSignalFactory signalsCollector;
    public RequestInfoFactory fileHelper;
    public CrashReporterFactory crashReporter;
    public RendererFactory rendererRegistry;
    public EventTrackerFactory eventTracker;
    public ResourceLoaderFactory resourceLoader;
    public SessionStoreFactory sessionStore;
    public SetProviderFactory formatProviderSet;
    public ViewabilityFactory viewabilityTracker;
    public ImpressionTrackerFactory impressionTracker;
    public ReporterFactory reporter;
    public SignalsBuilderFactory signalsBuilder;
    public MediaHelperFactory mediaHelper;
    public NativeConfigFactory nativeConfig;
    public ListenerProviderFactory adLoader;
    public VersionFactory storageCache;
    public ListenerProviderFactory adStorage;
    public SignalsCacheFactory signalsCache;
    public ReporterFactory uploader;
    public ResultListenerFactory messageHandler;
    public ValueProvider<FutureValue<String>> tagProvider;
    public HeaderListenerFactory metadataHolder;
    public RequestSignerFactory requestSigner;
    public VersionFactory diskCache;
    public BuildInfoFactory buildInfo;
    public WebViewHelperFactory webViewHelper;
    public JsBridgeFactory jsBridge;
    public RequestBuilderFactory urlBuilder;
    public AssetFactory assetProvider;
    public EventReporterFactory eventReporter;
    public ValueProvider<Diagnostics> diagnosticsProvider;
    public SessionManagerFactory sessionManager;
    public JobSchedulerFactory jobScheduler;
    public RenderTrackerFactory pingSender;
    /**
     * Binding of the settings instance, cast to InstanceProvider in the same way as handlerHolder.
     */
    public InstanceProvider handlerWrapper;
    public DataCollectorFactory dataCollector;
    public SessionFactory sessionHolder;
    public SetProviderFactory pluginList;
    public ResultListenerFactory pluginsRegistry;
    public AdRequestManagerFactory adRequestManager;
    public AppStateFactory appStateTracker;
    public PolicyFactory pollingHelper;
    public RendererCoordinatorFactory rendererCoordinator;
    public ValueProvider<BidState> bidProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> bidderProvider;
    public SetProviderFactory bidderList;
    public ValueProvider<AdLoadConfig> configProvider;
    public UiHelperFactory uiHelper;
    public ValueProvider<MediationConfig> mediationProvider;
    public ProviderFactory2 keyHelper;
    public InventoryFactory inventoryHelper;
    public SdkStateFactory sdkStateHelper;
    public MediatorFactory mediatorProvider;
    public MapProviderFactory rendererMap;
    /**
     * Binding of this component itself, created while the constructor is still running.
     * nativeBridge, rtbRenderer and firstPartyRenderer receive it.
     */
    public InstanceProvider uiHandler;
    public NativeBridgeFactory nativeBridge;
    public RendererFactory thirdPartyRenderer;
    public DataCollectorFactory signalCollector;
    public RtbRendererFactory rtbRenderer;
    public RendererFactory rtbRendererProvider;
    public MapProviderFactory nativeRendererMap;
    public ValueProvider<AdInfo> adInfoProvider;
    public ValueProvider<AdStateStore> adStateProvider;
    public TimeoutHelperFactory timeoutHelper;
    public ValueProvider<ReportingState> reportingProvider;
    public ValueProvider<DownloadState> downloadProvider;
    public AssetCacheFactory assetCache;
    public RequestQueueFactory requestQueue;
    public RequestDispatcherFactory eventDispatcher;
    public FirstPartyRendererFactory firstPartyRenderer;
    public MapProviderFactory firstPartyMap;
    public ValueProvider<RendererRegistry<RendererEntry>> trackerProvider;
    /**
     * Declared with a raw type. createService casts the value it returns to RendererRegistry
     * before passing it to PipelineFactory.create.
     */
    public ValueProvider mediationRegistryProvider;
    public ValueProvider<ListenerPair<ViewListener>> viewProvider;
    public SetProviderFactory viewList;
    public ValueProvider<AdViewSource> adViewProvider;
    public ContextHelperFactory contextHelper;
    public TagHelperFactory tagHelper;
    public DebugToolsFactory debugTools;
    public ViewAdapterFactory viewAdapter;
    public PreferenceFactory permissionHelper;
    public ContextFactory fileCache;
    public ConnectionListenerFactory connectionHelper;
    public PackageHelperFactory packageUtil;
    public BidListenerFactory sdkInitializer;
    public ValueProvider<ListenerPair<AdEventListener>> eventListenerProvider;
    public TaskHelper timeHelper;
    public EnvironmentListenerFactory environmentHelper;
    public CacheListenerFactory adInitializer;
    public ValueProvider<ListenerPair<ClickListener>> clickListenerProvider;
    public LogListenerFactory logHelper;
    public StorageListenerFactory storageHelper;
    public TimeoutHelperFactory deadlineHelper;
    public NetworkHelperFactory networkHelper;
    public ValueProvider<ListenerPair<RenderListener>> renderListenerProvider;
    public ValueProvider<ListenerPair<RenderListener>> cacheRenderListenerProvider;
    public ValueProvider<ListenerPair<RenderListener>> trackerRenderListenerProvider;
    public AdStateFactory adViewFactory;
    public ConsentListenerFactory consentHelper;
    public LegacyListenerFactory legacyHelper;
    public ValueProvider<ListenerPair<RenderListener>> bidRenderListenerProvider;
    public TrackingListenerFactory trackingHelper;
    public SessionFactory trackerHolder;
    public SetProviderFactory trackerList;
    public ValueProvider<PlaybackListener> playbackListenerProvider;
    public EventTrackerFactory eventHelper;
    public HashListenerFactory hashHelper;
    public GateListenerFactory gateHelper;
    public MonitorListenerFactory monitorHelper;
    public FormatListenerFactory formatHelper;
    public EndpointListenerFactory endpointHelper;
    public SetProviderFactory endpointList;
    public ValueProvider<PlacementListener> placementListenerProvider;

    /**
     * This constructor only links factories to one another and never calls get() on a provider, so
     * no values are produced here. Each line must come after every field it reads; otherwise it
     * would pass null, or fail at a requireNonNull check. Several fields are assigned inside
     * argument expressions, such as contextWrapper within SessionFactory.create. Those assignments
     * take effect before the enclosing call runs, and later lines read them.
     */
    public NativeAdComponent(AdServiceComponent adServiceComponent, LifecycleModule lifecycleModule, com.google.android.gms.ads.u5dd_2 adsContext, HtmlWrapper htmlWrapper, EventSource eventSource, ContextHolder contextHolder, NativeListenerModule listenerModule, SdkContext sdkContext, ExecutorSource executorSource, IdGenerator idGenerator, Storage storage, Settings settings) {
        super();
        this.parentComponent = adServiceComponent;
        this.adsContext = adsContext;
        this.contextHolder = contextHolder;
        this.dispatcher = sdkContext;
        this.createService = executorSource;
        this.idGenerator = idGenerator;
        this.lifecycle = lifecycleModule;
        this.storage = storage;
        this.settings = settings;
        // Built first because tokenProvider takes it as an input. It is reused for adStorage
        // further down.
        ProviderFactory2 signerFactory = this.signer = ProviderFactory2.create(sdkContext);
        // Must come before policyProvider, contextWrapper and fileProvider, which all take
        // requestContext or this.tokenProvider as an input.
        ValueProvider requestContext = this.tokenProvider = Providers.wrap(TaskHelper.create(executorSource, adServiceComponent.adapterFactory, signerFactory));
        this.policyProvider = new PolicyFactory(executorSource, requestContext);
        // Also serves as a local, bindings, which feeds the job provider on the next line.
        SdkContextBindings bindings = this.clockHolder = SdkContextBindings.fromSdkContext(sdkContext);
        // Forms a chain: policyProvider feeds jobProvider, which feeds sdkConfigProvider on the
        // next line. Moving any link above the one it reads would pass a null input.
        ValueProvider jobs = this.jobProvider = Providers.wrap(ResponseHelper.create(adServiceComponent.clockProvider, this.policyProvider, bindings));
        this.sdkConfigProvider = Providers.wrap(Loader.create(adServiceComponent.clockProvider, jobs));
        // contextWrapper is assigned inside the argument, so it is set before
        // SessionFactory.create runs. Most later factories read it, which is why it must be built
        // this early.
        this.sessionProvider = SessionFactory.create(this.contextWrapper = new ContextWrapperFactory(executorSource, this.tokenProvider));
        ValueProvider userAgents = this.userAgentProvider = Providers.wrap(UserAgentFactory.INSTANCE);
        // Uses the shared HtmlWrapper.SHARED instance. The htmlWrapper constructor parameter is
        // used only for bannerCallbacks.
        this.timerProvider = Providers.wrap(RequestTimerFactory.create(adServiceComponent.appContextModule, this.sessionProvider, adServiceComponent.versionInfoModule, HtmlWrapper.SHARED, userAgents));
        // The same binding object is kept both as the local storageBinding and as handlerHolder,
        // so the cache and signalsCache see one storage binding.
        BindingFactory storageBinding = InstanceProvider.of(storage);
        this.handlerHolder = (InstanceProvider) storageBinding;
        // The cache depends on timerProvider from the line above, and on the storage binding.
        ValueProvider cache = this.cacheProvider = Providers.wrap(CacheFactory.create(this.timerProvider, storageBinding));
        // Kept as a local so the same factory can be passed later to AdStateStoreFactory,
        // RequestQueueFactory and RequestDispatcherFactory.
        BackgroundExecutorFactory backgroundExecutorFactory = ExecutorFactories.BACKGROUND;
        this.fetchersProvider = Providers.wrap(CacheListenerFactory.forCache(cache));
        // Request info built from the executor source and tokenProvider. It feeds networkProvider,
        // sharedPrefsProvider, signalsCollector, eventReporter and adRequestManager.
        RequestInfoFactory requestInfo = this.fileProvider = RequestInfoFactory.forExecutorSource(executorSource, this.tokenProvider);
        ValueProvider network = this.networkProvider = Providers.wrap(NetworkRequestFactory.create(this.contextWrapper, this.clockHolder, adServiceComponent.versionInfoModule, requestInfo, adServiceComponent.loaderProvider));
        // The only place the eventSource parameter enters the graph.
        this.loaderProvider = Providers.wrap(new LoadRequestListenerFactory(eventSource, network));
        // Java evaluates the innermost argument first. So rendererProvider is assigned, then
        // storeProvider, then dispatchProvider. rendererProvider is read again later for
        // RenderResultFactory, and storeProvider for listenerProvider and
        // trackerRenderListenerProvider.
        this.dispatchProvider = Providers.wrap(TrackerListenerFactory.create(this.storeProvider = Providers.wrap(RenderTrackerFactory.create(this.rendererProvider = Providers.wrap(RenderConfigFactory.create(adServiceComponent.threadPoolProvider)), adServiceComponent.threadPoolProvider))));
        this.threadPoolProvider = Providers.wrap(Loader.forEvents(adServiceComponent.signalsFactory, adServiceComponent.eventSinkProvider));
        // requestBuilder is assigned inside the argument, combining contextWrapper with the
        // parent's audio state provider.
        this.headerProvider = Providers.wrap(HeaderListenerFactory.create(this.requestBuilder = RequestBuilderFactory.create(this.contextWrapper, adServiceComponent.audioStateProvider)));
        // Context provider built from the SdkContext and contextWrapper. getContext takes a
        // different route, through tokenProvider, so the two are not the same call path.
        this.contextProvider = Providers.wrap(ContextFactory.create(sdkContext, this.contextWrapper));
        // Built entirely from parent providers. createService wraps it with Providers.lazy twice,
        // once for the signal pipeline and once for the advertising task.
        this.signalsFactory = SignalsFactory.create(adServiceComponent.appContextModule, adServiceComponent.executorProvider, adServiceComponent.signalConfigProvider, adServiceComponent.signalTimeoutProvider, adServiceComponent.signalHostProvider);
        this.hostProvider = Providers.wrap(HostInfoFactory.INSTANCE);
        this.signalsProvider = Providers.wrap(SignalSourceFactory.INSTANCE);
        this.rendererSetProvider = Providers.wrap(RendererSignalSourceFactory.INSTANCE);
        int i = MapProviderFactory.SIZE_HINT;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER in the resulting
        // map provider. The helper receives 2, the number of entries put below.
        AbstractMap map = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
        SignalType signalsKey = SignalType.SIGNALS;
        ValueProvider<SignalSource> signalSource = this.signalsProvider;
        // Fails with a NullPointerException carrying the message "provider" if signalsProvider
        // were not yet assigned. This turns a misordered line into an immediate construction
        // failure.
        Objects.requireNonNull(signalSource, "provider");
        map.put(signalsKey, signalSource);
        SignalType rendererKey = SignalType.RENDERER;
        ValueProvider<SignalSource> rendererSource = this.rendererSetProvider;
        Objects.requireNonNull(rendererSource, "provider");
        map.put(rendererKey, rendererSource);
        // The second constructor argument is passed as null here, as with every MapProviderFactory
        // in this constructor.
        MapProviderFactory signalMap = this.providerMap = new MapProviderFactory<>(map, null);
        // signalCollectorFactory is assigned inside the argument and combines the request timer
        // with the signal map built just above.
        this.adapterSetProvider = Providers.wrap(PolicyFactory.forSignals(this.signalCollectorFactory = SignalCollectorFactory.create(this.timerProvider, signalMap)));
        int i1 = SetProviderFactory.SIZE_HINT;
        // A one-element first list holding the default signal providers, paired with an empty
        // second list.
        List list = new ArrayList<>(1);
        List list1 = Collections.emptyList();
        list.add(DefaultSignalProviders.INSTANCE);
        SetProviderFactory signalProviders = this.signalProviderSet = new SetProviderFactory<>(list, list1, null);
        ValueProvider<Clock> renderClock = adServiceComponent.clockProvider;
        // messageProvider is assigned inside the argument from rendererProvider, the default
        // signal provider set and the parent clock. bannerProvider then wraps it.
        this.bannerProvider = Providers.wrap(ResultListenerFactory.create(this.messageProvider = Providers.wrap(new RenderResultFactory(this.rendererProvider, signalProviders, renderClock))));
        this.lifecycleObserver = new ResponseHelper(contextHolder, this.threadPoolProvider);
        this.interstitialProvider = Providers.wrap(ListenerProviderFactory.forHost(this.hostListenerFactory = HostListenerFactory.create(this.hostProvider)));
        // list2 receives bannerProvider, and list3 receives adapterSetProvider and
        // lifecycleObserver. All three must already exist before these lists are filled.
        ArrayList list2 = new ArrayList<>(2);
        ArrayList list3 = new ArrayList<>(2);
        list3.add(this.adapterSetProvider);
        list2.add(this.bannerProvider);
        list3.add(this.lifecycleObserver);
        // runtimeHolder and runtimeClock are both assigned on this line. The stateProvider on the
        // next line reads runtimeClock, so this line cannot move below it.
        SdkContextBindings setBindings = this.runtimeClock = SdkContextBindings.fromSet(this.runtimeHolder = androidx.activity.result.u5d0_2.ד(list2, this.interstitialProvider, list2, list3, null));
        // stateProvider is read by versionProvider, adRequestManager, both renderer factories and
        // several steps in createService.
        this.stateProvider = Providers.wrap(AdStateFactory.create(adServiceComponent.scheduledExecutorProvider, setBindings));
        this.sharedPrefsProvider = Providers.wrap(PreferenceFactory.create(this.fileProvider));
        // Combines the parent's consent, privacy and user-consent providers. The result feeds only
        // connectivityProvider.
        RuntimeInfoFactory runtime = this.runtimeInfo = RuntimeInfoFactory.create(adServiceComponent.consentStateProvider, adServiceComponent.privacySettingsProvider, adServiceComponent.userConsentProvider);
        this.connectivityProvider = Providers.wrap(ConnectivityFactory.create(listenerModule, adServiceComponent.clockProvider, runtime));
        ValueProvider status = this.networkStatusProvider = Providers.wrap(NetworkStatusFactory.create(this.contextWrapper, this.policyProvider));
        // The only use of the htmlWrapper constructor parameter, paired with the network status
        // provider assigned on the line above.
        this.bannerCallbacks = new BannerCallbackFactory(htmlWrapper, status);
        this.callbackProvider = Providers.wrap(BannerCallbackFactory.forCache(this.cacheProvider));
        this.listenerProvider = Providers.wrap(TrackerCallbackFactory.create(this.storeProvider));
        this.scheduler = ConnectivityFactory.forListeners(contextHolder, this.threadPoolProvider);
        this.appInfoProvider = AppInfoListenerFactory.create(listenerModule);
        // The packageHelper must exist before packageInfoProvider, storageCache, eventReporter and
        // adRequestManager, which all take it.
        PackageHelperFactory packages = this.packageHelper = PackageHelperFactory.create(this.contextProvider);
        this.packageInfoProvider = Providers.wrap(PackageInfoFactory.create(this.contextProvider, packages));
        this.versionProvider = Providers.wrap(VersionFactory.create(this.stateProvider, this.contextProvider));
        // The first of the factories collected into the plugin list further down. It reads
        // fileProvider, which was assigned early in the constructor.
        this.signalsCollector = new PackageSignalFactory(this.clockHolder, this.packageInfoProvider, this.fileProvider);
        // fileHelper is assigned inside the argument and is built from the SdkContext and
        // sdkConfigProvider. It differs from fileProvider, which comes from the executor source.
        // impressionTracker and mediationProvider read fileHelper later.
        this.crashReporter = CrashReporterFactory.create(this.fileHelper = RequestInfoFactory.forSdkContext(sdkContext, this.sdkConfigProvider), adServiceComponent.adUnitIdProvider, this.sdkConfigProvider, this.networkStatusProvider, this.clockHolder);
        this.rendererRegistry = RendererFactory.create(adServiceComponent.nativeSignalsProvider, this.clockHolder, this.contextWrapper, adServiceComponent.environmentProvider);
        this.eventTracker = EventTrackerFactory.create(this.clockHolder);
        // resourceLoader is reused later as an input to MediationRegistryFactory, as well as
        // feeding sessionStore here.
        ResourceLoaderFactory resources = this.resourceLoader = new ResourceLoaderFactory(lifecycleModule, 1);
        this.sessionStore = new SessionStoreFactory(resources, 2);
        List list4 = new ArrayList<>(1);
        List list5 = new ArrayList<>(1);
        list5.add(this.sessionStore);
        // The same NativeFormatDefaults.EMPTY instance goes into the format set and is also passed
        // to sessionManager.
        NativeFormatFactory formatFactory = NativeFormatDefaults.EMPTY;
        list4.add(formatFactory);
        // Unlike the other sets, the first list holds formatFactory and the second list holds
        // sessionStore. Both lists are non-empty here.
        SetProviderFactory formats = this.formatProviderSet = new SetProviderFactory<>(list4, list5, null);
        // Viewability, impression, reporter and signals-builder factories each take providers
        // built above. All of them join the plugin list below.
        this.viewabilityTracker = ViewabilityFactory.create(adServiceComponent.sequentialExecutorProvider, this.contextWrapper, formats);
        this.impressionTracker = ImpressionTrackerFactory.create(this.fileHelper, adServiceComponent.sequentialExecutorProvider, adServiceComponent.idInfoProvider);
        this.reporter = ReporterFactory.forContext(this.contextProvider);
        this.signalsBuilder = SignalsBuilderFactory.create(this.formatProviderSet);
        MediaHelperFactory media = this.mediaHelper = MediaHelperFactory.create(sdkContext);
        this.nativeConfig = new NativeConfigFactory(media);
        this.adLoader = ListenerProviderFactory.forContext(this.contextWrapper);
        this.storageCache = VersionFactory.forPackage(this.packageHelper, this.packageInfoProvider);
        this.adStorage = ListenerProviderFactory.forAppContext(adServiceComponent.appContextModule, this.signer);
        this.signalsCache = SignalsCacheFactory.create(this.handlerHolder);
        this.uploader = ReporterFactory.forBindings(this.clockHolder);
        this.messageHandler = ResultListenerFactory.forContext(this.contextWrapper);
        this.metadataHolder = HeaderListenerFactory.forTags(this.tagProvider = Providers.wrap(ViewabilityFactory.forTags(adServiceComponent.systemSettingsProvider, this.contextWrapper)));
        this.requestSigner = RequestSignerFactory.create(this.contextWrapper, adServiceComponent.versionInfoModule);
        this.diskCache = VersionFactory.forContext(this.contextWrapper);
        this.buildInfo = BuildInfoFactory.create();
        this.webViewHelper = WebViewHelperFactory.create(adServiceComponent.audioStateProvider, this.contextWrapper);
        this.jsBridge = JsBridgeFactory.create();
        this.urlBuilder = RequestBuilderFactory.forPreferences(adServiceComponent.adPreferencesProvider);
        this.assetProvider = AssetFactory.create(adServiceComponent.environmentProvider);
        this.eventReporter = EventReporterFactory.create(adServiceComponent.eventClockProvider, adServiceComponent.scheduledExecutorProvider, this.fileProvider, this.packageHelper, this.clockHolder);
        // diagnosticsProvider is also read later by signalCollector and by the SessionSignal in
        // createService.
        ValueProvider diagnostics = this.diagnosticsProvider = Providers.wrap(DiagnosticsFactory.create(adServiceComponent.idInfoProvider));
        this.sessionManager = SessionManagerFactory.create(adServiceComponent.scheduledExecutorProvider, formatFactory, adServiceComponent.sessionTrackerProvider, this.contextProvider, this.clockHolder, diagnostics);
        ValueProvider<ScheduledExecutorService> jobExecutor = adServiceComponent.scheduledExecutorProvider;
        this.jobScheduler = new JobSchedulerFactory(this.contextWrapper, jobExecutor);
        this.pingSender = RenderTrackerFactory.forContext(this.contextWrapper);
        // Same pattern as the storage binding. settingsBinding and handlerWrapper are one object,
        // and dataCollector receives it.
        BindingFactory settingsBinding = InstanceProvider.of(settings);
        this.handlerWrapper = (InstanceProvider) settingsBinding;
        this.dataCollector = DataCollectorFactory.forSettings(settingsBinding);
        this.sessionHolder = SessionFactory.forUserAgent(this.userAgentProvider);

        // Capacity 31 matches the 31 entries added below. Two of them, the native and device
        // signal providers, come from the parent rather than from this component. The list keeps
        // the order in which they are added.
        List adServ = new ArrayList<>(31);
        List adServEmpty = Collections.emptyList();
        adServ.add(this.signalsCollector);
        adServ.add(this.crashReporter);
        adServ.add(this.rendererRegistry);
        adServ.add(this.eventTracker);
        adServ.add(this.viewabilityTracker);
        adServ.add(this.impressionTracker);
        adServ.add(this.reporter);
        adServ.add(this.signalsBuilder);
        adServ.add(this.nativeConfig);
        adServ.add(this.adLoader);
        adServ.add(this.storageCache);
        adServ.add(this.adStorage);
        adServ.add(this.signalsCache);
        adServ.add(this.uploader);
        adServ.add(this.messageHandler);
        adServ.add(this.metadataHolder);
        adServ.add(this.requestSigner);
        adServ.add(adServiceComponent.nativeSignalsProvider);
        adServ.add(this.diskCache);
        adServ.add(adServiceComponent.deviceSignalsProvider);
        adServ.add(this.buildInfo);
        adServ.add(this.webViewHelper);
        adServ.add(this.jsBridge);
        adServ.add(this.urlBuilder);
        adServ.add(this.assetProvider);
        adServ.add(this.eventReporter);
        adServ.add(this.sessionManager);
        adServ.add(this.jobScheduler);
        adServ.add(this.pingSender);
        adServ.add(this.dataCollector);
        adServ.add(this.sessionHolder);

        // pluginList pairs the plugin list with an empty second list. pluginsRegistry wraps
        // pluginList and is passed as the last input to adRequestManager.
        ResultListenerFactory plugins = this.pluginsRegistry = ResultListenerFactory.forPlugins(this.pluginList = new SetProviderFactory<>(adServ, adServEmpty, null));
        // Gathers the state, version, package, session, version-string, request-info and
        // user-agent providers with the plugin registry. Every one of these is already assigned at
        // this point.
        this.adRequestManager = AdRequestManagerFactory.create(this.stateProvider, adServiceComponent.versionInfoModule, this.packageHelper, this.sessionProvider, this.packageInfoProvider, this.versionProvider, this.fileProvider, this.userAgentProvider, plugins);
        // appStateTracker is assigned inside the argument and combined with the parent's polling
        // configuration.
        PolicyFactory polling = this.pollingHelper = PolicyFactory.create(this.appStateTracker = AppStateFactory.create(this.contextWrapper), adServiceComponent.pollingConfigProvider);
        // Evaluated inside out: rendererCoordinator is assigned first, then bidProvider, then
        // bidderProvider. bidProvider is read again for bidRenderListenerProvider.
        this.bidderProvider = Providers.wrap(BidListenerFactory.forBids(this.bidProvider = Providers.wrap(BidStateFactory.create(this.rendererCoordinator = new RendererCoordinatorFactory(this.contextWrapper, this.adRequestManager, this.hostProvider, polling)))));
        // hp receives the three callback providers, and adServData receives scheduler and
        // appInfoProvider.
        ArrayList hp = new ArrayList<>(4);
        ArrayList adServData = new ArrayList<>(2);
        hp.add(this.bannerCallbacks);
        hp.add(this.callbackProvider);
        hp.add(this.listenerProvider);
        adServData.add(this.scheduler);
        adServData.add(this.appInfoProvider);
        // bidderList is assigned inside the argument. configProvider is the value returned by
        // getConfig and passed to the mediation pipeline in createService.
        this.configProvider = Providers.wrap(AdLoadConfigFactory.create(listenerModule, this.bidderList = androidx.activity.result.u5d0_2.ד(hp, this.bidderProvider, hp, adServData, null)));
        UiHelperFactory ui = this.uiHelper = UiHelperFactory.create(sdkContext);
        // Mediation config draws on nine inputs, mostly parent providers. It also reads
        // fileHelper, contextProvider and uiHelper from this component.
        this.mediationProvider = Providers.wrap(MediationFactory.create(adServiceComponent.mediationConfigProvider, this.connectivityProvider, adServiceComponent.versionInfoModule, this.fileHelper, adServiceComponent.adUnitIdProvider, this.contextProvider, ui, adServiceComponent.clockProvider, adServiceComponent.systemSettingsProvider));
        this.keyHelper = new ProviderFactory2(lifecycleModule, 2);
        this.inventoryHelper = new InventoryFactory(sdkContext);
        SdkStateFactory sdkState = this.sdkStateHelper = SdkStateFactory.create(listenerModule);
        // mediatorProvider depends on keyHelper, inventoryHelper and sdkStateHelper from the three
        // lines above. inventoryHelper and sdkStateHelper also feed trackerProvider later.
        this.mediatorProvider = new MediatorFactory(adServiceComponent.rendererInstance, this.keyHelper, this.inventoryHelper, sdkState);

        // Renderers looked up by name
        AbstractMap hashMap2 = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(1));
        MediatorFactory mediator = this.mediatorProvider;
        Objects.requireNonNull(mediator, "provider");
        // The string key is the lookup name for the mediator in the resulting map. The
        // requireNonNull above fails construction if mediatorProvider were not yet assigned.
        hashMap2.put("RecursiveRendererNative", mediator);
        this.rendererMap = new MapProviderFactory<>(hashMap2, null);

        // The binding holds this component while its constructor is still running. Fields assigned
        // after this line remain null until the constructor returns.
        BindingFactory componentBinding = InstanceProvider.create(this);
        this.uiHandler = (InstanceProvider) componentBinding;
        ValueProvider<Executor> bridgeExecutor = adServiceComponent.executorProvider;
        // The bridge combines contextProvider, the binding to this component and the parent's
        // executor provider.
        NativeBridgeFactory bridge = this.nativeBridge = new NativeBridgeFactory(this.contextProvider, componentBinding, bridgeExecutor);
        // Both renderer factories share stateProvider and the sequential executor provider. They
        // differ in the third input and in the renderer, which here is the native bridge.
        this.thirdPartyRenderer = RendererFactory.forRenderer(this.stateProvider, adServiceComponent.sequentialExecutorProvider, adServiceComponent.rendererConfigProvider, bridge);
        DataCollectorFactory diagnosticsCollector = this.signalCollector = DataCollectorFactory.forDiagnostics(this.diagnosticsProvider);
        RtbRendererFactory rtb = this.rtbRenderer = new RtbRendererFactory(this.contextProvider, this.uiHandler);
        // The RTB variant takes the diagnostics-based data collector and rtbRenderer in place of
        // the renderer config and the bridge.
        this.rtbRendererProvider = RendererFactory.forRenderer(this.stateProvider, adServiceComponent.sequentialExecutorProvider, diagnosticsCollector, rtb);
        // Two-entry map in insertion order. ThirdPartyRenderer comes before RtbRendererNative,
        // each checked for null before it is put.
        AbstractMap hashMap3 = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
        RendererFactory thirdParty = this.thirdPartyRenderer;
        Objects.requireNonNull(thirdParty, "provider");
        hashMap3.put("ThirdPartyRenderer", thirdParty);
        RendererFactory rtbNative = this.rtbRendererProvider;
        Objects.requireNonNull(rtbNative, "provider");
        hashMap3.put("RtbRendererNative", rtbNative);
        this.nativeRendererMap = new MapProviderFactory<>(hashMap3, null);

        AppContextModule appContextModule = adServiceComponent.appContextModule;
        // adInfoProvider and adStateProvider are wrapped with SingleCheckProvider.of instead of
        // Providers.wrap. adStateProvider is built from the adInfo value just assigned.
        ValueProvider adInfo = this.adInfoProvider = SingleCheckProvider.of(new JsBridgeFactory(appContextModule, 0));
        ValueProvider<Clock> stateClock = adServiceComponent.clockProvider;
        this.adStateProvider = SingleCheckProvider.of(new AdStateStoreFactory(adInfo, stateClock, backgroundExecutorFactory, 0));
        TimeoutHelperFactory timeouts = this.timeoutHelper = TimeoutHelperFactory.create(adServiceComponent.parentSignalCollector);
        // Reporting feeds downloadProvider on the next lines, which in turn feeds the asset cache.
        // The three must be built in this order.
        ValueProvider reporting = this.reportingProvider = Providers.wrap(ReportingFactory.create(this.contextProvider, this.clockHolder, adServiceComponent.systemSettingsProvider, adServiceComponent.versionInfoModule, adServiceComponent.parentSdkBindings, this.timerProvider, timeouts));
        ValueProvider<Executor> downloadExecutor = adServiceComponent.executorProvider;
        ValueProvider downloads = this.downloadProvider = Providers.wrap(new DownloadStateFactory(this.clockHolder, downloadExecutor, reporting));
        ValueProvider<ScheduledExecutorService> assetExecutor = adServiceComponent.scheduledExecutorProvider;
        // The asset cache combines contextProvider, adStateProvider, system settings, version
        // info, parent bindings, the timer, clockHolder, downloads and the scheduled executor.
        AssetCacheFactory assets = new AssetCacheFactory(this.contextProvider, this.adStateProvider, adServiceComponent.systemSettingsProvider, adServiceComponent.versionInfoModule, adServiceComponent.parentSdkBindings, this.timerProvider, this.clockHolder, downloads, assetExecutor);
        this.assetCache = assets;
        // The queue and the dispatcher share the same assets instance. The dispatcher also
        // receives the queue, so the queue must be built first.
        RequestQueueFactory queue = this.requestQueue = new RequestQueueFactory(backgroundExecutorFactory, assets, 0);
        RequestDispatcherFactory requestDispatcher = this.eventDispatcher = new RequestDispatcherFactory(backgroundExecutorFactory, assets, queue, 1);
        ValueProvider<ObjectPool<RendererView>> rendererPool = adServiceComponent.rendererPoolProvider;
        // The first-party renderer needs the binding to this component, the request dispatcher and
        // the parent's renderer pool.
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.uiHandler, requestDispatcher, rendererPool);
        AbstractMap abstractMap = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(1));
        FirstPartyRendererFactory firstParty = this.firstPartyRenderer;
        Objects.requireNonNull(firstParty, "provider");
        abstractMap.put("FirstPartyRenderer", firstParty);
        this.firstPartyMap = new MapProviderFactory<>(abstractMap, null);

        ValueProvider trackers = this.trackerProvider = Providers.wrap(new TrackerFactory(adServiceComponent.rendererInstance, this.inventoryHelper, this.sdkStateHelper, this.keyHelper, adServiceComponent.parentSignalCollector));
        // Joins the three renderer maps, the tracker provider and resourceLoader. createService
        // later casts its value to RendererRegistry.
        this.mediationRegistryProvider = Providers.wrap(new MediationRegistryFactory(this.rendererMap, this.nativeRendererMap, this.firstPartyMap, trackers, this.resourceLoader, 0));
        this.viewProvider = Providers.wrap(BidListenerFactory.forCache(this.cacheProvider));
        List list10 = new ArrayList<>(1);
        List list11 = Collections.emptyList();
        list10.add(this.viewProvider);
        // viewList wraps a one-element first list holding viewProvider. adViewProvider supplies
        // the AdViewSource that createService passes to AdTaskFactory.
        this.adViewProvider = Providers.wrap(SignalsCacheFactory.forViews(this.viewList = new SetProviderFactory<>(list10, list11, null)));
        // contextHelper is assigned inside the argument. tagHelper then combines it with
        // signalsFactory and feeds debugTools.
        TagHelperFactory tags = this.tagHelper = TagHelperFactory.create(this.contextHelper = ContextHelperFactory.create(this.contextProvider), this.signalsFactory);
        ValueProvider<ScheduledExecutorService> debugExecutor = adServiceComponent.scheduledExecutorProvider;
        // debugTools is the only source in the debug task that createService builds.
        this.debugTools = new DebugToolsFactory(this.clockHolder, tags, debugExecutor, this.hostProvider);
        // From here to the end, the listener factories are built from either contextHolder with
        // threadPoolProvider, or listenerModule, or a cache, store or bid provider.
        this.viewAdapter = new ViewAdapterFactory(contextHolder, this.threadPoolProvider);
        this.permissionHelper = PreferenceFactory.forListenerModule(listenerModule);
        this.fileCache = ContextFactory.forAdsContext(adsContext, this.sdkConfigProvider);
        this.connectionHelper = ConnectionListenerFactory.create(contextHolder, this.threadPoolProvider);
        this.packageUtil = PackageHelperFactory.forListenerModule(listenerModule);
        this.sdkInitializer = new BidListenerFactory(adsContext, this.sdkConfigProvider);
        this.eventListenerProvider = Providers.wrap(NetworkStatusFactory.forCache(this.cacheProvider));
        this.timeHelper = TaskHelper.forListeners(contextHolder, this.threadPoolProvider);
        this.environmentHelper = EnvironmentListenerFactory.forListenerModule(listenerModule);
        this.adInitializer = new CacheListenerFactory(adsContext, this.sdkConfigProvider);
        this.clickListenerProvider = Providers.wrap(ListenerProviderFactory.forCache(this.cacheProvider));
        this.logHelper = LogListenerFactory.create(contextHolder, this.threadPoolProvider);
        this.storageHelper = StorageListenerFactory.forListenerModule(listenerModule);
        this.deadlineHelper = TimeoutHelperFactory.forListenerModule(listenerModule);
        this.networkHelper = NetworkHelperFactory.create(listenerModule);
        this.renderListenerProvider = Providers.wrap(RequestInfoFactory.forAdsContext(adsContext, this.sdkConfigProvider));
        this.cacheRenderListenerProvider = Providers.wrap(new ContextFactory(this.cacheProvider));
        this.trackerRenderListenerProvider = Providers.wrap(new RenderListenerFactory(this.storeProvider));
        this.adViewFactory = new AdStateFactory(contextHolder, this.threadPoolProvider);
        this.consentHelper = ConsentListenerFactory.create(listenerModule);
        this.legacyHelper = new LegacyListenerFactory(listenerModule);
        this.bidRenderListenerProvider = Providers.wrap(CacheListenerFactory.forBids(this.bidProvider));
        this.trackingHelper = new TrackingListenerFactory(contextHolder, this.threadPoolProvider);
        this.trackerHolder = SessionFactory.forListenerModule(listenerModule);
        List list12 = Collections.emptyList();
        List list13 = new ArrayList<>(2);
        list13.add(this.trackingHelper);
        list13.add(this.trackerHolder);
        // The trackerList pairs an empty first list with a second list holding trackingHelper and
        // trackerHolder.
        this.playbackListenerProvider = Providers.wrap(HostListenerFactory.forTrackers(this.trackerList = new SetProviderFactory<>(list12, list13, null)));
        this.eventHelper = EventTrackerFactory.forListenerModule(listenerModule);
        this.hashHelper = new HashListenerFactory();
        this.gateHelper = GateListenerFactory.create(listenerModule);
        this.monitorHelper = new MonitorListenerFactory(listenerModule, 1);
        this.formatHelper = FormatListenerFactory.create(listenerModule);
        this.endpointHelper = EndpointListenerFactory.create(listenerModule);
        List list14 = Collections.emptyList();
        List list15 = new ArrayList<>(1);
        list15.add(this.endpointHelper);
        // Same layout as trackerList: an empty first list, and endpointHelper as the only entry in
        // the second list.
        this.placementListenerProvider = Providers.wrap(DataCollectorFactory.forEndpoints(this.endpointList = new SetProviderFactory<>(list14, list15, null)));
    }

    /**
     * Calls get() on many providers and builds one AdTask for a NativeAdResult each time it is
     * invoked. It fetches several values more than once, such as getDeviceInfo, the AdConfig and
     * packageInfoProvider, and each fetch is a separate get() call. It requires a fully
     * constructed component, because it reads fields that the constructor assigns late.
     */
    @Override
    public final AdTask<NativeAdResult> createService() {
        // The first of two separate LoadListenerSet instances built by this method. The second is
        // built for the debug task at the end.
        LoadListenerSet loadListeners = this.buildSignals();
        AdConfig loaderConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        ListeningExecutor lightExecutor = LightweightExecutorFactory.provideExecutor();
        ListeningExecutor pipelineExecutor = BackgroundExecutorFactory.provideExecutor();
        Context context = this.contextProvider.get();
        ContextSignalSource contextSignals = new ContextSignalSource(context);
        // Providers.lazy wraps signalsFactory without calling get() here, so signal collection is
        // deferred until the pipeline asks for it.
        LazyValue lazySignals = Providers.lazy(this.signalsFactory);
        // The loader task combines the listener set, the AdConfig and the signal pipeline with a
        // background executor, the parent's scheduled executor and the host info.
        AdLoaderTask loaderTask = LoaderFactory.create(loadListeners, loaderConfig, new SignalPipeline(lightExecutor, pipelineExecutor, contextSignals, lazySignals), BackgroundExecutorFactory.provideExecutor(), this.parentComponent.scheduledExecutorProvider.get(), this.hostProvider.get());
        Context versionContext = this.getContext();
        VersionInfo versionInfo = VersionInfoModule.provideVersionInfo(this.parentComponent.appModule);
        AdConfig versionConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        ListeningExecutor versionExecutor = BackgroundExecutorFactory.provideExecutor();
        // Version signals use getContext, which is derived from tokenProvider, rather than
        // contextProvider.
        VersionSignalSource versionSignals = new VersionSignalSource(versionContext, versionInfo, versionConfig, versionExecutor);
        AdConfig adConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        AdState adState = this.stateProvider.get();
        Context preferenceContext = this.contextProvider.get();
        ContextPreferenceSource contextPreferences = new ContextPreferenceSource(preferenceContext);
        AdPreferences adPreferences = this.parentComponent.adPreferencesProvider.get();
        AdPreferenceSource adPreferenceSource = new AdPreferenceSource(adPreferences);
        DeviceInfo deviceInfo = this.getDeviceInfo();
        DevicePreferenceSource devicePreferences = new DevicePreferenceSource(deviceInfo);
        PreferenceSource sharedPreferences = this.sharedPrefsProvider.get();
        DeviceInfo preferenceDeviceInfo = this.getDeviceInfo();
        // The aggregator receives five preference sources in this order: context, ad preferences,
        // device, shared preferences and device info. getDeviceInfo is called once for each of the
        // two device-based sources.
        ImmutableItemList preferenceSources = ImmutableItemList.of(contextPreferences, adPreferenceSource, devicePreferences, sharedPreferences, new DeviceInfoPreferenceSource(preferenceDeviceInfo));
        PreferenceAggregator preferenceAggregator = new PreferenceAggregator(preferenceSources);
        // The raw value from mediationRegistryProvider is cast to RendererRegistry. A
        // ClassCastException would surface here, not during construction.
        MediationPipeline mediationPipeline = PipelineFactory.create(this.stateProvider.get(), this.connectivityProvider.get(), this.configProvider.get(), this.mediationProvider.get(), (RendererRegistry) this.mediationRegistryProvider.get(), BackgroundExecutorFactory.provideExecutor(), this.parentComponent.scheduledExecutorProvider.get());
        AdViewSource adViewSource = this.adViewProvider.get();
        IdGenerator generator = this.idGenerator;
        ListeningExecutor advertisingExecutor = BackgroundExecutorFactory.provideExecutor();
        Context advertisingContext = AppContextModule.provideContext(this.parentComponent.appModule);
        AdvertisingIdSource advertisingIdSource = new AdvertisingIdSource(advertisingContext);
        LazyValue advertisingSignals = Providers.lazy(this.signalsFactory);
        // The advertising task takes a background executor, the advertising-id source built from
        // the app context, and a second lazy wrapper of signalsFactory.
        androidx.fragment.app.u60b_2 advertisingTask = new androidx.fragment.app.u60b_2(advertisingExecutor, advertisingIdSource, advertisingSignals);
        AdState requestState = this.stateProvider.get();
        VersionInfo requestVersionInfo = VersionInfoModule.provideVersionInfo(this.parentComponent.appModule);
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        String packageName = this.getContext().getPackageName();
        // Stops with a NullPointerException carrying this message if getPackageName returns null.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> supportedFormats = SupportedFormats.list();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        LazyValue lazyVersion = Providers.lazy(this.versionProvider);
        DeviceInfo requestDeviceInfo = this.getDeviceInfo();
        String userAgent = this.userAgentProvider.get();
        ListeningExecutor aggregatorExecutor = BackgroundExecutorFactory.provideExecutor();
        ListeningExecutor packageExecutor = BackgroundExecutorFactory.provideExecutor();
        AdConfig packageConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        PackageInfo signalPackageInfo = this.packageInfoProvider.get();
        DeviceInfo packageDeviceInfo = this.getDeviceInfo();
        // The package signal gets its own executor, AdConfig, PackageInfo and device info, each
        // fetched again instead of reusing the values fetched above.
        PackageSignal packageSignal = new PackageSignal(packageExecutor, packageConfig, signalPackageInfo, packageDeviceInfo);
        // provideConfigValue is called on the current SdkConfig. The same call is made again for
        // the IdSignal further down.
        String configValue = RequestInfoFactory.provideConfigValue(this.sdkConfigProvider.get());
        String adUnitId = this.parentComponent.adUnitIdProvider.get();
        SdkConfig sdkConfig = this.sdkConfigProvider.get();
        NetworkStatus networkStatus = this.networkStatusProvider.get();
        AdConfig sdkSignalConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        SdkConfigSignal sdkConfigSignal = new SdkConfigSignal(configValue, adUnitId, sdkConfig, networkStatus, sdkSignalConfig);
        CachedSignal<SignalValue> nativeSignals = this.parentComponent.nativeSignalsProvider.get();
        AdConfig environmentConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        Context environmentContext = this.getContext();
        EnvironmentInfo environmentInfo = this.parentComponent.environmentProvider.get();
        EnvironmentSignal environmentSignal = new EnvironmentSignal(nativeSignals, environmentConfig, environmentContext, environmentInfo);
        AdConfig flagConfig = SdkContextBindings.provideAdConfig(this.dispatcher);
        ConfigFlagSignal flagSignal = new ConfigFlagSignal(flagConfig, 0);
        ListeningExecutor formatExecutor = this.parentComponent.sequentialExecutorProvider.get();
        Context formatContext = this.getContext();
        // nativeFormats builds a new set on each call. It is called here and again for signals[1].
        Set<String> formats = this.nativeFormats();
        FormatSignal formatSignal = new FormatSignal(formatExecutor, formatContext, formats);
        String idConfigValue = RequestInfoFactory.provideConfigValue(this.sdkConfigProvider.get());
        ListeningExecutor idExecutor = this.parentComponent.sequentialExecutorProvider.get();
        IdInfo idInfo = this.parentComponent.idInfoProvider.get();
        IdSignal idSignal = new IdSignal(idConfigValue, idExecutor, idInfo);
        // Every index from 0 to 24 is assigned below, so no slot stays null when the array reaches
        // ImmutableItemSet.of.
        SignalProvider[] signals = new SignalProvider[25];
        // Index 0 and index 7 both create a ContextSignal, but with different constructor
        // arguments: a Context and executor here, and an executor and AdConfig at index 7.
        signals[0] = new ContextSignal(this.contextProvider.get(), BackgroundExecutorFactory.provideExecutor());
        signals[1] = SignalsBuilderFactory.forFormats(this.nativeFormats());
        ListeningExecutor bundleExecutor = BackgroundExecutorFactory.provideExecutor();
        // The bundle comes straight from the SdkContext field, not through any provider.
        Bundle bundle = this.dispatcher.bundle;
        signals[2] = new BundleSignal(bundleExecutor, bundle);
        signals[3] = new DisplaySignal(this.getContext(), BackgroundExecutorFactory.provideExecutor());
        signals[4] = new AppInfoSignal(this.getApplicationInfo(), this.packageInfoProvider.get());
        // The request name also comes straight from the SdkContext, paired with the app context.
        signals[5] = new RequestNameSignal(AppContextModule.provideContext(this.parentComponent.appModule), this.dispatcher.name);
        signals[6] = new StorageSignal(this.storage);
        signals[7] = new ContextSignal(BackgroundExecutorFactory.provideExecutor(), SdkContextBindings.provideAdConfig(this.dispatcher));
        signals[8] = new LocaleSignal(BackgroundExecutorFactory.provideExecutor(), this.getContext());
        signals[9] = new TagSignal(this.tagProvider.get(), BackgroundExecutorFactory.provideExecutor());
        signals[10] = new VersionSignal(BackgroundExecutorFactory.provideExecutor(), this.getContext(), VersionInfoModule.provideVersionInfo(this.parentComponent.appModule));
        signals[11] = this.parentComponent.nativeSignalsProvider.get();
        signals[12] = new NetworkSignal(BackgroundExecutorFactory.provideExecutor(), this.getContext());
        signals[13] = this.parentComponent.deviceSignalsProvider.get();
        signals[14] = new TimeSignal(BackgroundExecutorFactory.provideExecutor());
        signals[15] = new AudioSignal(this.parentComponent.audioStateProvider.get(), BackgroundExecutorFactory.provideExecutor(), this.getContext());
        signals[16] = new MemorySignal(BackgroundExecutorFactory.provideExecutor());
        signals[17] = new PreferenceSignal(BackgroundExecutorFactory.provideExecutor(), this.parentComponent.adPreferencesProvider.get());
        signals[18] = new EnvironmentInfoSignal(BackgroundExecutorFactory.provideExecutor(), this.parentComponent.environmentProvider.get());
        SystemModule systemModule = ResourceLoaderFactory.provideSystemModule(this.parentComponent.systemBindings);
        ScheduledExecutorService systemExecutor = this.parentComponent.scheduledExecutorProvider.get();
        signals[19] = new SystemSignal(systemModule, systemExecutor, this.getDeviceInfo(), this.getApplicationInfo(), SdkContextBindings.provideAdConfig(this.dispatcher));
        ListeningExecutor sessionExecutor = BackgroundExecutorFactory.provideExecutor();
        ScheduledExecutorService sessionScheduler = this.parentComponent.scheduledExecutorProvider.get();
        SessionTracker sessionTracker = this.parentComponent.sessionTrackerProvider.get();
        // The session signal is labelled "native" and combines two executors, the session tracker,
        // context, AdConfig and diagnostics.
        signals[20] = new SessionSignal(sessionExecutor, sessionScheduler, "native", sessionTracker, this.contextProvider.get(), SdkContextBindings.provideAdConfig(this.dispatcher), this.diagnosticsProvider.get());
        signals[21] = new ScheduledSignal(this.getContext(), this.parentComponent.scheduledExecutorProvider.get(), BackgroundExecutorFactory.provideExecutor(), 0);
        signals[22] = new DeviceSignal(BackgroundExecutorFactory.provideExecutor(), this.getContext());
        signals[23] = DataCollectorFactory.provideSettingsSignal(this.settings);
        signals[24] = new UserAgentSignal(this.userAgentProvider.get(), 1);
        // The six individually built signals come first, followed by the 25 array entries.
        ImmutableItemSet signalSet = ImmutableItemSet.of(packageSignal, sdkConfigSignal, environmentSignal, flagSignal, formatSignal, idSignal, signals);
        SignalAggregator signalAggregator = new SignalAggregator<>(aggregatorExecutor, signalSet);
        // The request parameters reuse requestState, packageInfo, requestDeviceInfo and userAgent
        // from earlier fetches. signalAggregator is the last argument.
        RequestParameters requestParameters = new RequestParameters(requestState, requestVersionInfo, applicationInfo, packageName, supportedFormats, packageInfo, lazyVersion, requestDeviceInfo, userAgent, signalAggregator);
        ListeningExecutor resultExecutor = BackgroundExecutorFactory.provideExecutor();
        ImmutableItemList debugSources = ImmutableItemList.ofSingle(this.debugTools);
        ListeningExecutor debugExecutor = BackgroundExecutorFactory.provideExecutor();
        // A new listener set, separate from loadListeners, is built by calling buildSignals again
        // for the debug task.
        LoadListenerSet debugListeners = this.buildSignals();
        // AdTaskFactory.create receives the pieces in a fixed order: the loader and version
        // signals, then config, state, preferences, mediation, views, ids, advertising, request
        // parameters, a result executor and the debug task.
        return AdTaskFactory.create(loaderTask, versionSignals, adConfig, adState, preferenceAggregator, mediationPipeline, adViewSource, generator, advertisingTask, requestParameters, resultExecutor, new DebugSignalTask(debugSources, debugExecutor, debugListeners));
    }

    /**
     * Builds a listener set in this order: the config listener, fetchers, loader, dispatch, every
     * event listener from PipelineFactory, and the header listener. The expected size of 6 is a
     * sizing hint; addAll can add more entries than that.
     */
    public final LoadListenerSet buildSignals() {
        ImmutableItemSetBuilder rh = ImmutableItemSet.builderWithExpectedSize(6);
        rh.add(ConfigListenerFactory.forConfig(this.sdkConfigProvider.get()));
        rh.add(this.fetchersProvider.get());
        rh.add(this.loaderProvider.get());
        rh.add(this.dispatchProvider.get());
        // Adds every event listener returned for the current threadPoolProvider value and a fresh
        // background executor.
        rh.addAll(PipelineFactory.eventListeners(this.threadPoolProvider.get(), BackgroundExecutorFactory.provideExecutor()));
        rh.add(this.headerProvider.get());
        ImmutableItemSet listeners = rh.build();
        return new LoadListenerSet(listeners);
    }

    /**
     * Returns the formats derived from the lifecycle module plus "native". Because the result is a
     * Set, "native" appears once even if the lifecycle formats already contain it.
     */
    public final Set<String> nativeFormats() {
        ImmutableItemSetBuilder rh = ImmutableItemSet.builderWithExpectedSize(2);
        rh.addAll(SessionStoreFactory.toFormats(ResourceLoaderFactory.provideFormats(this.lifecycle)));
        // Added after the lifecycle formats, so "native" is always in the result, including when
        // the lifecycle module yields no formats.
        rh.add("native");
        return rh.build();
    }

    /**
     * Each call creates a new child component holding this component plus the request, manager and
     * response modules.
     */
    @Override
    public final RequestComponent newResponseRequest(RequestModule banner, AdManagerModule adManagerName, AdResponseModule adResponse) {
        return new ResponseRequestComponent(this, banner, adManagerName, adResponse);
    }

    /**
     * Same as newResponseRequest, but the child receives a listener registration instead of an ad
     * response.
     */
    @Override
    public final RequestComponent newListenerRequest(RequestModule banner, AdManagerModule adManagerName, AdListenerRegistration listener) {
        return new ListenerRequestComponent(this, banner, adManagerName, listener);
    }

    /**
     * Returns whatever configProvider yields on this call. The same provider also feeds the
     * mediation pipeline in createService.
     */
    @Override
    public final AdLoadConfig getConfig() {
        return this.configProvider.get();
    }

    /**
     * Derives the ApplicationInfo from the current contextProvider value on every call.
     */
    public final ApplicationInfo getApplicationInfo() {
        return PackageHelperFactory.provideApplicationInfo(this.contextProvider.get());
    }

    /**
     * Takes its Context from the tokenProvider's AdRequestContext, not from contextProvider, so
     * the two routes can yield different Context objects.
     */
    public final Context getContext() {
        return ContextWrapperFactory.provideContext(this.tokenProvider.get());
    }

    /**
     * Like getContext, this calls tokenProvider.get() on every call, which is why createService
     * fetches device info several times.
     */
    public final DeviceInfo getDeviceInfo() {
        return RequestInfoFactory.provideDeviceInfo(this.tokenProvider.get());
    }
}
