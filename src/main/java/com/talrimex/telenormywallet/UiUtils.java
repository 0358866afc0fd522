package com.talrimex.telenormywallet;

import android.os.Handler;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

/**
 * Small UI helpers of the main screen.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * The cause wrapped by task, loader and reflection wrappers (ExecutionException,
     * InvocationTargetException, RuntimeException with a cause), else the exception itself.
     */
    public static Throwable unwrapException(Throwable e) {
        Throwable t = e;
        // Only a plain RuntimeException is unwrapped; its subclasses are kept. A wrapper with no
        // cause stops the loop. For example, ExecutionException(RuntimeException(IOException))
        // gives the IOException.
        while ((t instanceof ExecutionException || t instanceof InvocationTargetException
                || t.getClass() == RuntimeException.class) && t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    public static void closeDrawer(DrawerLayout drawerLayout) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, in order. Otherwise it is posted and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
