/*
 * Binds a country and currency selection layout to a CountryCurrencyModel: it maps the inflated
 * view tree into typed fields passed to FormProgressBinding, watches two boolean ObservableFields
 * on the model and sets the visibility of the progress bar and the list from them. Each change
 * source sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and recomputes only the views whose masks they hit. The included
 * toolbar binding is held as footer and is rebound at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beneficiary.CountryCurrencyModel;
import app.binding2.ViewBindings;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CountryCurrencyBinding extends FormProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 1, the app bar, holds an included layout_toolbar whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        // Views that carry an id but no bound expression are mapped to fixed slots 5 to 11, so
        // mapBindings can hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.text_field_input_country, 5);
                sViewsWithIds.put(R.id.text_input_edit_text_country, 6);
                sViewsWithIds.put(R.id.view_country_overlay, 7);
                sViewsWithIds.put(R.id.text_field_input_currency, 8);
                sViewsWithIds.put(R.id.text_input_edit_text_currency, 9);
                sViewsWithIds.put(R.id.view_currency_overlay, 10);
                sViewsWithIds.put(R.id.button_submit_request, 11);
    }


    /**
     * Bit meanings: 1 toolbar changed, 2 country observable, 4 currency observable, 8 view model
     * replaced, 16 full invalidation. It starts as all ones until the constructor's invalidateAll
     * narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public CountryCurrencyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CountryCurrencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding tracks, slots 0 to 2 in
        // onFieldChange. The casts must match the slot layout set up by the static tables.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[1]
                , (CustomButton) bindings[11]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[9]

                , (ToolbarBinding4) bindings[4]
                , (View) bindings[7]
                , (View) bindings[10]
        );
        // Clears the binding tags the layout placed on these views, which mapBindings has already
        // used to find them.
        this.appBar.setTag(null);
        this.progressBar.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        // Registering the toolbar binding as a child ties its rebinding to this one, and
        // setRootTag lets the root view lead back to this binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A binding with no dirty bits of its own still counts as pending while the included
        // toolbar has work.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 alone is enough because it sits in every mask
            // executeBindings tests, so one full pass follows.
            this.mDirtyFlags = 16L;
        }
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 28 is the id of the view model variable
       if (28 == variableId) {
            setViewModel((CountryCurrencyModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings: 1 is the
                // country observable, 2 the currency observable, and 0 the toolbar.
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeCountryObservable((ObservableField) object, fieldId);
            case 2 :
                return onChangeCurrencyObservable((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        // Only a whole-object change marks the binding dirty; any other property id is ignored,
        // and returning false tells the framework nothing needs rebinding.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryObservable(ObservableField<Boolean> countryObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrencyObservable(ObservableField<Boolean> currencyObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CountryCurrencyModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 forces both observables to be re-read from the new model, so the listeners
            // move off the old model's fields.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean showCountryLoading = false;
        boolean showCurrencyLoading = false;

        CountryCurrencyModel viewModel = this.viewModel;

        ObservableField<Boolean> countryObservable = null;
        ObservableField<Boolean> currencyObservable = null;

        // 0x1e covers bits 2, 4, 8 and 16; bit 1 for the toolbar is left to the footer's own pass
        // at the end.
        if ((0x1eL & dirtyFlags) != 0) {
            // 0x1a means country, model or full. Example: a country-only change gives flags 2, so
            // 2 & 0x1a is nonzero while 2 & 0x1c is 0, and the currency side and progress bar are
            // left untouched.
            if ((0x1aL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    countryObservable = viewModel.getLoaded();
                }
                // With a null model the observable stays null, so this drops any earlier listener
                // on slot 1, and safeUnbox turns the missing value into false.
                updateRegistration(1, countryObservable);

                showCountryLoading = ViewDataBinding.safeUnbox(countryObservable != null ? countryObservable.get() : null);
            }
            if ((0x1cL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    currencyObservable = viewModel.getLoading();

                }
                updateRegistration(2, currencyObservable);

                showCurrencyLoading = ViewDataBinding.safeUnbox(currencyObservable != null ? currencyObservable.get() : null);

            }
        }
        if ((0x1cL & dirtyFlags) != 0) {

            // The flag read from getLoading drives the progress bar.
            ViewBindings.setVisibleOrGone(this.progressBar, showCurrencyLoading);


        }
        if ((0x1aL & dirtyFlags) != 0) {

            // The flag read from getLoaded drives the list.
            ViewBindings.setVisibleOrGone(this.recyclerView, showCountryLoading);


        }
        // Runs the included toolbar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

}
