// Stand-in for the Flashbar library (com.andrognito.flashbar:flashbar, not served here): its action button view.
package com.andrognito.flashbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FbButton extends Button {
    public FbButton(Context context) {
        super(context);
    }

    public FbButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
