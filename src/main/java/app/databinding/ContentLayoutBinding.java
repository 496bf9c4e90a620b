/*
 * Abstract binding for a layout of nested LinearLayouts, a RelativeLayout header, two image views
 * and a label, with a LoginPresenter model. Concrete subclasses implement setModel and store the
 * value in the protected model field, and getModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.branch.LoginPresenter;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final LinearLayout layoutRoot;
    public final LinearLayout layoutContent;
    public final CustomImageView imageStart;
    public final CustomImageView imageEnd;
    public final CustomTextView labelText;
    public final LinearLayout layoutExtra;
    public final RelativeLayout layoutHeader;
    public final LinearLayout layoutFooter;
    protected LoginPresenter model;
    /**
     * The parameter order differs from the field order: the header comes third and the footer
     * fifth, so views must be passed by position exactly as listed here.
     */
    protected ContentLayoutBinding(final Object bindingComponent, final View view, int localFieldCount,
                                   LinearLayout layoutRoot, LinearLayout layoutContent,
                                   RelativeLayout layoutHeader, CustomImageView imageStart,
                                   LinearLayout layoutFooter, CustomImageView imageEnd,
                                   CustomTextView labelText, LinearLayout layoutExtra) {
        super(bindingComponent, view, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.imageStart = imageStart;
        this.layoutFooter = layoutFooter;
        this.imageEnd = imageEnd;
        this.labelText = labelText;
        this.layoutExtra = layoutExtra;
    }

    public abstract void setModel(LoginPresenter model);

    /**
     * Returns null until a subclass's setModel has stored a presenter.
     */
    @Nullable
    public LoginPresenter getModel() {
        return model;
    }

}
