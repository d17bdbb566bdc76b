// Stand-in: declaration of a library-internal type (TaskHolder) that only a library fragment names.
package holder;

public class TaskHolder {
}
