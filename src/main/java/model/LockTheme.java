package model;

import java.io.Serializable;

/**
 * A lock-screen theme: a row of a LockTheme table. id -1 marks a category header of the theme grid.
 */
public class LockTheme implements Serializable {
    public int id;
    public String backgroundName;
    public String backgroundPath;
    public String buttonName;
    public String category;
    public String type;
}
