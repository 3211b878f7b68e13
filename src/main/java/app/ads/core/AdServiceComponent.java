/*
 * Builds the graph of providers behind the ad service and exposes chosen parts of it to callers.
 * The constructor assigns the fields in dependency order, handing each factory the modules passed
 * in and fields set on earlier lines, and wraps most results with CachedProvider.of. Accessors
 * such as executor(), eventLog() and mediator() call get() on the matching field. The builder
 * methods and timerService() instead create a new object on each call, bound to this component or
 * to its providers.
 */
package app.ads.core;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import executors.ExecutorProviders;
import listeners.ListenerModule;
import threads.ThreadFactoryProvider;
import timekeeping.Clock;
import timing.ClockModule;
import tracking.TrackerProvider;

public final class AdServiceComponent extends AdComponent {
   public final AppModule appContext;
   public final ServiceModule module;
   public InstanceProvider<ScheduledExecutorService> scheduledExecutorProvider;
   public InstanceProvider<BidInfo> bidProvider;
   public ComponentFactory componentFactory;
   public InstanceProvider<RequestLimiter> requestLimiterProvider;
   public ContextValueFactory timeoutHelper;
   public InstanceProvider<TaskExecutor> schedulerProvider;
   public InstanceProvider<SignalPublisher> signalPublisherProvider;
   public InstanceProvider<ThreadPool> threadPoolProvider;
   public InstanceProvider<TimedCache<CachedAdInfo>> cacheHelperProvider;
   public ContextBoundFactory contextBoundFactory;
   /**
    * Provides a LoadTracker built from the default executor; together with the log and loader
    * providers it feeds the configuration provider.
    */
   public InstanceProvider<LoadTracker> clockProvider;
   public InstanceProvider<AdCache<CacheKey, AdEntry>> adResponseProvider;
   public CacheSettingsFactory clockHelper1;
   public InstanceProvider<AdCache<CacheKey, AdRecord>> adRecordProvider;
   public InstanceProvider<String> configProvider;
   public InstanceProvider<AdsSettings> adsSettingsProvider;
   public StorageFactory storageHelper;
   public InstanceProvider<Executor> executorProvider;
   public InstanceProvider<EventLog> logProvider;
   public InstanceProvider<EventQueue> queueProvider;
   public ServicePropertyFactory servicePropertyFactory;
   public InstanceProvider<ClientInfo> networkProvider;
   public InstanceProvider<NetworkStatus> networkStatusProvider;
   public InstanceProvider<SignalStore> cacheProvider;
   public InstanceProvider<TimedCache<CachedAd>> adCacheProvider;
   public InstanceProvider<DeviceInfo> settingsProvider;
   public InstanceProvider<SignalCollector> signalProvider;
   public InstanceProvider<SignalLoader> loaderProvider;
   public InstanceProvider<TaskSource> taskProvider;
   public InstanceProvider<RequestHandler> requestHandlerProvider;
   public InstanceProvider<BackgroundWorker> workerProvider;
   public ProviderFactory2 providerFactory;
   public InstanceProvider<DisplayInfo> displayInfoProvider;
   public InstanceProvider<EventDispatcher> dispatcherProvider;
   public InstanceProvider<String> adUnitIdProvider;
   public InstanceProvider<RequestTracker> requestTrackerProvider;
   /**
    * Supplies the Clock used by the worker, both timed caches, the request limiter, the delayed
    * task pool and timerService().
    */
   public InstanceProvider<Clock> offerwallProvider;
   /**
    * A second TaskExecutor provider, built from BackgroundExecutorFactory.instance; taskExecutor()
    * returns the one in schedulerProvider instead.
    */
   public InstanceProvider<TaskExecutor> clockSourceProvider;
   public InstanceProvider<AdMediator> mediatorProvider;
   public ServiceStateFactory serviceStateFactory;
   public TaskPoolFactory delayedTaskPoolFactory;
   public InstanceProvider<ThreadFactory> threadFactoryProvider;
   public CacheSettingsFactory clockHelper2;
   public ServiceOptionFactory serviceOptionFactory;
   public AppContextProvider adRequestFactory;
   public InstanceProvider<HashMap<String, AdapterInfo>> adapterMapProvider;
   public AppInfoProvider adLoadFactory;
   public InstanceProvider<TaskPool<TaskResult>> taskPoolProvider;
   public InstanceProvider<AdConfiguration> rewardProvider;
   public InstanceHolder componentHolder;
   public InstanceProvider appStateProvider;
   public InstanceProvider<FeatureState> featureStateProvider;

