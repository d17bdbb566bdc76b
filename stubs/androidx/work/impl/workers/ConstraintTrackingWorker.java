// Stand-in: declaration of a WorkManager internal (ConstraintTrackingWorker) that only a library fragment names.
package androidx.work.impl.workers;

import future.FutureResult;

public class ConstraintTrackingWorker {
    public Object r;
    public volatile boolean s;
    public FutureResult t;
}
