/*
 * Holds typed references to nineteen views of one layout, plus one LoginDashboardPresenter
 * variable. The views include a ViewPager with a dots LinearLayout, a RecyclerView, a Lottie
 * animation view, an image, two CustomEdittext inputs and three buttons. A concrete subclass
 * passes every view into the protected constructor, which first forwards the root and
 * observable-slot count to ViewDataBinding. setCard is left abstract, and getCard reads the
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.login2.LoginDashboardPresenter;
import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class OnboardingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomButton nextButton;
    @NonNull
    public final CustomButton backButton;
    /**
     * skipButton is a plain Button, unlike the CustomButton next and back buttons, so only Button
     * methods are available on it.
     */
    @NonNull
    public final Button skipButton;
    @NonNull
    public final CustomTextView heading;
    @NonNull
    public final CustomEdittext cardNumber;
    @NonNull
    public final CustomEdittext expiryInput;
    @NonNull
    public final RelativeLayout topBar;
    /**
     * Exposed as the Lottie library's LottieAnimationView, so its animation methods are available
     * without a cast.
     */
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout footerLayout;
    // variables
    protected LoginDashboardPresenter card;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final RecyclerView stepList;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CustomTextView captionText;
    @NonNull
    public final CustomTextView hintText;
    @NonNull
    public final LinearLayout extraLayout;

    /**
     * The nineteen views follow the three arguments meant for ViewDataBinding, in field order.
     * Several share a type (three LinearLayouts, three CustomTextViews, two ConstraintLayouts, two
     * RelativeLayouts), so a swapped argument would compile yet wire the wrong view.
     */
    protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
            , CustomButton nextButton
            , CustomButton backButton
            , Button skipButton
            , CustomTextView heading
            , CustomEdittext cardNumber
            , CustomEdittext expiryInput
            , RelativeLayout topBar
            , LottieAnimationView animation
            , ImageView logo
            , LinearLayout dotsLayout
            , ViewPager pager
            , RelativeLayout footerLayout
            , LinearLayout sectionLayout
            , RecyclerView stepList
            , ConstraintLayout content
            , CustomTextView captionText
            , CustomTextView hintText
            , LinearLayout extraLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.heading = heading;
        this.cardNumber = cardNumber;
        this.expiryInput = expiryInput;
        this.topBar = topBar;
        this.animation = animation;
        this.logo = logo;
        this.dotsLayout = dotsLayout;
        this.pager = pager;
        this.footerLayout = footerLayout;
        this.sectionLayout = sectionLayout;
        this.stepList = stepList;
        this.content = content;
        this.captionText = captionText;
        this.hintText = hintText;
        this.extraLayout = extraLayout;
    }
    public abstract void setCard(@Nullable LoginDashboardPresenter Card);

    @Nullable
    public LoginDashboardPresenter getCard() {
        return card;
    }
}
