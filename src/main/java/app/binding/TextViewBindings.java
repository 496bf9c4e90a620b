/*
 * Static data-binding helpers for TextView: reading text as a String, setting text only when it
 * really changes, placing start or end compound drawables at their intrinsic size, and installing
 * a TextWatcher that tells an InverseBindingListener about edits. setTextIfChanged uses equals for
 * Spanned text and textDiffers for plain text. setTextWatcher stores the active watcher in a view
 * tag through ViewTagBindings.swapViewTag, so the previous watcher can be removed before the new
 * one is added.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import viewtags.TagIds;

public abstract class TextViewBindings {

    /**
     * Converts whatever CharSequence the view holds to a plain String, dropping any spans.
     */
    public static String getTextString(TextView textView) {
        CharSequence text = textView.getText();
        return text.toString();
    }

    /**
     * Null differs from any non-null text and two nulls are equal; otherwise lengths are compared
     * first and then characters in order, so "abc" against "abd" differs at index 2, and spans are
     * ignored.
     */
    private static boolean textDiffers(CharSequence newText, CharSequence oldText) {
        if ((newText == null) != (oldText == null)) {
            return true;
        }
        if (newText == null) {
            return false;
        }
        int length = newText.length();
        if (length != oldText.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (newText.charAt(i) != oldText.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and writes the relative (start, top, end, bottom) drawables, so index 2 is the end
     * slot and the other three are kept.
     */
    public static void setDrawableEnd(TextView textView, Drawable drawable) {
        setDrawableBounds(drawable);
        Drawable[] drawableArr = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelative(drawableArr[0], drawableArr[1], drawable, drawableArr[3]);
    }

    /**
     * Unlike setDrawableEnd, this uses the absolute (left, top, right, bottom) drawables, so the
     * new drawable goes in the left slot whatever the layout direction.
     */
    public static void setDrawableStart(TextView textView, Drawable drawable) {
        setDrawableBounds(drawable);
        Drawable[] drawableArr = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, drawableArr[1], drawableArr[2], drawableArr[3]);
    }

    /**
     * setCompoundDrawables needs drawables that already have bounds, so each is sized to its
     * intrinsic width and height; null is skipped here and clears its slot.
     */
    private static void setDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * The same reference returns at once, and null while the view is empty is a no-op; null
     * against non-empty text fails textDiffers and reaches setText(null), clearing it.
     */
    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        if (charSequence != text) {
            if (charSequence != null || text.length() != 0) {
                boolean isSpanned = charSequence instanceof Spanned;
                if (isSpanned) {
                    // Spanned text is compared with equals, so a difference in spans can count,
                    // while plain text goes through textDiffers, which compares characters only.
                    if (charSequence.equals(text)) {
                        return;
                    }
                } else if (!textDiffers(charSequence, text)) {
                    return;
                }
                textView.setText(charSequence);
            }
        }
    }

    /**
     * A watcher is made unless all four arguments are null, and its only active callback is
     * onTextChanged, which calls binding.onChange when binding is present. If all four are null,
     * any earlier watcher is removed and none is added.
     */
    public static void setTextWatcher(TextView textView, final TextChangeCallback textChangeCallback, final TextFocusCallback textFocusCallback, final TextEditCallback textEditCallback, final InverseBindingListener binding) {
        TextWatcher textWatcher = null;
        if (!(textChangeCallback == null && textEditCallback == null && textFocusCallback == null && binding == null)) {
            textWatcher  = new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    if (binding != null) {
                        binding.onChange();
                    }
                }
            };
        }
        // The tag under TagIds.textWatcher holds the watcher this method last installed, so
        // swapping returns it for removal and repeated bindings don't stack watchers.
        TextWatcher previousWatcher = (TextWatcher) ViewTagBindings.swapViewTag(textView, textWatcher, TagIds.textWatcher);
        if (previousWatcher != null) {
            textView.removeTextChangedListener(previousWatcher);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    /**
     * The three callback interfaces declare no methods; setTextWatcher only checks them for null.
     */
    public interface TextChangeCallback {

    }

    public interface TextFocusCallback {

    }

    public interface TextEditCallback {

    }
}