   /**
    * Order matters: each factory argument is the field's value at that moment, so a field used as
    * input must be assigned on an earlier line or the factory receives null. For example,
    * loaderProvider takes seven inputs that are all assigned above it, among them signalProvider,
    * which in turn needs cacheProvider and adUnitIdProvider.
    */
   public AdServiceComponent(AppModule appModule, ServiceModule serviceModule, ListenerModule listenerModule, ClientModule clientModule, ClockModule clockModule) {
      this.module = serviceModule;
      this.appContext = appModule;
      this.executorProvider = CachedProvider.of(androidx.savedstate.u5d3_2.ם);
      this.threadFactoryProvider = CachedProvider.of(ThreadFactoryProvider.instance);
      // Built from threadFactoryProvider, so the thread factory must be assigned first.
      this.scheduledExecutorProvider = CachedProvider.of(new ScheduledExecutorFactory(this.threadFactoryProvider, 2));
      this.schedulerProvider = CachedProvider.of(TaskExecutorFactory.instance);
      this.offerwallProvider = CachedProvider.of(new ClockFactory(clockModule, 1));
      this.adsSettingsProvider = CachedProvider.of(com.google.android.gms.ads.u5dd_2.ל);
      // logProvider is built from adsSettingsProvider and is later passed to the ad cache, signal
      // loader, configuration and ad record cache factories.
      this.logProvider = CachedProvider.of(new EventLogFactory(this.adsSettingsProvider, 1));
      // adRequestFactory and adLoadFactory stay plain factories over appModule rather than
      // CachedProvider wrappers, and many later factories take both.
      this.adRequestFactory = new AppContextProvider(appModule, 0);
      this.adLoadFactory = new AppInfoProvider(appModule, 0);
      this.adResponseProvider = CachedProvider.of(new AdCacheFactory(appModule, this.logProvider, 0));
      this.clockProvider = CachedProvider.of(new AppValueProvider(ExecutorProviders.defaultExecutor, 1));
      this.timeoutHelper = new ContextValueFactory(appModule, 7);
      this.adUnitIdProvider = CachedProvider.of(new AppStringProvider(appModule, 0));
      this.configProvider = CachedProvider.of(new AppValueProvider(appModule, 0));
      // The only field wrapped by SingleCheckProvider.of rather than CachedProvider.of; its
      // DeviceInfo is built from configProvider.
      this.settingsProvider = SingleCheckProvider.of(new DeviceInfoFactory(this.configProvider, 0));
      this.cacheProvider = CachedProvider.of(new SignalStoreFactory(this.settingsProvider, this.adRequestFactory, this.adLoadFactory));
      this.signalProvider = CachedProvider.of(new SignalCollectorFactory(this.adUnitIdProvider, this.cacheProvider, 1));
      this.loaderProvider = CachedProvider.of(new SignalLoaderFactory(this.executorProvider, this.adRequestFactory, this.timeoutHelper, this.logProvider, this.scheduledExecutorProvider, this.signalProvider, this.adLoadFactory));
      this.networkProvider = CachedProvider.of(new ClientInfoFactory(clientModule, 0));
      this.queueProvider = CachedProvider.of(new EventQueueFactory(ExecutorProviders.defaultExecutor, 1));
      // Backs configuration() and combines eight earlier inputs: the two app factories, the log,
      // the ad cache, the load tracker, the signal loader, client info and the event queue.
      this.rewardProvider = CachedProvider.of(new ConfigurationFactory(this.adRequestFactory, this.adLoadFactory, this.logProvider, this.adResponseProvider, this.clockProvider, this.loaderProvider, this.networkProvider, this.queueProvider));
      // Wraps this component while its constructor is still running, so fields assigned after this
      // line are still null at this point; the mediator and ComponentFactory both receive this
      // holder.
      this.componentHolder = (InstanceHolder)InstanceHolder.of(this);
      this.threadPoolProvider = CachedProvider.of(new ThreadPoolFactory(appModule, 0));
      // With id 0, each get() on this factory checks that serviceModule's config is non-null and
      // builds a new ServiceBundle; the task source factory takes it as input.
      this.providerFactory = new ProviderFactory2(serviceModule, 0);
      this.taskProvider = CachedProvider.of(new TaskSourceFactory(this.adRequestFactory, this.executorProvider, this.threadPoolProvider, this.adLoadFactory, this.providerFactory));
      // Backs taskPool(). The same TaskPoolFactory class is used again for delayedTaskPoolFactory,
      // with id 1, the scheduled executor and the clock.
      this.taskPoolProvider = CachedProvider.of(new TaskPoolFactory(this.taskProvider, ExecutorProviders.defaultExecutor, 0));
      this.mediatorProvider = CachedProvider.of(new MediatorFactory(this.componentHolder, this.adRequestFactory, this.threadPoolProvider, this.adLoadFactory, this.taskPoolProvider, this.scheduledExecutorProvider));
      this.bidProvider = CachedProvider.of(new BidInfoFactory(appModule, 0));
      this.appStateProvider = CachedProvider.of(new ContextValueFactory(this.adRequestFactory, 5));
      this.storageHelper = new StorageFactory(serviceModule, 0);
      this.requestHandlerProvider = CachedProvider.of(new RequestHandlerFactory(this.adRequestFactory, this.adLoadFactory, this.bidProvider, 1));
      this.workerProvider = CachedProvider.of(new WorkerFactory(this.offerwallProvider, 0));
      this.clockSourceProvider = CachedProvider.of(BackgroundExecutorFactory.instance);
      // Two CacheSettingsFactory instances, with ids 2 and 1, feed the two timed caches
      // separately: this one feeds adCacheProvider and the next one feeds cacheHelperProvider.
      this.clockHelper1 = new CacheSettingsFactory(ExecutorProviders.defaultExecutor, this.adRequestFactory, 2);
      this.adCacheProvider = CachedProvider.of(new TimedCacheFactory(this.clockHelper1, this.offerwallProvider, 1));
      this.clockHelper2 = new CacheSettingsFactory(ExecutorProviders.defaultExecutor, this.adRequestFactory, 1);
      this.cacheHelperProvider = CachedProvider.of(new CachedAdInfoFactory(this.clockHelper2, this.offerwallProvider, 3));
      this.requestLimiterProvider = CachedProvider.of(new RequestLimiterFactory(this.offerwallProvider, 2));
      this.componentFactory = new ComponentFactory(this.componentHolder);
      this.contextBoundFactory = new ContextBoundFactory(this.adRequestFactory, 0);
      // These two come from static members of ListenerModule and ClockModule, not from the
      // listenerModule and clockModule arguments.
      this.adapterMapProvider = CachedProvider.of(ListenerModule.adapterMapFactory);
      this.networkStatusProvider = CachedProvider.of(ClockModule.networkStatusFactory);
      this.signalPublisherProvider = CachedProvider.of(new SignalPublisherFactory(this.cacheProvider, ExecutorProviders.defaultExecutor, 1));
      this.adRecordProvider = CachedProvider.of(new AdRecordCacheFactory(appModule, this.logProvider, 0));
      this.servicePropertyFactory = new ServicePropertyFactory(serviceModule, 0);
      // The only use of the listenerModule argument; clientModule is used only for
      // networkProvider, and clockModule only for offerwallProvider.
      this.displayInfoProvider = CachedProvider.of(new DisplayInfoFactory(listenerModule, this.adRequestFactory, this.adLoadFactory, 1));
      this.serviceOptionFactory = new ServiceOptionFactory(serviceModule, 0);
      this.serviceStateFactory = new ServiceStateFactory(serviceModule, 0);
      this.delayedTaskPoolFactory = new TaskPoolFactory(this.scheduledExecutorProvider, this.offerwallProvider, 1);
      this.dispatcherProvider = CachedProvider.of(DispatcherFactory.instance);
      this.requestTrackerProvider = CachedProvider.of(TrackerProvider.instance);
      // appStateProvider, featureStateProvider and timeoutHelper all use ContextValueFactory, with
      // ids 5, 0 and 7; timeoutHelper takes appModule while the other two take adRequestFactory.
      this.featureStateProvider = CachedProvider.of(new ContextValueFactory(this.adRequestFactory, 0));
   }

