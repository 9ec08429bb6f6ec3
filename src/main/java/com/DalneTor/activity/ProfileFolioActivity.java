/*
 * Hosts a tabbed profile screen: a pager fed by ProfileFolioAdapter, tabs tied to it through
 * TabLayout, and a toolbar whose back arrow closes the screen. A Save menu item starts hidden.
 * Pages change its visibility through getMenuItem from ClientProfileMenuInterface or through
 * manageMenuItem, and choosing the second page hides it. Pressing Save forwards to the
 * CallProfileUpdateAPIInterface last passed to updateApi. menuSave exists only after
 * onCreateOptionsMenu, so visibility calls depend on the menu having been created.
 */
package com.DalneTor.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.DalneTor.R;
import com.DalneTor.adapter.ProfileFolioAdapter;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.CallProfileUpdateAPIInterface;
import com.DalneTor.callback.ClientProfileMenuInterface;
import com.DalneTor.customview.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class ProfileFolioActivity extends BaseActivity implements ClientProfileMenuInterface {


    /**
     * Assigned in onCreateOptionsMenu; until then it is null, so any setVisible call on it has to
     * come after the menu exists.
     */
    public MenuItem menuSave;
    private ProfileFolioAdapter profileFolioAdapter;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private Toolbar toolbar;
    /**
     * Receives Save presses; it holds whatever was last passed to updateApi.
     */
    CallProfileUpdateAPIInterface callProfileUpdateAPIInterface;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AutocompleteStyle);
        setContentView(R.layout.app_bar);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);

        initView();
        OFAApplication.getInstance().setIsAppBackground(false);
        // The toolbar becomes the action bar here, which the getSupportActionBar call below relies
        // on.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle("Profile");

        viewPager.setPagingEnabled(true);
        profileFolioAdapter = new ProfileFolioAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(profileFolioAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fonts are changed after setupWithViewPager because the tab views are created when the
        // pager is bound to the tabs.
        changeTabsFont(tabLayout);

        updateApi(callProfileUpdateAPIInterface);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the second page has nothing to save
                if (position == 1) {
                    // Selecting any other page leaves the item as it is; pages show it again
                    // through getMenuItem or manageMenuItem.
                    menuSave.setVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Registers the handler for the Save item, replacing any earlier one.
     */
    public void updateApi(CallProfileUpdateAPIInterface callProfileUpdateAPIInterface) {
        this.callProfileUpdateAPIInterface = callProfileUpdateAPIInterface;
    }

    @Override
    public void onBackPressed() {
        // The transition call follows finish so the back animation replaces the default exit.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_profile, menu);
        menuSave = menu.findItem(R.id.action_save);
        // Save starts hidden each time the menu is created, until a page passes true to
        // getMenuItem or manageMenuItem.
        menuSave.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same effect as getMenuItem, for callers holding the activity directly.
     */
    public void manageMenuItem(boolean flag) {
        menuSave.setVisible(flag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // The save itself runs in the registered handler; the activity only forwards the
                // press.
                callProfileUpdateAPIInterface.callProfileUpdateApi();
                break;
            default:
                break;
        }

        // Every item, Save included, then passes to the base implementation.
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        viewPager = findViewById(R.id.qmsViewPager);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.qms_tab_layout);
    }

    /**
     * Walks the tab strip's view tree: the TabLayout's first child holds one ViewGroup per tab,
     * and each TextView inside gets the regular font, so this depends on that internal layout.
     */
    private void changeTabsFont(TabLayout tabLayout) {

        Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }


    @Override
    public void getMenuItem(boolean flag) {
        menuSave.setVisible(flag);
    }
}
