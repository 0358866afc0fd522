package com.melrebex.app.main;

import static com.melrebex.app.RegisteredUser.idle;
import static com.melrebex.app.RegisteredUser.started;
import static com.melrebex.app.RegisteredUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.about.AboutFragment;
import com.melrebex.app.registration.RegistrationActivity;
import com.melrebex.app.startup.StartupActivity;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.NewnessMyTvFragment;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TermsAndConditionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The main screen's menu for a user registered through the real screens: Delete registration,
 * Send logs and Clear logs (the app's own log files), the terms opened from About, the MyTV news item.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Both fields are set again before every test by openMain and are shared by the test and its
     * helpers.
     */
    WalletStubServer server;
    MainActivity main;

    @Before
    public void openMain() throws Exception {
        // The server has to be running before registration, because registerAndOpenMain registers
        // against it and opens the main screen from that registration.
        server = RegisteredUser.startServer();
        main = RegisteredUser.registerAndOpenMain(server);
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next test's openMain starts from a new server.
        server.stop();
    }

    @Test
    public void deleteRegistrationDropsItAndTheAppStartsAtTheRegistration() {
        // Delete registration first asks for confirmation: idle lets the dialog be shown so
        // confirm can find its AlertDialogFragment and press the positive button.
        main.onDrawerItemSelected(new RoboMenuItem(R.id.delete_registration));
        idle();
        confirm();

        // Both parts must hold: main closes itself and the intent it last started targets
        // StartupActivity.
        waitFor(() -> main.isFinishing() && started(main, StartupActivity.class));
        // The startup screen is built from the very intent main started, so its own routing runs;
        // with the registration dropped, it must move on to RegistrationActivity.
        Activity splash = Robolectric.buildActivity(StartupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> started(splash, RegistrationActivity.class));
    }

    @Test
    public void sendLogsAttachesTheAppsLogFiles() throws Exception {
        main.onDrawerItemSelected(new RoboMenuItem(R.id.send_logs));

        // A one-element array holds the intent because the waitFor lambda cannot assign a local
        // variable.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The started intent is a chooser; the share intent sits in its EXTRA_INTENT, and that
        // intent carries the archive's URI in EXTRA_STREAM.
        Uri archive = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the package name plus ".logs", so a package named a.b gives the
        // authority "a.b.logs".
        assertEquals(main.getPackageName() + ".logs", archive.getAuthority());
        // The archive is opened as the file in the cache directory named by the URI's last path
        // segment.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(main.getCacheDir(), archive.getLastPathSegment())))) {
            ZipEntry log = zip.getNextEntry();
            assertTrue(log.getName().endsWith(".log"));
            // read returning something other than -1 proves the first .log entry has at least one
            // byte.
            assertTrue(zip.read() != -1);
        }
    }

    @Test
    public void clearLogsDeletesTheLogFiles() {
        File dir = new File(main.getFilesDir(), "log");
        // The names are taken before clearing; the check below needs a non-empty list, or clearing
        // would pass without deleting anything.
        List<String> before = Arrays.asList(dir.list());
        assertFalse(before.isEmpty());

        main.onDrawerItemSelected(new RoboMenuItem(R.id.clear_logs));

        // Only the names present before the clear are checked, so log files written after it do
        // not keep the wait going.
        waitFor(() -> before.stream().noneMatch(name -> new File(dir, name).exists()));
    }

    @Test
    public void theTermsFromAboutCloseOnDeclineAndOnBack() {
        main.onDrawerItemSelected(new RoboMenuItem(R.id.about));
        idle();
        // The terms link on the About page opens the terms fragment on top of it.
        top().getView().findViewById(R.id.about_tnc).performClick();
        idle();
        assertTrue(top() instanceof TermsAndConditionsFragment);
        // Decline has to close only the terms and leave About on top.
        top().getView().findViewById(R.id.button_decline).performClick();
        idle();
        assertTrue(top() instanceof AboutFragment);

        // The terms are opened a second time to check that the back press closes them in the same
        // way.
        top().getView().findViewById(R.id.about_tnc).performClick();
        idle();
        main.onBackPressed();
        idle();
        assertTrue(top() instanceof AboutFragment);
    }

    @Test
    public void theMyTvNewsItemOpensItsPage() {
        main.showNewMenu();
        idle();
        RecyclerView list = top().getView().findViewById(android.R.id.list);
        // The list is scrolled first so the row at adapter position 3 is laid out;
        // findViewHolderForAdapterPosition returns null for a row with no view.
        list.scrollToPosition(3);
        idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();

        assertTrue(top() instanceof NewnessMyTvFragment);
        // The MyTV page's web view must have loaded exactly the URL held in the
        // url_newness_mytv_page string.
        assertEquals(main.getString(R.string.url_newness_mytv_page),
                shadowOf((android.webkit.WebView) top().getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Presses the positive button of every AlertDialogFragment now added to main; with none added
     * it does nothing.
     */
    void confirm() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) {
                ((MaterialDialog) ((AlertDialogFragment) f).getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            }
        }
    }

    /**
     * Delegates to MainActivityTest.top with this test's main, so both test classes judge the top
     * fragment the same way.
     */
    Fragment top() {
        return MainActivityTest.top(main);
    }
}
