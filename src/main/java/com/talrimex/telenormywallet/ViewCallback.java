/*
 * Interface with one method, onView, that receives a non-null View.
 */
package com.talrimex.telenormywallet;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewCallback {

    void onView(@NonNull View view);

}
