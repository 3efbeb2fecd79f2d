/*
 * Registers security checks for the methods of four named interceptor classes during startup. One
 * recorder makes eight checks and stores them in the startup context under proxykey56 to
 * proxykey63. These are two each of the rolesAllowed, permitAll, authenticated and denyAll kinds.
 * A builder is stored under proxykey65. Each addMethod call reads the builder and one check back
 * by key, then binds that check to a class name, a method name and a list of parameter types.
 * Every put must come before the lookups that read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Twelve slots cover indexes 0 to 11, the highest index deploy_0 writes.
        deploy_0(startupContext, new Object[12]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new SecurityCheckRecorder();
        // Each rolesAllowed call gets its own one-element array, so the checks under proxykey56
        // and proxykey57 do not share an array instance.
        String[] stringArray1 = new String[1];
        stringArray1[0] = "";
        slots[2] = stringArray1;
        String[] stringArray2 = (String[]) slots[2];
        SecurityCheckRecorder recorder = (SecurityCheckRecorder) slots[0];
        startupContext.putValue("proxykey56", recorder.rolesAllowed(stringArray2));
        String[] stringArray3 = new String[1];
        stringArray3[0] = "";
        slots[3] = stringArray3;
        String[] stringArray4 = (String[]) slots[3];
        startupContext.putValue("proxykey57", recorder.rolesAllowed(stringArray4));
        // Each check kind is requested twice and kept under its own key: one for a class's
        // constructor entry and one for its intercept entry.
        startupContext.putValue("proxykey58", recorder.permitAll());
        startupContext.putValue("proxykey59", recorder.permitAll());
        startupContext.putValue("proxykey60", recorder.authenticated());
        startupContext.putValue("proxykey61", recorder.authenticated());
        startupContext.putValue("proxykey62", recorder.denyAll());
        startupContext.putValue("proxykey63", recorder.denyAll());
        // "proxykey65" holds the builder that collects the per-method checks
        startupContext.putValue("proxykey65", recorder.newBuilder());
        // The method name "<init>" with an empty parameter-type array stands for the no-argument
        // constructor, following how the JVM names constructors.
        slots[4] = new String[0];
        Object builder1 = startupContext.getValue("proxykey65");
        Object check1 = startupContext.getValue("proxykey56");
        // getValue returns Object, so the builder and the check are cast here; a key holding any
        // other type would fail with ClassCastException.
        recorder.addMethod((RuntimeValue) builder1, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) slots[4], (SecurityCheck) check1);
        String[] rolesAllowedInterceptParameters = new String[1];
        // Parameter types are passed as fully qualified class-name strings, not as Class objects.
        rolesAllowedInterceptParameters[0] = "javax.interceptor.InvocationContext";
        slots[5] = rolesAllowedInterceptParameters;
        Object builder2 = startupContext.getValue("proxykey65");
        Object check2 = startupContext.getValue("proxykey57");
        recorder.addMethod((RuntimeValue) builder2, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) slots[5], (SecurityCheck) check2);
        String[] authenticatedInterceptParameters = new String[1];
        authenticatedInterceptParameters[0] = "javax.interceptor.InvocationContext";
        slots[6] = authenticatedInterceptParameters;
        Object builder3 = startupContext.getValue("proxykey65");
        // Only the statement order differs for this class: its constructor entry still takes the
        // lower key, proxykey60, as with the other three classes.
        Object check3 = startupContext.getValue("proxykey61");
        recorder.addMethod((RuntimeValue) builder3, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) slots[6], (SecurityCheck) check3);
        slots[7] = new String[0];
        Object builder4 = startupContext.getValue("proxykey65");
        Object check4 = startupContext.getValue("proxykey60");
        recorder.addMethod((RuntimeValue) builder4, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) slots[7], (SecurityCheck) check4);
        slots[8] = new String[0];
        Object builder5 = startupContext.getValue("proxykey65");
        Object check5 = startupContext.getValue("proxykey58");
        recorder.addMethod((RuntimeValue) builder5, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) slots[8], (SecurityCheck) check5);
        String[] permitAllInterceptParameters = new String[1];
        permitAllInterceptParameters[0] = "javax.interceptor.InvocationContext";
        slots[9] = permitAllInterceptParameters;
        Object builder6 = startupContext.getValue("proxykey65");
        Object check6 = startupContext.getValue("proxykey59");
        recorder.addMethod((RuntimeValue) builder6, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) slots[9], (SecurityCheck) check6);
        slots[10] = new String[0];
        Object builder7 = startupContext.getValue("proxykey65");
        Object check7 = startupContext.getValue("proxykey62");
        recorder.addMethod((RuntimeValue) builder7, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) slots[10], (SecurityCheck) check7);
        String[] denyAllInterceptParameters = new String[1];
        denyAllInterceptParameters[0] = "javax.interceptor.InvocationContext";
        slots[11] = denyAllInterceptParameters;
        Object builder8 = startupContext.getValue("proxykey65");
        Object check8 = startupContext.getValue("proxykey63");
        recorder.addMethod((RuntimeValue) builder8, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) slots[11], (SecurityCheck) check8);
        // create runs last, after all eight addMethod calls have filled the builder stored under
        // proxykey65.
        recorder.create((RuntimeValue) startupContext.getValue("proxykey65"));
    }
}
