/*
 * Wraps a content capture session with its host view and turns virtual-view events into session
 * calls that depend on the running SDK level. Each public method checks Build.VERSION.SDK_INT, and
 * below 29 it does nothing or returns null. On 34 and above, appeared views go out in one batched
 * call. On 29–33 the batch is emulated: a marker structure flagged APPEARING_KEY is sent, then the
 * individual events, then a marker flagged APPEARED_KEY. The nested Api classes hold the direct
 * platform calls, which are reached only after their level check.
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.Objects;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ContentCaptureWrapper {
    /**
     * Typed as Object and cast to ContentCaptureSession only inside the SDK checks or in methods
     * that require API 29.
     */
    public final Object contentCaptureSession;
    /**
     * Boolean extras that mark the start and end of an emulated batch on API 29–33; both marker
     * structures are built from the host view.
     */
    public static final String APPEARING_KEY = "TREAT_AS_VIEW_TREE_APPEARING";
    public static final String APPEARED_KEY = "TREAT_AS_VIEW_TREE_APPEARED";

    /**
     * Host view: its autofill id is the parent for virtual ids, and it supplies the marker
     * structures.
     */
    public final View view;

    @RequiresApi(29)
    public ContentCaptureWrapper(@NonNull ContentCaptureSession contentCaptureSession,
            @NonNull View view) {
        this.contentCaptureSession = contentCaptureSession;
        this.view = view;
    }

    @RequiresApi(29)
    @NonNull
    public static ContentCaptureWrapper create(@NonNull ContentCaptureSession contentCaptureSession,
            @NonNull View view) {
        return new ContentCaptureWrapper(contentCaptureSession, view);
    }

    /**
     * Returns null below API 29. If ViewCompat.getAutofillId(view) yields null,
     * Objects.requireNonNull throws NullPointerException.
     */
    @Nullable
    public AutofillId newAutofillId(long virtualViewId) {
        // The session combines the host view's autofill id with virtualViewId to form the child
        // id; ViewCompat returns a compat id, which toAutofillId unwraps.
        if (Build.VERSION.SDK_INT >= 29) {
            return ContentCaptureApi29.newAutofillId(
                    ((ContentCaptureSession) contentCaptureSession),
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(), virtualViewId);
        } else {
            return null;
        }
    }

    @Nullable
    public ViewStructureCompat newVirtualViewStructure(@NonNull AutofillId parentId,
            long virtualViewId) {
        // The platform structure is wrapped in ViewStructureCompat; below API 29 there is no
        // structure, so null is returned.
        if (Build.VERSION.SDK_INT >= 29) {
            return ViewStructureCompat.wrap(ContentCaptureApi29.newVirtualViewStructure(
                    ((ContentCaptureSession) contentCaptureSession), parentId, virtualViewId));
        } else {
            return null;
        }
    }

    /**
     * Below API 29 the text change is dropped without any call.
     */
    public void notifyViewTextChanged(@NonNull AutofillId id, @Nullable CharSequence text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureApi29.notifyViewTextChanged(
                    ((ContentCaptureSession) contentCaptureSession), id, text);
        }
    }

    public void notifyViewsAppeared(@NonNull List<ViewStructure> appearedViews) {
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureApi34.notifyViewsAppeared(
                    ((ContentCaptureSession) contentCaptureSession), appearedViews);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure appearingParent = ContentCaptureApi29.newViewStructure(
                    ((ContentCaptureSession) contentCaptureSession), view);
            // The flag has to be on the extras before notifyViewAppeared, because that call sends
            // the structure.
            Bundle extras = ContentCaptureApi23.getExtras(appearingParent);
            extras.putBoolean(APPEARING_KEY, true);
            ContentCaptureApi29.notifyViewAppeared(((ContentCaptureSession) contentCaptureSession),
                    appearingParent);
            // Views are reported one by one in list order; an empty list still produces both
            // markers.
            for (int i = 0; i < appearedViews.size(); i++) {
                ContentCaptureApi29.notifyViewAppeared(
                        ((ContentCaptureSession) contentCaptureSession), appearedViews.get(i));
            }
            // Add Bundle identifying end of MC tree
            ViewStructure appearedParent = ContentCaptureApi29.newViewStructure(
                    ((ContentCaptureSession) contentCaptureSession), view);
            Bundle appearedExtras = ContentCaptureApi23.getExtras(appearedParent);
            appearedExtras.putBoolean(APPEARED_KEY, true);
            ContentCaptureApi29.notifyViewAppeared(((ContentCaptureSession) contentCaptureSession),
                    appearedParent);
        }
    }

    public void notifyViewsDisappeared(@NonNull long[] virtualViewIds) {
        // The disappear call exists from API 29, so the two branches differ only in the marker
        // wrapping; on 34 and above it is a single call. Both branches throw NullPointerException
        // if the view has no autofill id.
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureApi29.notifyViewsDisappeared(
                    ((ContentCaptureSession) contentCaptureSession),
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(), virtualViewIds);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure appearingParent = ContentCaptureApi29.newViewStructure(
                    ((ContentCaptureSession) contentCaptureSession), view);
            // Add Bundle identifying start of MC tree
            Bundle extras = ContentCaptureApi23.getExtras(appearingParent);
            extras.putBoolean(APPEARING_KEY, true);
            ContentCaptureApi29.notifyViewAppeared(((ContentCaptureSession) contentCaptureSession),
                    appearingParent);
            // Sent between the markers so that the disappearance falls inside the emulated batch.
            ContentCaptureApi29.notifyViewsDisappeared(
                    ((ContentCaptureSession) contentCaptureSession),
                    Objects.requireNonNull(ViewCompat.getAutofillId(view)).toAutofillId(), virtualViewIds);
            // Add Bundle identifying end of MC tree
            ViewStructure appearedParent = ContentCaptureApi29.newViewStructure(
                    ((ContentCaptureSession) contentCaptureSession), view);
            Bundle appearedExtras = ContentCaptureApi23.getExtras(appearedParent);
            appearedExtras.putBoolean(APPEARED_KEY, true);
            ContentCaptureApi29.notifyViewAppeared(((ContentCaptureSession) contentCaptureSession),
                    appearedParent);
        }
    }

    /**
     * Callers must be on API 29 or later; the cast matches the type the constructor stored.
     */
    @RequiresApi(29)
    @NonNull
    public ContentCaptureSession getContentCaptureSession() {
        return (ContentCaptureSession) contentCaptureSession;
    }

    @RequiresApi(34)
    public static class ContentCaptureApi34 {
        @DoNotInline
        public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession,
                List<ViewStructure> appeared) {
            contentCaptureSession.notifyViewsAppeared(appeared);
        }
    }

    @RequiresApi(29)
    public static class ContentCaptureApi29 {
        @DoNotInline
        public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession,
                AutofillId hostId, long virtualId) {
            return contentCaptureSession.newAutofillId(hostId, virtualId);
        }

        @DoNotInline
        public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession,
                AutofillId parentId, long virtualId) {
            return contentCaptureSession.newVirtualViewStructure(parentId, virtualId);
        }

        @DoNotInline
        public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession,
                AutofillId id, CharSequence text) {
            contentCaptureSession.notifyViewTextChanged(id, text);
        }

        @DoNotInline
        public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession,
                View view) {
            return contentCaptureSession.newViewStructure(view);
        }

        @DoNotInline
        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession,
                ViewStructure structure) {
            contentCaptureSession.notifyViewAppeared(structure);
        }

        @DoNotInline
        public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession,
                AutofillId parentViewId, long[] disappearedViewIds) {
            contentCaptureSession.notifyViewsDisappeared(parentViewId, disappearedViewIds);
        }
    }

    /**
     * ViewStructure.getExtras is available from API 23, which is below the level 29 that every
     * caller requires.
     */
    @RequiresApi(23)
    public static class ContentCaptureApi23 {
        @DoNotInline
        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }
    }
}
