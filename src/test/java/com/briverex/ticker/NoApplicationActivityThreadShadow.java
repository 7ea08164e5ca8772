package com.briverex.ticker;

import android.app.ActivityThread;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * {@code ActivityThread.currentApplication()} gives null while there is no application, as the framework's own does.
 * Robolectric's shadow throws instead, so a stale screen of an earlier test, laid out by a reply that arrived after
 * that test ended, failed the next test's set-up (the framework's text layout asks for the application).
 * Named in robolectric.properties.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class NoApplicationActivityThreadShadow extends ShadowActivityThread {
    @Implementation
    protected static Application currentApplication() {
        Object thread = RuntimeEnvironment.getActivityThread();
        return thread == null ? null : ((ActivityThread) thread).getApplication();
    }
}
