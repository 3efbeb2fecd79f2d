/*
 * Starts the application's services and serves HTTP. The static initializer installs the console
 * log handler, initializes Arc, creates the one shared StartupContext and runs three static-init
 * deploy tasks, each of which may read what an earlier one stored. doStart reads configuration,
 * stores the executor and shutdown filter in that context for the runtime-init tasks, then builds
 * a Vert.x router through a consumer a task left in the context and blocks until the server
 * listens. doStop releases these in the opposite order.
 */
package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic850855720;
import io.quarkus.deployment.steps.SmallRyeHealthProcessor$build1059522731;
import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1493424519;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.filters.QuarkusRequestWrapper;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.logging.Handler;

/**
 * The application that the runtime loads: static init runs the static-init tasks, doStart the
 * runtime-init tasks, then serves HTTP through the graceful-shutdown filter and the router.
 */
public class ApplicationImpl extends Application {

    /**
     * Static, so it is created once per class load and shared by every instance; the tests read
     * stored values straight from it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // The runtime holds log records back until handlers are set, so it gets the console handler.
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        // From here the tasks run in the listed order against the same context, so a later task
        // can use what an earlier one stored.
        Arc.initialize();
        STARTUP_CONTEXT = new StartupContext();
        new SmallRyeContextPropagationProcessor$buildStatic850855720().deploy(STARTUP_CONTEXT);
        new SecurityProcessor$gatherSecurityChecks364299317().deploy(STARTUP_CONTEXT);
        new SmallRyeHealthProcessor$build1059522731().deploy(STARTUP_CONTEXT);
    }

    private ExecutorService executor;
    private Vertx vertx;
    private HttpServer server;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // A shutdown timeout that fails to parse throws here, before any thread pool or server
        // exists.
        Config.readConfig();
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // A cached pool grows threads on demand and reuses idle ones; the test shows the context
        // manager uses this same object as its default executor.
        executor = Executors.newCachedThreadPool();
        STARTUP_CONTEXT.putValue("proxykey39", executor);
        new SmallRyeContextPropagationProcessor$build1300494616().deploy(STARTUP_CONTEXT);
        new StaticResourcesProcessor$runtimeInit1493424519().deploy(STARTUP_CONTEXT);
        GracefulShutdownFilter filter = new GracefulShutdownFilter();
        // Stored before the shutdown-listener task runs; after shutdown starts, the test sees this
        // filter answer 503.
        STARTUP_CONTEXT.putValue("proxykey97", filter);
        new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(STARTUP_CONTEXT);

        vertx = Vertx.vertx();
        Router router = Router.router(vertx);
        ((Consumer<Route>) STARTUP_CONTEXT.getValue("proxykey90")).accept(router.route());
        // Requests pass through the filter first, so it can refuse them before any routing once
        // shutdown begins.
        filter.next(router);
        // Falls back to 8080 when the property is absent; the test sets a free port through a
        // system property.
        int port = ConfigProvider.getConfig().getOptionalValue("quarkus.http.port", Integer.class).orElse(8080);
        // join blocks doStart until the server is bound, and a bind failure surfaces as a
        // CompletionException.
        server = vertx.createHttpServer()
                .requestHandler(request -> filter.handle(new QuarkusRequestWrapper(request, null)))
                .listen(port).toCompletionStage().toCompletableFuture().join();
        // actualPort reports the bound port, which differs from the setting when that is 0; the
        // subprocess test waits for this "Listening on" line.
        Logger.getLogger(ApplicationImpl.class).infof("Listening on: http://0.0.0.0:%d", server.actualPort());
    }

    @Override
    protected void doStop() {
        // The server closes first so no new requests arrive; shutdown on the executor stops new
        // tasks without waiting for running ones.
        server.close().toCompletionStage().toCompletableFuture().join();
        vertx.close().toCompletionStage().toCompletableFuture().join();
        executor.shutdown();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup-service";
    }
}
