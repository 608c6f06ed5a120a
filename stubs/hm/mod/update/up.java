package hm.mod.update;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for an update check that needs its own server. No such server is part of this
 * app, so it only logs that it was called.
 */
public class up {
    public static void process(Activity activity) {
        Log.i("up", "process: no update server in this build");
    }
}
