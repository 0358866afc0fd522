/*
 * Forms the shared base for rows that show a purchased ticket. It binds the views every such row
 * has: logos, title, status area and two action views. It also offers bind(PurchasedProduct) as
 * the hook that subclasses override to fill those views.
 */
package com.melrebex.app.etickets.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.talrimex.telenormywallet.R;
import androidx.annotation.NonNull;

public class BaseTicketViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are public so subclasses and the binding class can reach them.
     */
    @BindView(R.id.ticket_logo) public ImageView ticketLogo;
    @BindView(R.id.company_logo) public ImageView companyLogo;
    @BindView(butterknife.R.id.title) public TextView title;
    @BindView(R.id.status) public LinearLayout status;
    @BindView(R.id.status_text) public TextView statusText;
    @BindView(R.id.status_image) public ImageView statusImage;
    /**
     * Typed as TextView here, so the layout must use a TextView for this id.
     */
    @BindView(R.id.action_details) public TextView detailsAction;
    @BindView(R.id.action_ticket) public TextView ticketAction;

    public BaseTicketViewHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Does nothing here. Subclasses call super.bind first and then set visibility on the shared
     * and their own views.
     */
    public void bind(PurchasedProduct product) {
    }
}
