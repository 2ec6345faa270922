/*
 * Fills the shared activity_privacy layout's title and text views from the privacy string
 * resources; setContentView must run first, or findViewById finds nothing and setText throws.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ajian.lian.nearme.gamecenter.R;

/**
 * 隐私政策: the privacy policy's title and text. Back closes it and returns to the game.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ((TextView) findViewById(R.id.privacy_title)).setText(R.string.privacy_title);
        ((TextView) findViewById(R.id.privacy_text)).setText(R.string.privacy_text);
    }
}
