/*
 * Turns off user-driven paging by refusing touches in both interception and handling and by
 * swallowing key events; page changes made through the ViewPager API still work.
 */
package com.evvato.amxremit.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: pages change only through setCurrentItem (tabs, buttons).
 */
public class CustomViewPagerNoScroll extends ViewPager {

    public CustomViewPagerNoScroll(Context context) {
        super(context);
    }

    public CustomViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never steal touches from the page content, so no drag starts.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for every touch, even ACTION_DOWN, means the pager never tracks a drag,
        // so touches that reach it pass back up unhandled.
        return false;
    }

    @Override
    public boolean executeKeyEvent(android.view.KeyEvent event) {
        // Arrow keys would page as well; they are ignored like swipes.
        return false;
    }
}
