// Stand-in: declaration of a Mobile Ads SDK internal (signal webview init result) that only a library fragment names.
package signals;

public class InitResult {
}
