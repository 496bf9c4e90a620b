/*
 * Forwards the three usual view constructors to TextInputLayout and changes nothing else, so hint,
 * error and counter display are the Material layout's own; XML inflation uses the two-argument
 * constructor.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's labelled input container: a TextInputLayout holding a CustomEdittext.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
