package com.melrebex.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.about.AboutFragment;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.talrimex.telenormywallet.FaqFragment;
import com.talrimex.telenormywallet.MandatoryUpdateFragment;
import com.talrimex.telenormywallet.R;
import com.melrebex.stubs.WalletStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The main screen from the real Application: a user registered through the real screens gets the
 * landing with the drawer; drawer items open About and FAQ; an unsupported app version shows the
 * mandatory update (the inactivity logout: RegistrationFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    WalletStubServer server;

    @Before
    public void startServer() throws Exception {
        server = RegisteredUser.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registeredUserLandsOnMainWithDrawer() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        assertEquals("Main", top(main).getTag());
        assertNotNull(main.<DrawerLayout>findViewById(R.id.drawerLayout));
    }

    @Test
    public void drawerItemsOpenAboutAndFaq() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        main.onDrawerItemSelected(new RoboMenuItem(R.id.about));
        RegisteredUser.idle();
        assertTrue(top(main) instanceof AboutFragment);

        main.onDrawerItemSelected(new RoboMenuItem(R.id.faq));
        RegisteredUser.idle();
        assertTrue(top(main) instanceof FaqFragment);
    }

    @Test
    public void unsupportedVersionShowsMandatoryUpdate() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        main.errorHandler.onError(new UnsupportedVersionException(100117));
        RegisteredUser.idle();

        assertTrue(top(main) instanceof MandatoryUpdateFragment);
    }

    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }
}
