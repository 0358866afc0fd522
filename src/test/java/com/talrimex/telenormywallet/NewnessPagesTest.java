package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list shows its items, a news page loads its own address with JavaScript on, and the
 * mandatory update page sends the user to the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewnessPagesTest {

    @Test
    public void newsListShowsTheMenuItemsInOrder() {
        FragmentActivity host = show(NewnessFragment.newInstance());
        RecyclerView list = host.findViewById(android.R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);

        List<String> titles = new ArrayList<>();
        for (NewnessItem item : ((NewnessFragment) fragment(host)).items) {
            titles.add(host.getString(item.getTitle()));
        }
        assertEquals(List.of("Telenor Safe", "Phone insurance", "Deezer", "MyTV", "HBO GO"), titles);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void newsPageLoadsItsAddressWithJavaScript() {
        FragmentActivity host = show(NewnessWebViewFragment.newInstance());
        WebView webView = host.findViewById(R.id.webview);

        assertEquals(host.getString(R.string.url_newness_telenor_safe_page), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void mandatoryUpdateOpensTheStorePage() {
        FragmentActivity host = show(MandatoryUpdateFragment.newInstance());
        assertEquals(host.getString(R.string.app_sdk_general_unsupported_version),
                ((TextView) host.findViewById(R.id.update_message)).getText().toString());

        host.findViewById(R.id.update_button).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("market://details?id=" + host.getPackageName()), next.getData());
    }

    static FragmentActivity show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "page").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    static Fragment fragment(FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentByTag("page");
    }
}
