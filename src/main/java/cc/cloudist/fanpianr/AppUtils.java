package cc.cloudist.fanpianr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/**
 * Utility methods.
 */
public class AppUtils {

    /**
     * Gets the status bar height in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Reads the internal dimen id by reflection; any failure is printed and leaves the
            // result at 0, so callers must allow for 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gets the screen width in pixel.
     */
    public static int getScreenWidth(WindowManager wm) {
        return wm.getDefaultDisplay().getWidth();
    }
    
    /**
     * Decodes a raw resource into a bitmap.
     */
    public static Bitmap decodeRawBitmap(Context context, int resId) {
        // BitmapFactory returns null if the resource cannot be decoded.
        InputStream in = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    
    /**
     * Trims the suffix of city name.
     * 
     * @param name city name.
     * @return pretty city name.
     */
    public static String trimCityName(String name) {
        // A null name gives an empty string.
        String result = "";
        
        if (name != null) {
            int index = name.length();
            // Only the first matching suffix is removed. One, three or five characters are cut,
            // and a name that is only a suffix becomes empty.
            if (name.endsWith("\u5e02") || name.endsWith("\u7701") || name.endsWith("\u65d7") || name.endsWith("\u76df")) {
                result = name.substring(0, index - 1);
            } else if (name.endsWith("\u81ea\u6cbb\u5dde")) {
                result = name.substring(0, index - 3);
            } else if (name.endsWith("\u7279\u522b\u884c\u653f\u533a")) {
                result = name.substring(0, index - 5);
            } else {
                result = name;
            }
        }
        
        return result;
    }
    
    /**
     * Builds a title from the photo title and the contributor name.
     * 
     * @param photo photo title.
     * @param contributor photo contributor name.
     * @return the combined title.
     */
    public static String buildShareTitle(String photo, String contributor) {
        // Null parts are replaced by fixed defaults, so the result always contains both " - "
        // separators.
        if (photo == null) {
            photo = "\u7167\u7247";
        }
        if (contributor == null) {
            contributor = "\u7ffb\u7247\u513f\u7528\u6237";
        }
        return photo + " - " + contributor + " - \u7ffb\u7247\u513f Fanpianr";
    }
    
    /**
     * Returns whether the first visible child sits at the top of the list.
     * 
     * @return true if at top, false otherwise.
     */
    public static boolean isListAtTop(ListView listView) {
        // An empty list counts as being at the top.
        if (listView.getChildCount() == 0) {
            return true;
        }
        
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
    }
    
    /**
     * Formats a text for display; null gives an empty string.
     */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Get a Uri to a raw resource.
     */
    public static Uri getRawResourceUri(Context context, int resId) {
        return Uri.parse("res://" + context.getResources().getResourcePackageName(resId) + "/" + resId);
    }
    
    /**
     * Scrolls ListView to top.
     */
    public static void scrollListToTop(ListView listView) {
        if (!isListAtTop(listView)) {
            // Jumping to row 10 first keeps the smooth scroll to at most about ten rows.
            if (listView.getLastVisiblePosition() > 10) {
                listView.setSelection(10);
            }
            
            if (listView.getCount() == 0) {
                return;
            }
            
            // Posted so the smooth scroll starts after the jump from setSelection.
            listView.post(new ScrollToTopRunnable(listView));
        }
    }

    /**
     * Checks whether network is connected.
     *
     * @return true for connected, otherwise false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True if any network reports connected; no manager or no network info gives false.
        if (manager != null) {
            NetworkInfo[] networks = manager.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo info : networks) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads the content of a raw resource.
     *
     * @return the content, or null on failure.
     */
    public static String readRawResource(Context context, int resId) {
        String result = null;
        try {
            InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(resId));
            BufferedReader br = new BufferedReader(reader);
            String line = null;
            result = "";
            // Lines are joined without separators; an empty resource gives "" and any failure
            // gives null.
            while ((line = br.readLine()) != null) {
                result = result + line;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
