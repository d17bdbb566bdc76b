package fingerprint;

/**
 * Events of a fingerprint session: a match, a finger that did not match, and the sensor becoming
 * ready (onResume) or unavailable (onPause).
 */
public interface AuthCallback {
    void finishTransparent();

    void onPause();

    void onResume();

    void onError(int code);
}
