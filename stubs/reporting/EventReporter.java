// Stand-in: declaration of an Ads SDK internal (an event reporter) that only a library fragment names.
package reporting;

import android.content.Context;
import android.os.Bundle;

import ui.ReporterTask;

public class EventReporter {
    public static void report(Context context, String clientId, Bundle bundle, ReporterTask task) {
    }
}
