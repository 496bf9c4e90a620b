/*
 * Parses a package with Gson and checks that its _value object, serialized again and read into a
 * JSONObject, keeps the same fields and nesting it arrived with. JsonParser trees are compared, so
 * key order and spacing do not matter and only content counts.
 */
package com.evvato.amxremit.model.bpi;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart and flex-field requests send the picked package back as "servicePackage": it must be
 * the object the server sent, unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class BPIPackageValueTest {

    @Test
    public void servicePackageGoesBackAsReceived() throws Exception {
        String response = "{\"_id\":7,\"_name\":\"Gold\",\"_code\":\"G1\","
                + "\"_value\":{\"packageId\":12,\"amount\":2.5,\"items\":[{\"code\":\"SIM\"}]}}";
        Gson gson = new Gson();
        BPIPackageModel model = gson.fromJson(response, BPIPackageModel.class);
        // The values 12 and 2.5 and the nested items array must survive both serialization and
        // JSONObject parsing; any changed type or number makes the trees differ.
        JSONObject servicePackage = new JSONObject(gson.toJson(model.getValue()));
        assertEquals(JsonParser.parseString("{\"packageId\":12,\"amount\":2.5,\"items\":[{\"code\":\"SIM\"}]}"),
                JsonParser.parseString(servicePackage.toString()));
    }
}
