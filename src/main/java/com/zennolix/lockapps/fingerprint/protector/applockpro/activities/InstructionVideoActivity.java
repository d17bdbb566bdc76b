/*
 * Shows a back button and four brand-named links, each of which opens a URL from a string resource
 * with an ACTION_VIEW intent. onCreate applies the stored locale, inflates the layout and gives
 * the five views InstructionVideoClickListener instances with indexes 0 to 4. The public
 * applock_fingerprint_* methods each start one of those intents, or go back, directly.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.InstructionVideoClickListener;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public class InstructionVideoActivity extends AppCompatActivity {

    public ImageView backButton;

    public TextView openXiaomi1Text;

    public TextView openXiaomi2Text;

    public TextView openSamsungText;

    public TextView openNokiaText;

    public void applock_fingerprint_opensamsung(View view) {
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.string_data_samsung_phone))));
    }

    public void applock_fingerprint_xiomis(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.string_data_xiaomi_phone1))));
    }

    public void applock_fingerprint_back(View view) {
        // Calls the superclass's back handling directly.
        super.onBackPressed();
    }

    public void applock_fingerprint_opxomi(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.string_data_xiaomi_phone2))));
    }

    public void applock_fingerprint_openokais(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.string_data_nokia_phone))));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDelegate().installViewFactory();
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_instruction_video);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.openXiaomi1Text = (TextView) findViewById(R.id.tv_open_xiaomi1);
        this.openXiaomi2Text = (TextView) findViewById(R.id.tv_open_xiaomi2);
        this.openSamsungText = (TextView) findViewById(R.id.tv_open_samsung);
        this.openNokiaText = (TextView) findViewById(R.id.tv_open_nokia);
        // The indexes follow the view order back, Xiaomi 1, Xiaomi 2, Samsung, Nokia, and the
        // listener uses the number to decide what to do.
        this.backButton.setOnClickListener(new InstructionVideoClickListener(this, 0));
        this.openXiaomi1Text.setOnClickListener(new InstructionVideoClickListener(this, 1));
        this.openXiaomi2Text.setOnClickListener(new InstructionVideoClickListener(this, 2));
        this.openSamsungText.setOnClickListener(new InstructionVideoClickListener(this, 3));
        this.openNokiaText.setOnClickListener(new InstructionVideoClickListener(this, 4));
    }
}
