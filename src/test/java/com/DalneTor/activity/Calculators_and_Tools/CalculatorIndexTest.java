/*
 * Clicks the SIP tile on the calculators index and checks that the intent Robolectric records, in
 * place of starting an activity, names the SIP calculator.
 */
package com.DalneTor.activity.Calculators_and_Tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.DalneTor.R;
import com.DalneTor.activity.Calculators_and_Tools.sipcalculator.SIPCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorIndexTest {

    @Test
    public void sipTileOpensSipCalculator() {
        CalculatorAndToolsIndexActivity index = Robolectric.buildActivity(CalculatorAndToolsIndexActivity.class).setup().get();
        index.findViewById(R.id.sipCalculationLay).performClick();
        // Null here means the click started nothing, and the next line would throw.
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(SIPCalculatorActivity.class.getName(), started.getComponent().getClassName());
    }
}
