/*
 * Asks the user to download a companion keyboard app and logs one event when the screen opens and
 * another on each download tap. Every time the screen resumes, it checks whether the app is
 * installed. Once it is, the screen opens the theme navigator and closes itself.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.fragment.ThemeNavigator;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;
import com.talrabex.android.input.simeji.theme.util.ThemeStarter;
import com.talrabex.android.input.simeji.theme.util.statistics.StatisticsLogger;

public class DownloadFacemojiActivity extends AppCompatActivity implements View.OnClickListener {



    public static void start(Context context) {
        Intent intent = new Intent(context,DownloadFacemojiActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes any activities
        // stacked above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_download) {
            StatisticsLogger.logEvent(100017);
            // This first logs event 100017, then hands the download itself to ThemeStarter.
            ThemeStarter.startDownload(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_facemoji);
        findViewById(R.id.btn_download).setOnClickListener(this);
        StatisticsLogger.logEvent(100016);
        TextView textView = findViewById(R.id.textView);
        // Apply mode 0 fills the description with "theme"; any other mode fills it with "sticker".
        textView.setText(ThemeSettings.getApplyMode(this) == 0
                ? String.format(getResources().getString(R.string.download_facemoji_des),"theme")
                : String.format(getResources().getString(R.string.download_facemoji_des),"sticker"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs in onResume rather than onCreate, so returning from the download flow
        // with the app installed moves straight on. finish removes this screen from the back
        // stack.
        if(ThemeSettings.isFacemojiInstalled(this)) {
            ThemeNavigator.launch(this);
            //需要跳转
            finish();
        }
    }
}
