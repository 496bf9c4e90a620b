/*
 * Wraps a Gson JsonObject so that a package of unknown shape survives both Gson and parcel round
 * trips. The Adapter named by @JsonAdapter replaces field-by-field reflection. Reading stores the
 * whole object, writing emits a copy of it, and the Parcelable path turns it into JSON text and
 * parses it back.
 */
package com.evvato.amxremit.model.bpi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * The service package behind a BPIPackageModel ("_value"). The app reads none of its fields: it
 * sends the package back as "servicePackage" when the customer picks it, so the object is kept
 * exactly as the server sent it and written back unchanged.
 */
@JsonAdapter(Value.Adapter.class)
public class Value implements Parcelable {

    private final JsonObject json;

    public Value(JsonObject json) {
        // A null argument becomes an empty object, so json is never null and neither writeToParcel
        // nor serialize needs a null check.
        this.json = json == null ? new JsonObject() : json;
    }

    protected Value(Parcel in) {
        // Reads the JSON text written by writeToParcel and turns it back into the same object
        // structure.
        this(JsonParser.parseString(in.readString()).getAsJsonObject());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    /** Reads and writes the package as the plain JSON object. */
    static class Adapter implements JsonSerializer<Value>, JsonDeserializer<Value> {
        @Override
        public JsonElement serialize(Value src, Type typeOfSrc, JsonSerializationContext context) {
            // Returns a deep copy, so changes the caller makes to the emitted tree do not reach
            // the stored package.
            return src.json.deepCopy();
        }

        @Override
        public Value deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
            // An array or primitive where the object should be becomes an empty package instead of
            // an error.
            return new Value(element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
        }
    }
}
