/*
 * Solves the relation torque = friction factor × force × diameter for whichever of three fields is
 * missing, taking the factor from a material picked in a spinner. onCreate loads the banner ad,
 * hooks up an info button that opens InfoActivity, and fills the spinner from a materials array.
 * Picking a material copies the matching entry of a parallel friction array into frictionresult.
 * myhandler1 decides which quantity to solve from which pair of fields holds text, and each doCalc
 * writes its answer, in two units, into the one field it solves for.
 */
package com.mivatia.TorqueWrenchFree;

import android.app.Activity;
import android.content.Context;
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

public class twImperialTab extends Activity {

    EditText etNum2;
    EditText etNum3;
    EditText etNum4;
    Button calcbutton;
    Button clearbutton;
    TextView calcresult;
    TextView frictionresult;
    /**
     * materials and friction_list are used as parallel arrays: the spinner position indexes both.
     * friction_list therefore needs at least as many entries as materials, and each entry must
     * parse as a number.
     */
    private String[] materials;
    private String[] friction_list;
    private Spinner spinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tw_imperial_tab);
        Button infobutton = (Button) findViewById(R.id.infobutton);
        final AdView adView = (AdView) findViewById(R.id.adMob);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("SH3C4W900985").build();
        adView.loadAd(adRequest);

        infobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(twImperialTab.this, InfoActivity.class);
                startActivity(intent);

            }
        });
        etNum2=(EditText)findViewById(R.id.etNum2);
        etNum3=(EditText)findViewById(R.id.etNum3);
        etNum4=(EditText)findViewById(R.id.etNum4);
        calcbutton=(Button)findViewById(R.id.calcbutton);
        calcbutton.setOnClickListener(myhandler1);
        clearbutton = (Button)findViewById(R.id.clearbutton);
        clearbutton.setOnClickListener(myhandler2);
        frictionresult = (TextView)findViewById(R.id.frictionresult);

        materials = getResources().getStringArray(R.array.materials_list);
        friction_list = getResources().getStringArray(R.array.frictions_list);
        spinner = (Spinner) findViewById(R.id.spinner);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, materials);

        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        // The spinner also reports its initial selection once it is laid out, so frictionresult
        // normally holds the first material's factor before any calculation. If frictionresult is
        // empty, the doCalc methods use a factor of 0.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                frictionresult.setText(friction_list[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Pairs are checked in a fixed order: etNum3 with etNum4 solves force, else etNum2 with etNum4
     * solves diameter, else etNum2 with etNum3 solves torque. With all three fields filled, the
     * force in etNum2 is the value that gets overwritten; with fewer than two filled, nothing
     * happens.
     */
    View.OnClickListener myhandler1= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        if(etNum3.getText().length()>0 && etNum4.getText().length()>0)
        {
            doCalc2();
        }
         else if(etNum2.getText().length()>0 && etNum4.getText().length()>0)
         {
            doCalc3();
         }
         else if(etNum2.getText().length()>0 && etNum3.getText().length()>0)
         {
            doCalc4();

         }
        }
    };

    View.OnClickListener myhandler2= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The spinner and frictionresult are left alone, so the chosen material survives a
            // clear.
            if(etNum2.getText().length()>0 || etNum3.getText().length()>0 ||  etNum4.getText().length()>0)
            {
                etNum2.setText("");
                etNum3.setText("");
                etNum4.setText("");
            }

        }
    };

    /**
     * Solves force as torque / (factor × diameter) and also shows it in N using 4.448 per lb.
     * Example: torque 100, factor 0.2 and diameter 0.5 give "1000.0 lbs (or 4448.0 N)".
     */
    public void doCalc2(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput1=0.0;
        double mInput3=0.0;
        double mInput4=0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;

        if(TextUtils.isEmpty(etNum3.getText().toString()) || TextUtils.isEmpty(etNum4.getText().toString())){
            return;
        }
        else
        {
            if(frictionresult.getText().length()>0)
            {mInput1=Double.parseDouble(frictionresult.getText().toString());}
            if(etNum3.getText().length()>0)
            {mInput3=twMetricTab.fieldValue(etNum3.getText().toString());}
            if(etNum4.getText().length()>0)
            {mInput4=twMetricTab.fieldValue(etNum4.getText().toString());}

            mOutput1=(mInput4/(mInput1 * mInput3));
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            // The second unit is derived from the unrounded result, so rounding is applied only to
            // each displayed value.
            mOutput2=(mOutput1 * 4.448);
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            etNum2.setText((mOutput1round + " lbs") + " (or " +(mOutput2round + " N)"));
        }
    }

    /**
     * Solves diameter as torque / (force × factor), with a millimetre figure at 25.4 per inch.
     * Example: torque 100, force 1000 and factor 0.2 give "0.5 in (or 12.7 mm)".
     */
    public void doCalc3(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput1=0.0;
        double mInput2=0.0;
        double mInput4=0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;

        if(TextUtils.isEmpty(etNum2.getText().toString()) || TextUtils.isEmpty(etNum4.getText().toString())){
            return;
        }
        else
        {
            if(frictionresult.getText().length()>0)
            {mInput1=Double.parseDouble(frictionresult.getText().toString());}
            if(etNum2.getText().length()>0)
            {mInput2=twMetricTab.fieldValue(etNum2.getText().toString());}
            if(etNum4.getText().length()>0)
            {mInput4=twMetricTab.fieldValue(etNum4.getText().toString());}

            mOutput1=(mInput4/(mInput2 * mInput1));
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2=(mOutput1 * 25.4);
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            etNum3.setText((mOutput1round + " in") + " (or " +(mOutput2round + " mm)"));
        }
    }

    /**
     * Multiplies factor, force and diameter to get torque, and divides the result by 8.851 for the
     * Nm figure. Example: 0.2 × 1000 × 0.5 gives 100.0 lbs.in, and 100 / 8.851 = 11.298… rounds to
     * 11.3 Nm.
     */
    public void doCalc4(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                0);

        double mInput1=0.0;
        double mInput2=0.0;
        double mInput3=0.0;
        double mOutput1;
        double mOutput1round;
        double mOutput2;
        double mOutput2round;
        if(TextUtils.isEmpty(etNum2.getText().toString()) || TextUtils.isEmpty(etNum3.getText().toString())){
            return;
        }
        else
        {
            if(frictionresult.getText().length()>0)
            {mInput1=Double.parseDouble(frictionresult.getText().toString());}
            if(etNum2.getText().length()>0)
            {mInput2=twMetricTab.fieldValue(etNum2.getText().toString());}
            if(etNum3.getText().length()>0)
            {mInput3=twMetricTab.fieldValue(etNum3.getText().toString());}

            mOutput1=(mInput1 * mInput2 * mInput3);
            mOutput1round = Math.round(mOutput1 * 100.0) / 100.0;
            mOutput2=(mOutput1/8.851);
            mOutput2round = Math.round(mOutput2 * 100.0) / 100.0;
            // Once this writes etNum4, all three fields hold text, so the next calculate press
            // takes the first branch of myhandler1 and re-solves force from this torque.
            etNum4.setText((mOutput1round + " lbs.in") + " (or " +(mOutput2round + " Nm)"));
        }
    }
}
