/*
 * ButterKnife binding for the tickets landing fragment. The constructor looks up each required
 * view in the inflated layout, stores it in the fragment's fields and makes the buy button call
 * onBuyNewTicket. unbind undoes all of this in reverse before the base binding clears its own
 * views.
 */
package com.melrebex.app.etickets.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melrebex.app.etickets.BaseTicketsFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class MainTicketsLandingFragment_ViewBinding extends BaseTicketsFragment_ViewBinding {
  public MainTicketsLandingFragment target5;

  public View buyNewTicketButton;

  @Keep
  public MainTicketsLandingFragment_ViewBinding(final MainTicketsLandingFragment fragment, View source) {
    super(fragment, source);

    this.target5 = fragment;

    // findRequiredView throws when the id is missing from the layout, so all four views must be
    // present in fragment_tickets_landing.
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'viewPager'", ViewPager2.class);
    fragment.indicatorsTabLayout = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicatorsTabLayout'", TabLayout.class);
    fragment.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    buyNewTicketButton = Utils.findRequiredView(source, R.id.action_buy_new_ticket, "method 'onBuyNewTicket'");
    // The debouncing listener drops a second click that arrives soon after the first, so rapid
    // taps open the purchase screen only once.
    buyNewTicketButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onBuyNewTicket();
      }
    });
  }

  @Override
  public void unbind() {
    MainTicketsLandingFragment target = this.target5;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.viewPager = null;
    target.indicatorsTabLayout = null;
    target.empty = null;

    buyNewTicketButton.setOnClickListener(null);
    this.buyNewTicketButton = null;

    super.unbind();
  }
}
