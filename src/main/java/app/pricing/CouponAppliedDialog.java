package app.pricing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Shows a single message with OK and close actions, both of which only dismiss.
 */
public class CouponAppliedDialog extends DialogFragment {
    String message;

    /** Used by the system when it recreates the fragment; the message comes from the arguments. */
    public CouponAppliedDialog() {
    }

    /**
     * Message is kept in the arguments, so it is shown again if the system recreates the fragment.
     */
    public CouponAppliedDialog(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    private void onOkClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Requires an attached activity; getActivity() is null once detached.
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.coupon_applied_dialog, null);

        CustomTextView title = customView.findViewById(R.id.text_view_title);
        message = requireArguments().getString("message");
        title.setText(message);

        ((CustomButton) customView.findViewById(R.id.ok_button)).setOnClickListener((view) -> onOkClicked(view));

        ((CustomImageView) customView.findViewById(R.id.imageview_cancel)).setOnClickListener((view) -> onCancelClicked(view));

        // Builds the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(customView);
        return builder.create();
    }
}
