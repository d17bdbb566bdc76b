/*
 * Holds one page of selected apps; SelectedAppAdapter gives appList its own four-column grid
 * adapter on each bind.
 */
package app.lock.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PagerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView appList;
    public PagerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
