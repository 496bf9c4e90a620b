/*
 * Binds a login screen layout to a LoginPresenter. It shows seven of the presenter's observable
 * fields, connects click handlers to presenter methods, and copies the two edit fields' text back
 * into the presenter. setModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields whose bits are set,
 * registers each field under a slot 0-6 and pushes the values into views. When a registered field
 * later changes, onFieldChange routes its slot to an onChangeField method, which sets that slot's
 * bit so the next pass refreshes only the views that depend on it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.branch.LoginPresenter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class LoginBinding2 extends ContentLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view IDs to slots 15-19. mapBindings fills the other slots up to 19 from the
     * layout's binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on first need in executeBindings and then kept, so later rebinds
     * reuse the same object and only point it at the current presenter.
     */
    private BackClickListener backClickListener;
    private ForgotClickListener forgotClickListener;
    private HelpClickListener helpClickListener;
    private NextClickListener nextClickListener;
    private RegisterClickListener registerClickListener;
    private ToggleClickListener toggleClickListener;
    private SubmitClickListener submitClickListener;
    /**
     * Two-way listeners attached in executeBindings; each copies an edit field's current text into
     * a presenter field.
     */
    private InverseBindingListener usernameWatcher;
    private InverseBindingListener passwordWatcher;
    // Bits 0-6 track the presenter's observable fields, 0x80 the presenter itself, 0x100 a full rebind.
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomEdittext usernameEdit;
    private final CustomTextView titleText;
    private final CustomButton loginButton;
    private final CustomButton registerButton;
    private final CustomTextView forgotText;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final LinearLayout fourthLayout;
    private final CustomEdittext passwordEdit;
    private final CustomTextView errorText;

    /**
     * Static accessors let the anonymous watchers below reach the enclosing binding's private
     * final edit views.
     */
    static CustomEdittext getUsernameEdit(LoginBinding2 binding) {
        return binding.usernameEdit;
    }

    static CustomEdittext getPasswordEdit(LoginBinding2 binding) {
        return binding.passwordEdit;
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable-field slots this binding registers, matching slots 0-6
        // passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 7, (LinearLayout) bindings[1], (LinearLayout) bindings[17], (RelativeLayout) bindings[15], (CustomImageView) bindings[19], (LinearLayout) bindings[18], (CustomImageView) bindings[2], (CustomTextView) bindings[16], (LinearLayout) bindings[6]);
        this.usernameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the text in usernameEdit into the presenter's getPassword() field; if
                // there is no presenter or that field is null, the edit is dropped. Once the field
                // is registered in slot 2, a changed value marks bit 4, and the next rebind writes
                // the text back to usernameEdit.
                String text = TextViewBindings.getTextString(LoginBinding2.getUsernameEdit(LoginBinding2.this));
                LoginPresenter presenter = LoginBinding2.this.model;
                boolean present = presenter != null;
                if (present) {
                    ObservableField field = presenter.getPassword();
                    present = field != null;
                    if (present) {
                        field.set(text);
                    }
                }

            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the text in passwordEdit into the presenter's getCivilId() field, which
                // is registered in slot 6. A null presenter or null field drops the edit.
                String text = TextViewBindings.getTextString(LoginBinding2.getPasswordEdit(LoginBinding2.this));
                LoginPresenter presenter = LoginBinding2.this.model;
                boolean present = presenter != null;
                if (present) {
                    ObservableField field = presenter.getCivilId();
                    present = field != null;
                    if (present) {
                        field.set(text);
                    }
                }

            }
        };
        // -1 marks every bit, but invalidateAll at the end of the constructor replaces it with
        // 256.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views, now that each view
        // is held in a field.
        this.layoutRoot.setTag((Object) null);
        this.imageEnd.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.usernameEdit = (CustomEdittext) bindings[10];
        this.usernameEdit.setTag((Object) null);
        this.titleText = (CustomTextView) bindings[11];
        this.titleText.setTag((Object) null);
        this.loginButton = (CustomButton) bindings[12];
        this.loginButton.setTag((Object) null);
        this.registerButton = (CustomButton) bindings[13];
        this.registerButton.setTag((Object) null);
        this.forgotText = (CustomTextView) bindings[14];
        this.forgotText.setTag((Object) null);
        this.firstLayout = (LinearLayout) bindings[3];
        this.firstLayout.setTag((Object) null);
        this.secondLayout = (LinearLayout) bindings[4];
        this.secondLayout.setTag((Object) null);
        this.thirdLayout = (LinearLayout) bindings[5];
        this.thirdLayout.setTag((Object) null);
        this.fourthLayout = (LinearLayout) bindings[7];
        this.fourthLayout.setTag((Object) null);
        this.passwordEdit = (CustomEdittext) bindings[8];
        this.passwordEdit.setTag((Object) null);
        this.errorText = (CustomTextView) bindings[9];
        this.errorText.setTag((Object) null);
        this.layoutExtra.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Slot 6 is getCivilId(). As in each onChangeField method, only a BR._all notification sets
     * the slot's bit (here 1 << 6 = 64) and returns true; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeField6(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4 is the flag-icon field; bit 16 refreshes the drawable on imageEnd.
     */
    private boolean onChangeField4(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is the error-message field; bit 8 refreshes errorText's text.
     */
    private boolean onChangeField3(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is getCivilIdError(); bit 2 refreshes errorText's visibility.
     */
    private boolean onChangeField1(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0 is getPasswordError(); bit 1 refreshes titleText's visibility.
     */
    private boolean onChangeField0(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is getPassword(); bit 4 refreshes usernameEdit's text.
     */
    private boolean onChangeField2(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5 is getVersionText(); bit 32 refreshes forgotText.
     */
    private boolean onChangeField5(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit from a field change, setModel or invalidateAll remains, until
        // executeBindings clears them.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit rather than ORing it. Every mask in executeBindings
            // includes 256 (for example 385 = 256 + 128 + 1), so this bit alone refreshes every
            // view, rebuilds the listeners and re-attaches the text watchers.
            this.dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // these cases must stay in step with slots 0-6 there. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeField0((ObservableField) object, fieldId);
            case 1:
                return this.onChangeField1((ObservableField) object, fieldId);
            case 2:
                return this.onChangeField2((ObservableField) object, fieldId);
            case 3:
                return this.onChangeField3((ObservableField) object, fieldId);
            case 4:
                return this.onChangeField4((ObservableField) object, fieldId);
            case 5:
                return this.onChangeField5((ObservableField) object, fieldId);
            case 6:
                return this.onChangeField6((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 28 is handled; its value is cast to LoginPresenter, which throws
        // ClassCastException for any other type. Other ids return false.
        if (28 == variableId) {
            this.setModel((LoginPresenter) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setModel(LoginPresenter presenter) {
        // The presenter is stored before its bit is set and the rebind is requested, so the pass
        // reads the new presenter. Bit 128 is in every mask, so every field is re-read and
        // re-registered from it, replacing the old registrations.
        this.model = presenter;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The locals start as null or false, so with no presenter each view receives null text, a
        // false visibility flag or a null listener.
        LoginPresenter presenter = model;
        boolean titleVisible = false;
        boolean errorVisible = false;
        String usernameText = null;
        String passwordText = null;
        String errorMessage = null;
        String forgotValue = null;
        Drawable imageDrawable = null;
        BackClickListener backListener = null;
        SubmitClickListener submitListener = null;
        ForgotClickListener forgotListener = null;
        RegisterClickListener registerListener = null;
        NextClickListener nextListener = null;
        ToggleClickListener toggleListener = null;
        HelpClickListener helpListener = null;

        // 511 covers all nine bits; this block only gathers values, and the view updates below
        // test the same masks. Example: a change on the error-message field alone leaves flags at
        // 8. 8 & 384 is 0, so the listeners are left alone; 8 & 392 is 8, so errorMessage is
        // re-read and only errorText's text is set below.
        if ((dirtyFlags & 511L) != 0L) {
            // Listeners depend only on the presenter, so they are rebuilt just for bit 128 or 256.
            // With a null presenter they stay null, and the handlers are removed below.
            if ((dirtyFlags & 384L) != 0L && presenter != null) {
                BackClickListener back = backClickListener;
                if (back == null) {
                    back = new BackClickListener();
                    backClickListener = back;
                }
                // bind returns the cached object now pointing at this presenter, or null when the
                // presenter is null.
                backListener = back.bind(presenter);

                SubmitClickListener submit = submitClickListener;
                if (submit == null) {
                    submit = new SubmitClickListener();
                    submitClickListener = submit;
                }
                submitListener = submit.bind(presenter);

                ForgotClickListener forgot = forgotClickListener;
                if (forgot == null) {
                    forgot = new ForgotClickListener();
                    forgotClickListener = forgot;
                }
                forgotListener = forgot.bind(presenter);

                RegisterClickListener register = registerClickListener;
                if (register == null) {
                    register = new RegisterClickListener();
                    registerClickListener = register;
                }
                registerListener = register.bind(presenter);

                NextClickListener next = nextClickListener;
                if (next == null) {
                    next = new NextClickListener();
                    nextClickListener = next;
                }
                nextListener = next.bind(presenter);

                ToggleClickListener toggle = toggleClickListener;
                if (toggle == null) {
                    toggle = new ToggleClickListener();
                    toggleClickListener = toggle;
                }
                toggleListener = toggle.bind(presenter);

                HelpClickListener help = helpClickListener;
                if (help == null) {
                    help = new HelpClickListener();
                    helpClickListener = help;
                }
                helpListener = help.bind(presenter);
            }

            if ((dirtyFlags & 385L) != 0L) {
                ObservableField titleVisibleField = null;
                if (presenter != null) {
                    titleVisibleField = presenter.getPasswordError();
                }

                // Registering slot 0 makes later changes to this field reach onFieldChange with id
                // 0. Passing null drops any earlier registration in the slot, so switching
                // presenters stops observing the old field.
                updateRegistration(0, titleVisibleField);
                // safeUnbox turns a missing field or null value into false.
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleField != null ? (Boolean) titleVisibleField.get() : null);
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableField errorVisibleField = null;
                if (presenter != null) {
                    errorVisibleField = presenter.getCivilIdError();
                }

                updateRegistration(1, errorVisibleField);
                errorVisible = ViewDataBinding.safeUnbox(errorVisibleField != null ? (Boolean) errorVisibleField.get() : null);
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableField usernameField = null;
                if (presenter != null) {
                    // usernameEdit is fed from the presenter's getPassword() field, the same field
                    // usernameWatcher writes to.
                    usernameField = presenter.getPassword();
                }

                updateRegistration(2, usernameField);
                if (usernameField != null) {
                    usernameText = (String) usernameField.get();
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField errorMessageField = null;
                if (presenter != null) {
                    errorMessageField = presenter.getErrorMessage();
                }

                updateRegistration(3, errorMessageField);
                if (errorMessageField != null) {
                    errorMessage = (String) errorMessageField.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableField imageField = null;
                if (presenter != null) {
                    imageField = presenter.getFlagIcon();
                }

                updateRegistration(4, imageField);
                if (imageField != null) {
                    imageDrawable = (Drawable) imageField.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                ObservableField forgotField = null;
                if (presenter != null) {
                    forgotField = presenter.getVersionText();
                }

                updateRegistration(5, forgotField);
                if (forgotField != null) {
                    forgotValue = (String) forgotField.get();
                }
            }

            if ((dirtyFlags & 448L) != 0L) {
                ObservableField passwordField = null;
                if (presenter != null) {
                    // passwordEdit is fed from getCivilId(), the same field passwordWatcher writes
                    // to.
                    passwordField = presenter.getCivilId();
                }

                updateRegistration(6, passwordField);
                if (passwordField != null) {
                    passwordText = (String) passwordField.get();
                }
            }
        }

        if ((dirtyFlags & 384L) != 0L) {
            // All handlers are set together. loginButton and fourthLayout share one
            // SubmitClickListener, so both call onLoginClick.
            layoutRoot.setOnClickListener(helpListener);
            loginButton.setOnClickListener(submitListener);
            registerButton.setOnClickListener(nextListener);
            firstLayout.setOnClickListener(registerListener);
            secondLayout.setOnClickListener(backListener);
            thirdLayout.setOnClickListener(forgotListener);
            fourthLayout.setOnClickListener(submitListener);
            layoutExtra.setOnClickListener(toggleListener);
        }

        if ((dirtyFlags & 400L) != 0L) {
            // imageEnd is a superclass view; its drawable comes from the flag-icon field in slot
            // 4.
            ViewBindings.setImageDrawable(imageEnd, imageDrawable);
        }

        if ((dirtyFlags & 388L) != 0L) {
            TextViewBindings.setTextIfChanged(usernameEdit, usernameText);
        }

        // The two-way text watchers are attached only on a full rebind.
        if ((dirtyFlags & 256L) != 0L) {
            TextViewBindings.setTextWatcher(usernameEdit,
                    null, null, null, usernameWatcher);
            TextViewBindings.setTextWatcher(passwordEdit,
                    null, null, null, passwordWatcher);
        }

        if ((dirtyFlags & 385L) != 0L) {
            // titleText's visibility follows the Boolean in slot 0 from getPasswordError().
            ViewBindings.setVisibleOrGone(titleText, titleVisible);
        }

        if ((dirtyFlags & 416L) != 0L) {
            // forgotText displays the getVersionText() value from slot 5.
            TextViewBindings.setTextIfChanged(forgotText, forgotValue);
        }

        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindings.setTextIfChanged(passwordEdit, passwordText);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindings.setTextIfChanged(errorText, errorMessage);
        }

        if ((dirtyFlags & 386L) != 0L) {
            // errorText takes its text and its visibility from two separate fields, slots 3 and 1,
            // so each can update without the other.
            ViewBindings.setVisibleOrGone(errorText, errorVisible);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRL, 15);
        sViewsWithIds.put(R.id.text_build_type, 16);
        sViewsWithIds.put(R.id.backBtnHide, 17);
        sViewsWithIds.put(R.id.llMainLayout, 18);
        sViewsWithIds.put(R.id.image_login, 19);
    }

    /**
     * Each listener class keeps the presenter from its last bind call and forwards clicks to one
     * presenter method. bind returns null for a null presenter, so the view's handler is removed
     * and onClick is reached only after a non-null bind.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public HelpClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on layoutRoot.
            this.presenter.onHelpClick(view);
        }
    }

    public static class ToggleClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public ToggleClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on layoutExtra and calls onSupportClick.
            this.presenter.onSupportClick(view);
        }
    }

    public static class NextClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public NextClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on registerButton and calls onForgotPasswordClick.
            this.presenter.onForgotPasswordClick(view);
        }
    }

    public static class RegisterClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public RegisterClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on firstLayout.
            this.presenter.onFindBranchClick(view);
        }
    }

    public static class ForgotClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public ForgotClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on thirdLayout.
            this.presenter.onWhatsappClick(view);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public SubmitClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on both loginButton and fourthLayout.
            this.presenter.onLoginClick(view);
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        private LoginPresenter presenter;

        public BackClickListener bind(LoginPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs for taps on secondLayout.
            this.presenter.onSignUpClick(view);
        }
    }
}
