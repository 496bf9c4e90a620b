/*
 * Holds a pricing response made of one partner-data object plus two lists, filled by Gson from the
 * JSON keys named in the annotations and passed between Android components as a Parcelable. Gson
 * reads and writes only the @Expose fields by their serialized names. The Parcel path goes through
 * the protected constructor and writeToParcel, which must handle the three fields in the same
 * order. The no-argument and all-arguments constructors let other code build an instance without a
 * Parcel.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.model.moneygram.ExRateBucketOption;
import com.evvato.amxremit.model.moneygram.ServiceProviderPartnerMultipleAgentDataInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderPriceDTO implements Parcelable {

    /**
     * Lets the framework rebuild instances from a Parcel by delegating to the protected
     * constructor, and allocates typed arrays for bulk unparceling.
     */
    public static final Creator<ServiceProviderPriceDTO> CREATOR = new Creator<ServiceProviderPriceDTO>() {
        @Override
        public ServiceProviderPriceDTO createFromParcel(Parcel in) {
            return new ServiceProviderPriceDTO(in);
        }

        @Override
        public ServiceProviderPriceDTO[] newArray(int size) {
            return new ServiceProviderPriceDTO[size];
        }
    };
    @Expose
    @SerializedName("exRateBucketOptions")
    private List<ExRateBucketOption> exRateBucketOptions = null;
    @Expose
    @SerializedName("serviceProviderPartnerDataInfo")
    private ServiceProviderPartnerDataInfo serviceProviderPartnerDataInfo;
    @Expose
    @SerializedName("serviceProviderPartnerMultipleAgentDataInfo")
    private List<ServiceProviderPartnerMultipleAgentDataInfo> serviceProviderPartnerMultipleAgentDataInfo = null;

    /**
     * Reads the partner data, then the agent list, then the bucket options, which is the
     * writeToParcel order rather than the field declaration order; reordering either side shifts
     * every later read. A list written as null comes back as null rather than empty.
     */
    protected ServiceProviderPriceDTO(Parcel in) {
        serviceProviderPartnerDataInfo = (ServiceProviderPartnerDataInfo) in.readValue(ServiceProviderPartnerDataInfo.class.getClassLoader());
        serviceProviderPartnerMultipleAgentDataInfo = in.createTypedArrayList(ServiceProviderPartnerMultipleAgentDataInfo.CREATOR);
        exRateBucketOptions = in.createTypedArrayList(ExRateBucketOption.CREATOR);
    }


    public ServiceProviderPriceDTO(ServiceProviderPartnerDataInfo serviceProviderPartnerDataInfo, List<ServiceProviderPartnerMultipleAgentDataInfo> serviceProviderPartnerMultipleAgentDataInfo, List<ExRateBucketOption> exRateBucketOptions) {
        super();
        this.serviceProviderPartnerDataInfo = serviceProviderPartnerDataInfo;
        this.serviceProviderPartnerMultipleAgentDataInfo = serviceProviderPartnerMultipleAgentDataInfo;
        this.exRateBucketOptions = exRateBucketOptions;
    }

    public ServiceProviderPriceDTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ExRateBucketOption> getExRateBucketOptions() {
        return exRateBucketOptions;
    }

    public void setExRateBucketOptions(List<ExRateBucketOption> exRateBucketOptions) {
        this.exRateBucketOptions = exRateBucketOptions;
    }

    public ServiceProviderPartnerDataInfo getServiceProviderPartnerDataInfo() {
        return serviceProviderPartnerDataInfo;
    }

    public void setServiceProviderPartnerDataInfo(ServiceProviderPartnerDataInfo serviceProviderPartnerDataInfo) {
        this.serviceProviderPartnerDataInfo = serviceProviderPartnerDataInfo;
    }

    public List<ServiceProviderPartnerMultipleAgentDataInfo> getServiceProviderPartnerMultipleAgentDataInfo() {
        return serviceProviderPartnerMultipleAgentDataInfo;
    }

    public void setServiceProviderPartnerMultipleAgentDataInfo(List<ServiceProviderPartnerMultipleAgentDataInfo> serviceProviderPartnerMultipleAgentDataInfo) {
        this.serviceProviderPartnerMultipleAgentDataInfo = serviceProviderPartnerMultipleAgentDataInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the object, so the reader's readValue can choose how
        // to rebuild it using the class loader it is given.
        dest.writeValue(serviceProviderPartnerDataInfo);
        dest.writeTypedList(serviceProviderPartnerMultipleAgentDataInfo);
        dest.writeTypedList(exRateBucketOptions);
    }
}
