/*
 * Configures context propagation at static init with two lists. The first holds context providers,
 * a ResteasyContextProvider followed by an ArcContextProvider. The second holds context manager
 * extensions, with one MutinyContextManagerExtension. Apart from the step name, nothing is read
 * from or stored in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        // Twelve slots cover indexes 0 to 11, the highest index deploy_0 writes.
        deploy_0(startupContext, new Object[12]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        // Each list is sized to the number of entries added to it. Slots 7 and 11 refer to the
        // same list objects as slots 6 and 10, not copies, so configureStaticInit receives the
        // filled lists.
        slots[6] = new ArrayList(2);
        slots[2] = new ResteasyContextProvider();
        slots[3] = slots[2];
        slots[4] = new ArcContextProvider();
        slots[5] = slots[4];
        ArrayList arrayList = (ArrayList) slots[6];
        arrayList.add(slots[3]);
        arrayList.add(slots[5]);
        slots[7] = slots[6];
        slots[10] = new ArrayList(1);
        slots[8] = new MutinyContextManagerExtension();
        slots[9] = slots[8];
        ArrayList arrayList2 = (ArrayList) slots[10];
        arrayList2.add(slots[9]);
        slots[11] = slots[10];
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) slots[0];
        List providers = (List) slots[7];
        List extensions = (List) slots[11];
        recorder.configureStaticInit(providers, extensions);
    }
}
