package com.evvato.amxremit.onlineShoppingCart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import wf.a_2;
import wf.c_2;

/**
 * Cart entry parsed from JSON through the annotation names and passed between screens as a
 * Parcelable.
 */
public class ShoppingCartDetail implements Parcelable {

    /**
     * Boxed and defaulted to false; if the parsed JSON sets it to null, isUpiBene and
     * writeToParcel unboxing would throw.
     */
    @wf.c_2("isUpiBene")
    private Boolean upiBene = false;

    @wf.a_2
    @wf.c_2("remittanceApplicationId")
    private long remittanceApplicationId;

    @wf.a_2
    @wf.c_2("companyId")
    private long companyId;

    @wf.a_2
    @wf.c_2("documentFinanceYear")
    private long documentFinanceYear;

    @wf.a_2
    @wf.c_2("documentId")
    private long documentId;

    @wf.a_2
    @wf.c_2("beneficiaryId")
    private long beneficiaryId;

    @wf.a_2
    @wf.c_2("beneficiaryName")
    private String beneficiaryName;

    @wf.a_2
    @wf.c_2("beneficiaryBank")
    private String beneficiaryBank;

    @wf.a_2
    @wf.c_2("beneficiaryBranch")
    private String beneficiaryBranch;

    @wf.a_2
    @wf.c_2("remitAppIdHashValue")
    private String remitAppIdHashValue;

    @wf.a_2
    @wf.c_2("beneficiaryAccountNo")
    private String beneficiaryAccountNo;

    @wf.a_2
    @wf.c_2("beneficiaryInterBankOne")
    private String beneficiaryInterBankOne;

    @wf.a_2
    @wf.c_2("beneficiaryInterBankTwo")
    private String beneficiaryInterBankTwo;

    @wf.a_2
    @wf.c_2("beneficiarySwiftBankOne")
    private String beneficiarySwiftBankOne;

    @wf.a_2
    @wf.c_2("beneficiarySwiftBankTwo")
    private String beneficiarySwiftBankTwo;

    @wf.a_2
    @wf.c_2("isActive")
    private String active;

    @wf.a_2
    @wf.c_2("beneficiaryFirstName")
    private String beneficiaryFirstName;

    @wf.a_2
    @wf.c_2("beneficiarySecondName")
    private String beneficiarySecondName;

    @wf.a_2
    @wf.c_2("beneficiaryThirdName")
    private String beneficiaryThirdName;

    @wf.a_2
    @wf.c_2("beneficiaryFourthName")
    private String beneficiaryFourthName;

    @wf.a_2
    @wf.c_2("foreignTranxAmount")
    private double foreignTranxAmount;

    @wf.a_2
    @wf.c_2("localTranxAmount")
    private double localTranxAmount;

    @wf.a_2
    @wf.c_2("localCommisionAmount")
    private double localCommissionAmount;

    @wf.a_2
    @wf.c_2("bankRebateComm")
    private double bankRebateCommission;

    @wf.a_2
    @wf.c_2("localChargeAmount")
    private long localChargeAmount;

    @wf.a_2
    @wf.c_2("promotionDiscount")
    private double promotionDiscount;

    @wf.a_2
    @wf.c_2("localDeliveryAmount")
    private long localDeliveryAmount;

    @wf.a_2
    @wf.c_2("localNextTranxAmount")
    private double localNextTranxAmount;

    @wf.a_2
    @wf.c_2("applicationType")
    private String applicationType;

    @wf.a_2
    @wf.c_2("domXRateStr")
    private String domXRateStr;

    @wf.a_2
    @wf.c_2("localCommisionAmountStr")
    private String localCommissionAmountStr;

    @wf.a_2
    @wf.c_2("promotionDiscountStr")
    private String promotionDiscountStr;


    @wf.a_2
    @wf.c_2("totalNetTrnxFeesStr")
    private String totalNetTrnxFeesStr;

    @wf.a_2
    @wf.c_2("bankRebateCommStr")
    private String bankRebateCommissionStr;

    @wf.a_2
    @wf.c_2("otherChargesStr")
    private String otherChargesStr;

    @wf.a_2
    @wf.c_2("bankCode")
    private String bankCode;

    @wf.a_2
    @wf.c_2("exchangeRateApplied")
    private double exchangeRateApplied;

    @wf.a_2
    @wf.c_2("customerId")
    private long customerId;

