// Stand-in: declaration of a Mobile Ads internal (the remote video controller).
package d4;

public interface x1_2 {
}
