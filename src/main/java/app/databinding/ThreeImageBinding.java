/*
 * Abstract data binding base that exposes the views of a layout with three images, header and
 * footer text and several containers. It carries no view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ThreeImageBinding extends ViewDataBinding {

    public final CustomImageView imageLeft;
    public final CustomImageView imageCenter;
    public final CustomImageView imageRight;
    public final CustomTextView textHeader;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutMiddle;
    public final RelativeLayout layoutBottom;
    public final LinearLayout layoutContent;
    public final CustomTextView textFooter;

    /**
     * Forwards bindingComponent, root and localFieldCount to ViewDataBinding, then stores the nine
     * views in the order given. The three RelativeLayout parameters share a type, so a subclass
     * passing them in another order would silently swap layoutTop, layoutMiddle and layoutBottom.
     */
    protected ThreeImageBinding(Object bindingComponent, View root, int localFieldCount, CustomImageView imageLeft, CustomImageView imageCenter, CustomImageView imageRight, CustomTextView textHeader, RelativeLayout layoutTop, RelativeLayout layoutMiddle, RelativeLayout layoutBottom, LinearLayout layoutContent, CustomTextView textFooter) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.textHeader = textHeader;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.textFooter = textFooter;
    }
}
