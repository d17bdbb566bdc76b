// Stand-in: declaration of a WorkManager internal (ListenableWorker.Result.Retry) that only a library fragment names.
package work;

public final class RetryResult {
}
