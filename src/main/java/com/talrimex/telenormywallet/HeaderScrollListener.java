package com.talrimex.telenormywallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.widget.bankcard.BankCardHeaderView;

/**
 * Shrinks the landing's bank card header as the list scrolls up, from its maximum height down to
 * its minimum, and grows it back as the list returns to the top.
 */
public class HeaderScrollListener extends RecyclerView.OnScrollListener {

    public final BankCardHeaderView header;

    public HeaderScrollListener(BankCardHeaderView header) {
        this.header = header;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // How far the list's first row (the spacer under the header) has scrolled up; once it is
        // off screen the header stays at its minimum height.
        View spacer = recyclerView.getLayoutManager().findViewByPosition(0);
        int offset = spacer == null ? header.maxHeight : -spacer.getTop();
        // Example: with maxHeight 200 and minHeight 80, a spacer top of -50 gives height 150, and
        // -150 gives 80 after the clamp. Once the spacer is gone, the offset equals maxHeight and
        // the result clamps to minHeight.
        header.setHeaderHeight(Math.max(header.minHeight, header.maxHeight - offset));
    }
}
