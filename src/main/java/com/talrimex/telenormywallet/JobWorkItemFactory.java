/*
 * Static factory that wraps an Intent in a new platform JobWorkItem.
 */
package com.talrimex.telenormywallet;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItemFactory
{

    public static JobWorkItem create(Intent intent)
    {
        return new JobWorkItem(intent);
    }

}
