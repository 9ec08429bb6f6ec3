/*
 * Fetches a family member's folio list from the server and shows each folio as one text row.
 * newInstance stores the party and contact ids as strings in the fragment arguments. onCreateView
 * inflates the layout, attaches the empty view and calls loadFolios. The asynchronous callback of
 * loadFolios either fills the list through an ArrayAdapter or writes a message into the empty
 * view, and both view fields are shared between onCreateView and that callback.
 */
package com.DalneTor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.model.response.AssetsListResponse;
import com.DalneTor.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** "Folio Details": a family member's folios, one row each (scheme, folio number, value). */
public class ClientFolioFragment extends Fragment {
    private ListView folioList;
    private TextView emptyView;

    /** The signed-in client's folios. */
    public static ClientFolioFragment newInstance() {
        return newInstance(OFAApplication.getInstance().getPartyId(), OFAApplication.getInstance().getContactId());
    }

    /** The folios of the family member with these ids. */
    public static ClientFolioFragment newInstance(Integer partyId, Integer contactId) {
        ClientFolioFragment fragment = new ClientFolioFragment();
        Bundle args = new Bundle();
        // String concatenation turns a null id into the text "null" rather than throwing; an id of
        // 12 becomes "12".
        args.putString("partyId", "" + partyId);
        args.putString("contactId", "" + contactId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_folio, container, false);
        folioList = view.findViewById(R.id.folioList);
        emptyView = view.findViewById(R.id.folio_empty_view);
        // ListView shows the empty view while it has no adapter or an empty one, so the empty view
        // stays visible until rows arrive.
        folioList.setEmptyView(emptyView);
        // Runs on every view creation, so recreating the view sends a fresh request.
        loadFolios();
        return view;
    }

    private void loadFolios() {
        HashMap<String, String> map = new HashMap<>();
        // Reads the arguments set by newInstance; a fragment built any other way has no arguments
        // here.
        map.put("partyId", getArguments().getString("partyId"));
        map.put("contactId", getArguments().getString("contactId"));
        ApiManager.getApiInstance().assetList("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<AssetsListResponse>() {
            @Override
            public void onResponse(Call<AssetsListResponse> call, Response<AssetsListResponse> response) {
                AssetsListResponse body = response.body();
                // A detached fragment has no activity, and stopping here avoids touching views and
                // resources after the screen is gone.
                if (getActivity() == null) {
                    return;
                }
                if (body != null && "Success".equalsIgnoreCase(body.getStatus()) && body.getResponseListObject() != null) {
                    List<String> rows = new ArrayList<>();
                    for (AssetsListResponse.ResponseListObject folio : body.getResponseListObject()) {
                        // Each row is the scheme name, a newline, "Folio" and its number, three
                        // spaces, a rupee sign and the converted value, for example "Equity
                        // Fund\nFolio 123   ₹" followed by that value.
                        rows.add(folio.getSchemeName() + "\nFolio " + folio.getFolioNo()
                                + "   \u20B9" + Utils.convertValueToDecimal(folio.getCurrentValue()));
                    }
                    folioList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.row_folio, R.id.folioText, rows));
                } else {
                    // Handles a null body, a non-success status and a null list alike, showing the
                    // server's reason code when there is one and otherwise the reload message.
                    emptyView.setText(body != null && body.getReasonCode() != null ? body.getReasonCode() : getString(R.string.msg_reaload_dashboard));
                }
            }

            @Override
            public void onFailure(Call<AssetsListResponse> call, Throwable t) {
                if (getActivity() != null) {
                    emptyView.setText(getString(R.string.msg_reaload_dashboard));
                }
            }
        });
    }
}
