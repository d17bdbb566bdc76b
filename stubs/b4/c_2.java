// Stand-in: declaration of a Mobile Ads internal (the initialisation-complete listener).
package b4;

public interface c_2 {
    void a();
}
