package app.themes;

/**
 * The category pages of the theme screen, in order: the user's own themes, then the built-in
 * categories (category.CategoryNames gives their names).
 */
public final class ThemeIds {
    public static int[] of(int builtInCategories) {
        int[] ids = new int[builtInCategories + 1];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return ids;
    }
}
