/*
 * Lists client names from SIPClientFilterModel items. Selected items show black text with the tick
 * image visible, and the rest use a lighter colour with the tick gone. A row tap is forwarded with
 * its adapter position to an optional ItemClickListener. Nothing in the adapter changes
 * isSelected, so the listener has to update the model and notify the adapter for the display to
 * change.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.model.SIPClientFilterModel;

import java.util.List;

public class SIPClientFilterAdapter extends RecyclerView.Adapter<SIPClientFilterAdapter.ViewHolder> {

    private List<SIPClientFilterModel> sipClientFilterList;
    Context context;

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SIPClientFilterAdapter(Context context, List<SIPClientFilterModel> bseConfig) {
        // The inflater is built once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
        this.sipClientFilterList = bseConfig;
        this.context = context;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.custom_client_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SIPClientFilterModel sipFilterModel = sipClientFilterList.get(position);

        holder.textView.setText(sipFilterModel.getFilterClientName());

        // Both branches set the text colour and the tick visibility, because a reused holder would
        // otherwise keep the previous row's state.
        if (sipFilterModel.isSelected()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.Black));
            holder.sipTicImage.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.bottom_sheet_text_color));
            holder.sipTicImage.setVisibility(View.GONE);

        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return sipClientFilterList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ImageView sipTicImage;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            sipTicImage = itemView.findViewById(R.id.sipTicImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) for a row being removed, and the listener receives
            // that value as it is.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    SIPClientFilterModel getItem(int id) {
        // There is no bounds check, so an index outside the list throws IndexOutOfBoundsException.
        return sipClientFilterList.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Only one listener is held: a later call replaces it, and passing null turns forwarding
        // off.
        this.mClickListener = itemClickListener;
    }

    // callback for row clicks
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
