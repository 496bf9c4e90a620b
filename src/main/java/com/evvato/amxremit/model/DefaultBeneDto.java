package com.evvato.amxremit.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DefaultBeneDto {

	/**
	 * Ids, codes and statuses are all held as String, not numbers. A leading zero or a blank value
	 * survives as given, and any numeric comparison must be parsed by the caller.
	 */
	@Expose
	@SerializedName("accountStatus")
	private String accountStatus;

	/**
	 * Kept as text next to dateOfBirth and yearOfBirth. Nothing in this class derives one from
	 * another, so the three can disagree.
	 */
	@Expose
	@SerializedName("age")
	private String age;

	@Expose
	@SerializedName("applicationCountryId")
	private String applicationCountryId;

	/**
	 * This key spelling differs from "benificaryName" below. The two are separate keys and
	 * separate fields, and nothing copies one into the other.
	 */
	@Expose
	@SerializedName("arbenificaryName")
	private String arbenificaryName;

	@Expose
	@SerializedName("bankAccountNumber")
	private String bankAccountNumber;

	@Expose
	@SerializedName("bankAccountTypeId")
	private String bankAccountTypeId;

	@Expose
	@SerializedName("bankBranchName")
	private String bankBranchName;

	@Expose
	@SerializedName("bankCode")
	private String bankCode;

	@Expose
	@SerializedName("bankId")
	private String bankId;

	@Expose
	@SerializedName("bankName")
	private String bankName;

	/**
	 * This key is spelled "beneficary", while the next two keys use "beneficiary". Code that
	 * builds key names by pattern must list each spelling as it stands.
	 */
	@Expose
	@SerializedName("beneficaryMasterSeqId")
	private String beneficaryMasterSeqId;

	@Expose
	@SerializedName("beneficiaryAccountSeqId")
	private String beneficiaryAccountSeqId;

	@Expose
	@SerializedName("beneficiaryErrorStatus")
	private String beneficiaryErrorStatus;

	@Expose
	@SerializedName("beneficiaryRelationShipSeqId")
	private String beneficiaryRelationShipSeqId;

	@Expose
	@SerializedName("benificaryBankCountryName")
	private String benificaryBankCountryName;

	@Expose
	@SerializedName("benificaryCountry")
	private String benificaryCountry;

	@Expose
	@SerializedName("benificaryName")
	private String benificaryName;

	@Expose
	@SerializedName("benificaryStatusId")
	private String benificaryStatusId;

	@Expose
	@SerializedName("benificaryStatusName")
	private String benificaryStatusName;

	@Expose
	@SerializedName("branchCode")
	private String branchCode;

	@Expose
	@SerializedName("branchId")
	private String branchId;

	@Expose
	@SerializedName("buildingNo")
	private String buildingNo;

	@Expose
	@SerializedName("cityId")
	private String cityId;

	@Expose
	@SerializedName("cityName")
	private String cityName;

	@Expose
	@SerializedName("countryId")
	private String countryId;

	@Expose
	@SerializedName("countryName")
	private String countryName;

	@Expose
	@SerializedName("createdBy")
	private String createdBy;

	/**
	 * The date is held as a plain string with no format enforced here. Ordering two of these
	 * values compares text, not time.
	 */
	@Expose
	@SerializedName("createdDate")
	private String createdDate;

	@Expose
	@SerializedName("creationType")
	private String creationType;

	@Expose
	@SerializedName("currencyId")
	private String currencyId;

	@Expose
	@SerializedName("currencyName")
	private String currencyName;

	@Expose
	@SerializedName("currencyQuoteName")
	private String currencyQuoteName;

	@Expose
	@SerializedName("customerId")
	private String customerId;

	@Expose
	@SerializedName("dateOfBirth")
	private String dateOfBirth;

	@Expose
	@SerializedName("districtId")
	private String districtId;

	@Expose
	@SerializedName("districtName")
	private String districtName;

	@Expose
	@SerializedName("fifthNameLocal")
	private String fifthNameLocal;

	/**
	 * This key reads "fiftheName", while its local counterpart is "fifthNameLocal". The two keys
	 * are not symmetric, so pairing code must name each key explicitly.
	 */
	@Expose
	@SerializedName("fiftheName")
	private String fiftheName;

	@Expose
	@SerializedName("firstName")
	private String firstName;

	@Expose
	@SerializedName("firstNameLocal")
	private String firstNameLocal;

	@Expose
	@SerializedName("flatNo")
	private String flatNo;

	@Expose
	@SerializedName("fourthName")
	private String fourthName;

	@Expose
	@SerializedName("fourthNameLocal")
	private String fourthNameLocal;

	@Expose
	@SerializedName("idNo")
	private String idNo;

	/**
	 * This is a String, not a boolean like updateNeeded. Any flag value the resolver passes
	 * through is stored unchanged.
	 */
	@Expose
	@SerializedName("isActive")
	private String isActive;

	@Expose
	@SerializedName("languageId")
	private String languageId;

	@Expose
	@SerializedName("lastEmosRemittance")
	private String lastEmosRemittance;

	@Expose
	@SerializedName("lastJavaRemittance")
	private String lastJavaRemittance;

	@Expose
	@SerializedName("mapSequenceId")
	private String mapSequenceId;

	@Expose
	@SerializedName("modifiedBy")
	private String modifiedBy;

	@Expose
	@SerializedName("modifiedDate")
	private String modifiedDate;

	@Expose
	@SerializedName("myFavouriteBene")
	private String myFavouriteBene;

	@Expose
	@SerializedName("nationality")
	private String nationality;

	@Expose
	@SerializedName("nationalityName")
	private String nationalityName;

	/**
	 * The count is held as text, so incrementing it means parsing first. A null or non-numeric
	 * value is never replaced with zero here.
	 */
	@Expose
	@SerializedName("noOfRemittance")
	private String noOfRemittance;

	@Expose
	@SerializedName("occupation")
	private String occupation;

	@Expose
	@SerializedName("orsStatus")
	private String orsStatus;

	@Expose
	@SerializedName("relationShipId")
	private String relationShipId;

	@Expose
	@SerializedName("relationShipName")
	private String relationShipName;

	@Expose
	@SerializedName("remarks")
	private String remarks;

	@Expose
	@SerializedName("secondName")
	private String secondName;

	@Expose
	@SerializedName("secondNameLocal")
	private String secondNameLocal;

	@Expose
	@SerializedName("serviceGroupCode")
	private String serviceGroupCode;

	@Expose
	@SerializedName("serviceGroupId")
	private String serviceGroupId;

	@Expose
	@SerializedName("serviceGroupName")
	private String serviceGroupName;

	@Expose
	@SerializedName("serviceProvider")
	private String serviceProvider;

	@Expose
	@SerializedName("stateId")
	private String stateId;

	@Expose
	@SerializedName("stateName")
	private String stateName;

	@Expose
	@SerializedName("streetNo")
	private String streetNo;

	@Expose
	@SerializedName("swiftBic")
	private String swiftBic;

	@Expose
	@SerializedName("thirdName")
	private String thirdName;

	@Expose
	@SerializedName("thirdNameLocal")
	private String thirdNameLocal;

	/**
	 * Same as noOfRemittance: no arithmetic is possible without parsing, and nothing here keeps
	 * the two counts consistent.
	 */
	@Expose
	@SerializedName("totalTrnx")
	private String totalTrnx;

	/**
	 * This is the only primitive field. It starts as false and can never be null, so "absent" and
	 * "false" look the same to any reader of this object.
	 */
	@Expose
	@SerializedName("updateNeeded")
	private boolean updateNeeded;

	@Expose
	@SerializedName("yearOfBirth")
	private String yearOfBirth;

	/**
	 * @return the accountStatus
	 */
	public String getAccountStatus() {
		return accountStatus;
	}

	/**
	 * @return the age
	 */
	public String getAge() {
		return age;
	}

	/**
	 * @return the applicationCountryId
	 */
	public String getApplicationCountryId() {
		return applicationCountryId;
	}

	/**
	 * @return the arbenificaryName
	 */
	public String getArbenificaryName() {
		return arbenificaryName;
	}

	/**
	 * @return the bankAccountNumber
	 */
	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	/**
	 * @return the bankAccountTypeId
	 */
	public String getBankAccountTypeId() {
		return bankAccountTypeId;
	}

	/**
	 * @return the bankBranchName
	 */
	public String getBankBranchName() {
		return bankBranchName;
	}

	/**
	 * @return the bankCode
	 */
	public String getBankCode() {
		return bankCode;
	}

	/**
	 * @return the bankId
	 */
	public String getBankId() {
		return bankId;
	}

	/**
	 * @return the bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @return the beneficaryMasterSeqId
	 */
	public String getBeneficaryMasterSeqId() {
		return beneficaryMasterSeqId;
	}

	/**
	 * @return the beneficiaryAccountSeqId
	 */
	public String getBeneficiaryAccountSeqId() {
		return beneficiaryAccountSeqId;
	}

	/**
	 * @return the beneficiaryErrorStatus
	 */
	public String getBeneficiaryErrorStatus() {
		return beneficiaryErrorStatus;
	}

	/**
	 * @return the beneficiaryRelationShipSeqId
	 */
	public String getBeneficiaryRelationShipSeqId() {
		return beneficiaryRelationShipSeqId;
	}

	/**
	 * @return the benificaryBankCountryName
	 */
	public String getBenificaryBankCountryName() {
		return benificaryBankCountryName;
	}

	/**
	 * @return the benificaryCountry
	 */
	public String getBenificaryCountry() {
		return benificaryCountry;
	}

	/**
	 * @return the benificaryName
	 */
	public String getBenificaryName() {
		return benificaryName;
	}

	/**
	 * @return the benificaryStatusId
	 */
	public String getBenificaryStatusId() {
		return benificaryStatusId;
	}

	/**
	 * @return the benificaryStatusName
	 */
	public String getBenificaryStatusName() {
		return benificaryStatusName;
	}

	/**
	 * @return the branchCode
	 */
	public String getBranchCode() {
		return branchCode;
	}

	/**
	 * @return the branchId
	 */
	public String getBranchId() {
		return branchId;
	}

	/**
	 * @return the buildingNo
	 */
	public String getBuildingNo() {
		return buildingNo;
	}

	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @return the countryId
	 */
	public String getCountryId() {
		return countryId;
	}

	/**
	 * @return the countryName
	 */
	public String getCountryName() {
		return countryName;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @return the creationType
	 */
	public String getCreationType() {
		return creationType;
	}

	/**
	 * @return the currencyId
	 */
	public String getCurrencyId() {
		return currencyId;
	}

	/**
	 * @return the currencyName
	 */
	public String getCurrencyName() {
		return currencyName;
	}

	/**
	 * @return the currencyQuoteName
	 */
	public String getCurrencyQuoteName() {
		return currencyQuoteName;
	}

	/**
	 * @return the customerId
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * @return the dateOfBirth
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @return the districtId
	 */
	public String getDistrictId() {
		return districtId;
	}

	/**
	 * @return the districtName
	 */
	public String getDistrictName() {
		return districtName;
	}

	/**
	 * @return the fifthNameLocal
	 */
	public String getFifthNameLocal() {
		return fifthNameLocal;
	}

	/**
	 * @return the fiftheName
	 */
	public String getFiftheName() {
		return fiftheName;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return the firstNameLocal
	 */
	public String getFirstNameLocal() {
		return firstNameLocal;
	}

	/**
	 * @return the flatNo
	 */
	public String getFlatNo() {
		return flatNo;
	}

	/**
	 * @return the fourthName
	 */
	public String getFourthName() {
		return fourthName;
	}

	/**
	 * @return the fourthNameLocal
	 */
	public String getFourthNameLocal() {
		return fourthNameLocal;
	}

	/**
	 * @return the idNo
	 */
	public String getIdNo() {
		return idNo;
	}

	/**
	 * @return the isActive
	 */
	public String getIsActive() {
		return isActive;
	}

	/**
	 * @return the languageId
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * @return the lastEmosRemittance
	 */
	public String getLastEmosRemittance() {
		return lastEmosRemittance;
	}

	/**
	 * @return the lastJavaRemittance
	 */
	public String getLastJavaRemittance() {
		return lastJavaRemittance;
	}

	/**
	 * @return the mapSequenceId
	 */
	public String getMapSequenceId() {
		return mapSequenceId;
	}

	/**
	 * @return the modifiedBy
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * @return the modifiedDate
	 */
	public String getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * @return the myFavouriteBene
	 */
	public String getMyFavouriteBene() {
		return myFavouriteBene;
	}

	/**
	 * @return the nationality
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * @return the nationalityName
	 */
	public String getNationalityName() {
		return nationalityName;
	}

	/**
	 * @return the noOfRemittance
	 */
	public String getNoOfRemittance() {
		return noOfRemittance;
	}

	/**
	 * @return the occupation
	 */
	public String getOccupation() {
		return occupation;
	}

	/**
	 * @return the orsStatus
	 */
	public String getOrsStatus() {
		return orsStatus;
	}

	/**
	 * @return the relationShipId
	 */
	public String getRelationShipId() {
		return relationShipId;
	}

	/**
	 * @return the relationShipName
	 */
	public String getRelationShipName() {
		return relationShipName;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @return the secondName
	 */
	public String getSecondName() {
		return secondName;
	}

	/**
	 * @return the secondNameLocal
	 */
	public String getSecondNameLocal() {
		return secondNameLocal;
	}

	/**
	 * @return the serviceGroupCode
	 */
	public String getServiceGroupCode() {
		return serviceGroupCode;
	}

	/**
	 * @return the serviceGroupId
	 */
	public String getServiceGroupId() {
		return serviceGroupId;
	}

	/**
	 * @return the serviceGroupName
	 */
	public String getServiceGroupName() {
		return serviceGroupName;
	}

	/**
	 * @return the serviceProvider
	 */
	public String getServiceProvider() {
		return serviceProvider;
	}

	/**
	 * @return the stateId
	 */
	public String getStateId() {
		return stateId;
	}

	/**
	 * @return the stateName
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * @return the streetNo
	 */
	public String getStreetNo() {
		return streetNo;
	}

	/**
	 * @return the swiftBic
	 */
	public String getSwiftBic() {
		return swiftBic;
	}

	/**
	 * @return the thirdName
	 */
	public String getThirdName() {
		return thirdName;
	}

	/**
	 * @return the thirdNameLocal
	 */
	public String getThirdNameLocal() {
		return thirdNameLocal;
	}

	/**
	 * @return the totalTrnx
	 */
	public String getTotalTrnx() {
		return totalTrnx;
	}

	/**
	 * @return the yearOfBirth
	 */
	public String getYearOfBirth() {
		return yearOfBirth;
	}

	/**
	 * @return the updateNeeded
	 */
	public boolean isUpdateNeeded() {
		// The boolean getter uses the "is" prefix, while getIsActive keeps "get" because isActive
		// is a String. Bean-style tooling sees the property names "updateNeeded" and "isActive".
		return updateNeeded;
	}

	/**
	 * @param accountStatus
	 *            the accountStatus to set
	 */
	public void setAccountStatus(String accountStatus) {
		// Setters accept null and overwrite without checking. They and the with-methods write the
		// same fields, so the last call wins.
		this.accountStatus = accountStatus;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * @param applicationCountryId
	 *            the applicationCountryId to set
	 */
	public void setApplicationCountryId(String applicationCountryId) {
		this.applicationCountryId = applicationCountryId;
	}

	/**
	 * @param arbenificaryName
	 *            the arbenificaryName to set
	 */
	public void setArbenificaryName(String arbenificaryName) {
		this.arbenificaryName = arbenificaryName;
	}

	/**
	 * @param bankAccountNumber
	 *            the bankAccountNumber to set
	 */
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	/**
	 * @param bankAccountTypeId
	 *            the bankAccountTypeId to set
	 */
	public void setBankAccountTypeId(String bankAccountTypeId) {
		this.bankAccountTypeId = bankAccountTypeId;
	}

	/**
	 * @param bankBranchName
	 *            the bankBranchName to set
	 */
	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	/**
	 * @param bankCode
	 *            the bankCode to set
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	/**
	 * @param bankId
	 *            the bankId to set
	 */
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	/**
	 * @param bankName
	 *            the bankName to set
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @param beneficaryMasterSeqId
	 *            the beneficaryMasterSeqId to set
	 */
	public void setBeneficaryMasterSeqId(String beneficaryMasterSeqId) {
		this.beneficaryMasterSeqId = beneficaryMasterSeqId;
	}

	/**
	 * @param beneficiaryAccountSeqId
	 *            the beneficiaryAccountSeqId to set
	 */
	public void setBeneficiaryAccountSeqId(String beneficiaryAccountSeqId) {
		this.beneficiaryAccountSeqId = beneficiaryAccountSeqId;
	}

	/**
	 * @param beneficiaryErrorStatus
	 *            the beneficiaryErrorStatus to set
	 */
	public void setBeneficiaryErrorStatus(String beneficiaryErrorStatus) {
		this.beneficiaryErrorStatus = beneficiaryErrorStatus;
	}

	/**
	 * @param beneficiaryRelationShipSeqId
	 *            the beneficiaryRelationShipSeqId to set
	 */
	public void setBeneficiaryRelationShipSeqId(String beneficiaryRelationShipSeqId) {
		this.beneficiaryRelationShipSeqId = beneficiaryRelationShipSeqId;
	}

	/**
	 * @param benificaryBankCountryName
	 *            the benificaryBankCountryName to set
	 */
	public void setBenificaryBankCountryName(String benificaryBankCountryName) {
		this.benificaryBankCountryName = benificaryBankCountryName;
	}

	/**
	 * @param benificaryCountry
	 *            the benificaryCountry to set
	 */
	public void setBenificaryCountry(String benificaryCountry) {
		this.benificaryCountry = benificaryCountry;
	}

	/**
	 * @param benificaryName
	 *            the benificaryName to set
	 */
	public void setBenificaryName(String benificaryName) {
		this.benificaryName = benificaryName;
	}

	/**
	 * @param benificaryStatusId
	 *            the benificaryStatusId to set
	 */
	public void setBenificaryStatusId(String benificaryStatusId) {
		this.benificaryStatusId = benificaryStatusId;
	}

	/**
	 * @param benificaryStatusName
	 *            the benificaryStatusName to set
	 */
	public void setBenificaryStatusName(String benificaryStatusName) {
		this.benificaryStatusName = benificaryStatusName;
	}

	/**
	 * @param branchCode
	 *            the branchCode to set
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * @param branchId
	 *            the branchId to set
	 */
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * @param buildingNo
	 *            the buildingNo to set
	 */
	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	/**
	 * @param cityId
	 *            the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @param countryId
	 *            the countryId to set
	 */
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	/**
	 * @param countryName
	 *            the countryName to set
	 */
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * @param createdBy
	 *            the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @param createdDate
	 *            the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @param creationType
	 *            the creationType to set
	 */
	public void setCreationType(String creationType) {
		this.creationType = creationType;
	}

	/**
	 * @param currencyId
	 *            the currencyId to set
	 */
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	/**
	 * @param currencyName
	 *            the currencyName to set
	 */
	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	/**
	 * @param currencyQuoteName
	 *            the currencyQuoteName to set
	 */
	public void setCurrencyQuoteName(String currencyQuoteName) {
		this.currencyQuoteName = currencyQuoteName;
	}

	/**
	 * @param customerId
	 *            the customerId to set
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * @param dateOfBirth
	 *            the dateOfBirth to set
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * @param districtId
	 *            the districtId to set
	 */
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	/**
	 * @param districtName
	 *            the districtName to set
	 */
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	/**
	 * @param fifthNameLocal
	 *            the fifthNameLocal to set
	 */
	public void setFifthNameLocal(String fifthNameLocal) {
		this.fifthNameLocal = fifthNameLocal;
	}

	/**
	 * @param fiftheName
	 *            the fiftheName to set
	 */
	public void setFiftheName(String fiftheName) {
		this.fiftheName = fiftheName;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param firstNameLocal
	 *            the firstNameLocal to set
	 */
	public void setFirstNameLocal(String firstNameLocal) {
		this.firstNameLocal = firstNameLocal;
	}

	/**
	 * @param flatNo
	 *            the flatNo to set
	 */
	public void setFlatNo(String flatNo) {
		this.flatNo = flatNo;
	}

	/**
	 * @param fourthName
	 *            the fourthName to set
	 */
	public void setFourthName(String fourthName) {
		this.fourthName = fourthName;
	}

	/**
	 * @param fourthNameLocal
	 *            the fourthNameLocal to set
	 */
	public void setFourthNameLocal(String fourthNameLocal) {
		this.fourthNameLocal = fourthNameLocal;
	}

	/**
	 * @param idNo
	 *            the idNo to set
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	/**
	 * @param isActive
	 *            the isActive to set
	 */
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	/**
	 * @param languageId
	 *            the languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	/**
	 * @param lastEmosRemittance
	 *            the lastEmosRemittance to set
	 */
	public void setLastEmosRemittance(String lastEmosRemittance) {
		this.lastEmosRemittance = lastEmosRemittance;
	}

	/**
	 * @param lastJavaRemittance
	 *            the lastJavaRemittance to set
	 */
	public void setLastJavaRemittance(String lastJavaRemittance) {
		this.lastJavaRemittance = lastJavaRemittance;
	}

	/**
	 * @param mapSequenceId
	 *            the mapSequenceId to set
	 */
	public void setMapSequenceId(String mapSequenceId) {
		this.mapSequenceId = mapSequenceId;
	}

	/**
	 * @param modifiedBy
	 *            the modifiedBy to set
	 */
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * @param modifiedDate
	 *            the modifiedDate to set
	 */
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	/**
	 * @param myFavouriteBene
	 *            the myFavouriteBene to set
	 */
	public void setMyFavouriteBene(String myFavouriteBene) {
		this.myFavouriteBene = myFavouriteBene;
	}

	/**
	 * @param nationality
	 *            the nationality to set
	 */
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	/**
	 * @param nationalityName
	 *            the nationalityName to set
	 */
	public void setNationalityName(String nationalityName) {
		this.nationalityName = nationalityName;
	}

	/**
	 * @param noOfRemittance
	 *            the noOfRemittance to set
	 */
	public void setNoOfRemittance(String noOfRemittance) {
		this.noOfRemittance = noOfRemittance;
	}

	/**
	 * @param occupation
	 *            the occupation to set
	 */
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	/**
	 * @param orsStatus
	 *            the orsStatus to set
	 */
	public void setOrsStatus(String orsStatus) {
		this.orsStatus = orsStatus;
	}

	/**
	 * @param relationShipId
	 *            the relationShipId to set
	 */
	public void setRelationShipId(String relationShipId) {
		this.relationShipId = relationShipId;
	}

	/**
	 * @param relationShipName
	 *            the relationShipName to set
	 */
	public void setRelationShipName(String relationShipName) {
		this.relationShipName = relationShipName;
	}

	/**
	 * @param remarks
	 *            the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @param secondName
	 *            the secondName to set
	 */
	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	/**
	 * @param secondNameLocal
	 *            the secondNameLocal to set
	 */
	public void setSecondNameLocal(String secondNameLocal) {
		this.secondNameLocal = secondNameLocal;
	}

	/**
	 * @param serviceGroupCode
	 *            the serviceGroupCode to set
	 */
	public void setServiceGroupCode(String serviceGroupCode) {
		this.serviceGroupCode = serviceGroupCode;
	}

	/**
	 * @param serviceGroupId
	 *            the serviceGroupId to set
	 */
	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	/**
	 * @param serviceGroupName
	 *            the serviceGroupName to set
	 */
	public void setServiceGroupName(String serviceGroupName) {
		this.serviceGroupName = serviceGroupName;
	}

	/**
	 * @param serviceProvider
	 *            the serviceProvider to set
	 */
	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	/**
	 * @param stateId
	 *            the stateId to set
	 */
	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	/**
	 * @param stateName
	 *            the stateName to set
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	/**
	 * @param streetNo
	 *            the streetNo to set
	 */
	public void setStreetNo(String streetNo) {
		this.streetNo = streetNo;
	}

	/**
	 * @param swiftBic
	 *            the swiftBic to set
	 */
	public void setSwiftBic(String swiftBic) {
		this.swiftBic = swiftBic;
	}

	/**
	 * @param thirdName
	 *            the thirdName to set
	 */
	public void setThirdName(String thirdName) {
		this.thirdName = thirdName;
	}

	/**
	 * @param thirdNameLocal
	 *            the thirdNameLocal to set
	 */
	public void setThirdNameLocal(String thirdNameLocal) {
		this.thirdNameLocal = thirdNameLocal;
	}

	/**
	 * @param totalTrnx
	 *            the totalTrnx to set
	 */
	public void setTotalTrnx(String totalTrnx) {
		this.totalTrnx = totalTrnx;
	}

	/**
	 * @param updateNeeded
	 *            the updateNeeded to set
	 */
	public void setUpdateNeeded(boolean updateNeeded) {
		// Only a primitive can be passed in, so there is no way to set this back to an unset
		// state. Passing false is the nearest equivalent.
		this.updateNeeded = updateNeeded;
	}

	/**
	 * @param yearOfBirth
	 *            the yearOfBirth to set
	 */
	public void setYearOfBirth(String yearOfBirth) {
		this.yearOfBirth = yearOfBirth;
	}

	/**
	 * The with-methods change this instance and return it; they never create a copy. Chaining on a
	 * shared instance alters it for every holder of the reference. Example:
	 * b.withAge("30").withAge("31") leaves age at "31" on b itself.
	 */
	public DefaultBeneDto withAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
		return this;
	}

	public DefaultBeneDto withAge(String age) {
		this.age = age;
		return this;
	}

	public DefaultBeneDto withApplicationCountryId(String applicationCountryId) {
		this.applicationCountryId = applicationCountryId;
		return this;
	}

	public DefaultBeneDto withArbenificaryName(String arbenificaryName) {
		this.arbenificaryName = arbenificaryName;
		return this;
	}

	public DefaultBeneDto withBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
		return this;
	}

	public DefaultBeneDto withBankAccountTypeId(String bankAccountTypeId) {
		this.bankAccountTypeId = bankAccountTypeId;
		return this;
	}

	public DefaultBeneDto withBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
		return this;
	}

	public DefaultBeneDto withBankCode(String bankCode) {
		this.bankCode = bankCode;
		return this;
	}

	public DefaultBeneDto withBankId(String bankId) {
		this.bankId = bankId;
		return this;
	}

	public DefaultBeneDto withBankName(String bankName) {
		this.bankName = bankName;
		return this;
	}

	public DefaultBeneDto withBeneficaryMasterSeqId(String beneficaryMasterSeqId) {
		this.beneficaryMasterSeqId = beneficaryMasterSeqId;
		return this;
	}

	public DefaultBeneDto withBeneficiaryAccountSeqId(String beneficiaryAccountSeqId) {
		this.beneficiaryAccountSeqId = beneficiaryAccountSeqId;
		return this;
	}

	public DefaultBeneDto withBeneficiaryErrorStatus(String beneficiaryErrorStatus) {
		this.beneficiaryErrorStatus = beneficiaryErrorStatus;
		return this;
	}

	public DefaultBeneDto withBeneficiaryRelationShipSeqId(String beneficiaryRelationShipSeqId) {
		this.beneficiaryRelationShipSeqId = beneficiaryRelationShipSeqId;
		return this;
	}

	public DefaultBeneDto withBenificaryBankCountryName(String benificaryBankCountryName) {
		this.benificaryBankCountryName = benificaryBankCountryName;
		return this;
	}

	public DefaultBeneDto withBenificaryCountry(String benificaryCountry) {
		this.benificaryCountry = benificaryCountry;
		return this;
	}

	public DefaultBeneDto withBenificaryName(String benificaryName) {
		this.benificaryName = benificaryName;
		return this;
	}

	public DefaultBeneDto withBenificaryStatusId(String benificaryStatusId) {
		this.benificaryStatusId = benificaryStatusId;
		return this;
	}

	public DefaultBeneDto withBenificaryStatusName(String benificaryStatusName) {
		this.benificaryStatusName = benificaryStatusName;
		return this;
	}

	public DefaultBeneDto withBranchCode(String branchCode) {
		this.branchCode = branchCode;
		return this;
	}

	public DefaultBeneDto withBranchId(String branchId) {
		this.branchId = branchId;
		return this;
	}

	public DefaultBeneDto withBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
		return this;
	}

	public DefaultBeneDto withCityId(String cityId) {
		this.cityId = cityId;
		return this;
	}

	public DefaultBeneDto withCityName(String cityName) {
		this.cityName = cityName;
		return this;
	}

	public DefaultBeneDto withCountryId(String countryId) {
		this.countryId = countryId;
		return this;
	}

	public DefaultBeneDto withCountryName(String countryName) {
		this.countryName = countryName;
		return this;
	}

	public DefaultBeneDto withCreatedBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public DefaultBeneDto withCreatedDate(String createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public DefaultBeneDto withCreationType(String creationType) {
		this.creationType = creationType;
		return this;
	}

	public DefaultBeneDto withCurrencyId(String currencyId) {
		this.currencyId = currencyId;
		return this;
	}

	public DefaultBeneDto withCurrencyName(String currencyName) {
		this.currencyName = currencyName;
		return this;
	}

	public DefaultBeneDto withCurrencyQuoteName(String currencyQuoteName) {
		this.currencyQuoteName = currencyQuoteName;
		return this;
	}

	public DefaultBeneDto withCustomerId(String customerId) {
		this.customerId = customerId;
		return this;
	}

	public DefaultBeneDto withDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
		return this;
	}

	public DefaultBeneDto withDistrictId(String districtId) {
		this.districtId = districtId;
		return this;
	}

	public DefaultBeneDto withDistrictName(String districtName) {
		this.districtName = districtName;
		return this;
	}

	public DefaultBeneDto withFifthNameLocal(String fifthNameLocal) {
		this.fifthNameLocal = fifthNameLocal;
		return this;
	}

	/**
	 * This method follows the field spelling "fiftheName", so it pairs with withFifthNameLocal
	 * under a different stem.
	 */
	public DefaultBeneDto withFiftheName(String fiftheName) {
		this.fiftheName = fiftheName;
		return this;
	}

	public DefaultBeneDto withFirstName(String firstName) {
		this.firstName = firstName;
		return this;
	}

	public DefaultBeneDto withFirstNameLocal(String firstNameLocal) {
		this.firstNameLocal = firstNameLocal;
		return this;
	}

	public DefaultBeneDto withFlatNo(String flatNo) {
		this.flatNo = flatNo;
		return this;
	}

	public DefaultBeneDto withFourthName(String fourthName) {
		this.fourthName = fourthName;
		return this;
	}

	public DefaultBeneDto withFourthNameLocal(String fourthNameLocal) {
		this.fourthNameLocal = fourthNameLocal;
		return this;
	}

	public DefaultBeneDto withIdNo(String idNo) {
		this.idNo = idNo;
		return this;
	}

	public DefaultBeneDto withIsActive(String isActive) {
		this.isActive = isActive;
		return this;
	}

	public DefaultBeneDto withLanguageId(String languageId) {
		this.languageId = languageId;
		return this;
	}

	public DefaultBeneDto withLastEmosRemittance(String lastEmosRemittance) {
		this.lastEmosRemittance = lastEmosRemittance;
		return this;
	}

	public DefaultBeneDto withLastJavaRemittance(String lastJavaRemittance) {
		this.lastJavaRemittance = lastJavaRemittance;
		return this;
	}

	public DefaultBeneDto withMapSequenceId(String mapSequenceId) {
		this.mapSequenceId = mapSequenceId;
		return this;
	}

	public DefaultBeneDto withModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
		return this;
	}

	public DefaultBeneDto withModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public DefaultBeneDto withMyFavouriteBene(String myFavouriteBene) {
		this.myFavouriteBene = myFavouriteBene;
		return this;
	}

	public DefaultBeneDto withNationality(String nationality) {
		this.nationality = nationality;
		return this;
	}

	public DefaultBeneDto withNationalityName(String nationalityName) {
		this.nationalityName = nationalityName;
		return this;
	}

	public DefaultBeneDto withNoOfRemittance(String noOfRemittance) {
		this.noOfRemittance = noOfRemittance;
		return this;
	}

	public DefaultBeneDto withOccupation(String occupation) {
		this.occupation = occupation;
		return this;
	}

	public DefaultBeneDto withOrsStatus(String orsStatus) {
		this.orsStatus = orsStatus;
		return this;
	}

	public DefaultBeneDto withRelationShipId(String relationShipId) {
		this.relationShipId = relationShipId;
		return this;
	}

	public DefaultBeneDto withRelationShipName(String relationShipName) {
		this.relationShipName = relationShipName;
		return this;
	}

	public DefaultBeneDto withRemarks(String remarks) {
		this.remarks = remarks;
		return this;
	}

	public DefaultBeneDto withSecondName(String secondName) {
		this.secondName = secondName;
		return this;
	}

	public DefaultBeneDto withSecondNameLocal(String secondNameLocal) {
		this.secondNameLocal = secondNameLocal;
		return this;
	}

	public DefaultBeneDto withServiceGroupCode(String serviceGroupCode) {
		this.serviceGroupCode = serviceGroupCode;
		return this;
	}

	public DefaultBeneDto withServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
		return this;
	}

	public DefaultBeneDto withServiceGroupName(String serviceGroupName) {
		this.serviceGroupName = serviceGroupName;
		return this;
	}

	public DefaultBeneDto withServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
		return this;
	}

	public DefaultBeneDto withStateId(String stateId) {
		this.stateId = stateId;
		return this;
	}

	public DefaultBeneDto withStateName(String stateName) {
		this.stateName = stateName;
		return this;
	}

	public DefaultBeneDto withStreetNo(String streetNo) {
		this.streetNo = streetNo;
		return this;
	}

	public DefaultBeneDto withSwiftBic(String swiftBic) {
		this.swiftBic = swiftBic;
		return this;
	}

	public DefaultBeneDto withThirdName(String thirdName) {
		this.thirdName = thirdName;
		return this;
	}

	public DefaultBeneDto withThirdNameLocal(String thirdNameLocal) {
		this.thirdNameLocal = thirdNameLocal;
		return this;
	}

	public DefaultBeneDto withTotalTrnx(String totalTrnx) {
		this.totalTrnx = totalTrnx;
		return this;
	}

	/**
	 * Unlike the other with-methods, this takes a primitive. A null Boolean passed here throws
	 * NullPointerException during unboxing.
	 */
	public DefaultBeneDto withUpdateNeeded(boolean updateNeeded) {
		this.updateNeeded = updateNeeded;
		return this;
	}

	public DefaultBeneDto withYearOfBirth(String yearOfBirth) {
		this.yearOfBirth = yearOfBirth;
		return this;
	}

}
