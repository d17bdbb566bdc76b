/*
 * A plain holder of three public strings, with no logic of its own.
 */
package app.models;

public class LanguageItem {
    public String code;
    public String displayName;
    public String imageName;
}
