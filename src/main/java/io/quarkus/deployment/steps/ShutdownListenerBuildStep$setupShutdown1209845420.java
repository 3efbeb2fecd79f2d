/*
 * Builds the shutdown recorder from the shutdown configuration and gives it a two-entry listener
 * list. A new ShutdownReadinessListener comes first, then the value another task stored under
 * proxykey97, so that key has to be in the context before this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, new Object[7]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[6] = Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder((ShutdownConfig) slots[6]);
        // Capacity 2 matches the two adds below, and the list keeps that order when it is passed
        // to setListeners.
        slots[4] = new ArrayList(2);
        slots[2] = new ShutdownReadinessListener();
        slots[3] = slots[2];
        ArrayList arrayList = (ArrayList) slots[4];
        arrayList.add(slots[3]);
        arrayList.add(startupContext.getValue("proxykey97"));
        slots[5] = slots[4];
        ((ShutdownRecorder) slots[0]).setListeners((List) slots[5]);
    }
}
