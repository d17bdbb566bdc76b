// Stand-in: declaration of a Mobile Ads SDK internal (SignalGeneratorImpl) that only a library fragment names.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object eventLogger;
    public AtomicInteger initAttempts;
    public AtomicBoolean initialized;

    public void initializeWebView() {
    }
}
