// Stand-in: declaration of a WorkManager internal (Logger) that only a library fragment names.
package work;

public class WorkLogger {
    public static WorkLogger get() {
        throw new UnsupportedOperationException();
    }

    public void debug(String tag, String message) {
    }
}
