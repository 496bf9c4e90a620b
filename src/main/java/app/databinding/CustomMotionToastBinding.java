/*
 * Holds the icon, text and container views of the custom_motion_toast layout and offers static
 * inflate methods that build the binding without a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class CustomMotionToastBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomTextView text;
    @NonNull
    public final LinearLayout container;

    protected CustomMotionToastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, CustomTextView text, LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
        this.container = container;
    }

    /**
     * Supplies DataBindingUtil's process-wide default component and otherwise behaves like the
     * two-argument form.
     */
    @NonNull
    public static CustomMotionToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
     * caller has to add it to a view hierarchy or window before it can be shown.
     */
    @NonNull
    public static CustomMotionToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CustomMotionToastBinding>inflateInternal(inflater, R.layout.custom_motion_toast, null, false, component);
    }

}
