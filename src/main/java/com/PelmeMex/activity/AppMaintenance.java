/*
 * Shows a maintenance screen whose toolbar, used as the action bar, is titled "Under Maintenance";
 * pressing back closes the app instead of returning to earlier screens.
 */
package com.PelmeMex.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.PelmeMex.R;

public class AppMaintenance extends AppCompatActivity {
    private Toolbar toolbar;
    Button button;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance);
        toolbar = findViewById(R.id.maintenance_toolbar);
        toolbar.setTitle("Under Maintenance");
        setSupportActionBar(toolbar);
    }

    @Override
    public void onBackPressed() {
        // Ends this activity and those below it in the task with the same affinity.
        finishAffinity();
    }
}
