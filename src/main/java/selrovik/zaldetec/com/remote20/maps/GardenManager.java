/*
 * Supplies fixed map data as static lists of LatLng: an outline of the garden, a base station
 * position and an ordered mower route, plus a helper that computes the bounding box of any set of
 * points. Each list is built in a double-brace initializer, an anonymous ArrayList subclass filled
 * by an instance initializer block. Every call therefore returns a fresh list that the caller may
 * change without affecting later calls. The bounds helper can take any of these lists, or another
 * Iterable, to frame a camera on the points.
 */
package selrovik.zaldetec.com.remote20.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class GardenManager {

    /**
     * Returns 13 outline points in drawing order, newly allocated on each call.
     */
    public static List<LatLng> getGarden(){
        return new ArrayList<LatLng>(){
            {
                add(new LatLng(45.669751, 11.961008));
                add( new LatLng(45.669297, 11.961087));
                add( new LatLng(45.669314, 11.961644));
                add( new LatLng(45.669335, 11.961672));
                add( new LatLng(45.669415, 11.961652));
                add( new LatLng(45.669444, 11.961649));
                add( new LatLng(45.669583, 11.961662));
                add( new LatLng(45.669806, 11.961611));
                add( new LatLng(45.669779, 11.961190));
                add( new LatLng(45.670048, 11.961137));
                add( new LatLng(45.670038, 11.961010));
                add( new LatLng(45.669997, 11.960976));
                add( new LatLng(45.669815, 11.961001));
            }
        };
    }

    /**
     * A new LatLng is created on each call and holds a single fixed point.
     */
    public static LatLng getBaseStation(){
        return new LatLng(45.669945, 11.960986);
    }

    /**
     * Widens one LatLngBounds builder to include every point. An empty iterable makes build()
     * fail, since the builder needs at least one point.
     */
    public static LatLngBounds getBounds(Iterable<LatLng> list){

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng ltln : list) {
            builder.include(ltln);
        }

        return builder.build();
    }

    /**
     * Returns the 24 route points in the order they are added, as a new list on each call.
     */
    public static List<LatLng> getMowerRoute(){
        List<LatLng> map = new ArrayList<LatLng>(){
            {
                add(new LatLng(45.669920,11.961030));
                add(new LatLng(45.669840,11.961040));
                add(new LatLng(45.669770,11.961060));
                add(new LatLng(45.669720,11.961160));
                add(new LatLng(45.669730,11.961300));
                add(new LatLng(45.669700,11.961410));
                add(new LatLng(45.669680,11.961470));
                add(new LatLng(45.669670,11.961540));
                add(new LatLng(45.669660,11.961580));
                add(new LatLng(45.669650,11.961640));
                add(new LatLng(45.669640,11.961590));
                add(new LatLng(45.669640,11.961540));
                add(new LatLng(45.669630,11.961490));
                add(new LatLng(45.669630,11.961430));
                add(new LatLng(45.669630,11.961390));
                add(new LatLng(45.669630,11.961050));
                add(new LatLng(45.669550,11.961640));
                add(new LatLng(45.669510,11.961060));
                add(new LatLng(45.669300,11.961190));
                add(new LatLng(45.669770,11.961240));
                add(new LatLng(45.669300,11.961340));
                add(new LatLng(45.669780,11.961350));
                add(new LatLng(45.669400,11.961070));
                add(new LatLng(45.669420,11.961650));

            }

        };

        return map;

    }

}
