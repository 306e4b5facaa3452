/*
 * Computes an offset torque value from four numeric fields and shows it as a text result, with a
 * banner ad loaded when the screen is created. onCreate inflates the layout and caches the field
 * and result views in the instance fields, and doCalc1 later reads them, so doCalc1 only works
 * after onCreate has run.
 */
package com.mivatia.TorqueWrenchFree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class offTorqueWrench extends Activity {

    EditText etNum1;
    EditText etNum2;
    EditText etNum3;
    EditText etNum4;
    Button calcbutton;
    TextView calcresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_torque_wrench);
        final AdView adView = (AdView) findViewById(R.id.adMob);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("SH3C4W900985").build();
        adView.loadAd(adRequest);
        etNum1 = (EditText) findViewById(R.id.etNum1);
        etNum2 = (EditText) findViewById(R.id.etNum2);
        etNum3 = (EditText) findViewById(R.id.etNum3);
        etNum4 = (EditText) findViewById(R.id.etNum4);

        calcbutton = (Button)findViewById(R.id.calcbutton);
        calcresult = (TextView)findViewById(R.id.calcresult);

    }

    public void doCalc1(View v)
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // This toggles rather than shows, so a keyboard that is already up gets hidden. It runs
        // before the empty-field check, so even a press that returns early flips the keyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);
        double mInput1=0.0;
        double mInput2=0.0;
        double mInput3=0.0;
        double mInput4=0.0;
        double mOutput1;
        double mOutput1round;

        // All four fields are required. If any one is blank, nothing is computed and the previous
        // result text stays as it was.
        if(TextUtils.isEmpty(etNum1.getText().toString()) || TextUtils.isEmpty(etNum2.getText().toString()) || TextUtils.isEmpty(etNum3.getText().toString()) || TextUtils.isEmpty(etNum4.getText().toString())){
            return;
        }
        else
        {
            if(etNum1.getText().length()>0)
            {mInput1=Double.parseDouble(etNum1.getText().toString());}
            if(etNum2.getText().length()>0)
            {mInput2=Double.parseDouble(etNum2.getText().toString());}
            if(etNum3.getText().length()>0)
            {mInput3=Double.parseDouble(etNum3.getText().toString());}
            if(etNum4.getText().length()>0)
            {mInput4=Double.parseDouble(etNum4.getText().toString());}

            // The first field is scaled by L / (L + E·cos θ), where L is the third field, E is the
            // second field and θ is the fourth field in degrees. Example: 100, 2, 10 and 0 give
            // 100·10 / (2·1 + 10) = 83.333…
            mOutput1=(mInput1 * mInput3 ) / ((Math.cos((Math.toRadians(mInput4))) * mInput2) + mInput3);
            // This rounds half up to two decimals by scaling, rounding to a long and scaling back:
            // 83.333… becomes 8333.33, then 8333, then 83.33.
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;

        }
        calcresult.setText("Offset Torque (TW) = " +mOutput1round);
    }
}
