/*
 * Adds nothing to TextInputEditText beyond its three constructors, so text, hint and input
 * handling are the Material field's own; XML inflation goes through the (Context, AttributeSet)
 * constructor.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's input field; it sits inside a CustomTextInputLayout, whose getEditText() callers cast to it.
 */
public class CustomEdittext extends TextInputEditText {

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
