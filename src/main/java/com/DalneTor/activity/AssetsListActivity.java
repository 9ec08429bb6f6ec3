/*
 * Opens a screen for the member passed as a ChartClick under the "Data" extra. The toolbar shows
 * its contact name, and the container holds a ClientFolioFragment built from its part and contact
 * ids.
 */
package com.DalneTor.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
import com.DalneTor.fragment.ClientFolioFragment;
import com.github.mikephil.charting.animation.ChartClick;

/** The folios of the family member handed in "Data". */
public class AssetsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ChartClick member = (ChartClick) getIntent().getSerializableExtra("Data");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(member.getContactName());
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // already in the container, and this check keeps it rather than replacing it with a fresh
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ClientFolioFragment.newInstance(member.getPartId(), member.getContactId()))
                    .commit();
        }
    }
}
