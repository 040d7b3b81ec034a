package com.calravo;

import com.calravo.stubs.server.BackendStandIn;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test under Robolectric against the backend stand-in: the stand-in starts once per JVM on a
 * free port, the "calravo.api" setting points the app at it, and the stand-in (BACKEND) is shared
 * with every sandbox so that a test can change its data.
 */
public class BackendRunner extends RobolectricTestRunner {
    public static final BackendStandIn BACKEND = BackendStandIn.start(0);

    static {
        System.setProperty("calravo.api", BACKEND.baseUrl());
    }

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.calravo.stubs.server")
                .doNotAcquireClass(BackendRunner.class.getName())
                .build();
    }
}
