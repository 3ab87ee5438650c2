/*
 * Shows a consent dialog unless the private "privacy" preferences already hold privacy_agreed as
 * true. Agreeing stores true there. Both that path and the remembered one start MainActivity and
 * finish this screen; disagreeing only finishes it.
 */
package com.rennolia.zjmf.mz.privacyview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.rennolia.zjmf.mz.MainActivity;

/**
 * 隐私政策: asks once for consent to the user agreement and privacy policy. Agree remembers it and
 * opens MainActivity; disagree closes.
 */
public class MainActivity1 extends Activity {

    private static final String TAG = "MainActivity1";
    private static final String KEY_AGREED = "privacy_agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agree lambda below reuses sp, so the flag is written to the same file that this line
        // reads.
        SharedPreferences sp = getSharedPreferences("privacy", MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            toGame();
            return;
        }
        // setCancelable(false) stops Back or an outside tap from dismissing the dialog, so it
        // closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎来到指尖魔法！请您仔细阅读《用户协议》和《隐私政策》，同意后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    Log.e(TAG, "同意隐私政策");
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // an activity created afterwards in the same process already reads true.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    toGame();
                })
                .setNegativeButton("不同意", (dialog, which) -> finish())
                .show();
    }

    private void toGame() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here takes the consent screen off the back stack, so Back from the game does
        // not return to it.
        finish();
    }
}
