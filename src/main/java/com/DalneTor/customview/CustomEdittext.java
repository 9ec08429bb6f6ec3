/*
 * AppCompatEditText subclass with no added behavior. Both constructors, for code and for XML
 * layouts, pass straight through.
 */
package com.DalneTor.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEdittext extends AppCompatEditText {
    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
