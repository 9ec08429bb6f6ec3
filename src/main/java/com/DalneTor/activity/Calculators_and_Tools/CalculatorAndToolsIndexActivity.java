/*
 * Shows a menu of eleven tappable layouts, each of which opens one calculator or planner screen.
 * onCreate binds the layouts and the toolbar through initView, then sets up the toolbar. It then
 * registers the activity itself as the single click listener for every layout. onClick picks the
 * target screen from the id of the clicked view, and the toolbar's back arrow calls onBackPressed.
 */
package com.DalneTor.activity.Calculators_and_Tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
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

public class CalculatorAndToolsIndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Row layouts assigned in initView. Each id must exist in the layout, because onCreate calls
     * setOnClickListener on every one of these fields without a null check.
     */
    RelativeLayout lumpsumactivity,sipActivity,childMarriageCalculator,childEducationCalculator,carplannerCalculator,
            emiCalculator,houseplannerCalculator,travelplannerCalculator,retirementPlannerCAlculator,
            targetCorpusCalculator, insuranceCalculator;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_and_tools_index);
        // initView must run first: setUpToolBar reads the toolbar field, and the listener calls
        // below dereference the row fields, and initView assigns all of them.
        initView();
        setUpToolBar();
        sipActivity.setOnClickListener(this);
        lumpsumactivity.setOnClickListener(this);
        childMarriageCalculator.setOnClickListener(this);
        childEducationCalculator.setOnClickListener(this);
        carplannerCalculator.setOnClickListener(this);
        emiCalculator.setOnClickListener(this);
        houseplannerCalculator.setOnClickListener(this);
        travelplannerCalculator.setOnClickListener(this);
        retirementPlannerCAlculator.setOnClickListener(this);
        targetCorpusCalculator.setOnClickListener(this);
        insuranceCalculator.setOnClickListener(this);

    }
    /**
     * Does anything only when the layout has a toolbar view. It sets the back icon, title and
     * logo, then passes the toolbar to setSupportActionBar, and its navigation click goes through
     * onBackPressed.
     */
    private void setUpToolBar() {
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.back_button);
            this.toolbar.setTitle(" Calculators & Tools");
            this.toolbar.setLogo(R.drawable.calculator_icon);
            setSupportActionBar(this.toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
    /**
     * Binds every row field and the toolbar from the inflated content view, so it must be called
     * after setContentView.
     */
    public void initView()
    {
        sipActivity=findViewById(R.id.sipCalculationLay);
        lumpsumactivity=findViewById(R.id.lumpsumCalculator);
        toolbar=findViewById(R.id.toolbar);
        childMarriageCalculator=findViewById(R.id.childmarriageLay);
        childEducationCalculator=findViewById(R.id.childeducationLay);
        carplannerCalculator=findViewById(R.id.carplannerLay);
        emiCalculator=findViewById(R.id.emiCalculatorLay);
        houseplannerCalculator=findViewById(R.id.houseplannerlay);
        travelplannerCalculator=findViewById(R.id.travelplannerlay);
        retirementPlannerCAlculator=findViewById(R.id.retirementplanner);
        targetCorpusCalculator=findViewById(R.id.targetCorpusLay);
        // The insurance row uses the id cocorepatiLay, and onClick matches that same id to open
        // InsurancePlannerActivity.
        insuranceCalculator=findViewById(R.id.cocorepatiLay);

    }
    @Override
    public void onClick(View v) {
        // Chooses the screen from the clicked view's id; an id with no case starts nothing. For
        // example, tapping the row with id emiCalculatorLay starts EmiCalculatorActivity. Every
        // start builds its Intent from the application context rather than from the activity.
        switch (v.getId())
        {
            case  R.id.sipCalculationLay:
                startActivity(new Intent(getApplicationContext(), SIPCalculatorActivity.class));
                break;
            case R.id.lumpsumCalculator:
                startActivity(new Intent(getApplicationContext(), LumpsumCalculatorActivity.class));
                break;
            case R.id.childmarriageLay:
                startActivity(new Intent(getApplicationContext(), ChildMarriagePlannerActivity.class));
                break;
            case R.id.childeducationLay:
                startActivity(new Intent(getApplicationContext(), ChildEducationPlannerActivity.class));
                break;
            case R.id.carplannerLay:
                startActivity(new Intent(getApplicationContext(), CarPlannerActivity.class));
                break;
            case R.id.emiCalculatorLay:
                startActivity(new Intent(getApplicationContext(), EmiCalculatorActivity.class));
                break;
            case R.id.houseplannerlay:
                startActivity(new Intent(getApplicationContext(), HousePlannerActivity.class));
                break;
            case R.id.travelplannerlay:
                startActivity(new Intent(getApplicationContext(), TravelPlannerActivity.class));
                break;
            case R.id.retirementplanner:
                startActivity(new Intent(getApplicationContext(), RetirementPlannerActivity.class));
                break;
            case R.id.targetCorpusLay:
                startActivity(new Intent(getApplicationContext(), TargetCorpusPlanner.class));
                break;
            case R.id.cocorepatiLay:
                startActivity(new Intent(getApplicationContext(), InsurancePlannerActivity.class));
                break;
        }

    }
}
