/*
 * Loads a response-provider class by name and registers it with the health recorder, rethrowing
 * any failure unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;

public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        try {
            slots[0] = new SmallRyeHealthRecorder();
            // Passing true runs the class's static initializers during loading, using the thread's
            // context class loader. If the class is missing, ClassNotFoundException is thrown, and
            // the catch below rethrows it.
            Class providerClass = Class.forName("io.smallrye.health.ResponseProvider", true, Thread.currentThread().getContextClassLoader());
            SmallRyeHealthRecorder recorder = (SmallRyeHealthRecorder) slots[0];
            recorder.registerHealthCheckResponseProvider(providerClass);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
