/*
 * onCreateView sets the osmdroid user agent before inflating the map, then takes the farmer view
 * model shared with the activity and requests the farmer list. Each delivery goes to showFarmers,
 * which removes all markers and adds one per farmer whose coordinates parse; the rest are skipped.
 * The map view is resumed and paused together with the fragment.
 */
package com.selladex.agro.supervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selladex.agro.MapBaseFragment;
import com.selladex.agro.R;
import com.selladex.agro.farmer.FarmerDetailsFragment;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.viewModels.FarmerViewModel;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import java.util.List;

/**
 * The supervisor's home: every farmer with coordinates stands as a marker, and a tap on one opens
 * that farmer.
 */
public class FarmerMap extends MapBaseFragment {
    FarmerViewModel farmerViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the map view exists, so its tile requests carry the app's package name as
        // user agent.
        Configuration.getInstance().setUserAgentValue(requireContext().getPackageName());
        View view = inflater.inflate(R.layout.fragment_farmer_map, container, false);
        initViews(view);
        // Activity scope lets other fragments of the same activity share the list and its
        // LiveData.
        farmerViewModel = ViewModelProviders.of(getActivity()).get(FarmerViewModel.class);
        showMyMap();
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        mapView = view.findViewById(R.id.mapView);
    }

    @Override
    public void initlistners() {
        farmerViewModel.getFarmersLivedata().observe(getViewLifecycleOwner(), this::showFarmers);
        farmerViewModel.getFarmerList();
    }

    private void showFarmers(List<Farmer> farmers) {
        // A null delivery keeps the markers already shown.
        if (farmers == null) {
            return;
        }
        // Removes only markers, so other overlays stay; without it each delivery would stack
        // duplicate markers.
        mapView.getOverlays().removeIf(overlay -> overlay instanceof Marker);
        for (Farmer farmer : farmers) {
            try {
                // For example "12.97" parses, while a null value throws NullPointerException and
                // "" or "abc" throws NumberFormatException, both caught below so that farmer is
                // skipped.
                GeoPoint point = new GeoPoint(Double.parseDouble(farmer.getLatitude()), Double.parseDouble(farmer.getLongitude()));
                Marker marker = new Marker(mapView);
                marker.setPosition(point);
                marker.setTitle(farmer.getFarmerName());
                marker.setOnMarkerClickListener((m, map) -> {
                    // Each marker's listener captures its own farmer, so a tap opens that farmer;
                    // returning true marks the tap as handled.
                    baseActivity.loadFragment(FarmerDetailsFragment.getInstance(farmer), R.id.flayout, "home");
                    return true;
                });
                mapView.getOverlays().add(marker);
            } catch (NullPointerException | NumberFormatException e) {
                // A farmer without coordinates has no place on the map.
            }
        }
        // Redraws the map so the added and removed markers show.
        mapView.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, the reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }
}
