package com.talrimex.telenormywallet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrebex.app.about.AboutFragment;

public class InfoNavigator extends BaseNavigator implements InfoNavigation {
  public static final Logger LOG = Logger.forClass(InfoNavigator.class);

  public InfoNavigator(AppCompatActivity activity, DialogHelper dialogs, AppPreferences prefs) {
    super(activity, dialogs, prefs);
  }


  @Override
  public void showPrivacyPolicy() {
    LOG.debug("showPrivacyPolicy");
    Fragment f = findFragment("TAG_PP");
    if (null == f) f = PrivacyPolicyFragment.newInstance();
    showFragment(f, "TAG_PP");
  }

  @Override
  public void showTnc() {
    LOG.debug("showTnc");
    Fragment f = findFragment("Tnc");
    if (null == f) f = TermsFragment.newInstance();
    showFragment(f, "Tnc");
  }

  /**
   * Pops the whole back stack first so that About is shown over an empty stack, and adds the
   * fragment only if none is already tagged "About".
   */
  public void showAbout() {
    LOG.debug("showAbout");
    FragmentManager fm = activity.getSupportFragmentManager();
    fm.A1(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    // Runs the pending pop before the lookup, so the tag search sees the state after popping.
    fm.r0();

    AboutFragment aboutFragment = (AboutFragment) fm.w0("About");
    if (null == aboutFragment) {
      aboutFragment = AboutFragment.newInstance();
      androidx.fragment.app.p transaction = fm.w();
      // fragment open transition
      transaction.S(4097);
      transaction.D(R.id.singlePane, aboutFragment, "About");
      commitTransaction(fm, transaction);
    }

  }
}
