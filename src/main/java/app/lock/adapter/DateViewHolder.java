/*
 * Holds one date header row of the unlock history list; HistoryAdapter assigns dateText right
 * after constructing it.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DateViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText;

    public DateViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
