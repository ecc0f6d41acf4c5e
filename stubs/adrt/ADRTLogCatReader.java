// Stand-in for the log hook that an on-device IDE injects into the apps it builds. Nothing reads the
// log here, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
    public static void onContext(Context context, String idePackage) {
    }
}
