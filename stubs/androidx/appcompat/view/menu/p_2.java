// Stand-in: declaration of an AppCompat internal (MenuBuilder) that only library fragments name.
package androidx.appcompat.view.menu;

public abstract class p_2 implements android.view.Menu {
}
