/*
 * Clickable text span for the splash screen that passes each click to the OnClickListener stored
 * as the second element of its pair, and draws the link in the app's light text colour without an
 * underline.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import androidx.core.content.ContextCompat;

public final class LinkSpan extends android.text.style.ClickableSpan {
    public final SplashActivity activity;
    public final android.util.Pair pair;

    public LinkSpan(SplashActivity splashActivity, android.util.Pair pair2) {
        this.activity = splashActivity;
        this.pair = pair2;
    }

    /**
     * pair.second must be a View.OnClickListener or the cast throws; pair.first is not read
     * anywhere in this class.
     */
    @Override
    public final void onClick(android.view.View view) {
        ((android.view.View.OnClickListener) this.pair.second).onClick(view);
    }

    @Override
    public final void updateDrawState(android.text.TextPaint textPaint) {
        // The base call applies the default link styling first, and the colour and underline
        // settings below then override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colordata_color_text_light));
        textPaint.setUnderlineText(false);
    }
}
