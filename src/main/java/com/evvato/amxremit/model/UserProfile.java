/*
 * A pure data holder with a getter and setter for each field and no behaviour of its own. Every
 * field defaults to null and nothing validates a value, so callers must expect null for any key a
 * response left out. The setters let code copy values in one key at a time, while Gson can also
 * read the whole object in one pass. The @Expose marks matter only where the Gson instance
 * excludes unmarked fields; in that case every field here is included in both directions.
 */
package com.evvato.amxremit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer's profile: names (Latin and local), contact details, identity, home
 * address, reward balances, the domestic currency and the customer's limits (config). Filled from
 * the login / customer-meta response ("info" and the top-level keys) or read whole from the
 * customer-profile response, and kept in the session as JSON through Gson, so the JSON names are
 * the response's keys.
 */
public class UserProfile {

    /**
     * The Latin-script name parts. Any of them may be null, so joining them into a full name needs
     * a check on each part.
     */
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * The local-script counterparts of the three names. They are stored separately and never
     * derived from the Latin ones.
     */
    @Expose
    @SerializedName("firstNameLocal")
    private String firstNameLocal;
    @Expose
    @SerializedName("middleNameLocal")
    private String middleNameLocal;
    @Expose
    @SerializedName("lastNameLocal")
    private String lastNameLocal;
    /**
     * The raw string from the response. Nothing here parses it, so its format is whatever the
     * server sends.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * Mobile and email are stored exactly as set, with no format check.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * customerId, custIdHashValue and customerReference are three independent values. The class
     * derives none of them from another.
     */
    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("custIdHashValue")
    private String custIdHashValue;
    @Expose
    @SerializedName("customerReference")
    private String customerReference;
    @Expose
    @SerializedName("nationalityId")
    private String nationalityId;
    @Expose
    @SerializedName("identityInt")
    private String identityInt;
    /**
     * Also a plain string, so any expiry comparison has to parse it first.
     */
    @Expose
    @SerializedName("identityExpiredDate")
    private String identityExpiredDate;
    /**
     * tenant and tenantCode are separate strings, and nothing keeps them consistent with each
     * other.
     */
    @Expose
    @SerializedName("tenant")
    private String tenant;
    @Expose
    @SerializedName("tenantCode")
    private String tenantCode;
    /**
     * The address parts are independent strings with no combined form here. A displayed address
     * has to join the parts that are not null.
     */
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("house")
    private String house;
    @Expose
    @SerializedName("blockNo")
    private String blockNo;
    @Expose
    @SerializedName("localContactCity")
    private String localContactCity;
    @Expose
    @SerializedName("localContactDistrict")
    private String localContactDistrict;
    @Expose
    @SerializedName("localContactState")
    private String localContactState;
    /**
     * Loyalty points and referral rewards are strings even when the server sends numbers, since
     * Gson stores a JSON number in a String field as its text. They must be parsed before any
     * arithmetic.
     */
    @Expose
    @SerializedName("loyaltyPoints")
    private String loyaltyPoints;
    @Expose
    @SerializedName("referralRewards")
    private String referralRewards;
    /**
     * A string like the other dates, so comparing it with today's date needs parsing first.
     */
    @Expose
    @SerializedName("rewardsEndDate")
    private String rewardsEndDate;
    @Expose
    @SerializedName("wuReferenceNo")
    private String wuReferenceNo;
    /**
     * A nested object that Gson maps with its own type. It is null when the key is missing.
     */
    @Expose
    @SerializedName("currencyModel")
    private CurrencyModel currencyModel;
    /**
     * The customer's limits as a nested object. It is null when the response has no config, so
     * limit checks must guard against null.
     */
    @Expose
    @SerializedName("config")
    private Config config;

    /**
     * Gson calls this constructor and then sets the fields by reflection, bypassing the setters
     * below.
     */
    public UserProfile() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstNameLocal() {
        return firstNameLocal;
    }

    public void setFirstNameLocal(String firstNameLocal) {
        this.firstNameLocal = firstNameLocal;
    }

    public String getMiddleNameLocal() {
        return middleNameLocal;
    }

    public void setMiddleNameLocal(String middleNameLocal) {
        this.middleNameLocal = middleNameLocal;
    }

    public String getLastNameLocal() {
        return lastNameLocal;
    }

    public void setLastNameLocal(String lastNameLocal) {
        this.lastNameLocal = lastNameLocal;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustIdHashValue() {
        return custIdHashValue;
    }

    public void setCustIdHashValue(String custIdHashValue) {
        this.custIdHashValue = custIdHashValue;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getIdentityInt() {
        return identityInt;
    }

    public void setIdentityInt(String identityInt) {
        this.identityInt = identityInt;
    }

    public String getIdentityExpiredDate() {
        return identityExpiredDate;
    }

    public void setIdentityExpiredDate(String identityExpiredDate) {
        this.identityExpiredDate = identityExpiredDate;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getLocalContactCity() {
        return localContactCity;
    }

    public void setLocalContactCity(String localContactCity) {
        this.localContactCity = localContactCity;
    }

    public String getLocalContactDistrict() {
        return localContactDistrict;
    }

    public void setLocalContactDistrict(String localContactDistrict) {
        this.localContactDistrict = localContactDistrict;
    }

    public String getLocalContactState() {
        return localContactState;
    }

    public void setLocalContactState(String localContactState) {
        this.localContactState = localContactState;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getReferralRewards() {
        return referralRewards;
    }

    public void setReferralRewards(String referralRewards) {
        this.referralRewards = referralRewards;
    }

    public String getRewardsEndDate() {
        return rewardsEndDate;
    }

    public void setRewardsEndDate(String rewardsEndDate) {
        this.rewardsEndDate = rewardsEndDate;
    }

    public String getWuReferenceNo() {
        return wuReferenceNo;
    }

    public void setWuReferenceNo(String wuReferenceNo) {
        this.wuReferenceNo = wuReferenceNo;
    }

    public CurrencyModel getCurrencyModel() {
        return currencyModel;
    }

    public void setCurrencyModel(CurrencyModel currencyModel) {
        this.currencyModel = currencyModel;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
