/*
 * Opens informational screens as fragments in the hosting activity, reusing a fragment already
 * registered under its tag before creating a new one.
 */
package com.talrimex.telenormywallet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrebex.app.about.AboutFragment;

public class InfoNavigator extends BaseNavigator {
  public static final Logger LOG = Logger.forClass(InfoNavigator.class);

  public InfoNavigator(AppCompatActivity activity, ErrorDescriber errorDescriber, FragmentCallbackHolder callbackHolder) {
    super(activity, errorDescriber, callbackHolder);
  }


  @Override
  public void showPrivacyPolicy() {
    LOG.debug("showPrivacyPolicy");
    // The tag is looked up first so that an existing privacy policy fragment is reused instead of
    // duplicated; the same tag is then passed to showFragment.
    Fragment f = findFragment("TAG_PP");
    if (null == f) f = PrivacyPolicyFragment.newInstance();
    showFragment(f, "TAG_PP");
  }

  @Override
  public void showTermsAndConditions() {
    LOG.debug("showTermsAndConditions");
    Fragment f = findFragment("Tnc");
    if (null == f) f = TermsFragment.newInstance();
    showFragment(f, "Tnc");
  }

  public void showAbout() {
    LOG.debug("showAbout");
    FragmentManager fm = activity.getSupportFragmentManager();
    // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, and
    // executePendingTransactions runs the pop at once so the tag lookup below sees the result.
    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    fm.executePendingTransactions();

    AboutFragment aboutFragment = (AboutFragment) fm.findFragmentByTag("About");
    // If an About fragment is already present, nothing else happens.
    if (null == aboutFragment) {
      aboutFragment = AboutFragment.newInstance();
      androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
      // fragment open transition
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      transaction.add(R.id.singlePane, aboutFragment, "About");
      commitTransaction(fm, transaction);
    }

  }
}
