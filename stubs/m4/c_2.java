// Stand-in: declaration of a Mobile Ads internal (the native ad) that the native-ad fragment of TypedWrapper names.
package m4;

public abstract class c_2 implements nativeads.NativeAdHolder {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract d4.m2_2 e();

    public abstract Double f();
}
