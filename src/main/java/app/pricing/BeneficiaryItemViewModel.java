/*
 * Builds every display field once in the constructor from a BeneficiaryModel: the name, its first
 * letter, the bank line, and three looks that depend on the active flag and the error-status list.
 * Throughout, the literal string "null" is treated like an empty value. Taps go to two optional
 * listeners: the card tap sends the beneficiary, and the toggle sends the current active state
 * with it.
 */
package app.pricing;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.BeneStateChangeListener;
import com.evvato.amxremit.interfaces.BeneficiaryItemSelectedListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneficiaryModel;

/**
 * One beneficiary card of the dashboard's beneficiary tab: name, initial on a coloured circle and bank line.
 * A beneficiary with error statuses is shown dimmed. Tapping the card selects the beneficiary;
 * the toggle asks to enable or disable it.
 */
public class BeneficiaryItemViewModel implements ViewModel {

    /**
     * No code here changes iconRes, so it keeps this default drawable.
     */
    public final ObservableField<Integer> iconRes = new ObservableField<>(R.drawable.ic_beneficiaries);
    public final ObservableField<String> avatarLetter = new ObservableField<>("");
    /** True while the beneficiary is active (not disabled). */
    public final ObservableField<Boolean> loaded = new ObservableField<>(true);
    public final ObservableField<String> displayName = new ObservableField<>("");
    public final ObservableField<Integer> textColor = new ObservableField<>();
    public final ObservableField<Float> alpha = new ObservableField<>(1f);
    public final ObservableField<String> bankInfo = new ObservableField<>("");
    public final ObservableField<String> initial = new ObservableField<>("");

    private final BeneficiaryModel beneficiary;
    private final BeneficiaryItemSelectedListener selectedListener;
    private final BeneStateChangeListener stateListener;

    public BeneficiaryItemViewModel(Activity activity, BeneficiaryModel beneficiary,
                                    BeneficiaryItemSelectedListener selectedListener,
                                    BeneStateChangeListener stateListener) {
        this.beneficiary = beneficiary;
        this.selectedListener = selectedListener;
        this.stateListener = stateListener;

        String name = beneficiary.getBenificaryName();
        // When the full name is missing, it is rebuilt from its parts. Example: first "X", second
        // "null", third "Y" gives "X Y".
        if (TextUtils.isEmpty(name) || "null".equals(name)) {
            name = joinNames(beneficiary.getFirstName(), beneficiary.getSecondName(), beneficiary.getThirdName());
        }
        displayName.set(name);
        // Splitting the trimmed name on runs of whitespace makes words[0] the first word. For
        // example, "  x y" gives the initial "X".
        String[] words = name.trim().split("\\s+");
        // A blank name sets no initial, so initial keeps its empty default.
        if (name.trim().length() > 0) {
            initial.set(words[0].substring(0, 1).toUpperCase());
        }
        // The card binds avatarLetter as the hex colour of the circle behind the initial.
        avatarLetter.set("#1b9d3a");
        bankInfo.set(joinParts(beneficiary.getBankName(), beneficiary.getBankAccountNumber()));

        // "N" marks a disabled beneficiary; one with error statuses cannot be sent to.
        boolean active = !"N".equalsIgnoreCase(beneficiary.getIsActive());
        // A null isActive, or any value other than "N" or "n", counts as active. A null error list
        // counts as no errors.
        boolean hasErrors = beneficiary.getErrorstatusList() != null && !beneficiary.getErrorstatusList().isEmpty();
        loaded.set(active);
        // Example: an active beneficiary with one error status gets alpha 0.5 while loaded stays
        // true. Only active with no errors gives full opacity.
        alpha.set(active && !hasErrors ? 1f : 0.5f);
        // The card binds textColor as the colour resource of its header strip.
        textColor.set(active ? R.color.white : R.color.warm_grey);
    }

    /**
     * Skips empty and "null" parts and puts one space between the parts it keeps, so the result
     * has no leading or doubled spaces. If every part is missing, the result is an empty string.
     */
    private static String joinNames(String... names) {
        StringBuilder builder = new StringBuilder();
        for (String part : names) {
            if (!TextUtils.isEmpty(part) && !"null".equals(part)) {
                if (builder.length() > 0) builder.append(' ');
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Example: bank "B" and account "123" give "B - 123". If only one is present, that one is
     * returned alone. If neither is present, the result is an empty string.
     */
    private static String joinParts(String bank, String account) {
        boolean hasBank = !TextUtils.isEmpty(bank) && !"null".equals(bank);
        boolean hasAccount = !TextUtils.isEmpty(account) && !"null".equals(account);
        if (hasBank && hasAccount) return bank + " - " + account;
        if (hasBank) return bank;
        return hasAccount ? account : "";
    }

    public BeneficiaryModel getBeneficiary() {
        return beneficiary;
    }

    public void onSelectClick(View view) {
        // With no listener the tap is ignored.
        if (selectedListener != null) {
            selectedListener.onBeneSelected(beneficiary);
        }
    }

    /** Asks to disable an active beneficiary, or to enable a disabled one. */
    public void onToggleClick(View view) {
        if (stateListener != null) {
            // Boolean.TRUE.equals reads a null loaded value as false instead of failing on
            // unboxing.
            stateListener.onBeneStateChange(Boolean.TRUE.equals(loaded.get()), beneficiary);
        }
    }

    @Override
    public void close() {
    }
}
