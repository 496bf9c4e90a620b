/*
 * Abstract base for a data binding over an app-bar screen. It holds final references to nine
 * views, including a nested ToolbarBinding4 for an included header, and a PhishingImageViewModel
 * slot. Subclasses pass the views in through the constructor and must implement setViewModel,
 * which is where the viewModel field gets written; getViewModel only reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.question.PhishingImageViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding4 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CustomButton buttonFirst;
    public final CustomButton buttonSecond;
    public final CustomTextView textTitle;
    public final RecyclerView recyclerItems;
    public final LinearLayout layoutContainer;
    public final ToolbarBinding4 includedHeader;
    public final CustomTextView textCaption;
    public final StateProgressBar progressStates;

    /**
     * Passes localFieldCount, the number of observables a subclass may watch, to ViewDataBinding,
     * then stores each view exactly as given, with no null checks.
     */
    protected AppBarBinding4(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CustomButton buttonFirst, CustomButton buttonSecond, CustomTextView textTitle, RecyclerView recyclerItems, LinearLayout layoutContainer, ToolbarBinding4 includedHeader, CustomTextView textCaption, StateProgressBar progressStates) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textTitle = textTitle;
        this.recyclerItems = recyclerItems;
        this.layoutContainer = layoutContainer;
        this.includedHeader = includedHeader;
        this.textCaption = textCaption;
        this.progressStates = progressStates;
    }

    public abstract void setViewModel(PhishingImageViewModel PhishingImageViewModel);

    @Nullable
    public PhishingImageViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model.
        return viewModel;
    }

    protected PhishingImageViewModel viewModel;
}
