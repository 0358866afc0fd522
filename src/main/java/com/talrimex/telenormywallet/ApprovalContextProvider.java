package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Gets the ApprovalContext an approval needs and calls back with it; the approval runs only from
 * that callback (IMProcessDetailFragment.approveWithPin). Written minimal: the context has no
 * members, so the callback comes at once.
 */
public final class ApprovalContextProvider {

    public interface Callback {
        void onApprovalContext(ApprovalContext approvalContext);
    }

    private ApprovalContextProvider() {
    }

    public static void obtain(Context context, Callback callback) {
        // The callback runs on the caller's thread before obtain returns, so code after obtain
        // runs after the approval has started.
        callback.onApprovalContext(new ApprovalContext());
    }
}
