/*
 * Displays one card page, inflated from a layout into this frame: a bank card view, an add-card
 * placeholder and a details area. setCard picks which of the first two is visible. setProgress
 * fades the details area and slides the card down in proportion to a progress value starting at 0.
 */
package com.melrebex.app.main.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.widget.bankcard.BankCardView;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.Range;
import com.talrimex.telenormywallet.R;

public class CardSwipeView extends FrameLayout {

	public static final Logger LOG = Logger.getLogger(CardSwipeView.class);

	public CardSwipeView(final Context context) {
		super(context);
		initView(context);
	}

	public CardSwipeView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CardSwipeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	// UI refs.
	@BindView(R.id.card_view_details)
	View detailsView;
	@BindView(R.id.bank_card)
	BankCardView bankCardView;
	@BindView(R.id.add_bank_card)
	View addBankCardView;

	/**
	 * Vertical distance in pixels the card slides at progress 100. It is read once from resources
	 * in initView.
	 */
	public int cardMargin;

	public void initView(final Context context) {
		inflate(context, R.layout.cardswipeview, this);
		ButterKnife.bind(this, this);

		// Lets the card draw outside this frame once setProgress has translated it.
		setClipChildren(false);

		// get inherent dimens
		final Resources resources = context.getResources();
		cardMargin = resources.getDimensionPixelOffset(R.dimen.landing_header_details_card_margin);
		resources.getDimensionPixelOffset(R.dimen.landing_header_details_card_width);
		resources.getDimensionPixelOffset(R.dimen.landing_header_details_card_height);
	}


	/**
	 * A null card hides the card view and shows the add-card view instead. A non-null card is
	 * bound before it is made visible.
	 */
	public void setCard(final @Nullable BankCard card) {
		if (card != null) {
			bankCardView.setBankCard(card);
			bankCardView.setVisibility(View.VISIBLE);
			addBankCardView.setVisibility(View.GONE);
		} else {
			bankCardView.setVisibility(View.GONE);
			addBankCardView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Example: with cardMargin 24 and progress 50, the details get alpha 0.5 and the card moves
	 * down 12 pixels. At progress 0 the details are fully transparent and the card stays in place.
	 */
	public void setProgress(@Range(from = 0) final int progress) {
		detailsView.setAlpha(progress / 100.0f);

		bankCardView.setTranslationY(cardMargin / 100.0f * progress);
	}
}
