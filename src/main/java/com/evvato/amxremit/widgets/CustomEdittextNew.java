/*
 * A TextInputEditText whose standard constructors pass straight to the superclass; whatever the
 * newer forms do with it comes from their binding code and XML attributes, not from this class.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The input field of the newer forms (bound through ViewBindings: text, alignment, focus, editor action).
 */
public class CustomEdittextNew extends TextInputEditText {

    public CustomEdittextNew(Context context) {
        super(context);
    }

    public CustomEdittextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittextNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
