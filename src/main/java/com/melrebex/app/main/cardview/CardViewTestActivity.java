/*
 * Hosts a card view test screen, setting the same layout from both onCreate overloads.
 */
package com.melrebex.app.main.cardview;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;

public class CardViewTestActivity extends FragmentActivity {
    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cardviewtest);
    }
    
    /**
     * The platform calls this overload only for activities declared to persist across reboots.
     * Setting the same layout here means either entry path shows the screen.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        setContentView(R.layout.activity_cardviewtest);
    }
}
