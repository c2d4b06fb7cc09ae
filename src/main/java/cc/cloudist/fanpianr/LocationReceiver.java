/*
 * Baidu location callback that reports the city to a Handler and then stops the owning
 * LocationTask's client, so one callback ends the locating session.
 */
package cc.cloudist.fanpianr;

import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
    final LocationTask owner;
    final Handler handler;

    LocationReceiver(LocationTask owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String city = location.getCity();
        Message msg = new Message();
        // what 0 carries the city name in obj; what 1 has no obj and signals that no city was
        // resolved.
        if (city != null) {
            msg.what = 0;
            msg.obj = city;
            handler.sendMessage(msg);
            owner.client.stop();
        } else {
            msg.what = 1;
            handler.sendMessage(msg);
            owner.client.stop();
        }
    }
}
