/*
 * Carries the metadata for one uploaded document: type, category, their descriptions, the upload
 * URL, a master type id and a file id. Gson fills it from JSON through the @SerializedName keys,
 * and it travels between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same seven-field order, because a Parcel is read back sequentially.
 */
package com.evvato.amxremit.documentUpload.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentUploadModel implements Parcelable{
    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DocumentUploadModel> CREATOR = new Creator<DocumentUploadModel>() {
        @Override
        public DocumentUploadModel createFromParcel(Parcel in) {
            return new DocumentUploadModel(in);
        }

        @Override
        public DocumentUploadModel[] newArray(int size) {
            return new DocumentUploadModel[size];
        }
    };
    @Expose
    @SerializedName("documentType")
    private String documentType;
    @Expose
    @SerializedName("uploadUrl")
    private String uploadUrl;
    @Expose
    @SerializedName("documentTypeDesc")
    private String documentTypeDesc;

    @Expose
    @SerializedName("documentCategory")
    private  String documentCategory;

    @Expose
    @SerializedName("documentCategoryDesc")
    private  String documentCategoryDesc;

    @Expose
    @SerializedName("docTypeMasterId")
    private long docTypeMasterId;

    @Expose
    @SerializedName("dmsFileId")
    private long dmsFileId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue returns boxed values,
     * so the two ids come back as Long and the cast unboxes them.
     */
    protected DocumentUploadModel(Parcel in) {
        documentType = (String) in.readValue(String.class.getClassLoader());
        uploadUrl = (String) in.readValue(String.class.getClassLoader());
        documentTypeDesc = (String) in.readValue(String.class.getClassLoader());
        documentCategory = (String) in.readValue(String.class.getClassLoader());
        documentCategoryDesc = (String) in.readValue(String.class.getClassLoader());
        // long.class.getClassLoader() is null, which selects the boot class loader; that is enough
        // to rebuild a boxed Long.
        docTypeMasterId = (long) in.readValue(long.class.getClassLoader());
        dmsFileId = (long) in.readValue(long.class.getClassLoader());
    }

    public long getDmsFileId() {
        return dmsFileId;
    }

    public long getDocTypeMasterId() {
        return docTypeMasterId;
    }

    public String getDocumentCategoryDesc() {
        return documentCategoryDesc;
    }

    public String getDocumentTypeDesc() {
        return documentTypeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setDmsFileId(long dmsFileId) {
        this.dmsFileId = dmsFileId;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null strings survive the round trip, and
        // the two longs are boxed to Long here.
        dest.writeValue(documentType);
        dest.writeValue(uploadUrl);
        dest.writeValue(documentTypeDesc);
        dest.writeValue(documentCategory);
        dest.writeValue(documentCategoryDesc);
        dest.writeValue(docTypeMasterId);
        dest.writeValue(dmsFileId);
    }
}
