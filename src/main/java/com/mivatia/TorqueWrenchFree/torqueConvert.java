/*
 * Converts one torque value between four units held in four text fields. The calculate handler
 * picks one field as the source, reads it, and overwrites the other three with converted values
 * rounded to two decimals. onCreate wires two click listeners: myhandler1 dispatches to one of the
 * four doCalc methods, each of which owns one source field, and myhandler2 blanks every field. The
 * four EditText fields are the only state, and the handlers and all the conversion methods share
 * them.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class torqueConvert extends Activity {

    EditText etNum1;
    EditText etNum2;
    EditText etNum3;
    EditText etNum4;
    Button calcbutton1;
    Button clearbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torque_convert);
        final AdView adView = (AdView) findViewById(R.id.adMob);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("SH3C4W900985").build();
        adView.loadAd(adRequest);
        etNum1 = (EditText) findViewById(R.id.etNum1);
        etNum2 = (EditText) findViewById(R.id.etNum2);
        etNum3 = (EditText) findViewById(R.id.etNum3);
        etNum4 = (EditText) findViewById(R.id.etNum4);
        calcbutton1=(Button)findViewById(R.id.calcbutton1);
        clearbutton = (Button)findViewById(R.id.clearbutton);

        calcbutton1.setOnClickListener(myhandler1);
        clearbutton.setOnClickListener(myhandler2);
    }
    /**
     * The source is chosen by position, not by which field was edited last: the first non-empty
     * field from etNum1 to etNum4 wins. After any conversion all four fields are filled, so a
     * later press converts from etNum1 unless the user has cleared it.
     */
    View.OnClickListener myhandler1= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(etNum1.getText().length()>0)
            {
                doCalc1();
            }
            else if(etNum2.getText().length()>0)
            {
                doCalc2();
            }
            else if(etNum3.getText().length()>0)
            {
                doCalc3();
            }
            else if(etNum4.getText().length()>0)
            {
                doCalc4();
            }

        }
    };

    View.OnClickListener myhandler2= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears all four fields when at least one holds text. When all are already empty, the
            // setText calls are skipped, which leaves the same end state.
            if(etNum1.getText().length()>0 || etNum2.getText().length()>0 || etNum3.getText().length()>0 ||  etNum4.getText().length()>0)
            {
                etNum1.setText("");
                etNum2.setText("");
                etNum3.setText("");
                etNum4.setText("");
            }

        }
    };

    /**
     * Uses etNum1 as the source and writes etNum1 × 1000 to etNum2, × 0.737562121 to etNum3 and ×
     * 8.85075 to etNum4. Example: 2 gives 2000.0, 1.48 and 17.7, because 17.7015 × 100 rounds to
     * 1770.
     */
    public void doCalc1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // As in every conversion method, the keyboard toggle runs before the empty check, so it
        // happens even when nothing is converted.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput1 = 0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;
        double mOutput3;
        double mOutput3round;

        if (TextUtils.isEmpty(etNum1.getText().toString())) {
            return;
        } else {
            if (etNum1.getText().length() > 0) {
                mInput1 = Double.parseDouble(etNum1.getText().toString());
            }

            mOutput1 = mInput1 * 1000.0;
            // Each output is rounded half up to two decimals (scaled by 100, passed to Math.round
            // as a long, then divided by 100.0). The field then shows the double's string form,
            // such as 2000.0.
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2 = mInput1 * 0.737562121;
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            mOutput3 = mInput1 * 8.850750000;
            mOutput3round = Math.round(mOutput3 * 100.0) / 100.0;

            etNum2.setText(mOutput1round + "");
            etNum3.setText(mOutput2round + "");
            etNum4.setText(mOutput3round + "");
        }
    }

    /**
     * Divides etNum2 by 1000 for etNum1, and uses doCalc1's other two factors divided by 1000 for
     * etNum3 and etNum4. Example: 1000 gives 1.0, 0.74 and 8.85.
     */
    public void doCalc2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput2 = 0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;
        double mOutput3;
        double mOutput3round;

        if (TextUtils.isEmpty(etNum2.getText().toString())) {
            return;
        } else {
            if (etNum2.getText().length() > 0) {
                mInput2 = Double.parseDouble(etNum2.getText().toString());
            }

            mOutput1 = mInput2 / 1000.0;
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2 = mInput2 * (0.737562121 / 1000);
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            mOutput3 = mInput2 * 0.008850750000;
            mOutput3round = Math.round(mOutput3 * 100.0) / 100.0;

            etNum1.setText(mOutput1round + "");
            etNum3.setText(mOutput2round + "");
            etNum4.setText(mOutput3round + "");
        }
    }

    public void doCalc3() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput3 = 0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;
        double mOutput3;
        double mOutput3round;
        if (TextUtils.isEmpty(etNum3.getText().toString())) {
            return;
        } else {
            if (etNum3.getText().length() > 0) {
                mInput3 = Double.parseDouble(etNum3.getText().toString());
            }

            // Multiplies etNum3 by 1.35581794833 for etNum1, by that factor times 1000 for etNum2,
            // and by 12 for etNum4. Example: 1 gives 1.36, 1355.82 and 12.0.
            mOutput1 = mInput3 * 1.355817948330000;
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2 = mInput3 * (1.35581794833 * 1000);
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            mOutput3 = mInput3 * 12.0;
            mOutput3round = Math.round(mOutput3 * 100.0) / 100.0;

            etNum1.setText(mOutput1round + "");
            etNum2.setText(mOutput2round + "");
            etNum4.setText(mOutput3round + "");
        }
    }

    /**
     * Divides etNum4 by the factors doCalc1 and doCalc2 apply to produce it, and by 12 for etNum3.
     * Example: 12 gives 1.36, 1355.82 and 1.0. Values written back are rounded, so converting from
     * one of them reproduces the others only to about two decimals.
     */
    public void doCalc4() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput4 = 0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;
        double mOutput3;
        double mOutput3round;
        if (TextUtils.isEmpty(etNum4.getText().toString())) {
            return;
        } else {
            if (etNum4.getText().length() > 0) {
                mInput4 = Double.parseDouble(etNum4.getText().toString());
            }

            mOutput1 = mInput4 / 8.850750000;
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2 = mInput4 / 0.008850750000;
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            mOutput3 = mInput4 / 12.0;
            mOutput3round = Math.round(mOutput3 * 100.0) / 100.0;

            etNum1.setText(mOutput1round + "");
            etNum2.setText(mOutput2round + "");
            etNum3.setText(mOutput3round + "");

        }
    }
}
