/*
 * Subclasses AppCompatButton with only the three standard view constructors, so it behaves as
 * AppCompatButton does; layout inflation calls the (Context, AttributeSet) constructor.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button; the layouts use it for every action button.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
