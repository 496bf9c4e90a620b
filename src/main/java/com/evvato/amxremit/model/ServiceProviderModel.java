/*
 * Holds one routing choice of country, service group, service bank, agent bank and branch
 * identifiers, all as Strings. Gson fills it through the @SerializedName keys, or callers build it
 * with the no-argument constructor and setters. It travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor both follow the field declaration order, so
 * the two must change together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Any of the twelve fields may be null: no code here checks or defaults them.
 */
public class ServiceProviderModel implements Parcelable, DialogObject {


    @Expose
    @SerializedName("applicationCountryId")
    private String applicationCountryId;
    @Expose
    @SerializedName("routingCountryId")
    private String routingCountryId;
    @Expose
    @SerializedName("serviceGroupId")
    private String serviceGroupId;
    @Expose
    @SerializedName("serviceBankId")
    private String serviceBankId;
    @Expose
    @SerializedName("serviceBankCode")
    private String serviceBankCode;
    @Expose
    @SerializedName("serviceBankName")
    private String serviceBankName;
    @Expose
    @SerializedName("agentBankId")
    private String agentBankId;
    @Expose
    @SerializedName("agentBankName")
    private String agentBankName;
    @Expose
    @SerializedName("agentBankCode")
    private String agentBankCode;
    @Expose
    @SerializedName("bankBranchId")
    private String bankBranchId;
    @Expose
    @SerializedName("routingBranchId")
    private String routingBranchId;
    /**
     * Only a display-style name is kept for the branch, beside the two branch ids.
     */
    @Expose
    @SerializedName("branchFullName")
    private String branchFullName;

    /**
     * Reads the twelve Strings in declaration order, matching writeToParcel one for one; a null
     * written by writeValue comes back as null.
     */
    protected ServiceProviderModel(Parcel in) {
        applicationCountryId = (String) in.readValue(String.class.getClassLoader());
        routingCountryId = (String) in.readValue(String.class.getClassLoader());
        serviceGroupId = (String) in.readValue(String.class.getClassLoader());
        serviceBankId = (String) in.readValue(String.class.getClassLoader());
        serviceBankCode = (String) in.readValue(String.class.getClassLoader());
        serviceBankName = (String) in.readValue(String.class.getClassLoader());
        agentBankId = (String) in.readValue(String.class.getClassLoader());
        agentBankName = (String) in.readValue(String.class.getClassLoader());
        agentBankCode = (String) in.readValue(String.class.getClassLoader());
        bankBranchId = (String) in.readValue(String.class.getClassLoader());
        routingBranchId = (String) in.readValue(String.class.getClassLoader());
        branchFullName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No field is set here, so a Gson-built instance keeps null for every key missing from the
     * JSON.
     */
    public ServiceProviderModel()
    {

    }



    /**
     * Writes the fields in declaration order with their type tags; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(applicationCountryId);
        dest.writeValue(routingCountryId);
        dest.writeValue(serviceGroupId);
        dest.writeValue(serviceBankId);
        dest.writeValue(serviceBankCode);
        dest.writeValue(serviceBankName);
        dest.writeValue(agentBankId);
        dest.writeValue(agentBankName);
        dest.writeValue(agentBankCode);
        dest.writeValue(bankBranchId);
        dest.writeValue(routingBranchId);
        dest.writeValue(branchFullName);
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<ServiceProviderModel> CREATOR = new Parcelable.Creator<ServiceProviderModel>() {
        @Override
        public ServiceProviderModel createFromParcel(Parcel in) {
            return new ServiceProviderModel(in);
        }

        @Override
        public ServiceProviderModel[] newArray(int size) {
            return new ServiceProviderModel[size];
        }
    };

    /**
     * The getters and setters below read and write the fields directly, with no validation or
     * trimming.
     */
    public String getAgentBankCode() {
        return agentBankCode;
    }

    public void setAgentBankCode(String agentBankCode) {
        this.agentBankCode = agentBankCode;
    }

    public String getAgentBankId() {
        return agentBankId;
    }

    public void setAgentBankId(String agentBankId) {
        this.agentBankId = agentBankId;
    }

    public String getAgentBankName() {
        return agentBankName;
    }

    public void setAgentBankName(String agentBankName) {
        this.agentBankName = agentBankName;
    }

    public String getApplicationCountryId() {
        return applicationCountryId;
    }

    public void setApplicationCountryId(String applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getBranchFullName() {
        return branchFullName;
    }

    public void setBranchFullName(String branchFullName) {
        this.branchFullName = branchFullName;
    }

    public String getRoutingBranchId() {
        return routingBranchId;
    }

    public void setRoutingBranchId(String routingBranchId) {
        this.routingBranchId = routingBranchId;
    }

    public String getRoutingCountryId() {
        return routingCountryId;
    }

    public void setRoutingCountryId(String routingCountryId) {
        this.routingCountryId = routingCountryId;
    }

    public String getServiceBankCode() {
        return serviceBankCode;
    }

    public void setServiceBankCode(String serviceBankCode) {
        this.serviceBankCode = serviceBankCode;
    }

    public String getServiceBankId() {
        return serviceBankId;
    }

    public void setServiceBankId(String serviceBankId) {
        this.serviceBankId = serviceBankId;
    }

    public String getServiceBankName() {
        return serviceBankName;
    }

    public void setServiceBankName(String serviceBankName) {
        this.serviceBankName = serviceBankName;
    }

    /**
     * Returns the group id exactly as received, or null if the JSON had no such key.
     */
    public String getServiceGroupId() {
        return serviceGroupId;
    }

    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }
}
