/*
 * Assigns the progress view and address list view from an inflated layout and clears both on
 * unbind. A second unbind throws, because the target is already null.
 */
package com.melrebex.app.personaldata;

import android.view.View;

import butterknife.Unbinder;

import com.melrebex.app.widget.FullScreenProgress;
import com.linearlistview.LinearListView;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class PersonalDataFragment_ViewBinding implements Unbinder {
  public PersonalDataFragment target;

  @UiThread
  public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
    this.target = target;

    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", FullScreenProgress.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.contact_list, "field 'mListView'", LinearListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.mListView = null;
  }
}
