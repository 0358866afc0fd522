/*
 * Developer screen that shows the text form of the "AppSettings" object from the service locator
 * and offers two menu actions. One ends the process. The other lists the files in a fixed
 * external-storage directory and copies the chosen one to the install path. The menu item opens a
 * dialog built from that listing, and tapping an entry passes its path to installConfig.
 * installConfig copies the file on a background thread and reports the outcome as a toast on the
 * main thread.
 */
package com.melrebex.app.rnd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.InstallPathProvider;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Developer activity that shows the app settings and installs configuration files.
 */
public class RndActivity extends AppCompatActivity {

    @SuppressLint("SdCardPath")
    public final List<String> listConfigFiles() {
        // Returns an empty list when the directory is missing or cannot be listed, so the picker
        // then shows no entries.
        final List<String> configs = new ArrayList<>();
        final File configDir = new File("/sdcard/melrebex/");
        if (configDir.exists()) {
            final File[] configFiles = configDir.listFiles();
            if (configFiles != null) {
                // Entries keep the order listFiles gives, which is not sorted, and subdirectories
                // are listed along with files.
                for (final File configFile : configFiles) {
                    configs.add(configFile.toString());
                }
            }
        }
        return configs;
    }

    public final void showConfigPicker() {
        final AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle(R.string.rnd_dlg_title_install_config);
        final List<String> configs = listConfigFiles();
        // The array is final so the click handler can map the tapped index straight back to the
        // same path.
        final String[] entries = configs.toArray(new String[configs.size()]);
        dlg.setItems(entries, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                installConfig(entries[which]);
            }
        });

        dlg.create().show();
    }

    public final void installConfig(final String config) {
        final AsyncTask<Void, Void, Exception> installer = new AsyncTask<Void, Void, Exception>() {
            @Override
            public Exception doInBackground(Void... voids) {
                // Any failure is returned rather than thrown, so it reaches onPostExecute, which
                // runs on the main thread and can show it.
                try {
                    MelrebexUtils.copyFile(new File(config), new File(InstallPathProvider.getInstallPath(RndActivity.this)), true);
                } catch (Exception e) {
                    return e;
                }
                return null;
            }

            @Override
            public void onPostExecute(Exception e) {
                final Context context = RndActivity.this;
                // Null means the copy finished; otherwise the exception's text becomes the toast
                // message.
                final String message = e == null ? context.getString(R.string.rnd_msg_config_installed) : e.toString();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };

        installer.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rnd);

        TextView textField = this.findViewById(R.id.config_text);

        final Object appSettingsObj = ServiceLocator.get("AppSettings");

        String appSettings = appSettingsObj.toString();

        textField.setText(appSettings);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rnd, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.kill_app:
                // Ends the whole process immediately.
                System.exit(0);
                return true;
            case R.id.install_config:
                showConfigPicker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
