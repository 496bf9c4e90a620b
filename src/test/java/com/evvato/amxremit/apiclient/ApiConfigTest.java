package com.evvato.amxremit.apiclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    @Test
    public void disasterRecoverySwitchesAwayAndBackToTheStartHost() {
        ApiRequestBase.SERVER_HOST_NAME = "http://localhost:8080";

        ApiConfig.setServerHostName("http://localhost:9090");
        assertEquals("http://localhost:9090", ApiRequestBase.SERVER_HOST_NAME);
        assertEquals("http://localhost:8080", ApiConfig.getPrimaryHost());

        ApiConfig.setServerHostName(ApiConfig.getPrimaryHost());
        assertEquals("http://localhost:8080", ApiRequestBase.SERVER_HOST_NAME);
    }
}
