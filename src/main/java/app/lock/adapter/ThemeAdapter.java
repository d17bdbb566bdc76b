/*
 * Shows lock screen themes as a list that mixes category headers and theme thumbnails, all stored
 * as LockTheme entries, with id -1 marking a header. Thumbnails load the theme background at 200
 * by 320 with a centre crop and 5 dp rounded corners. A thumbnail shows a selection mark when its
 * id and category match those saved through AppLockManager. Headers look up a string resource
 * named after the category on a worker thread and fall back to the raw category text. With no
 * constructor, items and context must be assigned before the RecyclerView first asks for a count
 * or binds a cell.
 */
package app.lock.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.ClickAction;
import model.LockTheme;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public final class ThemeAdapter extends RecyclerView.Adapter {

    public ArrayList<LockTheme> items;
    public ThemeCallback callback;
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_theme, parent, false);
            ThemeViewHolder holder = new ThemeViewHolder(v);
            ConstraintLayout themeLayout = v.findViewById(R.id.cl_theme);
            holder.image = v.findViewById(R.id.iv_theme);
            holder.selectedIndicator = v.findViewById(R.id.iv_selected);
            return holder;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_theme_category, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(v);
            holder.title = v.findViewById(R.id.tv_category);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LockTheme theme = items.get(position);

        if (holder.getItemViewType() == 1) {
            ThemeViewHolder imageHolder = (ThemeViewHolder) holder;
            if (theme.backgroundName != null) {

                // RoundedCorners takes pixels, so 5 dp is converted with the display density: at
                // density 3.0 the radius is 15 px. A bundled background name takes precedence over
                // a file path.
                Glide.with(context).load(AppUtils.getThemeImage(context, theme.backgroundName)).apply(new RequestOptions().override(200, 320)).transform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics())))
                )).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHolder.image);
            } else if (theme.backgroundPath != null) {
                Glide.with(context).load(theme.backgroundPath).apply(new RequestOptions().override(200, 320)).transform(new MultiTransformation<>(

                        new CenterCrop(), new RoundedCorners(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics())))

                )).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHolder.image);
            }

            // Visibility toggle
            if (AppLockManager.getInstance(context).preferences.getInt("lockThemeId", 1) == theme.id &&
                    AppLockManager.getInstance(context).getString("lockThemeCategory").equals(theme.category)) {
                // The mark is shown only when both the stored lockThemeId (default 1) and the
                // stored lockThemeCategory equal this theme's values.
                imageHolder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                imageHolder.selectedIndicator.setVisibility(View.INVISIBLE);
            }

            // Passes 1 as the last argument to the listener class that SelectedAppAdapter uses
            // with 0.
            imageHolder.image.setOnClickListener(new ActionClickListener(this, theme, holder, 1));
        } else {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            String category = theme.category;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                // The resource name comes from the lowercased category, so Nature looks up
                // string_data_nature; getIdentifier returns 0 when no such string exists, and the
                // category text is then shown as is.
                int resId = context.getResources().getIdentifier("string_data_" + category.toLowerCase(), "string", context.getPackageName());
                String translatedCategory = resId != 0 ? context.getString(resId) : category;
                // The TextView is set only inside handler.post, which runs on the main thread.
                handler.post(() -> {
                    categoryHolder.title.setText(translatedCategory);
                });
            });
            executor.shutdown();


            // Every bind attaches a fresh ClickAction carrying code 5 and this adapter to the
            // header title.
            categoryHolder.title.setOnClickListener(new ClickAction(5, this));

        }
    }

    @Override
    public int getItemViewType(int position) {
        LockTheme theme = items.get(position);
        // id -1 marks a category header (type 2); every other id is a theme thumbnail (type 1).
        if (theme.id == -1)
            return 2;
        else
            return 1;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
