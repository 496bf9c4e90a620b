/*
 * Exposes the twenty-one views of the video layout as final fields set once by the constructor,
 * and offers static inflate methods; it declares no model or variables. The views include a
 * StyledPlayerView inside player and container layouts, four Lottie animation views, six text
 * views, four image views, a progress bar and a LinearLayout of controls, and nothing here decides
 * which of them show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final ConstraintLayout videoContainer;
    @NonNull
    public final LottieAnimationView lottieStart;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final LottieAnimationView lottieEnd;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final LottieAnimationView lottieOverlay;
    @NonNull
    public final RelativeLayout playerLayout;
    @NonNull
    public final CustomTextView errorText;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * ExoPlayer's styled player view; this class attaches no player to it.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final CustomTextView durationText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final CustomTextView counterText;

    /**
     * Stores each argument in the field of the same name; with 21 parameters and many sharing a
     * type (six CustomTextViews, four LottieAnimationViews, four AppCompatImageViews, three
     * RelativeLayouts), a reordered call would still compile and bind the wrong views.
     */
    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, CustomTextView titleText, ConstraintLayout videoContainer,
        LottieAnimationView lottieStart, LottieAnimationView lottieLoading,
        LottieAnimationView lottieEnd, CustomTextView subtitleText,
        CustomTextView descriptionText, AppCompatImageView playIcon,
        LottieAnimationView lottieOverlay, RelativeLayout playerLayout,
        CustomTextView errorText, AppCompatImageView closeIcon,
        StyledPlayerView playerView, LinearLayout controlsLayout,
        RelativeLayout bottomLayout, CustomTextView durationText,
        RelativeLayout footerLayout, AppCompatImageView leftIcon,
        AppCompatImageView rightIcon, CustomTextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
        this.lottieStart = lottieStart;
        this.lottieLoading = lottieLoading;
        this.lottieEnd = lottieEnd;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.playIcon = playIcon;
        this.lottieOverlay = lottieOverlay;
        this.playerLayout = playerLayout;
        this.errorText = errorText;
        this.closeIcon = closeIcon;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.durationText = durationText;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.counterText = counterText;
    }

    /**
     * Fills in DataBindingUtil's default component and otherwise behaves like the four-argument
     * form.
     */
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters to the inflated layout, and attachToRoot true
     * also adds it to root; with attachToRoot false the caller has to add the returned root view
     * itself. A component other than the default makes binding adapters come from that component.
     */
    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.video, root, attachToRoot, component);
    }

}
