/*
 * Drives each calculator screen through its form: it fills the EditTexts of the fields container
 * in order, clicks calculate and compares the result text with exact rupee amounts. A shared
 * helper does this for most calculators; the SIP test steps through by hand so it can also read
 * the chart. Other tests check how bad input is refused, that each index tile opens the matching
 * calculator, and the portfolio pie chart, which is built without a server.
 */
package com.DalneTor.activity.Calculators_and_Tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.DalneTor.R;
import com.DalneTor.activity.PiePolylineChartActivity;
import com.DalneTor.activity.Calculators_and_Tools.carplanner.CarPlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.childeducationplanner.ChildEducationPlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.childmarriageplanner.ChildMarriagePlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.emicalculator.EmiCalculatorActivity;
import com.DalneTor.activity.Calculators_and_Tools.houseplanner.HousePlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.insuranceplanner.InsurancePlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.lumpsumcalculator.LumpsumCalculatorActivity;
import com.DalneTor.activity.Calculators_and_Tools.retirementplanner.RetirementPlannerActivity;
import com.DalneTor.activity.Calculators_and_Tools.sipcalculator.SIPCalculatorActivity;
import com.DalneTor.activity.Calculators_and_Tools.targetcorpus.TargetCorpusPlanner;
import com.DalneTor.activity.Calculators_and_Tools.travelplanner.TravelPlannerActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephilNew.chartingNew.charts.CombinedChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Values fill the children of fields by position, so their order must match the order in which
     * the screen lays out its inputs; children past the last value are left untouched.
     */
    private static String calculate(Class<? extends CalculatorActivity> type, String... values) {
        CalculatorActivity screen = Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.fields.getChildAt(i)).setText(values[i]);
        }
        screen.findViewById(R.id.btnCalculate).performClick();
        return ((TextView) screen.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void sipGivesInvestedValueGainAndYearlyChart() {
        SIPCalculatorActivity screen = Robolectric.buildActivity(SIPCalculatorActivity.class).setup().get();
        ((EditText) screen.fields.getChildAt(0)).setText("1000");
        ((EditText) screen.fields.getChildAt(1)).setText("12");
        ((EditText) screen.fields.getChildAt(2)).setText("6");
        screen.findViewById(R.id.btnCalculate).performClick();
        // 72,000 is 1,000 a month over 12 × 6 months; 105,757.03 equals 1,000 × ((1.01^72 − 1) /
        // 0.01) × 1.01, a monthly rate of 12/12 % with each payment also earning for its own
        // month.
        assertEquals("Amount invested: \u20B9 72,000.00\nFuture value: \u20B9 105,757.03\nGain: \u20B9 33,757.03",
                ((TextView) screen.findViewById(R.id.txtResult)).getText().toString());
        CombinedChart chart = screen.findViewById(R.id.sipChart);
        assertEquals(6, chart.getData().getBarData().getDataSet().getEntries().size());
        // Entry index 2 is the third year: 1,000 × 36 months = 36,000 invested by then.
        assertEquals(36000f, chart.getData().getBarData().getDataSet().getEntries().get(2).getY(), 0.01f);
        assertEquals(Arrays.asList("Yr 1", "Yr 2", "Yr 3", "Yr 4", "Yr 5", "Yr 6"), chart.getXLabels());
        // the label follows the x value, however often and in whatever order the axis asks
        assertEquals("Yr 3", chart.getXAxis().getValueFormatter().getFormattedValue(2f, null, 0, null));
        assertEquals("Yr 3", chart.getXAxis().getValueFormatter().getFormattedValue(2f, null, 0, null));

        // a part year counts in months
        ((EditText) screen.fields.getChildAt(2)).setText("2.5");
        screen.findViewById(R.id.btnCalculate).performClick();
        // 2.5 years gives 30 monthly payments, so 30,000 is invested.
        assertEquals("Amount invested: \u20B9 30,000.00\nFuture value: \u20B9 35,132.74\nGain: \u20B9 5,132.74",
                ((TextView) screen.findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void lumpsum() {
        // 100,000 × 1.1^5 = 161,051, yearly compounding at 10% for 5 years.
        assertEquals("Future value: \u20B9 161,051.00\nGain: \u20B9 61,051.00",
                calculate(LumpsumCalculatorActivity.class, "100000", "10", "5"));
    }

    @Test
    public void emi() {
        // Total interest is total payment less the 500,000 principal; the payment is 60 EMIs
        // before rounding, which is why 10,623.52 × 60 = 637,411.20 falls just below it.
        assertEquals("Monthly EMI: \u20B9 10,623.52\nTotal interest: \u20B9 137,411.34\nTotal payment: \u20B9 637,411.34",
                calculate(EmiCalculatorActivity.class, "500000", "10", "5"));
    }

    @Test
    public void goalPlanners() {
        for (Class<? extends CalculatorActivity> planner : Arrays.asList(ChildEducationPlannerActivity.class,
                ChildMarriagePlannerActivity.class, CarPlannerActivity.class, HousePlannerActivity.class, TravelPlannerActivity.class)) {
            // All five planners must give one result: 1,000,000 × 1.06^10 = 1,790,847.70 for the
            // cost at the goal, and that cost discounted at 12% for 10 years, less 100,000, gives
            // the lump sum; the class name labels any failure.
            assertEquals(planner.getSimpleName(), "Cost at the goal: \u20B9 1,790,847.70\nMonthly SIP needed: \u20B9 6,371.13\nOr lump sum today: \u20B9 476,605.03",
                    calculate(planner, "1000000", "10", "6", "12", "100000"));
        }
    }

    @Test
    public void retirement() {
        // 50,000 × 1.06^30 = 287,174.56, the 30 years being 60 − 30.
        assertEquals("Monthly expenses at retirement: \u20B9 287,174.56\nCorpus needed: \u20B9 58,043,955.02\nMonthly SIP needed: \u20B9 16,443.45",
                calculate(RetirementPlannerActivity.class, "30", "60", "80", "50000", "6", "12", "8"));
    }

    @Test
    public void targetCorpus() {
        // The lump sum is 1,000,000 / 1.1^5 = 620,921.32.
        assertEquals("Monthly SIP needed: \u20B9 12,806.99\nOr lump sum today: \u20B9 620,921.32",
                calculate(TargetCorpusPlanner.class, "1000000", "5", "10"));
    }

    @Test
    public void insurance() {
        // 14,000,000 is 1,200,000 × 10 plus 2,000,000; taking off 5,000,000 and 1,000,000 leaves
        // 8,000,000.
        assertEquals("Total cover needed: \u20B9 14,000,000.00\nAdditional cover needed: \u20B9 8,000,000.00",
                calculate(InsurancePlannerActivity.class, "1200000", "10", "2000000", "5000000", "1000000"));
    }

    @Test
    public void emptyOrNonNumericFieldGivesMessageAndNoResult() {
        // An empty second field leaves the result blank, and the toast names that field by its
        // label.
        assertEquals("", calculate(LumpsumCalculatorActivity.class, "100000", "", "5"));
        assertEquals("Please enter a number for Expected return (% a year).", ShadowToast.getTextOfLatestToast());
        // Non-numeric text is refused the same way, with no result.
        assertEquals("", calculate(EmiCalculatorActivity.class, "abc", "10", "5"));
    }

    @Test
    public void indexTilesOpenEachCalculator() {
        CalculatorAndToolsIndexActivity index = Robolectric.buildActivity(CalculatorAndToolsIndexActivity.class).setup().get();
        int[] tiles = {R.id.lumpsumCalculator, R.id.childmarriageLay, R.id.childeducationLay, R.id.carplannerLay,
                R.id.emiCalculatorLay, R.id.houseplannerlay, R.id.travelplannerlay, R.id.retirementplanner,
                R.id.targetCorpusLay, R.id.cocorepatiLay};
        Class<?>[] screens = {LumpsumCalculatorActivity.class, ChildMarriagePlannerActivity.class, ChildEducationPlannerActivity.class,
                CarPlannerActivity.class, EmiCalculatorActivity.class, HousePlannerActivity.class, TravelPlannerActivity.class,
                RetirementPlannerActivity.class, TargetCorpusPlanner.class, InsurancePlannerActivity.class};
        // tiles and screens are parallel arrays; each getNextStartedActivity call removes the
        // intent it returns, so every click is checked on its own.
        for (int i = 0; i < tiles.length; i++) {
            index.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void portfolioChartShowsThePieWithCurrentValue() {
        PiePolylineChartActivity screen = Robolectric.buildActivity(PiePolylineChartActivity.class).setup().get();
        PieChart chart = screen.findViewById(R.id.pieChart);
        // The centre text holds the current value, and the first slice's x value carries both its
        // label and its amount.
        assertEquals("\u20B9 29.15L\nCurrent Value", chart.getCenterText().toString());
        assertEquals(8, chart.getData().getDataSet().getEntries().size());
        assertEquals("Debt-5.83L", chart.getData().getXVals().get(0));
    }
}
