/*
 * Holds the single ProgressBar of one layout and a NomineePresenter variable. A subclass supplies
 * the view through the protected constructor, which first forwards the root and slot count to
 * ViewDataBinding, and implements setOtp. getOtp returns the field, which is null until something
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import insurance.nominee.NomineePresenter;

public abstract class OtpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar spinner;
    // variables
    protected NomineePresenter otp;

    protected OtpBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }
    public abstract void setOtp(@Nullable NomineePresenter Otp);

    @Nullable
    public NomineePresenter getOtp() {
        return otp;
    }
}
