/*
 * Displays the activity_rooted_device_detected layout as a fixed screen; the activity reads no
 * extras, saved state or input of its own.
 */
package com.evvato.amxremit.logindashboard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvato.amxremit.R;

public final class RootedDeviceDetectedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooted_device_detected);
    }
}
