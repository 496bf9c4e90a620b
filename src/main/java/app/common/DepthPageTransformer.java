/*
 * Scales ViewPager pages vertically by their distance from the current page. The centred page
 * keeps full height, and neighbours shrink linearly to 70% at one page away or more.
 */
package app.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    ViewPager viewPager;
    public DepthPageTransformer(ViewPager viewPager){
        this.viewPager=viewPager;
    }
    @Override
    public void transformPage(View view, float position) {
        int offscreenPixels = (viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight());
        int padding = viewPager.getPaddingLeft();
        // distance of this page from the current one, in page widths
        float offset = (float) (view.getLeft() - (viewPager.getScrollX() + padding)) / (float) offscreenPixels;

        if (offset < -1) {
            view.setScaleY(0.7f);
        } else if (offset <= 1) {
            // e.g. an offset of 0.5 gives 0.7 + 0.5 × 0.3 = 0.85 of full height.
            view.setScaleY(0.7f + (1f - Math.abs(offset)) * 0.3f);
        }else {
            view.setScaleY(0.7f);
        }
    }
}
