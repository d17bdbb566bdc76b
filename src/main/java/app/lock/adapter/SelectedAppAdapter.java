/*
 * Shows selected apps either as a flat grid of cells (mode 0) or as pages (any other mode). Each
 * page item hosts its own RecyclerView, driven by a nested mode 0 instance of this same adapter.
 * In mode 0, each AppInfo's package name selects the cell kind: a real app, a blank placeholder,
 * or the add button. The page adapter copies a page's app list on a worker thread, then adds it to
 * the nested adapter and refreshes it on the main thread. Outside that nested copy, the items list
 * is filled by whoever holds the adapter.
 */
package app.lock.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.AppInfo;
import model.AppPage;
import app.dialogs.AppUtils;

public final class SelectedAppAdapter extends RecyclerView.Adapter {

    /**
     * 0 selects the per-app grid; any other value selects the paged layout.
     */
    public final int mode;
    public final Context context;
    // Holds AppInfo entries in mode 0 and AppPage entries otherwise
    public final ArrayList items = new ArrayList<>();
    /**
     * Handed unchanged to every nested grid adapter, so the app cells on all pages share this
     * listener.
     */
    public final AppSelectionListener listener;

    /**
     * Both branches store the same context and listener, so mode affects only the mode field here.
     */
    public SelectedAppAdapter(Context context, AppSelectionListener listener,int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.context = context;
            this.listener = listener;
            return;
        }

        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode){
            case 0:
                LayoutInflater inflater = LayoutInflater.from(context);
                // View types come from getItemViewType: 1 for an app, 2 for a blank slot, and
                // anything else gets the add button layout.
                if(viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_selected_app, parent, false);
                    AppRowViewHolder holder = new AppRowViewHolder(view);
                    holder.container = view.findViewById(R.id.cl_app);
                    holder.icon = view.findViewById(R.id.iv_app);
                    holder.nameView = view.findViewById(R.id.tv_app_name);
                    return holder;
                } else if (viewType == 2) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_selected_app_blank, parent, false);
                    EmptyViewHolder holder = new EmptyViewHolder(view);
                    holder.container = view.findViewById(R.id.cl_app);
                    ImageView icon = view.findViewById(R.id.iv_app);
                    TextView name = view.findViewById(R.id.tv_app_name);
                    return holder;
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_add_app_button, parent, false);
                    ContainerViewHolder holder = new ContainerViewHolder(view);
                    holder.container = view.findViewById(R.id.cl_app);
                    ImageView icon = view.findViewById(R.id.iv_add_app);
                    TextView name = view.findViewById(R.id.tv_add_app);
                    return holder;
                }
            default:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_view_pager, parent, false);
                PagerViewHolder holder = new PagerViewHolder(view);
                holder.appList = view.findViewById(R.id.rv_selected_app);
                return holder;
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode){
            case 0:
                int type = holder.getItemViewType();
                if (type ==1) {
                    AppRowViewHolder selectedAppHolder = (AppRowViewHolder) holder;
                    AppInfo app = (AppInfo) items.get(position);
                    Glide.with(context).load(AppUtils.getAppIcon(context, app.packageName))
                            .into(selectedAppHolder.icon);
                    selectedAppHolder.nameView.setText(app.name);
                    // The listener gets this adapter, the app and its holder; ThemeAdapter uses
                    // the same listener class with 1 as the last argument instead of 0.
                    selectedAppHolder.container.setOnClickListener(new ActionClickListener(this, app, holder, 0));
                } else if (type == 2) {
                    EmptyViewHolder blankAppHolder = (EmptyViewHolder) holder;
                    // Blank slots pass 0 and the add button passes 1 to the same listener class.
                    blankAppHolder.container.setOnClickListener(new OpenAddAppClickListener(this, 0));
                } else {
                    ContainerViewHolder addAppHolder = (ContainerViewHolder) holder;
                    addAppHolder.container.setOnClickListener(new OpenAddAppClickListener(this, 1));
                }

                break;
            default:
                PagerViewHolder pagerHolder = (PagerViewHolder) holder;
                ArrayList pageApps = ((AppPage) items.get(position)).apps;

                // Each bind creates a new layout manager and a new nested adapter, so a recycled
                // page holder drops the grid it showed before.
                pagerHolder.appList.setLayoutManager(new GridLayoutManager(context, 4));
                SelectedAppAdapter adapter = new SelectedAppAdapter(context, listener, 0);
                pagerHolder.appList.setAdapter(adapter);

                // Fetch and set apps
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The copy runs on a single-use worker; shutdown right after execute still lets
                // the queued task run. The nested items list is changed and notified only inside
                // handler.post, which runs on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {
                    // A snapshot of the page's list, taken when the worker runs; changes to the
                    // page after that are not reflected in this grid.
                    List result = new ArrayList<>(pageApps);
                    handler.post(() -> {
                        adapter.items.addAll(result);
                        adapter.notifyDataSetChanged();
                    });
                });
                executor.shutdown();

                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        switch (mode){
            case 0:
                // An empty package name marks a blank slot and the literal add_app_button marks
                // the add cell; every other name is a real app.
                AppInfo app = (AppInfo) items.get(position);
                if(app.packageName.isEmpty())
                    return 2;
                else if(app.packageName.equals("add_app_button"))
                    return 3;
                else
                    return 1;
            // All pages share view type 0 because they all use one layout.
            case 1:
                return 0;
            default:
                return 0;
        }

    }

    @Override
    public int getItemCount() {
        switch (mode){
            case 0:

                // Counts AppInfo cells in mode 0 and AppPage entries otherwise.
                return items.size();
            default:
                return items.size();
        }
    }
}
