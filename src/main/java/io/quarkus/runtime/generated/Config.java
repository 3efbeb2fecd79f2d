package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.shutdown.ShutdownConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The configuration that the startup tasks read, filled from MicroProfile Config before the
 * runtime-init tasks run.
 */
public class Config {

    /**
     * Null until readConfig runs, which doStart does first.
     */
    public static ShutdownConfig ShutdownConfig;

    public static void readConfig() {
        ShutdownConfig shutdownConfig = new ShutdownConfig();
        // "quarkus.shutdown.timeout" takes the duration form such as "10s"; absent means no
        // timeout, and a value that does not parse stops the start with the converter's message.
        shutdownConfig.timeout = ConfigProvider.getConfig().getOptionalValue("quarkus.shutdown.timeout", String.class)
                .map(DurationConverter::parseDuration);
        // This is published only after the timeout parses. A failed parse therefore leaves the
        // earlier value in place.
        ShutdownConfig = shutdownConfig;
    }
}
