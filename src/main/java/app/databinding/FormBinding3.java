package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.RemittanceDetailViewModel;

import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for a remittance detail form: app bar, floating buttons and menu, several text views, three
 * inputs, two input layouts, an empty-state layout and an included toolbar.
 */
public abstract class FormBinding3 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final CustomTextView feeText;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final CustomTextView balanceText;
    @NonNull
    public final CustomTextView referenceText;
    /**
     * Three inputs share one declaration and one annotation; each is assigned separately in the
     * constructor.
     */
    @NonNull
    public final CustomEdittextNew inputName,inputAmount,inputNote;
    @NonNull
    public final CustomTextInputLayout layoutInputName,layoutInputAmount;
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final ToolbarBinding4 includedToolbar;

    protected RemittanceDetailViewModel mModel;

    /**
     * Parameter order differs from field order, e.g. footerText comes near the end after the
     * floating button views; subclasses must pass views in this parameter order or they land on
     * the wrong fields.
     */
    protected FormBinding3(final Object bindingComponent, final View view, int localFieldCount,
                           @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
                           @NonNull LinearLayout layoutContent,
                           @NonNull CustomTextView titleText, @NonNull CustomTextView subtitleText ,
                           @NonNull CustomTextView amountText, @NonNull CustomTextView feeText ,
                           @NonNull CustomTextView balanceText, @NonNull CustomTextView referenceText ,
                           @NonNull CustomEdittextNew inputName, @NonNull CustomEdittextNew inputAmount, @NonNull CustomEdittextNew inputNote ,
                           @NonNull CustomTextInputLayout layoutInputName, @NonNull CustomTextInputLayout layoutInputAmount ,
                           @NonNull RelativeLayout layoutEmpty,
                           @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabSecondary,
                           @NonNull CustomTextView footerText, @NonNull ToolbarBinding4 includedToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appbar;
        this.fabAdd = fab;
        this.layoutContent = layoutContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.referenceText = referenceText;
        this.inputName = inputName;
        this.inputAmount = inputAmount;
        this.inputNote = inputNote;
        this.layoutInputName = layoutInputName;
        this.layoutInputAmount = layoutInputAmount;
        this.layoutEmpty = layoutEmpty;
        this.fabMenu = fabMenu;
        this.fabSecondary = fabSecondary;
        this.footerText = footerText;
        this.includedToolbar = includedToolbar;
    }

    public abstract void setModel( final RemittanceDetailViewModel mModel);

}
