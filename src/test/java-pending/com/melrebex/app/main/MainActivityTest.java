package com.melrebex.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.melrebex.app.about.AboutFragment;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.talrimex.telenormywallet.FaqFragment;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.MandatoryUpdateFragment;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Proxy;

/**
 * The main screen from the real Application: a registered, logged-in user gets the landing with
 * the drawer; drawer items open About and FAQ; an unsupported app version shows the mandatory
 * update; only unregistered users get the inactivity logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void registeredUserLandsOnMainWithDrawerAndNoInactivityLogout() {
        MainActivity main = start(true);

        assertEquals("Main", top(main).getTag());
        assertNotNull(main.<DrawerLayout>findViewById(R.id.drawerLayout));
        assertNull(main.inactivityLogout);
    }

    @Test
    public void drawerItemsOpenAboutAndFaq() {
        MainActivity main = start(true);

        main.onDrawerItemSelected(new RoboMenuItem(R.id.about));
        idle();
        assertTrue(top(main) instanceof AboutFragment);

        main.onDrawerItemSelected(new RoboMenuItem(R.id.faq));
        idle();
        assertTrue(top(main) instanceof FaqFragment);
    }

    @Test
    public void unsupportedVersionShowsMandatoryUpdate() {
        MainActivity main = start(true);

        main.errorHandler.onError(new UnsupportedVersionException(100117));
        idle();

        assertTrue(top(main) instanceof MandatoryUpdateFragment);
    }

    @Test
    public void unregisteredUserGetsInactivityLogout() {
        MainActivity main = start(false);

        assertNotNull(main.inactivityLogout);
    }

    /** The SDK's login module as the graph hands it on ("LoginModule"), in the given registration state. */
    static MainActivity start(boolean registered) {
        Registration finished = new Registration(new Registration.RegistrationBuilder()
                .setState(Registration.State.STATE_FINISHED));
        ServiceLocator.register(LoginService.moduleName, Proxy.newProxyInstance(MainActivityTest.class.getClassLoader(),
                new Class<?>[]{LoginService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isRegistered":
                        case "isLoggedIn":
                            return registered;
                        case "getRegistration":
                            return finished;
                        default:
                            return null;
                    }
                }));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
