/*
 * Lists master-data entries as rows, each a label with a checkbox, and stores every tick back into
 * the entry itself as 1 or 0. The ticks live only in the list entries, not in the views. Reading
 * isChecked from the list therefore gives the current selection. The list is in a static field, so
 * every instance shares it and each new adapter replaces it.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.model.response.MasterDataResponse;

import java.util.List;

public class AdapterReferFriend extends RecyclerView.Adapter<AdapterReferFriend.MyViewHolder> {
    Context context;
    /**
     * Static, so each constructor call overwrites it and the last adapter created decides what
     * every instance shows and counts.
     */
    public static List<MasterDataResponse.ResponseListObject> listResponse;

    public AdapterReferFriend(Context context, List<MasterDataResponse.ResponseListObject> listResponse) {
        this.context = context;
        AdapterReferFriend.listResponse = listResponse;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.referafriend_row_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        final String codeValue = listResponse.get(position).getCodeValue();


        holder.txtInterest.setText(codeValue);

        // The listener is replaced before setChecked below. Otherwise restoring this item's tick
        // on a reused row would fire the previous listener and write the value into another row's
        // entry.
        holder.checkboxInterest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listResponse.get(position).setIsChecked(1);
                } else {
                    listResponse.get(position).setIsChecked(0);
                }

            }
        });
        // A reused row shows this item's own tick.
        holder.checkboxInterest.setChecked(listResponse.get(position).getIsChecked() == 1);

    }

    @Override
    public int getItemCount() {
        return listResponse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtInterest;
        CheckBox checkboxInterest;
        int i;
        int codeValueId;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtInterest = itemView.findViewById(R.id.txtInterest);
            checkboxInterest = itemView.findViewById(R.id.checkboxInterest);
        }
    }
}
