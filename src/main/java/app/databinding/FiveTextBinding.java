/*
 * Abstract data-binding base that exposes five CustomTextViews from one layout and holds a
 * SecurityQuestionsViewModel. Subclasses implement setViewModel to store it in viewModel, and
 * getViewModel returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.question.SecurityQuestionsViewModel;

public abstract class FiveTextBinding extends ViewDataBinding {

    public final CustomTextView firstText;

    public final CustomTextView secondText;

    public final CustomTextView thirdText;

    public final CustomTextView fourthText;

    public final CustomTextView fifthText;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected SecurityQuestionsViewModel viewModel;

    /**
     * ViewDataBinding is initialised first; the five text views share one type, so their argument
     * order must match the caller's or the wrong view is bound.
     */
    protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView firstText, CustomTextView secondText, CustomTextView thirdText,
            CustomTextView fourthText, CustomTextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setViewModel(SecurityQuestionsViewModel viewModel);

    @Nullable
    public SecurityQuestionsViewModel getViewModel() {
        return viewModel;
    }
}
