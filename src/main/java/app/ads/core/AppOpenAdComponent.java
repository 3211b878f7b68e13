/*
 * Builds and holds the providers needed to load app-open ads, then assembles an ad loader from
 * them on request. The constructor stores its arguments and creates every derived field in
 * dependency order: most calls take fields assigned a few lines earlier, so moving a line above
 * one of its inputs passes a null. Many values are wrapped with CachedProviders.provider and read
 * later through get(). buildAdLoader reads these providers to build load, preload, render,
 * request-info and retry stages, plus a SignalCollector over thirty signal sources, and hands them
 * to AdLoaderFactory. The context, handler and application-info getters resolve through
 * sessionProvider or contextProvider on each call.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.config.SessionConfig;
import app.format.FormatSource;
import app.offerwall.HtmlWrapper;
import app.offerwall.RendererSignals;
import app.request.RequestBuilder;
import app.signals.InterceptorSource;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Component wiring the providers used to load app-open ads.
 */
public final class AppOpenAdComponent extends AdComponent {
  /**
   * Module supplying shared sources such as sdkConfig, deviceStatusProvider,
   * scheduledExecutorProvider and the contextModule used by buildAdLoader; kept final and set from
   * the first constructor argument.
   */
  public final AdServiceComponent appModule;

  /**
   * Source of requestConfig for getRequestConfig and input to the host-based components created
   * near the end of the constructor.
   */
  public final HostContext hostContext;

  /**
   * Read in many places: appStateHolder, defaultDispatcher, contextProvider, storageFactory,
   * pageStore and each AdDispatcher.clockInfo call; buildAdLoader also reads its extras and
   * requestOrigin.
   */
  public final AdConfig config;

  public final com.google.android.gms.ads.u5dd_2 adsSettings;

  public final RequestBuilder requestBuilder;

  public final ExecutorFactory executorFactory;

  public final IdProvider idProvider;

  public final AdScheduler scheduler;

  public final BackgroundExecutor backgroundExecutor;

  /**
   * Assigned before any other derived field, because both sessionProvider and
   * rendererThreadFactory take it as an input.
   */
  public ProviderFactory2 appStateHolder;

  /**
   * Shared by contextResolver, eventLogger and adEnvironment, and read on every call to getContext
   * and getHandler.
   */
  public ValueProvider<AdSession> sessionProvider;

  /**
   * Input to more than a dozen later fields, among them rendererProvider, timingPolicy,
   * contextProvider, eventBus and fetcher, so it is assigned near the start of the constructor.
   */
  public ContextResolver contextResolver;

  public EventLogger eventLogger;

  public ValueProvider<AdRenderer> rendererProvider;

  public SessionManager sessionManager;

  public TimingPolicy timingPolicy;

  public ValueProvider<String> userAgentProvider;

  public ValueProvider<AdRequest> adRequestProvider;

  public InstanceFactory lifecycleObserver;

  public ValueProvider<AdUnit> adUnitProvider;

  public ValueProvider<ListenerPair<LoadListener>> loaderProvider;

  public ValueProvider<SignalsSource> signalsSourceProvider;

  public ValueProvider<AdCache> cacheProvider;

  public ValueProvider<ListenerPair<LoadListener>> rendererLoaderProvider;

  public ValueProvider<MainExecutor> mainExecutorProvider;

  public NetworkMonitor networkMonitor;

  public NetworkState networkState;

  public ValueProvider<SignalsCollector> signalsProvider;

  public ValueProvider<SignalsCollector> rendererSignalsProvider;

  /**
   * Maps SignalKind.SIGNALS and SignalKind.RENDERER to their providers; adSignalStore is built
   * from it together with adRequestProvider.
   */
  public ProviderMap signalsMap;

  public AdSignalStore adSignalStore;

  public ValueProvider<Set<ListenerPair<SignalListener>>> signalSetProvider;

  /**
   * Holds InterceptorSource.INSTANCE as its single entry and no collections; dispatcherProvider
   * takes it.
   */
  public ProviderSet interceptorChain;

  public ValueProvider<EventDispatcher> dispatcherProvider;

  public ValueProvider<ListenerPair<SignalListener>> listenerProvider;

  public ClickHandler clickHandler;

  public ValueProvider<Clock> clockProvider;

  public WebViewHolder webViewHolder;

  public ValueProvider<ListenerPair<SignalListener>> viewabilityProvider;

  /**
   * Combines listenerProvider, viewabilityProvider, signalSetProvider and clickHandler; dispatcher
   * is created from it and requestQueueProvider from dispatcher.
   */
  public ProviderSet adapterChain;

  public AdDispatcher dispatcher;

  public ValueProvider<RequestQueue> requestQueueProvider;

  public ValueProvider<Context> contextProvider;

  public PackageHelper packageHelper;

  public ValueProvider<PackageInfo> packageInfoProvider;

  public ValueProvider<PendingResult<String>> appIdProvider;

  public AdEnvironment adEnvironment;

  /**
   * Built from config alone, unlike dispatcher, and passed to many later factories, including
   * adRequestFactory, appOpenFactory, timeSource, bidFactory, loaderFactory, firstPartyRenderer
   * and requestPipeline.
   */
  public AdDispatcher defaultDispatcher;

  public ValueProvider<AdSettings> settingsProvider;

  public ValueProvider<AdContext> adContextProvider;

  public AdEnvironment adRuntime;

  public AdRequestFactory adRequestFactory;

  public AppOpenFactory appOpenFactory;

  public TimeSource timeSource;

