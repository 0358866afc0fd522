/*
 * A collapsible header that shows bank cards in an overflowing pager and reports card selection
 * and whether refresh may be enabled. Page selections flow through an Rx stream that drops
 * negative and repeated positions and maps each position to whether the adapter has a card there.
 * That result goes to the refresh and selection listeners. setHeaderHeight turns a pixel height
 * into a 0 to 100 expansion percentage for updateOverflow, which shrinks the side overflow.
 * setAdapter must run before any method that reads the adapter.
 */
package com.melrebex.app.widget.bankcard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.melrebex.app.main.cardview.OverflowViewPager;
import com.melrebex.app.widget.bankcard.adapter.BankCardPagerAdapter;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.BankCardActionListener;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.Range;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SelectionChangedListener;

import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class BankCardHeaderView extends FrameLayout {

    /**
     * Bundle keys for the saved state, which wraps the superclass state together with the pager's
     * actual page.
     */
    public static final String CURRENT_CARD_KEY = "BUNDLE_CURRENT_CARD";
    public static final String SAVED_STATE_KEY = "BUNDLE_SAVED_STATE";

    public static final Logger LOG = Logger.forClass(BankCardHeaderView.class);

    public final OverflowViewPager pager;
    public RefreshEnabledListener refreshListener;
    /**
     * Heights in pixels from dimension resources; the span between them is where expansion goes
     * from 0 to 100 percent.
     */
    public final int minHeight;
    public final int maxHeight;
    /**
     * True only after updateOverflow last saw factor 100; it decides whether refresh may be
     * enabled.
     */
    public boolean fullyExpanded = false;
    public boolean fadingEnabled = true;
    public SelectionChangedListener selectionListener;
    /**
     * Null until setAdapter is called; getCurrentlySelected, hasCardAt, updateOverflow and
     * setOnBankCardClickListener all dereference it.
     */
    public BankCardPagerAdapter adapter;
    /**
     * Set by the paging callback installed in setOnRefreshEnabledListener; while it is true,
     * updateOverflow keeps refresh disabled.
     */
    public boolean pagingInProgress = false;

    public BankCardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lets children draw outside this view's bounds, which the pager's side overflow needs.
        setClipChildren(false);

        inflate(context, R.layout.telenor_bank_card_header, this);

        final PublishSubject<Integer> positionStream = PublishSubject.create();

        final Resources resources = context.getResources();
        // The inflated layout must have an OverflowViewPager as its first child, or this cast
        // fails.
        pager = (OverflowViewPager) getChildAt(0);
        pager.setLeftOverflowAmount(resources.getDimensionPixelSize(R.dimen.landing_header_bank_card_overflow_left));
        pager.setRightOverflowAmount(resources.getDimensionPixelSize(R.dimen.landing_header_bank_card_overflow_right));
        pager.setFadingAndScalingEnabled(fadingEnabled);
        pager.setOnPageSelectedListener(positionStream::onNext);
        pager.getViewPager().requestLayout();

        maxHeight = resources.getDimensionPixelOffset(R.dimen.landing_header_max_height);
        minHeight = resources.getDimensionPixelOffset(R.dimen.landing_header_min_height);

        // The layout preview stops here, so the stream gets no subscriber and hasCardAt never
        // touches the missing adapter.
        if (isInEditMode()) {
            return;
        }

        // distinctUntilChanged runs before map, so it drops repeated positions, not repeated
        // enabled values. Errors are logged, and an error ends the subscription.
        positionStream
        .filter((Func1<Integer, Boolean>) BankCardHeaderView::isValidPosition)
        .distinctUntilChanged().map(this::hasCardAt)
        .subscribe(this::onEnabledChanged, LOG::error);
    }

    @Nullable
    public BankCard getCurrentlySelected() {
        // Returns null when the adapter has no item at the pager's actual page.
        final BankCardItem item = adapter.getItem(getSelectedPosition());
        return item == null? null : (BankCard) item.getData();
    }

    public int getSelectedPosition() {
        return pager.getActualPage();
    }

    public static Boolean isValidPosition(Integer position) {
        return position >= 0;
    }

    public final Boolean hasCardAt(Integer position) {
        return null != adapter.getItem(position);
    }

    /**
     * enabled says whether the newly selected position holds a card. Refresh follows it directly,
     * and the selection listener is told of every accepted change whatever the value.
     */
    public final void onEnabledChanged(Boolean enabled) {
        if (null != refreshListener) {
            refreshListener.setEnabled(enabled);
        }

        if (null != selectionListener) {
            selectionListener.onSelectionChanged();
        }
    }

    public void setHeaderHeight(int height) {
        // A zero or negative height hides the header without touching its layout params or
        // overflow.
        if (height <= 0) {
            setVisibility(GONE);

            return;
        }

        // Layout params must already exist, so the view has to be inside a parent.
        final ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);

        setVisibility(VISIBLE);

        // Example: with minHeight 100 and maxHeight 300, a height of 200 gives visibleHeight 100,
        // fullHeight 200 and fraction 50; any height below minHeight gives 0.
        final float visibleHeight = Math.max(0f, height - minHeight);
        final int fullHeight = maxHeight - minHeight;
        final long fraction = Math.round(visibleHeight / fullHeight * 100.0);
        updateOverflow((int) fraction);
    }

    /**
     * @param factor Percentage of how far the header is expanded between its minimum and maximum height.
     */
    public final void updateOverflow(@Range(from = 0, to = 100) int factor) {
        int cardLeft = getResources().getDimensionPixelSize(R.dimen.landing_header_bank_card_overflow_left);
        int cardRight = getResources().getDimensionPixelSize(R.dimen.landing_header_bank_card_overflow_right);
        // At factor 0 the full overflow dimensions apply and at 100 none do. Example: a 40 px
        // right overflow at factor 25 becomes 40 * 75 / 100 = 30 px.
        float cardRightFactor = cardRight * (100 - factor) / 100f;

        pager.setLeftOverflowAmount((int) (cardLeft * (100 - factor) / 100f));
        pager.setRightOverflowAmount((int) cardRightFactor);
        // The adapter receives the 0 to 100 expansion factor through setSelectedPosition.
        adapter.setSelectedPosition(factor);

        final boolean isFull = 100 == factor;
        // The refresh listener is told only when the fully expanded state flips, so repeated calls
        // at the same state send nothing.
        if (isFull != fullyExpanded) {
            if (null != refreshListener) {
                refreshListener.setEnabled(!pagingInProgress && isFull);
            }
        }

        fullyExpanded = isFull;
    }

    public void setAdapter(@NonNull BankCardPagerAdapter adapter) {
        this.adapter = adapter;

        pager.setPagerAdapter(adapter);
    }

    /**
     * Requires setAdapter to have been called first.
     */
    public void setOnBankCardClickListener(@Nullable BankCardActionListener listener) {
        adapter.setOnBankCardClickListener(listener);
    }

    public void setViewPagerBackgroundResource(@DrawableRes int resource) {
        pager.setBackgroundResource(resource);
    }

    public void setFadingAndScalingEnabled(boolean enabled) {
        fadingEnabled = enabled;
        pager.setFadingAndScalingEnabled(enabled);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SAVED_STATE_KEY, super.onSaveInstanceState());
        // Saves the pager's actual page so a recreated view reselects the same card.
        bundle.putInt(CURRENT_CARD_KEY, pager.getActualPage());

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            final Parcelable savedState = bundle.getParcelable(SAVED_STATE_KEY);
            // The page is restored before the superclass state, and a missing key falls back to
            // page 0. A non-Bundle state goes straight to the superclass.
            pager.setCurrentItem(bundle.getInt(CURRENT_CARD_KEY, 0));

            state = savedState;
        }

        super.onRestoreInstanceState(state);
    }

    public void setOnRefreshEnabledListener(@Nullable RefreshEnabledListener listener) {
        this.refreshListener = listener;

        if (null != listener) {
            pager.setOnGoingPaging(new OverflowViewPager.PagingListener() {
                @Override
                public void onPagingStopped() {
                    pagingInProgress = true;
                    listener.setEnabled(false);
                }

                @Override
                public void onPagingRequested() {
                    pagingInProgress = false;
                    listener.setEnabled(fullyExpanded);
                }
            });

            // The new listener gets the current state at once instead of waiting for the next
            // expansion or paging change.
            listener.setEnabled(!pagingInProgress && fullyExpanded);
        } else {
            // Removing the listener also removes the paging callback from the pager.
            pager.setOnGoingPaging(null);
        }
    }

    public void setSelectedPosition(int position) {
        // Negative positions are ignored, matching the stream's filter on page selections.
        if (position < 0) {
            return;
        }

        pager.setCurrentItem(position);
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public interface RefreshEnabledListener {

        void setEnabled(boolean enabled);
    }
}
