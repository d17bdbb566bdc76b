// Stand-in: declaration of a WorkManager internal (DelayedWorkTracker and its GreedyScheduler) that only a library fragment names.
package scheduling;

import workmodel.WorkEntry;

public class DelayedScheduler {
    public static String TAG;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkEntry... workEntries);
    }
}
