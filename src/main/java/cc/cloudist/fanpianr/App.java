/*
 * Holds app-wide state behind a lazily created singleton: a LocalDataStore made by initDataStore,
 * a list of activities added with addActivity, and a WeChat API handle made by initWxApi.
 * getDataStore and getWxApi return null until their init methods have run, so callers must
 * initialize first.
 */
package cc.cloudist.fanpianr;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import cc.cloudist.fanpianr.database.LocalDataStore;

/**
 * Application class.
 */
public class App extends Application {
    private static App instance;
    private LocalDataStore dataStore;
    private List<Activity> activities = new ArrayList<Activity>(3);
    private IWXAPI wxApi;
    private Activity currentActivity;

    private App() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; every later call
     * returns that same object.
     */
    public synchronized static App getInstance() {
        if (instance == null) {
            instance = new App();
        }

        return instance;
    }

    public LocalDataStore getDataStore() {
        return dataStore;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void initDataStore(Context context) {
        dataStore = new LocalDataStore(context);
    }

    public void finishAll() {
        // Finishes the registered activities from the last added back to the first; the entries
        // stay in the list afterwards.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public void initWxApi(Context context) {
        // Creating and registering only when the handle is null means repeat calls reuse the first
        // handle.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
    }
}
