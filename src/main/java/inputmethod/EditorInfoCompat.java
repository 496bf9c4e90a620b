/*
 * Stores the text around the cursor in an EditorInfo. On API 30 and above it delegates to the
 * platform method; otherwise it writes the text and a selection range into the extras bundle under
 * fixed keys. Before writing, the fallback path blanks the text for three input-type variations
 * and for out-of-range selections. It cuts text longer than 2048 chars down to a window around the
 * selection.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.core.util.Preconditions;

public abstract class EditorInfoCompat {
   private static final String[] EMPTY_STRING_ARRAY = new String[0];

   public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
      editorInfo.contentMimeTypes = contentMimeTypes;
   }

   public static void setSurroundingText(EditorInfo editorInfo, CharSequence surroundingText, int subTextStart) {
      Preconditions.checkNotNull(surroundingText);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Api30Impl.setInitialSurroundingSubText(editorInfo, surroundingText, subTextStart);
      } else {
         // Selection relative to the start of the given sub text
         int selStart = editorInfo.initialSelStart > editorInfo.initialSelEnd ? editorInfo.initialSelEnd - subTextStart : editorInfo.initialSelStart - subTextStart;
         int selEnd = editorInfo.initialSelStart > editorInfo.initialSelEnd ? editorInfo.initialSelStart - subTextStart : editorInfo.initialSelEnd - subTextStart;
         int textLen = surroundingText.length();
         // A negative start or a selection past the text end does not fit the given text, so empty
         // text is stored instead.
         if (subTextStart >= 0 && selStart >= 0 && selEnd <= textLen) {
            if (isEmailOrPasswordType(editorInfo.inputType)) {
               setEmptySurroundingText(editorInfo);
            } else if (textLen <= 2048) {
               putSurroundingText(editorInfo, surroundingText, selStart, selEnd);
            } else {
               trimLongSurroundingText(editorInfo, surroundingText, selStart, selEnd);
            }
         } else {
            setEmptySurroundingText(editorInfo);
         }

      }
   }

   public static void setSurroundingTextSimple(EditorInfo editorInfo, CharSequence surroundingText) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Api30Impl.setInitialSurroundingSubText(editorInfo, surroundingText, 0);
      } else {
         // Below API 30 this passes offset 0, treating the whole text as beginning at the start of
         // the field.
         setSurroundingText(editorInfo, surroundingText, 0);
      }

   }

   private static boolean isEmailOrPasswordType(int inputType) {
      // Keeps the low 12 bits of inputType and compares them with three fixed values.
      int variation = inputType & 4095;
      return variation == 129 || variation == 225 || variation == 18;
   }

   private static void setEmptySurroundingText(EditorInfo editorInfo) {
      // Stores null text with a 0..0 selection.
      putSurroundingText(editorInfo, (CharSequence)null, 0, 0);
   }

   private static void trimLongSurroundingText(EditorInfo editorInfo, CharSequence content, int selectionStart, int selectionEnd) {
      int targetSelectionLength = selectionEnd - selectionStart;
      // A selection longer than 1024 chars is left out of the result: its length becomes 0, so
      // only text around it is kept and the stored selection collapses to one point.
      if (targetSelectionLength > 1024) {
         targetSelectionLength = 0;
      }

      int remainingBefore = 2048 - targetSelectionLength;
      int afterLength = content.length() - selectionEnd;
      // Up to 80% of the budget goes before the selection; e.g. content 5000, selection
      // 3000..3000: cap (int)(2048*0.8)=1638, after=min(2000, 2048-1638)=410, before=min(3000,
      // 1638)=1638, beforeOffset=1362, total 2048.
      int after = Math.min(afterLength, remainingBefore - Math.min(selectionStart, (int)(remainingBefore * 0.8)));
      int remaining = remainingBefore - after;
      int before = Math.min(selectionStart, remaining);
      int beforeOffset = selectionStart - before;
      // Moves the window start past a low surrogate and the end before a high surrogate, so
      // neither cut splits a surrogate pair.
      if (isSurrogateAt(content, beforeOffset, 0)) {
         ++beforeOffset;
         --before;
      }

      if (isSurrogateAt(content, selectionEnd + after - 1, 1)) {
         --after;
      }

      int finalLen = before + targetSelectionLength + after;
      Object finalContent;
      // When the selection was left out, head and tail are joined without it; otherwise one
      // contiguous slice is taken.
      if (targetSelectionLength != selectionEnd - selectionStart) {
         CharSequence head = content.subSequence(beforeOffset, beforeOffset + before);
         CharSequence tail = content.subSequence(selectionEnd, selectionEnd + after);
         finalContent = TextUtils.concat(new CharSequence[]{head, tail});
      } else {
         finalContent = content.subSequence(beforeOffset, beforeOffset + finalLen);
      }

      // Offsets are rebased to the trimmed text, so the selection begins at before.
      selectionStart = before;
      selectionEnd = before + targetSelectionLength;
      putSurroundingText(editorInfo, (CharSequence)finalContent, selectionStart, selectionEnd);
   }

   /**
    * Type 0 tests for a low surrogate and type 1 for a high surrogate; any other value returns
    * false.
    */
   private static boolean isSurrogateAt(CharSequence text, int offset, int surrogateType) {
      switch (surrogateType) {
         case 0:
            return Character.isLowSurrogate(text.charAt(offset));
         case 1:
            return Character.isHighSurrogate(text.charAt(offset));
         default:
            return false;
      }
   }

   private static void putSurroundingText(EditorInfo editorInfo, CharSequence content, int selectionHead, int selectionEnd) {
      if (editorInfo.extras == null) {
         editorInfo.extras = new Bundle();
      }

      // Copying into a SpannableStringBuilder keeps any spans, while null content is stored as
      // null.
      SpannableStringBuilder spannableStringBuilder = content == null ? null : new SpannableStringBuilder(content);
      editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
      editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
      editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
   }

   private abstract static class Api30Impl {
      static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence subText, int subTextStart) {
         editorInfo.setInitialSurroundingSubText(subText, subTextStart);
      }
   }
}