  /**
   * Holds one SignalBinding taken from a static field; eventBus and trackerFactory both take this
   * chain.
   */
  public ProviderSet listenerChain;

  public EventBus eventBus;

  public AnalyticsLogger analyticsLogger;

  public ClockFactory clockFactory;

  public TrackerFactory trackerFactory;

  public StorageFactory storageFactory;

  public PrefsHolder prefsHolder;

  public AdThreadFactory threadFactory;

  public SessionRecorder sessionRecorder;

  public AdThreadFactory rendererThreadFactory;

  public AdJobScheduler jobScheduler;

  public ClockFactory adClock;

  public ObserverHub observerHub;

  public ValueProvider<PendingResult<String>> keywordProvider;

  public ConfigHolder configHolder;

  public PingSender pingSender;

  public SessionRecorder impressionRecorder;

  public FillerFactory fillerFactory;

  public TokenManager tokenManager;

  public Throttler throttler;

  public ViewTracker viewTracker;

  public WebClient webClient;

  public BidFactory bidFactory;

  public ValueProvider<RemoteConfig> configProvider;

  public LoaderFactory loaderFactory;

  public PingerFactory pingerFactory;

  public BatchSender batchSender;

  public InstanceFactory appForeground;

  public RateLimiter rateLimiter;

  public TimingPolicy retryPolicy;

  /**
   * Thirty signal factories with no collections; eventObservers is built from it and passed into
   * adPipeline.
   */
  public ProviderSet filterChain;

  public ObserverHub eventObservers;

  public AdPipeline adPipeline;

  public CookieStore cookieStore;

  public EventLogger logEmitter;

  public Fetcher fetcher;

  public ValueProvider<FetchTask> fetchProvider;

  public ValueProvider<ListenerPair<LoadListener>> adLoaderProvider;

  /**
   * Load listeners and network components joined with adLoaderProvider; adManagerProvider is
   * created from it.
   */
  public ProviderSet dispatchChain;

  public ValueProvider<AdManager> adManagerProvider;

  public ValueProvider<ListenerPair<FormatListener>> formatProvider;

  public ValueProvider<AdToken> tokenProvider;

  public ValueProvider<ListenerPair<FormatListener>> formatProvider2;

  public ValueProvider<ListenerPair<FormatListener>> formatProvider3;

  public ViewTracker impressionTracker;

  public ValueProvider<ListenerPair<FormatListener>> formatProvider4;

  public AdsRegistry adsRegistry;

  public ValueProvider<AdStorage> storageProvider;

  public VersionInfo versionInfo;

  public ValueProvider<SdkBridge> sdkProvider;

  public PageStore pageStore;

  public ValueProvider<SignalBundle> signalProvider;

  /**
   * Wraps this component and is passed to firstPartyRenderer as its first argument.
   */
  public InstanceFactory activityRef;

  public AdKeyStore keyStore;

  public ValueProvider<AdWebView> webViewProvider;

  public FirstPartyRenderer firstPartyRenderer;

  /**
   * Single entry keyed "FirstPartyRendererAppOpen"; adapterProvider is built from this map.
   */
  public ProviderMap rendererMap;

  public ValueProvider<AdapterRegistry<AppOpenAd>> adapterProvider;

  public ValueProvider<ListenerPair<RequestListener>> sessionProvider2;

  public ProviderSet requestListenerChain;

  public ValueProvider<RequestManager> requestProvider;

  public Contextualizer contextualizer;

  public AdCacheFactory adCacheFactory;

  public RequestPipeline requestPipeline;

  public NetworkBridge networkBridge;

  public AdIdProvider adIdProvider;

  public ClientInfo clientInfo;

  public ConsentStore consentStore;

  public PackageHelper packageHelper2;

  public AdLifecycle adLifecycle;

  public ValueProvider<ListenerPair<AdFormatListener>> adFormatProvider;

  public BridgeFactory bridgeFactory;

  public LockFactory lockFactory;

  public EventRouter eventRouter;

  public ValueProvider<ListenerPair<ClickListener>> clickProvider;

  public CookieFactory cookieFactory;

  public RenderInfo renderInfo;

  public AdKeyStore keyCache;

  public NetworkInfo networkInfo;

  public ValueProvider<ListenerPair<RewardListener>> rewardProvider;

  public ValueProvider<ListenerPair<RewardListener>> interstitialProvider;

  public ValueProvider<ListenerPair<RewardListener>> bannerProvider;

  public VisitTracker visitTracker;

  public BidManager bidManager;

  public AssetLoader assetLoader;

  public ValueProvider<ListenerPair<RewardListener>> nativeProvider;

  public DeviceInfo deviceInfo;

  public DelayTimer delayTimer;

  public TimingPolicy backoffPolicy;

  /**
   * Holds no listeners and two collections, delayTimer then backoffPolicy; pingTrackerProvider is
   * built from it.
   */
  public ProviderSet pingChain;

  public ValueProvider<PingTracker> pingTrackerProvider;

  public TimeSource uptimeSource;

  public HashGenerator hashGenerator;

  public HostSignalSource hostSignalSource;

  public ExtraSignalSource extraSignalSource;

  /**
   * Holds no listeners and one collection, extraSignalSource; payloadTrackerProvider is built from
   * it.
   */
  public ProviderSet extraSignalChain;

  public ValueProvider<PayloadTracker> payloadTrackerProvider;

  public FlagSource flagSource;

  public LaunchSource launchSource;

