package com.talrimex.telenormywallet;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * PushClient over Firebase Cloud Messaging: the push address is the FCM token. Blocks, so it runs
 * on the SDK's worker threads.
 */
public class DefaultPushClient implements PushClient {

    @Override
    public String register() throws Exception {
        // Tasks.await blocks and must not run on the main thread; a failed task throws
        // ExecutionException.
        return Tasks.await(FirebaseMessaging.getInstance().getToken());
    }

    @Override
    public void unregister() throws Exception {
        Tasks.await(FirebaseMessaging.getInstance().deleteToken());
    }
}
