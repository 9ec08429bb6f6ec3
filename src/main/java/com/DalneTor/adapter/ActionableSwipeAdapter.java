/*
 * A generic list adapter for swipeable transaction rows. onBindViewHolder fills the shared text
 * fields from whatever transaction() returns for the item, then hands the row to bindActions for
 * the subclass's buttons. A swipe listener attached to each holder tracks which rows are open. In
 * Single mode, opening a row closes every other open one. removeItem takes a row out of the list
 * and can tell the other tab to reload.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of actionable transactions that swipe open to show their actions. In Single mode, opening
 * one row closes the others. (The swipe library's own adapters are built on the old support
 * RecyclerView, so the mode is kept here.)
 */
public abstract class ActionableSwipeAdapter<T> extends RecyclerView.Adapter<ActionableSwipeAdapter.RowHolder> {
    protected final Context context;
    /**
     * This is the caller's list, stored as is, so removeItem shrinks the caller's list too.
     */
    protected final List<T> items;
    /**
     * Rows open independently until setMode switches to Single.
     */
    private Attributes.Mode mode = Attributes.Mode.Multiple;
    /**
     * A layout joins this set when it starts opening and leaves it on close. Holders are recycled,
     * so the set holds layouts, not positions.
     */
    private final Set<SwipeLayout> openLayouts = new HashSet<>();

    ActionableSwipeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setMode(Attributes.Mode mode) {
        // Takes effect on the next swipe. Rows that are already open stay open.
        this.mode = mode;
    }

    protected abstract ActionableResponseListObject transaction(T item);

    /** Binds the row's action buttons for the item at this position. */
    protected abstract void bindActions(RowHolder holder, T item);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_actionable, parent, false);
        final RowHolder holder = new RowHolder(view);
        // The listener is attached once, when the holder is created, so a recycled holder never
        // collects extra listeners.
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // For example, in Single mode with rows A and B open, opening C closes A and B,
                // and C is then added to the set.
                if (mode == Attributes.Mode.Single) {
                    for (SwipeLayout open : openLayouts) {
                        if (open != layout) {
                            open.close();
                        }
                    }
                }
                openLayouts.add(layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openLayouts.remove(layout);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        T item = items.get(position);
        ActionableResponseListObject trxn = transaction(item);
        holder.txtScheme.setText(trxn.getSchemeName());
        holder.txtAmount.setText("\u20B9 " + trxn.getAmount());
        holder.txtType.setText(trxn.getTransactionType());
        holder.txtDate.setText(trxn.getTrxnDate());
        // Runs on every bind so that click handlers capture the item now at this position, not the
        // row's earlier item.
        bindActions(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Takes the item out of this list; the other tab reloads through "UpdateView". */
    protected void removeItem(T item, boolean notifyOtherTab) {
        // indexOf matches with equals. If the item is already gone, the list is untouched but the
        // broadcast still goes out when requested.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            // Removes just this row with its animation; the positions after it shift up.
            notifyItemRemoved(position);
        }
        if (notifyOtherTab) {
            // The broadcast stays inside the app process.
            OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final SwipeLayout swipeLayout;
        final TextView txtScheme;
        final TextView txtAmount;
        final TextView txtType;
        final TextView txtDate;
        final Button btnMove;
        final Button btnDelete;

        RowHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe);
            txtScheme = view.findViewById(R.id.txtScheme);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtType = view.findViewById(R.id.txtType);
            txtDate = view.findViewById(R.id.txtDate);
            btnMove = view.findViewById(R.id.btnMove);
            btnDelete = view.findViewById(R.id.btnDelete);
        }
    }
}
