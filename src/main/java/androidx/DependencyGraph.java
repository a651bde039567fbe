/*
 * Builds the app's object graph in one constructor, storing one provider per field and handing
 * each module the providers it needs rather than the objects themselves. Most providers are
 * wrapped with ScopedProvider.wrap as soon as their inputs exist, so the assignment order follows
 * the dependency order. The event dispatcher and the listeners take part in dependency cycles.
 * They start as empty DelegateProvider placeholders that are passed to consumers early and bound
 * near the end. When the constructor returns, every field holds a provider.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyGraph {

    /**
     * Instance of app module
     */
    public final ModuleConfig appModule;


    /**
     * Each field is read when it is passed to a later module, so a field not yet assigned at that
     * point would be passed as null; the order of assignments below prevents this.
     */
    public Provider<Context> contextProvider;
    public Provider<Store> storeProvider;
    public Provider<String> packageNameProvider;
    public Provider<Logger> loggerProvider;

    public Provider<Database> databaseProvider;
    public Provider<Clock> clockProvider;
    public Provider<Executor> executorProvider;
    public Provider<Executor> backgroundExecutorProvider;
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<JobRepository> jobRepositoryProvider;
    public Provider<Worker> workerProvider;
    public Provider<Session> sessionProvider;
    public Provider<Cleanup> cleanupProvider;
    public Provider<Hook> hookProvider;
    public Provider<Timeout> timeoutProvider;
    public Provider<ContextScheduler> contextSchedulerProvider;
    public Provider<Flags> flagsProvider;
    public Provider<Listeners> listenersProvider;
    public Provider<Uploader> uploaderProvider;
    public Provider<Guard> guardProvider;
    public Provider<JobInfo> jobInfoProvider;
    public Provider<SchemaConfig> schemaProvider;
    public Provider<JobScheduler> jobSchedulerProvider;


    public DependencyGraph(ModuleConfig module) {
        appModule = module;
        // The context provider is used as built, not passed through ScopedProvider.wrap, and most
        // modules below take it directly.
        this.contextProvider = new ContextModule(appModule);
        this.schemaProvider = ScopedProvider.wrap(new ConfigModule(contextProvider));
        this.databaseProvider = ScopedProvider.wrap(new DatabaseModule(contextProvider, schemaProvider));
        this.clockProvider = ScopedProvider.wrap(ClockModule.INSTANCE);
        this.storeProvider = ScopedProvider.wrap(new StoreModule(contextProvider, clockProvider));
        this.packageNameProvider = ScopedProvider.wrap(new PackageNameModule(contextProvider));
        // Bound later, once the providers it depends on exist
        this.eventDispatcherProvider = new DelegateProvider<>();
        this.executorProvider = ScopedProvider.wrap(ExecutorModule.INSTANCE);
        // The job repository gets the dispatcher placeholder before it is bound. The cycle closes
        // later: the dispatcher needs job info, job info needs the listeners, and the listeners
        // need this repository.
        this.jobRepositoryProvider = ScopedProvider.wrap(
                new JobRepositoryModule(
                        databaseProvider,
                        eventDispatcherProvider,
                        clockProvider,
                        executorProvider));

        // Bound later, once the providers it depends on exist
        this.listenersProvider = new DelegateProvider<>();

        // The worker gets the unbound listeners placeholder, which forms a second cycle: the
        // listeners need the uploader, and the uploader needs this worker.
        this.workerProvider = ScopedProvider.wrap(
                new WorkerModule(databaseProvider, 
                        eventDispatcherProvider, 
                        listenersProvider, 
                        clockProvider));

        this.sessionProvider = ScopedProvider.wrap(new SessionModule( databaseProvider));
        this.flagsProvider = ScopedProvider.wrap(new FlagsModule(databaseProvider));

        this.contextSchedulerProvider = ScopedProvider.wrap(
                new ContextSchedulerModule(
                        databaseProvider,
                        eventDispatcherProvider,
                        jobRepositoryProvider,
                        executorProvider,
                        clockProvider));

        this.cleanupProvider = ScopedProvider.wrap(new CleanupModule(databaseProvider, eventDispatcherProvider));

        this.hookProvider = ScopedProvider.wrap(new HookModule(eventDispatcherProvider));

        this.timeoutProvider = ScopedProvider.wrap(
                new TimeoutModule(jobRepositoryProvider,
                        databaseProvider,
                        hookProvider));

        this.uploaderProvider = ScopedProvider.wrap(
                new UploaderModule(jobRepositoryProvider,
                        eventDispatcherProvider,
                        workerProvider,
                        sessionProvider,
                        flagsProvider,
                        contextSchedulerProvider,
                        cleanupProvider,
                        timeoutProvider));

        // Guard and background executor come from singleton module instances and are created just
        // before the listeners binding that needs them.
        this.guardProvider = ScopedProvider.wrap(GuardModule.INSTANCE);
        this.backgroundExecutorProvider = ScopedProvider.wrap(BackgroundExecutorModule.INSTANCE);

        // The listeners can be bound only now, because their module needs the uploader, guard and
        // background executor providers created above. The worker already holds this placeholder
        // object, so it is bound in place rather than replaced.
        DelegateProvider.setDelegate(
                listenersProvider,
                ScopedProvider.wrap(new ListenersModule(
                        contextProvider,
                        jobRepositoryProvider,
                        uploaderProvider,
                        eventDispatcherProvider,
                        clockProvider,
                        guardProvider,
                        executorProvider,
                        backgroundExecutorProvider)));

        this.jobInfoProvider = ScopedProvider.wrap(
                new JobInfoModule(
                        packageNameProvider,
                        listenersProvider,
                        clockProvider,
                        contextProvider,
                        schemaProvider,
                        executorProvider));

        // The dispatcher is bound last among the cycle members because it needs job info, which in
        // turn needs the now-bound listeners. The job repository, worker, context scheduler,
        // cleanup, hook, uploader and listeners modules all received this placeholder earlier.
        DelegateProvider.setDelegate(
                eventDispatcherProvider,
                ScopedProvider.wrap(
                        new EventDispatcherModule(
                                contextProvider,
                                storeProvider,
                                jobInfoProvider)));

        this.loggerProvider = ScopedProvider.wrap(new LoggerModule(contextProvider));

        // The job scheduler is built after both placeholders are bound and after the logger it
        // alone uses here. Because nothing keeps the initializer's provider that follows, this
        // graph holds no field through which it can be reached later.
        this.jobSchedulerProvider = ScopedProvider.wrap(
                new JobSchedulerModule(
                        databaseProvider,
                        eventDispatcherProvider,
                        listenersProvider,
                        loggerProvider,
                        jobRepositoryProvider,
                        clockProvider,
                        guardProvider,
                        executorProvider));

        /* The initializer's provider is created but not kept */
        ScopedProvider.wrap(
                new JobSchedulerInitializer(
                        jobSchedulerProvider,
                        contextProvider));
    }

}
