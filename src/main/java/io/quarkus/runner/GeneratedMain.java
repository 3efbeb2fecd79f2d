package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Main class of the jar: the runtime loads and starts ApplicationImpl.
 */
public class GeneratedMain {

    /**
     * A test runs this class in a child process and ends it by signal.
     */
    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
