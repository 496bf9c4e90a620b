/*
 * Abstract data-binding base with no view fields, holding only an AnswerListViewModel that
 * subclasses set through setViewModel. getViewModel returns it, or null before it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.AnswerListViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    protected AnswerListViewModel viewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AnswerListViewModel viewModel);

    @Nullable
    public AnswerListViewModel getViewModel() {
        return viewModel;
    }
}
