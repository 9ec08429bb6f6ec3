/*
 * Lists plain strings, such as folio numbers or dates, for an adapter-backed list view. The type
 * string chooses the row layout and the text alignment.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DalneTor.R;
import com.DalneTor.customview.CustomTextView;

import java.util.List;

public class AdapterFolioAndSipDates extends BaseAdapter {
    Context context;
    List<String> assetsListResponses;
    String strType;
    public AdapterFolioAndSipDates(Context context, List<String> assetsListResponses,String strType) {
        this.context=context;
        this.assetsListResponses=assetsListResponses;
        this.strType=strType;
    }
    @Override
    public int getCount() {
        return assetsListResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return assetsListResponses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View view, ViewGroup parent) {
        ViewHolder holder = null;
        View rowView=null;
        // Any type other than Folio (compared ignoring case) uses the date row with left-aligned
        // text; Folio uses the investment row with right-aligned text. A fresh row is inflated on
        // every call, and the view passed in is not reused.
        if(!strType.equalsIgnoreCase("Folio"))
        {
            rowView = View.inflate(context, R.layout.row_date_list,
                    null);
            holder = new ViewHolder();
            holder.customTextViewiinName = rowView.findViewById(R.id.textviewiinName);
            holder.customTextViewiinName.setGravity(Gravity.LEFT);
        }else
        {
            rowView = View.inflate(context, R.layout.row_investmentfre_list,
                    null);
            holder = new ViewHolder();
            holder.customTextViewiinName = rowView.findViewById(R.id.textviewiinName);
            holder.customTextViewiinName.setGravity(Gravity.RIGHT);
        }
        holder.customTextViewiinName.setText(""+assetsListResponses.get(position));
        // The tag holds the same string as the text, so the value can be read back from the row's
        // view itself.
        holder.customTextViewiinName.setTag(""+assetsListResponses.get(position));
        return rowView;
    }

    class ViewHolder {
        CustomTextView customTextViewiinName;
    }
}
