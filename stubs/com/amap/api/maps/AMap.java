// Stand-in for the AMap map SDK (com.amap.api.maps): keeps the camera, markers and overlays and calls the app's listeners (camera changes after moves, map and marker clicks through performMapClick/performMarkerClick); in locate mode the camera goes to the device once the map loads.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.PlaceIndex;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MapView view;
    private CameraPosition camera;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public Projection getProjection() { return new Projection(view, camera); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }
    public void setOnMapLoadedListener(OnMapLoadedListener l) { mapLoadedListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationChangeListener = l; }

    /** Moves the camera; the camera-change listener hears of it on the main looper. */
    public void moveCamera(CameraUpdate update) {
        final CameraPosition moved = camera = update.applyTo(camera);
        MAIN.post(() -> {
            if (cameraChangeListener == null) return;
            cameraChangeListener.onCameraChange(moved);
            cameraChangeListener.onCameraChangeFinish(moved);
        });
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(this, options)); }
    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(overlays, options)); }
    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(overlays, options)); }
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) { return add(new GroundOverlay(overlays, options)); }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    /** Everything added and not removed yet: markers, polylines, polygons and ground overlays, oldest first. */
    public List<Object> getOverlays() { return new ArrayList<>(overlays); }

    /** A tap on the map at the given point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a marker; unless the listener consumes it, the marker's info window opens. */
    public boolean performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    /**
     * Runs once the map view is attached: in locate mode the camera first moves to the device's position (the
     * amap.location setting), then the load listener runs, then the position goes to its listener if the location
     * layer is on.
     */
    void loaded() {
        double[] position = PlaceIndex.devicePosition();
        if (myLocationEnabled && position != null && myLocationStyle != null
                && myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(position[0], position[1])));
        }
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        if (!myLocationEnabled || myLocationChangeListener == null || position == null) return;
        Location location = new Location("lbs");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        myLocationChangeListener.onMyLocationChange(location);
    }

    public void toTop(Marker marker) {
        if (overlays.remove(marker)) overlays.add(marker);
    }

    public void remove(Marker marker) {
        hideInfoWindow(marker);
        overlays.remove(marker);
    }

    public Marker infoWindowMarker() { return infoWindowMarker; }

    /** Asks the adapter for the marker's window and shows it inside the map view, replacing any other. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null) hideInfoWindow(infoWindowMarker);
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        view.addView(window);
        infoWindow = window;
        infoWindowMarker = marker;
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) return;
        view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }
}
