/*
 * Wires AboutFragment's fields and click handlers to views found under the given root. The
 * constructor fills versionView and attaches a debounced listener to each of the five clickable
 * views, keeping each view so unbind can detach it. unbind works only once; it clears the target
 * and every stored reference.
 */
package com.melrebex.app.about;

import android.view.View;

import butterknife.Unbinder;

import com.melrebex.app.widget.CaptionIconText;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  public View privacyPolicyView;

  public View phoneView;

  public View phoneInternView;

  public View termsView;

  public View urlView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is absent from source, so the
    // layout must contain all six ids.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'versionView'", CaptionIconText.class);
    view = Utils.findRequiredView(source, R.id.phone_telenor, "method 'onPhoneClicked'");
    phoneView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts to the main thread has run, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_telenor_intern, "method 'onTelenorClicked'");
    phoneInternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTelenorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.url, "method 'onUrlClicked'");
    urlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUrlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tnc, "method 'onTermsAndConditionsClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTermsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_privacy_policy, "method 'onPrivacyPolicyClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view reference lets the destroyed view hierarchy be
    // garbage-collected.
    target.versionView = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    phoneInternView.setOnClickListener(null);
    phoneInternView = null;
    urlView.setOnClickListener(null);
    urlView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
