/*
 * Inflates the item_lounge layout and keeps final references to its sixteen views. These are four
 * header texts and a center and a right text. Each side has a card with its own layout, value text
 * and image, and there are two LinearLayout containers. No variables are bound, so callers fill
 * the views themselves after inflate returns. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete subclass tied to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class LoungeItemBinding extends ViewDataBinding {

    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView priceText;
    public final CustomTextView detailText;
    public final LinearLayout leftContainer;
    public final CardView leftCard;
    public final RelativeLayout leftLayout;
    public final CustomTextView leftValueText;
    public final CustomTextView centerText;
    public final CustomTextView rightText;
    public final CardView rightCard;
    public final RelativeLayout rightLayout;
    public final CustomTextView rightValueText;
    public final LinearLayout bottomContainer;
    public final CustomImageView leftImage;
    public final CustomImageView rightImage;


    /**
     * Each parameter is assigned to the field of the same name, and no field is ever reassigned,
     * so views must be passed in exactly this order.
     */
    protected LoungeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText, CustomTextView subtitleText, CustomTextView priceText, CustomTextView detailText, LinearLayout leftContainer, CardView leftCard, RelativeLayout leftLayout, CustomTextView leftValueText, CustomTextView centerText, CustomTextView rightText, CardView rightCard, RelativeLayout rightLayout, CustomTextView rightValueText, LinearLayout bottomContainer, CustomImageView leftImage, CustomImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.leftContainer = leftContainer;
        this.leftCard = leftCard;
        this.leftLayout = leftLayout;
        this.leftValueText = leftValueText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.rightCard = rightCard;
        this.rightLayout = rightLayout;
        this.rightValueText = rightValueText;
        this.bottomContainer = bottomContainer;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    /**
     * With attachToRoot true the row is added to root at once. RecyclerView item views must be
     * inflated with false, because the RecyclerView attaches them itself.
     */
    public static LoungeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoungeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because item_lounge is bound to a subclass of this type; any other layout
        // id would fail with ClassCastException.
        return (LoungeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_lounge, root, attachToRoot, component);
    }


}
