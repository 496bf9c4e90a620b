/*
 * Exposes a CardView and the CustomImageView inside it, with no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class CardImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final CustomImageView image;

    /**
     * Both views are stored exactly as given.
     */
    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView card, CustomImageView image) {
        super(_bindingComponent, _root, _localFieldCount);

        this.card = card;
        this.image = image;
    }
}
