// Stand-in for the Cocos2d-x script bridge (the engine is not rebuilt): it writes the script that the
// game would evaluate to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Only logs; Cocos2d-x evaluates the script.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
