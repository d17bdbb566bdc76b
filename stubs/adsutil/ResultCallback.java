// Stand-in: declaration of a Mobile Ads SDK internal (future success callback) that only a library fragment names.
package adsutil;

public interface ResultCallback {
    void c(Object result);
}
