/*
 * Lists the put-off transactions. The Act Now button deletes the record from the local database,
 * removes the row, and broadcasts so the Act Now tab reloads.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.View;

import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.ActLater;
import com.DalneTor.model.response.ActionableResponseListObject;

import java.util.List;

/** The transactions put off for later; a row can be moved back to Act Now. */
public class AdapterFragmentActLater extends ActionableSwipeAdapter<ActLater> {

    public AdapterFragmentActLater(Context context, List<ActLater> items) {
        super(context, items);
    }

    @Override
    protected ActionableResponseListObject transaction(ActLater item) {
        // getModel must return an ActionableResponseListObject, or the cast throws when the row is
        // bound.
        return (ActionableResponseListObject) item.getModel();
    }

    @Override
    protected void bindActions(RowHolder holder, final ActLater item) {
        holder.btnMove.setText("Act Now");
        // The delete button is hidden on every bind, because the row layout is shared with the Act
        // Now list, which shows it.
        holder.btnDelete.setVisibility(View.GONE);
        holder.btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseManager.getInstance(context).deleteActLater(item.getId());
                removeItem(item, true);
            }
        });
    }
}
