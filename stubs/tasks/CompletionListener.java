// Stand-in: declaration of a Play services internal (a completion-listener holder) that only a library fragment names.
package tasks;

import com.google.android.gms.internal.ads.jp0;

import java.util.concurrent.Executor;

public class CompletionListener {
    public CompletionListener(Executor executor, jp0 listener) {
    }
}
