/*
 * Holds one beneficiary record (names in two scripts, address, bank and account details,
 * transaction figures and flags) that Gson fills from JSON and Android moves between components
 * through a Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, must handle
 * the same fields in the same order with the same primitive types, because a Parcel is read by
 * position and not by name. Nullable Integer and Double fields are flattened to 0 on write, so a
 * null comes back as 0 after a round trip, while String fields keep null. The sortByTransaction
 * comparator orders records by their totalTrnx text parsed as an int.
 */
package com.evvato.amxremit.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Beneficiary record that is filled from JSON through the @SerializedName field names and passed between
 * components as a Parcelable. The JSON names match the field names except for "_local_name", which
 * maps to localName, and "beneficiaryErrorStatus", which maps to errorstatusList.
 */
public class BeneficiaryModel implements Parcelable,DialogObject {
    /**
     * Android finds this factory by the exact name CREATOR when it rebuilds the object from a
     * Parcel, so it has to stay public, static and named CREATOR. BeneficiaryErrorstatus.CREATOR
     * plays the same part for the nested error list.
     */
    public static final Parcelable.Creator<BeneficiaryModel> CREATOR = new Parcelable.Creator<BeneficiaryModel>() {
        @Override
        public BeneficiaryModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields back in the
            // order writeToParcel wrote them.
            return new BeneficiaryModel(source);
        }

