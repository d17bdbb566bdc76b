/*
 * Row holder with an icon, a container and a name view. The constructor does no lookups, so all
 * three fields are null until the code that creates the holder assigns them.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppRowViewHolder extends ViewHolder {
    public ImageView icon;
    public ConstraintLayout container;
    public TextView nameView;

    public AppRowViewHolder(View itemView) {
        super(itemView);
    }
}
