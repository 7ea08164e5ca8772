package com.briverex.ticker;

import android.app.ActivityThread;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * {@code ActivityThread.currentApplication()} gives the last application while the next test has none yet. A stale
 * screen of an earlier test, laid out by a reply that arrived after that test ended, is measured during the next test's
 * set-up, and the framework's text layout reads the application's target SDK without a null check (Robolectric's shadow
 * threw there, and null made the framework throw). Named in robolectric.properties.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class LastApplicationActivityThreadShadow extends ShadowActivityThread {
    private static Application last;

    @Implementation
    protected static Application currentApplication() {
        Object thread = RuntimeEnvironment.getActivityThread();
        Application application = thread == null ? null : ((ActivityThread) thread).getApplication();
        if (application != null) last = application;
        return last;
    }
}
