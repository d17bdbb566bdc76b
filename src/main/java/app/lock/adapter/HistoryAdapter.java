/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Mode 0 always shows two
 * previews of a single LockTheme, the first with the pattern view and the second with the PIN pad.
 * Mode 1 shows unlock history rows and date header rows, both backed by HistoryItem entries, where
 * an entry whose type is -1 becomes a header. The Serializable items field holds either the theme
 * or the list, and every method switches on mode to cast it back. getItemViewType picks the cell
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, formatting
 * timestamps relative to the current calendar day.
 */
package app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.pinlockview.IndicatorDots;
import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.ClickAction;
import model.HistoryItem;
import model.LockTheme;
import app.dialogs.AppUtils;

public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * 0 for the theme preview and anything else for the history list; it never changes, so every
     * method branches on it instead of inspecting items.
     */
    public final int mode;
    // A LockTheme in mode 0, a list of HistoryItem entries otherwise
    public final Serializable items;
    public final Context context;

    /**
     * Preview mode keeps the single theme as items, so no list is built; a null theme still yields
     * two cells, only without a background.
     */
    public HistoryAdapter(Context context,LockTheme theme){
        mode = 0;
        this.context = context;
        items = theme;
    }
    /**
     * History mode starts empty; in this adapter only addItem adds entries.
     */
    public HistoryAdapter(Context context){
        mode =1;
        items = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In mode 0 viewType is ignored: both preview cells share one layout, and onBindViewHolder
        // decides per position whether the pattern view or the PIN pad is visible.
        switch (mode){
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_theme_preview, parent, false);
                PreviewViewHolder holder = new PreviewViewHolder(v);
                holder.preview = v.findViewById(R.id.iv_preview);

                ConstraintLayout passLayout = v.findViewById(R.id.cl_pass);

                holder.patternLockView = v.findViewById(R.id.pattern_lock_view);

                holder.pinLayout = v.findViewById(R.id.cl_pin);
                IndicatorDots dots = v.findViewById(R.id.id_pin);
                holder.pinView = v.findViewById(R.id.plv_pin);
                TextView textView = v.findViewById(R.id.tv_anchor_view);

                return holder;
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Type 1 is an ordinary history row; every other type, which getItemViewType only
                // ever returns as 2, gets the date header layout.
                if (viewType == 1) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_unlock_history, parent, false);
                    HistoryViewHolder holder = new HistoryViewHolder(v);
                    ConstraintLayout layout = v.findViewById(R.id.cl_app);
                    holder.appIcon = v.findViewById(R.id.iv_app_icon);
                    holder.appName = v.findViewById(R.id.tv_app_name);
                    holder.successText = v.findViewById(R.id.tv_is_successful);
                    holder.timeText = v.findViewById(R.id.tv_time);
                    holder.lockTypeIcon = v.findViewById(R.id.iv_lock_type);
                    return holder;
                } else {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_date, parent, false);
                    DateViewHolder holder = new DateViewHolder(v);
                    holder.dateText = v.findViewById(R.id.tv_date);
                    return holder;
                }
            }

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode){
            case 0:
                PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
                LockTheme theme = (LockTheme) items;

                // A bundled background name takes precedence over a file path; when the theme is
                // null or both are null, nothing is loaded into the preview.
                if (theme != null) {
                    if (((LockTheme) items).backgroundName != null) {

                        Glide.with(context).load(AppUtils.getThemeImage(context, ((LockTheme) items).backgroundName)).transform(
                                new CenterCrop()
                                ).diskCacheStrategy(DiskCacheStrategy.ALL).into(previewHolder.preview);
                    } else if (theme.backgroundPath != null) {
                        Glide.with(context).load(((LockTheme) items).backgroundPath).transform(
                                new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).into(previewHolder.preview);
                    }
                }
                // Position 0 reports type 0 and shows the pattern view, position 1 reports type 1
                // and shows the PIN pad; the hidden one uses INVISIBLE, so it still takes up its
                // space in the layout.
                int type = holder.getItemViewType();
                if (type == 0) {
                    previewHolder.patternLockView.setVisibility(View.VISIBLE);
                    previewHolder.pinLayout.setVisibility(View.INVISIBLE);
                }
                else {

                    // Integer arithmetic runs left to right on the screen width, truncating at
                    // each division: for 1080 px, 1080/2=540, *8=4320, /10=432, *4=1728, /21=82.
                    // Reordering these operations changes where truncation happens and so the
                    // size.
                    previewHolder.pinView.setButtonSize( AppUtils.getScreenWidth(context,(WindowManager) context.getSystemService(Context.WINDOW_SERVICE)) / 2 * 8 / 10 *4/21);
                    previewHolder.patternLockView.setVisibility(View.INVISIBLE);
                    previewHolder.pinLayout.setVisibility(View.VISIBLE);
                }

                break;
            default:
                // Every history cell, row or header, is backed by the HistoryItem at its position;
                // a header only reads its time.
                HistoryItem item = ((List<HistoryItem>)items).get(position);
                if (holder.getItemViewType() == 1) {
                    HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;


                    Glide.with(context).load(AppUtils.getAppIcon(context, item.packageName))
                            .into(historyViewHolder.appIcon);
                    historyViewHolder.appName.setText(AppUtils.getAppName(context, item.packageName));

                    // Success and failure differ in both the text resource and the colour resource
                    // applied to the same TextView.
                    if(item.success) {
                        historyViewHolder.successText.setText(R.string.string_data_unlock_successfulssss);
                        historyViewHolder.successText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colordata_colorRed2, null));
                    } else{
                        historyViewHolder.successText.setText(R.string.string_data_unlock_fail);
                        historyViewHolder.successText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colordata_colorRed3, null));
                    }

                    // Day, month and year are compared field by field in the default time zone, so
                    // today means the same calendar date, not the last 24 hours: an entry at 23:50
                    // seen at 00:10 falls in the yesterday branch.
                    long time = item.time;
                    Calendar itemCalendar = Calendar.getInstance();
                    itemCalendar.setTimeInMillis(time);
                    int itemDay = itemCalendar.get(Calendar.DAY_OF_MONTH);
                    int itemMonth = itemCalendar.get(Calendar.MONTH);
                    int itemYear = itemCalendar.get(Calendar.YEAR);
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(new Date());
                    int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
                    int nowMonth = nowCalendar.get(Calendar.MONTH);
                    int nowYear = nowCalendar.get(Calendar.YEAR);
                    Calendar yesterdayCalendar = Calendar.getInstance();
                    // Calendar.add adjusts the month and year as needed, so on the first day of a
                    // month this lands on the last day of the previous month.
                    yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    Date itemDate = itemCalendar.getTime();
                    String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(itemDate);
                    // Entries from the current day keep the bare HH:mm text; older ones get the
                    // yesterday prefix or a full date.
                    if (itemDay != nowDay || itemMonth != nowMonth || itemYear != nowYear) {
                        if (itemDay == yesterdayCalendar.get(Calendar.DAY_OF_MONTH)
                                && itemMonth == yesterdayCalendar.get(Calendar.MONTH)
                                && itemYear == yesterdayCalendar.get(Calendar.YEAR)) {
                            timeText = context.getString(R.string.string_data_yesterday) + " " + timeText;
                        } else {
                            // Vietnamese and English order the date parts differently; other languages use a numeric date
                            String language = Locale.getDefault().getLanguage();
                            String[] dateParts = AppUtils.getDateParts(context, time);
                            if ("vi".equals(language)) {
                                timeText = dateParts[0] + " " + dateParts[1] + ", " + dateParts[2] + " " + timeText;
                            } else if (!"en".equals(language)) {
                                // This pattern already contains the time, so it replaces timeText
                                // instead of prefixing it.
                                timeText = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(itemDate);
                            } else {
                                // English puts entry 1 of dateParts before entry 0, the reverse of
                                // the Vietnamese branch, and both append the time at the end.
                                timeText = dateParts[1] + " " + dateParts[0] + ", " + dateParts[2] + " " + timeText;
                            }
                        }
                    }
                    historyViewHolder.timeText.setText(timeText);

                    // Lock types 0 to 3 each map to one icon; any other value sets no image.
                    if(item.lockType == 0)
                        historyViewHolder.lockTypeIcon.setImageResource(R.drawable.patternlock_icons);
                    else if(item.lockType == 1)
                        historyViewHolder.lockTypeIcon.setImageResource(R.drawable.pinlock_icons);
                    else if(item.lockType == 2)
                        historyViewHolder.lockTypeIcon.setImageResource(R.drawable.fingerprint_icon);
                    else if(item.lockType == 3)
                        historyViewHolder.lockTypeIcon.setImageResource(R.drawable.sequrityquetion_icons);
                } else {
                    // Header cells use the same calendar comparison as rows, but print the today
                    // string, the yesterday string, or a date without a time.
                    DateViewHolder dateViewHolder = (DateViewHolder) holder;
                    long time = item.time;
                    Calendar itemCalendar = Calendar.getInstance();
                    itemCalendar.setTimeInMillis(time);
                    int itemDay = itemCalendar.get(Calendar.DAY_OF_MONTH);
                    int itemMonth = itemCalendar.get(Calendar.MONTH);
                    int itemYear = itemCalendar.get(Calendar.YEAR);
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(new Date());
                    int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
                    int nowMonth = nowCalendar.get(Calendar.MONTH);
                    int nowYear = nowCalendar.get(Calendar.YEAR);
                    Calendar yesterdayCalendar = Calendar.getInstance();
                    yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    String dateText;
                    if (itemDay == nowDay && itemMonth == nowMonth && itemYear == nowYear) {
                        dateText = context.getString(R.string.string_data_today);
                    } else if (itemDay == yesterdayCalendar.get(Calendar.DAY_OF_MONTH)
                            && itemMonth == yesterdayCalendar.get(Calendar.MONTH)
                            && itemYear == yesterdayCalendar.get(Calendar.YEAR)) {
                        dateText = context.getString(R.string.string_data_yesterday);
                    } else {
                        String language = Locale.getDefault().getLanguage();
                        String[] dateParts = AppUtils.getDateParts(context, time);
                        if ("vi".equals(language)) {
                            dateText = dateParts[0] + " " + dateParts[1] + ", " + dateParts[2];
                        } else if (!"en".equals(language)) {
                            dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(itemCalendar.getTime());
                        } else {
                            dateText = dateParts[1] + " " + dateParts[0] + ", " + dateParts[2];
                        }
                    }
                    dateViewHolder.dateText.setText(dateText);
                    // Every bind attaches a fresh ClickAction carrying code 6 and this adapter to
                    // the header text.
                    dateViewHolder.dateText.setOnClickListener(new ClickAction(6, this));
                }
                break;
        }


    }

    /**
     * Mode 0: position 0 gives 0 and any other position gives 1. Mode 1: a HistoryItem whose type
     * is -1 gives 2 (date header) and any other gives 1 (history row).
     */
    @Override
    public int getItemViewType(int position) {
        switch (mode){
            case 0:
                if(position == 0)
                    return 0;
                else
                    return 1;
            default:
                HistoryItem item = ((List<HistoryItem>)items).get(position);
                if(item.type == -1)
                    return 2;
                else
                    return 1;

        }

    }

    @Override
    public int getItemCount() {
        switch (mode){
            case 0:
                // Always two preview cells, whether or not the theme is null.
                return 2;
            default:
                return ((List<HistoryItem>)items).size();
        }

    }

    /**
     * Appends at the end and notifies just that one position; with 3 entries the new one lands at
     * index 3, which is size - 1 after the add.
     */
    public void addItem(HistoryItem item) {
        ((List<HistoryItem>)items).add(item);
        int newPosition = ((List<HistoryItem>)items).size() - 1;
        notifyItemRangeInserted(newPosition, 1);
    }
}
