/*
 * Startup screen that configures Fresco's disk cache and pipeline. It initialises ApiClient, App's
 * data store and initWxApi, and Umeng analytics. It then plays the logo animation and starts
 * SplashDelayTask on a background thread. goHome is the step that opens HomeActivity.
 */
package cc.cloudist.fanpianr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cc.cloudist.fanpianr.App;
import cc.cloudist.fanpianr.AppUtils;
import cc.cloudist.fanpianr.R;
import cc.cloudist.fanpianr.api.ApiClient;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SplashActivity extends Activity {

    /**
     * Starts HomeActivity without finishing the splash screen.
     */
    final void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Disk cache caps are 80 MB normally, 40 MB on low disk space and 20 MB on very low disk
        // space, stored in a cache folder under fanpianr in the external cache directory.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setMaxCacheSizeOnVeryLowDiskSpace(20L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(40L * 1024 * 1024)
                .setMaxCacheSize(80L * 1024 * 1024)
                .setBaseDirectoryPath(new File(getExternalCacheDir() + "/fanpianr"))
                .setBaseDirectoryName("cache")
                .build();
        // Encoded bytes stay in Java memory (BUFFER_MEMORY), so the pipeline needs no native code.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                .setMainDiskCacheConfig(diskCacheConfig)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        // Must run before any Fresco request or drawee view in later screens such as HomeActivity
        // and PhotoViewActivity.
        Fresco.initialize(getApplicationContext(), config, null, false);

        ApiClient.init();

        App.getInstance().setCurrentActivity(this);
        // HomeActivity later reads its cached feed and favorites from the data store set up here.
        App.getInstance().initDataStore(getApplicationContext());
        App.getInstance().initWxApi(getApplicationContext());

        MobclickAgent.updateOnlineConfig(this);
        AnalyticsConfig.enableEncrypt(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets content draw beneath it, so the background is padded
            // down by the status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            findViewById(R.id.splash_background).setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
        }

        Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        // Overrides the duration defined in the animation resource.
        topAnim.setDuration(800);
        findViewById(R.id.splash_img).startAnimation(topAnim);

        new Thread(new SplashDelayTask(this)).start();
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
