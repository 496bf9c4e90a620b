/*
 * A TransformationMethod that runs a wrapped method before EmojiCompat processing and passes focus
 * changes on to it, keeping the wrapped method reachable through a getter.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TextView's transformation method: the wrapped method (if any) runs first, then the
 * emoji in the result are replaced by EmojiCompat spans once EmojiCompat has loaded.
 */
class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod original;

    EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is shown untouched, without the wrapped method either.
        if (view.isInEditMode()) {
            return source;
        }
        // The wrapped method runs first, so EmojiCompat processes its output rather than the raw
        // text.
        if (original != null) {
            source = original.getTransformation(source, view);
        }
        // A null result from the wrapped method, or EmojiCompat not yet loaded, returns the text
        // as it is.
        if (source != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * Returns the wrapped method, which is null when none was given.
     */
    TransformationMethod getOriginalTransformationMethod() {
        return original;
    }
}
