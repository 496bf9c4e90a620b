package app.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects edits that would exceed a maximum length, number of decimals or value; returning ""
 * rejects and null accepts.
 */
public class DecimalInputFilter implements InputFilter {

    private int maxLength;
    private int maxDecimals;
    private double maxValue;

    private final String decimalSeparator = ".";

    public DecimalInputFilter(int maxLength, int maxDecimals, double maxValue) {
        this.maxLength = maxLength;
        this.maxDecimals = maxDecimals;
        this.maxValue = maxValue;
    }

    private CharSequence validateValue(double value, String newVal) {
        if (value > maxValue) return "";
        else return validateNumber(newVal);
    }

    private CharSequence validateDecimals(String newVal) {
        // Counts from the separator to the second to last character, so "12.345" gives ".34",
        // length 3, the separator plus two digits.
        int digits = newVal.substring(newVal.indexOf(decimalSeparator), newVal.length() - 1).length();
        if (digits > maxDecimals) return "";
        else return null;
    }

    /**
     * Length applies only to text without a separator.
     */
    private CharSequence validateLength(int length) {
        if (length > maxLength) return "";
        else return null;
    }

    /**
     * Used when the source is empty, so only the character at dstart is removed, even when a range
     * is deleted.
     */
    private String removeCharAt(Spanned dest, int dstart) {
        try {
            StringBuilder v = new StringBuilder(dest);
            v.deleteCharAt(dstart);
            String val = v.toString();
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            return dest.toString();
        }
    }

    /**
     * Returns "" when the field is empty, so the first character typed is not checked.
     */
    private String buildNewText(CharSequence source, Spanned dest, int dstart) {
        String val = "";
        try {
            if (!dest.toString().isEmpty()) {
                if (!source.toString().isEmpty()) {
                    StringBuilder v = new StringBuilder(dest);
                    v.insert(dstart, source);
                    val = v.toString();
                } else {
                    val = removeCharAt(dest, dstart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    private String stripNonNumeric(String value) {
        // Keeps digits, dots and the literal characters ? and !; those two then make parseDouble
        // fail and the edit is rejected.
        return value.replaceAll("[^0-9?!\\.]", "");
    }

    private CharSequence validateNumber(String val) {
        if (hasDecimal(val)) return validateDecimals(val);
        else return validateLength(val.length());
    }

    private boolean hasDecimal(String val) {
        if (val.contains(decimalSeparator)) return true;
        else return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newVal = buildNewText(source, dest, dstart);
        String numericVal = stripNonNumeric(newVal);
        // An empty result is accepted unchanged.
        if (newVal.isEmpty()) {
            return null;
        }
        double d;
        try {
            d = Double.parseDouble(numericVal);
        } catch (NumberFormatException e) {
            return "";
        }
        return validateValue(d, numericVal);
    }
}
