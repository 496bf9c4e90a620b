/*
 * Declares the binding type for the item_video_tutorial layout: eight public view references
 * assigned once in the constructor, a model slot that concrete subclasses fill through setModel,
 * and static inflate helpers. The three-argument inflate passes the library's default component to
 * the four-argument overload. That overload inflates the layout through
 * ViewDataBinding.inflateInternal and casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class VideoTutorialItemBinding extends ViewDataBinding {



     /**
      * All eight view references are final and are set only by the constructor.
      */
     public final ConstraintLayout root;
     public final AppCompatImageView imageThumb;
     public final CustomTextView titleText;
     public final CustomTextView descriptionText;
     public final CustomTextView durationText;
     public final CustomTextView dateText;
     public final View divider;
     public final LottieAnimationView animationView;

     /**
      * Stays null until a subclass's setModel stores a model.
      */
     protected VideoTutorialListModel model;


     /**
      * The parameter order differs from the field order, with the animation view third, so
      * subclasses must pass views in exactly this position order.
      */
     protected VideoTutorialItemBinding(
              final Object bindingComponent, final View view,int localFieldCount,
             ConstraintLayout root, AppCompatImageView image, LottieAnimationView animationView,
             CustomTextView title, CustomTextView description,CustomTextView duration,
             CustomTextView date, View divider
    ) {
        super(bindingComponent, view,localFieldCount);
        this.root  = root;
        this.imageThumb   = image;
        this.animationView = animationView;
        this.titleText = title;
        this.descriptionText = description;
        this.durationText = duration;
        this.dateText = date;
        this.divider = divider;
    }

    public static VideoTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,boolean attachToRoot )

     {
         // The default component is passed on to the overload below.
         return inflate(inflater,parent,attachToRoot,DataBindingUtil.getDefaultComponent());
     }



    /**
     * When attachToParent is true the inflated root is added to parent. The cast throws a
     * ClassCastException if the binding created for this layout is not a subclass of this type.
     */
    public static VideoTutorialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent, @Nullable Object component) {
        return (VideoTutorialItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_tutorial, parent, attachToParent, component);
    }

    public abstract void setModel(VideoTutorialListModel model);

    /**
     * Returns null before any setModel call.
     */
    @Nullable
    public VideoTutorialListModel getModel() {
        return model;
    }



}
