/*
 * Checks that BinaryRequest passes the response body on as raw bytes, keeps the response headers
 * and turns caching off. The test calls parseNetworkResponse and deliverResponse directly, so no
 * request queue or network is involved.
 */
package com.evvato.amxremit.apiclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BinaryRequestTest {

    @Test
    public void keepsTheRawBytesAndTheHeadersOfTheResponse() {
        // One-slot array so that the success lambda can store the delivered bytes.
        final byte[][] delivered = new byte[1][];
        BinaryRequest request = new BinaryRequest(0, "http://localhost:8080/receipt.pdf",
                response -> delivered[0] = response, error -> { }, null) {
        };
        byte[] pdf = "%PDF-1.4".getBytes(StandardCharsets.US_ASCII);
        NetworkResponse network = new NetworkResponse(200, pdf, false, 0,
                Collections.singletonList(new com.android.volley.Header("Content-Type", "application/pdf")));

        // Parsing runs before delivery, just as a Volley queue would order them, and the parsed
        // result is what gets delivered.
        Response parsed = request.parseNetworkResponse(network);
        request.deliverResponse(parsed.result);

        assertArrayEquals(pdf, delivered[0]);
        // The headers are read from the request after parsing, so parseNetworkResponse must be
        // what fills responseHeaders.
        assertEquals("application/pdf", request.responseHeaders.get("Content-Type"));
        assertFalse(request.shouldCache());
    }
}
