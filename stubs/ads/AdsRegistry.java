// Stand-in: declaration of an Ads SDK internal (a shared registry with reporter and client info) that only a library fragment names.
package ads;

import reporting.EventReporter;

public class AdsRegistry {
    public static AdsRegistry instance;
    public EventReporter reporter;
    public ClientInfo clientInfo;

    public static class ClientInfo {
        public String clientId;
    }
}
