/*
 * Exposes the views of a detail-list layout as final fields: header and footer containers, an
 * image, a list, a button and three text views. It also keeps a SpecialRatesViewModel for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.SpecialRatesViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DetailListBinding extends ViewDataBinding {
    public final CustomButton actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView image;
    public final RecyclerView list;
    public final CustomTextView title;
    public final CustomTextView subtitle;
    public final CustomTextView price;

    /**
     * Written by subclass implementations of setModel and read back by getModel. It stays null
     * until then.
     */
    protected SpecialRatesViewModel model;

    /**
     * The views arrive already found in the inflated layout, and the constructor only stores them
     * in the order given.
     */
    protected DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton actionButton, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ImageView image, RecyclerView list, CustomTextView title, CustomTextView subtitle, CustomTextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.image = image;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }

    public abstract void setModel(SpecialRatesViewModel model);

    @Nullable
    public SpecialRatesViewModel getModel() {
        return model;
    }
}
