package com.DalneTor.adapter.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The wheel picker the datepicker listeners report on; no screen of the app shows one yet. */
public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
