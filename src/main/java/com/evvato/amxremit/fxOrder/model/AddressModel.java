/*
 * Carries one customer address, filled by Gson from JSON whose keys match the field annotations,
 * by the positional all-field constructor, or by setters, and passes it between Android components
 * as a Parcelable. Nested lookup objects for city, state, district, country, governorate, area and
 * address hang off it as their own Parcelable types. writeToParcel and the Parcel constructor
 * share one fixed field order. Only the Integer, String, nested-object and boolean fields travel
 * through a parcel, so every Object-typed field comes back null after a round trip.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressModel implements Parcelable {

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it; a change on one side must
     * be mirrored on the other or every later read shifts and misreads. The Object-typed fields
     * are not read here and stay null.
     */
    protected AddressModel(Parcel in) {
        // Each nullable Integer is preceded by a presence byte: 0 means null, anything else means
        // an int follows. For example, an addressId of 42 is stored as byte 1 then int 42, while a
        // null addressId is byte 0 alone and nothing more is read for it.
        if (in.readByte() == 0) {
            addressId = null;
        } else {
            addressId = in.readInt();
        }
        if (in.readByte() == 0) {
            customerId = null;
        } else {
            customerId = in.readInt();
        }
        if (in.readByte() == 0) {
            companyId = null;
        } else {
            companyId = in.readInt();
        }
        // readString returns null where writeString was given null, so the string fields keep
        // their nulls without a presence byte.
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        mobile = in.readString();
        localContactCountry = in.readString();
        localContactState = in.readString();
        localContactDistrict = in.readString();
        localContactCity = in.readString();
        localContactBuilding = in.readString();
        street = in.readString();
        house = in.readString();
        block = in.readString();
        adressType = in.readString();
        areaDesc = in.readString();
        // Each nested object is read with its own class loader and cast to its type;
        // readParcelable returns null where null was written, so a missing lookup stays null.
        cityDto = (CityDto) in.readParcelable(CityDto.class.getClassLoader());
        stateDto = (StateDto) in.readParcelable(StateDto.class.getClassLoader());
        districtDto = (DistrictDto) in.readParcelable(DistrictDto.class.getClassLoader());
        countryDto = (CountryDto) in.readParcelable(CountryDto.class.getClassLoader());
        governoateAreaDto = (GovernorateAreaDto) in.readParcelable(GovernorateAreaDto.class.getClassLoader());
        governoatesDto = (GovernorateDto) in.readParcelable(GovernorateDto.class.getClassLoader());
        addressDto = (AddressDto) in.readParcelable(AddressDto.class.getClassLoader());
        areaDto = (AreaDto) in.readParcelable(AreaDto.class.getClassLoader());
        // blockNo and deliveryAddress follow the nested objects here because that is where
        // writeToParcel puts them.
        blockNo = in.readString();
        deliveryAddress = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isDefault.
        isDefault = in.readByte() != 0;
    }

    /**
     * Assigns all 52 values by position. Many neighbouring parameters share the type Object or
     * String, so swapping two arguments still compiles and silently stores values in the wrong
     * fields; match call sites against this exact order. Nothing is checked or copied, so nested
     * objects are shared with the caller, and isDefault is primitive, so passing a null Boolean
     * fails on unboxing.
     */
    public AddressModel(Integer addressId, Integer customerId, Integer companyId, Object countryId, Object languageId, Object shortName, Object shortNameLocal, Object amlStatus, Object title, String firstName, String middleName, String lastName, Object titleLocal, Object firstNameLocal, Object middleNameLocal, Object lastNameLocal, Object alterEmailId, String mobile, Object companyName, Object companyNameLocal, Object email, Object fatherName, Object contactPerson, Object contactNumber, Object isActive, Object engFullName, String localContactCountry, String localContactState, String localContactDistrict, String localContactCity, String localContactBuilding, Object localContatFlat, String street, String house, String block, String adressType, String areaDesc, Object flat, Object telephone, Object buildingNo, Object telephoneCode, CityDto cityDto, StateDto stateDto, DistrictDto districtDto, CountryDto countryDto, GovernorateAreaDto governoateAreaDto, GovernorateDto governoatesDto, AddressDto addressDto, AreaDto areaDto, String blockNo, String deliveryAddress, boolean isDefault) {
        this.addressId = addressId;
        this.customerId = customerId;
        this.companyId = companyId;
        this.countryId = countryId;
        this.languageId = languageId;
        this.shortName = shortName;
        this.shortNameLocal = shortNameLocal;
        this.amlStatus = amlStatus;
        this.title = title;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.titleLocal = titleLocal;
        this.firstNameLocal = firstNameLocal;
        this.middleNameLocal = middleNameLocal;
        this.lastNameLocal = lastNameLocal;
        this.alterEmailId = alterEmailId;
        this.mobile = mobile;
        this.companyName = companyName;
        this.companyNameLocal = companyNameLocal;
        this.email = email;
        this.fatherName = fatherName;
        this.contactPerson = contactPerson;
        this.contactNumber = contactNumber;
        this.isActive = isActive;
        this.engFullName = engFullName;
        this.localContactCountry = localContactCountry;
        this.localContactState = localContactState;
        this.localContactDistrict = localContactDistrict;
        this.localContactCity = localContactCity;
        this.localContactBuilding = localContactBuilding;
        this.localContatFlat = localContatFlat;
        this.street = street;
        this.house = house;
        this.block = block;
        this.adressType = adressType;
        this.areaDesc = areaDesc;
        this.flat = flat;
        this.telephone = telephone;
        this.buildingNo = buildingNo;
        this.telephoneCode = telephoneCode;
        this.cityDto = cityDto;
        this.stateDto = stateDto;
        this.districtDto = districtDto;
        this.countryDto = countryDto;
        this.governoateAreaDto = governoateAreaDto;
        this.governoatesDto = governoatesDto;
        this.addressDto = addressDto;
        this.areaDto = areaDto;
        this.blockNo = blockNo;
        this.deliveryAddress = deliveryAddress;
        this.isDefault = isDefault;


    }

    @Expose
    @SerializedName("addressId")

    private Integer addressId;
    @Expose
    @SerializedName("customerId")

    private Integer customerId;
    @Expose
    @SerializedName("companyId")

    private Integer companyId;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a JSON number becomes a Double
     * (an id of 91 arrives as 91.0), a string a String, an object a map. Callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("countryId")

    private Object countryId;
    @Expose
    @SerializedName("languageId")

    private Object languageId;
    @Expose
    @SerializedName("shortName")

    private Object shortName;
    @Expose
    @SerializedName("shortNameLocal")

    private Object shortNameLocal;
    @Expose
    @SerializedName("amlStatus")

    private Object amlStatus;
    @Expose
    @SerializedName("title")

    private Object title;
    /**
     * String fields like this one are written to a parcel, unlike the Object fields around them.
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
     * The local-name fields are Object-typed and are therefore dropped when the model is
     * parcelled.
     */
    @Expose
    @SerializedName("titleLocal")

    private Object titleLocal;
    @Expose
    @SerializedName("firstNameLocal")

    private Object firstNameLocal;
    @Expose
    @SerializedName("middleNameLocal")

    private Object middleNameLocal;
    @Expose
    @SerializedName("lastNameLocal")

    private Object lastNameLocal;
    @Expose
    @SerializedName("alterEmailId")

    private Object alterEmailId;
    @Expose
    @SerializedName("mobile")

    private String mobile;
    @Expose
    @SerializedName("companyName")

    private Object companyName;
    @Expose
    @SerializedName("companyNameLocal")

    private Object companyNameLocal;
    @Expose
    @SerializedName("email")

    private Object email;
    @Expose
    @SerializedName("fatherName")

    private Object fatherName;
    @Expose
    @SerializedName("contactPerson")

    private Object contactPerson;
    @Expose
    @SerializedName("contactNumber")

    private Object contactNumber;
    /**
     * Held as Object rather than boolean, so it may contain a Boolean, a String or a Double
     * depending on the JSON.
     */
    @Expose
    @SerializedName("isActive")

    private Object isActive;
    @Expose
    @SerializedName("engFullName")

    private Object engFullName;
    @Expose
    @SerializedName("localContactCountry")

    private String localContactCountry;
    @Expose
    @SerializedName("localContactState")

    private String localContactState;
    @Expose
    @SerializedName("localContactDistrict")

    private String localContactDistrict;
    @Expose
    @SerializedName("localContactCity")

    private String localContactCity;
    @Expose
    @SerializedName("localContactBuilding")

    private String localContactBuilding;
    /**
     * The field and its key are both spelled localContatFlat; only the annotation string decides
     * which JSON key is read, so renaming the Java field leaves the mapping unchanged.
     */
    @Expose
    @SerializedName("localContatFlat")

    private Object localContatFlat;
    @Expose
    @SerializedName("street")

    private String street;
    @Expose
    @SerializedName("house")

    private String house;
    @Expose
    @SerializedName("block")

    private String block;
    /**
     * The JSON key is adressType as written in the annotation; editing that string changes which
     * key is matched.
     */
    @Expose
    @SerializedName("adressType")

    private String adressType;
    @Expose
    @SerializedName("areaDesc")

    private String areaDesc;
    @Expose
    @SerializedName("flat")

    private Object flat;
    @Expose
    @SerializedName("telephone")

    private Object telephone;
    @Expose
    @SerializedName("buildingNo")

    private Object buildingNo;
    @Expose
    @SerializedName("telephoneCode")

    private Object telephoneCode;
    /**
     * Gson decodes nested JSON objects into these types, and writeToParcel passes them to
     * writeParcelable, so each of these types has to stay Parcelable.
     */
    @Expose
    @SerializedName("cityDto")

    private CityDto cityDto;
    @Expose
    @SerializedName("stateDto")

    private StateDto stateDto;
    @Expose
    @SerializedName("districtDto")

    private DistrictDto districtDto;
    @Expose
    @SerializedName("countryDto")

    private CountryDto countryDto;
    /**
     * governoateAreaDto and governoatesDto are matched by these exact key spellings, and the
     * getters and setters reuse the same names.
     */
    @Expose
    @SerializedName("governoateAreaDto")

    private GovernorateAreaDto governoateAreaDto;
    @Expose
    @SerializedName("governoatesDto")

    private GovernorateDto governoatesDto;
    @Expose
    @SerializedName("addressDto")

    private AddressDto addressDto;
    @Expose
    @SerializedName("areaDto")

    private AreaDto areaDto;
    @Expose
    @SerializedName("blockNo")

    private String blockNo;
    @Expose
    @SerializedName("deliveryAddress")

    private String deliveryAddress;
    /**
     * Primitive, so an absent or null key leaves it false on a newly created instance.
     */
    @Expose
    @SerializedName("isDefault")

    private boolean isDefault;

    /**
     * Accessors return stored references directly, so changes made through a returned nested
     * object show up in this model.
     */
    public AddressDto getAddressDto() {
        return addressDto;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getAdressType() {
        return adressType;
    }

    /**
     * Object-typed getters return the Gson-decoded value as is, and null after a parcel round
     * trip.
     */
    public Object getAlterEmailId() {
        return alterEmailId;
    }

    public Object getAmlStatus() {
        return amlStatus;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public AreaDto getAreaDto() {
        return areaDto;
    }

    public String getBlock() {
        return block;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public Object getBuildingNo() {
        return buildingNo;
    }

    public CityDto getCityDto() {
        return cityDto;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public Object getCompanyNameLocal() {
        return companyNameLocal;
    }

    public Object getContactNumber() {
        return contactNumber;
    }

    public Object getContactPerson() {
        return contactPerson;
    }

    public CountryDto getCountryDto() {
        return countryDto;
    }

    /**
     * Returns whatever Gson stored, for example a Double such as 91.0 for a numeric JSON id, not
     * an Integer.
     */
    public Object getCountryId() {
        return countryId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public DistrictDto getDistrictDto() {
        return districtDto;
    }

    public Object getEmail() {
        return email;
    }

    public Object getEngFullName() {
        return engFullName;
    }

    public Object getFatherName() {
        return fatherName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Object getFirstNameLocal() {
        return firstNameLocal;
    }

    public Object getFlat() {
        return flat;
    }

    public GovernorateAreaDto getGovernoateAreaDto() {
        return governoateAreaDto;
    }

    public GovernorateDto getGovernoatesDto() {
        return governoatesDto;
    }

    public String getHouse() {
        return house;
    }

    public Object getIsActive() {
        return isActive;
    }

    public Object getLanguageId() {
        return languageId;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getLastNameLocal() {
        return lastNameLocal;
    }

    public String getLocalContactBuilding() {
        return localContactBuilding;
    }

    public String getLocalContactCity() {
        return localContactCity;
    }

    public String getLocalContactCountry() {
        return localContactCountry;
    }

    public String getLocalContactDistrict() {
        return localContactDistrict;
    }

    public String getLocalContactState() {
        return localContactState;
    }

    public Object getLocalContatFlat() {
        return localContatFlat;
    }

    public String getMiddleName() {
        return middleName;
    }

    public Object getMiddleNameLocal() {
        return middleNameLocal;
    }

    public String getMobile() {
        return mobile;
    }

    public Object getShortName() {
        return shortName;
    }

    public Object getShortNameLocal() {
        return shortNameLocal;
    }

    public StateDto getStateDto() {
        return stateDto;
    }

    public String getStreet() {
        return street;
    }

    public Object getTelephone() {
        return telephone;
    }

    public Object getTelephoneCode() {
        return telephoneCode;
    }

    public Object getTitle() {
        return title;
    }

    public Object getTitleLocal() {
        return titleLocal;
    }

    /**
     * Uses an is prefix instead of get; the JSON key comes from the field annotation, so renaming
     * this method does not change serialization.
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Setters store the argument without checks; null is accepted for every reference field.
     */
    public void setAddressDto(AddressDto addressDto) {
        this.addressDto = addressDto;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setAdressType(String adressType) {
        this.adressType = adressType;
    }

    /**
     * Values set on Object fields are not written by writeToParcel, so they are lost when this
     * model is passed through an Intent or Bundle.
     */
    public void setAlterEmailId(Object alterEmailId) {
        this.alterEmailId = alterEmailId;
    }

    public void setAmlStatus(Object amlStatus) {
        this.amlStatus = amlStatus;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setAreaDto(AreaDto areaDto) {
        this.areaDto = areaDto;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public void setBuildingNo(Object buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setCityDto(CityDto cityDto) {
        this.cityDto = cityDto;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameLocal(Object companyNameLocal) {
        this.companyNameLocal = companyNameLocal;
    }

    public void setContactNumber(Object contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(Object contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCountryDto(CountryDto countryDto) {
        this.countryDto = countryDto;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    /**
     * Setter for isDefault; it takes a primitive, so null cannot be passed.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDistrictDto(DistrictDto districtDto) {
        this.districtDto = districtDto;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setEngFullName(Object engFullName) {
        this.engFullName = engFullName;
    }

    public void setFatherName(Object fatherName) {
        this.fatherName = fatherName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameLocal(Object firstNameLocal) {
        this.firstNameLocal = firstNameLocal;
    }

    public void setFlat(Object flat) {
        this.flat = flat;
    }

    public void setGovernoateAreaDto(GovernorateAreaDto governoateAreaDto) {
        this.governoateAreaDto = governoateAreaDto;
    }

    public void setGovernoatesDto(GovernorateDto governoatesDto) {
        this.governoatesDto = governoatesDto;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public void setLanguageId(Object languageId) {
        this.languageId = languageId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameLocal(Object lastNameLocal) {
        this.lastNameLocal = lastNameLocal;
    }

    public void setLocalContactBuilding(String localContactBuilding) {
        this.localContactBuilding = localContactBuilding;
    }

    public void setLocalContactCity(String localContactCity) {
        this.localContactCity = localContactCity;
    }

    public void setLocalContactCountry(String localContactCountry) {
        this.localContactCountry = localContactCountry;
    }

    public void setLocalContactDistrict(String localContactDistrict) {
        this.localContactDistrict = localContactDistrict;
    }

    public void setLocalContactState(String localContactState) {
        this.localContactState = localContactState;
    }

    /**
     * Like the other Object setters, this value does not survive parcelling.
     */
    public void setLocalContatFlat(Object localContatFlat) {
        this.localContatFlat = localContatFlat;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMiddleNameLocal(Object middleNameLocal) {
        this.middleNameLocal = middleNameLocal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShortName(Object shortName) {
        this.shortName = shortName;
    }

    public void setShortNameLocal(Object shortNameLocal) {
        this.shortNameLocal = shortNameLocal;
    }

    public void setStateDto(StateDto stateDto) {
        this.stateDto = stateDto;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }

    public void setTelephoneCode(Object telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setTitleLocal(Object titleLocal) {
        this.titleLocal = titleLocal;
    }

    /**
     * Writes the Integer, String, nested-object and boolean fields in the order the Parcel
     * constructor reads them; Object fields are skipped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot represent null and unboxing a null addressId would throw, so a presence
        // byte comes first.
        if (addressId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addressId);
        }
        if (customerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerId);
        }
        if (companyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(companyId);
        }
        // writeString accepts null, so strings need no presence byte.
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(mobile);
        dest.writeString(localContactCountry);
        dest.writeString(localContactState);
        dest.writeString(localContactDistrict);
        dest.writeString(localContactCity);
        dest.writeString(localContactBuilding);
        dest.writeString(street);
        dest.writeString(house);
        dest.writeString(block);
        dest.writeString(adressType);
        dest.writeString(areaDesc);
        // flags are passed through so nested objects are written with the same flags as this one;
        // a null nested object is written as a null marker.
        dest.writeParcelable(cityDto, flags);
        dest.writeParcelable(stateDto, flags);
        dest.writeParcelable(districtDto, flags);
        dest.writeParcelable(countryDto, flags);
        dest.writeParcelable(governoateAreaDto, flags);
        dest.writeParcelable(governoatesDto, flags);
        dest.writeParcelable(addressDto, flags);
        dest.writeParcelable(areaDto, flags);
        dest.writeString(blockNo);
        dest.writeString(deliveryAddress);
        // Stores true as 1 and false as 0.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances; createFromParcel delegates
     * to the Parcel constructor and newArray supplies typed arrays.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {

        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

}
