/*
 * Configures context propagation for runtime with the executor stored under proxykey39 and the
 * ShutdownContext stored under that class's name. It then creates a managed executor from the
 * proxykey39 executor and stores it under proxykey52.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        Object executor = startupContext.getValue("proxykey39");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) slots[0];
        // configureRuntime is called before initializeManagedExecutor. Both calls read their
        // executor from the proxykey39 entry, so that entry must exist before this task runs.
        recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        startupContext.putValue("proxykey52", recorder.initializeManagedExecutor((ExecutorService) startupContext.getValue("proxykey39")));
    }
}