    @wf.a_2
    @wf.c_2("selectedrecord")
    private boolean selectedRecord;

    @wf.a_2
    @wf.c_2("applicationDetailsId")
    private long applicationDetailsId;

    @wf.a_2
    @wf.c_2("documentNo")
    private long documentNo;

    @wf.a_2
    @wf.c_2("foreigncurrency")
    private long foreignCurrencyId;

    @wf.a_2
    @wf.c_2("localcurrency")
    private long localCurrencyId;

    @wf.a_2
    @wf.c_2("foreignCurrencyDesc")
    private String foreignCurrencyDesc;

    @wf.a_2
    @wf.c_2("spldeal")
    private String specialDeal;

    @wf.a_2
    @wf.c_2("spldealStatus")
    private String specialDealStatus;

    @wf.a_2
    @wf.c_2("applicationTypeDesc")
    private String applicationTypeDesc;

    @wf.a_2
    @wf.c_2("loyaltsPointencahsed")
    private long loyaltyPointsEncashed;

    @wf.a_2
    @wf.c_2("loyaltsPointIndicator")
    private String loyaltyPointIndicator;


    @wf.a_2
    @wf.c_2("amtbCouponencahsed")
    private String couponEncashed;

    @wf.a_2
    @wf.c_2("booRenderCheckBox")
    private String renderCheckBox;

    @wf.a_2
    @wf.c_2("sourceOfIncomeDesc")
    private String sourceOfIncomeDesc;

    @wf.a_2
    @wf.c_2("deliveryDesc")
    private String deliveryDesc;

    @wf.a_2
    @wf.c_2("remittanceDesc")
    private String remittanceDesc;

    @wf.a_2
    @wf.c_2("purposeOfTrnx")
    private String purposeOfTrnx;

    @wf.a_2
    @wf.c_2("routingBank")
    private String routingBank;

    @wf.a_2
    @wf.c_2("remittanceAppBeneficiaryId")
    private String remittanceAppBeneficiaryId;

    @wf.a_2
    @wf.c_2("beneRelationseqId")
    private long beneRelationSeqId;

    @wf.a_2
    @wf.c_2("sourceOfIncomeId")
    private long sourceOfIncomeId;


    @wf.a_2
    @wf.c_2("purposeOfTrnxId")
    private String purposeOfTrnxId;

    @wf.a_2
    @wf.c_2("domXRate")
    private double domXRate;

    @wf.a_2
    @wf.c_2("customerSignatureString")
    private String customerSignature;


    @wf.a_2
    @wf.c_2("localCurrencyCode")
    private String localCurrencyCode;

    @wf.a_2
    @wf.c_2("foreignCurrencyCode")
    private String foreignCurrencyCode;

    @wf.a_2
    @wf.c_2("routingBankId")
    private long routingBankId;


    @wf.a_2
    @wf.c_2("bankIndicator")
    private String bankIndicator;

    @wf.a_2
    @wf.c_2("trnxExpirationDate")
    private String trnxExpirationDate;

    @wf.a_2
    @wf.c_2("trnxStartDate")
    private String trnxStartDate;


    @wf.a_2
    @wf.c_2("applPaymentType")
    private String applPaymentType;


    @wf.a_2
    @wf.c_2("fcTrnxAmountBeforeBonusStr")
    private String fcTrnxAmountBeforeBonusStr;

    @wf.a_2
    @wf.c_2("fcTrnxAmountWithBonusStr")
    private String fcTrnxAmountWithBonusStr;

    @wf.a_2
    @wf.c_2("fcBonusAmountStr")
    private String fcBonusAmountStr;

    /**
     * Annotations are imported by short name here, unlike the fully qualified fields above; both
     * refer to the same types.
     */
    @a_2
    @c_2("isFcBonusApplied")
    private boolean fcBonusApplied;


    /**
     * Orders items by remittance application id, highest first.
     */
    public static class RemittanceIdDescComparator implements Comparator<ShoppingCartDetail> {

