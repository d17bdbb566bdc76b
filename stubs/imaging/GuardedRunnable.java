// Stand-in: declaration of a Glide internal (GlideExecutor.DefaultThreadFactory) that only a library fragment names.
package imaging;

public class GuardedRunnable {
    public boolean strictNetwork;
    public Object errorPolicy;
}
