/*
 * Collects a fixed set of resource paths and passes it to the static-resources recorder. The
 * result of start is stored under proxykey90 in the startup context for later tasks to read. The
 * set holds font files and a few other files under /fonts, images under /images, the health UI
 * files, and two bundle files, each as an absolute path beginning with a slash. Only the set's
 * contents matter, not the order in which the paths are added.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        // Four slots cover indexes 0 to 3: the recorder goes in slot 0 and the set in slots 2 and
        // 3.
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new StaticResourcesRecorder();
        // A HashSet ignores a path added a second time and keeps no insertion order, so entries
        // can be added or moved in any order without changing what start receives. Membership is
        // by exact string, so letter case and trailing slashes count.
        slots[2] = new HashSet();
        HashSet hashSet1 = (HashSet) slots[2];
        // Font faces appear in several file formats such as woff2, woff, ttf, eot and sometimes
        // svg. Each format is a separate path and must be listed on its own for that file to be in
        // the set.
        hashSet1.add("/fonts/overpass-mono-semibold.woff2");
        hashSet1.add("/fonts/overpass-bold-italic.woff");
        hashSet1.add("/fonts/overpass-extralight-italic.eot");
        hashSet1.add("/fonts/overpass-mono-light.ttf");
        hashSet1.add("/fonts/overpass-bold-italic.woff2");
        hashSet1.add("/fonts/overpass-extralight-italic.woff");
        // Background images come in several widths, some with an @2x variant, and each variant is
        // a distinct path.
        hashSet1.add("/images/pfbg_768.jpg");
        hashSet1.add("/fonts/overpass-light-italic.ttf");
        hashSet1.add("/fonts/overpass-semibold-italic.ttf");
        hashSet1.add("/fonts/overpass-light.woff2");
        hashSet1.add("/fonts/overpass-extralight.eot");
        hashSet1.add("/fonts/overpass-extralight-italic.woff2");
        hashSet1.add("/fonts/overpass-semibold.woff2");
        hashSet1.add("/fonts/fa-solid-900.woff2");
        hashSet1.add("/fonts/overpass-italic.woff2");
        // Health UI pages, styles, scripts and icons are each listed by their full path under
        // /health-ui/.
        hashSet1.add("/health-ui/favicon.ico");
        hashSet1.add("/fonts/pficon.eot");
        hashSet1.add("/fonts/RedHatDisplay-Bold.eot");
        hashSet1.add("/fonts/overpass-semibold-italic.woff2");
        hashSet1.add("/fonts/overpass-light.eot");
        hashSet1.add("/fonts/overpass-thin-italic.ttf");
        hashSet1.add("/fonts/overpass-heavy-italic.eot");
        // /favicon.ico and /health-ui/favicon.ico are distinct strings, so each must be listed for
        // both to be in the set.
        hashSet1.add("/favicon.ico");
        hashSet1.add("/fonts/overpass-italic.woff");
        hashSet1.add("/fonts/overpass-thin-italic.eot");
        hashSet1.add("/fonts/overpass-thin.eot");
        hashSet1.add("/health-ui/settings.png");
        hashSet1.add("/fonts/overpass-extralight-italic.ttf");
        hashSet1.add("/fonts/RedHatDisplay-Bold.woff");
        hashSet1.add("/fonts/overpass-extralight.ttf");
        hashSet1.add("/fonts/overpass-extrabold-italic.woff");
        hashSet1.add("/health-ui/jquery.min.js");
        hashSet1.add("/fonts/RedHatDisplay-Regular.eot");
        hashSet1.add("/fonts/overpass-italic.eot");
        hashSet1.add("/fonts/overpass-mono-light.woff");
        hashSet1.add("/fonts/overpass-extralight.woff");
        hashSet1.add("/fonts/overpass-light-italic.eot");
        hashSet1.add("/health-ui/style.css");
        hashSet1.add("/health-ui/refresh.png");
        hashSet1.add("/fonts/overpass-light.ttf");
        hashSet1.add("/fonts/overpass-mono-bold.woff");
        hashSet1.add("/health-ui/bootstrap.min.js");
        hashSet1.add("/images/pfbg_768@2x.jpg");
        hashSet1.add("/fonts/pficon.ttf");
        hashSet1.add("/fonts/overpass-mono-semibold.woff");
        hashSet1.add("/fonts/overpass-heavy.eot");
        hashSet1.add("/fonts/pficon.svg");
        hashSet1.add("/fonts/overpass-bold.eot");
        hashSet1.add("/fonts/overpass-mono-bold.woff2");
        hashSet1.add("/fonts/RedHatText-Medium.eot");
        hashSet1.add("/fonts/fa-solid-900.ttf");
        hashSet1.add("/fonts/overpass-extrabold-italic.eot");
        hashSet1.add("/images/pfbg_576.jpg");
        hashSet1.add("/images/kogitoAbout.png");
        hashSet1.add("/images/kogito.png");
        hashSet1.add("/fonts/overpass-thin-italic.woff");
        hashSet1.add("/fonts/overpass-italic.ttf");
        hashSet1.add("/fonts/overpass-semibold-italic.woff");
        hashSet1.add("/images/pfbg_992@2x.jpg");
        hashSet1.add("/fonts/overpass-regular.woff2");
        hashSet1.add("/fonts/RedHatDisplay-Medium.eot");
        hashSet1.add("/fonts/overpass-mono-bold.ttf");
        hashSet1.add("/health-ui/index.html");
        hashSet1.add("/fonts/overpass-bold.ttf");
        hashSet1.add("/fonts/fa-solid-900.eot");
        hashSet1.add("/fonts/overpass-mono-light.eot");
        hashSet1.add("/fonts/RedHatText-Regular.woff");
        hashSet1.add("/fonts/pficon.woff");
        hashSet1.add("/health-ui/bootstrap.min.css");
        hashSet1.add("/fonts/overpass-heavy-italic.woff");
        hashSet1.add("/fonts/overpass-mono-bold.eot");
        hashSet1.add("/fonts/overpass-thin.ttf");
        hashSet1.add("/fonts/RedHatDisplay-Regular.woff");
        hashSet1.add("/fonts/overpass-semibold.eot");
        hashSet1.add("/fonts/overpass-light.woff");
        hashSet1.add("/fonts/overpass-light-italic.woff");
        hashSet1.add("/fonts/fa-solid-900.woff");
        hashSet1.add("/fonts/overpass-bold-italic.eot");
        hashSet1.add("/fonts/overpass-mono-semibold.ttf");
        hashSet1.add("/fonts/overpass-semibold.woff");
        hashSet1.add("/fonts/overpass-bold.woff");
        hashSet1.add("/fonts/overpass-thin-italic.woff2");
        hashSet1.add("/fonts/overpass-heavy.woff2");
        hashSet1.add("/fonts/overpass-mono-regular.ttf");
        // The directory path with its trailing slash is an entry separate from
        // /health-ui/index.html. The form without a trailing slash, /health-ui, is not in the set.
        hashSet1.add("/health-ui/");
        hashSet1.add("/fonts/overpass-semibold.ttf");
        hashSet1.add("/fonts/RedHatDisplay-Medium.woff");
        hashSet1.add("/fonts/avatar.svg");
        hashSet1.add("/health-ui/logo.png");
        hashSet1.add("/fonts/overpass-extrabold.woff2");
        hashSet1.add("/fonts/overpass-extrabold.eot");
        hashSet1.add("/health-ui/healthui.js");
        hashSet1.add("/fonts/overpass-mono-regular.woff");
        hashSet1.add("/images/pfbg_576@2x.jpg");
        hashSet1.add("/fonts/overpass-light-italic.woff2");
        hashSet1.add("/fonts/overpass-extrabold-italic.woff2");
        hashSet1.add("/fonts/overpass-extrabold-italic.ttf");
        // The source map and its bundle are separate entries, so removing one leaves the other in
        // the set.
        hashSet1.add("/app.bundle.js.map");
        hashSet1.add("/fonts/overpass-mono-semibold.eot");
        hashSet1.add("/fonts/overpass-extralight.woff2");
        hashSet1.add("/fonts/overpass-heavy.woff");
        hashSet1.add("/fonts/fa-solid-900.svg");
        hashSet1.add("/fonts/overpass-thin.woff2");
        hashSet1.add("/fonts/overpass-regular.ttf");
        hashSet1.add("/images/pfbg_2000.jpg");
        hashSet1.add("/fonts/RedHatText-Medium.woff");
        hashSet1.add("/fonts/overpass-heavy.ttf");
        hashSet1.add("/fonts/overpass-heavy-italic.woff2");
        hashSet1.add("/fonts/overpass-semibold-italic.eot");
        hashSet1.add("/fonts/pficon.woff2");
        hashSet1.add("/fonts/overpass-bold.woff2");
        hashSet1.add("/fonts/overpass-mono-light.woff2");
        hashSet1.add("/fonts/overpass-bold-italic.ttf");
        hashSet1.add("/fonts/RedHatText-Regular.eot");
        hashSet1.add("/fonts/overpass-extrabold.woff");
        hashSet1.add("/fonts/overpass-thin.woff");
        hashSet1.add("/fonts/overpass-regular.woff");
        hashSet1.add("/fonts/overpass-extrabold.ttf");
        hashSet1.add("/fonts/overpass-regular.eot");
        hashSet1.add("/fonts/overpass-mono-regular.eot");
        hashSet1.add("/fonts/overpass-mono-regular.woff2");
        hashSet1.add("/fonts/managementConsoleLogo.svg");
        hashSet1.add("/fonts/overpass-heavy-italic.ttf");
        hashSet1.add("/app.bundle.js");
        // Slot 3 refers to the same set object as slot 2, not a copy, so start receives the set
        // filled above.
        slots[3] = slots[2];
        StaticResourcesRecorder recorder = (StaticResourcesRecorder) slots[0];
        HashSet resources = (HashSet) slots[3];
        // start is given the complete set, and its result is kept under proxykey90. Any later task
        // that reads that key depends on this task having run first.
        startupContext.putValue("proxykey90", recorder.start(resources));
    }
}
