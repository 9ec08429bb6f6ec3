/*
 * Shows a searchable, reorderable list of schemes in a RecyclerView. Filtering, drag moves, swipe
 * dismissals and animateTo all read or rewrite mFilteredList, which starts as the very list passed
 * in and is swapped for a new list by each non-empty filter. A card tap is forwarded to the
 * hosting Activity, which must implement SchemeItemClickListener. animateTo turns a target list
 * into the smallest run of remove, insert and move notifications, so RecyclerView animates each
 * change instead of redrawing everything.
 */
package com.DalneTor.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.adapter.helper.ItemTouchHelperAdapter;
import com.DalneTor.callback.SchemeItemClickListener;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.model.response.TransactSchemeResponse;
import com.DalneTor.util.Sorting;
import com.DalneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemeListAdapter extends RecyclerView.Adapter<SchemeListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private SchemeItemClickListener schemeItemClickListener;
    /**
     * This is the list actually displayed and edited. While no filter is applied it is the same
     * object as mDataset and the caller's list, so removals and inserts also change those.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> mFilteredList = new ArrayList<>();
    private List<TransactSchemeResponse.ResponseListObjectBean> mDataset;

    private Activity mContext;
    private ComplexFilter mComplexFilter;
    private ShowcaseView showcaseView;

    private int counter = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView txtSchemeName, txtNav, txtNavDate, txtCategory, txtGainLoss;
        CardView cardView;

        public ViewHolder(View v) {
            super(v);

            cardView = v.findViewById(R.id.cardView);
            txtSchemeName = v.findViewById(R.id.txtSchemeName);
            txtNav = v.findViewById(R.id.txtNav);
            txtNavDate = v.findViewById(R.id.txtNavDate);
            txtCategory = v.findViewById(R.id.txtCategory);
            txtGainLoss = v.findViewById(R.id.txtGainLoss);

            Log.i("MyRecyclerViewAdapter", "Adding Listener");

        }
    }

    public SchemeListAdapter(Activity context, List<TransactSchemeResponse.ResponseListObjectBean> myDataSet) {
        mDataset = myDataSet;
        mContext = context;
        // Throws ClassCastException if the Activity does not implement SchemeItemClickListener.
        schemeItemClickListener = (SchemeItemClickListener) context;
        mFilteredList = myDataSet;
    }

    @Override
    public SchemeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_scheme_list, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SchemeListAdapter.ViewHolder holder, int position) {

        try {
            final TransactSchemeResponse.ResponseListObjectBean schemeResponseListObject = mFilteredList.get(position);
            holder.txtSchemeName.setText(schemeResponseListObject.getSchemeName());
            holder.txtNav.setText(schemeResponseListObject.getNav() + "");

            if (schemeResponseListObject.getNavDate() != null) {
                // Reformats the server timestamp from day/month/year with time into a short
                // month-name date. A null date clears the field, because the holder may be
                // recycled and still show an old date.
                String navDate = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss","MMM dd, yyyy",schemeResponseListObject.getNavDate());
                holder.txtNavDate.setText(navDate);
            } else {
                holder.txtNavDate.setText("");
            }

            holder.txtCategory.setText(schemeResponseListObject.getCategory());

            // Zero or negative three-year returns get the down icon, and the sign is dropped in
            // the text. For example, -4.5 shows "4.5%" with a down arrow and 0 shows "0.0%" with a
            // down arrow, assuming a double getter.
            if (schemeResponseListObject.getThreeYearsReturns() <= 0) {
                holder.txtGainLoss.setText(Math.abs(schemeResponseListObject.getThreeYearsReturns()) + "%");
                holder.txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.down_icon), null, null, null);
            } else {
                holder.txtGainLoss.setText(Math.abs(schemeResponseListObject.getThreeYearsReturns()) + "%");
                holder.txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.up_icon), null, null, null);
            }
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is reattached on every bind so it captures the item now at this
                    // holder, not the one from an earlier recycling.
                    schemeItemClickListener.onItemClick(schemeResponseListObject, holder.cardView);
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(SchemeListAdapter.class.getSimpleName(), e, null);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public Filter getFilter() {
        // Created once and then reused, so repeated search calls share one Filter.
        if (mComplexFilter == null) {
            mComplexFilter = new ComplexFilter();
        }

        return mComplexFilter;
    }

    public class ComplexFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults returns = new FilterResults();

            // Matches a case-insensitive substring of the scheme name against the full mDataset,
            // never against the current filtered list. For example, "eq" matches "Equity Fund". An
            // empty or null query returns mDataset itself rather than a copy.
            if (constraint != null && constraint.length() != 0) {
                List<TransactSchemeResponse.ResponseListObjectBean> filtesResults = new ArrayList<>();
                for (TransactSchemeResponse.ResponseListObjectBean fundUniverseListObject : mDataset) {
                    if (fundUniverseListObject.getSchemeName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtesResults.add(fundUniverseListObject);
                    }
                }

                returns.count = filtesResults.size();
                returns.values = filtesResults;
            } else {
                returns.count = mDataset.size();
                returns.values = mDataset;
            }

            return returns;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. Replacing the list reference means
            // later removeItem and addItem calls edit the filter result, not mDataset.
            mFilteredList = (List<TransactSchemeResponse.ResponseListObjectBean>) results.values;
            notifyDataSetChanged();
        }
    }

    public TransactSchemeResponse.ResponseListObjectBean removeItem(int position) {
        // Notifying only the removed position keeps the other rows in place and lets RecyclerView
        // animate the gap closing.
        TransactSchemeResponse.ResponseListObjectBean fundUniverseListObject = mFilteredList.remove(position);
        notifyItemRemoved(position);
        return fundUniverseListObject;
    }

    public void addItem(int position, TransactSchemeResponse.ResponseListObjectBean fundUniverseListObject) {
        mFilteredList.add(position, fundUniverseListObject);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        TransactSchemeResponse.ResponseListObjectBean fundUniverseListObject = mFilteredList.remove(fromPosition);
        mFilteredList.add(toPosition, fundUniverseListObject);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void animateTo(List<TransactSchemeResponse.ResponseListObjectBean> fundUniverseListObjects) {
        // Sorts the caller's list in place before diffing. The three passes must run in this
        // order: removals, then additions at target indexes, then moves. For example, showing
        // [A,B,C] with target [A,C,D] removes B to give [A,C] and adds D at index 2 to give
        // [A,C,D], so no move is needed. contains and indexOf rely on the bean's equals.
        Collections.sort(fundUniverseListObjects, Sorting.COMPARE_BY_NAME);
        applyAndAnimateRemovals(fundUniverseListObjects);
        applyAndAnimateAdditions(fundUniverseListObjects);
        applyAndAnimateMovedItems(fundUniverseListObjects);
    }

    private void applyAndAnimateRemovals(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        // Walks backwards so that removing index i does not shift the indexes still to be visited.
        for (int i = mFilteredList.size() - 1; i >= 0; i--) {
            final TransactSchemeResponse.ResponseListObjectBean model = mFilteredList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final TransactSchemeResponse.ResponseListObjectBean model = newModels.get(i);
            if (!mFilteredList.contains(model)) {
                // Inserts at the target index. This is valid because earlier indexes already match
                // the target after removals and earlier insertions.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<TransactSchemeResponse.ResponseListObjectBean> newModels) {
        // Any item still out of place is moved to its target index. Items whose indexOf is -1 are
        // skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final TransactSchemeResponse.ResponseListObjectBean model = newModels.get(toPosition);
            final int fromPosition = mFilteredList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /** A long-press drag (SimpleItemTouchHelperCallback) moves the scheme. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        moveItem(fromPosition, toPosition);
        // Returning true tells the touch helper the move was accepted, so the drag continues.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        removeItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are moved or removed.
        return position;
    }


}
