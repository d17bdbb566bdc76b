/*
 * Holds one theme thumbnail and its selected mark; ThemeAdapter assigns both views after
 * construction and toggles the mark's visibility.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public ImageView selectedIndicator;

    public ThemeViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
