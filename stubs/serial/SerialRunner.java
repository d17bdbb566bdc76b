// Stand-in: declaration of a WorkManager internal (SerialExecutor) that only a library fragment names.
package serial;

public class SerialRunner {
    public void scheduleNext() {
    }
}
