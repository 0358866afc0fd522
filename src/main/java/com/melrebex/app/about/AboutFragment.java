/*
 * Shows the About content: contact phone numbers, a web link, the app version and links to the
 * terms and the privacy policy. Tapping a contact entry opens the dialer or browser, records that
 * customer service was used and sends a contact metric tagged with the channel. The legal links go
 * through the host activity. ButterKnife binds the views in onViewCreated and releases them in
 * onDestroyView.
 */
package com.melrebex.app.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.widget.CaptionIconText;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.LegalDocumentsHost;
import com.talrimex.telenormywallet.Metrics;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;

public class AboutFragment extends BaseFragment2 {

    @BindView(R.id.about_version)
    CaptionIconText versionView;
    /**
     * Null until onViewCreated binds the views, which is why onDestroyView checks it.
     */
    public Unbinder unbinder;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.phone_telenor)
    public void onPhoneClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed; if no app handles the intent, startActivity throws ActivityNotFoundException
        // and the flag and metric below are skipped.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + getString(R.string.value_phone)));
        startActivity(callIntent);

        PersistentStorage.setCustomerServiceUsed(true);

        // All three contact handlers use the same metric key and differ only in the contact-type
        // resource passed here.
        Metrics.getInstance().trackWithParams(R.string.metrics_key_contact_call_contact, Metrics.currentEvent().putResource(R.string.metrics_segmentation_key_contact_call_contact_type, R.string.metrics_segmentation_key_contact_call_contact_type_phone).build());
    }

    @OnClick(R.id.phone_telenor_intern)
    public void onTelenorClicked() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + getString(R.string.value_phone_intern)));
        startActivity(callIntent);

        PersistentStorage.setCustomerServiceUsed(true);

        Metrics.getInstance().trackWithParams(R.string.metrics_key_contact_call_contact, Metrics.currentEvent().putResource(R.string.metrics_segmentation_key_contact_call_contact_type, R.string.metrics_segmentation_key_contact_call_contact_type_telenor_phone).build());
    }

    @OnClick(R.id.url)
    public void onUrlClicked() {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse(getString(R.string.value_url)));
        startActivity(browseIntent);

        PersistentStorage.setCustomerServiceUsed(true);

        Metrics.getInstance().trackWithParams(R.string.metrics_key_contact_call_contact, Metrics.currentEvent().putResource(R.string.metrics_segmentation_key_contact_call_contact_type, R.string.metrics_segmentation_key_contact_call_contact_type_web).build());
    }

    /**
     * The host activity must implement LegalDocumentsHost, or the cast throws ClassCastException;
     * AboutActivity does.
     */
    @OnClick(R.id.about_tnc)
    public void onTermsAndConditionsClicked() {
        ((LegalDocumentsHost) getActivity()).showTermsAndConditions();

        Metrics.getInstance().trackEvent(R.string.metrics_key_about_open_tnc);
    }

    @OnClick(R.id.about_privacy_policy)
    public void onPrivacyPolicyClicked() {
        ((LegalDocumentsHost) getActivity()).showPrivacyPolicy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        FontHelper.applyFontRecursively(view, activity);

        // Binding must come before the versionView use below, since the field is null until then.
        unbinder = ButterKnife.bind(this, view);
        String versionName = Formatter.getAppVersionName(activity);
        // The version name fills the format argument of version_number_text.
        versionView.setText(getString(R.string.version_number_text, versionName));
    }
}