  /**
   * Stores the eleven arguments, nine of them in final fields; htmlWrapper and formatSource are
   * not kept and are only handed to sessionManager and to the TokenFormatListenerFactory behind
   * formatProvider2.
   */
  public AppOpenAdComponent(AdServiceComponent appModule, com.google.android.gms.ads.u5dd_2 adsSettings, HtmlWrapper htmlWrapper, FormatSource formatSource, RequestBuilder requestBuilder, HostContext hostContext, AdConfig config, ExecutorFactory executorFactory, IdProvider id, AdScheduler scheduler, BackgroundExecutor backgroundExecutor) {
    super();
    this.appModule=appModule;
    this.config=config;
    this.adsSettings=adsSettings;
    this.requestBuilder=requestBuilder;
    this.executorFactory=executorFactory;
    this.idProvider=id;
    this.scheduler=scheduler;
    this.backgroundExecutor=backgroundExecutor;
    this.hostContext=hostContext;
    this.appStateHolder=ProviderFactory2.createForAdapter(config);
    // Needs executorFactory, appModule.sessionSource and appStateHolder, which is why
    // appStateHolder is assigned on the line above.
    this.sessionProvider=CachedProviders.provider(BridgeFactory.provideSession(executorFactory,appModule.sessionSource, appStateHolder));
    this.contextResolver=new ContextResolver(executorFactory,sessionProvider);
    this.eventLogger=new EventLogger(executorFactory,sessionProvider);
    // Takes contextResolver and eventLogger, so both must exist first; sessionManager,
    // adRequestFactory and buildAdLoader's AdUnitSignal all read this provider.
    this.rendererProvider=CachedProviders.provider(RendererModule.provideRenderer(contextResolver,eventLogger));
    this.sessionManager=new SessionManager(htmlWrapper,rendererProvider);
    this.timingPolicy=TimingPolicy.create(contextResolver);
    this.userAgentProvider=CachedProviders.provider(UserAgentFactory.INSTANCE);
    // Combines appModule request settings, timingPolicy, the SDK config, SessionConfig.logger and
    // userAgentProvider; adUnitProvider, adSignalStore and webViewProvider depend on it.
    this.adRequestProvider=CachedProviders.provider(AdRequestSource.create(appModule.requestSettings, timingPolicy,appModule.sdkConfig, SessionConfig.logger, userAgentProvider));
    // Created from the scheduler argument and cast to InstanceFactory; adUnitProvider and
    // jobScheduler both take it.
    this.lifecycleObserver=(InstanceFactory) InstanceFactory.create(scheduler);
    this.adUnitProvider=CachedProviders.provider(AdUnitModule.create(adRequestProvider, lifecycleObserver));
    this.loaderProvider=CachedProviders.provider(SessionManager.provideLoadListener(adUnitProvider));
    this.signalsSourceProvider=CachedProviders.provider(SignalsSourceModule.create(appModule.signalsConfig));
    this.cacheProvider=CachedProviders.provider(BatchSender.provideCache(signalsSourceProvider,appModule.signalsConfig));
    this.rendererLoaderProvider=CachedProviders.provider(CacheListenerModule.create(cacheProvider));
    this.mainExecutorProvider=CachedProviders.provider(ExecutorModule.provideMainExecutor(appModule.mainLooperProvider, appModule.uiExecutorSource));
    this.networkMonitor=NetworkMonitor.create(requestBuilder, mainExecutorProvider);
    this.networkState=NetworkState.create(hostContext);
    this.signalsProvider=CachedProviders.provider(TextFormatter.INSTANCE);
    this.rendererSignalsProvider=CachedProviders.provider(RendererSignals.INSTANCE);
    // Receives exactly two entries; LinkedHashMap keeps them in insertion order, SIGNALS first and
    // RENDERER second.
    AbstractMap signalsByKind=new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(2));
    // Fails with a NullPointerException whose message is "provider" before a null could be stored;
    // the same check guards the second put.
    Objects.requireNonNull(signalsProvider, "provider");
    signalsByKind.put(SignalKind.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererSignalsProvider, "provider");
    signalsByKind.put(SignalKind.RENDERER, rendererSignalsProvider);
    this.signalsMap=new ProviderMap<>(signalsByKind, null);
    this.adSignalStore=AdSignalStore.create(adRequestProvider, signalsMap);
    this.signalSetProvider=CachedProviders.provider(EventLogger.provideSignalListeners(adSignalStore));
    // One interceptor goes in this list, while the collections list stays empty.
    List interceptors=new ArrayList<>(1);
    List interceptorCollections=Collections.emptyList();
    interceptors.add(InterceptorSource.INSTANCE);
    this.interceptorChain=new ProviderSet<>(interceptors, interceptorCollections, null);
    this.dispatcherProvider=CachedProviders.provider(new EventDispatcherFactory(signalsSourceProvider,interceptorChain, appModule.deviceStatusProvider));
    this.listenerProvider=CachedProviders.provider(ObserverHub.provideDispatchListener(dispatcherProvider));
    this.clickHandler=new ClickHandler(requestBuilder, mainExecutorProvider);
    this.clockProvider=CachedProviders.provider(ClockModule.INSTANCE);
    this.webViewHolder=WebViewHolder.create(clockProvider);
    this.viewabilityProvider=CachedProviders.provider(AdThreadFactory.provideViewabilityListener(webViewHolder));
    // Both lists are sized for two entries, but adapterListeners receives only listenerProvider
    // while adapterCollections receives signalSetProvider and clickHandler.
    ArrayList adapterListeners=new ArrayList<>(2);
    ArrayList adapterCollections=new ArrayList<>(2);
    adapterCollections.add(signalSetProvider);
    adapterListeners.add(listenerProvider);
    adapterCollections.add(clickHandler);
    // adapterListeners is passed as both the first and the third argument, with
    // viewabilityProvider between them.
    this.adapterChain=androidx.activity.result.u5d0_2.ד(adapterListeners, viewabilityProvider, adapterListeners, adapterCollections, null);
    this.dispatcher=AdDispatcher.create(adapterChain);
    this.requestQueueProvider=CachedProviders.provider(VisitTracker.provideRequestQueue(appModule.scheduledExecutorProvider, dispatcher));
    // Derived from config and contextResolver; packageHelper, packageInfoProvider, appIdProvider,
    // clockFactory, loaderFactory, webViewProvider and the getters all read through it.
    this.contextProvider=CachedProviders.provider(ClientInfo.provideContext(config,contextResolver));
    this.packageHelper=PackageHelper.create(contextProvider);
    this.packageInfoProvider=CachedProviders.provider(PackageInfoModule.create(contextProvider, packageHelper));
    // Built from requestQueueProvider and contextProvider, so the dispatcher chain above must
    // already be in place.
    this.appIdProvider=CachedProviders.provider(SessionRecorder.provideAppId(requestQueueProvider,contextProvider));
    this.adEnvironment=AdEnvironment.create(executorFactory,sessionProvider);
    this.defaultDispatcher=AdDispatcher.createForConfig(config);
    this.settingsProvider=CachedProviders.provider(ClickHandler.provideSettings(appModule.deviceStatusProvider, eventLogger, defaultDispatcher));
    this.adContextProvider=CachedProviders.provider(ExecutorModule.provideAdContext(appModule.deviceStatusProvider, settingsProvider));
    // A second AdEnvironment, this one from config and adContextProvider, distinct from
    // adEnvironment two lines earlier; adRequestFactory, analyticsLogger and signalProvider use
    // this one.
    this.adRuntime=AdEnvironment.createForConfig(config, adContextProvider);
    this.adRequestFactory=AdRequestFactory.create(adRuntime,appModule.appIdentifierProvider, adContextProvider,rendererProvider,defaultDispatcher);
    this.appOpenFactory=AppOpenFactory.create(appModule.cachedSignalSourceProvider, defaultDispatcher,contextResolver,appModule.appInfoCacheProvider);
    this.timeSource=TimeSource.create(defaultDispatcher);
    // A single binding, and the same instance is later passed directly to loaderFactory as well as
    // inside listenerChain.
    List bindings=new ArrayList<>(1);
    List bindingCollections=Collections.emptyList();
    SignalBinding binding=androidx.savedstate.u5d3_2.כ;
    bindings.add(binding);
    this.listenerChain=new ProviderSet<>(bindings, bindingCollections, null);
    this.eventBus=EventBus.create(appModule.listeningExecutorProvider, contextResolver,listenerChain);
    this.analyticsLogger=AnalyticsLogger.create(adRuntime,appModule.listeningExecutorProvider,appModule.configStoreProvider);
    this.clockFactory=ClockFactory.create(contextProvider);
    this.trackerFactory=TrackerFactory.create(listenerChain);
    this.storageFactory=StorageFactory.create(config);
    this.prefsHolder=new PrefsHolder(storageFactory);
    this.threadFactory=AdThreadFactory.create(contextResolver);
    this.sessionRecorder=SessionRecorder.create(packageHelper,packageInfoProvider);
    this.rendererThreadFactory=AdThreadFactory.createForRenderer(appModule.requestSettings, appStateHolder);
    this.jobScheduler=AdJobScheduler.create(lifecycleObserver);
    this.adClock=ClockFactory.createForDispatcher(defaultDispatcher);
    this.observerHub=ObserverHub.create(contextResolver);
    this.keywordProvider=CachedProviders.provider(EventBus.provideKeywords(appModule.keywordSource, contextResolver));
    this.configHolder=ConfigHolder.create(keywordProvider);
    this.pingSender=PingSender.create(contextResolver,appModule.sdkConfig);
    this.impressionRecorder=SessionRecorder.createForContext(contextResolver);
    this.fillerFactory=FillerFactory.create();
    this.tokenManager=TokenManager.create(appModule.appStateTrackerProvider, contextResolver);
    this.throttler=Throttler.create();
    this.viewTracker=ViewTracker.create(appModule.sdkPreferencesProvider);
    this.webClient=WebClient.create(appModule.appInfoCacheProvider);
    this.bidFactory=BidFactory.create(appModule.bidSource, appModule.scheduledExecutorProvider, adEnvironment, packageHelper,defaultDispatcher);
    this.configProvider=CachedProviders.provider(RemoteConfigModule.create(appModule.configStoreProvider));
    this.loaderFactory=LoaderFactory.create(appModule.scheduledExecutorProvider,binding,appModule.signalStoreProvider,contextProvider,defaultDispatcher,configProvider);
    this.pingerFactory=new PingerFactory(contextResolver, appModule.scheduledExecutorProvider);
    this.batchSender=BatchSender.create(contextResolver);
    // Built from backgroundExecutor; rateLimiter is created from it.
    this.appForeground=(InstanceFactory) InstanceFactory.create(backgroundExecutor);
    this.rateLimiter=RateLimiter.create(appForeground);
    this.retryPolicy=TimingPolicy.createForUserAgent(userAgentProvider);
    // Signal sources gathered for each app-open request.
    List signalFactories=new ArrayList<>(30);
    List signalCollections=Collections.emptyList();
    // Entries keep this insertion order; twenty-eight come from fields created above, and two come
    // straight from appModule providers (cachedSignalSourceProvider and adSignalSourceProvider).
    signalFactories.add(adRequestFactory);
    signalFactories.add(appOpenFactory);
    signalFactories.add(timeSource);
    signalFactories.add(eventBus);
    signalFactories.add(analyticsLogger);
    signalFactories.add(clockFactory);
    signalFactories.add(trackerFactory);
    signalFactories.add(prefsHolder);
    signalFactories.add(threadFactory);
    signalFactories.add(sessionRecorder);
    signalFactories.add(rendererThreadFactory);
    signalFactories.add(jobScheduler);
    signalFactories.add(adClock);
    signalFactories.add(observerHub);
    signalFactories.add(configHolder);
    signalFactories.add(pingSender);
    signalFactories.add(appModule.cachedSignalSourceProvider);
    signalFactories.add(impressionRecorder);
    signalFactories.add(appModule.adSignalSourceProvider);
    signalFactories.add(fillerFactory);
    signalFactories.add(tokenManager);
    signalFactories.add(throttler);
    signalFactories.add(viewTracker);
    signalFactories.add(webClient);
    signalFactories.add(bidFactory);
    signalFactories.add(loaderFactory);
    signalFactories.add(pingerFactory);
    signalFactories.add(batchSender);
    signalFactories.add(rateLimiter);
    signalFactories.add(retryPolicy);
    // Every factory added above must be assigned before this point, since the list captures the
    // current field values.
    this.filterChain=new ProviderSet<>(signalFactories, signalCollections, null);
    this.eventObservers=ObserverHub.createFromSet(filterChain);
    // Gathers the request queue, SDK config, package data, timing, app id, environment, user agent
    // and eventObservers; fetcher takes this pipeline.
    this.adPipeline=AdPipeline.create(requestQueueProvider, appModule.sdkConfig,packageHelper,timingPolicy,packageInfoProvider,appIdProvider,adEnvironment, userAgentProvider,
        eventObservers);
    this.cookieStore=CookieStore.create(contextResolver);
    this.logEmitter=EventLogger.create(cookieStore,appModule.logSource);
    // fetchProvider wraps this fetcher, and both adLoaderProvider and nativeProvider are in turn
    // built from fetchProvider.
    this.fetcher=new Fetcher(contextResolver,adPipeline,clockProvider,logEmitter);
    this.fetchProvider=CachedProviders.provider(FetchTaskModule.create(fetcher));
    this.adLoaderProvider=CachedProviders.provider(AdLifecycle.provideLoadListener(fetchProvider));
    // Three listeners go in (sessionManager, loaderProvider, rendererLoaderProvider), and two
    // network components go into loadCollections.
    ArrayList loadListeners=new ArrayList<>(4);
    ArrayList loadCollections=new ArrayList<>(2);
    loadListeners.add(sessionManager);
    loadListeners.add(loaderProvider);
    loadListeners.add(rendererLoaderProvider);
    loadCollections.add(networkMonitor);
    loadCollections.add(networkState);
    // Same call shape as adapterChain: loadListeners appears twice, with adLoaderProvider between
    // the two occurrences.
    this.dispatchChain=androidx.activity.result.u5d0_2.ד(loadListeners, adLoaderProvider, loadListeners, loadCollections, null);
    // getAdManager returns this provider's value, and buildAdLoader passes that value into the
    // render stage.
    this.adManagerProvider=CachedProviders.provider(AdManagerModule.create(hostContext, dispatchChain));
    this.formatProvider=CachedProviders.provider(EventRouter.provideFormatListener(adUnitProvider));
    this.tokenProvider=CachedProviders.provider(AdTokenModule.create(contextResolver,defaultDispatcher,appModule.sdkConfig,adEnvironment,appModule.tokenSource));
    // The only use of the formatSource constructor argument.
    this.formatProvider2=CachedProviders.provider(new TokenFormatListenerFactory(formatSource,tokenProvider));
    this.formatProvider3=CachedProviders.provider(CacheFormatListenerModule.create(cacheProvider));
    this.impressionTracker=ViewTracker.createForContext(contextResolver,appModule.appStateTrackerProvider);
    this.formatProvider4=CachedProviders.provider(ConfigHolder.provideFormatListener(impressionTracker));
    this.adsRegistry=AdsRegistry.create(appModule.requestSettings, appModule.executorProvider, appModule.registrySource,appModule.registryStore,appModule.registryConfig);
    this.storageProvider=CachedProviders.provider(AdIdProvider.provideStorage(adEnvironment));
    this.versionInfo=VersionInfo.create(appModule.sdkVersionCode, appModule.sdkBuildType, appModule.sdkVariant);
    this.sdkProvider=CachedProviders.provider(NetworkMonitor.provideSdkBridge(hostContext,appModule.deviceStatusProvider, versionInfo));
    this.pageStore=PageStore.create(config);
    this.signalProvider=CachedProviders.provider(SignalBundleModule.create(appModule.signalBundleSource, sdkProvider,appModule.sdkConfig,adRuntime,appModule.appIdentifierProvider,contextProvider,pageStore,appModule.deviceStatusProvider,appModule.keywordSource));
    // Wraps the component while its constructor is still running; firstPartyRenderer receives it.
    this.activityRef=(InstanceFactory) InstanceFactory.wrap(this);
    this.keyStore=AdKeyStore.create(appModule.keySource);
    this.webViewProvider=CachedProviders.provider(AdWebViewModule.create(contextProvider,defaultDispatcher, appModule.keywordSource,appModule.sdkConfig,appModule.webViewSettings, adRequestProvider,keyStore));
    this.firstPartyRenderer=new FirstPartyRenderer(activityRef,contextProvider,appModule.executorProvider, webViewProvider,defaultDispatcher);
    // Receives one entry, keyed by the string on the put below.
    AbstractMap renderers=new LinkedHashMap<>(androidx.appcompat.widget.AppHelpers.ל(1));
    Objects.requireNonNull(firstPartyRenderer, "provider");
    renderers.put("FirstPartyRendererAppOpen", firstPartyRenderer);
    this.rendererMap=new ProviderMap<>(renderers, null);
    this.adapterProvider=CachedProviders.provider(AdapterRegistryModule.create(rendererMap));
    this.sessionProvider2=CachedProviders.provider(AdLifecycle.provideRequestListener(adUnitProvider));
    List requestListeners=new ArrayList<>(1);
    List requestCollections=Collections.emptyList();
    requestListeners.add(sessionProvider2);
    // One listener, sessionProvider2, and no collections; requestProvider is built from this
    // chain.
    this.requestListenerChain=new ProviderSet<>(requestListeners, requestCollections, null);
    this.requestProvider=CachedProviders.provider(AdJobScheduler.provideRequestManager(requestListenerChain));
    this.contextualizer=Contextualizer.create(contextProvider);
    this.adCacheFactory=AdCacheFactory.create(contextualizer,adsRegistry);
    // buildAdLoader places this pipeline as the single entry of the retry stage's pipeline list.
    this.requestPipeline=new RequestPipeline(defaultDispatcher,adCacheFactory,appModule.scheduledExecutorProvider, clockProvider);
    this.networkBridge=new NetworkBridge(requestBuilder, mainExecutorProvider);
    this.adIdProvider=AdIdProvider.create(hostContext);
    // clientInfo, adLifecycle and eventRouter are each built from the same pair, adsSettings and
    // adContextProvider.
    this.clientInfo=ClientInfo.create(adsSettings, adContextProvider);
    this.consentStore=ConsentStore.create(requestBuilder, mainExecutorProvider);
    this.packageHelper2=PackageHelper.createForHost(hostContext);
    this.adLifecycle=new AdLifecycle(adsSettings, adContextProvider);
    this.adFormatProvider=CachedProviders.provider(RendererModule.provideFormatListener(adUnitProvider));
    this.bridgeFactory=BridgeFactory.create(requestBuilder, mainExecutorProvider);
    this.lockFactory=LockFactory.create(hostContext);
    this.eventRouter=new EventRouter(adsSettings, adContextProvider);
    this.clickProvider=CachedProviders.provider(AdThreadFactory.provideClickListener(adUnitProvider));
    this.cookieFactory=CookieFactory.create(requestBuilder, mainExecutorProvider);
    this.renderInfo=RenderInfo.create(hostContext);
    this.keyCache=AdKeyStore.createForHost(hostContext);
    this.networkInfo=NetworkInfo.create(hostContext);
    this.rewardProvider=CachedProviders.provider(AdEnvironment.provideRewardListener(adsSettings, adContextProvider));
    // Here ClientInfo is instantiated directly with adUnitProvider, unlike the ClientInfo.create
    // call that builds the clientInfo field.
    this.interstitialProvider=CachedProviders.provider(new ClientInfo(adUnitProvider));
    this.bannerProvider=CachedProviders.provider(new CacheRewardListenerFactory(cacheProvider));
    this.visitTracker=new VisitTracker(requestBuilder, mainExecutorProvider);
    this.bidManager=BidManager.create(hostContext);
    this.assetLoader=new AssetLoader(hostContext);
    this.nativeProvider=CachedProviders.provider(EventRouter.provideRewardListener(fetchProvider));
    this.deviceInfo=new DeviceInfo(hostContext);
    this.delayTimer=new DelayTimer(requestBuilder, mainExecutorProvider);
    this.backoffPolicy=TimingPolicy.createForHost(hostContext);
    // Ping chain with an empty listener list; its two collections are added next.
    List pingListeners=Collections.emptyList();
    List pingCollections=new ArrayList<>(2);
    pingCollections.add(delayTimer);
    pingCollections.add(backoffPolicy);
    this.pingChain=new ProviderSet<>(pingListeners, pingCollections, null);
    this.pingTrackerProvider=CachedProviders.provider(WebViewHolder.providePingTracker(pingChain));
    this.uptimeSource=TimeSource.createForHost(hostContext);
    this.hashGenerator=new HashGenerator();
    this.hostSignalSource=HostSignalSource.create(hostContext);
    this.extraSignalSource=ExtraSignalSource.create(hostContext);
    // Same structure as pingChain, but with one collection entry.
    List extraListeners=Collections.emptyList();
    List extraCollections=new ArrayList<>(1);
    extraCollections.add(extraSignalSource);
    this.extraSignalChain=new ProviderSet<>(extraListeners, extraCollections, null);
    this.payloadTrackerProvider=CachedProviders.provider(RateLimiter.providePayloadTracker(extraSignalChain));
    this.flagSource=FlagSource.create(hostContext);
    this.launchSource=LaunchSource.create(hostContext);
  }

  /**
   * Returns the value held by hostContext and does not read config.
   */
  @Override
  public final RequestConfig getRequestConfig() {
    return hostContext.requestConfig;
  }

  /**
   * Each call builds a new set of stages and reads get() from the providers again, and
   * WorkerExecutors.get() is called once for each stage or signal that needs a worker executor.
   * The result joins load, preload, render, request-manager, ad-info and retry stages with the
   * request parameters.
   */
  @Override
  public final AdLoader<AppOpenAd> buildAdLoader() {
    // First of two buildSignalSet calls; the retry stage receives a separately built set.
    FormatListenerSet signalSet=buildSignalSet();
    // AdDispatcher.clockInfo(config) is called again for each consumer instead of being stored
    // once.
    ClockInfo loadClock=AdDispatcher.clockInfo(config);
    ListeningExecutor uiExecutor=UiExecutors.get();
    ListeningExecutor workerExecutor=WorkerExecutors.get();
    DeviceSignalReader deviceSignalReader=new DeviceSignalReader(contextProvider.get());
    // adsRegistry is wrapped lazily here and once more for adInfoStage, giving each stage its own
    // wrapper.
    LazyValue loadRegistry=CachedProviders.lazy(adsRegistry);
    LoadStage loadStage=LoadStageFactory.create(signalSet, loadClock, new LoadStageInputs(uiExecutor, workerExecutor, deviceSignalReader, loadRegistry), WorkerExecutors.get(),
        appModule.scheduledExecutorProvider.get(), clockProvider.get());
    PreloadStage preloadStage=new PreloadStage(getContext(), SdkVersionModule.provide(appModule.contextModule), AdDispatcher.clockInfo(config), WorkerExecutors.get());
    ClockInfo loaderClock=AdDispatcher.clockInfo(config);
    RequestQueue requestQueue=requestQueueProvider.get();
    ContextSignalSource contextSignalSource=new ContextSignalSource(contextProvider.get());
    PreferencesSignalSource preferencesSignalSource=new PreferencesSignalSource(appModule.sdkPreferencesProvider.get());
    HandlerSignalSource handlerSignalSource=new HandlerSignalSource(getHandler());
    StorageSignalSource storageSignalSource=storageProvider.get();
    // Five sources in this order: context, preferences, handler, storage, then handler task;
    // getHandler is called once for each handler-based source.
    FixedList signalSources=FixedList.of(contextSignalSource, preferencesSignalSource, handlerSignalSource, storageSignalSource, new HandlerTaskSource(getHandler()));
    SignalAggregator signalAggregator=new SignalAggregator(signalSources);
    // Receives fresh get() values for the request queue, SDK bridge, ad manager, signal bundle and
    // adapter registry.
    RenderStage renderStage=AdModules.renderStage(requestQueueProvider.get(), sdkProvider.get(), adManagerProvider.get(), signalProvider.get(), adapterProvider.get(), WorkerExecutors.get(),
        appModule.scheduledExecutorProvider.get());
    RequestManager requestManager=requestProvider.get();
    IdProvider id=idProvider;
    ListeningExecutor infoExecutor=WorkerExecutors.get();
    AdInfoReader adInfoReader=new AdInfoReader(AppContextModule.provide(appModule.contextModule));
    // Combines a worker executor, an AdInfoReader over the app context and a lazy adsRegistry; it
    // is passed to AdLoaderFactory as the ninth argument.
    androidx.fragment.app.u60b_2 adInfoStage=new androidx.fragment.app.u60b_2(infoExecutor, adInfoReader, CachedProviders.lazy(adsRegistry));
    RequestQueue paramsQueue=requestQueueProvider.get();
    SdkVersion sdkVersion=SdkVersionModule.provide(appModule.contextModule);
    ApplicationInfo applicationInfo=getApplicationInfo();
    String packageName=getContext().getPackageName();
    // Throws a NullPointerException with this message if the context reports no package name,
    // before any request parameters are built.
    Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
    List<String> experimentIds=ExperimentIds.list();
    PackageInfo packageInfo=packageInfoProvider.get();
    LazyValue lazyAppId=CachedProviders.lazy(appIdProvider);
    AdHandler handler=getHandler();
    String userAgent=userAgentProvider.get();
    ListeningExecutor collectorExecutor=WorkerExecutors.get();
    // Reads adContextProvider twice, once for the ad unit id and once as the context itself.
    AdUnitSignal adUnitSignal=new AdUnitSignal(AdEnvironment.adUnitId(adContextProvider.get()), appModule.appIdentifierProvider.get(), adContextProvider.get(), rendererProvider.get(),
        AdDispatcher.clockInfo(config));
    CachedSignalSource<CachedSignal> cachedSignalSource=appModule.cachedSignalSourceProvider.get();
    CachedSignalReader cachedSignalReader=new CachedSignalReader(cachedSignalSource, AdDispatcher.clockInfo(config), getContext(), appModule.appInfoCacheProvider.get());
    ClockSignal clockSignal=new ClockSignal(AdDispatcher.clockInfo(config), 0);
    // The "app_open_ad" tag also appears in sources[0] and as the StoredSignal key.
    FormatSignal formatSignal=new FormatSignal(appModule.listeningExecutorProvider.get(), getContext(), new AdFormatTag<>("app_open_ad"));
    AdUnitConfigSignal adUnitConfigSignal=new AdUnitConfigSignal(AdEnvironment.adUnitId(adContextProvider.get()), appModule.listeningExecutorProvider.get(), appModule.configStoreProvider.get());
    ContextSignal contextSignal=new ContextSignal(contextProvider.get(), WorkerExecutors.get());
    // All 24 slots, from 0 to 23, are filled below, and the index order is kept when the array
    // goes into requestSignals.
    SignalSource[] sources=new SignalSource[24];
    sources[0]=TrackerFactory.forFormat(new AdFormatTag<>("app_open_ad"));
    sources[1]=new ExtrasSignal(WorkerExecutors.get(), config.extras);
    sources[2]=new DisplaySignal(getContext(), WorkerExecutors.get());
    sources[3]=new PackageSignal(getApplicationInfo(), packageInfoProvider.get());
    sources[4]=new OriginSignal(AppContextModule.provide(appModule.contextModule), config.requestOrigin);
    sources[5]=new SchedulerSignal(scheduler);
    sources[6]=new ContextSignal(WorkerExecutors.get(), AdDispatcher.clockInfo(config));
    sources[7]=new DeviceSignal(WorkerExecutors.get(), getContext());
    sources[8]=new KeywordSignal(keywordProvider.get(), WorkerExecutors.get());
    sources[9]=new VersionSignal(WorkerExecutors.get(), getContext(), SdkVersionModule.provide(appModule.contextModule));
    sources[10]=appModule.cachedSignalSourceProvider.get();
    sources[11]=new NetworkSignal(WorkerExecutors.get(), getContext());
    sources[12]=appModule.adSignalSourceProvider.get();
    sources[13]=new RuntimeSignal(WorkerExecutors.get());
    sources[14]=new AppStateSignal(appModule.appStateTrackerProvider.get(), WorkerExecutors.get(), getContext());
    sources[15]=new ProcessSignal(WorkerExecutors.get());
    sources[16]=new PreferencesSignal(WorkerExecutors.get(), appModule.sdkPreferencesProvider.get());
    sources[17]=new AppInfoSignal(WorkerExecutors.get(), appModule.appInfoCacheProvider.get());
    sources[18]=new TimingSignal(DeviceClockModule.provide(appModule.clockModule), appModule.scheduledExecutorProvider.get(), getHandler(), getApplicationInfo(), AdDispatcher.clockInfo(config));
    sources[19]=new StoredSignal(WorkerExecutors.get(), appModule.scheduledExecutorProvider.get(), "app_open_ad", appModule.signalStoreProvider.get(), contextProvider.get(),
        AdDispatcher.clockInfo(config), configProvider.get());
    sources[20]=new ScheduledSignal(getContext(), appModule.scheduledExecutorProvider.get(), WorkerExecutors.get(), 0);
    sources[21]=new ScreenSignal(WorkerExecutors.get(), getContext());
    sources[22]=RateLimiter.signalSource(backgroundExecutor);
    sources[23]=new UserAgentSignal(userAgentProvider.get(), 1);
    // Six individual signals plus the 24-entry array give thirty request signals for the
    // collector.
    FixedSet requestSignals=FixedSet.of(adUnitSignal, cachedSignalReader, clockSignal, formatSignal, adUnitConfigSignal, contextSignal, sources);
    SignalCollector signalCollector=new SignalCollector<>(collectorExecutor, requestSignals);
    // Bundles the queue, version, app and package data, experiment ids, lazy app id, handler, user
    // agent and signalCollector for the loader.
    AdRequestParams requestParams=new AdRequestParams(paramsQueue, sdkVersion, applicationInfo, packageName, experimentIds, packageInfo, lazyAppId, handler, userAgent, signalCollector);
    ListeningExecutor loaderExecutor=WorkerExecutors.get();
    // The retry stage gets a list holding only requestPipeline.
    FixedList pipelines=FixedList.single(requestPipeline);
    ListeningExecutor retryExecutor=WorkerExecutors.get();
    FormatListenerSet retrySignalSet=buildSignalSet();
    // loaderClock and requestQueue were taken from their own get() calls, separate from those made
    // for renderStage and requestParams.
    return AdLoaderFactory.create(loadStage, preloadStage, loaderClock, requestQueue, signalAggregator, renderStage, requestManager, id, adInfoStage, requestParams, loaderExecutor,
        new RetryStage(pipelines, retryExecutor, retrySignalSet));
  }

  /**
   * Adds the ad context listener, then three format listeners, then every listener returned for
   * the main executor, and the fourth format listener last; this order is the order of the built
   * set. Each call reads the providers again and returns a new FormatListenerSet.
   */
  public final FormatListenerSet buildSignalSet() {
    FixedSetBuilder listeners=FixedSet.builder(6);
    listeners.add(AdContextListenerModule.create(adContextProvider.get()));
    listeners.add(formatProvider.get());
    listeners.add(formatProvider2.get());
    listeners.add(formatProvider3.get());
    listeners.addAll(AdModules.mainExecutorListeners(mainExecutorProvider.get(), WorkerExecutors.get()));
    listeners.add(formatProvider4.get());
    FixedSet listenerSet=listeners.build();
    return new FormatListenerSet(listenerSet);
  }

  /**
   * Computed from config on each call rather than stored.
   */
  @Override
  public final ClockInfo getClock() {
    return AdDispatcher.clockInfo(config);
  }

  /**
   * Passes this component itself to the session, together with the activity and mediation
   * wrappers.
   */
  @Override
  public final SessionComponent createSession(ActivityHolder activity, MediationWrapper mediationWrapper) {
    return new AppOpenSessionComponent(this, activity, mediationWrapper);
  }

  @Override
  public final AdManager getAdManager() {
    return adManagerProvider.get();
  }

  /**
   * Resolves through contextProvider, whereas getContext resolves through sessionProvider.
   */
  public final ApplicationInfo getApplicationInfo() {
    return PackageHelper.applicationInfo(contextProvider.get());
  }

  /**
   * Reads sessionProvider on each call and extracts the context through ContextResolver.
   */
  public final Context getContext() {
    return ContextResolver.context(sessionProvider.get());
  }

  /**
   * Reads sessionProvider on each call; buildAdLoader calls this several times, once for each
   * source that needs a handler.
   */
  public final AdHandler getHandler() {
    return AdEnvironment.handler(sessionProvider.get());
  }
}
