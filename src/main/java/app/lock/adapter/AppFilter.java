/*
 * Searches the adapter's full app list by case-insensitive substring of the app name.
 * performFiltering runs on a worker thread and only builds a new list. publishResults then copies
 * that list into filteredApps on the UI thread, refreshes the rows and shows or hides the
 * activity's no-results layout.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.Filter;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

import java.util.ArrayList;
import java.util.Collection;

import model.AppInfo;

public final class AppFilter extends Filter {

    public final AppListAdapter adapter;

    public AppFilter(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A fresh list is built here because this method runs off the UI thread, and filteredApps
        // must only change in publishResults.
        final ArrayList<AppInfo> filtered = new ArrayList<>();
        final AppListAdapter adapter = this.adapter;
        // A null or empty constraint keeps every app. updateApps refills allApps under the same
        // lock on the UI thread.
        synchronized (adapter.allApps) {
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(adapter.allApps);
            } else {
                for (AppInfo app : adapter.allApps) {
                    // Matching uses the default locale and any position in the name. For example,
                    // "MA" matches "Gmail", because "gmail" contains "ma".
                    if (app.name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(app);
                    }
                }
            }
        }
        final FilterResults results = new FilterResults();
        results.values = filtered;

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        final AppListAdapter adapter = this.adapter;
        // The same filteredApps instance is cleared and refilled, so other holders of the
        // reference see the new results.
        adapter.filteredApps.clear();
        //noinspection unchecked
        adapter.filteredApps.addAll((Collection<AppInfo>) results.values);
        adapter.notifyDataSetChanged();
        // An empty result shows the no-results view. Otherwise the view becomes INVISIBLE, which
        // hides it but keeps its layout space.
        if (adapter.filteredApps.size() == 0) {
            ((AddAppActivity) adapter.host).noResultsLayout.setVisibility(View.VISIBLE);
        } else {
            ((AddAppActivity) adapter.host).noResultsLayout.setVisibility(View.INVISIBLE);
        }
    }
}
