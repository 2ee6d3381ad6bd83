/*
 * Lets the user place up to four keep-out points on a Google map around a garden marker. While
 * drawing is enabled, a map click is only reported to the EditorListener. The listener is expected
 * to call addPoint, which draws a circle and a draggable tagged marker and stores both in the
 * KeepOut model. Starting to drag a point's marker asks whether to delete it, and ending the drag
 * snaps the marker back to its circle. setModel and setListener must be called before clicks,
 * reset or drags arrive, because mModel and mListener are used without null checks there.
 */
package selrovik.zaldetec.com.remote20.maps;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.KeepOut;

public class Editor implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener {

    private static final String TAG = "MAP";
    /**
     * onMapClick stops reporting new points once the model holds this many.
     */
    private static final int MAX_POINTS_COUNT = 4;
    private static final float DEFAULT_STROKE_WIDTH = 5;
    /**
     * Every circle is drawn with this radius, which the maps API reads as metres.
     */
    public static final float DEFAULT_MIN_RADIUS = 2;
    public static final float DEFAULT_MAX_RADIUS = 5;
    private final GoogleMap map_ref;


    private final int mFillColor;
    private final int mStrokeColor;
    private KeepOut mModel;
    private boolean isDrawingEnabled = false;
    private Context context;
    private LatLng mLatLong;

    private EditorListener mListener;


    /**
     * Map clicks are routed here from construction on, but the marker drag listener is attached
     * only once addPoint has run.
     */
    public Editor(Context c, GoogleMap m, int fill, int stroke) {
        context = c;
        map_ref = m;
        map_ref.setOnMapClickListener(this);
        mFillColor = fill;
        mStrokeColor = stroke;
    }

    /**
     * Empties the model and redraws the last garden location alone. If updateMarker has never run,
     * mLatLong is null, so updateMarker clears the map and its exception is only printed.
     */
    public void reset(){
        mModel.clear();
        updateMarker(mLatLong);
    }
    public void setModel(KeepOut keepOut) {
        mModel = keepOut;
    }

    public void setListener(EditorListener mListener) {
        this.mListener = mListener;
    }

    public void drawingEnabled(){
        isDrawingEnabled = true;

    }
    /**
     * Removing the drag listener means dragging an existing marker no longer opens the delete
     * dialog or snaps the marker back.
     */
    public void drawingDisabled(){
        isDrawingEnabled = false;

        map_ref.setOnMarkerDragListener(null);

    }


    /**
     * Clears every overlay, including the garden marker, but leaves the model untouched, so stored
     * points stay undrawn until the next updateMarker.
     */
    public void toggleDrawingState(){
        isDrawingEnabled = !isDrawingEnabled;
        if (map_ref != null) {
            map_ref.clear();
        }

    }
    @Override
    public void onMapClick(LatLng latLng) {
        if (map_ref != null) {

            if (isDrawingEnabled){
                Log.i(TAG, latLng.toString());
                // Nothing is drawn or stored here. The point is only handed to the listener, and
                // the limit counts points already in the model.
                if (mModel.getPointsCount() < MAX_POINTS_COUNT){
                    mListener.onEditorNewPoint(latLng);
                }else{
                    Toast.makeText(context, "Max points count reached!",Toast.LENGTH_SHORT).show();
                }
            }
            Log.i(TAG, "click ");
        }

    }

    /**
     * A null location is ignored, so the map and mLatLong stay as they were.
     */
    public void addGardenTrace(LatLng latLng) {
        if (latLng != null)
            updateMarker(latLng);

    }







    /**
     * Rebuilds the whole map: it clears it, adds the garden marker titled with the coordinates
     * formatted as floats, zooms the camera to 18, then redraws every model point from its stored
     * circle centre and marker position.
     */
    public void updateMarker(LatLng latLng) {
        try {
            mLatLong = latLng;
            map_ref.clear();
            String coordinates = String.format(context.getString(R.string.latLong), (float) latLng.latitude, (float) latLng.longitude);

            MarkerOptions options = new MarkerOptions().position(latLng).title(coordinates)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2));
            Marker m = map_ref.addMarker(options);
            m.showInfoWindow();
            adjustCamera(latLng);
            // redraw the keep-out points stored in the model
            if (mModel != null){
                if (mModel.getPointsCount() > 0){
                    for (int i = 0; i < mModel.getPointsCount(); i++){

                        // These are the objects saved by addPoint. map_ref.clear() has already
                        // removed them from the map, so only their positions are read.
                        Circle c = mModel.getPoint(i);
                        Marker mark = mModel.getMarker(i);

                        CircleOptions circleOptions = new CircleOptions()
                                .center(c.getCenter())
                                .radius(DEFAULT_MIN_RADIUS)
                                .fillColor(mFillColor)
                                .strokeColor(mStrokeColor)
                                .strokeWidth(DEFAULT_STROKE_WIDTH);
                         map_ref.addCircle(circleOptions);

                         // Redrawn markers get no tag and are not draggable, unlike those made by
                         // addPoint, and they are not written back into the model.
                         map_ref.addMarker(new MarkerOptions().position(mark.getPosition()));
                    }

                }
            }


        }catch (Exception ex){
            // Any failure, such as a null location or context, is printed and leaves the map with
            // whatever was drawn before it.
            ex.printStackTrace();
        }


    }

    private void adjustCamera(LatLng latLng) {
        map_ref.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));

    }

    /**
     * The index becomes the marker's tag, which onMarkerDragEnd uses to find the matching circle
     * in the model. The drag listener is attached here because drawingDisabled detaches it.
     */
    public void addPoint(int index, LatLng latLng) {

        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .radius(DEFAULT_MIN_RADIUS)
                .fillColor(mFillColor)
                .strokeColor(mStrokeColor)
                .strokeWidth(DEFAULT_STROKE_WIDTH);
        Circle c =  map_ref.addCircle(circleOptions);
        Marker marker = map_ref.addMarker(new MarkerOptions().position(latLng));
        marker.setTag(index);
        marker.setDraggable(true);
        mModel.addPoint(index, marker, c);
        map_ref.setOnMarkerDragListener(this);

    }



    @Override
    public void onMarkerDragStart(Marker marker) {

        // A drag start acts as the delete gesture. Removal itself is left to the listener's
        // onEditorPointRemoved.
        showPopupMenu(marker);

    }

    private void showPopupMenu(Marker marker) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BaseDialog)
                .setTitle("Do you want to delete?")
                .setMessage("Selected point will be deleted")
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            dialog.dismiss();
                            mListener.onEditorPointRemoved(marker);
                        }).setNegativeButton(android.R.string.cancel, (dialog, which) ->  {dialog.dismiss(); });
        AlertDialog dialog = builder.show();


    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The tag is the Integer set in addPoint, and unboxing it throws if the marker has no tag.
        // Resetting the position to the circle centre means a point never actually moves by
        // dragging.
        int id = (int) marker.getTag();
        Circle m = mModel.getPoint(id);
        if (m != null) {
            marker.setPosition(m.getCenter());
        }
    }

    /**
     * Callbacks through which the host decides whether a reported point is added or a marker's
     * point is removed.
     */
    public interface EditorListener{
        void onEditorNewPoint(LatLng point);
        void onEditorPointRemoved(Marker marker);
    }

}
