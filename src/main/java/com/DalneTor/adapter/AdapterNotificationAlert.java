/*
 * Shows push notification entries in a RecyclerView, one row per entry with its date and time,
 * title, body and an optional image. onCreateViewHolder inflates the row layout, and MyViewHolder
 * looks up its four views once per inflated row. onBindViewHolder then reads the entry at the
 * given position from the shared list and fills those views. The list is held by reference, so
 * getItemCount and each bind read whatever the list holds at that moment.
 */
package com.DalneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.model.response.PushNotificationDetailResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterNotificationAlert extends RecyclerView.Adapter<AdapterNotificationAlert.MyViewHolder> {
    Context context;
    /**
     * Kept as passed in with no copy; getItemCount and onBindViewHolder both index straight into
     * it.
     */
    public List<PushNotificationDetailResponse.ResponseListObject> notificationDetailResponse;

    public AdapterNotificationAlert(Context context, List<PushNotificationDetailResponse.ResponseListObject> response) {
        this.context = context;
        this.notificationDetailResponse = response;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_alert_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            final String date_time = notificationDetailResponse.get(position).getNotifydatetime();
            final String NotifyTitle = notificationDetailResponse.get(position).getNotifyTitle();
            final String NotifyBody = notificationDetailResponse.get(position).getNotifyBody();
            String ImageURL = notificationDetailResponse.get(position).getImageURL();
            // A null or empty image URL hides the image view completely. Any other value shows it,
            // and the Glide load below fills it.
            if (ImageURL == null || ImageURL.isEmpty()) {
                holder.branded_pings_list_image.setVisibility(View.GONE);
            } else {
                holder.branded_pings_list_image.setVisibility(View.VISIBLE);
            }
            holder.txtDateAndTime.setText(date_time);
            holder.txtTitle.setText(NotifyTitle);
            holder.txtBody.setText(NotifyBody);
            // Glide first shows a thumbnail at a tenth of full resolution, then the full image,
            // caching both source and result on disk.
            Glide.with(context)
                    .load(notificationDetailResponse.get(position).getImageURL())
                    .thumbnail(0.1f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.branded_pings_list_image);
        } catch (Exception e) {
            // Any failure while binding, such as an index outside the list, is printed and not
            // rethrown, so the row stays as far as it got.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return notificationDetailResponse.size();
    }

    /**
     * Finds the row's views once when the row is inflated, so later binds reuse them instead of
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView branded_pings_list_image;
        TextView txtTitle, txtBody, txtDateAndTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.notificationTitle);
            txtBody = itemView.findViewById(R.id.notificationBody);
            txtDateAndTime = itemView.findViewById(R.id.notificationDateTime);
            branded_pings_list_image = itemView.findViewById(R.id.branded_pings_list_image);

        }
    }


}
