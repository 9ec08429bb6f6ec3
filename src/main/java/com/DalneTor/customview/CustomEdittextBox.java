/*
 * AppCompatEditText subclass with no added behavior. Both constructors, for code and for XML
 * layouts, pass straight through.
 */
package com.DalneTor.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEdittextBox extends AppCompatEditText {
    public CustomEdittextBox(Context context) {
        super(context);
    }

    public CustomEdittextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
