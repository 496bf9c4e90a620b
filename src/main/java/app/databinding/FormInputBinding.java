/*
 * Abstract binding for a form screen with two labelled text inputs, a list, a progress bar, save
 * controls, a floating action menu and a nested ToolbarBinding4. The subclass's setViewModel
 * writes a nullable BankBranchViewModel variable, and getViewModel reads it back from the
 * protected field. All view references are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.beneficiary.BankBranchViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * fabSave and fabAdd come from the com.github.clans fab library, not Material's
     * FloatingActionButton, so that library's API applies to them and to menuActions.
     */
    @NonNull
    public final FloatingActionButton fabSave;
    @NonNull
    public final CustomButton buttonSave;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final FloatingActionMenu menuActions;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final RecyclerView listItems;
    /**
     * The inputs come in two kinds: the TextInputLayout fields hold the container views and the
     * TextInputEditText fields hold the editable views. The constructor takes each one as a
     * separate argument.
     */
    @NonNull
    public final TextInputLayout layoutFirstInput;
    @NonNull
    public final TextInputLayout layoutSecondInput;
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final CustomTextView labelFirst;
    @NonNull
    public final CustomTextView labelSecond;
    /**
     * A nested binding object rather than a View.
     */
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    /**
     * divider and dividerBottom are plain View references with no narrower type.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutBottom;
    // variables
    @Nullable
    protected BankBranchViewModel viewModel;

    /**
     * Stores each argument unchanged in the final field of the same name. _localFieldCount is
     * forwarded to ViewDataBinding, which sizes its observable-registration slots from it.
     */
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, FloatingActionButton fabSave, CustomButton buttonSave
            , ProgressBar progressBar, RelativeLayout layoutContent, FloatingActionMenu menuActions
            , FloatingActionButton fabAdd, RecyclerView listItems, TextInputLayout layoutFirstInput
            , TextInputLayout layoutSecondInput, TextInputEditText inputFirst, TextInputEditText inputSecond
            , CustomTextView labelFirst, CustomTextView labelSecond, ToolbarBinding4 toolbarInclude
            , View divider, View dividerBottom, RelativeLayout layoutTop, RelativeLayout layoutBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabSave = fabSave;
        this.buttonSave = buttonSave;
        this.progressBar = progressBar;
        this.layoutContent = layoutContent;
        this.menuActions = menuActions;
        this.fabAdd = fabAdd;
        this.listItems = listItems;
        this.layoutFirstInput = layoutFirstInput;
        this.layoutSecondInput = layoutSecondInput;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.toolbarInclude = toolbarInclude;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
    }

    /**
     * getViewModel returns only the protected field, so it reflects this call only if the
     * implementation assigns that field.
     */
    public abstract void setViewModel(@Nullable BankBranchViewModel ViewModel);

    @Nullable
    public BankBranchViewModel getViewModel() {
        return viewModel;
    }

}
