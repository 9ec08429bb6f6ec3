/*
 * Lists the transactions to act on now. Act Later copies the model into the local act-later store,
 * drops the row, and broadcasts so the other tab reloads. Delete asks the server first. Only a
 * "Success" reply removes the record locally and drops the row, and no broadcast follows. Any
 * other reply, or a network failure, keeps the row and shows a toast.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.ActNowDelete;
import com.DalneTor.model.response.ActNowDeleteResponse;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.DalneTor.model.response.DBActNowDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The transactions to act on now; a row can be put off for later or deleted. */
public class AdapterFragmentActNow extends ActionableSwipeAdapter<DBActNowDetail> {
    /** The action status the server records for a transaction the client deleted. */
    private static final String ACTION_STATUS_DELETED = "2";

    public AdapterFragmentActNow(Context context, List<DBActNowDetail> items) {
        super(context, items);
    }

    @Override
    protected ActionableResponseListObject transaction(DBActNowDetail item) {
        return item.getModel();
    }

    @Override
    protected void bindActions(RowHolder holder, final DBActNowDetail item) {
        holder.btnMove.setText("Act Later");
        holder.btnDelete.setVisibility(View.VISIBLE);
        holder.btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The insert comes before removeItem, so when the Act Later tab reloads on the
                // broadcast, it finds the new record.
                DatabaseManager.getInstance(context).insertActLater(item.getModel());
                removeItem(item, true);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(item);
            }
        });
    }

    /**
     * The row stays visible until the server confirms the delete.
     */
    private void delete(final DBActNowDetail item) {
        ActNowDelete request = new ActNowDelete();
        request.setActionStatusId(ACTION_STATUS_DELETED);
        // String concatenation turns the id into text; a null id would become "null".
        request.setOnlineTrxnRegisterId("" + item.getModel().getOnlineChildTrxnRegisterId());
        // Sends the token stored by SplashActivity and the same fixed values the splash screen's
        // terms call uses.
        ApiManager.getApiInstance().deleteActNowTrxn("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<ActNowDeleteResponse>() {
            @Override
            public void onResponse(Call<ActNowDeleteResponse> call, Response<ActNowDeleteResponse> response) {
                ActNowDeleteResponse body = response.body();
                if (response.code() == 200 && body != null && "Success".equalsIgnoreCase(body.getStatus())) {
                    // Removes the local record under the same register id. No broadcast follows,
                    // since the Act Later tab does not hold this row.
                    DatabaseManager.getInstance(context).deleteActionable(item.getModel().getOnlineChildTrxnRegisterId());
                    removeItem(item, false);
                } else {
                    // The server's reasonCode is shown as is when present; otherwise the reload
                    // message from resources is shown.
                    Toast.makeText(context, body != null && body.getReasonCode() != null ? body.getReasonCode()
                            : context.getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ActNowDeleteResponse> call, Throwable t) {
                // The row is kept, so the user can try again.
                Toast.makeText(context, context.getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
