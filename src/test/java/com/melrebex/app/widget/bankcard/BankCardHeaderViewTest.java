package com.melrebex.app.widget.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melrebex.app.mpi.CardType;
import com.melrebex.app.widget.bankcard.adapter.BankCardPagerAdapter;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.BankCardActionListener;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The landing's card header (LandingFragment's BankCardHeaderView with its BankCardPagerAdapter):
 * one page per card and a last "add bank card" page; the pages' clicks reach the listener, and the
 * selected card is the one shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankCardHeaderViewTest {

    @Test
    public void showsTheCardsThenTheAddPageAndRoutesTheirClicks() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        BankCard card = new BankCard.BankCardBuilder()
                .setCardType(CardType.fromCardNumber("4111111111111111").serialize())
                .setLastFourDigits("1111").setExpiryDate("3012").setPiName("STATE_ACTIVATED")
                .buildCard();
        final List<Object> clicks = new ArrayList<>();

        BankCardHeaderView header = new BankCardHeaderView(host, null);
        host.setContentView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        BankCardPagerAdapter adapter = new BankCardPagerAdapter(Collections.<BankCardItem>emptyList());
        header.setAdapter(adapter);
        header.setOnBankCardClickListener(new BankCardActionListener() {
            @Override public void onBankCardClicked(BankCardItem item) { clicks.add(item); }
            @Override public void onModifyClicked(BankCard c) { clicks.add("modify"); }
            @Override public void onHistoryClicked(BankCard c) { clicks.add("history"); }
            @Override public void onAddCardClicked() { clicks.add("add"); }
        });
        BankCardItem<BankCard> item = new BankCardItem<>(card);
        List<BankCardItem> items = new ArrayList<>();
        items.add(item);
        adapter.setItems(items);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = header.pager.getViewPager();
        assertEquals(2, pager.getAdapter().getCount());
        assertSame(card, header.getCurrentlySelected());

        View cardPage = pager.getChildAt(0);
        cardPage.findViewById(R.id.bank_card).performClick();
        cardPage.findViewById(R.id.card_details_history_button).performClick();
        assertEquals("XXXX XXXX XXXX 1111", ((BankCardView) cardPage.findViewById(R.id.bank_card)).cardNumberView.getText().toString());

        header.setSelectedPosition(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(header.getCurrentlySelected());
        pager.getChildAt(1).findViewById(R.id.add_bank_card).performClick();

        assertEquals(3, clicks.size());
        assertSame(item, clicks.get(0));
        assertEquals("history", clicks.get(1));
        assertEquals("add", clicks.get(2));
    }
}
