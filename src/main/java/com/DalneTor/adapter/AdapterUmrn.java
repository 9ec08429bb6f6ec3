/*
 * Shows a list of strings, one text row each, in the same row layout as the payment list. getCount
 * follows the list size. getView inflates a new row per call and puts the string on the row both
 * as its text and as the view's tag. The value can then be read back from the view with getTag.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DalneTor.R;
import com.DalneTor.customview.CustomTextView;

import java.util.List;

public class AdapterUmrn extends BaseAdapter {

    Context context;
    List<String> achMandateData;

    public AdapterUmrn(Context context, List<String> achMandateData) {
        // Prints a marker line to standard output each time an adapter is built.
        System.out.println(">>>>>>>>>>>>>>ADP.Umrn<<<<<<<<<<<<<<<<<<<");
        this.context = context;
        this.achMandateData = achMandateData;
    }

    @Override
    public int getCount() {
        return achMandateData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.row_investmentfre_list, null);

        ViewHolder holder = new ViewHolder();
        holder.customTextViewiinName = view.findViewById(R.id.textviewiinName);
        // Appending "" makes a null entry show as the text "null" instead of failing; the tag gets
        // the same string.
        holder.customTextViewiinName.setText(achMandateData.get(position) + "");
        holder.customTextViewiinName.setTag(achMandateData.get(position) + "");

        return view;
    }

    class ViewHolder {
        CustomTextView customTextViewiinName;
    }


}
