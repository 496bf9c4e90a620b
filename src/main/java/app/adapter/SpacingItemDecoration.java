package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing in pixels; fractional values are truncated by the int cast.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    // a value of -1 leaves that side unchanged
    private float left,top,right,bottom;

    public SpacingItemDecoration(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left offset goes only to the item at adapter position 0 as reported by getChildAdapterPosition.
        if(left!=-1&&parent.getChildAdapterPosition(view)==0)
            outRect.left = (int)left;

        if(right!=-1)
            outRect.right = (int)right;

        if(bottom!=-1)
            outRect.bottom = (int)bottom;

        // Top offset goes only to the view getChildLayoutPosition reports as position 0; other sides apply to every
        // item.
        if(parent.getChildLayoutPosition(view)==0&&top!=-1){
            outRect.top = (int) top;
        }
    }
}
