/*
 * Drives one ApplicationImpl, started in @BeforeAll on a free port with a one-second shutdown
 * timeout and stopped in @AfterAll. Most tests inspect state that the startup tasks left behind:
 * the security check storage, the context manager, the health response provider and the shared
 * StartupContext. Two tests send HTTP requests, and one starts a separate JVM through
 * GeneratedMain to check signal-driven shutdown. OrderAnnotation gives unannotated tests a middle
 * default order, so the shutdown test with Integer.MAX_VALUE runs last, after which the server
 * refuses requests.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import io.smallrye.context.SmallRyeContextManager;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import org.eclipse.microprofile.context.spi.ContextManagerProvider;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.function.Executable;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.Principal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * One test a job, all through one ApplicationImpl started as the runtime starts it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * The only parameter type of the interceptors' intercept method; an empty array instead
     * matches their constructor.
     */
    static final String[] INVOCATION_CONTEXT = { "javax.interceptor.InvocationContext" };
    /**
     * Ends with a dot so a simple interceptor name can be appended.
     */
    static final String INTERCEPTORS = "io.quarkus.security.runtime.interceptor.";

    static int port;
    static ApplicationImpl application;

    @BeforeAll
    static void start() throws Exception {
        port = freePort();
        // Set before start, because doStart reads both properties while it runs.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // Parsed to Duration.ofSeconds(1), which the last test checks.
        System.setProperty("quarkus.shutdown.timeout", "1s");
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void signalStopsTheServiceThroughTheRuntime() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child gets its own free port so it doesn't collide with the server from start();
        // merging stderr lets one reader see all log lines.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dquarkus.http.port=" + freePort(), GeneratedMain.class.getName()).redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Stops at the "Listening on" line; null means the process ended before ever printing it.
        while ((line = output.readLine()) != null && !line.contains("Listening on")) {
        }
        assertTrue(line != null, "the service did not start");
        // destroy asks for normal termination, which lets the runtime's shutdown path run and log
        // "stopped in".
        process.toHandle().destroy();
        // waitFor returns false if the child is still alive after 20 seconds.
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        StringBuilder rest = new StringBuilder();
        // After exit the stream reaches end of file, so this collects all remaining output.
        while ((line = output.readLine()) != null) {
            rest.append(line).append('\n');
        }
        assertTrue(rest.toString().contains("stopped in"), rest.toString());
    }

    @Test
    void securityChecksAnswerEachInterceptorMethodAndApplyTheirKind() {
        SecurityCheckStorage storage = SecurityCheckRecorder.getStorage();
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        Principal principal = () -> "alice";
        SecurityIdentity admin = QuarkusSecurityIdentity.builder().setPrincipal(principal).addRole("admin").build();
        SecurityIdentity emptyRole = QuarkusSecurityIdentity.builder().setPrincipal(principal).addRole("").build();

        for (String[] parameters : new String[][] { new String[0], INVOCATION_CONTEXT }) {
            // For example, an empty array gives "<init>" and INVOCATION_CONTEXT gives "intercept",
            // so each check is looked up for both.
            String method = parameters.length == 0 ? "<init>" : "intercept";
            SecurityCheck rolesAllowed = check(storage, "RolesAllowedInterceptor", method, parameters);
            assertThrows(UnauthorizedException.class, apply(rolesAllowed, anonymous));
            // admin is authenticated but lacks an allowed role; among the identities tried, only
            // the one with the empty role passes.
            assertThrows(ForbiddenException.class, apply(rolesAllowed, admin));
            assertDoesNotThrow(apply(rolesAllowed, emptyRole));

            SecurityCheck permitAll = check(storage, "PermitAllInterceptor", method, parameters);
            assertTrue(permitAll.isPermitAll());
            assertDoesNotThrow(apply(permitAll, anonymous));

            SecurityCheck authenticated = check(storage, "AuthenticatedInterceptor", method, parameters);
            assertThrows(UnauthorizedException.class, apply(authenticated, anonymous));
            assertDoesNotThrow(apply(authenticated, admin));

            SecurityCheck denyAll = check(storage, "DenyAllInterceptor", method, parameters);
            // Even an authenticated admin is refused.
            assertThrows(ForbiddenException.class, apply(denyAll, admin));
        }
    }

    @Test
    void contextManagerHasTheRegisteredProvidersAndExtension() {
        SmallRyeContextManager manager = (SmallRyeContextManager) ContextManagerProvider.instance().getContextManager();
        assertTrue(Arrays.asList(manager.getAllProviderTypes()).containsAll(Arrays.asList(
                new ResteasyContextProvider().getThreadContextType(), new ArcContextProvider().getThreadContextType())));
        assertTrue(manager.getExtensions().stream().anyMatch(MutinyContextManagerExtension.class::isInstance));
    }

    @Test
    void contextManagerRunsOnTheStoredExecutor() {
        SmallRyeContextManager manager = (SmallRyeContextManager) ContextManagerProvider.instance().getContextManager();
        // The same object doStart stored under proxykey39, not just an equal one.
        assertSame(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey39"), manager.getDefaultExecutorService());
        assertTrue(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey52") instanceof Supplier);
    }

    @Test
    void healthResponsesAreBuiltThroughTheRegisteredProvider() throws Exception {
        // The provider field is private and static, so it is opened by reflection and read with a
        // null target.
        Field provider = HealthCheckResponse.class.getDeclaredField("provider");
        provider.setAccessible(true);
        assertEquals("io.smallrye.health.ResponseProvider", provider.get(null).getClass().getName());
        HealthCheckResponse response = HealthCheckResponse.named("ready").up().build();
        assertEquals(HealthCheckResponse.Status.UP, response.getStatus());
    }

    @Test
    void staticResourcesInTheSetAreServedAndOthersFallThrough() throws Exception {
        // A resource in the served set answers 200; a path outside it answers 404.
        assertEquals(200, get("/health-ui/index.html"));
        assertEquals(404, get("/not-a-resource.html"));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void shutdownRunsTheListenersAndRefusesNewRequests() throws Exception {
        assertEquals(Optional.of(Duration.ofSeconds(1)), Config.ShutdownConfig.timeout);
        // After this the graceful shutdown filter answers 503 even for a resource that returned
        // 200 before.
        ShutdownRecorder.runShutdown();
        assertEquals(503, get("/health-ui/index.html"));
    }

    static SecurityCheck check(SecurityCheckStorage storage, String interceptor, String method, String[] parameters) {
        return storage.getSecurityCheck(new MethodDescription(INTERCEPTORS + interceptor, method, parameters));
    }

    static Executable apply(SecurityCheck check, SecurityIdentity identity) {
        // The cast picks the apply overload that takes a MethodDescription; null is passed as the
        // method, with no arguments.
        return () -> check.apply(identity, (MethodDescription) null, new Object[0]);
    }

    static int get(String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build();
        // The body is discarded; only the status code is checked.
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    static int freePort() throws Exception {
        // Port 0 asks the OS for any free port, and closing the socket releases it for the caller.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
