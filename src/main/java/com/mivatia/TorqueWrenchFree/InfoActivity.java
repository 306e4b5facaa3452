/*
 * Shows the activity_info layout and nothing else, reading no extras from the Intent that starts
 * it.
 */
package com.mivatia.TorqueWrenchFree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Explains the metric and imperial torque screens; their Info buttons start it.
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
