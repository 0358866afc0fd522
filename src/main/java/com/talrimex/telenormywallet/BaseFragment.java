/*
 * Fragment base class that hides the soft keyboard on every pause, but only while the fragment is
 * still attached to an activity.
 */
package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

  @Override
  public void onPause() {
    super.onPause();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      KeyboardUtils.hideKeyboardFromActivity(activity);
    }
  }
}
