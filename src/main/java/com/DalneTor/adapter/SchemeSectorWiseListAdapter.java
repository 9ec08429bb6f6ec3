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
 * One row per sector allocation. The caller's list is kept by reference, so later changes to it
 * show only after a notify call.
 */
public class SchemeSectorWiseListAdapter extends RecyclerView.Adapter<SchemeSectorWiseListAdapter.ViewHolder> {

    private List<SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc> schemeSectorWiseList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SchemeSectorWiseListAdapter(Context context, List<SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc> schemeSectorWiseListData) {
        this.mInflater = LayoutInflater.from(context);
        this.schemeSectorWiseList = schemeSectorWiseListData;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are applied.
        View view = mInflater.inflate(R.layout.custom_scheme_sector_wise_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc schemeList = schemeSectorWiseList.get(position);
        holder.scheme_sector_name.setText(schemeList.getSectorName());
        holder.scheme_sector_allocation.setText(schemeList.getAllocation());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return schemeSectorWiseList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView scheme_sector_name, scheme_sector_allocation;

        ViewHolder(View itemView) {
            super(itemView);
            scheme_sector_name = itemView.findViewById(R.id.scheme_sector_name);
            scheme_sector_allocation = itemView.findViewById(R.id.scheme_sector_allocation);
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
    SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc getItem(int id) {
        // id is a row position and must be within 0..size-1.
        return schemeSectorWiseList.get(id);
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
