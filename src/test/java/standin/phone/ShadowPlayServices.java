/*
 * Stand-in for the phone's Google Play services, a part of the device that can't be had here: the
 * device this program runs on has them, so their availability check answers that they are there.
 * Tests that start the app from its launcher load it with
 * @Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common").
 */
package standin.phone;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
