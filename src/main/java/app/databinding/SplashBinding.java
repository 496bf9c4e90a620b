/*
 * Abstract binding for a splash-style layout that holds a LottieAnimationView, a ConstraintLayout
 * root and a message label, with a nullable ProgressViewModel variable. The subclass implements
 * setViewModel, and getViewModel returns the protected field. The view fields are final and set
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.ProgressViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final CustomTextView labelMessage;
    // variables
    @Nullable
    protected ProgressViewModel viewModel;

    /**
     * Stores the animation view, the root and the message label unchanged, and _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView, ConstraintLayout layoutRoot, CustomTextView labelMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.layoutRoot = layoutRoot;
        this.labelMessage = labelMessage;
    }

    public abstract void setViewModel(@Nullable ProgressViewModel ViewModel);

    @Nullable
    public ProgressViewModel getViewModel() {
        return viewModel;
    }

}
