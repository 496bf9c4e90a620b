/*
 * Shows a SecurityQuestionPageViewModel on a question page. The heading goes in the inherited
 * titleText view and the question title in a clickable view. The answer goes in an edit field. A
 * previous button's visibility follows showPrevious, and a next button's label follows buttonText.
 * The answer is two-way: the model's value is written into the field, and a text watcher writes
 * typed text back through answerAttrChanged. Changes mark bits in mDirtyFlags through setViewModel
 * or onFieldChange and request a rebind. executeBindings then clears the bits, re-registers on the
 * fields it reads and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.question.SecurityQuestionPageViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds fragment_select_question: the heading, the chosen question, the answer (two-way) and the
 * previous and next buttons of SecurityQuestionPageViewModel.
 */
public class FragmentSelectQuestionBinding extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextInputLayout mboundView3;
    @NonNull
    private final CustomEdittext mboundView4;
    @NonNull
    private final CustomButton mboundView5;
    @NonNull
    private final CustomButton mboundView6;
    // Inverse binding: what the user types goes back into answer
    private InverseBindingListener answerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change in the answer field. The model is read from viewModel at
            // that moment, so the listener needs no reattaching when setViewModel swaps models.
            // Nothing is written while the model or its answer field is null.
            String value = TextViewBindingAdapter.getTextString(mboundView4);
            SecurityQuestionPageViewModel model = viewModel;
            if (model != null && model.getAnswer() != null) {
                // Setting answer fires onChangeAnswer and a pass that writes the same text back.
                // TextViewBindingAdapter.setText skips unchanged text, so the cursor stays put and
                // the round trip ends there.
                model.getAnswer().set(value);
            }
        }
    };

    /**
     * Bits: 0x1 heading, 0x2 question title, 0x4 answer, 0x8 previous visibility, 0x10 next label,
     * 0x20 model replaced, 0x40 everything.
     */
    private long mDirtyFlags = -1;

    public FragmentSelectQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSelectQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches registration slots 0 to 4. The view at index 1 becomes the inherited
        // titleText, which shows the heading.
        super(bindingComponent, root, 5
            , (CustomTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomEdittext) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies in every mask and is the only bit that attaches the answer text watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only id accepted; other ids return false and change nothing.
        if (28 == variableId) {
            setViewModel((SecurityQuestionPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecurityQuestionPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask except the watcher's, so a new model rebinds every view and
            // moves every field registration to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slots passed to updateRegistration: 0 heading, 1 question title, 2
        // answer, 3 showPrevious, 4 button text. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAnswer((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShowPrevious((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeButtonText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeading(ObservableField<String> heading, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the bit. The handlers below work
        // the same way with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswer(ObservableField<String> answer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPrevious(ObservableField<Boolean> showPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(ObservableField<String> buttonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change made during this pass gets its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecurityQuestionPageViewModel model = viewModel;
        String headingValue = null;
        // 0x61 means everything, model or heading. Example: typing sets only 0x4, so just the
        // answer branches run, and the heading and buttons stay as they are.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> headingField = model != null ? model.getHeading() : null;
            updateRegistration(0, headingField);
            if (headingField != null) {
                headingValue = headingField.get();
            }
        }
        String titleValue = null;
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<String> titleField = model != null ? model.getTitle() : null;
            updateRegistration(1, titleField);
            if (titleField != null) {
                titleValue = titleField.get();
            }
        }
        String answerValue = null;
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<String> answerField = model != null ? model.getAnswer() : null;
            // Registering slot 2 lets the model's own sets of answer reach onChangeAnswer. A null
            // field drops the old registration.
            updateRegistration(2, answerField);
            if (answerField != null) {
                answerValue = answerField.get();
            }
        }
        boolean showPreviousValue = false;
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<Boolean> showPreviousField = model != null ? model.getShowPrevious() : null;
            updateRegistration(3, showPreviousField);
            if (showPreviousField != null) {
                // safeUnbox maps null to false, so an unset showPrevious hides the previous
                // button.
                showPreviousValue = ViewDataBinding.safeUnbox(showPreviousField.get());
            }
        }
        String buttonTextValue = null;
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<String> buttonTextField = model != null ? model.getButtonText() : null;
            updateRegistration(4, buttonTextField);
            if (buttonTextField != null) {
                buttonTextValue = buttonTextField.get();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headingValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, titleValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When the text differs, setting it fires the watcher, which writes it straight back
            // into answer. The next pass then finds the text unchanged and leaves it.
            TextViewBindingAdapter.setText(this.mboundView4, answerValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // GONE removes the previous button from layout when showPrevious is false or null.
            this.mboundView5.setVisibility(showPreviousValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, buttonTextValue);
        }
        // 0x60: the click handlers are method references bound to one model. They are reset when
        // the model changes and cleared when it is null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setOnClickListener(model != null ? model::onSelectQuestionClick : null);
            this.mboundView5.setOnClickListener(model != null ? model::onPreviousClick : null);
            this.mboundView6.setOnClickListener(model != null ? model::onNextClick : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached only on a full invalidation, normally the first pass after
            // construction. The three null arguments leave the before, on and after text hooks
            // unset.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, answerAttrChanged);
        }
    }
}
