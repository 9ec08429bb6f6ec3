/*
 * Shows a list of year ranges as cards and highlights the one at selectedPos. Tapping a card moves
 * the highlight there, rebinds every row, and passes an April-to-March date range built from that
 * card's first-year text to MainActivity.callReport. Separate helpers show and dismiss one
 * CustomProgressDialog held in a public field.
 */
package com.DalneTor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.MainActivity;
import com.DalneTor.callback.OnTaskCompletionListener;
import com.DalneTor.customview.CustomProgressDialog;
import com.DalneTor.model.request.CalenderYearList;
import com.DalneTor.model.request.EmailAssetTrans;
import com.DalneTor.model.response.GetTokenResponse;

import java.util.List;

import retrofit2.Call;

public class ReportCalenderYearAdapter extends RecyclerView.Adapter<ReportCalenderYearAdapter.ViewHolder> implements OnTaskCompletionListener {
    private List<CalenderYearList> listItems;
    private Context context;
    Activity activity;
    Dialog dialog;

    Call<GetTokenResponse> getTokenCallback;

    /**
     * This is the index of the highlighted row. onBindViewHolder compares it with each position,
     * and a card click updates it.
     */
    private int selectedPos;

    GetTokenResponse getTokenResponse;

    private EmailAssetTrans emailAssetTrans;
    public CustomProgressDialog progressDialog;
    public OnTaskCompletionListener taskCompletionListener;
    int statusCode;

    boolean firstTime = true;


    public ReportCalenderYearAdapter(List<CalenderYearList> listItems, Context context, Activity activity, Dialog dialog) {
        this.listItems = listItems;
        this.context = context;
        this.activity = activity;
        this.dialog = dialog;
        // The highlight starts on the second-to-last item, so a list of 5 highlights index 3. With
        // fewer than two items the index is negative and no row is highlighted.
        selectedPos = listItems.size() - 2;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_calender_year, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        CalenderYearList calenderYearList = listItems.get(position);

        // The trailing "-" appended here is relied on by the click handler when it builds the
        // dates.
        holder.firstYear.setText(calenderYearList.getFirstYear() + "-");

        holder.SecondYear.setText(calenderYearList.getSecondYear());

        // Both branches set the background because holders are reused, so a recycled card would
        // otherwise keep an old highlight.
        if (selectedPos == position) {
            holder.cardView.setBackgroundColor(Color.parseColor("#e7eecc"));
        } else {
            holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == holder.cardView.getId()) {

                    // financial year runs from 1 April to 31 March of the following year
                    String yearFrom = holder.firstYear.getText() + "04-01";
                    String firstYearText = "" + holder.firstYear.getText();


                    // For example, first-year text "2023-" gives yearFrom "2023-04-01". Cutting
                    // the last six characters leaves "2023", and parsing that and adding one gives
                    // yearTo "2024-03-31". Text that is not a number before the "-" throws
                    // NumberFormatException.
                    String startYear = yearFrom.substring(0, yearFrom.length() - 6);
                    Log.d("REPORT", "onClick:##### " + startYear);
                    String yearTo = Integer.parseInt(startYear) + 1 + "-03-31";
                    Log.d("REPORT", "onClick:@@@@@@@ " + startYear);
                    // The holder's current layout position is used rather than the captured bind
                    // position. notifyDataSetChanged then rebinds every row so the old highlight
                    // is cleared.
                    selectedPos = holder.getLayoutPosition();
                    // The cast on the following call requires the context to be a MainActivity;
                    // any other context throws ClassCastException.
                    notifyDataSetChanged();

                    ((MainActivity) context).callReport(yearFrom, yearTo);
                }
            }
        });

    }


    /**
     * Each call builds a new dialog with the title and replaces the stored reference. The dialog
     * is made non-cancelable before it is shown.
     */
    public void showProgressDialog(Context context, String title, String message) {
        progressDialog = new CustomProgressDialog(context);
        progressDialog.CreateDialog(context, title);
        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * The field is nulled after dismissing, so repeated calls do nothing. Exceptions thrown while
     * dismissing are printed and not passed on.
     */
    public void dismissProgressDialog() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public void taskComplete(boolean flag, String message, Object responseData) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView firstYear;
        public TextView SecondYear;

        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            firstYear = itemView.findViewById(R.id.firstyearID);
            SecondYear = itemView.findViewById(R.id.secondyearID);
            cardView = itemView.findViewById(R.id.cardView);


        }
    }
}
