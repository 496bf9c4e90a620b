/*
 * Holds one dropdown entry from an API and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order and createFromParcel reads them
 * back in that same order, so the two must change together. The boolean travels as an int, 1 for
 * true and 0 for false.
 */
package com.evvato.amxremit.widgets.generic_dropdown

import android.os.Parcel
import android.os.Parcelable
import com.evvato.amxremit.interfaces.DialogObject

data class GenericDropDownApiDataModel(
    val extra: String,
    val name: String?,
    val id: String,
    val shortcodeList: List<String?>? = listOf(),
    val quickAddbeneApplicable: Boolean = false
) : Parcelable, DialogObject {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(extra)
        out.writeString(name)
        out.writeString(id)
        out.writeStringList(shortcodeList)
        out.writeInt(if (quickAddbeneApplicable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericDropDownApiDataModel> {
        override fun createFromParcel(parcel: Parcel): GenericDropDownApiDataModel {
            // extra and id are read with !!, so a parcel carrying null in either slot throws a
            // NullPointerException here.
            return GenericDropDownApiDataModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GenericDropDownApiDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
