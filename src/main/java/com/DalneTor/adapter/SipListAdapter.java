/*
 * Shows a list of SchemeDataModel items, one row of the custom_my_sip layout per item, with a
 * summary header and a details section that can be expanded. Whether a row is expanded is stored
 * in the model's selected flag, and the arrow button flips it. Clicks on the header or on the
 * details section open Idfc_Money with that row's model. The ViewHolder passes clicks on the whole
 * row to an optional ItemClickListener, which is registered through setClickListener.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.Idfc_Money;
import com.DalneTor.model.response.SchemeDataModel;
import com.DalneTor.util.Utils;

import java.io.Serializable;
import java.util.List;

public class SipListAdapter extends RecyclerView.Adapter<SipListAdapter.ViewHolder> {
    /**
     * The list is stored by reference, not copied, so expand toggles write the selected flag back
     * into the caller's model objects, and the caller's later changes to the list show up on the
     * next bind.
     */
    private List<SchemeDataModel> mData;
    private LayoutInflater mInflater;
    private SipListAdapter.ItemClickListener mClickListener;
    /**
     * Used both to build the inflater and to start the detail activity, so it must be a context
     * that can start activities.
     */
    Context context;

    // data is passed into the constructor
    SipListAdapter(Context context, List<SchemeDataModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public SipListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without attaching it; the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.custom_my_sip, parent, false);
        return new SipListAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final SipListAdapter.ViewHolder holder, final int position) {
        holder.my_sip_name.setText(mData.get(position).getSchemeName());
        holder.my_sip_freq_text.setText(mData.get(position).getClientFreq());
        // String concatenation turns the value into text, so setText receives a CharSequence; if
        // the getter returns an int, setText would otherwise treat it as a string resource id.
        holder.my_sip_dt_txt.setText(  ""+ mData.get(position).getSipdeductionDate());
        // Puts the rupee sign in front of the amount text from Utils.convertValueToDecimal; the
        // same text is written again into the expanded section further down.
        holder.my_sip_amt_txt.setText("\u20B9" +Utils.convertValueToDecimal(mData.get(position).getSipamount()));
        holder.my_sip_bank_name.setText(mData.get(position).getSchemeName());
        holder.my_sip_member_name.setText(mData.get(position).getMember_name());
        holder.my_sip_folio_num.setText(mData.get(position).getFoliono());
        holder.my_sip_start_date.setText(mData.get(position).getStartDate());
        holder.my_sip_end_date.setText(mData.get(position).getEndDate());
        holder.my_sip_frequency.setText(mData.get(position).getClientFreq());
        holder.my_sip_deduction_day.setText(  ""+ mData.get(position).getSipdeductionDate());
        holder.my_sip_status_text.setText(mData.get(position).getScheme_status());
        holder.sipRegistrationNumber.setText(  ""+ mData.get(position).getManufactureriD());
        // Matching ignores case, so "EXPIRED" gives the red background, "ceased" gives gray, and
        // any other status text gives green. Every branch sets a background because a recycled
        // holder would otherwise keep the previous row's drawable.
        if(mData.get(position).getScheme_status().equalsIgnoreCase("Expired")) {
            holder.my_sip_status_text.setBackgroundResource(R.drawable.sip_status_red_bg);
        } else if(mData.get(position).getScheme_status().equalsIgnoreCase("Ceased")) {
            holder.my_sip_status_text.setBackgroundResource(R.drawable.sip_status_gray_bg);
        } else {
            holder.my_sip_status_text.setBackgroundResource(R.drawable.sip_status_green_bg);
        }
        holder.my_sip_scheme_amount.setText("\u20B9" +Utils.convertValueToDecimal(mData.get(position).getSipamount()));
        // Expansion is read from the model rather than kept in the holder, so a holder reused for
        // another row shows that row's state.
        if(mData.get(position).isSelected()) {
            holder.my_sip_expand_layout.setVisibility(View.VISIBLE);
            holder.my_sip_drop_down_arrow.setImageResource(R.drawable.sip_up_arrow);
        } else {
            holder.my_sip_expand_layout.setVisibility(View.GONE);
            holder.my_sip_drop_down_arrow.setImageResource(R.drawable.sip_down_arrow);
        }

        holder.my_sip_drop_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Flips the row's selected flag; notifyDataSetChanged then rebinds every visible
                // row so the expanded section and arrow icon match the new flag.
                if(mData.get(position).isSelected()) {
                    mData.get(position).setSelected(false);
                } else {
                    mData.get(position).setSelected(true);

                }
                notifyDataSetChanged();
            }
        });

        holder.my_sip_header_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The header and the expanded section both open Idfc_Money with the row's model
                // under the key "myObj"; the cast requires SchemeDataModel to implement
                // Serializable, or a ClassCastException is thrown at click time.
                Intent intent = new Intent(context,Idfc_Money.class);
                intent.putExtra("myObj", (Serializable) mData.get(position));
                context.startActivity(intent);
            }
        });

        holder.my_sip_expand_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context,Idfc_Money.class);
                intent.putExtra("myObj", (Serializable) mData.get(position));
                context.startActivity(intent);
            }
        });

        holder.my_sip_scheme_details.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        holder.my_sip_investors_details.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so items added to or removed from the
        // shared list appear once the adapter is notified.
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView my_sip_name;
        TextView my_sip_freq_text;
        TextView my_sip_dt_txt;
        TextView my_sip_amt_txt;
        TextView my_sip_bank_name;
        TextView my_sip_member_name;
        TextView my_sip_folio_num;
        TextView my_sip_start_date;
        TextView my_sip_end_date;
        TextView my_sip_frequency;
        TextView my_sip_deduction_day;
        TextView my_sip_status_text;
        TextView my_sip_scheme_amount;
        TextView my_sip_scheme_details;
        TextView my_sip_investors_details;
        TextView sipRegistrationNumber;
        ImageView my_sip_drop_down_arrow;
        RelativeLayout my_sip_header_layout;
        RelativeLayout my_sip_expand_layout;

        ViewHolder(View itemView) {
            super(itemView);

            my_sip_name = itemView.findViewById(R.id.my_sip_name);
            my_sip_freq_text = itemView.findViewById(R.id.my_sip_freq_text);
            my_sip_dt_txt = itemView.findViewById(R.id.my_sip_dt_txt);
            my_sip_amt_txt = itemView.findViewById(R.id.my_sip_amt_txt);
            my_sip_bank_name = itemView.findViewById(R.id.my_sip_bank_name);
            my_sip_member_name = itemView.findViewById(R.id.my_sip_member_name);
            my_sip_folio_num = itemView.findViewById(R.id.my_sip_folio_num);
            my_sip_start_date = itemView.findViewById(R.id.my_sip_start_date);
            my_sip_end_date = itemView.findViewById(R.id.my_sip_end_date);
            my_sip_frequency = itemView.findViewById(R.id.my_sip_frequency);
            my_sip_deduction_day = itemView.findViewById(R.id.my_sip_deduction_day);
            my_sip_status_text = itemView.findViewById(R.id.my_sip_status_text);
            my_sip_scheme_amount = itemView.findViewById(R.id.my_sip_scheme_amount);
            my_sip_scheme_details = itemView.findViewById(R.id.my_sip_scheme_details);
            my_sip_investors_details = itemView.findViewById(R.id.my_sip_investors_details);
            my_sip_drop_down_arrow = itemView.findViewById(R.id.my_sip_drop_down_arrow);
            my_sip_header_layout= itemView.findViewById(R.id.my_sip_header_layout);
            my_sip_expand_layout =  itemView.findViewById(R.id.my_sip_expand_layout);
            sipRegistrationNumber = itemView.findViewById(R.id.sipRegistrationNumber);
            // The holder listens for clicks on the whole row; child views that have their own
            // click listeners, such as the header and expanded layouts, handle their own clicks
            // instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The callback is optional; getAdapterPosition reads the row's position at click time,
            // which can be RecyclerView.NO_POSITION while a layout update is pending.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    SchemeDataModel getItem(int id) {
        // Reads straight from the list, so an id outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(SipListAdapter.ItemClickListener itemClickListener) {
        // Passing null turns off row click forwarding, because the holder's onClick checks for
        // null.
        this.mClickListener = itemClickListener;
    }


    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
