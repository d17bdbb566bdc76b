package util;

import android.content.ComponentName;
import android.content.Intent;

/** Builds the explicit intents of the vendors' settings screens. */
public final class ComponentIntentFactory {
    public static Intent withComponent(String packageName, String className, Intent intent) {
        return intent.setComponent(new ComponentName(packageName, className));
    }
}
