package com.mivatia.TorqueWrenchFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Solves torque = friction × axial force × diameter for whichever value is left blank. The
 * friction factor comes from the spinner and the diameter is in mm.
 */
public class twMetricTab extends Activity {

    EditText etNum2;  // displays Axial Force
    EditText etNum3;  // displays Bolt Diameter
    EditText etNum4;  // displays Torque
    TextView frictionresult;
    Button calcbutton;
    Button clearbutton;

    private Spinner spinner;
    private String[] materials;
    private String[] friction_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tw_metric_tab);


        final Button infobutton = (Button) this.findViewById(R.id.infobutton);
        AdView adView = (AdView)this.findViewById(R.id.adMob);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();

        adView.loadAd(adRequest);

        infobutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent startAct2 = new Intent(twMetricTab.this, InfoActivity.class);
                startActivity(startAct2);
            }
        });

        // create references to the three edittext objects, and the 2 buttons and the friction results text object:

        etNum2 = (EditText) findViewById(R.id.etNum2);
        etNum3 = (EditText) findViewById(R.id.etNum3);
        etNum4 = (EditText) findViewById(R.id.etNum4);
        clearbutton = (Button) findViewById(R.id.clearbutton);
        calcbutton = (Button) findViewById(R.id.calcbutton);
        frictionresult = (TextView) findViewById(R.id.frictionresult);

        // prepare the arrays to populate the spinner control:

        materials = getResources().getStringArray(R.array.materials_list);
        friction_list = getResources().getStringArray(R.array.frictions_list);

        // set onclick listeners to execute the correct calculation routine:

        calcbutton = (Button) findViewById(R.id.calcbutton);
        calcbutton.setOnClickListener(myhandler1);

        clearbutton = (Button) findViewById(R.id.clearbutton);
        clearbutton.setOnClickListener(myhandler2);

        // add an onselect listener to the spinner, to update the friction values:

        spinner = (Spinner) findViewById(R.id.spinner);
        // friction_list is read by spinner position, so frictions_list must hold one value per
        // material, in the same order as materials_list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, materials);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        // The spinner also reports its initial selection, so frictionresult holds the first
        // material's friction before any button is pressed.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                frictionresult.setText(friction_list[position]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }  // *****  end of oncreate() *********


    /**
     * Branch order decides the unknown. If all three fields hold text, the first branch wins and
     * axial force is recomputed. With fewer than two fields filled, nothing happens.
     */
    View.OnClickListener myhandler1 = new View.OnClickListener() {
        public void onClick(View v) {

            // check which two edit boxes hold data:
            if(etNum3.getText().length() > 0 && etNum4.getText().length() >0) {
                doCalc2();
            }
            else if (etNum2.getText().length() > 0 && etNum4.getText().length() >0) {
                doCalc3();
            }
            else if (etNum2.getText().length() > 0 && etNum3.getText().length() >0) {
                doCalc4();
            }

        }
    };

    /**
     * frictionresult is left untouched, so the chosen material's friction survives a clear.
     */
    View.OnClickListener myhandler2 = new View.OnClickListener() {
        public void onClick(View v) {
            // clear the fields only if any of them holds text:
            if(etNum2.getText().length() > 0 || etNum3.getText().length() > 0 || etNum4.getText().length() >0 )
            {
                etNum2.setText("");
                etNum3.setText("");
                etNum4.setText("");

            }
        }
    };

    /**
     * Axial force = torque / (diameter in m × friction). Diameter is entered in mm.
     */
    public void doCalc2() {  // to calculate and display Axial Force, given the torque and bolt diameter
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // toggle the soft keypad:
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        boolean ok = true;

        // Some inputs are mandatory, the rest are optional.

        if (TextUtils.isEmpty(etNum3.getText().toString()) ) {   // diameter
            ok = false;
        }

        if (TextUtils.isEmpty(etNum4.getText().toString())) {   // torque
            ok = false;
        }


        double mInput1 = 0.0;  // friction factor (from spinner)
        double mInput2 = 0.0;  // diameter
        double mInput3 = 0.0;  // torque
        double mOutput1 = 0.0;
        double mOutput2 = 0.0;
        double mOutput1round = 0.0;
        double mOutput2round = 0.0;

        String mystring;
        mystring = "";

        if (ok) {

            if (frictionresult.getText().length() > 0) {
                mystring = frictionresult.getText().toString();
                // The friction text must parse as a double, or parseDouble throws
                // NumberFormatException.
                mInput1 = Double.parseDouble(mystring);
            }

            if (etNum3.getText().length() > 0) {
                mystring = etNum3.getText().toString();
                mInput2 = fieldValue(mystring);
            }

            if (etNum4.getText().length() > 0) {
                mystring = etNum4.getText().toString();
                mInput3 = fieldValue(mystring);
            }

            // Example: 20 Nm, 10 mm, friction 0.2 gives 20 / (0.01 × 0.2) = 10000 N. A zero
            // diameter or friction makes this Infinity or NaN rather than throwing.
            mOutput1 = mInput3 / ((mInput2 / 1000) * mInput1);  // in N
            // This keeps two decimals, e.g. 2248.2014 becomes 2248.2.
            mOutput1round = Math.round(100 * mOutput1) / ((double)100);
            // 4.448 N per pound-force, so 10000 N is about 2248.2 lbs.
            mOutput2 = mOutput1 / 4.448;  // in pounds
            mOutput2round = Math.round(100 * mOutput2) / ((double)100);
            etNum2.setText("Axial force = " + mOutput1round + " N"
                    + " (or " + mOutput2round + " lbs)" );

        }

    }

    /**
     * Diameter = torque / (axial force × friction), scaled from m to mm.
     */
    public void doCalc3() {  // to calculate and display diameter, given the torque and axial force
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // toggle the soft keypad:
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        boolean ok = true;

        // Some inputs are mandatory, the rest are optional.

        if (TextUtils.isEmpty(etNum2.getText().toString())) {   // axial force
            ok = false;
        }

        if (TextUtils.isEmpty(etNum4.getText().toString())) {   // torque
            ok = false;
        }


        double mInput1 = 0.0;  // friction factor (from spinner)
        double mInput2 = 0.0;  // axial force
        double mInput3 = 0.0;  // torque
        double mOutput1 = 0.0;
        double mOutput2 = 0.0;
        double mOutput1round = 0.0;
        double mOutput2round = 0.0;

        String mystring;
        mystring = "";

        if (ok) {

            if (frictionresult.getText().length() > 0) {
                mystring = frictionresult.getText().toString();
                mInput1 = Double.parseDouble(mystring);
            }

            if (etNum2.getText().length() > 0) {
                mystring = etNum2.getText().toString();
                mInput2 = fieldValue(mystring);
            }

            if (etNum4.getText().length() > 0) {
                mystring = etNum4.getText().toString();
                mInput3 = fieldValue(mystring);
            }

            // Example: 20 Nm, 10000 N, friction 0.2 gives 20 / 2000 × 1000 = 10 mm. A zero force
            // or friction gives Infinity or NaN.
            mOutput1 = mInput3 / (mInput2 * mInput1) * 1000;  // in mm
            mOutput1round = Math.round(100 * mOutput1) / ((double)100);
            // 25.4 mm per inch, so 10 mm is about 0.39 in.
            mOutput2 = mOutput1 / 25.4;  // in inches
            mOutput2round = Math.round(100 * mOutput2) / ((double)100);
            etNum3.setText("Diameter = " + mOutput1round + " mm "
                    + "(or " + mOutput2round + " in)" );


                  }
}

    /**
     * Torque = friction × axial force × diameter in m. Diameter is entered in mm.
     */
    public void doCalc4() {  // to calculate and display torque, given the bolt diameter and axial force
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // toggle the soft keypad:
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        boolean ok = true;

        // Some inputs are mandatory, the rest are optional.

        if (TextUtils.isEmpty(etNum2.getText().toString())) {   // axial force
            ok = false;
        }

        if (TextUtils.isEmpty(etNum3.getText().toString())) {   // diamter
            ok = false;
        }


        double mInput1 = 0.0;  // friction factor (from spinner)
        double mInput2 = 0.0;  // axial force
        double mInput3 = 0.0;  // diameter
        double mOutput1 = 0.0;
        double mOutput2 = 0.0;
        double mOutput1round = 0.0;
        double mOutput2round = 0.0;

        String mystring;
        mystring = "";

        if (ok) {

            if (frictionresult.getText().length() > 0) {
                mystring = frictionresult.getText().toString();
                mInput1 = Double.parseDouble(mystring);
            }

            if (etNum2.getText().length() > 0) {
                mystring = etNum2.getText().toString();
                mInput2 = fieldValue(mystring);
            }

            if (etNum3.getText().length() > 0) {
                mystring = etNum3.getText().toString();
                mInput3 = fieldValue(mystring);
            }

            // Example: friction 0.2, 10000 N, 10 mm gives 0.2 × 10000 × 0.01 = 20 Nm.
            mOutput1 = mInput1 * mInput2 * (mInput3/1000);  // in Nm
            mOutput1round = Math.round(100 * mOutput1) / ((double)100);
            // 8.85074 lb·in per N·m, so 20 Nm is about 177.01 lbs.in.
            mOutput2 = mOutput1 * 8.85074;  // in inch-pounds
            mOutput2round = Math.round(100 * mOutput2) / ((double)100);
            etNum4.setText("Torque = " + mOutput1round + " Nm" + " (or " + mOutput2round + " lbs.in)" );



        }
    }

    /**
     * Reads the figure a field starts with. A field may still hold an earlier result, such as
     * "Torque = 20.0 Nm (or 177.01 lbs.in)" here or "0.5 in (or 12.7 mm)" in twImperialTab, whose
     * first figure is in the field's own unit.
     */
    static double fieldValue(String text) {
        return Double.parseDouble(text.substring(text.indexOf('=') + 1).trim().split(" ")[0]);
    }
}
