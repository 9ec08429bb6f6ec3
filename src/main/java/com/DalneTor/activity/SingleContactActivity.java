package com.DalneTor.activity;

/** Picks one number of a contact; SingleContactAdapter writes the ticked number here. */
public class SingleContactActivity extends BaseActivity {
    public static String num;
}
