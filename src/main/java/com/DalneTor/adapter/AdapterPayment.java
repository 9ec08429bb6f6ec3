/*
 * Feeds a plain array of strings to a list-style view, one text row per string, using the same row
 * layout as the other text lists. getCount follows the array length. getView inflates a row and
 * sets its text to the string at that position.
 */
package com.DalneTor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DalneTor.R;
import com.DalneTor.customview.CustomTextView;

public class AdapterPayment extends BaseAdapter {

    Context context;
    String[] iinResponseList;

    public AdapterPayment(Context context, String[] iinResponseList) {
        this.context = context;
        this.iinResponseList = iinResponseList;
    }

    @Override
    public int getCount() {
        return iinResponseList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, which is why the
        // ViewHolder lint check is suppressed above.
        View view = View.inflate(context, R.layout.row_investmentfre_list, null);
        ViewHolder holder = new ViewHolder();
        holder.customTextViewiinName = view.findViewById(R.id.textviewiinName);
        holder.customTextViewiinName.setText(iinResponseList[position]);
        return view;
    }

    class ViewHolder {
        CustomTextView customTextViewiinName;
    }


}
