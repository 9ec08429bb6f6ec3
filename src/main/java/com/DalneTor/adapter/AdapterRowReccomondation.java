/*
 * Lists recommendation links in the same row layout as the insight popup, each with its URL as
 * text and an icon chosen by type. Video, blog and pdf have their own icons, and any other type
 * shows the app logo. Taps open videos in YoutubePlayerActivity with the URL as the videoUrl extra
 * and blogs through Utils.openWebPage. Nothing is fetched from the network for the row preview, so
 * binding stays on the main thread.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.YoutubePlayerActivity;
import com.DalneTor.model.InsightModel;
import com.DalneTor.util.Utils;

import java.util.List;

public class AdapterRowReccomondation extends RecyclerView.Adapter {
    List<InsightModel> arr;
    Context context;

    public AdapterRowReccomondation(List<InsightModel> arr, Context context) {
        this.arr = arr;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insight_pop,parent,false);
        return new AdapterRowReccomondationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
       final AdapterRowReccomondationHolder insightHolder=(AdapterRowReccomondationHolder)holder;
       insightHolder.insightModels = arr.get(i);
        // The first and last rows hide the divider view.
        if(i==0 || i==arr.size()-1){
            insightHolder.view.setVisibility(View.GONE);
        }
        // The raw URL is the row text; no page title is looked up here.
        insightHolder.insight_text.setText(insightHolder.insightModels.getUrl());

        // Types are matched ignoring case, so "Video" or "VIDEO" also get the video icon.
        if (insightHolder.insightModels.getType().equalsIgnoreCase("video")) {
            insightHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_library_black_24dp));
        } else if (insightHolder.insightModels.getType().equalsIgnoreCase("blog")) {
            insightHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.blog));
        } else if (insightHolder.insightModels.getType().equalsIgnoreCase("pdf")){
            insightHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
        }
        else {
            insightHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ofa_logo));
        }

        insightHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insightHolder.insightModels.getType().equalsIgnoreCase("video")) {
                    // The player activity receives the full URL, not an extracted id, under the
                    // key videoUrl.
                    Intent intent = new Intent(context, YoutubePlayerActivity.class);

                    intent.putExtra("videoUrl", insightHolder.insightModels.getUrl());

                    context.startActivity(intent);


                } else if (insightHolder.insightModels.getType().equalsIgnoreCase("blog")) {
                    // Blogs go through the shared Utils.openWebPage with this adapter's context
                    // and an empty string as the third argument.
                    Utils.openWebPage(insightHolder.insightModels.getUrl(), context,"");
                }else if (insightHolder.insightModels.getType().equalsIgnoreCase("pdf")){

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data is set.
        return (arr==null) ?0:arr.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // first bound to.
        return position;
    }

    class AdapterRowReccomondationHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the bound item so the click listener reads the model this row currently shows.
         */
        InsightModel insightModels;
        ImageView insight_img;
        TextView insight_text;
        LinearLayout linearLayout;

        View view;

        public AdapterRowReccomondationHolder(@NonNull View itemView) {
            super(itemView);

            insight_img = itemView.findViewById(R.id.insight_img);
            insight_text = itemView.findViewById(R.id.insight_text);
            linearLayout = itemView.findViewById(R.id.poplinearlayout);
            view = itemView.findViewById(R.id.view_popup);

        }
    }

}
