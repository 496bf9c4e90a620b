/*
 * Holds one beneficiary record, filled from JSON by Gson and passed between Android components as
 * a Parcelable. Gson sets the fields directly by reflection, using each @SerializedName key, so
 * the getters and setters play no part in JSON mapping and exist for the app's own code. Parceling
 * is a fixed-order stream: writeToParcel writes every field in one sequence, and the Parcel
 * constructor reads them back in exactly that sequence and hands the result out through CREATOR.
 * The stream carries no field names, so adding, removing or reordering a field means changing both
 * methods together. Otherwise every value after the change lands in the wrong field.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable holder: nothing validates, trims or derives values, so whatever the JSON or a
 * setter supplies is what the getters, the parcel and any re-serialized JSON return. Almost every
 * value is a String, including counts, dates, ids and flags. Gson's String adapter also accepts a
 * JSON number or boolean and stores its text, so a key sent as 5 or as "5" arrives as "5" either
 * way.
 */
public class BeneficiaryDTOModel implements Parcelable {

    /**
     * When a class has a no-argument constructor, Gson uses it, so the field initializers run
     * before the JSON is applied. upiBene therefore starts as false and beneficiaryErrorStatus as
     * null. A key missing from the JSON leaves its field at that starting value, which is null for
     * the Strings and false for the primitive flags.
     */
    public BeneficiaryDTOModel() {
    }

    @Expose
    @SerializedName("idNo")
    private String idNo;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * The keys in this class do not share one spelling of the word (compare beneficaryMasterSeqId,
     * benificaryStatusId and beneficiaryAccountSeqId). Each is matched literally, so changing an
     * annotation changes which JSON key is read, and a key that no longer matches leaves the field
     * null without any error.
     */
    @Expose
    @SerializedName("beneficaryMasterSeqId")
    private String beneficaryMasterSeqId;

    public String getBeneficaryMasterSeqId() {
        return beneficaryMasterSeqId;
    }

    public void setBeneficaryMasterSeqId(String beneficaryMasterSeqId) {
        this.beneficaryMasterSeqId = beneficaryMasterSeqId;
    }

    /**
     * applicationCountryId, countryId, benificaryCountry, countryName and
     * benificaryBankCountryName are separate values. Nothing here derives one from another or
     * keeps them in step.
     */
    @Expose
    @SerializedName("applicationCountryId")
    private String applicationCountryId;

    public String getApplicationCountryId() {
        return applicationCountryId;
    }

    public void setApplicationCountryId(String applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }


    /**
     * The first five name parts are separate keys, with a parallel set of Local keys below. The
     * class never joins them, so a full-name display must assemble the parts itself or use
     * benificaryName or arbenificaryName, which are stored independently of the parts.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Expose
    @SerializedName("secondName")
    private String secondName;

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    @Expose
    @SerializedName("thirdName")
    private String thirdName;

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    @Expose
    @SerializedName("fourthName")
    private String fourthName;

    public String getFourthName() {
        return fourthName;
    }

    public void setFourthName(String fourthName) {
        this.fourthName = fourthName;
    }

    /**
     * The key for this name part is "fiftheName", while its local counterpart uses
     * "fifthNameLocal". Both are matched literally against the JSON, so editing either annotation
     * changes which key is read.
     */
    @Expose
    @SerializedName("fiftheName")
    private String fiftheName;

    public String getFiftheName() {
        return fiftheName;
    }

    public void setFiftheName(String fiftheName) {
        this.fiftheName = fiftheName;
    }

    @Expose
    @SerializedName("firstNameLocal")
    private String firstNameLocal;

    public String getFirstNameLocal() {
        return firstNameLocal;
    }

    public void setFirstNameLocal(String firstNameLocal) {
        this.firstNameLocal = firstNameLocal;
    }

    @Expose
    @SerializedName("secondNameLocal")
    private String secondNameLocal;

    public String getSecondNameLocal() {
        return secondNameLocal;
    }

    public void setSecondNameLocal(String secondNameLocal) {
        this.secondNameLocal = secondNameLocal;
    }

    @Expose
    @SerializedName("thirdNameLocal")
    private String thirdNameLocal;

    public String getThirdNameLocal() {
        return thirdNameLocal;
    }

    public void setThirdNameLocal(String thirdNameLocal) {
        this.thirdNameLocal = thirdNameLocal;
    }

    @Expose
    @SerializedName("fourthNameLocal")
    private String fourthNameLocal;

