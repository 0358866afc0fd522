/*
 * Keeps its seven values in two places: in fields for the first creation, and in the arguments
 * Bundle for recreation. newInstance fills both, and onCreate reloads the fields from the
 * arguments only when the system recreates the fragment. onViewCreated shows the product name as
 * title and heading, the logo, and a status line with the validation time. It adds the code
 * fragment only on first creation, because after recreation the child fragment manager restores
 * it.
 */
package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrebex.app.etickets.ui.TicketAztecCodeFragment;

import java.util.Date;

/**
 * The ticket pass that MainScreenRouter opens after a ticket is validated (at a metro station or by
 * a scanned code): the product's name and logo, whether the ticket is valid at the validation time,
 * and the ticket's code as TicketAztecCodeFragment draws it. Its arguments come in the callers'
 * order (NearestMetroStationListFragment, MetroLineStationListFragment, InjectableTicketFragment).
 */
public class TicketAnimationFragment extends BaseFragment2 {
    /** The current secret's image: the code a ticket inspector scans. */
    public String code;
    public boolean valid;
    /**
     * Milliseconds since the epoch, as passed to new Date(long) for the status line.
     */
    public long validatedAt;
    public boolean stateAid;
    public boolean identifiersRequired;
    public Bitmap logo;
    public String productName;

    private static final String ARG_CODE = "code";
    private static final String ARG_VALID = "valid";
    private static final String ARG_VALIDATED_AT = "validatedAt";
    private static final String ARG_STATE_AID = "stateAid";
    private static final String ARG_IDENTIFIERS_REQUIRED = "identifiersRequired";
    private static final String ARG_LOGO = "logo";
    private static final String ARG_PRODUCT_NAME = "productName";

    /**
     * The fields are set directly so the first onCreate need not read the arguments. The Bundle is
     * what survives when the system recreates the fragment with empty fields.
     */
    public static TicketAnimationFragment newInstance(String code, boolean valid, long validatedAt,
                                                      boolean stateAid, boolean identifiersRequired, Bitmap logo, String productName) {
        TicketAnimationFragment fragment = new TicketAnimationFragment();
        fragment.code = code;
        fragment.valid = valid;
        fragment.validatedAt = validatedAt;
        fragment.stateAid = stateAid;
        fragment.identifiersRequired = identifiersRequired;
        fragment.logo = logo;
        fragment.productName = productName;
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_VALID, valid);
        args.putLong(ARG_VALIDATED_AT, validatedAt);
        args.putBoolean(ARG_STATE_AID, stateAid);
        args.putBoolean(ARG_IDENTIFIERS_REQUIRED, identifiersRequired);
        // The bitmap is stored as a Parcelable, so it becomes part of the fragment's saved
        // arguments.
        args.putParcelable(ARG_LOGO, logo);
        args.putString(ARG_PRODUCT_NAME, productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A non-null savedInstanceState means a recreation, where the fields start empty. If the
        // arguments are missing, the fields keep their defaults: null, false and 0.
        if (savedInstanceState != null && args != null) {
            code = args.getString(ARG_CODE);
            valid = args.getBoolean(ARG_VALID);
            validatedAt = args.getLong(ARG_VALIDATED_AT);
            stateAid = args.getBoolean(ARG_STATE_AID);
            identifiersRequired = args.getBoolean(ARG_IDENTIFIERS_REQUIRED);
            logo = args.getParcelable(ARG_LOGO);
            productName = args.getString(ARG_PRODUCT_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status line below joins the valid or invalid text with the full validation date,
        // e.g. the valid text followed by a space and the formatted validatedAt.
        setTitle(productName);
        ((TextView) view.findViewById(R.id.title)).setText(productName);
        ((ImageView) view.findViewById(R.id.company_logo)).setImageBitmap(logo);
        ((TextView) view.findViewById(R.id.status_text)).setText(getString(valid ? R.string.tickets_status_valid
                : R.string.tickets_status_invalid) + " " + Formatter.formatDateFull(getContext(), new Date(validatedAt)));
        // This runs only on first creation. Replacing again after recreation would discard the
        // restored TicketAztecCodeFragment and add a new one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.pass_code, TicketAztecCodeFragment.newInstance(code)).commit();
        }
    }
}