        /**
         * Arguments are swapped into Long.compare so higher ids sort first, e.g. ids 7 and 3 give
         * order 7, 3.
         */
        @Override
        public int compare(ShoppingCartDetail left, ShoppingCartDetail right) {
            long leftId = left.remittanceApplicationId;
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

    public boolean isFcBonusApplied() {
        return fcBonusApplied;
    }


    public static final Creator<ShoppingCartDetail> CREATOR = new Creator<ShoppingCartDetail>() {
        @Override
        public ShoppingCartDetail createFromParcel(Parcel in) {
            return new ShoppingCartDetail(in);
        }

        @Override
        public ShoppingCartDetail[] newArray(int size) {
            return new ShoppingCartDetail[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public double getBankRebateCommission() {
        return bankRebateCommission;
    }

    public String getBankRebateCommissionStr() {
        return bankRebateCommissionStr;
    }

    @Override
    public int describeContents() {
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
     * Unboxes the field, which throws if parsing stored null in it.
     */
    public boolean isUpiBene() {
        return upiBene;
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

    public String getPurposeOfTrnx() {
        return purposeOfTrnx;
    }

    /**
     * Every field is written with writeValue in a fixed order; the Parcel constructor must read
     * them back in exactly this order and count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes primitives with a type tag, so each read returns a Long, Double or
        // Boolean that the constructor casts back.
        dest.writeValue(remittanceApplicationId);
        dest.writeValue(companyId);
        dest.writeValue(documentFinanceYear);
        dest.writeValue(documentId);
        dest.writeValue(beneficiaryId);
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
        dest.writeValue(fcTrnxAmountBeforeBonusStr);
        dest.writeValue(fcTrnxAmountWithBonusStr);
        dest.writeValue(fcBonusAmountStr);
        dest.writeValue(fcBonusApplied);
        // Written last, so it must also be read last.
        dest.writeValue(upiBene);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; adding, removing or reordering a
     * field in one place without the other shifts every later value and can throw
     * ClassCastException.
     */
    protected ShoppingCartDetail(Parcel in) {
        // Primitive class loaders are null, which readValue accepts because boxed primitives and
        // strings need no loader.
        remittanceApplicationId = (Long) in.readValue(long.class.getClassLoader());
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
        foreignTranxAmount = (Double) in.readValue(double.class.getClassLoader());
        localTranxAmount = (Double) in.readValue(double.class.getClassLoader());
        localCommissionAmount = (Double) in.readValue(double.class.getClassLoader());
        bankRebateCommission = (Double) in.readValue(double.class.getClassLoader());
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
        // Unboxing into a primitive throws if the value read is null; written values of primitive
        // fields are never null.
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
        sourceOfIncomeDesc = (String) in.readValue(String.class.getClassLoader());
        deliveryDesc = (String) in.readValue(String.class.getClassLoader());
        remittanceDesc = (String) in.readValue(String.class.getClassLoader());
        purposeOfTrnx = (String) in.readValue(String.class.getClassLoader());
        routingBank = (String) in.readValue(String.class.getClassLoader());
        remittanceAppBeneficiaryId = (String) in.readValue(String.class.getClassLoader());
        beneRelationSeqId = (Long) in.readValue(long.class.getClassLoader());
        sourceOfIncomeId = (Long) in.readValue(long.class.getClassLoader());
        purposeOfTrnxId = (String) in.readValue(String.class.getClassLoader());
        domXRate = (Double) in.readValue(double.class.getClassLoader());
        customerSignature = (String) in.readValue(String.class.getClassLoader());
        localCurrencyCode = (String) in.readValue(String.class.getClassLoader());
        foreignCurrencyCode = (String) in.readValue(String.class.getClassLoader());
        routingBankId = (Long) in.readValue(long.class.getClassLoader());
        bankIndicator = (String) in.readValue(String.class.getClassLoader());
        trnxExpirationDate = (String) in.readValue(String.class.getClassLoader());
        trnxStartDate = (String) in.readValue(String.class.getClassLoader());
        applPaymentType = (String) in.readValue(String.class.getClassLoader());

        fcTrnxAmountBeforeBonusStr = (String) in.readValue(String.class.getClassLoader());
        fcTrnxAmountWithBonusStr = (String) in.readValue(String.class.getClassLoader());
        fcBonusAmountStr = (String) in.readValue(String.class.getClassLoader());
        // Read after the three bonus strings, matching their write order.
        fcBonusApplied = (Boolean) in.readValue(boolean.class.getClassLoader());

        // Unboxed explicitly; a null here would mean upiBene was null when written, which
        // writeToParcel itself would carry through.
        upiBene = ((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue();



    }
}
