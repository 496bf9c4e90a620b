/*
 * Draws one dot for each page of a ViewPager and fills the dot of the current page. setPager moves
 * two listeners from the old pager to the new one. A page selection only updates currentPage and
 * redraws. Getting another adapter runs refresh, which rereads the count and the current item and
 * requests a layout, because the measured width depends on the count. onMeasure and onDraw both
 * size the row from pageCount, radius and spacing.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled in. It follows the
 * pager it is given through setPager.
 */
public class ViewPagerIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager pager;
    /**
     * Read only in refresh, which runs from setPager and when the pager gets another adapter.
     */
    private int pageCount;
    private int currentPage;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The dot count is unchanged, so only a redraw is needed.
            setCurrentPage(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            refresh();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        selectedPaint.setColor(Color.DKGRAY);
        unselectedPaint.setColor(Color.LTGRAY);
    }

    /** Shows one dot per page of the pager and follows its page changes. */
    public void setPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes no longer move these dots.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
        }
        pager = viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
        }
        // Also runs for a null pager, which leaves zero dots.
        refresh();
    }

    /** Re-reads the page count and the current page from the pager. */
    private void refresh() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getCount();
        currentPage = pager == null ? 0 : pager.getCurrentItem();
        // requestLayout is needed because onMeasure's width depends on pageCount.
        requestLayout();
        invalidate();
    }

    private void setCurrentPage(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 (radius 8, spacing 16), 3 pages need 3 * 16 + 2 * 16 = 80 px plus padding.
        // The max keeps zero pages at zero width instead of minus one spacing.
        int width = (int) (pageCount * 2 * radius + Math.max(0, pageCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No adapter or no pages: nothing is drawn.
        if (pageCount == 0) {
            return;
        }
        float total = pageCount * 2 * radius + (pageCount - 1) * spacing;
        // The row is centred on the full width, with padding ignored, and the first centre lies
        // one radius in from its left end. Each later dot is one diameter plus one spacing further
        // right.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? selectedPaint : unselectedPaint);
            x += 2 * radius + spacing;
        }
    }
}
