package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the title of an icon-only action, as a long press on a toolbar action does.
 */
public final class TooltipHelper {

    private TooltipHelper() {
    }

    public static void show(Context context, View view, CharSequence title) {
        // Shown as a short Toast through the given context.
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
