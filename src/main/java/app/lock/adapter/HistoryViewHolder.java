/*
 * Holds the views of one unlock history row: app icon, app name, outcome text, formatted time and
 * lock type icon. HistoryAdapter looks each one up and assigns it after construction.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public ImageView appIcon;
    public TextView appName;
    public TextView successText;
    public TextView timeText;

    public ImageView lockTypeIcon;

    public HistoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