   /**
    * Returns from the same executorProvider that the signal loader and task source factories were
    * given.
    */
   @Override
   public final Executor executor() {
      return this.executorProvider.get();
   }

   /**
    * Bypasses this component's fields and asks DefaultExecutorProvider statically.
    */
   @Override
   public final Executor defaultExecutor() {
      return DefaultExecutorProvider.executor();
   }

   @Override
   public final ScheduledExecutorService scheduledExecutor() {
      return this.scheduledExecutorProvider.get();
   }

   /**
    * Not an override; it returns schedulerProvider's executor, not clockSourceProvider's.
    */
   public final TaskExecutor taskExecutor() {
      return this.schedulerProvider.get();
   }

   @Override
   public final EventLog eventLog() {
      return this.logProvider.get();
   }

   @Override
   public final AdConfiguration configuration() {
      return this.rewardProvider.get();
   }

   @Override
   public final AdMediator mediator() {
      return this.mediatorProvider.get();
   }

   @Override
   public final TaskPool<TaskResult> taskPool() {
      return this.taskPoolProvider.get();
   }

   /**
    * Each builder accessor returns a new builder holding this component, so all builders draw on
    * the same provider fields.
    */
   @Override
   public final BannerBuilder bannerBuilder() {
      return new BannerBuilder(this);
   }

