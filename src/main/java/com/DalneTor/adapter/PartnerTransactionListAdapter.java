/*
 * Binds partner transactions into recycled cards in a RecyclerView, using the same row layout as
 * the online transaction list. Each bind resets the icon, date, status, folio, client name, plan,
 * type label and amount from one ResponseListObjectBean. Tapping the card opens
 * TransactionDetailsActivity with the bean, the calling activity's simple class name and the
 * stored bseNseValue. mDataset is the displayed list, while transactionListAll keeps a copy of the
 * list given to the constructor.
 */
package com.DalneTor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.TransactionDetailsActivity;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.model.response.PartnerTransactionListResponse;
import com.DalneTor.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PartnerTransactionListAdapter extends RecyclerView.Adapter<PartnerTransactionListAdapter.RecyclerViewHolder> {
    /**
     * getItemCount and onBindViewHolder both read this list. When it is null the adapter reports
     * zero rows.
     */
    public List<PartnerTransactionListResponse.ResponseListObjectBean> mDataset;
    Activity mContext;
    String bseNseValue;
    /**
     * This is a separate ArrayList copied once in the constructor, so later changes to mDataset's
     * contents do not reach it. It stays null when the constructor receives null.
     */
    public ArrayList<PartnerTransactionListResponse.ResponseListObjectBean> transactionListAll;

    public PartnerTransactionListAdapter(Activity mContext, List<PartnerTransactionListResponse.ResponseListObjectBean> mDataset, String bseNseValue) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.bseNseValue = bseNseValue;
        if (mDataset != null) {
            transactionListAll = new ArrayList<>(mDataset);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity_online_trxn_status, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The bean is fetched once per bind and captured by the click listener below, so a tap
        // always opens the item this card was last bound to.
        PartnerTransactionListResponse.ResponseListObjectBean responseListObjectBean = mDataset.get(position);

        // Status ids 231001, 231002, 231003 and 231004 pick the pending, complete, expired and
        // failed icons. Any other id shows no icon.
        holder.tx_statusimgview.setImageDrawable(null);
        if (responseListObjectBean.getStatusId() == 231001)
            holder.tx_statusimgview.setImageResource(R.drawable.pending);
        if (responseListObjectBean.getStatusId() == 231002)
            holder.tx_statusimgview.setImageResource(R.drawable.complete);
        if (responseListObjectBean.getStatusId() == 231003)
            holder.tx_statusimgview.setImageResource(R.drawable.expired);
        if (responseListObjectBean.getStatusId() == 231004)
            holder.tx_statusimgview.setImageResource(R.drawable.failed);

        // The creation date goes through the same handling as the online list: the text before the
        // first space, read as dd/MM/yyyy, becomes a day name, day, month abbreviation and year.
        String providedString = responseListObjectBean.getCreatedDate();
        String date = providedString.split(" ")[0];
        String output = Utils.convertDateFormat("dd/MM/yyyy", "EE, dd MMM yyyy", date);
        holder.tx_txtviewDate.setText(output);
        holder.tx_txtviewStatus.setText(responseListObjectBean.getStatusText());
        holder.tx_txtviewFolio.setText(responseListObjectBean.getFolio());
        // The client name view is set visible on every bind and filled with the trimmed party
        // name. A null party name throws NullPointerException at trim().
        holder.tx_txtViewClientName.setVisibility(View.VISIBLE);
        holder.tx_txtViewClientName.setText(responseListObjectBean.getPartyName().trim());
        holder.tx_txtviewPlan.setText(responseListObjectBean.getChildProductName());
        // Only transaction type id 502012 gets a suffix: "(Lumpsum)" when the SIP amount is
        // exactly 0.0, and "(SIP)" otherwise. There is no space before the bracket, so a type "X"
        // shows as "X(SIP)". Other ids show the plain type.
        if (responseListObjectBean.getSipAmount() == 0.0) {
            if (responseListObjectBean.getTransactionTypeId() == 502012) {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType() + "(Lumpsum)");
            } else {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType());
            }

        } else {
            if (responseListObjectBean.getTransactionTypeId() == 502012) {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType() + "(SIP)");
            } else {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType());
            }
        }
        // When isAllUnits is 0, the assetdetailTxtRs3 label is shown and the value comes from the
        // SIP amount, then the child amount, then the unit count, prefixed by a space. For
        // example, SIP 0 and child amount 2500.0 shows " 2500.0" in Java's default number text.
        // Otherwise the label is hidden and "All" is shown, replaced by "Units" when the SIP
        // amount is positive.
        if (responseListObjectBean.getIsAllUnits() == 0) {
            holder.tx_assetdetail_txtRs3.setVisibility(View.VISIBLE);
            if (responseListObjectBean.getSipAmount() > 0) {
                holder.tx_txtviewAmount.setText(" " + responseListObjectBean.getSipAmount());
            } else if (responseListObjectBean.getChildAmount() > 0) {
                holder.tx_txtviewAmount.setText(" " + responseListObjectBean.getChildAmount());
            } else {
                holder.tx_txtviewAmount.setText(" " + responseListObjectBean.getNoOfUnitsOrAmount());
            }
        } else {
            holder.tx_assetdetail_txtRs3.setVisibility(View.GONE);
            holder.tx_txtviewAmount.setText("All");
            if (responseListObjectBean.getSipAmount() > 0) {
                holder.tx_txtviewAmount.setText("Units");
            }
        }
        // Clicks are taken on the card, not on the item view.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TransactionDetailsActivity.class);
                intent.putExtra("MyClass", responseListObjectBean);
                intent.putExtra("CurrentActivity", mContext.getClass().getSimpleName());
                intent.putExtra("NseBse", bseNseValue);
                System.out.println("CurrentActivity " + mContext.getClass().getSimpleName());

                mContext.startActivity(intent);
                // The custom enter and exit animations are applied right after startActivity,
                // which is why mContext must be an Activity.
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mDataset != null)
            return mDataset.size();
        else
            return 0;
    }

    /**
     * Each holder looks up its views once and is rebound many times. This is why onBindViewHolder
     * sets every view it touches on every path: it clears the icon and sets the label's visibility
     * in both branches.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView tx_statusimgview;
        CustomTextView tx_txtviewDate;
        CustomTextView tx_txtviewStatus;
        CustomTextView tx_txtviewFolio;
        CustomTextView tx_txtViewClientName;
        CustomTextView tx_txtviewPlan;
        CustomTextView tx_txtviewType;
        CustomTextView tx_assetdetail_txtRs3;
        CustomTextView tx_txtviewAmount;
        CardView cardView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_partner_transaction);
            tx_statusimgview = itemView.findViewById(R.id.statusimgview);
            tx_txtviewDate = itemView.findViewById(R.id.txtviewDate);
            tx_txtviewStatus = itemView.findViewById(R.id.txtviewStatus);
            tx_txtviewFolio = itemView.findViewById(R.id.txtviewFolio);
            tx_txtViewClientName = itemView.findViewById(R.id.txtViewClientName);
            tx_txtviewPlan = itemView.findViewById(R.id.txtviewPlan);
            tx_txtviewType = itemView.findViewById(R.id.txtviewType);
            tx_assetdetail_txtRs3 = itemView.findViewById(R.id.assetdetail_txtRs3);
            tx_txtviewAmount = itemView.findViewById(R.id.txtviewAmount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
