/*
 * Finds five required views of the lotto intro layout by id and gives each a click listener that
 * calls the matching LottoIntroFragment method. The view references are kept so unbind can detach
 * those listeners later. A missing id fails at bind time, and a second unbind throws.
 */
package com.melrebex.app.lotto;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class LottoIntroFragment_ViewBinding implements Unbinder {
  public LottoIntroFragment target;

  /**
   * These fields exist only so unbind can reach the views again to remove their listeners.
   */
  public View otoslottoView;

  public View hatoslottoView;

  public View skandinavlottoView;

  public View eurojackpotlottoView;

  public View gameRulesView;

  @UiThread
  public LottoIntroFragment_ViewBinding(final LottoIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted method name is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.otoslotto, "method 'openOtoslotto'");
    otoslottoView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens the game once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOtoslotto();
      }
    });
    view = Utils.findRequiredView(source, R.id.hatoslotto, "method 'openHatoslotto'");
    hatoslottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHatoslotto();
      }
    });
    view = Utils.findRequiredView(source, R.id.skandinavlotto, "method 'openSkandinavlotto'");
    skandinavlottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSkandinavlotto();
      }
    });
    view = Utils.findRequiredView(source, R.id.eurojackpotlotto, "method 'openEurojackpotlotto'");
    eurojackpotlottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openEurojackpotlotto();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_game_rules, "method 'openLottoGameRules'");
    gameRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLottoGameRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener stops later taps from calling into a fragment that is no longer
    // bound.
    otoslottoView.setOnClickListener(null);
    otoslottoView = null;
    hatoslottoView.setOnClickListener(null);
    hatoslottoView = null;
    skandinavlottoView.setOnClickListener(null);
    skandinavlottoView = null;
    eurojackpotlottoView.setOnClickListener(null);
    eurojackpotlottoView = null;
    gameRulesView.setOnClickListener(null);
    gameRulesView = null;
  }
}