   @Override
   public final InterstitialBuilder interstitialBuilder() {
      return new InterstitialBuilder(this);
   }

   @Override
   public final RewardedBuilder rewardedBuilder() {
      return new RewardedBuilder(this);
   }

   @Override
   public final NativeBuilder nativeBuilder() {
      return new NativeBuilder(this);
   }

   /**
    * Creates a new RequestComponent on each call, combining this component with the given module.
    */
   @Override
   public final RequestComponent requestComponent(RequestModule requestModule) {
      return new RequestComponent(this, requestModule);
   }

   @Override
   public final InstreamBuilder instreamBuilder() {
      return new InstreamBuilder(this);
   }

   @Override
   public final RewardedInterstitialBuilder rewardedInterstitialBuilder() {
      return new RewardedInterstitialBuilder(this);
   }

   @Override
   public final AppOpenBuilder appOpenBuilder() {
      return new AppOpenBuilder(this);
   }

   @Override
   public final SignalsBuilder signalsBuilder() {
      return new SignalsBuilder(this);
   }

   /**
    * Builds a new TimerService on each call from the scheduled executor and the Clock in
    * offerwallProvider.
    */
   @Override
   public final TimerService timerService() {
      ScheduledExecutorService service = this.scheduledExecutorProvider.get();
      Clock clock = this.offerwallProvider.get();
      return new TimerService(service, clock);
   }
}
