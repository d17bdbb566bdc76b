/*
 * Holder that keeps only a container layout, which stays null until its creator assigns it.
 */
package app.lock.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContainerViewHolder extends ViewHolder {
    public ConstraintLayout container;

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
