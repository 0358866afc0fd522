/*
 * Login screen that reads an MPIN from a text field, checks it against a minimum length, and runs
 * the login as a LoginTask. The login button and the field's editor action listener both lead to
 * submitMpin. submitMpin starts a task only when validation yields a value. The task fetches the
 * login service by name from ServiceLocator and passes it the PIN. When the task posts its result
 * or is cancelled, the MPIN field is cleared.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrebex.sdk.core.common.mpin.MPinPlain;

public class LoginFragment extends BaseFragment2 {

  public static void submit(LoginFragment fragment) {
    fragment.submitMpin();
  }

  public static void clearMpin(LoginFragment fragment) {
    fragment.clearMpinField();
  }

  private void clearMpinField() {
    // Does nothing once the view is gone; setting null text empties the field.
    if (getView() != null) {
      ((EditText) getView().findViewById(R.id.editor_mpin)).setText(null);
    }
  }

  public final void submitMpin() {
    // A null result from validateStrict means nothing is submitted; the minimum length comes from
    // the mpin_min_length resource.
    String mpin = FormInputs.inputFor((EditText) getView().findViewById(R.id.editor_mpin))
        .setMinLength(getResources().getInteger(R.integer.mpin_min_length)).validateStrict();
    if (mpin != null) {
      new LoginTask(mpin).execute();
    }
  }

  public static LoginFragment newInstance() {
    return new LoginFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleResource(R.string.activity_title_app_name);
    // Without this flag, onCreateOptionsMenu is never called and the login menu is not inflated.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.login, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.login, container, false);

    v.findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hides the keyboard first so it does not stay over the screen while the login runs.
        Formatter.hideKeyboard(v);
        submit(LoginFragment.this);
      }
    });

    EditText mpinField = (EditText) v.findViewById(R.id.editor_mpin);
    // The editor action listener is given the login button rather than a direct submit call.
    mpinField.setOnEditorActionListener(
        new EditorActionListener(v.findViewById(R.id.button_login)));

    return v;
  }

  /**
   * Inner class that uses the fragment's FragmentManager and string resources in its constructor,
   * so it must be created while the fragment is attached.
   */
  public final class LoginTask extends ProgressAsyncTask<Void, Void> {

    public final String pin;

    public LoginTask(String p) {
      super(getFragmentManager(), null, getString(R.string.msg_working));
      pin = p;
    }

    @Override
    public void onPostExecute(LoadResult<Void> result) {
      super.onPostExecute(result);
      // Clears the entered MPIN once the result arrives, so the PIN does not stay on screen.
      clearMpin(LoginFragment.this);
    }

    @Override
    public Void runInBackground(Void... params) throws Exception {
      // The service is fetched by registry name on each run; a different type registered under
      // LoginModule causes a ClassCastException.
      LoginService ls = (LoginService) ServiceLocator.get("LoginModule");
      ls.loginWithMpin(new MPinPlain(pin));
      return null;
    }

    @Override
    public void onCancelled() {
      super.onCancelled();
      // Cancellation clears the field too, just as onPostExecute does.
      clearMpin(LoginFragment.this);
    }
  }
}
