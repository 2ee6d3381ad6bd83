/*
 * Computes a top offset that grows as opacity falls: position 20, height 100 and opacity 0.25 give
 * 20 + 75 = 95.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters;

import android.util.Log;

public class AreaBinding {

    public static float formatDimension(float height, float position, float opacity){
        float top = position + height * (1.0f - opacity);
        Log.d("formatDimension", String.valueOf(top));
        return top;
    }
}
