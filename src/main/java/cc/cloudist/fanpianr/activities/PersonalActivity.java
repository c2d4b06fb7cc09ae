/*
 * Personal tab screen whose tab buttons switch to the home or explore screen with the shared tab
 * transition, reusing any existing instance.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.cloudist.fanpianr.R;

import com.umeng.analytics.MobclickAgent;

public class PersonalActivity extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_tab_home:
                Intent home = new Intent(PersonalActivity.this, HomeActivity.class);
                // REORDER_TO_FRONT brings an existing HomeActivity forward instead of creating a
                // second one.
                home.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(home);
                break;
            case R.id.personal_tab_explore:
                Intent intent = new Intent(PersonalActivity.this, ExploreActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
        }
        // Played after any click, including nav_personal_btn, which matches no case and so only
        // animates.
        overridePendingTransition(R.anim.activity_entrance, R.anim.fade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        findViewById(R.id.personal_tab_home).setOnClickListener(this);
        findViewById(R.id.personal_tab_explore).setOnClickListener(this);
        findViewById(R.id.nav_personal_btn).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called instead of onCreate when another tab reorders this instance to the front, so the
        // switch animates the same way.
        overridePendingTransition(R.anim.activity_entrance, R.anim.fade);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
