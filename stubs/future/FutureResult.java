// Stand-in: declaration of a WorkManager internal (SettableFuture) that only a library fragment names.
package future;

public class FutureResult {
    public boolean j(Object value) {
        return false;
    }

    public boolean l(FutureResult future) {
        return false;
    }
}
