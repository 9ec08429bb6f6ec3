/*
 * Renders up to ten transaction-status rows from one TrxnStatusResponse in a list view. Each row
 * shows the status text with a matching icon and colour, the folio, the product, a type label, an
 * amount or unit count, and a reformatted creation date. Every value is read afresh from the
 * response's list by row position. Tapping a row whose payment link is not blank opens
 * WebViewActivity with that link as the "url" extra.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.DalneTor.R;
import com.DalneTor.activity.WebViewActivity;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.model.response.TrxnStatusResponse;
import com.DalneTor.util.Utils;

public class OnlineTrxnAdapter extends BaseAdapter {
    Context context;
    TrxnStatusResponse trxnStatusResponseArrayList;

    public OnlineTrxnAdapter(Context context, TrxnStatusResponse trxnStatusResponseArrayList) {
        this.context = context;
        this.trxnStatusResponseArrayList = trxnStatusResponseArrayList;
    }

    @Override
    public int getCount() {
        // The count is capped at ten, so a list of 14 entries shows rows 0 to 9 and a list of 3
        // shows all three. The response and its list must be non-null, because size() is called on
        // both.
        if (trxnStatusResponseArrayList.getResponseListObject().size() <= 10)
            return trxnStatusResponseArrayList.getResponseListObject().size();
        else
            return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Groups the view lookups of a single getView call only. It is never stored as a tag, so it is
     * not reused across calls.
     */
    class ViewHolder {


        private CustomTextView txtviewDate, txtviewStatus, txtviewFolio, txtviewPlan, txtviewType, assetdetailTxtRs3, txtviewAmount;
        private ImageView statusimgview;


    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view passed in is ignored, so each
        // row starts from the layout's defaults.
        View vi = View.inflate(context, R.layout.row_activity_online_trxn_status, null);
        ViewHolder holder = new ViewHolder();

        holder.txtviewDate = vi.findViewById(R.id.txtviewDate);
        holder.txtviewStatus = vi.findViewById(R.id.txtviewStatus);
        holder.txtviewFolio = vi.findViewById(R.id.txtviewFolio);
        holder.txtviewPlan = vi.findViewById(R.id.txtviewPlan);
        holder.txtviewType = vi.findViewById(R.id.txtviewType);
        holder.assetdetailTxtRs3 = vi.findViewById(R.id.assetdetail_txtRs3);
        holder.txtviewAmount = vi.findViewById(R.id.txtviewAmount);
        holder.statusimgview = vi.findViewById(R.id.statusimgview);

        holder.txtviewStatus.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getStatusText());
        holder.txtviewFolio.setText("Folio " + trxnStatusResponseArrayList.getResponseListObject().get(position).getFolioNo());
        holder.txtviewPlan.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getProductName());

        // The SIP amount is trimmed and parsed as a float, and a value above zero labels the row
        // "Purchase (SIP)". A non-numeric string throws NumberFormatException here.
        if (Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount().trim()) > 0) {
            holder.txtviewType.setText("Purchase (SIP)");
        } else {
            holder.txtviewType.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getTrxnType());
        }
        // The amount shown follows an order of precedence: SIP amount first, then amount, then
        // units. For example, SIP "0" and amount "500" shows Utils.convertValueToDecimal("500").
        // Unlike the SIP amount, the amount is parsed without trimming.
        if (Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount().trim()) > 0)
            holder.txtviewAmount.setText(Utils.convertValueToDecimal(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount()));
        else if (Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getAmount()) > 0)
            holder.txtviewAmount.setText(Utils.convertValueToDecimal(trxnStatusResponseArrayList.getResponseListObject().get(position).getAmount()));

        else {
            // When both amounts are zero or below, the assetdetailTxtRs3 view is hidden and the
            // unit count is shown followed by " Units".
            holder.assetdetailTxtRs3.setVisibility(View.GONE);
            holder.txtviewAmount.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getNoOfUnitsOrAmount() + " Units");
        }


        // The match is exact and case-sensitive on four strings. Any other text leaves the icon
        // and text colour as the layout sets them, and a null status text throws
        // NullPointerException in the switch.
        switch (trxnStatusResponseArrayList.getResponseListObject().get(position).getStatusText()) {
            case "Pending":
                holder.statusimgview.setImageResource(R.drawable.pending);
                holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.pending_color));
                break;
            case "Expired":
                holder.statusimgview.setImageResource(R.drawable.expired);
                holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.expired_color));
                break;
            case "Failed":
                holder.statusimgview.setImageResource(R.drawable.failed);
                holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.failed_color));
                break;
            case "Complete":
                holder.statusimgview.setImageResource(R.drawable.complete);
                holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.complete_color));
                break;
        }

        // Only the part before the first space is kept, so a value shaped like "dd/MM/yyyy hh:mm"
        // is cut to its date. That date is then re-rendered as a short day name followed by day,
        // month abbreviation and year.
        String providedString = trxnStatusResponseArrayList.getResponseListObject().get(position).getCreatedDate();
        String date = providedString.split(" ")[0];
        String output = Utils.convertDateFormat("dd/MM/yyyy", "EE, dd MMM yyyy", date);
        holder.txtviewDate.setText(output);


        // The listener captures the final position and reads the list again at click time.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payment link is trimmed before its length is checked, so a link made only of
                // spaces makes the tap do nothing.
                if (trxnStatusResponseArrayList.getResponseListObject().get(position).getPaymentLink().trim().length() > 0) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", trxnStatusResponseArrayList.getResponseListObject().get(position).getPaymentLink());
                    context.startActivity(intent);
                }
            }
        });

        return vi;
    }
}