        @Override
        public BeneficiaryModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel uses it when it
            // reads arrays of this type.
            return new BeneficiaryModel[size];
        }
    };
    /**
     * Sorts ascending by transaction count, parsing each totalTrnx string as a decimal int. With
     * "3" and "10", the result is 3 - 10 = -7, so "3" sorts first, whereas plain String order
     * would put "10" first. If totalTrnx is null, empty or not an integer, Integer.parseInt throws
     * NumberFormatException, and the whole sort call fails with it.
     */
    public static Comparator<BeneficiaryModel> sortByTransaction = new Comparator<BeneficiaryModel>() {
        @Override
        public int compare(BeneficiaryModel o1, BeneficiaryModel o2) {
            return Integer.parseInt(o1.getTotalTrnx()) - Integer.parseInt(o2.getTotalTrnx());
        }
    };
    /**
     * isDom, couponCode, upiBene, disableEditBene, repeatRemitBene and myFavouriteBene do not
     * carry the @Expose marker that every other field has.
     */
    @SerializedName("isDom")
    public Boolean isDom;
    /**
     * idNo is the first value written to and read from the Parcel. Anything added in front of it
     * shifts every later field on both sides.
     */
    @Expose
    @SerializedName("idNo")
    public String idNo;
    @Expose
    @SerializedName("beneficaryMasterSeqId")
    public String beneficaryMasterSeqId;
    @Expose
    @SerializedName("applicationCountryId")
    public String applicationCountryId;
    @Expose
    @SerializedName("documentDateStr")
    public String documentDateStr;
    /**
     * Boxed Double, so it can hold null after JSON parsing. writeToParcel stores a null as 0.0, so
     * a parcelled copy reports 0.0 where the original had null.
     */
    @Expose
    @SerializedName("fcTrnxAmount")
    public Double fcTrnxAmount;
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("institutionName")
    public String institutionName;
    @Expose
    @SerializedName("institutionNameLocal")
    public String institutionNameLocal;
    /**
     * Both constructors start this at 0, and Gson builds objects through the no-arg constructor,
     * so a JSON body without this key keeps 0 rather than null.
     */
    @Expose
    @SerializedName("collectionDocNo")
    public Integer collectionDocNo;
    /**
     * Starts at 0 like collectionDocNo. A later null from JSON or from setPredictionId is written
     * to the Parcel as 0.
     */
    @Expose
    @SerializedName("predictionId")
    public Integer predictionId;
    /**
     * No constructor default, so it stays null until JSON or the setter supplies a value;
     * writeToParcel still writes 0 for null.
     */
    @Expose
    @SerializedName("collectionDocFYear")
    public Integer collectionDocFYear;
    @Expose
    @SerializedName("sourOfIncomeId")
    public Integer sourOfIncomeId;
    /**
     * Same null-to-0.0 flattening on parcel as fcTrnxAmount; it is the last of the numeric fields
     * in the Parcel layout.
     */
    @Expose
    @SerializedName("localTrnxAmount")
    public Double localTrnxAmount;
    @Expose
    @SerializedName("secondName")
    public String secondName;
    @Expose
    @SerializedName("thirdName")
    public String thirdName;
    @Expose
    @SerializedName("fourthName")
    public String fourthName;
    @Expose
    @SerializedName("fiftheName")
    public String fiftheName;
    @Expose
    @SerializedName("firstNameLocal")
    public String firstNameLocal;
    @Expose
    @SerializedName("secondNameLocal")
    public String secondNameLocal;
    @Expose
    @SerializedName("thirdNameLocal")
    public String thirdNameLocal;
    @Expose
    @SerializedName("fourthNameLocal")
    public String fourthNameLocal;
    @Expose
    @SerializedName("fifthNameLocal")
    public String fifthNameLocal;
    @Expose
    @SerializedName("_local_name")
    public String localName;
    @Expose
    @SerializedName("benificaryStatusId")
    public String benificaryStatusId;
    @Expose
    @SerializedName("nationality")
    public String nationality;
    @Expose
    @SerializedName("nationalityName")
    public String nationalityName;
    @Expose
    @SerializedName("dateOfBirth")
    public String dateOfBirth;
    @Expose
    @SerializedName("yearOfBirth")
    public String yearOfBirth;
    @Expose
    @SerializedName("age")
    public String age;
    @Expose
    @SerializedName("occupation")
    public String occupation;
    @Expose
    @SerializedName("stateId")
    public String stateId;
    @Expose
    @SerializedName("districtId")
    public String districtId;
    @Expose
    @SerializedName("cityId")
    public String cityId;
    @Expose
    @SerializedName("stateName")
    public String stateName;
    @Expose
    @SerializedName("districtName")
    public String districtName;
    @Expose
    @SerializedName("cityName")
    public String cityName;
    @Expose
    @SerializedName("noOfRemittance")
    public String noOfRemittance;
    @Expose
    @SerializedName("isActive")
    public String isActive;
    @Expose
    @SerializedName("createdBy")
    public String createdBy;
    @Expose
    @SerializedName("createdDate")
    public String createdDate;
    @Expose
    @SerializedName("modifiedBy")
    public String modifiedBy;
    @Expose
    @SerializedName("modifiedDate")
    public String modifiedDate;
    @Expose
    @SerializedName("benificaryStatusName")
    public String benificaryStatusName;
    @Expose
    @SerializedName("remarks")
    public String remarks;
    @Expose
    @SerializedName("bankName")
    public String bankName;
    @Expose
    @SerializedName("bankLocalName")
    public String bankLocalName;
    @Expose
    @SerializedName("bankBranchName")
    public String bankBranchName;
    @Expose
    @SerializedName("bankAccountNumber")
    public String bankAccountNumber;
    @Expose
    @SerializedName("branchIfsc")
    public String branchIfsc;
    @Expose
    @SerializedName("accountNumber")
    public String accountNumber;
    @Expose
    @SerializedName("currencyId")
    public String currencyId;
    @Expose
    @SerializedName("accountStatus")
    public String accountStatus;
    @Expose
    @SerializedName("branchCode")
    public String branchCode;
    @Expose
    @SerializedName("bankCode")
    public String bankCode;
    @Expose
    @SerializedName("bankShortNames")
    public String bankShortNames;
    @Expose
    @SerializedName("serviceProvider")
    public String serviceProvider;
    @Expose
    @SerializedName("serviceGroupId")
    public String serviceGroupId;
    @Expose
    @SerializedName("relationShipName")
    public String relationShipName;
    @Expose
    @SerializedName("relationShipId")
    public String relationShipId;
    @Expose
    @SerializedName("benificaryName")
    public String benificaryName;
    @Expose
    @SerializedName("customerId")
    public String customerId;
    @Expose
    @SerializedName("arbenificaryName")
    public String arbenificaryName;
    @Expose
    @SerializedName("bankId")
    public String bankId;
    @Expose
    @SerializedName("currencyName")
    public String currencyName;
    @Expose
    @SerializedName("branchId")
    public String branchId;
    @Expose
    @SerializedName("serviceGroupCode")
    public String serviceGroupCode;
    @Expose
    @SerializedName("currencyQuoteName")
    public String currencyQuoteName;
    @Expose
    @SerializedName("beneficiaryAccountSeqId")
    public String beneficiaryAccountSeqId;
    @Expose
    @SerializedName("beneficiaryRelationShipSeqId")
    public String beneficiaryRelationShipSeqId;
    @Expose
    @SerializedName("countryId")
    public String countryId;
    @Expose
    @SerializedName("countryName")
    public String countryName;
    @Expose
    @SerializedName("benificaryCountry")
    public String benificaryCountry;
    @Expose
    @SerializedName("benificaryBankCountryName")
    public String benificaryBankCountryName;
    @Expose
    @SerializedName("mapSequenceId")
    public String mapSequenceId;
    @Expose
    @SerializedName("lastJavaRemittance")
    public String lastJavaRemittance;
    @Expose
    @SerializedName("lastEmosRemittance")
    public String lastEmosRemittance;
    @Expose
    @SerializedName("creationType")
    public String creationType;
    @Expose
    @SerializedName("bankAccountTypeId")
    public String bankAccountTypeId;
    @Expose
    @SerializedName("swiftBic")
    public String swiftBic;
    @Expose
    @SerializedName("buildingNo")
    public String buildingNo;
    @Expose
    @SerializedName("flatNo")
    public String flatNo;
    @Expose
    @SerializedName("streetNo")
    public String streetNo;
    /**
     * Kept as text, but sortByTransaction parses it as an int, so it must hold a plain decimal
     * integer for any list this record is sorted in.
     */
    @Expose
    @SerializedName("totalTrnx")
    public String totalTrnx;
    @Expose
    @SerializedName("orsStatus")
    public String orsStatus;
    @Expose
    @SerializedName("languageId")
    public String languageId;
    @Expose
    @SerializedName("serviceGroupName")
    public String serviceGroupName;
    /**
     * Primitive boolean, so when JSON lacks the key it keeps false. It travels in the Parcel as
     * one byte.
     */
    @Expose
    @SerializedName("canTransact")
    public boolean canTransact;
    @Expose
    @SerializedName("beneNameEdit")
    public boolean beneNameEdit;
    @SerializedName("couponCode")
    public String couponCode;
    @SerializedName("upiBene")
    public Boolean upiBene;
    @SerializedName("disableEditBene")
    public Boolean disableEditBene;
    @SerializedName("repeatRemitBene")
    public Boolean repeatRemitBene;
    @Expose
    @SerializedName("recentTransactionExists")
    public boolean recentTransactionExists;
    /**
     * Filled from the JSON key beneficiaryErrorStatus. In the Parcel it is written after the three
     * boolean bytes and before updateNeeded. Each element is written and read through
     * BeneficiaryErrorstatus's own Parcelable code.
     */
    @Expose
    @SerializedName("beneficiaryErrorStatus")
    public List<BeneficiaryErrorstatus> errorstatusList;
    @Expose
    @SerializedName("updateNeeded")
    public boolean updateNeeded;

    /**
     * Holds text rather than a boolean even though its getter is named like a flag; it is
     * parcelled as a String right after updateNeeded.
     */
    @SerializedName("myFavouriteBene")
    public String myFavouriteBene;

    /**
     * Gson uses this constructor, so these defaults hold for every key the JSON omits. isDom
     * starts true; the three nullable Boolean flags start false; couponCode starts as an empty
     * string; collectionDocNo and predictionId start at 0.
     */
    public BeneficiaryModel() {
        // Chained assignment: predictionId gets autoboxed 0 first, then the same value goes to
        // collectionDocNo.
        collectionDocNo = predictionId = 0;
        isDom = true;
        couponCode = "";
        upiBene=disableEditBene= repeatRemitBene =false;
    }

    /**
     * Rebuilds a record from a Parcel by reading each field in exactly the sequence writeToParcel
     * wrote it. The three ints and two doubles come back through readInt and readDouble, so they
     * are never null here. The String fields keep whatever was written, null included.
     */
    protected BeneficiaryModel(Parcel in) {
        collectionDocNo = predictionId = 0;
        isDom = true;
        couponCode = "";
        upiBene=disableEditBene= repeatRemitBene = false;
        this.idNo = in.readString();
        this.beneficaryMasterSeqId = in.readString();
        this.applicationCountryId = in.readString();
        this.documentDateStr = in.readString();
        this.firstName = in.readString();
        this.institutionName = in.readString();
        this.institutionNameLocal = in.readString();
        // A null collectionDocNo was written as 0, so after a round trip it reads as 0 and cannot
        // be told apart from a real 0.
        this.collectionDocNo = in.readInt();
        this.predictionId = in.readInt();
        // Reads fcTrnxAmount third among the numbers, matching writeToParcel's order:
        // collectionDocNo, predictionId, fcTrnxAmount, collectionDocFYear, sourOfIncomeId,
        // localTrnxAmount.
        this.fcTrnxAmount = in.readDouble();
        this.collectionDocFYear = in.readInt();
        this.sourOfIncomeId = in.readInt();
        this.localTrnxAmount = in.readDouble();
        // The String block starts here. Its order must mirror the writeString calls from
        // secondName through serviceGroupName one for one.
        this.secondName = in.readString();
        this.thirdName = in.readString();
        this.fourthName = in.readString();
        this.fiftheName = in.readString();
        this.firstNameLocal = in.readString();
        this.secondNameLocal = in.readString();
        this.thirdNameLocal = in.readString();
        this.fourthNameLocal = in.readString();
        this.fifthNameLocal = in.readString();
        this.localName = in.readString();
        this.benificaryStatusId = in.readString();
        this.nationality = in.readString();
        this.nationalityName = in.readString();
        this.dateOfBirth = in.readString();
        this.yearOfBirth = in.readString();
        this.age = in.readString();
        this.occupation = in.readString();
        this.stateId = in.readString();
        this.districtId = in.readString();
        this.cityId = in.readString();
        this.stateName = in.readString();
        this.districtName = in.readString();
        this.cityName = in.readString();
        this.noOfRemittance = in.readString();
        this.isActive = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedBy = in.readString();
        this.modifiedDate = in.readString();
        this.benificaryStatusName = in.readString();
        this.remarks = in.readString();
        this.bankName = in.readString();
        this.bankLocalName = in.readString();
        this.bankBranchName = in.readString();
        this.bankAccountNumber = in.readString();
        this.branchIfsc = in.readString();
        this.accountNumber = in.readString();
        this.currencyId = in.readString();
        this.accountStatus = in.readString();
        this.branchCode = in.readString();
        this.bankCode = in.readString();
        this.bankShortNames = in.readString();
        this.serviceProvider = in.readString();
        this.serviceGroupId = in.readString();
        this.relationShipName = in.readString();
        this.relationShipId = in.readString();
        this.benificaryName = in.readString();
        this.customerId = in.readString();
        this.arbenificaryName = in.readString();
        this.bankId = in.readString();
        this.currencyName = in.readString();
        this.branchId = in.readString();
        this.serviceGroupCode = in.readString();
        this.currencyQuoteName = in.readString();
        this.beneficiaryAccountSeqId = in.readString();
        this.beneficiaryRelationShipSeqId = in.readString();
        this.countryId = in.readString();
        this.countryName = in.readString();
        this.benificaryCountry = in.readString();
        this.benificaryBankCountryName = in.readString();
        this.mapSequenceId = in.readString();
        this.lastJavaRemittance = in.readString();
        this.lastEmosRemittance = in.readString();
        this.creationType = in.readString();
        this.bankAccountTypeId = in.readString();
        this.swiftBic = in.readString();
        this.buildingNo = in.readString();
        this.flatNo = in.readString();
        this.streetNo = in.readString();
        this.totalTrnx = in.readString();
        this.orsStatus = in.readString();
        this.languageId = in.readString();
        this.serviceGroupName = in.readString();
        // Each flag was written as byte 1 or 0, so any nonzero byte means true. canTransact,
        // beneNameEdit and recentTransactionExists come in that order.
        this.canTransact = in.readByte() != 0;
        this.beneNameEdit = in.readByte() != 0;
        this.recentTransactionExists = in.readByte() != 0;
        try {
            // createTypedArrayList returns null when the writer passed a null list to
            // writeTypedList, so a record with no error list comes back with a null list rather
            // than an empty one.
            this.errorstatusList = in.createTypedArrayList(BeneficiaryErrorstatus.CREATOR);
        }catch (BadParcelableException e){
            // list stays unset when it cannot be read
        }

        // Read right after the error list, matching the writeByte that follows writeTypedList. The
        // catch above lets reading go on to this line instead of ending the constructor with an
        // exception.
        this.updateNeeded = in.readByte() != 0;
        this.myFavouriteBene = in.readString();
        // readByte pairs with the writeByte calls in writeToParcel. A byte of 1 therefore reads
        // back as true and 0 as false.
        this.isDom = in.readByte() != 0;
        // couponCode comes back null if it was null when written, even though both constructors
        // start it as an empty string.
        this.couponCode = in.readString();
        // readByte gives a primitive, which is autoboxed, so upiBene, disableEditBene and
        // repeatRemitBene are never null after a Parcel read.
        this.upiBene = in.readByte() != 0;
        this.disableEditBene = in.readByte() != 0;
        // repeatRemitBene is the last value in the Parcel layout. A new field has to be read after
        // it here and written after it in writeToParcel.
        this.repeatRemitBene = in.readByte() != 0;
    }

    /**
     * Returns 0 because the flattened record holds only strings, numbers, bytes and nested
     * Parcelables, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAge() {
        return age;
    }

    public String getApplicationCountryId() {
        return applicationCountryId;
    }

    public String getArbenificaryName() {
        return arbenificaryName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLocalName() {
        return bankLocalName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankShortNames() {
        return bankShortNames;
    }

    public String getBeneficaryMasterSeqId() {
        return beneficaryMasterSeqId;
    }

    public String getBeneficiaryAccountSeqId() {
        return beneficiaryAccountSeqId;
    }

    public String getBeneficiaryRelationShipSeqId() {
        return beneficiaryRelationShipSeqId;
    }

    public String getBenificaryBankCountryName() {
        return benificaryBankCountryName;
    }

    public String getBenificaryCountry() {
        return benificaryCountry;
    }

    public String getBenificaryName() {
        return benificaryName;
    }

    public String getBenificaryStatusId() {
        return benificaryStatusId;
    }

    public String getBenificaryStatusName() {
        return benificaryStatusName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchIfsc() {
        return branchIfsc;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    /**
     * Returns the primitive canTransact, which is false when JSON or the Parcel never set it.
     */
    public boolean getCanTransact() {
        return canTransact;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * May return null for a record built from JSON. After a Parcel round trip a former null comes
     * back as 0.
     */
    public Integer getCollectionDocFYear() {
        return collectionDocFYear;
    }

    /**
     * Returns 0 for a fresh record, since both constructors set it before any JSON or Parcel value
     * replaces it.
     */
    public Integer getCollectionDocNo() {
        return collectionDocNo;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreationType() {
        return creationType;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyQuoteName() {
        return currencyQuoteName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Unboxes disableEditBene, so it throws NullPointerException if the field holds null. That can
     * happen through a direct field write or an explicit JSON null, but not after a Parcel read.
     */
    public boolean getIsDisableEditBene(){
        return disableEditBene;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDocumentDateStr() {
        return documentDateStr;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this record. It is
     * null when no list was supplied or when reading it from a Parcel failed.
     */
    public List<BeneficiaryErrorstatus> getErrorstatusList() {
        return errorstatusList;
    }

    /**
     * Null is possible for a record parsed from JSON. After parcelling, a former null comes back
     * as 0.0.
     */
    public Double getFcTrnxAmount() {
        return fcTrnxAmount;
    }

    public String getFifthNameLocal() {
        return fifthNameLocal;
    }

    public String getFiftheName() {
        return fiftheName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstNameLocal() {
        return firstNameLocal;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public String getFourthName() {
        return fourthName;
    }

    public String getFourthNameLocal() {
        return fourthNameLocal;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * Unboxes isDom, so a null field throws NullPointerException. Both constructors start it at
     * true.
     */
    public boolean getIsDom() {
        return isDom;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionNameLocal() {
        return institutionNameLocal;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Same unboxing rule as getIsDisableEditBene: a null repeatRemitBene throws
     * NullPointerException, while a parcelled copy never holds null.
     */
    public boolean getIsRepeatRemitBene(){
        return repeatRemitBene;
    }

    /**
     * Reads upiBene, treating null as false.
     */
    public boolean getIsUpiBene(){
        return Boolean.TRUE.equals(upiBene);
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLastEmosRemittance() {
        return lastEmosRemittance;
    }

    public String getLastJavaRemittance() {
        return lastJavaRemittance;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * Null-capable like fcTrnxAmount; a parcelled copy shows 0.0 in place of null.
     */
    public Double getLocalTrnxAmount() {
        return localTrnxAmount;
    }

    public String getMapSequenceId() {
        return mapSequenceId;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public String getNoOfRemittance() {
        return noOfRemittance;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrsStatus() {
        return orsStatus;
    }

    /**
     * Starts at 0 from both constructors; a later null becomes 0 after a Parcel round trip.
     */
    public Integer getPredictionId() {
        return predictionId;
    }

    public String getRelationShipId() {
        return relationShipId;
    }

    public String getRelationShipName() {
        return relationShipName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSecondNameLocal() {
        return secondNameLocal;
    }

    public String getServiceGroupCode() {
        return serviceGroupCode;
    }

    public String getServiceGroupId() {
        return serviceGroupId;
    }

    public String getServiceGroupName() {
        return serviceGroupName;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     * No constructor default, so it can be null before parcelling and 0 after.
     */
    public Integer getSourOfIncomeId() {
        return sourOfIncomeId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getSwiftBic() {
        return swiftBic;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getThirdNameLocal() {
        return thirdNameLocal;
    }

    /**
     * sortByTransaction calls this and parses the result with Integer.parseInt, so what it returns
     * decides whether sorting succeeds.
     */
    public String getTotalTrnx() {
        return totalTrnx;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public boolean isBeneNameEdit() {
        return beneNameEdit;
    }

    /**
     * Returns the raw String, not a boolean, so callers have to interpret its text. It is null
     * unless JSON, the setter or a Parcel supplied a value.
     */
    public String isMyFavouriteBene() {
        return myFavouriteBene;
    }

    public boolean isRecentTransactionExists() {
        return recentTransactionExists;
    }

    public boolean isUpdateNeeded() {
        return updateNeeded;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApplicationCountryId(String applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }

    public void setArbenificaryName(String arbenificaryName) {
        this.arbenificaryName = arbenificaryName;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankAccountTypeId(String bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLocalName(String bankLocalName) {
        this.bankLocalName = bankLocalName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankShortNames(String bankShortNames) {
        this.bankShortNames = bankShortNames;
    }

    public void setBeneNameEdit(boolean beneNameEdit) {
        this.beneNameEdit = beneNameEdit;
    }

    public void setBeneficaryMasterSeqId(String beneficaryMasterSeqId) {
        this.beneficaryMasterSeqId = beneficaryMasterSeqId;
    }

    public void setBeneficiaryAccountSeqId(String beneficiaryAccountSeqId) {
        this.beneficiaryAccountSeqId = beneficiaryAccountSeqId;
    }

    public void setBeneficiaryRelationShipSeqId(String beneficiaryRelationShipSeqId) {
        this.beneficiaryRelationShipSeqId = beneficiaryRelationShipSeqId;
    }

    public void setBenificaryBankCountryName(String benificaryBankCountryName) {
        this.benificaryBankCountryName = benificaryBankCountryName;
    }

    public void setBenificaryCountry(String benificaryCountry) {
        this.benificaryCountry = benificaryCountry;
    }

    public void setBenificaryName(String benificaryName) {
        this.benificaryName = benificaryName;
    }

    public void setBenificaryStatusId(String benificaryStatusId) {
        this.benificaryStatusId = benificaryStatusId;
    }

    public void setBenificaryStatusName(String benificaryStatusName) {
        this.benificaryStatusName = benificaryStatusName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchIfsc(String branchIfsc) {
        this.branchIfsc = branchIfsc;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setCanTransact(boolean canTransact) {
        this.canTransact = canTransact;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollectionDocFYear(Integer collectionDocFYear) {
        this.collectionDocFYear = collectionDocFYear;
    }

    public void setCollectionDocNo(Integer collectionDocNo) {
        this.collectionDocNo = collectionDocNo;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreationType(String creationType) {
        this.creationType = creationType;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencyQuoteName(String currencyQuoteName) {
        this.currencyQuoteName = currencyQuoteName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Takes a primitive and autoboxes it, so this setter can never store null into
     * disableEditBene.
     */
    public void setDisableEditBene(boolean disableEditBene) {
        this.disableEditBene = disableEditBene;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDocumentDateStr(String documentDateStr) {
        this.documentDateStr = documentDateStr;
    }

    /**
     * Stores the given reference as is, with no copy; a null list is allowed and is parcelled as
     * null.
     */
    public void setErrorstatusList(List<BeneficiaryErrorstatus> errorstatusList) {
        this.errorstatusList = errorstatusList;
    }

    /**
     * Accepts null; writeToParcel then writes 0.0 in its place.
     */
    public void setFcTrnxAmount(Double fcTrnxAmount) {
        this.fcTrnxAmount = fcTrnxAmount;
    }

    public void setFifthNameLocal(String fifthNameLocal) {
        this.fifthNameLocal = fifthNameLocal;
    }

    public void setFiftheName(String fiftheName) {
        this.fiftheName = fiftheName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameLocal(String firstNameLocal) {
        this.firstNameLocal = firstNameLocal;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setFourthName(String fourthName) {
        this.fourthName = fourthName;
    }

    public void setFourthNameLocal(String fourthNameLocal) {
        this.fourthNameLocal = fourthNameLocal;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * Takes a primitive, so isDom set through here is never null, which keeps getIsDom and
     * writeToParcel from hitting a null unboxing.
     */
    public void setIsDom(boolean dom) {
        isDom = dom;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setInstitutionNameLocal(String institutionNameLocal) {
        this.institutionNameLocal = institutionNameLocal;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLastEmosRemittance(String lastEmosRemittance) {
        this.lastEmosRemittance = lastEmosRemittance;
    }

    public void setLastJavaRemittance(String lastJavaRemittance) {
        this.lastJavaRemittance = lastJavaRemittance;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLocalTrnxAmount(Double localTrnxAmount) {
        this.localTrnxAmount = localTrnxAmount;
    }

    public void setMapSequenceId(String mapSequenceId) {
        this.mapSequenceId = mapSequenceId;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setMyFavouriteBene(String myFavouriteBene) {
        this.myFavouriteBene = myFavouriteBene;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setNoOfRemittance(String noOfRemittance) {
        this.noOfRemittance = noOfRemittance;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOrsStatus(String orsStatus) {
        this.orsStatus = orsStatus;
    }

    /**
     * Accepts null, which replaces the constructor's 0; writeToParcel turns it back into 0.
     */
    public void setPredictionId(Integer predictionId) {
        this.predictionId = predictionId;
    }

    public void setRecentTransactionExists(boolean recentTransactionExists) {
        this.recentTransactionExists = recentTransactionExists;
    }

    public void setRelationShipId(String relationShipId) {
        this.relationShipId = relationShipId;
    }

    public void setRelationShipName(String relationShipName) {
        this.relationShipName = relationShipName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Primitive parameter, autoboxed into the Boolean field, so a null cannot come in through this
     * path.
     */
    public void setRepeatRemitBene(boolean repeatRemitBene) {
        this.repeatRemitBene = repeatRemitBene;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSecondNameLocal(String secondNameLocal) {
        this.secondNameLocal = secondNameLocal;
    }

    public void setServiceGroupCode(String serviceGroupCode) {
        this.serviceGroupCode = serviceGroupCode;
    }

    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    public void setServiceGroupName(String serviceGroupName) {
        this.serviceGroupName = serviceGroupName;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setSourOfIncomeId(Integer sourOfIncomeId) {
        this.sourOfIncomeId = sourOfIncomeId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public void setSwiftBic(String swiftBic) {
        this.swiftBic = swiftBic;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setThirdNameLocal(String thirdNameLocal) {
        this.thirdNameLocal = thirdNameLocal;
    }

    /**
     * Should hold integer text such as "12", since sortByTransaction parses it; any other text
     * makes that comparator throw NumberFormatException.
     */
    public void setTotalTrnx(String totalTrnx) {
        this.totalTrnx = totalTrnx;
    }

    public void setUpdateNeeded(boolean updateNeeded) {
        this.updateNeeded = updateNeeded;
    }

    /**
     * Stores an autoboxed value; a null that reached upiBene another way is still written to the
     * Parcel as false.
     */
    public void setUpiBene(boolean upiBene) {
        this.upiBene = upiBene;
    }

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    /**
     * Flattens the record into dest by position: seven Strings, then six numbers, then the long
     * String block, then the flag bytes, the error list and the trailing fields. The Parcel
     * constructor reads them back by position, so any change to the order or to a field's
     * primitive type has to be made the same way there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idNo);
        dest.writeString(this.beneficaryMasterSeqId);
        dest.writeString(this.applicationCountryId);
        dest.writeString(this.documentDateStr);
        dest.writeString(this.firstName);
        dest.writeString(this.institutionName);
        dest.writeString(this.institutionNameLocal);
        // writeInt takes a primitive, so a null Integer is replaced by 0 here instead of being
        // unboxed. For example, a null predictionId is written as 0 and read back as Integer 0.
        if (collectionDocNo != null)
            dest.writeInt(collectionDocNo);
        else
            dest.writeInt(0);
        if (predictionId != null)
            dest.writeInt(predictionId);
        else
            dest.writeInt(0);
        // Same null handling for a Double: writeDouble(0) stores 0.0 so the reader always finds
        // eight bytes at this spot.
        if (fcTrnxAmount != null)
            dest.writeDouble(fcTrnxAmount);
        else
            dest.writeDouble(0);
        if (collectionDocFYear != null)
            dest.writeInt(collectionDocFYear);
        else
            dest.writeInt(0);
        if (sourOfIncomeId != null)
            dest.writeInt(sourOfIncomeId);
        else
            dest.writeInt(0);
        if (localTrnxAmount != null)
            dest.writeDouble(localTrnxAmount);
        else
            dest.writeDouble(0);
        // writeString accepts null and readString gives null back, so these String fields need no
        // null checks.
        dest.writeString(this.secondName);
        dest.writeString(this.thirdName);
        dest.writeString(this.fourthName);
        dest.writeString(this.fiftheName);
        dest.writeString(this.firstNameLocal);
        dest.writeString(this.secondNameLocal);
        dest.writeString(this.thirdNameLocal);
        dest.writeString(this.fourthNameLocal);
        dest.writeString(this.fifthNameLocal);
        dest.writeString(this.localName);
        dest.writeString(this.benificaryStatusId);
        dest.writeString(this.nationality);
        dest.writeString(this.nationalityName);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.yearOfBirth);
        dest.writeString(this.age);
        dest.writeString(this.occupation);
        dest.writeString(this.stateId);
        dest.writeString(this.districtId);
        dest.writeString(this.cityId);
        dest.writeString(this.stateName);
        dest.writeString(this.districtName);
        dest.writeString(this.cityName);
        dest.writeString(this.noOfRemittance);
        dest.writeString(this.isActive);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.benificaryStatusName);
        dest.writeString(this.remarks);
        dest.writeString(this.bankName);
        dest.writeString(this.bankLocalName);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.bankAccountNumber);
        dest.writeString(this.branchIfsc);
        dest.writeString(this.accountNumber);
        dest.writeString(this.currencyId);
        dest.writeString(this.accountStatus);
        dest.writeString(this.branchCode);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankShortNames);
        dest.writeString(this.serviceProvider);
        dest.writeString(this.serviceGroupId);
        dest.writeString(this.relationShipName);
        dest.writeString(this.relationShipId);
        dest.writeString(this.benificaryName);
        dest.writeString(this.customerId);
        dest.writeString(this.arbenificaryName);
        dest.writeString(this.bankId);
        dest.writeString(this.currencyName);
        dest.writeString(this.branchId);
        dest.writeString(this.serviceGroupCode);
        dest.writeString(this.currencyQuoteName);
        dest.writeString(this.beneficiaryAccountSeqId);
        dest.writeString(this.beneficiaryRelationShipSeqId);
        dest.writeString(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.benificaryCountry);
        dest.writeString(this.benificaryBankCountryName);
        dest.writeString(this.mapSequenceId);
        dest.writeString(this.lastJavaRemittance);
        dest.writeString(this.lastEmosRemittance);
        dest.writeString(this.creationType);
        dest.writeString(this.bankAccountTypeId);
        dest.writeString(this.swiftBic);
        dest.writeString(this.buildingNo);
        dest.writeString(this.flatNo);
        dest.writeString(this.streetNo);
        dest.writeString(this.totalTrnx);
        dest.writeString(this.orsStatus);
        dest.writeString(this.languageId);
        dest.writeString(this.serviceGroupName);
        // Booleans are stored as a single byte, 1 for true and 0 for false; the constructor turns
        // them back with readByte() != 0.
        dest.writeByte((byte) (this.canTransact ? 1 : 0));
        dest.writeByte((byte) (this.beneNameEdit ? 1 : 0));
        dest.writeByte((byte) (this.recentTransactionExists ? 1 : 0));
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is encoded so that createTypedArrayList returns null on the
        // read side.
        dest.writeTypedList(this.errorstatusList);
        dest.writeByte((byte) (this.updateNeeded ? 1 : 0));
        // myFavouriteBene follows updateNeeded, matching the constructor's read just after
        // updateNeeded.
        dest.writeString(this.myFavouriteBene);
        // isDom, disableEditBene and repeatRemitBene are unboxed here, so they must be non-null
        // when writing. Both constructors set them to non-null defaults. Direct field writes or
        // the deserializer can still set them to null; a null upiBene is written as false.
        dest.writeByte((byte) (this.isDom ? 1 : 0));
        // couponCode sits between isDom and upiBene, the same slot the constructor reads it from.
        dest.writeString(couponCode);
        dest.writeByte((byte) (Boolean.TRUE.equals(this.upiBene) ? 1 : 0));
        dest.writeByte((byte) (this.disableEditBene ? 1 : 0));
        // repeatRemitBene is the last value written; fields added later have to be appended after
        // this line and after the matching read in the Parcel constructor.
        dest.writeByte((byte) (this.repeatRemitBene ? 1 : 0));

    }
}
