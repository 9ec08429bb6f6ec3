/*
 * Shows one partner transaction, passed as the Serializable extra "MyClass", as a block of
 * labelled lines under a toolbar. The caller must put a ResponseListObjectBean under that key.
 */
package com.DalneTor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
import com.DalneTor.model.response.PartnerTransactionListResponse;

/** Shows the transaction handed in "MyClass". */
public class TransactionDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transaction Details");
        PartnerTransactionListResponse.ResponseListObjectBean bean =
                (PartnerTransactionListResponse.ResponseListObjectBean) getIntent().getSerializableExtra("MyClass");
        TextView details = findViewById(R.id.details);
        // Amount rule: sipAmount when it is above 0, else childAmount when it is above 0, else the
        // unit count followed by " Units". For example, sip 0 and child 500 show "Amount: 500",
        // while both 0 with 12 units show "Amount: 12 Units".
        details.setText("Status: " + bean.getStatusText()
                + "\nDate: " + bean.getCreatedDate()
                + "\nFolio: " + bean.getFolio()
                + "\nClient: " + bean.getPartyName()
                + "\nScheme: " + bean.getChildProductName()
                + "\nType: " + bean.getTransactionType()
                + "\nAmount: " + (bean.getSipAmount() > 0 ? bean.getSipAmount() : bean.getChildAmount() > 0 ? bean.getChildAmount() : bean.getNoOfUnitsOrAmount() + " Units"));
    }
}
