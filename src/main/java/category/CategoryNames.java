package category;

/**
 * Category name of a theme-page id: "user" for the user's own pictures, else a category of the
 * built-in theme library.
 */
public final class CategoryNames {
    public static final String[] NAMES = {"user", "Nature", "Color"};

    public static String of(int id) {
        return NAMES[id];
    }
}
