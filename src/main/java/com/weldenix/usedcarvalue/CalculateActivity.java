/*
 * Used-car price calculator screen: the user picks a purchase year from a spinner and enters the
 * ex-showroom price, and the Calculate button takes 15% off that price once per year of age
 * through actualCarRate and shows the result. The Clear button resets the spinner, the input and
 * the displayed value. Each button click and the screen view are sent as analytics hits through
 * the shared tracker, and the banner ad is paused, resumed and destroyed along with the activity
 * lifecycle.
 */
package com.weldenix.usedcarvalue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalculateActivity extends AppCompatActivity implements View.OnClickListener {

    Button calculateBtn;
    Button clearBtn;
    EditText carAmountEditTxt;
    TextView finalRate;
    AppCompatSpinner spinner;
    ArrayAdapter<CharSequence> adapter;
    NumberFormat format;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.app_title));
        }

        calculateBtn = findViewById(R.id.calculateBtn);
        clearBtn = findViewById(R.id.clearBtn);
        carAmountEditTxt = findViewById(R.id.carAmountEditTxt);
        finalRate = findViewById(R.id.finalRate);

        spinner = findViewById(R.id.yearSpinner);
        adapter = ArrayAdapter.createFromResource(this,R.array.years,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        calculateBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);

        //--Default value
        setFinalRate(0);
        // The formatter is created only after the first setFinalRate(0), which works because a
        // zero rate never touches format; a nonzero rate shown before this line would find format
        // null.
        format = NumberFormat.getCurrencyInstance(new Locale("en","in"));

        //--Analytic
        Analytics.sendScreenView(Analytics.getAnalyticTracker(this),getString(R.string.analytic_calculator));
        //--Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.calculateBtn:

                //--Analytic Event
                Analytics.sendClickEventTrack(Analytics.getAnalyticTracker(this),
                        getString(R.string.analytic_category),getString(R.string.analytic_calculate_event),getString(R.string.analytic_calculate_event));

                //--hide soft keyboard
                UiHelper.hideSoftKeyboard(this);

                //--Default value
                setFinalRate(0);

                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // The spinner items come from the years array and must be numeric strings, or
                // parseInt throws here; the year difference decides how many 15% cuts are applied.
                String actualYr = (String)spinner.getSelectedItem();
                int actualYear = Integer.parseInt(actualYr);

                String exShowRoom = carAmountEditTxt.getText().toString();
                // Blank or whitespace-only input shows the error toast and leaves the result at "0
                // /-".
                if(!TextUtils.isEmpty(exShowRoom.trim()) ){
                    long exShowRoomPrice;
                    try {
                        exShowRoomPrice = Long.parseLong(exShowRoom.trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(this,R.string.error_msg,Toast.LENGTH_SHORT).show();
                        // This break leaves the switch, so text that Long cannot parse shows the
                        // toast and keeps the zero result.
                        break;
                    }

                    // A zero or negative price is ignored without a message, so the display stays
                    // at the "0 /-" set above.
                    if(exShowRoomPrice > 0) {

                        carAmountEditTxt.clearFocus();

                        exShowRoomPrice = actualCarRate(exShowRoomPrice, (currentYear - actualYear));
                        setFinalRate(exShowRoomPrice);
                    }
                }
                else {
                    Toast.makeText(this,R.string.error_msg,Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.clearBtn:

                //--Analytic Event
                Analytics.sendClickEventTrack(Analytics.getAnalyticTracker(this),
                        getString(R.string.analytic_category),getString(R.string.analytic_reset_event),getString(R.string.analytic_reset_event));

                //--hide soft keyboard
                UiHelper.hideSoftKeyboard(this);

                // Setting the same adapter again puts the spinner back on its first year.
                spinner.setAdapter(adapter);
                carAmountEditTxt.setText("");
                setFinalRate(0);
                carAmountEditTxt.clearFocus();

                break;
        }
    }

    /**
     * Takes 15% off the price, then recurses while the decremented year count stays positive, so
     * at least one cut always happens, even for zero or negative years. Example: 100000 with years
     * 2 becomes 85000, then 72250 on the second call.
     */
    public static long actualCarRate(long exShowRoomPrice,int years){

        // Multiplying before dividing keeps precision within integer maths; the remainder is
        // dropped, so 999 loses 149, not 149.85.
        long _15Per = 15L * exShowRoomPrice / 100L;

        exShowRoomPrice = exShowRoomPrice - _15Per;

        // The decrement comes before the test, so years 1 stops after the single cut already made.
        if(--years > 0){
            exShowRoomPrice = actualCarRate(exShowRoomPrice,years);
        }

        return exShowRoomPrice;

    }

    private void setFinalRate(long rate){

        String rateSub = rate+"";
        // Only positive amounts get currency formatting; zero is shown as a plain "0", both
        // followed by " /-".
        if(rate > 0) {
             rateSub = format.format(rate);
        }
        String rateStr = rateSub+" /-";

        finalRate.setText(rateStr);

    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed only after it resumes, keeping
        // the ad inside the activity's active period.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
