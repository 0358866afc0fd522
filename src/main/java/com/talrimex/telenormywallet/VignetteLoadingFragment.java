/*
 * Fragment for the vignette loading screen: onCreate sets the title from a string resource, and
 * onCreateView inflates the loading layout.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VignetteLoadingFragment extends BaseFragment2 {

  public static VignetteLoadingFragment newInstance() {
    return new VignetteLoadingFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleResource(R.string.vignette_activity_title_vignette);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself; attaching here as well would add it twice.
    return inflater.inflate(R.layout.vignette_loading, container, false);
  }

}
