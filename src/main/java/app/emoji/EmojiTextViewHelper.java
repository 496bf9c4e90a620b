package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper for TextView subclasses that adds the emoji input filter and wraps the
 * transformation method of the TextView while emoji processing is enabled.
 */
public final class EmojiTextViewHelper {

    /**
     * Chosen once in the constructor; every public method only forwards to it.
     */
    private final EmojiHelper delegate;

    /**
     * init the EmojiHelper with TextView instance
     * @param textView the target TextView instance
     * @param expectInitializedEmojiCompat when false, all work is skipped until EmojiCompat is configured
     */
    public EmojiTextViewHelper(TextView textView, boolean expectInitializedEmojiCompat) {
        Preconditions.checkNotNull(textView, "textView cannot be null");

        // When false, the disabled helper checks EmojiCompat.isConfigured() on every call, so
        // filters and wrapping take effect once EmojiCompat has been configured.
        if (!expectInitializedEmojiCompat) {
            delegate = new EmojiDisabledHelper(textView);
        } else {
            delegate = new EmojiEnabledHelper(textView);
        }
    }


    /**
     * Delegated method for {@link TextView#setFilters(InputFilter[])}.
     *
     * The added input filters are *always* at the end of the input filters list.
     *
     * When {@link #setEnabled(boolean)} is set to <code>true</code> an
     * {@link android.text.InputFilter} is added to input filters list if it is not already present.
     * If {@link #setEnabled(boolean)} is set to <code>false</code> and input filters list
     * contains an emoji input filter, it is removed.
     *
     * @param filters array of input filters that are set by developer
     * @return supplied filter or a wrapped array that contains current filters
     */
    public InputFilter[] applyFilters(InputFilter[] filters) {
        return delegate.applyFilters(filters);
    }

    /**
     * Checks whether the helper is enabled or not
     */
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    /**
     * Re-applies the transformation method of the TextView.
     *
     * @param enabled the transformation method is only updated when this is true.
     */
    public void refreshTransformation(boolean enabled) {
        delegate.refreshTransformation(enabled);
    }

