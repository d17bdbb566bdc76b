// Stand-in: declaration of a WorkManager internal (ConstraintTracker) that only a library fragment names.
package trackers;

public class StateTracker {
    public Object state;
}
