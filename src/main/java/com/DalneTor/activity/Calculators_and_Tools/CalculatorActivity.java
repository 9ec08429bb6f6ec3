package com.DalneTor.activity.Calculators_and_Tools;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
import com.DalneTor.util.Utils;

/**
 * A calculator screen: the toolbar and back of the index, one number field per input, Calculate,
 * and the result. An empty or non-numeric field gives a message and no result.
 */
public abstract class CalculatorActivity extends AppCompatActivity {
    protected LinearLayout fields;
    protected TextView txtResult;

    protected abstract String title();

    protected abstract String[] fieldLabels();

    /** The result text for the field values, in the order of fieldLabels. */
    protected abstract String calculate(double[] values);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(title());
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fields = findViewById(R.id.calculatorFields);
        txtResult = findViewById(R.id.txtResult);
        for (String label : fieldLabels()) {
            EditText field = new EditText(this);
            field.setHint(label);
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            fields.addView(field);
        }
        findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCalculate();
            }
        });
    }

    private void onCalculate() {
        String[] labels = fieldLabels();
        double[] values = new double[labels.length];
        for (int i = 0; i < labels.length; i++) {
            String text = ((EditText) fields.getChildAt(i)).getText().toString().trim();
            try {
                values[i] = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                txtResult.setText("");
                Toast.makeText(this, getString(R.string.msg_enter_value, labels[i]), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        txtResult.setText(calculate(values));
        txtResult.setVisibility(View.VISIBLE);
    }

    protected static String money(double value) {
        return "\u20B9 " + Utils.convertValueToDecimal(String.valueOf(value));
    }

    /** Value after months of monthly instalments paid at the start of each month. */
    protected static double sipFutureValue(double monthly, double annualRatePercent, int months) {
        double i = annualRatePercent / 12 / 100;
        if (i == 0) {
            return monthly * months;
        }
        return monthly * (Math.pow(1 + i, months) - 1) / i * (1 + i);
    }

    /** The monthly instalment (start of month) that grows to target in months. */
    protected static double monthlySipFor(double target, double annualRatePercent, int months) {
        return target / sipFutureValue(1, annualRatePercent, months);
    }

    /** Value of a sum compounded once a year. */
    protected static double compound(double amount, double annualRatePercent, double years) {
        return amount * Math.pow(1 + annualRatePercent / 100, years);
    }
}
