/*
 * Holds one theme category header row; ThemeAdapter inflates its view and assigns title after
 * construction.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
