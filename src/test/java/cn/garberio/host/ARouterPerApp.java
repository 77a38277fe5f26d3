/*
 * Resets ARouter between Robolectric tests from a lifecycle hook that runs before each test's
 * application is set up, so every test starts ARouter as a fresh process would.
 */
package cn.garberio.host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * ARouter keeps its start (the App it navigates from, its route tables) in static fields, which
 * outlive a test's App when one JVM runs many tests. Before each test's App is created this forgets
 * that start, so the App's own ARouter.init(this) starts it afresh, as a new process does on a
 * device. Registered in META-INF/services.
 */
public class ARouterPerApp implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Both the facade ARouter and the internal _ARouter keep their own static hasInit
            // flag, so both are cleared. A missing class or field turns into an
            // IllegalStateException that stops the test setup.
            for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = type.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Drops the route tables loaded for the previous App as well, so the next init loads them
        // again.
        LogisticsCenter.suspend();
    }
}
