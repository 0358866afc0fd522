package com.talrimex.telenormywallet;

import com.melrebex.app.base.MaterialMenuBaseActivity;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ActivityComponent;

/**
 * Base of StartupActivity and RegistrationActivity, which have no generated activity base in the
 * tree; it stands for one: once the context is available (before onCreate restores any fragment),
 * it builds this activity's component from the application's graph and lets the subclass take its
 * fields from it.
 */
public abstract class BaseActivity extends MaterialMenuBaseActivity {

    public ActivityComponent activityComponent;

    public BaseActivity() {
        // Registered in the constructor so the fields are set once a context exists, before
        // onCreate restores fragments that may read them.
        addOnContextAvailableListener(context -> inject());
    }

    public final void inject() {
        // Builds the component only once per activity instance; later calls do nothing.
        if (activityComponent == null) {
            activityComponent = ((BaseApplication) getApplication()).generatedComponent()
                    .retainedComponentBuilder()
                    .setSavedStateHandleHolder(new SavedStateHandleHolder(null))
                    .build()
                    .activityComponentBuilder()
                    .setActivity(this)
                    .build();
            // Called after activityComponent is stored, so a subclass may read that field inside
            // injectMembers.
            injectMembers(activityComponent);
        }
    }

    /**
     * Sets the subclass's injected fields; each activity calls its own inject method here.
     */
    public void injectMembers(ActivityComponent component) {
    }
}
