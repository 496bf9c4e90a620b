/*
 * Carries one shopping-cart remittance entry. Gson fills its fields from the JSON keys named by
 * @SerializedName, and Parcelable support lets it pass between Android components. writeToParcel
 * and the Parcel constructor walk the same fields in the same order, each value type-tagged by
 * Parcel.writeValue, so the two lists must change together. Many amounts are held both as numbers
 * and as preformatted strings, and the getters return either unchanged. A nested comparator orders
 * entries by remittance application id, and a null upiBene is reduced to false when read back.
 */
package com.evvato.amxremit.onlineShoppingCart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartDetail implements Parcelable {

    /**
     * Boxed and defaulted to false; if the parsed JSON leaves it null, isUpiBene and the
     * Parcel constructor treat it as false.
     */
    @com.google.gson.annotations.SerializedName("isUpiBene")
    private Boolean upiBene = false;

    /**
     * Sort key for RemittanceIdDescComparator. It is a primitive long, so an absent JSON key
     * leaves it 0, and such entries sort after any positive id.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("remittanceApplicationId")
    private long remittanceApplicationId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("companyId")
    private long companyId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("documentFinanceYear")
    private long documentFinanceYear;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("documentId")
    private long documentId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryId")
    private long beneficiaryId;

    /**
     * The whole name is kept here, and four name parts are kept separately below; each comes
     * straight from its own JSON key.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryName")
    private String beneficiaryName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryBank")
    private String beneficiaryBank;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryBranch")
    private String beneficiaryBranch;

    /**
     * Held as the received String and returned unchanged by getRemitAppIdHashValue.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("remitAppIdHashValue")
    private String remitAppIdHashValue;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryAccountNo")
    private String beneficiaryAccountNo;

    /**
     * The One/Two pairs for inter bank and swift bank are independent Strings; each still travels
     * through the parcel at its own position.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryInterBankOne")
    private String beneficiaryInterBankOne;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryInterBankTwo")
    private String beneficiaryInterBankTwo;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiarySwiftBankOne")
    private String beneficiarySwiftBankOne;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiarySwiftBankTwo")
    private String beneficiarySwiftBankTwo;

    /**
     * The JSON key isActive maps to a String, not a boolean, so the value text is kept exactly as
     * received.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isActive")
    private String active;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryFirstName")
    private String beneficiaryFirstName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiarySecondName")
    private String beneficiarySecondName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryThirdName")
    private String beneficiaryThirdName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneficiaryFourthName")
    private String beneficiaryFourthName;

    /**
     * Most amounts are double, but localChargeAmount and localDeliveryAmount below are long. The
     * Parcel constructor casts each value to the matching boxed type, so changing a field's type
     * means changing its cast too.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("foreignTranxAmount")
    private double foreignTranxAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localTranxAmount")
    private double localTranxAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localCommisionAmount")
    private double localCommissionAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bankRebateComm")
    private double bankRebateCommission;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localChargeAmount")
    private long localChargeAmount;

    /**
     * Kept as a double alongside promotionDiscountStr; getPromotionDiscount and
     * getPromotionDiscountStr each return their own field untouched.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("promotionDiscount")
    private double promotionDiscount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localDeliveryAmount")
    private long localDeliveryAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localNextTranxAmount")
    private double localNextTranxAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("applicationType")
    private String applicationType;

    /**
     * Text form kept beside the numeric domXRate further down; each is filled from its own JSON
     * key.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("domXRateStr")
    private String domXRateStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localCommisionAmountStr")
    private String localCommissionAmountStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("promotionDiscountStr")
    private String promotionDiscountStr;


    /**
     * Only a text total is held here, taken as received rather than summed from the numeric
     * fields.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("totalNetTrnxFeesStr")
    private String totalNetTrnxFeesStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bankRebateCommStr")
    private String bankRebateCommissionStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("otherChargesStr")
    private String otherChargesStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bankCode")
    private String bankCode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("exchangeRateApplied")
    private double exchangeRateApplied;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("customerId")
    private long customerId;

    /**
     * A primitive boolean read from the key selectedrecord; it goes into the parcel boxed and
     * comes back through a Boolean cast.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("selectedrecord")
    private boolean selectedRecord;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("applicationDetailsId")
    private long applicationDetailsId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("documentNo")
    private long documentNo;

    /**
     * The key foreigncurrency holds a numeric id; the currency description and code arrive in
     * separate String fields.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("foreigncurrency")
    private long foreignCurrencyId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localcurrency")
    private long localCurrencyId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("foreignCurrencyDesc")
    private String foreignCurrencyDesc;

    /**
     * The key spldeal maps here; it and specialDealStatus are Strings carried through Gson and the
     * parcel.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("spldeal")
    private String specialDeal;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("spldealStatus")
    private String specialDealStatus;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("applicationTypeDesc")
    private String applicationTypeDesc;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("loyaltsPointencahsed")
    private long loyaltyPointsEncashed;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("loyaltsPointIndicator")
    private String loyaltyPointIndicator;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("amtbCouponencahsed")
    private String couponEncashed;

    /**
     * Text rather than boolean, from the key booRenderCheckBox, so its content must be compared as
     * a String.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("booRenderCheckBox")
    private String renderCheckBox;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sourceOfIncomeDesc")
    private String sourceOfIncomeDesc;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("deliveryDesc")
    private String deliveryDesc;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("remittanceDesc")
    private String remittanceDesc;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("purposeOfTrnx")
    private String purposeOfTrnx;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routingBank")
    private String routingBank;

    /**
     * An id held as a String, unlike the long beneficiaryId, so it is parceled and read back as
     * text.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("remittanceAppBeneficiaryId")
    private String remittanceAppBeneficiaryId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("beneRelationseqId")
    private long beneRelationSeqId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sourceOfIncomeId")
    private long sourceOfIncomeId;


    /**
     * A String, while sourceOfIncomeId above is a long; keep the Parcel constructor's cast in step
     * with this type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("purposeOfTrnxId")
    private String purposeOfTrnxId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("domXRate")
    private double domXRate;

    /**
     * Maps the key customerSignatureString and is held and parceled as an opaque String.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("customerSignatureString")
    private String customerSignature;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("localCurrencyCode")
    private String localCurrencyCode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("foreignCurrencyCode")
    private String foreignCurrencyCode;

    /**
     * Numeric id paired with the routingBank text; both are parceled, routingBankId near the end
     * of the order.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routingBankId")
    private long routingBankId;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bankIndicator")
    private String bankIndicator;

    /**
     * Dates arrive and stay as text, and their getters return them without parsing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("trnxExpirationDate")
    private String trnxExpirationDate;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("trnxStartDate")
    private String trnxStartDate;


    /**
     * The last field before the bonus group in both parcel methods.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("applPaymentType")
    private String applPaymentType;


    /**
     * The before-bonus, with-bonus and bonus amounts are three independent strings taken as
     * received.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fcTrnxAmountBeforeBonusStr")
    private String fcTrnxAmountBeforeBonusStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fcTrnxAmountWithBonusStr")
    private String fcTrnxAmountWithBonusStr;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fcBonusAmountStr")
    private String fcBonusAmountStr;

    /**
     * Uses the short annotation names through the imports; they are the same Gson annotations as
     * the fully qualified ones above.
     */
    @Expose
    @SerializedName("isFcBonusApplied")
    private boolean fcBonusApplied;


    /**
     * Orders items by remittance application id, highest first.
     */
    public static class RemittanceIdDescComparator implements Comparator<ShoppingCartDetail> {

        @Override
        public int compare(ShoppingCartDetail left, ShoppingCartDetail right) {
            // Both arguments are dereferenced, so a null element in the list being sorted throws
            // NullPointerException.
            long leftId = left.remittanceApplicationId;
            // Long.compare yields only the sign, so large ids cannot overflow as a subtraction
            // cast to int could. Example: left id 5 and right id 9 give Long.compare(9, 5) = 1, so
            // 9 is placed before 5.
            return Long.compare(right.remittanceApplicationId, leftId);
        }
    }

    public String getRemitAppIdHashValue() {
        return remitAppIdHashValue;
    }


    public long getRemittanceApplicationId() {
        return remittanceApplicationId;
    }

    public String getSourceOfIncomeDesc() {
        return sourceOfIncomeDesc;
    }

    public String getTotalNetTrnxFeesStr() {
        return totalNetTrnxFeesStr;
    }

    public String getTrnxExpirationDate() {
        return trnxExpirationDate;
    }

    public String getTrnxStartDate() {
        return trnxStartDate;
    }

    /**
     * Returns false when the key was absent, since the field is a primitive boolean.
     */
    public boolean isFcBonusApplied() {
        return fcBonusApplied;
    }


    /**
     * Android finds this public static final field by its name when unparceling, so it must stay
     * named CREATOR; each item is rebuilt through the Parcel constructor.
     */
    public static final Creator<ShoppingCartDetail> CREATOR = new Creator<ShoppingCartDetail>() {
        @Override
        public ShoppingCartDetail createFromParcel(Parcel in) {
            return new ShoppingCartDetail(in);
        }

        @Override
        public ShoppingCartDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ShoppingCartDetail[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Returns the raw double; the formatted text comes separately from getBankRebateCommissionStr.
     */
    public double getBankRebateCommission() {
        return bankRebateCommission;
    }

    public String getBankRebateCommissionStr() {
        return bankRebateCommissionStr;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor; only numbers, strings and booleans are
        // written.
        return 0;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getBeneficiaryBranch() {
        return beneficiaryBranch;
    }

    public long getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getDomXRateStr() {
        return domXRateStr;
    }

    public double getExchangeRateApplied() {
        return exchangeRateApplied;
    }

    /**
     * Returns the bonus text as received; whether a bonus applied is read separately through
     * isFcBonusApplied.
     */
    public String getFcBonusAmountStr() {
        return fcBonusAmountStr;
    }

    public String getFcTrnxAmountBeforeBonusStr() {
        return fcTrnxAmountBeforeBonusStr;
    }

    public String getFcTrnxAmountWithBonusStr() {
        return fcTrnxAmountWithBonusStr;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public double getForeignTranxAmount() {
        return foreignTranxAmount;
    }

    /**
     * Returns the field, treating null left by parsing as false.
     */
    public boolean isUpiBene() {
        return Boolean.TRUE.equals(upiBene);
    }

    public String getLocalCommissionAmountStr() {
        return localCommissionAmountStr;
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    public double getLocalNextTranxAmount() {
        return localNextTranxAmount;
    }

    /**
     * Returns the stored double with no rounding; display text for amounts comes from the Str
     * getters.
     */
    public double getLocalTranxAmount() {
        return localTranxAmount;
    }

    public String getOtherChargesStr() {
        return otherChargesStr;
    }


    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public String getPromotionDiscountStr() {
        return promotionDiscountStr;
    }

    /**
     * Returns the description text; the matching purposeOfTrnxId is a separate field.
     */
    public String getPurposeOfTrnx() {
        return purposeOfTrnx;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so primitives go out boxed and a null String
        // writes a null marker; the tag lets readValue hand back the right boxed type in the
        // constructor.
        dest.writeValue(remittanceApplicationId);
        dest.writeValue(companyId);
        dest.writeValue(documentFinanceYear);
        dest.writeValue(documentId);
        dest.writeValue(beneficiaryId);
        // Strings may be null here; writeValue records the null, and the constructor's String cast
        // gives null back.
        dest.writeValue(beneficiaryName);
        dest.writeValue(beneficiaryBank);
        dest.writeValue(beneficiaryBranch);
        dest.writeValue(remitAppIdHashValue);
        dest.writeValue(beneficiaryAccountNo);
        dest.writeValue(beneficiaryInterBankOne);
        dest.writeValue(beneficiaryInterBankTwo);
        dest.writeValue(beneficiarySwiftBankOne);
        dest.writeValue(beneficiarySwiftBankTwo);
        dest.writeValue(active);
        dest.writeValue(beneficiaryFirstName);
        dest.writeValue(beneficiarySecondName);
        dest.writeValue(beneficiaryThirdName);
        dest.writeValue(beneficiaryFourthName);
        // Doubles and longs go out boxed as Double and Long. Reading one with the other's cast
        // throws ClassCastException: localChargeAmount, for example, is written as a Long and must
        // not be cast to Double.
        dest.writeValue(foreignTranxAmount);
        dest.writeValue(localTranxAmount);
        dest.writeValue(localCommissionAmount);
        dest.writeValue(bankRebateCommission);
        dest.writeValue(localChargeAmount);
        dest.writeValue(promotionDiscount);
        dest.writeValue(localDeliveryAmount);
        dest.writeValue(localNextTranxAmount);
        dest.writeValue(applicationType);
        dest.writeValue(domXRateStr);
        dest.writeValue(localCommissionAmountStr);
        dest.writeValue(promotionDiscountStr);
        dest.writeValue(totalNetTrnxFeesStr);
        dest.writeValue(bankRebateCommissionStr);
        dest.writeValue(otherChargesStr);
        dest.writeValue(bankCode);
        dest.writeValue(exchangeRateApplied);
        dest.writeValue(customerId);
        // Written as a Boolean that is never null, because the field is primitive.
        dest.writeValue(selectedRecord);
        dest.writeValue(applicationDetailsId);
        dest.writeValue(documentNo);
        dest.writeValue(foreignCurrencyId);
        dest.writeValue(localCurrencyId);
        dest.writeValue(foreignCurrencyDesc);
        dest.writeValue(specialDeal);
        dest.writeValue(specialDealStatus);
        dest.writeValue(applicationTypeDesc);
        dest.writeValue(loyaltyPointsEncashed);
        dest.writeValue(loyaltyPointIndicator);
        dest.writeValue(couponEncashed);
        dest.writeValue(renderCheckBox);
        dest.writeValue(sourceOfIncomeDesc);
        dest.writeValue(deliveryDesc);
        dest.writeValue(remittanceDesc);
        dest.writeValue(purposeOfTrnx);
        dest.writeValue(routingBank);
        dest.writeValue(remittanceAppBeneficiaryId);
        dest.writeValue(beneRelationSeqId);
        dest.writeValue(sourceOfIncomeId);
        dest.writeValue(purposeOfTrnxId);
        dest.writeValue(domXRate);
        dest.writeValue(customerSignature);
        dest.writeValue(localCurrencyCode);
        dest.writeValue(foreignCurrencyCode);
        dest.writeValue(routingBankId);
        dest.writeValue(bankIndicator);
        dest.writeValue(trnxExpirationDate);
        dest.writeValue(trnxStartDate);
        dest.writeValue(applPaymentType);
        // The bonus strings and flag sit after applPaymentType in both methods; a new field must
        // be added at the same position in each.
        dest.writeValue(fcTrnxAmountBeforeBonusStr);
        dest.writeValue(fcTrnxAmountWithBonusStr);
        dest.writeValue(fcBonusAmountStr);
        dest.writeValue(fcBonusApplied);
        // Written last and possibly null; the constructor reads it last as well.
        dest.writeValue(upiBene);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Example: if
     * beneficiaryName were read before beneficiaryId, the Long written for the id would meet a
     * String cast and throw ClassCastException.
     */
    protected ShoppingCartDetail(Parcel in) {
        // The class loader of a primitive class is null, which readValue accepts for boxed
        // numbers, booleans and strings, since none of them needs app classes loaded.
        remittanceApplicationId = (Long) in.readValue(long.class.getClassLoader());
        // The Long is unboxed into a primitive; a null would throw, but the writer boxed a real
        // value for every primitive field.
        companyId = (Long) in.readValue(long.class.getClassLoader());
        documentFinanceYear = (Long) in.readValue(long.class.getClassLoader());
        documentId = (Long) in.readValue(long.class.getClassLoader());
        beneficiaryId = (Long) in.readValue(long.class.getClassLoader());
        beneficiaryName = (String) in.readValue(String.class.getClassLoader());
        beneficiaryBank = (String) in.readValue(String.class.getClassLoader());
        beneficiaryBranch = (String) in.readValue(String.class.getClassLoader());
        remitAppIdHashValue = (String) in.readValue(String.class.getClassLoader());
        beneficiaryAccountNo = (String) in.readValue(String.class.getClassLoader());
        beneficiaryInterBankOne = (String) in.readValue(String.class.getClassLoader());
        beneficiaryInterBankTwo = (String) in.readValue(String.class.getClassLoader());
        beneficiarySwiftBankOne = (String) in.readValue(String.class.getClassLoader());
        beneficiarySwiftBankTwo = (String) in.readValue(String.class.getClassLoader());
        active = (String) in.readValue(String.class.getClassLoader());
        beneficiaryFirstName = (String) in.readValue(String.class.getClassLoader());
        beneficiarySecondName = (String) in.readValue(String.class.getClassLoader());
        beneficiaryThirdName = (String) in.readValue(String.class.getClassLoader());
        beneficiaryFourthName = (String) in.readValue(String.class.getClassLoader());
        // Each amount was written as a Double, so the Double cast matches and unboxing restores
        // the primitive.
        foreignTranxAmount = (Double) in.readValue(double.class.getClassLoader());
        localTranxAmount = (Double) in.readValue(double.class.getClassLoader());
        localCommissionAmount = (Double) in.readValue(double.class.getClassLoader());
        bankRebateCommission = (Double) in.readValue(double.class.getClassLoader());
        // localChargeAmount is a long field, so it is read as a Long even though its neighbours
        // are Doubles.
        localChargeAmount = (Long) in.readValue(long.class.getClassLoader());
        promotionDiscount = (Double) in.readValue(double.class.getClassLoader());
        localDeliveryAmount = (Long) in.readValue(long.class.getClassLoader());
        localNextTranxAmount = (Double) in.readValue(double.class.getClassLoader());
        applicationType = (String) in.readValue(String.class.getClassLoader());
        domXRateStr = (String) in.readValue(String.class.getClassLoader());
        localCommissionAmountStr = (String) in.readValue(String.class.getClassLoader());
        promotionDiscountStr = (String) in.readValue(String.class.getClassLoader());
        totalNetTrnxFeesStr = (String) in.readValue(String.class.getClassLoader());
        bankRebateCommissionStr = (String) in.readValue(String.class.getClassLoader());
        otherChargesStr = (String) in.readValue(String.class.getClassLoader());
        bankCode = (String) in.readValue(String.class.getClassLoader());
        exchangeRateApplied = (Double) in.readValue(double.class.getClassLoader());
        customerId = (Long) in.readValue(long.class.getClassLoader());
        // The Boolean cast is unboxed into the primitive; the writer always boxed a real value, so
        // it is not null.
        selectedRecord = (Boolean) in.readValue(boolean.class.getClassLoader());
        applicationDetailsId = (Long) in.readValue(long.class.getClassLoader());
        documentNo = (Long) in.readValue(long.class.getClassLoader());
        foreignCurrencyId = (Long) in.readValue(long.class.getClassLoader());
        localCurrencyId = (Long) in.readValue(long.class.getClassLoader());
        foreignCurrencyDesc = (String) in.readValue(String.class.getClassLoader());
        specialDeal = (String) in.readValue(String.class.getClassLoader());
        specialDealStatus = (String) in.readValue(String.class.getClassLoader());
        applicationTypeDesc = (String) in.readValue(String.class.getClassLoader());
        loyaltyPointsEncashed = (Long) in.readValue(long.class.getClassLoader());
        loyaltyPointIndicator = (String) in.readValue(String.class.getClassLoader());
        couponEncashed = (String) in.readValue(String.class.getClassLoader());
        renderCheckBox = (String) in.readValue(String.class.getClassLoader());
        // The description strings are read in their write order: source of income, delivery,
        // remittance, purpose, then routing bank.
        sourceOfIncomeDesc = (String) in.readValue(String.class.getClassLoader());
        deliveryDesc = (String) in.readValue(String.class.getClassLoader());
        remittanceDesc = (String) in.readValue(String.class.getClassLoader());
        purposeOfTrnx = (String) in.readValue(String.class.getClassLoader());
        routingBank = (String) in.readValue(String.class.getClassLoader());
        remittanceAppBeneficiaryId = (String) in.readValue(String.class.getClassLoader());
        // beneRelationSeqId and sourceOfIncomeId are longs, while the ids around them are Strings;
        // each cast follows its field's type.
        beneRelationSeqId = (Long) in.readValue(long.class.getClassLoader());
        sourceOfIncomeId = (Long) in.readValue(long.class.getClassLoader());
        purposeOfTrnxId = (String) in.readValue(String.class.getClassLoader());
        // domXRate was written as a Double between purposeOfTrnxId and customerSignature, so it is
        // read with a Double cast at this point.
        domXRate = (Double) in.readValue(double.class.getClassLoader());
        customerSignature = (String) in.readValue(String.class.getClassLoader());
        localCurrencyCode = (String) in.readValue(String.class.getClassLoader());
        foreignCurrencyCode = (String) in.readValue(String.class.getClassLoader());
        // Read as a Long for routingBankId; the indicator, date and payment strings follow.
        routingBankId = (Long) in.readValue(long.class.getClassLoader());
        bankIndicator = (String) in.readValue(String.class.getClassLoader());
        trnxExpirationDate = (String) in.readValue(String.class.getClassLoader());
        trnxStartDate = (String) in.readValue(String.class.getClassLoader());
        applPaymentType = (String) in.readValue(String.class.getClassLoader());

        // The three bonus strings follow applPaymentType, matching their write order.
        fcTrnxAmountBeforeBonusStr = (String) in.readValue(String.class.getClassLoader());
        fcTrnxAmountWithBonusStr = (String) in.readValue(String.class.getClassLoader());
        fcBonusAmountStr = (String) in.readValue(String.class.getClassLoader());
        // fcBonusApplied is primitive and was written boxed, so this cast never unboxes a null.
        fcBonusApplied = (Boolean) in.readValue(boolean.class.getClassLoader());

        // A null here means upiBene was null when written, which writeToParcel carries through;
        // it is read back as false.
        upiBene = Boolean.TRUE.equals(in.readValue(boolean.class.getClassLoader()));



    }
}
