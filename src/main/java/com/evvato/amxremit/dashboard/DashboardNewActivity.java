/*
 * Shows the activity_dashboard_new layout when created; it keeps no state and handles no input of
 * its own.
 */
package com.evvato.amxremit.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvato.amxremit.R;

public final class DashboardNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
    }
}
