// Stand-in for the PIN pad library (not served by any registry): the PIN pad listener.
package pin;

public interface PinCallback {
    void onPinEntered(String pin);

    void onFinished();

    void onShown();
}
