/*
 * An InputFilter for a TextView that runs the inserted text through EmojiCompat.process and
 * returns the result to replace it, leaving the text alone in the layout editor or before
 * EmojiCompat is configured and loaded.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter that turns emoji in typed or pasted text into EmojiCompat spans. Until EmojiCompat
 * has loaded its font the text passes unchanged.
 */
final class EmojiInputFilter implements InputFilter {
    private final TextView textView;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        // isConfigured is checked first, so EmojiCompat.get is reached only after configuration.
        if (textView.isInEditMode() || !EmojiCompat.isConfigured()) {
            return source;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (emojiCompat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // A text set as a whole (not typed) keeps the caret where the view had it.
        boolean wholeText = destStart == 0 && destEnd == 0 && dest.length() == 0 && source == textView.getText();
        CharSequence text = source;
        // Only the inserted range is processed, for example characters 2 to 5 of a longer source,
        // because the return value replaces just that range.
        if (sourceStart != 0 || sourceEnd != source.length()) {
            text = source.subSequence(sourceStart, sourceEnd);
        }
        CharSequence processed = emojiCompat.process(text, 0, text.length());
        // The caret is placed at the end of the processed text.
        if (wholeText && processed instanceof Spannable) {
            Selection.setSelection((Spannable) processed, processed.length());
        }
        return processed;
    }
}
