/*
 * Holds one lock screen preview cell: a background image, a pattern lock view, and a PIN layout
 * containing a PIN pad. HistoryAdapter makes only one of the two lock views visible per position
 * and assigns every field after construction.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public ImageView preview;
    public PatternLockView patternLockView;
    public ConstraintLayout pinLayout;
    public PinLockView pinView;

    public PreviewViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
