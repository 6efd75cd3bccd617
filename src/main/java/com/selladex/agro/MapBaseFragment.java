/*
 * A subclass assigns mapView, if it has one, and then calls showMyMap. showMyMap either registers
 * for location updates at once or asks for permission, and onRequestPermissionsResult registers
 * them once the permission is granted. Every fix passes through onLocationChanged, which stores it
 * and recenters the map. onDestroyView unregisters the fragment, so updates stop along with the
 * view.
 */
package com.selladex.agro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selladex.agro.abstractactivity.MyAbstractFragment;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * A fragment that follows the device's location, and shows it on its map when a subclass has set
 * mapView. The latest fix of any such fragment is kept in cLocation.
 */
public abstract class MapBaseFragment extends MyAbstractFragment implements LocationListener {
    /**
     * Static, so all instances share it and it outlives any one fragment. It is null until the
     * first fix, and while it is null showMyMap centers on a fixed fallback point.
     */
    public static Location cLocation;
    /**
     * onRequestPermissionsResult matches this code to tell this permission reply from any other.
     */
    private static final int LOCATION_REQUEST = 60;
    /**
     * Stays null for a fragment without a map, and then only the location tracking runs. It must
     * be set before showMyMap for the map setup to happen.
     */
    protected MapView mapView;

    /**
     * Sets up the map, if any, and asks for location updates, first asking for the permission
     * when it is not granted yet.
     */
    public void showMyMap() {
        Context context = requireContext();
        if (mapView != null) {
            Configuration.getInstance().setUserAgentValue(context.getPackageName());
            mapView.setMultiTouchControls(true);
            mapView.getController().setZoom(6.0);
            mapView.getController().setCenter(cLocation != null ? new GeoPoint(cLocation) : new GeoPoint(20.59, 78.96));
        }
        // Only fine location is checked here, though coarse is requested alongside it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
        }
    }

    /**
     * Both callers reach this only after fine location has been granted.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are used, so with none enabled no update ever arrives. Each
        // provider reports at most every 10000 ms or 10 m. Its last known fix is applied at once,
        // and with several providers the last one's fix is what remains.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 10000, 10, this);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, fine location, is checked. A denial starts nothing, and the
        // permission is not asked for again here.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        cLocation = location;
        if (mapView != null) {
            mapView.getController().setCenter(new GeoPoint(location));
        }
    }

    // Below API 30 these have no default body.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    /**
     * Unregistering here stops fixes from reaching this fragment after its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        ((LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroyView();
    }
}
