/*
 * Checks that the application Robolectric starts is the app's own Application class, and that a
 * created StartupActivity has its fields filled from that application's generated component.
 * Singleton bindings come from the graph's providers and are the same instances in every activity.
 * The bank card repository is a separate instance for each activity.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melrebex.app.Application;
import com.melrebex.app.startup.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The graph the app builds itself (DaggerApplicationComponent, as Hilt's generated entry code would)
 * and hands on to the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {

    @Test
    public void startupActivityGetsItsFieldsFromTheApplicationGraph() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        // The cast reaches the generated singleton component, so its providers can be compared by
        // identity with the activity's fields.
        DaggerApplicationComponent.SingletonCImpl graph = (DaggerApplicationComponent.SingletonCImpl)
                ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();

        // Only create() is driven; the fields are expected to be injected by then.
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).create().get();

        assertSame(graph.schedulersProvider.get(), splash.schedulers);
        assertSame(graph.loginServiceProvider.get(), splash.sessionManager);
        assertNotNull(splash.bankCardRepository);
    }

    @Test
    public void activityBindingsArePerActivityAndSingletonsAreShared() {
        StartupActivity first = Robolectric.buildActivity(StartupActivity.class).create().get();
        StartupActivity second = Robolectric.buildActivity(StartupActivity.class).create().get();

        // Two separate activities get distinct repository instances but the same schedulers and
        // session manager.
        assertNotSame(first.bankCardRepository, second.bankCardRepository);
        assertSame(first.schedulers, second.schedulers);
        assertSame(first.sessionManager, second.sessionManager);
    }
}
