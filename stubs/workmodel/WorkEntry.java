// Stand-in: declaration of a WorkManager internal (WorkSpec) that only a library fragment names.
package workmodel;

public class WorkEntry {
    public String id;
}
