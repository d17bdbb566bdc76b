// Stand-in: declaration of a Mobile Ads internal (the publisher privacy personalization state).
package w3;

public enum o_2 {
    DEFAULT
}
