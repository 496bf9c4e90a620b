/*
 * Backs a generic dialog with data-binding fields for a title, an HTML message, button labels and
 * an optional tappable phone link. Four constructors fill different subsets of the fields. Only
 * the one taking an account number builds linkText, placing a ClickableSpan and bold style at
 * fixed offsets chosen by the app_country resource and the Arabic flag. onPositiveClick and
 * onNegativeClick forward taps to the caller's listeners.
 */
package app.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

import java.util.ArrayList;

public class ErrorDialogViewModel {

    public ObservableField<String> title=new ObservableField<>();
    public ObservableField<Spanned> message=new ObservableField<>();
    public ObservableField<SpannableString> linkText=new ObservableField<>();
    public ObservableField<String> buttonText=new ObservableField<>();
    public ObservableField<String> cancelText=new ObservableField<>();
    /**
     * Starts true; only the constructor with a cancel-text argument sets it false, and only when
     * that text is null.
     */
    public ObservableField<Boolean> cancelVisible=new ObservableField<>(true);

    private BaseActivity activity;
    private View.OnClickListener positiveListener,negativeListener;

    /**
     * Sets no negative listener, so pressing the cancel button calls no listener.
     */
    public ErrorDialogViewModel(BaseActivity activity,String title,String message,String btnText,View.OnClickListener defaultListener){
        this.activity=activity;
        this.title.set(title);
        this.message.set(Html.fromHtml(message));
        this.buttonText.set(btnText);
        this.cancelText.set(activity.getResources().getString(R.string.btn_cancel));
        this.positiveListener=defaultListener;

    }

    /**
     * Same as the first constructor, but it also stores a cancel listener for onNegativeClick.
     */
    public ErrorDialogViewModel(BaseActivity activity,String title,String message,String btnText,View.OnClickListener positiveListener,View.OnClickListener negativeListener){
        this.activity=activity;
        this.title.set(title);
        this.message.set(Html.fromHtml(message));
        this.buttonText.set(btnText);
        this.cancelText.set(activity.getResources().getString(R.string.btn_cancel));
        this.negativeListener=negativeListener;
        this.positiveListener=positiveListener;

    }

    /**
     * A null title, message or button text leaves that field unset instead of failing. A null
     * cancelText hides the cancel button and is still stored as the label.
     */
    public ErrorDialogViewModel(BaseActivity activity,String title,String message,String btnText,String cancelText,View.OnClickListener positiveListener,View.OnClickListener negativeListenerner){
        this.activity=activity;
        if(title!=null){
            this.title.set(title);
        }

        if(message!=null){
            this.message.set(Html.fromHtml(message));
        }

        if(btnText!=null){
            this.buttonText.set(btnText);
        }

         if (cancelText==null){
             this.cancelVisible.set(false);
         }

        this.cancelText.set(cancelText);
        this.negativeListener=negativeListenerner;
        this.positiveListener=positiveListener;

    }


    /**
     * Builds linkText from accountNumber rendered as HTML. accountNumber must be non-null, because
     * contains is called on it straight away.
     */
    public ErrorDialogViewModel(BaseActivity activity,String title,final String message,String accountNumber, String btnText, String cnclText, View.OnClickListener positiveListener, View.OnClickListener negativeListenerner){
        this.activity=activity;
        this.title.set(title);
        this.message.set(Html.fromHtml(message));
        this.buttonText.set(btnText);
        this.cancelText.set(cnclText);
        this.negativeListener=negativeListenerner;
        this.positiveListener=positiveListener;
        final ArrayList<String> callArray=new ArrayList<>();

        if (accountNumber.contains("/")){
            String[] phoneNumbers=accountNumber.split("/");
            callArray.add(phoneNumbers[0].replaceAll("[^0-9]", ""));
            callArray.add(phoneNumbers[1].replaceAll("[^0-9]", ""));

        }

        SpannableString spannableString=new SpannableString( Html.fromHtml(accountNumber));
        ClickableSpan clickableSpanCall = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Digits and the slash are kept, so makeCall dials only the number before the
                // slash.
                String phoneNo = accountNumber.replaceAll("[^0-9/]", "");

                if (checkCallPermission()) {
                    if(activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
                        makeCall(phoneNo);
                    }else {
                        makeCall(phoneNo);
                    }
                }
            }
        };
        // The spans sit at fixed positions in the rendered link text, chosen by country and
        // language. For example, outside Oman in English, characters 15 to 26 become tappable and
        // bold. The text must reach the end offset, or setSpan throws.
        if(this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            if (AppController.arabicSelected) {
                spannableString.setSpan(clickableSpanCall, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 13, 0);
            } else {
                spannableString.setSpan(clickableSpanCall, 15, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 15, 28, 0);
            }
        }else{
            if(AppController.arabicSelected) {
                spannableString.setSpan(clickableSpanCall, 30, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 30, 41, 0);
            }
            else
            {
                spannableString.setSpan(clickableSpanCall, 15, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 15, 26, 0);
            }

        }
        linkText.set(spannableString);

    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it requests the permission
     * with code 1 and returns false, so the first tap never dials.
     */
    public boolean checkCallPermission() {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED)
            return true;
        else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * Uses the part before the first slash and builds a tel: URI. It starts ACTION_CALL only if
     * CALL_PHONE is granted at that moment; otherwise it returns silently.
     */
    private void makeCall(String phoneNumber) {
        if (phoneNumber.contains("/")) {
            phoneNumber = phoneNumber.split("/")[0];
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.activity.startActivity(callIntent);

    }

    /**
     * Called without a null check, so the positive listener must be non-null in every constructor
     * used with this button.
     */
    public void onPositiveClick(View view)
    {
        positiveListener.onClick(view);
    }
    /**
     * Null-checked because the first constructor sets no negative listener.
     */
    public void onNegativeClick(View view)
    {
        if (negativeListener != null) {
            negativeListener.onClick(view);
        }
    }
}
