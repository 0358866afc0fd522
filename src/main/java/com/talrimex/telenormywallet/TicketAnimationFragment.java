package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The ticket pass (validity animation with the ticket's code) that MainScreenRouter opens. Its
 * content is not in the first commit: the page keeps what it is opened with.
 */
public class TicketAnimationFragment extends BaseFragment2 {
    public String ticketType;
    public boolean childTicket;
    public long validUntil;
    public boolean sameStation;
    public boolean sameLine;
    public Bitmap qrCode;
    public String category;

    public static TicketAnimationFragment newInstance(String ticketType, boolean childTicket, long validUntil,
                                                      boolean sameStation, boolean sameLine, Bitmap qrCode, String category) {
        TicketAnimationFragment fragment = new TicketAnimationFragment();
        fragment.ticketType = ticketType;
        fragment.childTicket = childTicket;
        fragment.validUntil = validUntil;
        fragment.sameStation = sameStation;
        fragment.sameLine = sameLine;
        fragment.qrCode = qrCode;
        fragment.category = category;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }
}
