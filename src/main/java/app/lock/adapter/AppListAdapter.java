/*
 * RecyclerView adapter for the list of installed apps, each row with a lock switch. Rows come from
 * filteredApps. allApps is the full source that AppFilter searches, and it doubles as the lock
 * shared with that search. updateApps replaces both lists. All fields are public and read without
 * null checks, so they must be assigned before the adapter is attached or filtered.
 */
package app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.bumptech.glide.Glide;

import app.callbacks.MultiActionClickListener;
import model.AppInfo;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.dialogs.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends Adapter implements Filterable {
    /**
     * Holds the rows on screen. Its size is the item count, and only the UI thread rewrites it.
     */
    public ArrayList<AppInfo> filteredApps;
    /**
     * Holds the unfiltered list. It is also the monitor that keeps AppFilter from reading it while
     * updateApps refills it.
     */
    public ArrayList<AppInfo> allApps;
    public Context context;
    public AppListHost host;
    /**
     * Returned as is by getFilter, so it has to be assigned before search is used.
     */
    public AppFilter filter;

    @Override
    public int getItemCount() {
        return filteredApps.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ArrayList<AppInfo> filteredApps = this.filteredApps;
        // When the list is empty, nothing is bound and the holder keeps whatever it showed before.
        if (filteredApps.size() > 0) {
            final AppViewHolder appHolder = (AppViewHolder) holder;
            // The old listener is detached first, because a recycled row still holds the listener
            // of its previous app. Without this, setChecked below would fire it and lock or unlock
            // the wrong package.
            appHolder.lockSwitch.setOnCheckedChangeListener(null);
            final AppInfo appInfo = filteredApps.get(position);

            Context context = this.context;
            Glide.with(context)
                    .load(AppUtils.getAppIcon(context, appInfo.packageName))
                    .into(appHolder.icon);
            appHolder.nameView.setText(appInfo.name);
            if (appInfo.locked) appHolder.statusView.setText(R.string.string_data_status_app_locked);
            else appHolder.statusView.setText(R.string.string_data_status_app_unlock);

            // The switch state is set while no listener is attached. The new listener is added
            // only afterwards, so binding never counts as a user toggle.
            appHolder.lockSwitch.setChecked(appInfo.locked);
            appHolder.lockSwitch.setOnCheckedChangeListener(new AppLockSwitchListener(this, appInfo, appHolder));
            // The row container gets MultiActionClickListener in mode 2 with this adapter and
            // holder.
            appHolder.container.setOnClickListener(new MultiActionClickListener(this, 2, appHolder));
            appHolder.lockSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_app, parent, false);
        // The five child views are looked up once here and cached in the holder, so binding does
        // no findViewById calls.
        final AppViewHolder h = new AppViewHolder(v);
        h.container = v.findViewById(R.id.cl_app);
        h.icon = v.findViewById(R.id.iv_app_icon);
        h.nameView = v.findViewById(R.id.tv_app_name);
        h.statusView = v.findViewById(R.id.tv_status);
        h.lockSwitch = v.findViewById(R.id.sc_select_app);
        return h;
    }

    public void updateApps(List<AppInfo> apps) {
        final ArrayList<AppInfo> filteredApps = this.filteredApps;
        // The old size is read before clearing, because the removal event needs it. For example,
        // 10 old apps and 12 new ones give a removal of 0 to 9 and an insertion of 0 to 11.
        int oldSize = filteredApps.size();
        filteredApps.clear();
        final ArrayList<AppInfo> allApps = this.allApps;
        // Both lists are filled inside the lock, so a concurrent filter pass never sees allApps
        // half filled.
        synchronized (allApps) {
            allApps.clear();
            filteredApps.addAll(apps);
            allApps.addAll(apps);
        }
        this.notifyItemRangeRemoved(0, oldSize);
        this.notifyItemRangeInserted(0, apps.size());
        // notifyDataSetChanged after the range events makes RecyclerView rebind every visible row.
        this.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
