// Stand-in: declaration of an AppCompat internal (CascadingMenuPopup.CascadingMenuInfo) that only a library fragment names.
package androidx.appcompat.view.menu;

public class i_2 {
    public Object b;
}
