/*
 * Shows one SIP, passed as a SchemeDataModel under the "myObj" extra. Its scheme name becomes the
 * toolbar title, and its scheme, member, folio, amount, frequency, deduction day, dates and status
 * fill a single text view, one per line.
 */
package com.DalneTor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
import com.DalneTor.model.response.SchemeDataModel;

/** Shows the SIP handed in "myObj". */
public class Idfc_Money extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Callers must put the object under "myObj", because it is used directly for the title.
        SchemeDataModel sip = (SchemeDataModel) getIntent().getSerializableExtra("myObj");
        getSupportActionBar().setTitle(sip.getSchemeName());
        TextView details = findViewById(R.id.details);
        details.setText("Scheme: " + sip.getSchemeName()
                + "\nMember: " + sip.getMember_name()
                + "\nFolio: " + sip.getFoliono()
                + "\nAmount: \u20B9" + sip.getSipamount()
                + "\nFrequency: " + sip.getClientFreq()
                + "\nDeduction day: " + sip.getSipdeductionDate()
                + "\nStart date: " + sip.getStartDate()
                + "\nEnd date: " + sip.getEndDate()
                + "\nStatus: " + sip.getScheme_status());
    }
}
