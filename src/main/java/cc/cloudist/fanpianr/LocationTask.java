/*
 * Wraps a Baidu LocationClient that is set to include address data and wired to a
 * LocationReceiver, which posts the result to the given Handler. startLocating begins the request,
 * and the receiver stops the client after its first callback.
 */
package cc.cloudist.fanpianr;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationTask {
    LocationClient client;

    public LocationTask(Context context, Handler handler) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);

        LocationReceiver receiver = new LocationReceiver(this, handler);
        client.registerLocationListener(receiver);
    }

    public void startLocating() {
        client.start();
    }
}
