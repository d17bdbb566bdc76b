// Stand-in: declaration of a WorkManager internal (ConstraintController) that only a library fragment names.
package constraints;

public abstract class ConstraintWatcher {
    public Object currentValue;
    public Object callback;

    public abstract void updateCallback(Object callback, Object state);
}
