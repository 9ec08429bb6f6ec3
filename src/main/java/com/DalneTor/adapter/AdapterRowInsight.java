/*
 * Shows insight links as rows in a popup list, each with a title and a round preview image. A pdf
 * item gets a fixed pdf icon. For any other item an imglinks background task fetches the page with
 * Jsoup, takes its title and first image (or a YouTube thumbnail for videos), and fills the row
 * when done. A tap reports the view through MainActivity when that is the host and dismisses the
 * popup passed in. It then opens videos and blogs in WebViewActivity, or hands pdfs to the host's
 * DownloadFile with a name taken from the URL.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.activity.MainActivity;
import com.DalneTor.activity.OfaRecommendationDetailActivity;
import com.DalneTor.activity.WebViewActivity;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.model.InsightModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdapterRowInsight extends RecyclerView.Adapter {

    List<InsightModel> arr;
    Context context;

    /**
     * The popup that holds this list; every row tap dismisses it before acting.
     */
    PopupWindow mpopup;

    public AdapterRowInsight(List<InsightModel> arr, Context context,PopupWindow popupWindow) {
        this.arr = arr;
        this.context = context;
        this.mpopup = popupWindow;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insight_pop, parent, false);
        return new AdapterRowInsightHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final AdapterRowInsightHolder insightHolder=(AdapterRowInsightHolder)holder;
        insightHolder.insightModels = arr.get(i);
        // The first and last rows hide their divider view.
        if(i==0 || i==arr.size()-1){
            insightHolder.view.setVisibility(View.GONE);
        }
        // An isViewed of "0" marks the item unread and shows its text bold; any other value shows
        // it normal.
        if (insightHolder.insightModels.getIsViewed().equalsIgnoreCase("0"))
            insightHolder.insight_text.setTypeface(null,Typeface.BOLD);
        else{
            insightHolder.insight_text.setTypeface(null,Typeface.NORMAL);
        }
        // The URL is placeholder text; for non-pdf items imglinks replaces it with the page title
        // once the fetch finishes.
        insightHolder.insight_text.setText(insightHolder.insightModels.getUrl());

        // Pdf rows need no network fetch; they always show the pdf icon.
        if (insightHolder.insightModels.getType().equalsIgnoreCase("pdf")){
            insightHolder.insight_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
        }
        else {
            // A new task starts on every bind, so scrolling back to a row fetches its page again.
            new imglinks(insightHolder.insightModels.getUrl(), insightHolder.insight_img,
                    insightHolder.insight_text,insightHolder.insightModels.getType()).execute("");
        }

        insightHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a MainActivity host reports the view count. From any other host the tap
                // still opens or downloads the item, but nothing is reported.
                if(context instanceof MainActivity){
                    ((MainActivity)context).apiInsightCount(""+insightHolder.insightModels.getKnowledgeBoxID(),insightHolder.insightModels.getFlag(),""+OFAApplication.getInstance().getContactId(),""+OFAApplication.getInstance().getInsightUserId());
                }
                // The popup closes before the type check, so it closes even when the type matches
                // none of the branches below.
                mpopup.dismiss();
                if (insightHolder.insightModels.getType().equalsIgnoreCase("video")) {
                    openWebPage(insightHolder.insightModels.getUrl(),"video");
                } else if (insightHolder.insightModels.getType().equalsIgnoreCase("blog")) {
                    openWebPage(insightHolder.insightModels.getUrl(),"blog");
                }else if(insightHolder.insightModels.getType().equalsIgnoreCase("pdf")){

                    // Pdfs are downloaded, not opened, and only when the host is MainActivity or
                    // OfaRecommendationDetailActivity; fileName supplies the saved name.
                    if(context instanceof MainActivity)
                        ( (MainActivity)context).DownloadFile(fileName(insightHolder.insightModels.getUrl()),insightHolder.insightModels.getUrl());
                    else if(context instanceof OfaRecommendationDetailActivity)
                        ( (OfaRecommendationDetailActivity)context).DownloadFile(fileName(insightHolder.insightModels.getUrl()),insightHolder.insightModels.getUrl());

                }

            }
        });
    }

   @Override
   public int getItemCount() {
       return (arr == null) ? 0 : arr.size();
   }

    public void openWebPage(String url, String title) {
        Uri webpage = Uri.parse(url);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            webpage = Uri.parse("http://" + url);
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", webpage.toString());
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    class AdapterRowInsightHolder extends RecyclerView.ViewHolder{

        InsightModel insightModels;
        CircleImageView insight_img;
        TextView insight_text;
        LinearLayout linearLayout;

        View view;

        public AdapterRowInsightHolder(@NonNull View itemView) {
            super(itemView);


            insight_img = itemView.findViewById(R.id.insight_img);
            insight_text = itemView.findViewById(R.id.insight_text);
            linearLayout = itemView.findViewById(R.id.poplinearlayout);
            view = itemView.findViewById(R.id.view_popup);
        }
    }


    // Loads the page to find its title and first image for the row preview
    class imglinks extends AsyncTask<String, Void, String> {

        /**
         * The task uses webUrl for the fetch and type to pick the thumbnail rule. titleString and
         * imgUrl are written in the background and read back in onPostExecute on the main thread.
         */
        String webUrl;
        String type;
        String titleString;
        ImageView imageView;
        TextView textView;
        String imgUrl;

        imglinks(String webUrl, ImageView imageView, TextView textView,String type) {
            this.webUrl = webUrl;
            this.imageView = imageView;
            this.textView = textView;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            Elements imgElements = null;
            Elements title = null;
            Element firstImage = null;
            Element firsttitle = null;
            Document doc = null;
            try {
                // A network or parse failure leaves doc null, and the steps below then fall back
                // to the URL as title and no page image.
                doc = Jsoup.connect(webUrl).get();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (doc != null) {
                imgElements = doc.getElementsByTag("img");
                title = doc.getElementsByTag("title");
            }

            // Both lists come from the same document, so they are either both set or both null.
            if ((imgElements != null) && (title != null)) {
                firstImage = imgElements.first();
                firsttitle = title.first();
            }

            if (firstImage != null) {
                // absUrl resolves a relative src against the page's base URL, so a path like
                // "/img/a.png" still becomes a loadable address.
                imgUrl = firstImage.absUrl("src");
            }

            // Videos always use the YouTube default thumbnail built from the id in the URL,
            // overriding any page image; when no id matches, the id part becomes "error".
            if ((type.equalsIgnoreCase("video"))) {
                imgUrl = "http://img.youtube.com/vi/" + getYouTubeId(webUrl) + "/default.jpg";
            }

            // With no title element, the row keeps showing the raw URL.
            if (firsttitle != null) {
                titleString = firsttitle.text();
            } else {
                titleString = webUrl;
            }
            return imgUrl;
        }

        @Override
        protected void onPostExecute(String s) {
            textView.setText(titleString);
            // A load that fails goes to onLoadFailed, which shows the app logo on a blue circle in
            // place of a preview.
            Glide.with(context)
                    .load(imgUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            imageView.setImageBitmap(resource);

                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            imageView.setBackground(context.getResources().getDrawable(R.drawable.circle_blue));
                            imageView.setImageResource(R.drawable.ofa_logo);
                        }
                    });

        }

    }

    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find())
            return matcher.group();
        else
            return "error";
    }

    String fileName(String fileUrl) {

        String result = "PDF";
        try {
            URL parsedUrl = new URL(fileUrl);
            StringBuilder stringBuilder = new StringBuilder(fileUrl);
            stringBuilder = new StringBuilder(fileUrl);
            stringBuilder = stringBuilder.reverse();
            String reversedName = stringBuilder.substring(0, stringBuilder.indexOf("/"));
            stringBuilder = new StringBuilder(reversedName);
            stringBuilder = stringBuilder.reverse();
            result = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position it was first bound to.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
