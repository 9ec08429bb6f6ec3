/*
 * Lists one contact's phone numbers and lets the user pick exactly one of them. A checkbox tap
 * marks that number selected, clears every other one, and stores the number in the static
 * SingleContactActivity.num field for the activity to read. The whole list is then redrawn.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.SingleContactActivity;
import com.DalneTor.model.request.MultipleContact;

import java.util.List;

public class SingleContactAdapter extends RecyclerView.Adapter<SingleContactAdapter.SingleContactViewHolder> {

    List<MultipleContact> multipleContacts;
    public Context mContext;

    public SingleContactAdapter(List<MultipleContact> multipleContacts, Context mContext) {
        this.multipleContacts = multipleContacts;
        this.mContext = mContext;
    }

    @Override
    public SingleContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_single_contact_info, null);
        SingleContactViewHolder myViewHolder = new SingleContactViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SingleContactViewHolder holder, final int position) {

        final MultipleContact item = multipleContacts.get(position);

        holder.tvContactNumber.setText(item.getMultipleContacts());

        // With only one number there is nothing to choose, so the checkbox is hidden.
        if (multipleContacts.size() > 1) {

            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // The checked state is set on every bind from the model's flag, because recycled holders
        // would otherwise keep another row's tick.
        if (multipleContacts.get(position).isSelected()) {
            holder.checkbox.setChecked(true);

        } else {
            holder.checkbox.setChecked(false);

        }

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps single selection: only the tapped position ends up selected, using the
                // position captured when this row was bound.
                for (int i = 0; i < multipleContacts.size(); i++) {
                    if (position == i) {
                        SingleContactActivity.num = multipleContacts.get(i).getMultipleContacts();
                        multipleContacts.get(i).setSelected(true);
                    } else {
                        multipleContacts.get(i).setSelected(false);
                    }
                }

                // Redraws all rows so that previously ticked checkboxes become unchecked.
                notifyDataSetChanged();

            }
        });




    }

    @Override
    public int getItemCount() {
        return multipleContacts.size();
    }

    public static class SingleContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvContactNumber;
        CheckBox checkbox;

        public SingleContactViewHolder(View itemView) {
            super(itemView);

            tvContactNumber = itemView.findViewById(R.id.tvContactNumber);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
