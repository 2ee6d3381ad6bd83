/*
 * Loads each font from assets once per path and keeps it in a static map for the life of the
 * process. If loading throws, a Typeface.create fallback that uses the path as the family name is
 * cached instead.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> mFontCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(String fontPath, Context context) {
        Typeface tf = mFontCache.get(fontPath);

        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception e) {
                e.printStackTrace();
                tf = Typeface.create(fontPath, 0x00);
            }
            mFontCache.put(fontPath, tf);
        }

        return tf;
    }
}
