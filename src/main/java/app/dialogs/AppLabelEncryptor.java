package app.dialogs;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Makes the sort key of an app label: lower case without accents, so "Écran" sorts beside "ecran".
 */
public final class AppLabelEncryptor {
    public static String encrypt(String label) {
        if (label == null) {
            return "";
        }
        return Normalizer.normalize(label, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
