/*
 * Builds the per-request object graph from an app-level parent component, the request's params and
 * a RequestModule, then hands out assembled plans, handlers and stores. The constructor creates
 * every factory and provider in dependency order, wrapping most of them with CachingProvider.of,
 * and groups listener providers into lists that feed the stores. The create methods and getters
 * pull values from those providers. createRequestPlan, createLoadPlan and createBannerHandler also
 * call buildResultSet, which gathers registrations from the parent, the request and the module.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class RequestComponentImpl extends RequestComponent {

    /**
     * The constructor calls get() on no provider; it only wires factories together, so objects are
     * produced later by the create methods and getters. Each line may use only fields assigned
     * above it, because a field read before its assignment is still null and the factory would
     * capture that null.
     */
    public RequestComponentImpl(AppComponentImpl parent, RequestParams params, RequestModule module) {
        parentComponent = parent;
        // eventModule, bridgeModule and clientModule live only in locals: eventModule is shared by
        // the listeners, initializer and timing factories, bridgeModule by the bridge, and
        // clientModule by the page provider.
        EventModule eventModule = new EventModule();
        bridges.BridgeModule bridgeModule = new bridges.BridgeModule();
        holder = module;
        session = params;
        ClientModule clientModule = new ClientModule();
        // sessionHelper comes first because many later factories take it, among them storage,
        // JSON, HTTP client, session, key, response, network, pipe and info; InfoFactory receives
        // it as its AdRequestConfig provider.
        sessionHelper = ConfigFactory.create(params);
        storageProvider = CachingProvider.of(new StorageFactory(parent.context, sessionHelper, parent.common.storageSettings));
        listenersProvider = CachingProvider.of(new ListenersFactory(eventModule, storageProvider));
        adConfigProvider = CachingProvider.of(AdSettingsFactory.create(parent.common.adSettings));
        // jsonProvider must exist before httpClientProvider, which receives it, and
        // httpClientProvider must exist before cacheProvider and requestProvider.
        jsonProvider = CachingProvider.of(JsonFactory.json(sessionHelper));
        httpClientProvider = CachingProvider.of(new HttpClientFactory(sessionHelper, parent.common.requestInfoFactory, jsonProvider, ClientModule.DEFAULT_HTTP_SETTINGS));
        // create() selects kind 0, so this yields an AdCache built from the parent's context and
        // the HTTP client.
        cacheProvider = CachingProvider.of(MixedFactory.create(parent.contextFactory, httpClientProvider));
        requestProvider = CachingProvider.of(RequestRunnerFactory.create(httpClientProvider, adConfigProvider));
        // loaderProvider is shared later by setProvider, clientsProvider, tokenSetProvider,
        // guideProvider and createSessionState.
        loaderProvider = CachingProvider.of(LoaderFactory.create(adConfigProvider, cacheProvider, parent.common.executor, requestProvider, parent.common.loaderSettings));
        // sharedExecutor is used once, by delegateFactory below.
        ListeningExecutor sharedExecutor = executors.ExecutorPool.SHARED;
        setProvider = CachingProvider.of(new ListenerSetFactory(loaderProvider, jsonProvider));
        // networkModule is reused by loaderModule, sessionStateProvider and pipelineFactory.
        networkModule = new NetworkModule(module, 0);
        loaderModule = LoaderModule.create(networkModule);
        bridge = Bridge.create(bridgeModule, loaderModule);
        int emptySize = ListenerSetProvider.EMPTY_SIZE;
        // In this group, setProvider (which yields a Set) and the parent's two metadata listener
        // entries sit in the collections list, while listenersProvider and bridge sit in the
        // individual list; the group then feeds metadataProvider.
        List firstIndividual = new ArrayList<>(2);
        List firstCollections = new ArrayList<>(3);
        firstCollections.add(parent.sharedMetadataListeners);
        firstCollections.add(parent.appMetadataListeners);
        firstIndividual.add(listenersProvider);
        firstCollections.add(setProvider);
        firstIndividual.add(bridge);
        firstModules = new ListenerSetProvider<>(firstIndividual, firstCollections, null);
        metadataProvider = CachingProvider.of(MetadataFactory.create(firstModules));
        // executorProvider is shared by the rules, timeout, client set, action, key list, callback
        // and media factories, and it is also read by createBannerHandler.
        executorProvider = CachingProvider.of(AppExecutorFactory.INSTANCE);
        rulesProvider = CachingProvider.of(RuleFactory.create(executorProvider, parent.common.executor));
        // clockA and clockB are both passed to sessionProvider; clockA also reaches
        // responseProvider and mediaFactory, and clockB reaches pipelineFactory.
        clockA = ClockFactory.create(params);
        clockB = new ClockFactory(module, 0);
        // sessionProvider feeds sessionFactory, queueFactory, batchFactory and dialogFactory, and
        // buildResultSet binds its Session to the direct executor.
        sessionProvider = CachingProvider.of(SessionFactory.create(parent.contextFactory, parent.common.sessionSettings, clockA, sessionHelper, parent.deviceInfo, clockB, parent.common.scheduler, parent.common.sessionStore));
        sessionFactory = new SessionAdapter(sessionProvider);
        List secondIndividual = new ArrayList<>(3);
        List secondCollections = new ArrayList<>(2);
        // Event group: three individual entries (the parent's shared event listener, rulesProvider
        // and sessionFactory) and two parent listener entries; it backs eventProvider, which
        // timingProvider and guideProvider read later.
        secondIndividual.add(parent.sharedEventListener);
        secondCollections.add(parent.sharedEventListeners);
        secondCollections.add(parent.appEventListeners);
        secondIndividual.add(rulesProvider);
        secondIndividual.add(sessionFactory);
        secondModules = new ListenerSetProvider<>(secondIndividual, secondCollections, null);
        eventProvider = CachingProvider.of(LoaderModule.events(secondModules));
        timeoutProvider = CachingProvider.of(TimeoutFactory.create(executorProvider, parent.common.executor));
        queueFactory = QueueFactory.create(sessionProvider);
        List thirdIndividual = new ArrayList<>(4);
        List thirdCollections = new ArrayList<>(2);
        // Signal group: the two parent signal listeners, timeoutProvider and queueFactory as
        // individual entries, plus two parent sets; it backs signalProvider, which both plans,
        // createSessionState and guideProvider use.
        thirdIndividual.add(parent.sharedSignalListener);
        thirdIndividual.add(parent.appSignalListener);
        thirdCollections.add(parent.sharedSignalListeners);
        thirdCollections.add(parent.appSignalListeners);
        thirdIndividual.add(timeoutProvider);
        thirdIndividual.add(queueFactory);
        thirdModules = new ListenerSetProvider<>(thirdIndividual, thirdCollections, null);
        signalProvider = CachingProvider.of(SignalFactory.create(thirdModules));
        sessionStateProvider = CachingProvider.of(new SessionStateFactory(parent.contextFactory, networkModule, sessionHelper, parent.common.requestInfoFactory, 0));
        // stateHelper joins the client group and needs sessionStateProvider, so that provider is
        // built one line earlier.
        stateHelper = new StateHelper(module, sessionStateProvider);
        responseProvider = CachingProvider.of(ResponseFactory.create(parent.contextFactory, parent.common.responseSettings, parent.common.responseCache, clockA, sessionHelper));
        clientListProvider = CachingProvider.of(new ClientListFactory(responseProvider));
        clientSetProvider = CachingProvider.of(ClientSetFactory.create(executorProvider, parent.common.executor));
        actionsProvider = CachingProvider.of(ActionFactory.create(executorProvider, parent.common.executor));
        ArrayList actionIndividual = new ArrayList<>(1);
        ArrayList actionCollections = new ArrayList<>(1);
        actionCollections.add(parent.actionListeners);
        // This call receives the action lists together with actionsProvider, and its result is the
        // first argument of DispatcherFactory.create.
        actionModules = androidx.activity.result.u5d0_2.ד(actionIndividual, actionsProvider, actionIndividual, actionCollections, null);
        dispatcherProvider = CachingProvider.of(DispatcherFactory.create(actionModules, sessionHelper));
        // dispatcherProvider is read twice: through this adapter in the client group, and directly
        // by delegateFactory.
        dispatcherFactory = new DispatcherAdapter(dispatcherProvider);
        batchFactory = BatchFactory.create(sessionProvider);
        clientsProvider = CachingProvider.of(ClientsFactory.create(loaderProvider, jsonProvider));
        // Client group: seven individual entries and two parent sets, combined with
        // clientsProvider. storeProvider is built from it and supplies the StateStore to
        // InfoFactory, to both plans and to createSessionState.
        ArrayList clientIndividual = new ArrayList<>(7);
        ArrayList clientCollections = new ArrayList<>(3);
        clientIndividual.add(parent.sharedClientListener);
        clientIndividual.add(parent.appClientListener);
        clientCollections.add(parent.sharedClientListeners);
        clientCollections.add(parent.appClientListeners);
        clientIndividual.add(stateHelper);
        clientIndividual.add(clientListProvider);
        clientIndividual.add(clientSetProvider);
        clientIndividual.add(dispatcherFactory);
        clientIndividual.add(batchFactory);
        clientModules = androidx.activity.result.u5d0_2.ד(clientCollections, clientsProvider, clientIndividual, clientCollections, null);
        storeProvider = CachingProvider.of(new StoreFactory(clientModules));
        keyProvider = CachingProvider.of(KeyFactory.create(sessionHelper, parent.deviceInfo));
        scopeFactory = ScopeFactory.create(keyProvider);
        List scopeIndividual = new ArrayList<>(1);
        List scopeCollections = new ArrayList<>(1);
        scopeCollections.add(parent.bundleListeners);
        scopeIndividual.add(scopeFactory);
        scopeModules = new ListenerSetProvider<>(scopeIndividual, scopeCollections, null);
        // bundleProvider is used by pipelineFactory, createBannerHandler and createSessionState.
        bundleProvider = CachingProvider.of(JsonFactory.bundles(scopeModules));
        callbackProvider = CachingProvider.of(new CallbackFactory(executorProvider, parent.common.executor, 0));
        delegateFactory = new DelegateFactory(dispatcherProvider, sharedExecutor, 0);
        List delegateIndividual = new ArrayList<>(2);
        List delegateCollections = new ArrayList<>(1);
        delegateCollections.add(parent.callbackListeners);
        delegateIndividual.add(callbackProvider);
        delegateIndividual.add(delegateFactory);
        delegateModules = new ListenerSetProvider<>(delegateIndividual, delegateCollections, null);
        settingsProvider = CachingProvider.of(new SettingsStoreFactory(delegateModules, 1));
        // InfoFactory needs storeProvider and settingsProvider, so the client and delegate groups
        // must be complete before this line; infoProvider then feeds loggerFactory, agentFactory
        // and buildResultSet.
        infoProvider = CachingProvider.of(new InfoFactory(sessionHelper, storeProvider, settingsProvider));
        initializerProvider = CachingProvider.of(InitializerFactory.create(eventModule, storageProvider));
        // timingProvider reads eventProvider, which ties the timing group, and through it
        // stateProvider, to the event group.
        timingProvider = CachingProvider.of(SettingsStoreFactory.timing(eventProvider));
        timingFactory = new TimingFactory(eventModule, timingProvider);
        List timingIndividual = new ArrayList<>(1);
        List timingCollections = new ArrayList<>(1);
        timingCollections.add(parent.timingListeners);
        timingIndividual.add(timingFactory);
        timingModules = new ListenerSetProvider<>(timingIndividual, timingCollections, null);
        stateProvider = CachingProvider.of(StateFactory.create(timingModules));
        // The dispatch group has no individual entries, only the parent's dispatch listener set.
        List stateIndividual = Collections.emptyList();
        List stateCollections = new ArrayList<>(1);
        stateCollections.add(parent.dispatchListeners);
        stateModules = new ListenerSetProvider<>(stateIndividual, stateCollections, null);
        dispatchProvider = CachingProvider.of(new DispatchFactory(stateModules));
        messageProvider = CachingProvider.of(MessageFactory.create(responseProvider));
        List messageIndividual = new ArrayList<>(1);
        // The message and user groups each hold one individual provider and no collections.
        List messageCollections = Collections.emptyList();
        messageIndividual.add(messageProvider);
        messageModules = new ListenerSetProvider<>(messageIndividual, messageCollections, null);
        optionsProvider = CachingProvider.of(OptionsFactory.create(messageModules));
        keyListProvider = CachingProvider.of(KeyListFactory.create(executorProvider, parent.common.executor));
        ArrayList keyIndividual = new ArrayList<>(1);
        ArrayList keyCollections = new ArrayList<>(1);
        keyCollections.add(parent.keyListeners);
        keyModules = androidx.activity.result.u5d0_2.ד(keyIndividual, keyListProvider, keyIndividual, keyCollections, null);
        cacheFactory = CacheFactory.create(keyModules);
        userProvider = CachingProvider.of(UserFactory.create(responseProvider));
        List userIndividual = new ArrayList<>(1);
        List userCollections = Collections.emptyList();
        userIndividual.add(userProvider);
        userModules = new ListenerSetProvider<>(userIndividual, userCollections, null);
        workProvider = CachingProvider.of(new WorkFactory(cacheFactory, userModules));
        // loggerFactory and loopFactory both take the request module; loggerFactory goes into the
        // default group's collections list and loopFactory into its individual list.
        loggerFactory = new DelegateFactory(module, infoProvider);
        loopFactory = new DispatcherFactory(module, sessionStateProvider);
        networkFactory = new NetworkFactory(module, parent.context, parent.common.requestInfoFactory, sessionHelper, parent.sdkInfoFactory);
        dialogFactory = new DialogFactory(sessionProvider);
        // Default group: eight individual entries (the parent's four single registrations,
        // loopFactory, networkFactory, initializerProvider and dialogFactory) and four collection
        // entries; it reaches mediaFactory through bridgeFactory.
        List defaultIndividual = new ArrayList<>(8);
        List defaultCollections = new ArrayList<>(4);
        defaultIndividual.add(parent.sdkRegistration);
        defaultIndividual.add(parent.configRegistration);
        defaultIndividual.add(parent.cacheRegistration);
        defaultCollections.add(parent.sdkRegistrations);
        defaultCollections.add(parent.configRegistrations);
        defaultCollections.add(parent.networkRegistrations);
        defaultIndividual.add(parent.networkRegistration);
        defaultCollections.add(loggerFactory);
        defaultIndividual.add(loopFactory);
        defaultIndividual.add(networkFactory);
        defaultIndividual.add(initializerProvider);
        defaultIndividual.add(dialogFactory);
        defaultModules = new ListenerSetProvider<>(defaultIndividual, defaultCollections, null);
        bridgeFactory = new BridgeFactory(module, defaultModules, 0);
        resourceFactory = ResourceFactory.create(params);
        scopeFactoryB = ScopeFactory.createScoped(sessionHelper, resourceFactory);
        mediaFactory = MediaFactory.create(clockA, sessionHelper, metadataProvider, bridgeFactory, parent.mediaSource, scopeFactoryB, executorProvider);
        deviceFactory = new DeviceFactory(module, 0);
        gateFactory = new GateFactory(module, 0);
        // deferredHolder breaks a cycle. pipelineFactory needs a provider built by WorkerFactory,
        // but WorkerFactory needs fileFactory, which needs pipelineFactory. The holder is
        // therefore created empty, handed to pipelineFactory, and filled once fileFactory exists.
        deferredHolder = new DelegatingProvider<>();
        pipelineFactory = new PipelineFactory(mediaFactory, parent.context, deviceFactory, clockB, networkModule, gateFactory, parent.preferences, bundleProvider, deferredHolder, parent.common.executor);
        fileFactory = new InitializerFactory(module, pipelineFactory, 0);
        // Setting the delegate here, still inside the constructor, puts it in place before
        // createBannerHandler can pass deferredHolder on.
        DelegatingProvider.setDelegate(deferredHolder, new WorkerFactory(parent.context, parent.workerSettings, parent.sdkInfoFactory, fileFactory, 1));
        // agentFactory has kind 2, so its get() returns a one-element Set; that is why it goes
        // into the token group's collections list rather than the individual one.
        agentFactory = new MixedFactory(module, infoProvider);
        jobFactory = new JobFactory(parent.contextFactory, parent.sdkInfoFactory);
        bidProvider = CachingProvider.of(new BidFactory(jobFactory, 0));
        kitFactory = new KitFactory(module, bidProvider, 0);
        tokenSetProvider = CachingProvider.of(new TokenSetFactory(loaderProvider, jsonProvider));
        ArrayList tokenIndividual = new ArrayList<>(1);
        ArrayList tokenCollections = new ArrayList<>(3);
        tokenCollections.add(parent.tokenListeners);
        tokenCollections.add(agentFactory);
        tokenIndividual.add(kitFactory);
        // Token group: kitFactory plus the parent's token entry and agentFactory, combined with
        // tokenSetProvider; it backs engagementProvider.
        tokenModules = androidx.activity.result.u5d0_2.ד(tokenCollections, tokenSetProvider, tokenIndividual, tokenCollections, null);
        engagementProvider = CachingProvider.of(EngagementFactory.create(parent.context, tokenModules, sessionHelper));
        pipeProvider = CachingProvider.of(new PipeFactory(parent.context, parent.common.requestInfoFactory, sessionHelper, parent.common.pipeSettings));
        pageProvider = CachingProvider.of(new PageFactory(clientModule, parent.context, pipeProvider));
        gatewayFactory = new GatewayFactory(module, parent.gatewayConfig);
        List gatewayIndividual = new ArrayList<>(1);
        List gatewayCollections = new ArrayList<>(1);
        gatewayCollections.add(parent.keyMapListeners);
        gatewayIndividual.add(gatewayFactory);
        gatewayModules = new ListenerSetProvider<>(gatewayIndividual, gatewayCollections, null);
        keyMapProvider = CachingProvider.of(KeyMapFactory.create(gatewayModules));
        // guideProvider comes last because it takes thirteen inputs, including the signal, event,
        // state, engagement, loader, page, metadata, pipe and keyMap providers built above.
        guideProvider = CachingProvider.of(GuideFactory.create(signalProvider, eventProvider, parent.policyStore, stateProvider, parent.policyManager, parent.common.executor, engagementProvider, loaderProvider, pageProvider, metadataProvider, pipeProvider, parent.common.scheduler, keyMapProvider));
    }
    /**
     * parentComponent supplies the app-wide providers and listener sets; its context,
     * policyManager, listenerRegistry and registrations are read again after construction.
     */
    public final AppComponentImpl parentComponent;
    /**
     * holder provides the ad frame, view, listener and click handler for createBannerHandler, and
     * it converts the built set in buildResultSet.
     */
    public final RequestModule holder;
    /**
     * session holds the request's params, which the static provide methods read in
     * createBannerHandler and buildResultSet.
     */
    public final RequestParams session;
    public ConfigFactory sessionHelper;
    public InstanceProvider storageProvider;
    public InstanceProvider<BoundListener<RequestListener>> listenersProvider;
    public InstanceProvider<AdSettings> adConfigProvider;
    public InstanceProvider<JSONObject> jsonProvider;
    public InstanceProvider<HttpClient> httpClientProvider;
    public InstanceProvider<AdCache> cacheProvider;
    public InstanceProvider<RequestRunner> requestProvider;
    public InstanceProvider<AdLoader> loaderProvider;
    public InstanceProvider<Set<BoundListener<RequestListener>>> setProvider;
    public NetworkModule networkModule;
    public LoaderModule loaderModule;
    public Bridge bridge;
    public ListenerSetProvider firstModules;
    public InstanceProvider<MetadataStore> metadataProvider;
    public InstanceProvider<AppExecutor> executorProvider;
    public InstanceProvider<BoundListener<Rule>> rulesProvider;
    public ClockFactory clockA;
    public ClockFactory clockB;
    public InstanceProvider<Session> sessionProvider;
    public SessionAdapter sessionFactory;
    public ListenerSetProvider secondModules;
    public InstanceProvider<EventStore> eventProvider;
    public InstanceProvider<BoundListener<TimeoutListener>> timeoutProvider;
    public QueueFactory queueFactory;
    public ListenerSetProvider thirdModules;
    public InstanceProvider<SignalSource> signalProvider;
    public InstanceProvider<SessionState> sessionStateProvider;
    public StateHelper stateHelper;
    public InstanceProvider<ResponseStore> responseProvider;
    public InstanceProvider<BoundListener<ClientListener>> clientListProvider;
    public InstanceProvider<BoundListener<ClientListener>> clientSetProvider;
    public InstanceProvider<BoundListener<ActionListener>> actionsProvider;
    public ListenerSetProvider actionModules;
    public InstanceProvider<Dispatcher> dispatcherProvider;
    public DispatcherAdapter dispatcherFactory;
    public BatchFactory batchFactory;
    public InstanceProvider<Set<BoundListener<ClientListener>>> clientsProvider;
    public ListenerSetProvider clientModules;
    public InstanceProvider<StateStore> storeProvider;
    public InstanceProvider<KeyStore> keyProvider;
    public ScopeFactory scopeFactory;
    public ListenerSetProvider scopeModules;
    public InstanceProvider<BundleStore> bundleProvider;
    public InstanceProvider<BoundListener<CallbackListener>> callbackProvider;
    public DelegateFactory delegateFactory;
    public ListenerSetProvider delegateModules;
    public InstanceProvider<SettingsStore> settingsProvider;
    public InstanceProvider<InfoSource> infoProvider;
    public InstanceProvider<BoundListener<Registration>> initializerProvider;
    public InstanceProvider<Timing> timingProvider;
    public TimingFactory timingFactory;
    public ListenerSetProvider timingModules;
    public InstanceProvider<AdState> stateProvider;
    public ListenerSetProvider stateModules;
    public InstanceProvider<DispatchStore> dispatchProvider;
    public InstanceProvider<BoundListener<MessageListener>> messageProvider;
    public ListenerSetProvider messageModules;
    public InstanceProvider<Options> optionsProvider;
    public InstanceProvider<BoundListener<KeyListener>> keyListProvider;
    public ListenerSetProvider keyModules;
    public CacheFactory cacheFactory;
    public InstanceProvider<BoundListener<UserListener>> userProvider;
    public ListenerSetProvider userModules;
    public InstanceProvider<WorkQueue> workProvider;
    public DelegateFactory loggerFactory;
    public DispatcherFactory loopFactory;
    public NetworkFactory networkFactory;
    public DialogFactory dialogFactory;
    public ListenerSetProvider defaultModules;
    public BridgeFactory bridgeFactory;
    public ResourceFactory resourceFactory;
    public ScopeFactory scopeFactoryB;
    public MediaFactory mediaFactory;
    public DeviceFactory deviceFactory;
    public GateFactory gateFactory;
    /**
     * deferredHolder is kept as a field because createBannerHandler passes it on through
     * CachingProvider.lazyOf.
     */
    public DelegatingProvider deferredHolder;
    public PipelineFactory pipelineFactory;
    public InitializerFactory fileFactory;
    public MixedFactory agentFactory;
    public JobFactory jobFactory;
    public InstanceProvider<Bid> bidProvider;
    public KitFactory kitFactory;
    public InstanceProvider<Set<BoundListener<TokenListener>>> tokenSetProvider;
    public ListenerSetProvider tokenModules;
    public InstanceProvider<EngagementStore> engagementProvider;
    public InstanceProvider<Pipe> pipeProvider;
    public InstanceProvider<services.Page> pageProvider;
    public GatewayFactory gatewayFactory;
    public ListenerSetProvider gatewayModules;
    public InstanceProvider<KeyMap> keyMapProvider;
    public InstanceProvider<Guide> guideProvider;

    @Override
    public RequestPlan createRequestPlan() {
        return new RequestPlan(signalProvider.get(),
                storeProvider.get(),
                eventProvider.get(),
                buildResultSet(),
                parentComponent.policyManager.get(),
                stateProvider.get(),
                dispatchProvider.get(),
                optionsProvider.get(),
                workProvider.get()
        );
    }

    @Override
    public LoadPlan createLoadPlan() {
        return new LoadPlan(signalProvider.get(),
                storeProvider.get(),
                eventProvider.get(),
                buildResultSet(),
                parentComponent.policyManager.get(),
                stateProvider.get(),
                dispatchProvider.get(),
                optionsProvider.get(),
                workProvider.get()
        );
    }

    @Override
    public BannerHandler createBannerHandler() {
        // The request is assembled before the module fields are checked, so a null frame, view or
        // click handler throws only after buildResultSet has already run.
        BannerRequest request = new BannerRequest(
                ClockFactory.provide(session),
                ConfigFactory.provide(session),
                metadataProvider.get(),
                buildResultSet(),
                parentComponent.listenerRegistry.tracker,
                new ResourcePair(ConfigFactory.provide(session), ResourceFactory.provide(session)),
                executorProvider.get()
        );
        Context context = parentComponent.context.get();
        AdFrame adFrame = (AdFrame) holder.adFrame;
        Objects.requireNonNull(adFrame, "Cannot return null from a non-@Nullable @Provides method");
        View adView = (View) holder.adView;
        Objects.requireNonNull(adView, "Cannot return null from a non-@Nullable @Provides method");
        // adListener is the one module value not checked for null, so the handler may receive null
        // for it.
        AdListener adListener = (AdListener) holder.adListener;
        ClickHandler clickHandler = (ClickHandler) holder.clickHandler;
        Objects.requireNonNull(clickHandler, "Cannot return null from a non-@Nullable @Provides method");
        // deferredHolder is passed through CachingProvider.lazyOf instead of having get() called
        // on it here.
        return PipelineFactory.newHandler(
                request,
                context,
                adFrame,
                adView,
                adListener,
                clickHandler,
                PreferencesFactory.provide(parentComponent.preferencesSource),
                bundleProvider.get(),
                CachingProvider.lazyOf(deferredHolder),
                parentComponent.common.executor.get()
        );
    }

    @Override
    public SessionSnapshot createSessionState() {
        return new SessionSnapshot(
                signalProvider.get(),
                storeProvider.get(),
                bundleProvider.get(),
                engagementProvider.get(),
                loaderProvider.get()
        );
    }

    /**
     * Collects registrations into one set and hands it to holder.toRegistrations. It adds nine
     * single listeners (three parent registrations, the network registration, info, session state,
     * the SDK reporter, the initializer and the session) plus every listener in the flag and extra
     * sets; 12 is passed as the expected size.
     */
    public Registrations buildResultSet() {
        RequestModule module = holder;
        SetBuilder builder = SetBuilders.withExpectedSize(12);
        builder.add((BoundListener<Registration>) parentComponent.sdkRegistration.get());
        builder.add((BoundListener<Registration>) parentComponent.configRegistration.get());
        builder.add((BoundListener<Registration>) parentComponent.cacheRegistration.get());
        // The flag listeners are bound to the direct executor.
        Set flagListeners = listeners.ListenerSets.forFlags((FlagSet) parentComponent.flags.get(), ListeningExecutor.direct());
        Objects.requireNonNull(flagListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(flagListeners);
        HashSet extraListeners = parentComponent.listenerRegistry.extraListeners;
        Objects.requireNonNull(extraListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(extraListeners);
        ListenerRegistry registry = parentComponent.listenerRegistry;
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptyListeners);
        builder.add((BoundListener<Registration>) parentComponent.networkRegistration.get());
        // This is the same one-element set shape as MixedFactory's kind-2 result: the InfoSource
        // bound to AdExecutors.PRIMARY.
        InfoSource info = infoProvider.get();
        PoolExecutor primary = AdExecutors.PRIMARY;
        Set infoListeners = Collections.singleton(new BoundListener<>(info, primary));
        Objects.requireNonNull(infoListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(infoListeners);
        // The session state is the only entry this method binds to AdExecutors.SECONDARY.
        builder.add(new BoundListener<>(sessionStateProvider.get(), AdExecutors.SECONDARY));
        Context context = parentComponent.context.get();
        RequestInfo requestInfo = RequestInfoFactory.get(parentComponent.common.requestInfoSource);
        AdRequestConfig config = ConfigFactory.provide(session);
        SdkInfo sdkInfo = SdkInfoFactory.provide(parentComponent.sdkInfoSource);
        // Every call creates a new SdkReporter from the parent's context, the request info, the
        // session config and the SDK info, and binds it to the primary executor.
        builder.add(new BoundListener<>(new SdkReporter(context, requestInfo, config, sdkInfo), primary));
        builder.add(initializerProvider.get());
        Session currentSession = sessionProvider.get();
        DirectExecutor direct = ListeningExecutor.direct();
        // The current Session is bound to the direct executor, as the flag listeners are.
        builder.add(new BoundListener<>(currentSession, direct));
        // A null result from the module throws NullPointerException.
        Registrations registrations = module.toRegistrations(builder.build());
        Objects.requireNonNull(registrations, "Cannot return null from a non-@Nullable @Provides method");
        return registrations;
    }

    @Override
    public MetadataStore getMetadataStore() {
        return metadataProvider.get();
    }

    @Override
    public EventStore getEventStore() {
        return eventProvider.get();
    }

    @Override
    public SignalSource getSignalSource() {
        return signalProvider.get();
    }

    @Override
    public StateStore getStateStore() {
        return storeProvider.get();
    }

    @Override
    public BundleStore getBundleStore() {
        return bundleProvider.get();
    }

    @Override
    public Guide getGuide() {
        return guideProvider.get();
    }

    @Override
    public EngagementStore getEngagementStore() {
        return engagementProvider.get();
    }

}
