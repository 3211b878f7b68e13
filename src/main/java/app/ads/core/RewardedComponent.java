/*
 * Assembles the object graph for loading and showing a rewarded ad. The constructor stores the
 * request inputs and wires a long chain of providers and factories, each built from ones assigned
 * earlier, so the order of the field assignments is what makes the graph complete. createAdLoader
 * then calls get on those providers to build a signal monitor, a filter chain, a render pipeline
 * and a request builder fed by thirty signals, and hands them all to RewardedLoadFactory.
 * createSession, getStore and the small getters expose other parts of the same graph. The only
 * state is this component's fields: the constructor fills them, and the methods read them and
 * write none.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ads.cache.CacheSignal;
import app.ads.config.AdConfig;
import app.ads.events.EventHub;
import app.ads.loader.LoaderExecutor;
import app.offerwall.HtmlWrapper;
import app.offerwall.RendererStageFactory;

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
 * Overrides getEventSink, createSession, createAdLoader, getStore and getClockSource from
 * BaseComponent. Every intermediate binding built in the constructor is kept in a public field, so
 * the graph can be inspected or reused from outside, and the later methods can call get on the
 * same provider objects the constructor wired.
 */
public final class RewardedComponent
extends BaseComponent {
    /**
     * Parent component that supplies the shared providers: executors, settings, the app context
     * holder, cached and remote signals, package and app state. They are read both while wiring
     * and again inside createAdLoader.
     */
    public final AdServiceComponent appModule;
    /**
     * Kept so that every request-scoped listener factory (requestContextFactory,
     * requestImpressionListeners, requestPreloadListeners and rewardListenerProvider1) is built
     * around this same request object.
     */
    public final com.google.android.gms.ads.u5dd_2 adRequest;
    public final AdConfig adConfig;
    /**
     * Supplies the ad unit name, the extras and the size and adapter inputs. Each place that needs
     * an AdRequestInfo calls ClockSourceModule.requestOf(adInfo) itself instead of sharing one
     * result.
     */
    public final AdInfo adInfo;
    public final SessionContext sessionContext;
    public final RequestParams requestParams;
    public final FormatConfig formatConfig;
    public final ClientConfig clientConfig;
    /**
     * Provides the eventSink that getEventSink returns, and it is the single input of every
     * host-prefixed factory built at the end of the constructor.
     */
    public final HostModule hostModule;
    /**
     * Built from adInfo. It feeds both the session provider and adapterReportingFactory, so both
     * see the same adapter factory.
     */
    public ProviderFactory2 rootFactory;
    /**
     * getContext and getSignalCollector both derive their results from this provider, so they
     * depend on the constructor having assigned it.
     */
    public ValueProvider<Session> sessionProvider;
    public ContextModule contextHolder;
    public EventModule eventEmitter;
    public ValueProvider<AdSettings> adSettingsProvider;
    public LoaderModule loaderFactory;
    public ValueModule valueFactory;
    public ValueProvider<String> adUnitIdProvider;
    public ValueProvider<NetworkClient> networkProvider;
    /**
     * Holds formatConfig wrapped as a constant binding. The cast assumes ConstantProvider.wrap
     * returns a ConstantProvider at runtime; any other type would throw ClassCastException during
     * construction.
     */
    public ConstantProvider handlerWrapper;
    public ValueProvider<AdLoadClient> adLoaderProvider;
    public ValueProvider<ListenerPair<LoadListener>> loaderListProvider;
    public ValueProvider<AdCache> cacheProvider;
    public ValueProvider<AdFetcher> fetcherProvider;
    public ValueProvider<ListenerPair<LoadListener>> secondLoaderListProvider;
    public ValueProvider<EventDispatcher> executorProvider;
    public ListenerModule requestFactory;
    public TimeoutModule timeoutConfig;
    public ValueProvider<StageHandler> signalProvider;
    public ValueProvider<StageHandler> rendererProvider;
    /**
     * Maps RequestStage keys to their stage handler providers and is consumed by sessionFactory.
     */
    public ProviderMap rendererMap;
    public StageModule sessionFactory;
    public ValueProvider<Set<ListenerPair<StageListener>>> stageListenerSetProvider;
    public ProviderSet cacheSignalSet;
    public ValueProvider<Bidder> bidderProvider;
    public ValueProvider<ListenerPair<StageListener>> bidderListenerProvider;
    public AdListenerModule bannerFactory;
    public ValueProvider<TaskClock> clockProvider;
    public RecordModule recordFactory;
    public ValueProvider<ListenerPair<StageListener>> reportingListenerProvider;
    public ProviderSet stageListenerSet;
    public ClockSourceModule clockSource;
    public ValueProvider<AdConfiguration> configProvider;
    public ValueProvider<Context> contextSupplier;
    public PackageModule packageHelper;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<PendingValue<String>> stringListProvider;
    public TokenModule tokenFactory;
    public ClockSourceModule schedulerClock;
    public ValueProvider<FormatSpec> formatSpecProvider;
    public ValueProvider<FormatDetails> formatDetailsProvider;
    public TokenModule adInfoTokens;
    public FormatSignalFactory formatSignalFactory;
    public SignalRenderModule signalRenderFactory;
    public TimerModule timerFactory;
    public ProviderSet defaultOptionSet;
    public WorkModule workFactory;
    public TokenSignalFactory tokenSignalFactory;
    public DeviceSignalModule deviceSignalFactory;
    public SignalSetModule signalSetFactory;
    public AdapterModule adapterFactory;
    public AdapterSignalFactory adapterSignalFactory;
    public ReportingModule reportingFactory;
    public StringListModule packageStringsFactory;
    public ReportingModule adapterReportingFactory;
    public FormatModule formatFactory;
    public DeviceSignalModule clockSignalFactory;
    public SignalModule contextSignalModule;
    public ValueProvider<PendingValue<String>> stringListProvider2;
    public StringSignalModule stringSignalFactory;
    public HostSignalFactory hostSignalFactory;
    public StringListModule contextStringsFactory;
    public DefaultSignalFactory defaultSignalFactory;
    public RendererSelector rendererSelector;
    public StaticSignalFactory staticSignalFactory;
    public PackageSignalModule packageSignalFactory;
    public VersionSignalFactory versionSignalFactory;
    public AppSignalFactory appSignalFactory;
    public ValueProvider<SignalCache> signalCacheProvider;
    public CachedSignalFactory cachedSignalFactory;
    public ContextSignalFactory contextSignalFactory;
    public FetcherModule fetcherSignalFactory;
    /**
     * Constant binding of clientConfig, cast the same way as handlerWrapper. clientSignalFactory
     * reads clientConfig through this binding, while createAdLoader passes clientConfig to
     * ClientSignalModule.clientSignal directly.
     */
    public ConstantProvider handlerHolder;
    public ClientSignalModule clientSignalFactory;
    public ValueModule stringValueFactory;
    public ProviderSet signalFactorySet;
    public SignalModule signalSetModule;
    public RequestBuilderFactory requestBuilderFactory;
    public ContextInfoFactory contextInfoFactory;
    public EventModule eventModule;
    public PreloadModule preloadModule;
    public ValueProvider<Preloader> preloaderProvider;
    public ValueProvider<ListenerPair<LoadListener>> preloadListenerProvider;
    public ProviderSet loadListenerSet;
    public ValueProvider<ListenerStore> listenerStoreProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> impressionListenerProvider;
    public ValueProvider<ClickTracker> clickTrackerProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> eventHubListenerProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> fetchImpressionProvider;
    public PackageSignalModule appStateSignalFactory;
    public ValueProvider<ListenerPair<ImpressionListener>> packageImpressionProvider;
    public AdClientFactory adClientFactory;
    public ValueProvider<AdFilter> adFilterProvider;
    public ChannelFactory channelFactory;
    public ValueProvider<RendererClient> rendererClientProvider;
    public SizeModule sizeFactory;
    public ValueProvider<AdRenderer> adRendererProvider;
    /**
     * Constant binding of this component. It is given to both renderer work modules, the RTB event
     * module and the first-party renderer, so those renderers can reach back into the graph.
     */
    public ConstantProvider handlerHolder2;
    public WorkModule rendererWorkFactory;
    public SignalRenderModule primaryRendererFactory;
    public ConfigModule secondaryRendererWork;
    public SignalRenderModule secondaryRendererFactory;
    public RendererSelector thirdPartyRenderer;
    public EventModule rtbEventModule;
    public ClientSignalModule cacheSignalFactory;
    public RtbRenderer rtbRenderer;
    public TimingModule timingFactory;
    public ValueProvider<RenderEngine> renderEngineProvider;
    public FirstPartyRenderer firstPartyRenderer;
    public AdInfoBinding adInfoBinding;
    public HostBinding hostBinding;
    public RecursiveRenderer recursiveRenderer;
    /**
     * Maps renderer names to renderer providers. It is the sole input of rendererRegistryProvider.
     */
    public ProviderMap rendererMapHolder;
    public ValueProvider<RendererRegistry<LoadedAd>> rendererRegistryProvider;
    public ValueProvider<ListenerPair<AdLifecycleListener>> lifecycleListenerProvider;
    public ProviderSet lifecycleListenerSet;
    public ValueProvider<LifecycleRegistry> lifecycleRegistryProvider;
    public DeviceInfoFactory deviceInfoFactory;
    public ClientBindingFactory clientBindingFactory;
    public RequestCoordinator requestCoordinator;
    public AdOpenedListenerFactory openedListenerFactory;
    public FilterModule hostFilterModule;
    public ContextFactories requestContextFactory;
    public ClosedListenerFactory closedListenerFactory;
    public PackageModule packageHelper2;
    public ValueProvider<ReportingState> reportingStateProvider;
    public PreloaderFactory reportingPreloaderFactory;
    public ImpressionListeners requestImpressionListeners;
    public ValueProvider<ListenerPair<ClickListener>> clickListenerProvider;
    public AdEventListenerFactory adEventListenerFactory;
    public HostListenerFactory hostListenerFactory;
    public TimingModule hostTimingFactory;
    public PreloadListeners requestPreloadListeners;
    public ValueProvider<ListenerPair<TrackingListener>> trackingListenerProvider;
    public SessionFactories sessionAdListeners;
    public HostEventFactory hostEventFactory;
    public HostNotifierFactory hostNotifierFactory;
    public ValueProvider<ListenerPair<RewardListener>> rewardListenerProvider1;
    public ValueProvider<ListenerPair<RewardListener>> rewardListenerProvider2;
    public ValueProvider<ListenerPair<RewardListener>> rewardListenerProvider3;
    public ConfigModule configModule;
    public HostRewardFactory hostRewardFactory;
    public HostAdapter hostAdapter;
    public ValueProvider<ListenerPair<RewardListener>> rewardListenerProvider4;
    public RequestListenerFactory requestListenerFactory;
    public ValueModule hostValueFactory;
    public ProviderSet valueListenerSet;
    public ValueProvider<ValueListener> valueListenerProvider;
    public TimerModule hostTimerFactory;
    public DefaultBinding defaultBinding;
    public HostMetadataFactory hostMetadataFactory;
    public HostEventBinding hostEventBinding;
    public ProviderSet metadataListenerSet;
    public ValueProvider<MetadataListener> metadataListenerProvider;
    public HostRecorderFactory hostRecorderFactory;
    public HostReporterFactory hostReporterFactory;

    /**
     * Only stores the inputs and wires providers; no ad is requested here. htmlWrapper and
     * eventHub are not kept in fields: htmlWrapper reaches the graph only through loaderFactory,
     * and eventHub only through eventHubListenerProvider.
     */
    public RewardedComponent(AdServiceComponent appModule, com.google.android.gms.ads.u5dd_2 adRequest, HtmlWrapper htmlWrapper, EventHub eventHub, AdConfig adConfig, HostModule hostModule, AdInfo adInfo, SessionContext sessionContext, RequestParams requestParams, FormatConfig formatConfig, ClientConfig clientConfig) {
        super();
        this.appModule = appModule;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.adInfo = adInfo;
        this.sessionContext = sessionContext;
        this.requestParams = requestParams;
        this.formatConfig = formatConfig;
        this.clientConfig = clientConfig;
        this.hostModule = hostModule;
        // The chained assignment stores the factory in the field and keeps it in a local for the
        // session provider on the next line.
        ProviderFactory2 factory = this.rootFactory = ProviderFactory2.createForAdapter(adInfo);
        // The session is built from sessionContext, appModule.adContextProvider and rootFactory.
        // Every later dependency that needs the session goes through this one provider.
        ValueProvider session = CachedProviders.of(SessionFactories.session(sessionContext, appModule.adContextProvider, factory));
        this.sessionProvider = session;
        // contextHolder and eventEmitter are created inside the argument list and stored as a side
        // effect. They therefore exist before valueFactory and the many later factories read
        // contextHolder.
        ValueProvider settings = this.adSettingsProvider = CachedProviders.of(SettingsFactories.settings(this.contextHolder = new ContextModule(sessionContext, session), this.eventEmitter = new EventModule(sessionContext, session)));
        this.loaderFactory = new LoaderModule(htmlWrapper, settings);
        // Reads contextHolder, which the previous statement assigned. Swapping the two statements
        // would pass null.
        this.valueFactory = ValueModule.fromContext(this.contextHolder);
        ValueProvider adUnitIds = this.adUnitIdProvider = CachedProviders.of(AdUnitIdFactory.INSTANCE);
        // The network client combines the app-level request and load factories with the ad unit id
        // provider assigned on the line above.
        this.networkProvider = CachedProviders.of(NetworkFactory.create(appModule.adRequestFactory, this.valueFactory, appModule.adLoadFactory, RequestClockFactory.INSTANCE, adUnitIds));
        // Both variables refer to the same object: formatBinding is passed to AdLoaderFactory, and
        // the cast copy is kept for formatFactory later.
        ProviderBinding formatBinding = ConstantProvider.wrap(formatConfig);
        this.handlerWrapper = (ConstantProvider) formatBinding;
        // adLoaderProvider is assigned inside this expression. The impression, lifecycle, click,
        // tracking and reward listener providers later all reuse this one provider object.
        this.loaderListProvider = CachedProviders.of(LoaderModule.loadListeners(this.adLoaderProvider = CachedProviders.of(AdLoaderFactory.create(this.networkProvider, formatBinding))));
        // cacheProvider and fetcherProvider are assigned inline. appModule.adResponseProvider goes
        // to both the cache and the fetcher, so they draw from the same response source.
        this.secondLoaderListProvider = CachedProviders.of(FetchListenerFactory.create(this.fetcherProvider = CachedProviders.of(FetcherModule.fetcher(this.cacheProvider = CachedProviders.of(AdCacheFactory.create(appModule.adResponseProvider)), appModule.adResponseProvider))));
        // executorProvider is assigned inline. The banner, opened, closed, ad-event, session,
        // config and request listener factories below all take this same dispatcher provider
        // together with adConfig.
        this.requestFactory = ListenerModule.requestListeners(adConfig, this.executorProvider = CachedProviders.of(DispatcherModule.dispatcher(appModule.dispatcherSource, appModule.componentHolder)));
        this.timeoutConfig = TimeoutModule.fromHost(hostModule);
        this.signalProvider = CachedProviders.of(SignalStageFactory.INSTANCE);
        this.rendererProvider = CachedProviders.of(RendererStageFactory.INSTANCE);
        int mapSizeHint = ProviderMap.SIZE_HINT;
        // A LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER.
        AbstractMap map = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
        RequestStage signalsStage = RequestStage.SIGNALS;
        ValueProvider<StageHandler> signalHandlers = this.signalProvider;
        // Fails at once with a NullPointerException carrying the message "provider" if the field
        // is still null. That would happen if the assignments above were moved below this point.
        Objects.requireNonNull(signalHandlers, "provider");
        map.put(signalsStage, signalHandlers);
        RequestStage rendererStage = RequestStage.RENDERER;
        ValueProvider<StageHandler> rendererHandlers = this.rendererProvider;
        Objects.requireNonNull(rendererHandlers, "provider");
        map.put(rendererStage, rendererHandlers);
        // The map is wrapped with a null second argument. The resulting ProviderMap goes both to
        // the field and to sessionFactory on the next line.
        ProviderMap stageMap = this.rendererMap = new ProviderMap<>(map, null);
        this.stageListenerSetProvider = CachedProviders.of(EventModule.stageSet(this.sessionFactory = StageModule.create(this.networkProvider, stageMap)));
        int setSizeHint = ProviderSet.SIZE_HINT;
        List list = new ArrayList<>(1);
        List list1 = Collections.emptyList();
        // The cache signal set holds exactly one entry, CacheSignal.INSTANCE, in its first list;
        // the second list is empty.
        list.add(CacheSignal.INSTANCE);
        ProviderSet cacheSignals = this.cacheSignalSet = new ProviderSet<>(list, list1, null);
        ValueProvider<AdCache> caches = this.cacheProvider;
        ValueProvider<LoaderExecutor> loaderExecutors = appModule.loaderExecutorProvider;
        // The bidder combines the cache provider, the one-entry cache signal set and the app's
        // loader executors. Its listener provider is stored alongside it.
        this.bidderListenerProvider = CachedProviders.of(SignalModule.bidderListener(this.bidderProvider = CachedProviders.of(new BidderFactory(caches, cacheSignals, loaderExecutors))));
        ValueProvider<EventDispatcher> dispatchers = this.executorProvider;
        this.bannerFactory = new AdListenerModule(adConfig, dispatchers);
        // clockProvider is assigned inline here. The preload module, the request coordinator and
        // the monitor built in createAdLoader all share it.
        this.reportingListenerProvider = CachedProviders.of(ReportingModule.fromRecords(this.recordFactory = RecordModule.create(this.clockProvider = CachedProviders.of(ClockModule.INSTANCE))));
        // bidderListenerProvider goes into list2. stageListenerSetProvider and bannerFactory go
        // into list3. list2 is passed twice together with reportingListenerProvider when
        // stageListenerSet is built.
        ArrayList list2 = new ArrayList<>(2);
        ArrayList list3 = new ArrayList<>(2);
        list3.add(this.stageListenerSetProvider);
        list2.add(this.bidderListenerProvider);
        list3.add(this.bannerFactory);
        ClockSourceModule listenerClock = this.clockSource = ClockSourceModule.fromSet(this.stageListenerSet = androidx.activity.result.u5d0_2.ד(list2, this.reportingListenerProvider, list2, list3, null));
        // The configuration depends on the scheduled executors and on clockSource, which is built
        // from stageListenerSet. The stage, bidder, banner and reporting listeners must therefore
        // be wired before this line.
        this.configProvider = CachedProviders.of(ConfigModule.create(appModule.scheduledExecutorProvider, listenerClock));
        // contextSupplier is assigned inline from adInfo and contextHolder. packageHelper is built
        // from it, and getApplicationInfo later reads the same supplier.
        PackageModule packages = this.packageHelper = PackageModule.fromContext(this.contextSupplier = CachedProviders.of(ContextFactories.context(adInfo, this.contextHolder)));
        this.packageInfoProvider = CachedProviders.of(PackageInfoFactory.create(this.contextSupplier, packages));
        this.stringListProvider = CachedProviders.of(StringListModule.create(this.configProvider, this.contextSupplier));
        this.tokenFactory = TokenModule.forSession(sessionContext, this.sessionProvider);
        // A separate clock source built from adInfo. It is passed to the format spec, format
        // signal, signal render, timer, click tracker, renderer and request coordinator wiring
        // below.
        ClockSourceModule adInfoClock = this.schedulerClock = ClockSourceModule.fromAdInfo(adInfo);
        ValueProvider formatSpecs = this.formatSpecProvider = CachedProviders.of(AdListenerModule.create(appModule.loaderExecutorProvider, this.eventEmitter, adInfoClock));
        // Java evaluates arguments left to right, so formatDetailsProvider is assigned inside the
        // first argument before the third argument reads the field. Reordering the arguments would
        // pass null.
        this.formatSignalFactory = FormatSignalFactory.create(this.adInfoTokens = TokenModule.forAdInfo(adInfo, this.formatDetailsProvider = CachedProviders.of(DispatcherModule.formatDetails(appModule.loaderExecutorProvider, formatSpecs))), appModule.appIdProvider, this.formatDetailsProvider, this.adSettingsProvider, this.schedulerClock);
        this.signalRenderFactory = SignalRenderModule.signals(appModule.cachedSignalProvider, this.schedulerClock, this.contextHolder, appModule.signalSettingsProvider);
        this.timerFactory = TimerModule.fromClock(this.schedulerClock);
        // One default option in the first list and an empty second list. The same DEFAULT_OPTION
        // instance is also handed directly to cachedSignalFactory later.
        List list4 = new ArrayList<>(1);
        List list5 = Collections.emptyList();
        SignalOption defaultOption = ClockModule.DEFAULT_OPTION;
        list4.add(defaultOption);
        ProviderSet defaultOptions = this.defaultOptionSet = new ProviderSet<>(list4, list5, null);
        this.workFactory = WorkModule.create(appModule.taskRunnerProvider, this.contextHolder, defaultOptions);
        this.tokenSignalFactory = TokenSignalFactory.create(this.adInfoTokens, appModule.taskRunnerProvider, appModule.timerProvider);
        this.deviceSignalFactory = DeviceSignalModule.fromContext(this.contextSupplier);
        this.signalSetFactory = SignalSetModule.fromSet(this.defaultOptionSet);
        AdapterModule adapters = this.adapterFactory = AdapterModule.create(adInfo);
        this.adapterSignalFactory = new AdapterSignalFactory(adapters);
        this.reportingFactory = ReportingModule.fromContext(this.contextHolder);
        this.packageStringsFactory = StringListModule.fromPackage(this.packageHelper, this.packageInfoProvider);
        this.adapterReportingFactory = ReportingModule.fromAdapter(appModule.adRequestFactory, this.rootFactory);
        this.formatFactory = FormatModule.fromConfig(this.handlerWrapper);
        this.clockSignalFactory = DeviceSignalModule.fromClock(this.schedulerClock);
        this.contextSignalModule = SignalModule.fromContext(this.contextHolder);
        // stringListProvider2 is a separate provider from stringListProvider. It is built from
        // appModule.settingsProvider and contextHolder, whereas the other uses configProvider and
        // contextSupplier. createAdLoader later reads this one for its pending string signal.
        this.stringSignalFactory = StringSignalModule.fromStrings(this.stringListProvider2 = CachedProviders.of(WorkModule.strings(appModule.settingsProvider, this.contextHolder)));
        this.hostSignalFactory = HostSignalFactory.create(this.contextHolder, appModule.adLoadFactory);
        this.contextStringsFactory = StringListModule.fromContext(this.contextHolder);
        this.defaultSignalFactory = DefaultSignalFactory.create();
        this.rendererSelector = RendererSelector.create(appModule.appStateProvider, this.contextHolder);
        this.staticSignalFactory = StaticSignalFactory.create();
        this.packageSignalFactory = PackageSignalModule.fromPackages(appModule.packageProvider);
        this.versionSignalFactory = VersionSignalFactory.create(appModule.signalSettingsProvider);
        this.appSignalFactory = AppSignalFactory.create(appModule.appSignalSource, appModule.scheduledExecutorProvider, this.tokenFactory, this.packageHelper, this.schedulerClock);
        ValueProvider signalCaches = this.signalCacheProvider = CachedProviders.of(SignalCacheFactory.create(appModule.timerProvider));
        this.cachedSignalFactory = CachedSignalFactory.create(appModule.scheduledExecutorProvider, defaultOption, appModule.remoteSignalLoaderProvider, this.contextSupplier, this.schedulerClock, signalCaches);
        ContextModule signalContext = this.contextHolder;
        ValueProvider<ScheduledExecutorService> scheduledExecutors = appModule.scheduledExecutorProvider;
        // Reuses contextHolder under a local name and pairs it with the app's scheduled executors.
        // fetcherSignalFactory on the next line uses the same context module.
        this.contextSignalFactory = new ContextSignalFactory(signalContext, scheduledExecutors);
        this.fetcherSignalFactory = FetcherModule.fromContext(signalContext);
        // Wrapped the same way as formatConfig. clientSignalFactory receives the uncast binding.
        ProviderBinding clientBinding = ConstantProvider.wrap(clientConfig);
        this.handlerHolder = (ConstantProvider) clientBinding;
        this.clientSignalFactory = ClientSignalModule.fromBinding(clientBinding);
        this.stringValueFactory = ValueModule.fromProvider(this.adUnitIdProvider);
        // Exactly 30 entries are added below, which matches the initial capacity. The order of the
        // adds is the order handed to ProviderSet. Two entries, cachedSignalProvider and
        // signalProvider, come straight from appModule instead of from fields of this component.
        List list6 = new ArrayList<>(30);
        List list7 = Collections.emptyList();
        list6.add(this.formatSignalFactory);
        list6.add(this.signalRenderFactory);
        list6.add(this.timerFactory);
        list6.add(this.workFactory);
        list6.add(this.tokenSignalFactory);
        list6.add(this.deviceSignalFactory);
        list6.add(this.signalSetFactory);
        list6.add(this.adapterSignalFactory);
        list6.add(this.reportingFactory);
        list6.add(this.packageStringsFactory);
        list6.add(this.adapterReportingFactory);
        list6.add(this.formatFactory);
        list6.add(this.clockSignalFactory);
        list6.add(this.contextSignalModule);
        list6.add(this.stringSignalFactory);
        list6.add(this.hostSignalFactory);
        list6.add(appModule.cachedSignalProvider);
        list6.add(this.contextStringsFactory);
        list6.add(appModule.signalProvider);
        list6.add(this.defaultSignalFactory);
        list6.add(this.rendererSelector);
        list6.add(this.staticSignalFactory);
        list6.add(this.packageSignalFactory);
        list6.add(this.versionSignalFactory);
        list6.add(this.appSignalFactory);
        list6.add(this.cachedSignalFactory);
        list6.add(this.contextSignalFactory);
        list6.add(this.fetcherSignalFactory);
        list6.add(this.clientSignalFactory);
        list6.add(this.stringValueFactory);
        // The 30-entry set becomes the signal module that requestBuilderFactory takes as its last
        // argument.
        SignalModule signalSets = this.signalSetModule = SignalModule.fromSet(this.signalFactorySet = new ProviderSet<>(list6, list7, null));
        this.requestBuilderFactory = RequestBuilderFactory.create(this.configProvider, appModule.adLoadFactory, this.packageHelper, this.valueFactory, this.packageInfoProvider, this.stringListProvider, this.tokenFactory, this.adUnitIdProvider, signalSets);
        // This is the third EventModule in the component, after eventEmitter and before
        // rtbEventModule. It is built from a context info factory and the app's event settings.
        EventModule events = this.eventModule = EventModule.create(this.contextInfoFactory = ContextInfoFactory.create(this.contextHolder), appModule.eventSettingsProvider);
        ContextModule preloadContext = this.contextHolder;
        RequestBuilderFactory builders = this.requestBuilderFactory;
        ValueProvider<TaskClock> preloadClocks = this.clockProvider;
        // Chain: preload module built from context, request builders, clocks and events, then the
        // preloader provider, then its listener provider. rewardListenerProvider4 later reuses
        // preloaderProvider.
        this.preloadListenerProvider = CachedProviders.of(PreloadListeners.fromPreloader(this.preloaderProvider = CachedProviders.of(PreloaderFactory.create(this.preloadModule = new PreloadModule(preloadContext, builders, preloadClocks, events)))));
        // list8 receives loaderFactory and the two loader listener providers. list9 receives
        // requestFactory and timeoutConfig. Both lists, plus the preload listener provider, form
        // loadListenerSet, and the listener store is built from it and hostModule.
        ArrayList list8 = new ArrayList<>(4);
        ArrayList list9 = new ArrayList<>(2);
        list8.add(this.loaderFactory);
        list8.add(this.loaderListProvider);
        list8.add(this.secondLoaderListProvider);
        list9.add(this.requestFactory);
        list9.add(this.timeoutConfig);
        // getStore and the render pipeline in createAdLoader both read this provider, so they
        // obtain their store from the same source.
        this.listenerStoreProvider = CachedProviders.of(StoreFactory.create(hostModule, this.loadListenerSet = androidx.activity.result.u5d0_2.ד(list8, this.preloadListenerProvider, list8, list9, null)));
        this.impressionListenerProvider = CachedProviders.of(ImpressionListeners.fromLoader(this.adLoaderProvider));
        // The click tracker combines context, clock, the app load factory, session tokens and
        // click settings. eventHubListenerProvider wraps it together with eventHub.
        ValueProvider clickTrackers = this.clickTrackerProvider = CachedProviders.of(ClickTrackerFactory.create(this.contextHolder, this.schedulerClock, appModule.adLoadFactory, this.tokenFactory, appModule.clickSettingsProvider));
        this.eventHubListenerProvider = CachedProviders.of(new EventHubListenerFactory(eventHub, clickTrackers));
        this.fetchImpressionProvider = CachedProviders.of(FetchImpressionFactory.create(this.fetcherProvider));
        this.packageImpressionProvider = CachedProviders.of(StringSignalModule.listeners(this.appStateSignalFactory = PackageSignalModule.create(this.contextHolder, appModule.appStateProvider)));
        // Built only from appModule providers. createAdLoader wraps it lazily twice, and
        // clientBindingFactory uses it directly.
        this.adClientFactory = AdClientFactory.create(appModule.adRequestFactory, appModule.executorProvider, appModule.deviceInfoProvider, appModule.networkInfoProvider, appModule.installInfoProvider);
        this.adFilterProvider = CachedProviders.of(FilterModule.fromTokens(this.tokenFactory));
        ChannelFactory channels = this.channelFactory = ChannelFactory.create(appModule.hostProvider, appModule.queueProvider, appModule.tokenProvider);
        this.rendererClientProvider = CachedProviders.of(ListenerModule.rendererClient(hostModule, appModule.loaderExecutorProvider, channels));
        // Size data is derived from adInfo and reaches rendering only through adRendererProvider.
        SizeModule sizes = this.sizeFactory = SizeModule.create(adInfo);
        this.adRendererProvider = CachedProviders.of(RendererFactory.create(appModule.rendererSettingsProvider, this.rendererClientProvider, appModule.adLoadFactory, this.adInfoTokens, appModule.appIdProvider, this.contextSupplier, sizes, appModule.loaderExecutorProvider, appModule.settingsProvider));
        // Hands this component to other modules while the constructor is still running. Anything
        // that reads the binding during construction would find every field assigned after this
        // point still null.
        ProviderBinding selfBinding = ConstantProvider.of(this);
        this.handlerHolder2 = (ConstantProvider) selfBinding;
        ValueProvider<Context> rendererContexts = this.contextSupplier;
        ValueProvider<Executor> rendererExecutors = appModule.executorProvider;
        // The primary and secondary renderers each get their own work module built from the same
        // context supplier, executor provider and self binding. They differ in the module class,
        // in the trailing integer and in the appModule render source paired with them.
        WorkModule rendererWork = this.rendererWorkFactory = new WorkModule(rendererContexts, rendererExecutors, selfBinding, 1);
        this.primaryRendererFactory = SignalRenderModule.renderer(this.configProvider, appModule.taskRunnerProvider, appModule.primaryRenderSource, rendererWork);
        ValueProvider<Context> secondaryContexts = this.contextSupplier;
        ValueProvider<Executor> secondaryExecutors = appModule.executorProvider;
        ConstantProvider secondarySelf = this.handlerHolder2;
        ConfigModule secondaryWork = this.secondaryRendererWork = new ConfigModule(secondaryContexts, secondaryExecutors, secondarySelf, 0);
        SignalRenderModule secondary = this.secondaryRendererFactory = SignalRenderModule.renderer(this.configProvider, appModule.taskRunnerProvider, appModule.secondaryRenderSource, secondaryWork);
        SignalRenderModule primary = this.primaryRendererFactory;
        ClockSourceModule rendererClock = this.schedulerClock;
        // Combines the primary and secondary renderer factories with the scheduler clock. This
        // selector is registered below as "ThirdPartyRenderer".
        this.thirdPartyRenderer = new RendererSelector(primary, secondary, rendererClock, 0);
        ValueProvider<Context> rtbContexts = this.contextSupplier;
        ConstantProvider rtbSelf = this.handlerHolder2;
        this.rtbEventModule = new EventModule(rtbContexts, rtbSelf, 3);
        // The RTB renderer reads cached signals through signalCacheProvider, the same cache that
        // CachedSignalFactory and the remote signal in createAdLoader use.
        ClientSignalModule rtbCacheSignals = this.cacheSignalFactory = ClientSignalModule.fromCache(this.signalCacheProvider);
        ValueProvider<AdConfiguration> rtbConfigs = this.configProvider;
        ValueProvider<TaskRunner> rtbRunners = appModule.taskRunnerProvider;
        EventModule rtbEvents = this.rtbEventModule;
        this.rtbRenderer = new RtbRenderer(rtbConfigs, rtbRunners, rtbEvents, rtbCacheSignals, 1);
        TimingModule timing = this.timingFactory = TimingModule.fromSettings(appModule.timingSource);
        // The first-party render engine pulls app settings, the network client and the timing
        // module. firstPartyRenderer wraps it with context, versions, clock, executors and the
        // self binding.
        ValueProvider engines = this.renderEngineProvider = CachedProviders.of(FirstPartyEngineFactory.create(this.contextSupplier, this.schedulerClock, appModule.settingsProvider, appModule.adLoadFactory, appModule.firstPartySettingsProvider, this.networkProvider, timing));
        ValueProvider<Context> firstPartyContexts = this.contextSupplier;
        VersionModule versions = appModule.adLoadFactory;
        ClockSourceModule firstPartyClock = this.schedulerClock;
        ValueProvider<Executor> firstPartyExecutors = appModule.executorProvider;
        ConstantProvider firstPartySelf = this.handlerHolder2;
        this.firstPartyRenderer = new FirstPartyRenderer(firstPartyContexts, versions, firstPartyClock, firstPartyExecutors, firstPartySelf, engines);
        this.adInfoBinding = new AdInfoBinding(adInfo);
        HostBinding hosts = this.hostBinding = HostBinding.create(hostModule);
        ConstantProvider components = appModule.componentHolder;
        AdInfoBinding adInfos = this.adInfoBinding;
        // The recursive renderer holds the app component binding plus the ad info and host
        // bindings, so it can reach the parent graph.
        this.recursiveRenderer = new RecursiveRenderer(components, adInfos, hosts);
        // Insertion order is ThirdPartyRenderer, RtbRendererRewarded, FirstPartyRenderer,
        // RecursiveRenderer. The string keys are what the registry factory receives, so renaming
        // one changes the map it gets.
        AbstractMap map1 = new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(4));
        RendererSelector thirdParty = this.thirdPartyRenderer;
        Objects.requireNonNull(thirdParty, "provider");
        map1.put("ThirdPartyRenderer", thirdParty);
        RtbRenderer rtb = this.rtbRenderer;
        Objects.requireNonNull(rtb, "provider");
        map1.put("RtbRendererRewarded", rtb);
        FirstPartyRenderer firstParty = this.firstPartyRenderer;
        Objects.requireNonNull(firstParty, "provider");
        map1.put("FirstPartyRenderer", firstParty);
        RecursiveRenderer recursive = this.recursiveRenderer;
        Objects.requireNonNull(recursive, "provider");
        map1.put("RecursiveRenderer", recursive);
        // The registry is built from the four-entry renderer map. createAdLoader passes it into
        // the render pipeline.
        this.rendererRegistryProvider = CachedProviders.of(RendererRegistryFactory.create(this.rendererMapHolder = new ProviderMap<>(map1, null)));
        this.lifecycleListenerProvider = CachedProviders.of(PreloadListeners.fromLoader(this.adLoaderProvider));
        List list10 = new ArrayList<>(1);
        List list11 = Collections.emptyList();
        list10.add(this.lifecycleListenerProvider);
        // The lifecycle set holds one entry, the lifecycle listener derived from adLoaderProvider.
        // The lifecycle registry that createAdLoader passes on is built from it.
        this.lifecycleRegistryProvider = CachedProviders.of(FormatModule.fromSet(this.lifecycleListenerSet = new ProviderSet<>(list10, list11, null)));
        ClientBindingFactory clientBindings = this.clientBindingFactory = ClientBindingFactory.create(this.deviceInfoFactory = DeviceInfoFactory.create(this.contextSupplier), this.adClientFactory);
        ClockSourceModule coordinatorClock = this.schedulerClock;
        ValueProvider<ScheduledExecutorService> coordinatorExecutors = appModule.scheduledExecutorProvider;
        ValueProvider<TaskClock> coordinatorClocks = this.clockProvider;
        // The coordinator combines the scheduler clock, the client bindings, scheduled executors
        // and task clocks. createAdLoader wraps it as the only member of the coordinator set given
        // to QueryProcessor.
        this.requestCoordinator = new RequestCoordinator(coordinatorClock, clientBindings, coordinatorExecutors, coordinatorClocks);
        ValueProvider<EventDispatcher> openedDispatchers = this.executorProvider;
        this.openedListenerFactory = new AdOpenedListenerFactory(adConfig, openedDispatchers);
        this.hostFilterModule = FilterModule.fromHost(hostModule);
        // requestContextFactory, requestImpressionListeners and requestPreloadListeners each pair
        // adRequest with formatDetailsProvider. The listeners they create all refer to the same
        // request.
        this.requestContextFactory = ContextFactories.forRequest(adRequest, this.formatDetailsProvider);
        this.closedListenerFactory = ClosedListenerFactory.create(adConfig, this.executorProvider);
        this.packageHelper2 = PackageModule.fromHost(hostModule);
        ValueProvider states = this.reportingStateProvider = CachedProviders.of(ReportingStateFactory.INSTANCE);
        this.reportingPreloaderFactory = new PreloaderFactory(states, 1);
        ValueProvider<FormatDetails> impressionFormats = this.formatDetailsProvider;
        this.requestImpressionListeners = new ImpressionListeners(adRequest, impressionFormats);
        this.clickListenerProvider = CachedProviders.of(ReportingModule.clickListeners(this.adLoaderProvider));
        this.adEventListenerFactory = AdEventListenerFactory.create(adConfig, this.executorProvider);
        this.hostListenerFactory = HostListenerFactory.create(hostModule);
        this.hostTimingFactory = TimingModule.fromHost(hostModule);
        ValueProvider<FormatDetails> preloadFormats = this.formatDetailsProvider;
        this.requestPreloadListeners = new PreloadListeners(adRequest, preloadFormats);
        this.trackingListenerProvider = CachedProviders.of(SettingsFactories.trackingListeners(this.adLoaderProvider));
        this.sessionAdListeners = SessionFactories.adListeners(adConfig, this.executorProvider);
        this.hostEventFactory = HostEventFactory.create(hostModule);
        this.hostNotifierFactory = HostNotifierFactory.create(hostModule);
        // Four reward listener providers are built from different sources: the request with format
        // details, the ad loader, the fetcher and the preloader.
        this.rewardListenerProvider1 = CachedProviders.of(TokenModule.requestListeners(adRequest, this.formatDetailsProvider));
        ValueProvider<AdLoadClient> rewardLoaders = this.adLoaderProvider;
        this.rewardListenerProvider2 = CachedProviders.of(new ContextFactories(rewardLoaders));
        ValueProvider<AdFetcher> rewardFetchers = this.fetcherProvider;
        this.rewardListenerProvider3 = CachedProviders.of(new FetchRewardListenerFactory(rewardFetchers));
        ValueProvider<EventDispatcher> configDispatchers = this.executorProvider;
        this.configModule = new ConfigModule(adConfig, configDispatchers);
        this.hostRewardFactory = HostRewardFactory.create(hostModule);
        this.hostAdapter = new HostAdapter(hostModule);
        this.rewardListenerProvider4 = CachedProviders.of(ImpressionListeners.fromPreloader(this.preloaderProvider));
        ValueProvider<EventDispatcher> requestDispatchers = this.executorProvider;
        this.requestListenerFactory = new RequestListenerFactory(adConfig, requestDispatchers);
        this.hostValueFactory = ValueModule.fromHost(hostModule);
        List list12 = Collections.emptyList();
        List list13 = new ArrayList<>(2);
        list13.add(this.requestListenerFactory);
        list13.add(this.hostValueFactory);
        // Here the first list is empty and both entries go in the second list, the reverse of the
        // layout used for cacheSignalSet and defaultOptionSet.
        this.valueListenerProvider = CachedProviders.of(RecordModule.fromSet(this.valueListenerSet = new ProviderSet<>(list12, list13, null)));
        this.hostTimerFactory = TimerModule.fromHost(hostModule);
        this.defaultBinding = new DefaultBinding();
        this.hostMetadataFactory = HostMetadataFactory.create(hostModule);
        this.hostEventBinding = HostEventBinding.create(hostModule);
        List list14 = Collections.emptyList();
        List list15 = new ArrayList<>(1);
        list15.add(this.hostEventBinding);
        // Same layout as valueListenerSet: the single hostEventBinding goes in the second list.
        this.metadataListenerProvider = CachedProviders.of(ClientSignalModule.fromSet(this.metadataListenerSet = new ProviderSet<>(list14, list15, null)));
        this.hostRecorderFactory = HostRecorderFactory.create(hostModule);
        this.hostReporterFactory = HostReporterFactory.create(hostModule);
    }

    @Override
    public final EventSink getEventSink() {
        // Reads hostModule.eventSink at call time, so the result follows whatever the host module
        // holds then.
        return this.hostModule.eventSink;
    }

    @Override
    public final AdSession createSession(SessionRequest request, SessionListener listener) {
        // Builds a new session on every call. Each session shares this component's graph together
        // with the given request and listener.
        return new RewardedSession(this, request, listener);
    }

    /**
     * Builds a new load task on every call by calling get on the wired providers: monitor, info
     * collector, filter chain, render pipeline, connectivity state, a request builder over 30
     * signals and a query processor. Nothing is written back to fields, so repeated calls share
     * only what the providers themselves return.
     */
    @Override
    public final AdLoadTask<LoadedAd> createAdLoader() {
        // buildSignalSources is called here for the monitor and again for QueryProcessor, so each
        // receives its own SealedList.
        SignalSources sources = this.buildSignalSources();
        AdRequestInfo requestInfo = ClockSourceModule.requestOf(this.adInfo);
        TaskRunner foreground = ForegroundExecutors.get();
        TaskRunner background = BackgroundExecutors.get();
        Context context = this.contextSupplier.get();
        DeviceStateReader stateReader = new DeviceStateReader(context);
        // The ad client factory is passed lazily instead of being resolved now. The connectivity
        // state below gets a separate lazy wrapper around the same factory.
        LazyValue lazyClientFactory = CachedProviders.lazy(this.adClientFactory);
        // The monitor uses the foreground and background runners in its device state monitor and
        // another BackgroundExecutors.get() call as its own runner, plus the app's scheduled
        // executor and task clock.
        SignalMonitor monitor = SignalMonitorFactory.create(sources, requestInfo, new DeviceStateMonitor(foreground, background, stateReader, lazyClientFactory), BackgroundExecutors.get(), this.appModule.scheduledExecutorProvider.get(), this.clockProvider.get());
        Context hostContext = this.getContext();
        VersionInfo versionInfo = VersionModule.versionInfo(this.appModule.appContextHolder);
        AdRequestInfo collectorInfo = ClockSourceModule.requestOf(this.adInfo);
        TaskRunner collectorRunner = BackgroundExecutors.get();
        RequestInfoCollector collector = new RequestInfoCollector(hostContext, versionInfo, collectorInfo, collectorRunner);
        AdRequestInfo loaderInfo = ClockSourceModule.requestOf(this.adInfo);
        AdConfiguration configuration = this.configProvider.get();
        Context filterContext = this.contextSupplier.get();
        ContextFilter contextFilter = new ContextFilter(filterContext);
        PackageState packageState = this.appModule.packageProvider.get();
        PackageFilter packageFilter = new PackageFilter(packageState);
        // The five filters are context, package, signal, ad and collector. getSignalCollector is
        // called separately for the signal filter and for the collector filter.
        SignalCollector filterCollector = this.getSignalCollector();
        SignalFilter signalFilter = new SignalFilter(filterCollector);
        Filter adFilter = this.adFilterProvider.get();
        SignalCollector collectorForFilter = this.getSignalCollector();
        SealedSet filters = SealedSet.of(contextFilter, packageFilter, signalFilter, adFilter, new CollectorFilter(collectorForFilter));
        FilterChain filterChain = new FilterChain(filters);
        // The pipeline gathers configuration, renderer client, listener store, ad renderer,
        // renderer registry, a background runner and the scheduled executor, resolved in that
        // argument order.
        RenderPipeline pipeline = PipelineFactory.pipeline(this.configProvider.get(), this.rendererClientProvider.get(), this.listenerStoreProvider.get(), this.adRendererProvider.get(), this.rendererRegistryProvider.get(), BackgroundExecutors.get(), this.appModule.scheduledExecutorProvider.get());
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistryProvider.get();
        RequestParams params = this.requestParams;
        TaskRunner connectivityRunner = BackgroundExecutors.get();
        Context appContext = AppContextModule.context(this.appModule.appContextHolder);
        ConnectivityReader connectivityReader = new ConnectivityReader(appContext);
        LazyValue lazyClients = CachedProviders.lazy(this.adClientFactory);
        // Built from a background runner, a reader over the application context from
        // appContextHolder, and the lazy ad client factory.
        androidx.fragment.app.u60b_2 connectivityState = new androidx.fragment.app.u60b_2(connectivityRunner, connectivityReader, lazyClients);
        AdConfiguration requestConfiguration = this.configProvider.get();
        VersionInfo requestVersion = VersionModule.versionInfo(this.appModule.appContextHolder);
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        String packageName = this.getContext().getPackageName();
        // Throws a NullPointerException with this message if the context reports a null package
        // name, which stops the load task from being built.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> experimentIds = ExperimentIds.list();
        PackageInfo packageInfo = this.packageInfoProvider.get();
        LazyValue lazyStrings = CachedProviders.lazy(this.stringListProvider);
        SignalCollector requestCollector = this.getSignalCollector();
        String adUnitId = this.adUnitIdProvider.get();
        TaskRunner signalRunner = BackgroundExecutors.get();
        // The format name is derived from format details. formatDetailsProvider.get is called
        // again for the FormatSignal and for the format name signal further down.
        String formatName = TokenModule.formatName(this.formatDetailsProvider.get());
        String appId = this.appModule.appIdProvider.get();
        FormatDetails formatDetails = this.formatDetailsProvider.get();
        AdSettings adSettings = this.adSettingsProvider.get();
        AdRequestInfo formatInfo = ClockSourceModule.requestOf(this.adInfo);
        FormatSignal formatSignal = new FormatSignal(formatName, appId, formatDetails, adSettings, formatInfo);
        CachedSignal<SignalBundle> cachedSignal = this.appModule.cachedSignalProvider.get();
        AdRequestInfo delegatingInfo = ClockSourceModule.requestOf(this.adInfo);
        Context delegatingContext = this.getContext();
        SignalSettings signalSettings = this.appModule.signalSettingsProvider.get();
        DelegatingSignal delegatingSignal = new DelegatingSignal(cachedSignal, delegatingInfo, delegatingContext, signalSettings);
        AdRequestInfo adRequestSignalInfo = ClockSourceModule.requestOf(this.adInfo);
        AdRequestSignal adRequestSignal = new AdRequestSignal(adRequestSignalInfo, 0);
        TaskRunner contextRunner = this.appModule.taskRunnerProvider.get();
        Context signalContext = this.getContext();
        // The "rewarded" literal also appears in signals[0] and in the CachedRemoteSignal. A
        // format change means updating all three places.
        FormatTag contextTag = new FormatTag<>("rewarded");
        ContextSignal contextSignal = new ContextSignal(contextRunner, signalContext, contextTag);
        String signalFormatName = TokenModule.formatName(this.formatDetailsProvider.get());
        TaskRunner formatNameRunner = this.appModule.taskRunnerProvider.get();
        SignalTimer timer = this.appModule.timerProvider.get();
        FormatNameSignal formatNameSignal = new FormatNameSignal(signalFormatName, formatNameRunner, timer);
        Context requestContext = this.contextSupplier.get();
        TaskRunner requestRunner = BackgroundExecutors.get();
        RequestSignal requestSignal = new RequestSignal(requestContext, requestRunner);
        // All 24 slots, 0 through 23, are filled below. Together with the six named signals passed
        // to SealedList.of, the aggregator receives 30 signals. A slot left unset would stay null
        // in the array.
        Signal[] signals = new Signal[24];
        signals[0] = SignalSetModule.forFormat(new FormatTag<>("rewarded"));
        TaskRunner extrasRunner = BackgroundExecutors.get();
        Bundle extras = this.adInfo.extras;
        signals[1] = new ExtrasSignal(extrasRunner, extras);
        Context deviceContext = this.getContext();
        TaskRunner deviceRunner = BackgroundExecutors.get();
        signals[2] = new DeviceSignal(deviceContext, deviceRunner);
        ApplicationInfo packageAppInfo = this.getApplicationInfo();
        PackageInfo packageSignalInfo = this.packageInfoProvider.get();
        signals[3] = new PackageSignal(packageAppInfo, packageSignalInfo);
        Context adUnitContext = AppContextModule.context(this.appModule.appContextHolder);
        String adUnitName = this.adInfo.adUnitName;
        signals[4] = new AdUnitSignal(adUnitContext, adUnitName);
        FormatConfig config = this.formatConfig;
        signals[5] = new FormatConfigSignal(config);
        TaskRunner requestInfoRunner = BackgroundExecutors.get();
        AdRequestInfo requestSignalInfo = ClockSourceModule.requestOf(this.adInfo);
        signals[6] = new RequestSignal(requestInfoRunner, requestSignalInfo);
        TaskRunner displayRunner = BackgroundExecutors.get();
        Context displayContext = this.getContext();
        signals[7] = new DisplaySignal(displayRunner, displayContext);
        PendingValue<String> pendingStrings = this.stringListProvider2.get();
        TaskRunner pendingRunner = BackgroundExecutors.get();
        signals[8] = new PendingStringSignal(pendingStrings, pendingRunner);
        TaskRunner versionRunner = BackgroundExecutors.get();
        Context versionContext = this.getContext();
        VersionInfo signalVersion = VersionModule.versionInfo(this.appModule.appContextHolder);
        signals[9] = new VersionSignal(versionRunner, versionContext, signalVersion);
        // Taken straight from appModule. The same provider is also an entry of signalFactorySet
        // built in the constructor.
        signals[10] = this.appModule.cachedSignalProvider.get();
        TaskRunner networkRunner = BackgroundExecutors.get();
        Context networkContext = this.getContext();
        signals[11] = new NetworkSignal(networkRunner, networkContext);
        signals[12] = this.appModule.signalProvider.get();
        TaskRunner timeRunner = BackgroundExecutors.get();
        signals[13] = new TimeSignal(timeRunner);
        AppState appState = this.appModule.appStateProvider.get();
        TaskRunner appStateRunner = BackgroundExecutors.get();
        Context appStateContext = this.getContext();
        signals[14] = new AppStateSignal(appState, appStateRunner, appStateContext);
        TaskRunner localeRunner = BackgroundExecutors.get();
        signals[15] = new LocaleSignal(localeRunner);
        TaskRunner packageStateRunner = BackgroundExecutors.get();
        PackageState signalPackageState = this.appModule.packageProvider.get();
        signals[16] = new PackageStateSignal(packageStateRunner, signalPackageState);
        TaskRunner settingsRunner = BackgroundExecutors.get();
        SignalSettings settingsForSignal = this.appModule.signalSettingsProvider.get();
        signals[17] = new SettingsSignal(settingsRunner, settingsForSignal);
        // The client signal combines the app's ad client, the scheduled executor, the session's
        // signal collector, application info and the request info.
        AdClient client = ClientModule.client(this.appModule.clientHolder);
        ScheduledExecutorService clientExecutor = this.appModule.scheduledExecutorProvider.get();
        SignalCollector clientCollector = this.getSignalCollector();
        ApplicationInfo clientAppInfo = this.getApplicationInfo();
        AdRequestInfo clientInfo = ClockSourceModule.requestOf(this.adInfo);
        signals[18] = new ClientSignal(client, clientExecutor, clientCollector, clientAppInfo, clientInfo);
        TaskRunner remoteRunner = BackgroundExecutors.get();
        ScheduledExecutorService remoteExecutor = this.appModule.scheduledExecutorProvider.get();
        RemoteSignalLoader remoteLoader = this.appModule.remoteSignalLoaderProvider.get();
        Context remoteContext = this.contextSupplier.get();
        AdRequestInfo remoteInfo = ClockSourceModule.requestOf(this.adInfo);
        SignalCache signalCache = this.signalCacheProvider.get();
        // The remote signal uses the same signal cache as cachedSignalFactory and the RTB
        // renderer, with "rewarded" as its format key.
        signals[19] = new CachedRemoteSignal(remoteRunner, remoteExecutor, "rewarded", remoteLoader, remoteContext, remoteInfo, signalCache);
        Context scheduledContext = this.getContext();
        ScheduledExecutorService scheduledExecutor = this.appModule.scheduledExecutorProvider.get();
        TaskRunner scheduledRunner = BackgroundExecutors.get();
        signals[20] = new ScheduledSignal(scheduledContext, scheduledExecutor, scheduledRunner, 0);
        TaskRunner storageRunner = BackgroundExecutors.get();
        Context storageContext = this.getContext();
        signals[21] = new StorageSignal(storageRunner, storageContext);
        signals[22] = ClientSignalModule.clientSignal(this.clientConfig);
        String signalAdUnitId = this.adUnitIdProvider.get();
        signals[23] = new AdUnitIdSignal(signalAdUnitId, 1);
        // The six named signals come first, followed by the 24-entry array.
        SealedList signalList = SealedList.of(formatSignal, delegatingSignal, adRequestSignal, contextSignal, formatNameSignal, requestSignal, signals);
        // All signals are aggregated on signalRunner, a runner separate from the load and query
        // runners.
        SignalAggregator aggregator = new SignalAggregator<>(signalRunner, signalList);
        // The request builder pulls together configuration, version, package data, experiment ids,
        // the lazy string list, the collector, the ad unit id and the aggregated signals.
        AdRequestBuilder requestBuilder = new AdRequestBuilder(requestConfiguration, requestVersion, applicationInfo, packageName, experimentIds, packageInfo, lazyStrings, requestCollector, adUnitId, aggregator);
        TaskRunner loadRunner = BackgroundExecutors.get();
        // A one-element set holding the coordinator built in the constructor.
        SealedSet coordinators = SealedSet.single(this.requestCoordinator);
        TaskRunner queryRunner = BackgroundExecutors.get();
        SignalSources querySources = this.buildSignalSources();
        // Every collaborator is handed to RewardedLoadFactory in a single call.
        return RewardedLoadFactory.create(monitor, collector, loaderInfo, configuration, filterChain, pipeline, lifecycleRegistry, params, connectivityState, requestBuilder, loadRunner, new QueryProcessor(coordinators, queryRunner, querySources));
    }

    public final SignalSources buildSignalSources() {
        // Six is the starting capacity: five single adds plus however many listeners
        // PipelineFactory.impressionListeners returns.
        SealedListBuilder builder = SealedList.builderWithCapacity(6);
        // The format listener comes first, and the order of the adds is the order of the resulting
        // list.
        builder.add(FormatListenerFactory.create(this.formatDetailsProvider.get()));
        builder.add(this.impressionListenerProvider.get());
        builder.add(this.eventHubListenerProvider.get());
        builder.add(this.fetchImpressionProvider.get());
        // Combines the event dispatcher with a background runner to produce the pipeline's
        // impression listeners.
        builder.addAll(PipelineFactory.impressionListeners(this.executorProvider.get(), BackgroundExecutors.get()));
        builder.add(this.packageImpressionProvider.get());
        SealedList listeners = builder.build();
        return new SignalSources(listeners);
    }

    @Override
    public final ListenerStore getStore() {
        // Returns whatever the listener store provider yields, the same provider the render
        // pipeline reads.
        return this.listenerStoreProvider.get();
    }

    @Override
    public final AdRequestInfo getClockSource() {
        // Each call creates a fresh AdRequestInfo from adInfo by calling requestOf again.
        return ClockSourceModule.requestOf(this.adInfo);
    }

    public final ApplicationInfo getApplicationInfo() {
        // Reads application info from contextSupplier, which comes from adInfo and contextHolder.
        return PackageModule.applicationInfo(this.contextSupplier.get());
    }

    public final Context getContext() {
        // Derives the Context from the session instead of from contextSupplier. createAdLoader
        // uses both routes, depending on the signal.
        return ContextModule.contextOf(this.sessionProvider.get());
    }

    public final SignalCollector getSignalCollector() {
        // The signal collector also comes from the session. createAdLoader calls this several
        // times, once for each consumer.
        return TokenModule.signalCollector(this.sessionProvider.get());
    }
}
