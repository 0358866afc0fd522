/*
 * Robolectric tests of two developer screens. RndActivity is built to its resumed state and its
 * config text is checked for a ParkingGw service entry. A temporary properties file is then handed
 * to installConfig, and the test waits for the success toast before comparing the file at the
 * install path with the picked content. CardViewTestActivity is only checked to host a
 * CardFragment in its card container.
 */
package com.melrebex.app.rnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.cardview.CardFragment;
import com.melrebex.app.main.cardview.CardViewTestActivity;
import com.talrimex.telenormywallet.InstallPathProvider;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The developer screens: the settings and config installer (RndActivity), and the card page on its own. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    @Test
    public void theDeveloperScreenShowsTheSettingsAndInstallsAPickedConfig() throws Exception {
        RndActivity rnd = Robolectric.buildActivity(RndActivity.class).setup().get();
        String shown = ((TextView) rnd.findViewById(R.id.config_text)).getText().toString();
        assertTrue(shown, shown.contains("ParkingGwServiceId=ParkingGw"));

        File picked = File.createTempFile("config", ".properties");
        picked.deleteOnExit();
        Files.write(picked.toPath(), "LogLevel=debug\n".getBytes(StandardCharsets.UTF_8));
        rnd.installConfig(picked.getPath());
        // Installation reports its result by toast, so the test polls for any toast before
        // checking its text.
        RegisteredUser.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(rnd.getString(R.string.rnd_msg_config_installed), ShadowToast.getTextOfLatestToast());
        // The installed file must hold exactly the picked content, read back as UTF-8 just as it
        // was written.
        assertEquals("LogLevel=debug\n", new String(Files.readAllBytes(
                new File(InstallPathProvider.getInstallPath(rnd)).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theCardTestScreenShowsTheCardPage() {
        CardViewTestActivity screen = Robolectric.buildActivity(CardViewTestActivity.class).setup().get();
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.card_fragment) instanceof CardFragment);
    }
}
