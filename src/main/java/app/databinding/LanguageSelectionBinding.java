/*
 * Binds a language selection screen under an included toolbar: two option rows, each holding two
 * texts, plus a confirm button, all driven by an AppBarModel. setModel, invalidateAll and change
 * callbacks from the toolbar include or the model's getFirstOptionSelected observable each OR a
 * bit into the shared dirtyFlags under the object lock. executeBindings then takes and clears
 * those bits. It paints the selected row with the selected drawable and white text and the other
 * row dark, attaches the model's click handlers, and finally runs the toolbar include's own
 * bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import language.AppBarModel;
import androidx.appcompat.content.res.AppCompatResources;

public class LanguageSelectionBinding extends ToolbarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final CustomTextView englishText;
    @NonNull
    private final CustomTextView arabicText;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final CustomTextView secondText;
    @NonNull
    private final CustomTextView thirdText;
    @NonNull
    private final CustomButton confirmButton;
    private LanguageSelectionBinding.SecondOptionClickListener secondListener;
    private ThirdOptionClickListener thirdListener;
    private FirstOptionClickListener firstListener;
    /**
     * Bits: 1 means the toolbar include changed, 2 the selection observable changed, 4 a new model
     * was set, and 8 a full invalidation. The value starts as -1 with every bit set, until the
     * constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    static {
        // Ten slots are mapped from the view tree: slots 0 to 8 are views of this layout, and slot
        // 9 receives the binding of the toolbar included inside the view at slot 1.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 9 }, new int[] { R.layout.layout_toolbar });
        // With no id table, only tagged views and the include fill the slots.
        sViewsWithIds = null;
    }

    public LanguageSelectionBinding(DataBindingComponent bindingComponent, @NonNull

    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root,

            Object[] bindings) {
        // The 2 tells the base class to track two observable slots: slot 0 for the toolbar binding
        // and slot 1 for the selection observable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[1], (ToolbarBinding4) bindings[9]);
        // Clearing each tag removes the binding markers mapBindings used to find that view.
        this.appBar.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstRow = (LinearLayout) bindings[2];
        this.firstRow.setTag(null);

        this.englishText = (CustomTextView) bindings[3];
        this.englishText.setTag(null);

        this.arabicText = (CustomTextView) bindings[4];
        this.arabicText.setTag(null);

        this.secondRow = (LinearLayout) bindings[5];
        this.secondRow.setTag(null);

        this.secondText = (CustomTextView) bindings[6];
        this.secondText.setTag(null);

        this.thirdText = (CustomTextView) bindings[7];
        this.thirdText.setTag(null);

        this.confirmButton = (CustomButton) bindings[8];
        this.confirmButton.setTag(null);

        // Registers this binding as the include's container, so the toolbar's rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Forces a first full pass: dirtyFlags becomes 8, which passes both the 14 and 12 masks in
        // executeBindings.
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 1, and returning true lets the base class schedule a rebind. Bit 1 lies
     * outside both masks in executeBindings, so such a pass only reruns the toolbar include.
     */
    private boolean onToolbarChanged(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 2 falls inside mask 14 but not 12, so a selection change recolors the rows and leaves
     * the click listeners as they were.
     */
    private boolean onLanguageChanged(ObservableField<Boolean> languageChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 8; the include is
            // invalidated too, so both redraw fully.
            this.dirtyFlags = 8;
        }

        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            }
            case 1: {
                return onLanguageChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bindingVariable = true;

        // Only variable id 28, the same id setModel announces, is accepted; any other id returns
        // false and changes nothing.
        if (28 == variableId) {
            setModel((AppBarModel) variable);
        } else {
            bindingVariable = false;
        }
        return bindingVariable;
    }

    @Override
    public void setModel(AppBarModel Model) {
        // model is inherited from ToolbarBinding2; bit 4 falls in both masks, so a new model
        // recomputes both the colors and the listeners.
        this.model = Model;

        synchronized (this) {
            dirtyFlags |= 4;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Boolean englishSelected;
        boolean englishTextBoolean;
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final AppBarModel appBarModel = this.model;
        Drawable firstRowFirstRowDrawableFirstRowDrawable = null;
        int englishTextAndroidColor = 0;
        int arabicTextAndroidColor = 0;
        Drawable secondRowSecondRowDrawableSecondRowDrawable = null;
        int secondTextAndroidColor = 0;
        int thirdTextAndroidColor = 0;

        if ((dirtyFlags & 14) != 0) {

            ObservableField<Boolean> languageSelectedAppBarModelC = null;
            if (appBarModel != null) {
                languageSelectedAppBarModelC = appBarModel.getFirstOptionSelected();
            }
            // Re-registering slot 1 on each pass moves observation to the current model's
            // observable; a null model passes null and ends observation.
            updateRegistration(1, languageSelectedAppBarModelC);

            englishSelected = languageSelectedAppBarModelC != null ? languageSelectedAppBarModelC.get() : null;
            // safeUnbox turns a null Boolean into false. For example, with no model, firstRow gets
            // the not-selected drawable and dark English and Arabic text, while secondRow gets the
            // selected drawable and white texts.
            englishTextBoolean = ViewDataBinding.safeUnbox(englishSelected);
            if ((dirtyFlags & 14) != 0) {
                if (englishTextBoolean) {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 16384;
                }
            }

            // The rows are styled as opposites: when the value is true, firstRow and its two texts
            // take the selected look, and secondRow and its texts take the unselected one.
            boolean secondTextBoolean = !englishTextBoolean;
            firstRowFirstRowDrawableFirstRowDrawable = (englishTextBoolean ? AppCompatResources.getDrawable(firstRow.getContext(), R.drawable.ic_change_language_selected) :
                    AppCompatResources.getDrawable(firstRow.getContext(), R.drawable.ic_change_language_not_selected));
            englishTextAndroidColor = (englishTextBoolean ? ViewDataBinding.getColorFromResource(englishText, R.color.white) :
                    ViewDataBinding.getColorFromResource(englishText, R.color.text_color_dark));
            arabicTextAndroidColor = (englishTextBoolean ? ViewDataBinding.getColorFromResource(arabicText, R.color.white) :
                    ViewDataBinding.getColorFromResource(arabicText, R.color.text_color_dark));
            if ((dirtyFlags & 14) != 0) {
                if (secondTextBoolean) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                }
            }
            thirdTextAndroidColor = (secondTextBoolean ? ViewDataBinding.getColorFromResource(thirdText, R.color.white) :
                    ViewDataBinding.getColorFromResource(thirdText, R.color.text_color_dark));
            secondRowSecondRowDrawableSecondRowDrawable = (secondTextBoolean ? AppCompatResources.getDrawable(secondRow.getContext(), R.drawable.ic_change_language_selected) :
                    AppCompatResources.getDrawable(secondRow.getContext(), R.drawable.ic_change_language_not_selected));
            secondTextAndroidColor = (secondTextBoolean ? ViewDataBinding.getColorFromResource(secondText, R.color.white) :
                    ViewDataBinding.getColorFromResource(secondText, R.color.text_color_dark));
        }

        FirstOptionClickListener appBarModelF = null;
        LanguageSelectionBinding.SecondOptionClickListener appBarModelD = null;
        ThirdOptionClickListener appBarModelE = null;
        // Mask 12 covers bits 4 and 8, so the listeners are rebound only for a new model or a full
        // invalidation.
        if ((dirtyFlags & 12) != 0) {

            if (appBarModel != null) {
                // Each listener is created once and then rebound to the current model, so later
                // passes reuse the same three instances; with a null model the locals stay null,
                // and the clicks are cleared below.
                if (this.firstListener == null) {
                    this.firstListener = new FirstOptionClickListener();
                }
                appBarModelF = this.firstListener.bind(appBarModel);

                if (this.secondListener == null) {
                    this.secondListener = new LanguageSelectionBinding.SecondOptionClickListener();
                }
                appBarModelD = this.secondListener.bind(appBarModel);

                if (this.thirdListener == null) {
                    this.thirdListener = new ThirdOptionClickListener();
                }
                appBarModelE = this.thirdListener.bind(appBarModel);
            }
        }

        // Views are written only when their bits were set; otherwise the zero and null defaults
        // above would overwrite the current colors and backgrounds.
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapter.setBackground(this.firstRow, firstRowFirstRowDrawableFirstRowDrawable);
            this.englishText.setTextColor(englishTextAndroidColor);
            this.arabicText.setTextColor(arabicTextAndroidColor);
            ViewBindingAdapter.setBackground(this.secondRow, secondRowSecondRowDrawableSecondRowDrawable);
            this.secondText.setTextColor(secondTextAndroidColor);
            this.thirdText.setTextColor(thirdTextAndroidColor);
        }

        if ((dirtyFlags & 12) != 0) {

            // firstRow ends up calling onFirstOptionClick, secondRow calls onSecondOptionClick and
            // confirmButton calls onConfirmClick, through the listener classes below.
            this.firstRow.setOnClickListener(appBarModelE);
            this.secondRow.setOnClickListener(appBarModelD);
            this.confirmButton.setOnClickListener(appBarModelF);
        }
        // Runs on every pass whatever bits were set, so toolbar changes flagged by bit 1 still
        // reach the include.
        ViewDataBinding.executeBindingsOn(toolbarInclude);

    }

    /**
     * Forwards clicks to the bound model's onConfirmClick. bind returns null for a null model, so
     * no listener is attached without one.
     */
    public static class FirstOptionClickListener implements android.view.View.OnClickListener {
        private AppBarModel viewModel;

        public FirstOptionClickListener bind(AppBarModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onConfirmClick(arg0);
        }
    }

    /**
     * Forwards clicks to onSecondOptionClick of the bound model and is attached to secondRow.
     */
    public static class SecondOptionClickListener implements android.view.View.OnClickListener {
        private AppBarModel viewModel;

        public LanguageSelectionBinding.SecondOptionClickListener bind(AppBarModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSecondOptionClick(arg0);
        }
    }

    /**
     * Forwards clicks to onFirstOptionClick of the bound model and is attached to firstRow.
     */
    public static class ThirdOptionClickListener implements android.view.View.OnClickListener {
        private AppBarModel viewModel;

        public ThirdOptionClickListener bind(AppBarModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onFirstOptionClick(arg0);
        }
    }
}
