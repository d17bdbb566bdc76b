// Stand-in for the app's ad glue: the screen that goes on after the app-open ad.
package ads;

public interface OpenAdCallback {
    void openNextScreen();
}