    /**
     * Sets whether emoji processing is enabled and updates the transformation method
     * and the input filters of the TextView.
     */
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    /**
     * In charge of wrapping transformation method.
     *
     * @param transformationMethod set by developer or previously wrapped by this class.
     * @return supplied transformation method, a wrapped one while enabled, or the
     * unwrapped one while disabled.
     */
    public TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
        return delegate.wrapTransformationMethod(transformationMethod);
    }

    /**
     * Does the actual filter and transformation work. The enabled flag starts true and is read by
     * every update.
     */
    private static class EmojiEnabledHelper extends EmojiHelper {
        private final TextView textView;
        private final EmojiInputFilter inputFilter;
        private boolean enabled;

        EmojiEnabledHelper(final TextView textView) {
            this.textView = textView;
            this.enabled = true; // helper is enabled by default
            this.inputFilter = new EmojiInputFilter(textView);
        }

        /**
         * Matches by identity, so only this helper's own filter counts as present. If it is
         * missing, a new array is built with the filter at the end, e.g. 2 filters become 3 with
         * ours at index 2. An empty array becomes one holding only our filter. When the filter is
         * already there, the same array comes back unchanged.
         */
        private InputFilter[] addEmojiFilter(InputFilter[] filters) {
            for (InputFilter filter : filters) {
                if (filter == inputFilter) return filters;
            }
            InputFilter[] result = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, result, 0, filters.length);
            result[filters.length] = inputFilter;
            return result;
        }

        /**
         * Keys are array positions. Unlike addEmojiFilter, this matches any EmojiInputFilter,
         * including ones created by other helpers.
         */
        private SparseArray findEmojiFilters(InputFilter[] filters) {
            final SparseArray emojiFiltersCache = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof EmojiInputFilter) {
                    emojiFiltersCache.put(i, filters[i]);
                }
            }
            return emojiFiltersCache;
        }

        /**
         * Returns the input array itself when no emoji filter is found. Otherwise the rest keep
         * their order, e.g. [a, emoji, b] gives [a, b].
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] inputFilters) {
            final SparseArray emojiFiltersCache = findEmojiFilters(inputFilters);
            if (emojiFiltersCache.size() == 0) {
                return inputFilters;
            }
            InputFilter[] resultFilters =
                    new InputFilter[inputFilters.length - emojiFiltersCache.size()];

            int inputFilterIndex = 0;
            for (int i = 0; i < inputFilters.length; i++) {
                if (emojiFiltersCache.indexOfKey(i) < 0) {
                    resultFilters[inputFilterIndex] = inputFilters[i];
                    inputFilterIndex++;
                }
            }

            return resultFilters;
        }

        /**
         * Removes exactly one level of wrapping.
         */
        private TransformationMethod unwrapTransformationMethod(final TransformationMethod transformationMethod) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return ((EmojiTransformationMethod) transformationMethod).getOriginalTransformationMethod();
            } else {
                return transformationMethod;
            }
        }

        private void updateFilters() {
            final InputFilter[] originalInputFilters = textView.getFilters();
            textView.setFilters(applyFilters(originalInputFilters));
        }

        /**
         * An already wrapped method is returned as is, so repeated calls do not nest wrappers.
         * Password transformations are never wrapped.
         */
        private TransformationMethod createTransformationMethod(TransformationMethod currentTransformation) {
            if (currentTransformation instanceof EmojiTransformationMethod) {
                return currentTransformation;
            } else if (currentTransformation instanceof PasswordTransformationMethod) {
                return currentTransformation;
            } else {
                return new EmojiTransformationMethod(currentTransformation);
            }
        }

        @Override
        InputFilter[] applyFilters(InputFilter[] filters) {
            if (!enabled) {
                // When disabled, the filters must not contain any emoji input filter.
                return removeEmojiFilters(filters);
            } else {
                return addEmojiFilter(filters);
            }
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        void refreshTransformation(boolean isEnabled) {
            // A false argument does nothing; it does not unwrap.
            if (isEnabled) updateTransformationMethod();
        }

        @Override
        void setEnabled(boolean enabled) {
            // The flag must be set first, because both updates below read it to decide whether to
            // add or remove.
            this.enabled = enabled;
            updateTransformationMethod();
            updateFilters();
        }

        /**
         * Changes only the flag and leaves the TextView untouched. The disabled helper uses it
         * while EmojiCompat is not configured.
         */
        void setEnabledFlag(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (enabled) { // if it is enabled then we should wrap the current transformation
                return createTransformationMethod(transformationMethod);
            } else { // if it is disabled then we should unwrap the current one
                return unwrapTransformationMethod(transformationMethod);
            }
        }

        void updateTransformationMethod() {
            TransformationMethod original = textView.getTransformationMethod();
            textView.setTransformationMethod(wrapTransformationMethod(original));
        }
    }

    /**
     * Every call checks EmojiCompat again. Until it is configured, filters and transformation
     * methods pass through unchanged, and setEnabled only records the flag.
     */
    private static class EmojiDisabledHelper extends EmojiHelper {
        private final EmojiEnabledHelper enabledHelper;

        EmojiDisabledHelper(TextView textView) {
            enabledHelper = new EmojiEnabledHelper(textView);
        }

        @Override
        InputFilter[] applyFilters(InputFilter[] filters) {
            if (isEmojiUnavailable()) {
                return filters;
            } else {
                return enabledHelper.applyFilters(filters);
            }
        }

        @Override
        public boolean isEnabled() {
            // Reports the stored flag even while EmojiCompat is not configured.
            return enabledHelper.isEnabled();
        }

        @Override
        void refreshTransformation(boolean enabled) {
            if (isEmojiUnavailable()) {
                return;
            } else {
                enabledHelper.refreshTransformation(enabled);
            }
        }

        @Override
        void setEnabled(boolean enabled) {
            if (isEmojiUnavailable()) {
                // only store the flag while EmojiCompat is not configured
                enabledHelper.setEnabledFlag(enabled);
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
            if (isEmojiUnavailable()) {
                return transformationMethod;
            } else {
                return enabledHelper.wrapTransformationMethod(transformationMethod);
            }
        }

        private boolean isEmojiUnavailable() {
            return !EmojiCompat.isConfigured();
        }
    }

    abstract static class EmojiHelper {
        abstract void refreshTransformation(boolean enabled);
        abstract void setEnabled(boolean enabled);
        abstract public boolean isEnabled();
        abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
        abstract InputFilter[] applyFilters(InputFilter[] filters);
    }
}
