/*
 * Abstract binding for a list screen: an action button, a title, an icon, a container, a
 * RecyclerView and an empty-state text view, plus a BeneficiaryViewModel2 slot. Subclasses
 * implement setModel and store the value in that slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import beneficiary.ui.BeneficiaryViewModel2;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final CustomButton buttonAction;
    public final CustomTextView titleText;
    public final ImageView imageIcon;
    public final RelativeLayout layoutContainer;
    public final RecyclerView recyclerList;
    public final CustomTextView emptyText;
    protected BeneficiaryViewModel2 model;
    /**
     * The views are matched by position: button, title, image, container, list, empty text.
     */
    protected ImageListBinding(final Object bindingComponent, final View view, int localFieldCount,
                               CustomButton button, CustomTextView titleText,
                               ImageView imageView, RelativeLayout container,
                               RecyclerView listView, CustomTextView emptyText ) {
        super(bindingComponent, view, localFieldCount);
        this.buttonAction = button;
        this.titleText = titleText;
        this.imageIcon = imageView;
        this.layoutContainer = container;
        this.recyclerList = listView;
        this.emptyText = emptyText;

    }

    public abstract void setModel(BeneficiaryViewModel2 model);

    /**
     * Returns null until a subclass's setModel has run.
     */
    @Nullable
    public BeneficiaryViewModel2 getModel() {
        return model;
    }
}
