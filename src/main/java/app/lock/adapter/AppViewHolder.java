/*
 * Holder for one app-list row. AppListAdapter.onCreateViewHolder assigns all five views right
 * after construction, so they stay null until then.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppViewHolder extends ViewHolder {
    public ImageView icon;
    public TextView nameView;
    public TextView statusView;
    public SwitchCompat lockSwitch;
    public ConstraintLayout container;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
