/*
 * Registers a user through RegisteredUser against a stub server, then checks the main screen's
 * navigation. The checks cover the landing tag and drawer, drawer items replacing the single-pane
 * fragment, and an unsupported-version error leading to the mandatory-update page and its store
 * intent. They also cover the news list and one of its web pages. Every test gets its own server
 * from startServer, and each navigation call is followed by idle before top reads the pane.
 */
package com.melrebex.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.about.AboutFragment;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.FaqFragment;
import com.talrimex.telenormywallet.MandatoryUpdateFragment;
import com.talrimex.telenormywallet.NewnessFragment;
import com.talrimex.telenormywallet.NewnessItem;
import com.talrimex.telenormywallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen from the real Application: a user registered through the real screens gets the
 * landing with the drawer; drawer items open About and FAQ; an unsupported app version shows the
 * mandatory update, which opens the store page; the news list and its pages open (the inactivity
 * logout: RegistrationFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Created anew for each test by startServer and stopped by stopServer.
     */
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

        // The landing fragment is recognised by its tag, not by its class.
        assertEquals("Main", top(main).getTag());
        assertNotNull(main.<DrawerLayout>findViewById(R.id.drawerLayout));
    }

    @Test
    public void drawerItemsOpenAboutAndFaq() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        // Drawer clicks are simulated with a RoboMenuItem that carries only the item id.
        main.onDrawerItemSelected(new RoboMenuItem(R.id.about));
        RegisteredUser.idle();
        assertTrue(top(main) instanceof AboutFragment);

        main.onDrawerItemSelected(new RoboMenuItem(R.id.faq));
        RegisteredUser.idle();
        assertTrue(top(main) instanceof FaqFragment);
        // The FAQ content is a web page, and only the https scheme of the loaded URL is checked.
        assertTrue(shadowOf((WebView) top(main).getView().findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void unsupportedVersionShowsMandatoryUpdate() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        // Feeding the exception into errorHandler must replace the pane with the mandatory-update
        // page, which shows the SDK's unsupported-version text.
        main.errorHandler.onError(new UnsupportedVersionException(100117));
        RegisteredUser.idle();

        assertTrue(top(main) instanceof MandatoryUpdateFragment);
        assertEquals(main.getString(R.string.app_sdk_general_unsupported_version),
                ((TextView) main.findViewById(R.id.update_message)).getText().toString());
        main.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
    }

    @Test
    public void newsListAndItsPagesOpenFromTheMainScreen() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);

        main.showNewMenu();
        RegisteredUser.idle();
        List<String> titles = new ArrayList<>();
        // Titles are string resource ids, resolved here so the list order can be compared as text.
        for (NewnessItem item : ((NewnessFragment) top(main)).items) {
            titles.add(main.getString(item.getTitle()));
        }
        assertEquals(List.of("Telenor Safe", "Phone insurance", "Deezer", "MyTV", "HBO GO"), titles);

        main.showNewnessTelenorSafePage();
        RegisteredUser.idle();
        WebView page = top(main).getView().findViewById(R.id.webview);
        assertEquals(main.getString(R.string.url_newness_telenor_safe_page), shadowOf(page).getLastLoadedUrl());
        // The news page must load exactly the URL from its string resource and run with JavaScript
        // enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    /**
     * Returns whatever fragment currently fills the activity's single pane.
     */
    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }
}
