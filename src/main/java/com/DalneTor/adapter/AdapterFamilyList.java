/*
 * Shows one list row per portfolio holder: first the family head, taken from the first response
 * object, then each family member from that object's member data. The constructor turns both into
 * ChartClick items and sums their current values in insertFamilyMemberValue. onBindViewHolder uses
 * that sum to show each row's share as a percentage. Tapping a row opens AssetsListActivity with
 * the row's ChartClick as the Data extra.
 */
package com.DalneTor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.AssetsListActivity;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.model.response.FamilyMemberPortfolioDatum;
import com.DalneTor.model.response.PortFolioResponse;
import com.DalneTor.model.response.PortfolioResponseListObject;
import com.DalneTor.util.Utils;
import com.github.mikephil.charting.animation.ChartClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdapterFamilyList extends RecyclerView.Adapter<AdapterFamilyList.ItemHolder> {
    PortFolioResponse portFolioResponse;
    List<PortfolioResponseListObject> responseListObject;
    List<FamilyMemberPortfolioDatum> familyMemberPortfolioData;
    List<ChartClick> familyMemberListData;
    Context mContext;
    /**
     * Sum of the head's and all members' current values, filled only by insertFamilyMemberValue.
     * It is the denominator of each row's allocation percentage.
     */
    float totalCurrentValue;

    public AdapterFamilyList(Context mContext, PortFolioResponse portFolioResponse) {
        this.portFolioResponse=portFolioResponse;
        responseListObject=this.portFolioResponse.getResponseListObject();
        // Only the first response object is read, and it supplies both the head and the member
        // list, so the response must hold at least one object.
        familyMemberPortfolioData=responseListObject.get(0).getFamilyMemberPortfolioData();
        this.mContext=mContext;
        // Must run after the fields above are set, since it reads responseListObject and
        // familyMemberPortfolioData and accumulates totalCurrentValue.
        familyMemberListData=insertFamilyMemberValue();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View vw = LayoutInflater.from(mContext).inflate(R.layout.fragment_family_list_item, parent, false);
        return new ItemHolder(vw);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // A new random opaque colour is drawn on every bind, so a row's initial-letter circle can
        // change colour when the row is rebound while scrolling.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable shapeDrawable=new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.OVAL);
        shapeDrawable.setColor(color);
        holder.familyCurrentValue.setText(Utils.convertValueToDecimal(familyMemberListData.get(position).getStrCurrentValue()+""));
        holder.familyName.setText(familyMemberListData.get(position).getContactName());
        holder.alphaLetterFamilyMember.setText((familyMemberListData.get(position).getContactName().trim().charAt(0) + "").toUpperCase());
        holder.alphaLetterFamilyMember.setBackground(shapeDrawable);
        // Share of the total. For example, a current value of 250 with a total of 1000 gives
        // 250/1000*100 = 25, which is shown through the two-decimal formatter followed by a
        // percent sign.
        holder.familyAllocatedValue.setText(Utils.getTwoDecimalValue(Float.valueOf(familyMemberListData.get(position).getStrCurrentValue())/totalCurrentValue*100)+"%");
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext!=null){
                    Intent mIntent =new Intent(mContext, AssetsListActivity.class);
                    // position is the final parameter captured at bind time, so the tap sends the
                    // item that sat at that position when the row was bound.
                    mIntent.putExtra("Data",familyMemberListData.get(position));
                    ((Activity)mContext).overridePendingTransition(R.anim.to_middle, R.anim.from_middle);
                    mContext.startActivity(mIntent);
                    ((Activity)mContext).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one row for the head, matching the head-plus-members list built by
        // insertFamilyMemberValue.
        return familyMemberPortfolioData.size()+1;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        CustomTextView familyName,familyCurrentValue,familyAllocatedValue,alphaLetterFamilyMember;
        ImageView familyBackgroundCircleImageView;
        LinearLayout linearLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.linearlay);
            familyName=itemView.findViewById(R.id.familyName);
            familyCurrentValue=itemView.findViewById(R.id.familyCurrentValue);
            familyAllocatedValue=itemView.findViewById(R.id.familyAllocatedValue);
            alphaLetterFamilyMember=itemView.findViewById(R.id.alphaLetterFamilyMember);
        }
    }
    /**
     * Builds the head item first, then one item per family member in order, so index 0 is always
     * the head and index i+1 is member i. Both paths fill the same ChartClick fields and tag the
     * intent as Family. The head's return percentage comes from getTotalClientXIRR, and a member's
     * comes from getTotalfamilyXIRR.
     */
    public List<ChartClick> insertFamilyMemberValue() {
        List<ChartClick> familyMemberList = new ArrayList<ChartClick>();
        ChartClick headChartClick =new ChartClick();
        BigDecimal headLossGain;
        // for Head of the Family
        headLossGain=new BigDecimal(responseListObject.get(0).getLossGain());
        // Current values arrive as strings and are parsed as floats for the total. A non-numeric
        // string throws NumberFormatException out of the constructor.
        totalCurrentValue+=Float.parseFloat(responseListObject.get(0).getCurrentValue());
        // A zero loss/gain counts as a gain; only a negative value marks the item as a loss.
        if(headLossGain.floatValue()<0){
            headChartClick.setCheckLostGain(false);
        }else
        {
            headChartClick.setCheckLostGain(true);
        }
        headChartClick.setContactId(responseListObject.get(0).getContactId());
        headChartClick.setPartId(responseListObject.get(0).getPartyId());
        headChartClick.setContactName(responseListObject.get(0).getFirstName()+" "+responseListObject.get(0).getLastName());
        headChartClick.setStrCurrentValue(responseListObject.get(0).getCurrentValue());
        headChartClick.setStrIntent("Family");
        headChartClick.setStrIntentFor("");
        headChartClick.setStrInvestedValue(responseListObject.get(0).getInvestedValue());
        headChartClick.setStrPieChartCurrentValue(responseListObject.get(0).getCurrentValue());
        headChartClick.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(responseListObject.get(0).getTotalClientXIRR().floatValue()));
        headChartClick.setStrReturnsValue(responseListObject.get(0).getLossGain());
        familyMemberList.add(headChartClick);
        //for Family Members
        for (int i = 0; i < familyMemberPortfolioData.size(); i++) {
            ChartClick memberChartClick =new ChartClick();
            BigDecimal memberLossGain;
            // for family members of the Family
            memberLossGain=new BigDecimal(familyMemberPortfolioData.get(i).getLossGain());
            totalCurrentValue+=Float.parseFloat(familyMemberPortfolioData.get(i).getCurrentValue());
            if(memberLossGain.floatValue()<0){
                memberChartClick.setCheckLostGain(false);
            }else{
                memberChartClick.setCheckLostGain(true);
            }
            memberChartClick.setContactId(familyMemberPortfolioData.get(i).getContactId());
            memberChartClick.setPartId(familyMemberPortfolioData.get(i).getPartyId());
            memberChartClick.setContactName(familyMemberPortfolioData.get(i).getFirstName()+" "+familyMemberPortfolioData.get(i).getLastName());
            memberChartClick.setStrCurrentValue(familyMemberPortfolioData.get(i).getCurrentValue());
            memberChartClick.setStrIntent("Family");
            memberChartClick.setStrIntentFor("");
            memberChartClick.setStrInvestedValue(familyMemberPortfolioData.get(i).getInvestedValue());
            memberChartClick.setStrPieChartCurrentValue(familyMemberPortfolioData.get(i).getCurrentValue());
            memberChartClick.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(familyMemberPortfolioData.get(i).getTotalfamilyXIRR().floatValue()));
            memberChartClick.setStrReturnsValue(familyMemberPortfolioData.get(i).getLossGain());
            familyMemberList.add(memberChartClick);
        }

        return familyMemberList;
    }
}
