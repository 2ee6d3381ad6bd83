/*
 * Stand-in for the map renderer of the phone's Google Play services, a part of the device that can't
 * be had here. The Maps SDK hands everything the app does with a map to that renderer through its
 * delegate interfaces; this stand-in answers them in plain Java: getMapAsync of any SupportMapFragment
 * or MapView (whose onCreate, the one lifecycle call the app makes on it, has nothing more to set up
 * here) calls onMapReady (on the main thread, as the phone does) with a GoogleMap whose renderer
 * keeps what the app puts on it (markers, circles, polylines, polygons and other overlays, each with
 * the properties its options and later calls set), the camera and the map's settings and listeners,
 * and answers the camera and bitmap factories. Nothing is drawn. A test reads a map with
 * {@link #mapOf} and taps it with {@link Map#click}. Tests load it with
 * @Config(shadows = {MapsStandIn.ShadowSupportMapFragment.class, MapsStandIn.ShadowMapView.class},
 * instrumentedPackages = "com.google.android.gms.maps").
 */
package standin.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapsStandIn {
    private MapsStandIn() {
    }

    @Implements(SupportMapFragment.class)
    public static class ShadowSupportMapFragment {
        final Map map = new Map();
        @RealObject
        private SupportMapFragment fragment;

        /** A fragment removed before its map is ready hears nothing, as on the phone. */
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            map.ready(googleMap -> {
                if (fragment.isAdded()) {
                    callback.onMapReady(googleMap);
                }
            });
        }
    }

    /** A view: its shadow extends its superclass's (FrameLayout: ShadowViewGroup), as Robolectric needs to inflate it. */
    @Implements(MapView.class)
    public static class ShadowMapView extends ShadowViewGroup {
        final Map map = new Map();

        /** The view's map is the renderer's from the start and nothing is drawn: there is nothing to make (nor state to restore). */
        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            map.ready(callback);
        }
    }

    /** The renderer's map behind a SupportMapFragment or a MapView. */
    public static Map mapOf(Object fragmentOrView) {
        Object shadow = Shadow.extract(fragmentOrView);
        return shadow instanceof ShadowMapView ? ((ShadowMapView) shadow).map : ((ShadowSupportMapFragment) shadow).map;
    }

    /** What a camera or bitmap factory was asked to make: the renderer applies or shows it later. */
    private static final class Made {
        final String how;
        final Object[] args;

        Made(String how, Object[] args) {
            this.how = how;
            this.args = args;
        }
    }

    /** The renderer's side of one map. */
    public static final class Map {
        private final List<Object> overlays = new ArrayList<>();
        private final java.util.Map<String, Object> settings = new HashMap<>();
        private final Object uiSettings = proxy(IUiSettingsDelegate.class, bag(new HashMap<>()));
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        private final GoogleMap googleMap = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this::onMap));
        private int count;

        void ready(OnMapReadyCallback callback) {
            install(CameraUpdateFactory.class);
            install(BitmapDescriptorFactory.class);
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(googleMap));
        }

        /** What the app put on the map and has not removed, of one kind: Marker, Circle, Polygon, Polyline. */
        public <T> List<T> shown(Class<T> kind) {
            List<T> shown = new ArrayList<>();
            try {
                for (java.lang.reflect.Constructor<?> wrap : kind.getConstructors()) {
                    for (Object overlay : new ArrayList<>(overlays)) {
                        if (wrap.getParameterCount() == 1 && wrap.getParameterTypes()[0].isInstance(overlay)) {
                            shown.add(kind.cast(wrap.newInstance(overlay)));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return shown;
        }

        public CameraPosition camera() {
            return camera;
        }

        /** The map as the app holds it, to read its settings. */
        public GoogleMap googleMap() {
            return googleMap;
        }

        /** A tap on the map at a place: the map's click listener hears it, as on the phone. */
        public void click(LatLng place) {
            Object listener = settings.get("OnMapClickListener");
            try {
                if (listener != null) {
                    listener.getClass().getMethod("onMapClick", LatLng.class).invoke(listener, place);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private Object onMap(Object self, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.startsWith("add")) {
                Object overlay = overlay(method.getReturnType(), args[0]);
                overlays.add(overlay);
                return overlay;
            }
            switch (name) {
                case "clear":
                    overlays.clear();
                    return null;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Made) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    Object callback = args[args.length - 1];
                    if (args.length > 1 && callback != null) {
                        callback.getClass().getMethod("onFinish").invoke(callback);
                    }
                    return null;
                case "getCameraPosition":
                    return camera;
                case "getUiSettings":
                    return uiSettings;
                case "getProjection":
                    return proxy(method.getReturnType(), (p, m, a) -> m.getName().equals("getVisibleRegion") ? visibleRegion() : null);
                default:
                    return bag(settings).invoke(self, method, args);
            }
        }

        /** A marker, circle or other overlay, holding what its options set, until it is removed. */
        private Object overlay(Class<?> type, Object options) throws ReflectiveOperationException {
            java.util.Map<String, Object> properties = new HashMap<>();
            for (Method getter : options.getClass().getDeclaredMethods()) {
                String property = property(getter);
                if (property != null && !getter.getName().startsWith("set") && Modifier.isPublic(getter.getModifiers())
                        && getter.getParameterCount() == 0) {
                    properties.put(property, getter.invoke(options));
                }
            }
            properties.put("Id", "overlay" + count++);
            InvocationHandler bag = bag(properties);
            return proxy(type, (self, method, args) -> {
                String name = method.getName();
                if (name.equals("remove")) {
                    overlays.remove(self);
                    return null;
                }
                // The SDK reaches equality, hash, tag and icon under short names
                if (name.startsWith("zz")) {
                    if (method.getReturnType() == boolean.class) {
                        return self == args[0];
                    } else if (method.getReturnType() == int.class) {
                        return System.identityHashCode(self);
                    } else if (method.getReturnType() == IObjectWrapper.class) {
                        return ObjectWrapper.wrap(properties.get("Tag"));
                    }
                    if (args[0] instanceof IObjectWrapper) {
                        Object value = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                        properties.put(value instanceof Made ? "Icon" : "Tag", value);
                    }
                    return null;
                }
                return bag.invoke(self, method, args);
            });
        }

        private void move(Made update) {
            LatLng target = camera.target;
            float zoom = camera.zoom;
            switch (update.how) {
                case "newCameraPosition":
                    camera = (CameraPosition) update.args[0];
                    return;
                case "newLatLngZoom":
                    target = (LatLng) update.args[0];
                    zoom = (Float) update.args[1];
                    break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    LatLngBounds bounds = (LatLngBounds) update.args[0];
                    target = bounds.getCenter();
                    double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                            bounds.northeast.longitude - bounds.southwest.longitude);
                    zoom = (float) (Math.log(360 / Math.max(span, 1e-6)) / Math.log(2));
                    break;
                case "zoomIn":
                    zoom++;
                    break;
                default:
                    throw new UnsupportedOperationException("camera update " + update.how);
            }
            camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        }

        /** What a square view shows around the camera's target at its zoom. */
        private VisibleRegion visibleRegion() {
            double half = 180 / Math.pow(2, camera.zoom);
            LatLng southWest = new LatLng(camera.target.latitude - half, camera.target.longitude - half);
            LatLng northEast = new LatLng(camera.target.latitude + half, camera.target.longitude + half);
            return new VisibleRegion(southWest, new LatLng(southWest.latitude, northEast.longitude),
                    new LatLng(northEast.latitude, southWest.longitude), northEast, new LatLngBounds(southWest, northEast));
        }
    }

    /** Hands a factory (camera updates, bitmaps) the renderer's side, which records what it is asked to make. */
    private static void install(Class<?> factory) {
        for (Method method : factory.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && parameters.length == 1 && parameters[0].isInterface()) {
                try {
                    method.invoke(null, proxy(parameters[0], (self, m, args) -> ObjectWrapper.wrap(new Made(m.getName(), args))));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** "Title" for getTitle, setTitle; "Visible" for isVisible, setVisible; null for other names. */
    private static String property(Method method) {
        String name = method.getName();
        for (String prefix : new String[] {"get", "set", "is"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                return name.substring(prefix.length());
            }
        }
        return null;
    }

    /** Keeps what each setter sets and gives it back to its getter; other calls do nothing. */
    private static InvocationHandler bag(java.util.Map<String, Object> properties) {
        return (self, method, args) -> {
            String property = property(method);
            Class<?> type = method.getReturnType();
            if (property != null && method.getName().startsWith("set") && args != null && args.length == 1) {
                properties.put(property, args[0]);
                return type == boolean.class ? Boolean.TRUE : null;
            }
            Object value = property != null && args == null ? properties.get(property) : null;
            return value != null || !type.isPrimitive() ? value : zero(type);
        };
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName();
                case "asBinder":
                    return null;
                default:
                    return handler.invoke(self, method, args);
            }
        });
    }
}
