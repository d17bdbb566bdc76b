/*
 * Feeds the add-app search box into the app list adapter's filter after every edit, and shows the
 * clear button only while a non-blank query is typed.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

public final class AddAppSearchWatcher implements TextWatcher {
    public final AddAppActivity activity;

    public AddAppSearchWatcher(AddAppActivity addAppActivity) {
        this.activity = addAppActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming makes a query of only spaces count as empty: "  " hides the clear button and
        // filters with "" rather than with the spaces.
        String query = editable.toString().trim();
        boolean isEmpty = query.isEmpty();
        AddAppActivity addAppActivity = this.activity;
        if (isEmpty) {
            addAppActivity.clearTextButton.setVisibility(View.INVISIBLE);
            addAppActivity.appListAdapter.filter.filter("");
        } else {
            addAppActivity.clearTextButton.setVisibility(View.VISIBLE);
            addAppActivity.appListAdapter.filter.filter(query);
        }
    }

    /**
     * Only the final text is used, so the before and during hooks stay empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