    public String getFourthNameLocal() {
        return fourthNameLocal;
    }

    public void setFourthNameLocal(String fourthNameLocal) {
        this.fourthNameLocal = fourthNameLocal;
    }

    @Expose
    @SerializedName("fifthNameLocal")
    private String fifthNameLocal;

    public String getFifthNameLocal() {
        return fifthNameLocal;
    }

    public void setFifthNameLocal(String fifthNameLocal) {
        this.fifthNameLocal = fifthNameLocal;
    }

    /**
     * benificaryStatusId and benificaryStatusName arrive as separate keys, and neither is looked
     * up from the other. Changing the id through its setter leaves the name as it was.
     */
    @Expose
    @SerializedName("benificaryStatusId")
    private String benificaryStatusId;

    public String getBenificaryStatusId() {
        return benificaryStatusId;
    }

    public void setBenificaryStatusId(String benificaryStatusId) {
        this.benificaryStatusId = benificaryStatusId;
    }

    @Expose
    @SerializedName("nationality")
    private String nationality;

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @Expose
    @SerializedName("nationalityName")
    private String nationalityName;

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }


    /**
     * dateOfBirth, yearOfBirth and age are three independent Strings; none is computed from
     * another, so they can disagree if only one is set. The date text is not parsed, so its format
     * is whatever the JSON carried.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Expose
    @SerializedName("yearOfBirth")
    private String yearOfBirth;

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    /**
     * Held as text: a JSON number 34 is stored as "34" and 34.0 as "34.0". A caller comparing ages
     * or doing arithmetic must parse the value and handle null when the key was absent.
     */
    @Expose
    @SerializedName("age")
    private String age;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Expose
    @SerializedName("occupation")
    private String occupation;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }


    /**
     * Location is carried twice, as ids (stateId, districtId, cityId) and as display names
     * (stateName, districtName, cityName). The pairs are independent fields, so changing an id
     * through its setter does not refresh the matching name.
     */
    @Expose
    @SerializedName("stateId")
    private String stateId;


    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @Expose
    @SerializedName("districtId")
    private String districtId;


    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }


    @Expose
    @SerializedName("cityId")
    private String cityId;


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Expose
    @SerializedName("stateName")
    private String stateName;


    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @Expose
    @SerializedName("districtName")
    private String districtName;


    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    @Expose
    @SerializedName("cityName")
    private String cityName;


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Also text: a count sent as 12 arrives as "12", and a missing key leaves null rather than
     * "0". totalTrnx further down is a separate key, and nothing here relates the two.
     */
    @Expose
    @SerializedName("noOfRemittance")
    private String noOfRemittance;


    public String getNoOfRemittance() {
        return noOfRemittance;
    }

    public void setNoOfRemittance(String noOfRemittance) {
        this.noOfRemittance = noOfRemittance;
    }

    /**
     * Despite reading like a flag, this is a String. A JSON true is stored as "true" and a JSON
     * string is kept exactly as sent, so callers must compare against the text the server uses
     * rather than test a boolean.
     */
    @Expose
    @SerializedName("isActive")
    private String isActive;


    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    /**
     * createdBy, createdDate, modifiedBy and modifiedDate are stored exactly as received. Nothing
     * here sets or updates them when a setter changes another field.
     */
    @Expose
    @SerializedName("createdBy")
    private String createdBy;


    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Expose
    @SerializedName("createdDate")
    private String createdDate;


    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }


    @Expose
    @SerializedName("modifiedBy")
    private String modifiedBy;


    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }


    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;


    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }


    @Expose
    @SerializedName("benificaryStatusName")
    private String benificaryStatusName;


    public String getBenificaryStatusName() {
        return benificaryStatusName;
    }

    public void setBenificaryStatusName(String benificaryStatusName) {
        this.benificaryStatusName = benificaryStatusName;
    }

    @Expose
    @SerializedName("remarks")
    private String remarks;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Bank details are flat fields on the beneficiary rather than a nested object. Each has its
     * own key and its own slot in the parcel stream.
     */
    @Expose
    @SerializedName("bankName")
    private String bankName;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Expose
    @SerializedName("bankBranchName")
    private String bankBranchName;


    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    /**
     * Kept apart from accountNumber near the top. The class never copies one into the other, so
     * code that needs an account number must pick whichever field the JSON fills.
     */
    @Expose
    @SerializedName("bankAccountNumber")
    private String bankAccountNumber;


    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    @Expose
    @SerializedName("currencyId")
    private String currencyId;


    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    @Expose
    @SerializedName("accountStatus")
    private String accountStatus;


    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    @Expose
    @SerializedName("branchCode")
    private String branchCode;


    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    @Expose
    @SerializedName("bankCode")
    private String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }


    @Expose
    @SerializedName("bankShortNames")
    private String bankShortNames;

    public String getBankShortNames() {
        return bankShortNames;
    }

    public void setBankShortNames(String bankShortNames) {
        this.bankShortNames = bankShortNames;
    }

    @Expose
    @SerializedName("bankLocalName")
    private String bankLocalName;

    public String getBankLocalName() {
        return bankLocalName;
    }

    public void setBankLocalName(String bankLocalName) {
        this.bankLocalName = bankLocalName;
    }


    /**
     * serviceProvider, serviceGroupId, serviceGroupCode and serviceGroupName are independent keys.
     * Setting the id does not fill the code or the name.
     */
    @Expose
    @SerializedName("serviceProvider")
    private String serviceProvider;


    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Expose
    @SerializedName("serviceGroupId")
    private String serviceGroupId;

    public String getServiceGroupId() {
        return serviceGroupId;
    }

    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    @Expose
    @SerializedName("relationShipName")
    private String relationShipName;

    public String getRelationShipName() {
        return relationShipName;
    }

    public void setRelationShipName(String relationShipName) {
        this.relationShipName = relationShipName;
    }


    @Expose
    @SerializedName("relationShipId")
    private String relationShipId;

    public String getRelationShipId() {
        return relationShipId;
    }

    public void setRelationShipId(String relationShipId) {
        this.relationShipId = relationShipId;
    }


    /**
     * The only nested value: Gson builds BeneficiaryErrorstatus objects from a JSON array under
     * this key. A missing key leaves null and a JSON [] gives an empty list, so callers must
     * null-check before iterating. The field is declared here, but its parcel slot comes after
     * languageId; only the order of writes and reads matters.
     */
    @Expose
    @SerializedName("beneficiaryErrorStatus")
    private List<BeneficiaryErrorstatus> beneficiaryErrorStatus = null;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this object's state and what is parceled next.
     */
    public List<BeneficiaryErrorstatus> getBeneficiaryErrorStatus() {
        return beneficiaryErrorStatus;
    }

    public void setBeneficiaryErrorStatus(List<BeneficiaryErrorstatus> beneficiaryErrorStatus) {
        this.beneficiaryErrorStatus = beneficiaryErrorStatus;
    }

    /**
     * benificaryName and arbenificaryName hold whole names, kept separately from the individual
     * name parts above.
     */
    @Expose
    @SerializedName("benificaryName")
    private String benificaryName;

    public String getBenificaryName() {
        return benificaryName;
    }

    public void setBenificaryName(String benificaryName) {
        this.benificaryName = benificaryName;
    }

    @Expose
    @SerializedName("customerId")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Expose
    @SerializedName("arbenificaryName")
    private String arbenificaryName;

    public String getArbenificaryName() {
        return arbenificaryName;
    }

    public void setArbenificaryName(String arbenificaryName) {
        this.arbenificaryName = arbenificaryName;
    }

    @Expose
    @SerializedName("bankId")
    private String bankId;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    @Expose
    @SerializedName("currencyName")
    private String currencyName;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    @Expose
    @SerializedName("branchId")
    private String branchId;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    @Expose
    @SerializedName("serviceGroupCode")
    private String serviceGroupCode;

    public String getServiceGroupCode() {
        return serviceGroupCode;
    }

    public void setServiceGroupCode(String serviceGroupCode) {
        this.serviceGroupCode = serviceGroupCode;
    }

    @Expose
    @SerializedName("currencyQuoteName")
    private String currencyQuoteName;

    public String getCurrencyQuoteName() {
        return currencyQuoteName;
    }

    public void setCurrencyQuoteName(String currencyQuoteName) {
        this.currencyQuoteName = currencyQuoteName;
    }

    @Expose
    @SerializedName("beneficiaryAccountSeqId")
    private String beneficiaryAccountSeqId;

    public String getBeneficiaryAccountSeqId() {
        return beneficiaryAccountSeqId;
    }

    public void setBeneficiaryAccountSeqId(String beneficiaryAccountSeqId) {
        this.beneficiaryAccountSeqId = beneficiaryAccountSeqId;
    }

    @Expose
    @SerializedName("beneficiaryRelationShipSeqId")
    private String beneficiaryRelationShipSeqId;

    public String getBeneficiaryRelationShipSeqId() {
        return beneficiaryRelationShipSeqId;
    }

    public void setBeneficiaryRelationShipSeqId(String beneficiaryRelationShipSeqId) {
        this.beneficiaryRelationShipSeqId = beneficiaryRelationShipSeqId;
    }

    @Expose
    @SerializedName("countryId")
    private String countryId;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @Expose
    @SerializedName("countryName")
    private String countryName;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Expose
    @SerializedName("benificaryCountry")
    private String benificaryCountry;

    public String getBenificaryCountry() {
        return benificaryCountry;
    }

    public void setBenificaryCountry(String benificaryCountry) {
        this.benificaryCountry = benificaryCountry;
    }

    @Expose
    @SerializedName("benificaryBankCountryName")
    private String benificaryBankCountryName;

    public String getBenificaryBankCountryName() {
        return benificaryBankCountryName;
    }

    public void setBenificaryBankCountryName(String benificaryBankCountryName) {
        this.benificaryBankCountryName = benificaryBankCountryName;
    }

    @Expose
    @SerializedName("mapSequenceId")
    private String mapSequenceId;

    public String getMapSequenceId() {
        return mapSequenceId;
    }

    public void setMapSequenceId(String mapSequenceId) {
        this.mapSequenceId = mapSequenceId;
    }

    @Expose
    @SerializedName("lastJavaRemittance")
    private String lastJavaRemittance;

    public String getLastJavaRemittance() {
        return lastJavaRemittance;
    }

    public void setLastJavaRemittance(String lastJavaRemittance) {
        this.lastJavaRemittance = lastJavaRemittance;
    }

    @Expose
    @SerializedName("lastEmosRemittance")
    private String lastEmosRemittance;

    public String getLastEmosRemittance() {
        return lastEmosRemittance;
    }

    public void setLastEmosRemittance(String lastEmosRemittance) {
        this.lastEmosRemittance = lastEmosRemittance;
    }

    @Expose
    @SerializedName("creationType")
    private String creationType;

    public String getCreationType() {
        return creationType;
    }

    public void setCreationType(String creationType) {
        this.creationType = creationType;
    }

    @Expose
    @SerializedName("bankAccountTypeId")
    private String bankAccountTypeId;

    public String getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public void setBankAccountTypeId(String bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    @Expose
    @SerializedName("swiftBic")
    private String swiftBic;

    public String getSwiftBic() {
        return swiftBic;
    }

    public void setSwiftBic(String swiftBic) {
        this.swiftBic = swiftBic;
    }

    /**
     * buildingNo, flatNo and streetNo are free text, independent of the state, district and city
     * fields.
     */
    @Expose
    @SerializedName("buildingNo")
    private String buildingNo;

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    @Expose
    @SerializedName("flatNo")
    private String flatNo;

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }


    @Expose
    @SerializedName("streetNo")
    private String streetNo;

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    @Expose
    @SerializedName("totalTrnx")
    private String totalTrnx;

    public String getTotalTrnx() {
        return totalTrnx;
    }

    public void setTotalTrnx(String totalTrnx) {
        this.totalTrnx = totalTrnx;
    }

    @Expose
    @SerializedName("orsStatus")
    private String orsStatus;

    public String getOrsStatus() {
        return orsStatus;
    }

    public void setOrsStatus(String orsStatus) {
        this.orsStatus = orsStatus;
    }

    @Expose
    @SerializedName("languageId")
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    @Expose
    @SerializedName("serviceGroupName")
    private String serviceGroupName;

    public String getServiceGroupName() {
        return serviceGroupName;
    }

    public void setServiceGroupName(String serviceGroupName) {
        this.serviceGroupName = serviceGroupName;
    }


    /**
     * A primitive boolean, so an absent key leaves false, and "not sent" cannot be told apart from
     * "sent as false". It is parceled as a single byte.
     */
    @Expose
    @SerializedName("updateNeeded")
    private boolean updateNeeded;

    public boolean isUpdateNeeded() {
        return updateNeeded;
    }

    public void setUpdateNeeded(boolean updateNeeded) {
        this.updateNeeded = updateNeeded;
    }

    @SerializedName("myFavouriteBene")
    private boolean myFavouriteBene;

    public boolean isMyFavouriteBene() {
        return myFavouriteBene;
    }

    public void setMyFavouriteBene(boolean myFavouriteBene) {
        this.myFavouriteBene = myFavouriteBene;
    }


    @SerializedName("canTransact")
    private boolean canTransact;

    public boolean isCanTransact() {
        return canTransact;
    }

    public void setCanTransact(boolean canTransact) {
        this.canTransact = canTransact;
    }



    /**
     * Boxed, unlike the other flags, with false as its starting value. An object built by Gson or
     * by the no-argument constructor therefore reports false until something sets it.
     */
    @SerializedName("upiBene")
    private Boolean upiBene = false;

    /**
     * Reads upiBene, treating null as false. The setter only accepts a primitive, so this getter
     * can only see null if Gson writes a JSON null into the field.
     */
    public boolean getIsUpiBene() {
        return Boolean.TRUE.equals(upiBene);
    }

    /**
     * Takes a primitive, so code can set true or false but can never put null back into the field.
     */
    public void setUpiBene(boolean upiBene) {
        this.upiBene = upiBene;
    }



    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read takes the next value
     * in the stream, which carries no field tags, so the reads must match the writes one for one
     * in count, order and type. A skipped or swapped line misaligns every value after it. The
     * constructor is protected; other code creates instances through CREATOR.
     */
    protected BeneficiaryDTOModel(Parcel in) {
        // readString returns null where null was written, so unset fields survive the round trip
        // as null rather than as empty strings.
        idNo = in.readString();
        accountNumber = in.readString();
        beneficaryMasterSeqId = in.readString();
        applicationCountryId = in.readString();
        firstName = in.readString();
        secondName = in.readString();
        thirdName = in.readString();
        fourthName = in.readString();
        fiftheName = in.readString();
        firstNameLocal = in.readString();
        secondNameLocal = in.readString();
        thirdNameLocal = in.readString();
        fourthNameLocal = in.readString();
        fifthNameLocal = in.readString();
        benificaryStatusId = in.readString();
        nationality = in.readString();
        nationalityName = in.readString();
        dateOfBirth = in.readString();
        yearOfBirth = in.readString();
        age = in.readString();
        occupation = in.readString();
        stateId = in.readString();
        districtId = in.readString();
        cityId = in.readString();
        stateName = in.readString();
        districtName = in.readString();
        cityName = in.readString();
        noOfRemittance = in.readString();
        isActive = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        modifiedBy = in.readString();
        modifiedDate = in.readString();
        benificaryStatusName = in.readString();
        remarks = in.readString();
        bankName = in.readString();
        bankBranchName = in.readString();
        bankAccountNumber = in.readString();
        currencyId = in.readString();
        accountStatus = in.readString();
        branchCode = in.readString();
        bankCode = in.readString();
        bankShortNames = in.readString();
        bankLocalName = in.readString();
        serviceProvider = in.readString();
        serviceGroupId = in.readString();
        relationShipName = in.readString();
        relationShipId = in.readString();
        benificaryName = in.readString();
        customerId = in.readString();
        arbenificaryName = in.readString();
        bankId = in.readString();
        currencyName = in.readString();
        branchId = in.readString();
        serviceGroupCode = in.readString();
        currencyQuoteName = in.readString();
        beneficiaryAccountSeqId = in.readString();
        beneficiaryRelationShipSeqId = in.readString();
        countryId = in.readString();
        countryName = in.readString();
        benificaryCountry = in.readString();
        benificaryBankCountryName = in.readString();
        mapSequenceId = in.readString();
        lastJavaRemittance = in.readString();
        lastEmosRemittance = in.readString();
        creationType = in.readString();
        bankAccountTypeId = in.readString();
        swiftBic = in.readString();
        buildingNo = in.readString();
        flatNo = in.readString();
        streetNo = in.readString();
        totalTrnx = in.readString();
        orsStatus = in.readString();
        languageId = in.readString();
        // Reads the list using the element class's CREATOR. A list written as null comes back null
        // and an empty list comes back empty, the same distinction Gson produces.
        beneficiaryErrorStatus = in.createTypedArrayList(BeneficiaryErrorstatus.CREATOR);
        serviceGroupName = in.readString();
        // Each flag was written as a byte 1 or 0; any non-zero byte reads as true.
        updateNeeded = in.readByte() != 0;
        myFavouriteBene = in.readByte() != 0;
        canTransact = in.readByte() != 0;
        // The boolean result is autoboxed, so after unparceling upiBene is never null. A null
        // before writing goes out as 0 and comes back as false.
        upiBene = in.readByte() != 0;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors; none of the fields here hold
     * one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; flags is not used. A new
     * field must go in the same position in both methods. For example, inserting a string before
     * idNo here but not in the constructor would make the constructor put that string into idNo,
     * idNo's value into accountNumber, and so on down the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, which is how unset String fields travel.
        dest.writeString(idNo);
        dest.writeString(accountNumber);
        dest.writeString(beneficaryMasterSeqId);
        dest.writeString(applicationCountryId);
        dest.writeString(firstName);
        dest.writeString(secondName);
        dest.writeString(thirdName);
        dest.writeString(fourthName);
        dest.writeString(fiftheName);
        dest.writeString(firstNameLocal);
        dest.writeString(secondNameLocal);
        dest.writeString(thirdNameLocal);
        dest.writeString(fourthNameLocal);
        dest.writeString(fifthNameLocal);
        dest.writeString(benificaryStatusId);
        dest.writeString(nationality);
        dest.writeString(nationalityName);
        dest.writeString(dateOfBirth);
        dest.writeString(yearOfBirth);
        dest.writeString(age);
        dest.writeString(occupation);
        dest.writeString(stateId);
        dest.writeString(districtId);
        dest.writeString(cityId);
        dest.writeString(stateName);
        dest.writeString(districtName);
        dest.writeString(cityName);
        dest.writeString(noOfRemittance);
        dest.writeString(isActive);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(modifiedBy);
        dest.writeString(modifiedDate);
        dest.writeString(benificaryStatusName);
        dest.writeString(remarks);
        dest.writeString(bankName);
        dest.writeString(bankBranchName);
        dest.writeString(bankAccountNumber);
        dest.writeString(currencyId);
        dest.writeString(accountStatus);
        dest.writeString(branchCode);
        dest.writeString(bankCode);
        dest.writeString(bankShortNames);
        dest.writeString(bankLocalName);
        dest.writeString(serviceProvider);
        dest.writeString(serviceGroupId);
        dest.writeString(relationShipName);
        dest.writeString(relationShipId);
        dest.writeString(benificaryName);
        dest.writeString(customerId);
        dest.writeString(arbenificaryName);
        dest.writeString(bankId);
        dest.writeString(currencyName);
        dest.writeString(branchId);
        dest.writeString(serviceGroupCode);
        dest.writeString(currencyQuoteName);
        dest.writeString(beneficiaryAccountSeqId);
        dest.writeString(beneficiaryRelationShipSeqId);
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(benificaryCountry);
        dest.writeString(benificaryBankCountryName);
        dest.writeString(mapSequenceId);
        dest.writeString(lastJavaRemittance);
        dest.writeString(lastEmosRemittance);
        dest.writeString(creationType);
        dest.writeString(bankAccountTypeId);
        dest.writeString(swiftBic);
        dest.writeString(buildingNo);
        dest.writeString(flatNo);
        dest.writeString(streetNo);
        dest.writeString(totalTrnx);
        dest.writeString(orsStatus);
        dest.writeString(languageId);
        // Writes the element count and then each element through BeneficiaryErrorstatus's own
        // writeToParcel, or -1 for a null list. The element class must therefore keep its own
        // writes and reads in step as well.
        dest.writeTypedList(beneficiaryErrorStatus);
        dest.writeString(serviceGroupName);
        // Booleans travel as bytes, true as 1 and false as 0, which the constructor turns back
        // into booleans with != 0.
        dest.writeByte((byte) (updateNeeded ? 1 : 0));
        dest.writeByte((byte) (myFavouriteBene ? 1 : 0));
        dest.writeByte((byte) (canTransact ? 1 : 0));
        // Writes upiBene, with null written as false. It is false unless it was set, so a null can
        // only arrive here through Gson.
        dest.writeByte((byte) (Boolean.TRUE.equals(upiBene) ? 1 : 0));
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, including when a
     * BeneficiaryDTOModel sits inside another parcel. Its name, type and public static final
     * modifiers must stay. Nothing in this class refers to it, which is why the unused warning is
     * suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BeneficiaryDTOModel> CREATOR = new Parcelable.Creator<BeneficiaryDTOModel>() {
        @Override
        public BeneficiaryDTOModel createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which reads the fields in
            // writeToParcel's order.
            return new BeneficiaryDTOModel(in);
        }

        @Override
        public BeneficiaryDTOModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when unparceling arrays of this type.
            return new BeneficiaryDTOModel[size];
        }
    };
}
