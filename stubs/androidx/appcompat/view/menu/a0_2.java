// Stand-in: declaration of an AppCompat internal (MenuPresenter.Callback) that only a library fragment names.
package androidx.appcompat.view.menu;

public interface a0_2 {
    boolean onOpenSubMenu(p_2 subMenu);

    void onCloseMenu(p_2 menu, boolean allMenusAreClosing);
}
