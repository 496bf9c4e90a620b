/*
 * Ties the remittance screen's views to a DynamicPricingController. Binding a non-null controller
 * triggers a wiring pass in executeBindings that attaches listeners to views, while the onChange
 * helper keeps the list adapter and a label in step with the controller's observable fields
 * through callbacks rather than dirty-bit masks. The dirty bits only record the controller, the
 * summary-card include and full invalidation, and the summary card binding is invalidated, polled
 * and executed together with this one.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.DynamicPricingController;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_remmitance; RemittanceActivity drives the coupon views, executeBindings joins the
 * amount field, route list, purpose and add-to-cart to DynamicPricingController. The bottom sheet include has no layout and stays null.
 */
public class ActivityRemmitanceBinding extends RemittanceBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 36 slots; the view in slot 2 holds the layout_toolbar include, bound into slot 35 and
        // passed on as summaryCard.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(2, new String[] {"layout_toolbar"}, new int[] {35}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Bits: 0x1 summary card, 0x2 controller set, 0x4 full invalidate; starts all-set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityRemmitanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 36 tagged objects by slot for
        // the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityRemmitanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, for the summary card include; views reach the superclass in
        // its parameter order, not slot order, so slot 8 is passed before slot 5.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[5]
            , (CheckBox) bindings[31]
            , (CustomEdittext) bindings[7]
            , (CustomEdittextNew) bindings[9]
            , (CustomEdittextNew) bindings[10]
            , (CustomEdittextNew) bindings[11]
            , (CustomTextInputLayout) bindings[6]
            , (CustomImageView) bindings[4]
            , (CustomImageView) bindings[29]
            , (CustomImageView) bindings[30]
            , (CustomTextInputLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[28]
            , (ToolbarBinding4) bindings[35]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[3]
            , null
            , (RelativeLayout) bindings[34]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[32]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tag was needed only by mapBindings to find the view and is cleared afterwards.
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.headerLayout.setTag(null);
        this.firstIconView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountLayout.setTag(null);
        this.amountEdit.setTag(null);
        this.titleView.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.noteLayout.setTag(null);
        this.itemList.setTag(null);
        this.divider.setTag(null);
        this.infoLabel1.setTag(null);
        this.infoLabel2.setTag(null);
        this.infoLabel3.setTag(null);
        this.infoLabel4.setTag(null);
        this.infoLabel5.setTag(null);
        this.infoLabel6.setTag(null);
        this.infoLabel7.setTag(null);
        this.infoLabel8.setTag(null);
        this.infoLabel9.setTag(null);
        this.infoLabel10.setTag(null);
        this.infoLabel11.setTag(null);
        this.infoLabel12.setTag(null);
        this.infoLabel13.setTag(null);
        this.infoLabel14.setTag(null);
        this.secondIconView.setTag(null);
        this.thirdIconView.setTag(null);
        this.termsCheckBox.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.progressContainer.setTag(null);
        // Ties the included summary card binding to this one as its container.
        setContainedBinding(this.summaryCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No view update tests 0x4, so a full invalidation refreshes only the summary card;
            // controller wiring waits until setViewModel raises 0x2.
            mDirtyFlags = 0x4L;
        }
        summaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the summary card counts even when this binding's own bits are clear.
        if (summaryCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the one setViewModel announces; other ids return false as not handled.
        if (28 == variableId) {
            setViewModel((DynamicPricingController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DynamicPricingController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is the only bit that triggers controller wiring, so each call with a non-null
            // controller wires the views again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryCard((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryCard(ToolbarBinding4 summaryCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so a change during the pass raises a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DynamicPricingController vm = viewModel;
        // With a null controller the block is skipped and whatever was attached earlier stays in
        // place.
        if ((dirtyFlags & 0x2L) != 0 && vm != null) {
            // The controller's amount watcher and GO key, route list, purpose and add-to-cart
            // joined to the layout's amount field, list, first label and footer.
            nameEdit.addTextChangedListener((TextWatcher) vm.getDateBinding().get());
            // The getDateBinding and getCouponLoading values are cast, so they must hold a
            // TextWatcher and an OnEditorActionListener or the cast throws.
            nameEdit.setOnEditorActionListener((TextView.OnEditorActionListener) vm.getCouponLoading().get());
            itemList.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
            // Both callbacks set the same list's adapter, so whichever field changed last decides;
            // during wiring the getPricingAdapter update runs second and is what shows first.
            onChange(vm.isBonusApplicaleLive(), () -> itemList.setAdapter(vm.isBonusApplicaleLive().get()));
            onChange(vm.getPricingAdapter(), () -> itemList.setAdapter(vm.getPricingAdapter().get()));
            onChange(vm.getPurposeText(), () -> infoLabel1.setText(vm.getPurposeText().get()));
            infoLabel1.setOnClickListener(vm::onSubmitClick);
            footerLayout.setOnClickListener(vm::onGoodsNoteSubmit);
        }
        // Runs the summary card's pending bindings in the same pass.
        executeBindingsOn(summaryCard);
    }

    /**
     * Registers update for any property change of field and also runs it once, so the view shows
     * the current value at once instead of waiting for the first change; field must not be null.
     */
    private static void onChange(ObservableField<?> field, Runnable update) {
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        });
        update.run();
    }
}
