package com.DalneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.model.response.SchemeInvestorDataModel;

import java.util.List;

/**
 * One row per company allocation. The caller's list is kept by reference, so later changes to it
 * show only after a notify call.
 */
public class SchemeCompanyWiseListAdapter extends RecyclerView.Adapter<SchemeCompanyWiseListAdapter.ViewHolder> {

    private List<SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc> schemeCompanyWiseList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SchemeCompanyWiseListAdapter(Context context, List<SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc> schemeCompanyWiseListData) {
        this.mInflater = LayoutInflater.from(context);
        this.schemeCompanyWiseList = schemeCompanyWiseListData;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are applied.
        View view = mInflater.inflate(R.layout.custom_scheme_company_wise_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc schemeList = schemeCompanyWiseList.get(position);
        holder.scheme_company_name.setText(schemeList.getCompanyName());
        holder.scheme_company_allocation.setText(schemeList.getAllocation());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return schemeCompanyWiseList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView scheme_company_name, scheme_company_allocation;
        ViewHolder(View itemView) {
            super(itemView);
            scheme_company_name = itemView.findViewById(R.id.scheme_company_name);
            scheme_company_allocation = itemView.findViewById(R.id.scheme_company_allocation);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before a pending layout. The listener gets that value unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc getItem(int id) {
        // id is a row position and must be within 0..size-1.
        return schemeCompanyWiseList.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Passing null stops click delivery; row taps are then ignored.
        this.mClickListener = itemClickListener;
    }

    // receives row click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
