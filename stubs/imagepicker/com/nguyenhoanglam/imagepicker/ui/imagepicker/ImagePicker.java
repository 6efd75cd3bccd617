// Stand-in for the image picker library (com.nguyenhoanglam:imagepicker), which is not served by any registry.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ImagePicker {
    public static final int REQUEST_CODE = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    static final String EXTRA_MAX_SIZE = "ImagePickerMaxSize";
    static final String EXTRA_SAVE_PATH = "ImagePickerSavePath";
    static final String EXTRA_SHOW_CAMERA = "ImagePickerShowCamera";

    private final Activity activity;
    private final androidx.fragment.app.Fragment fragment;
    private int maxSize = 1;
    private String savePath;
    private boolean showCamera;

    private ImagePicker(Activity activity, androidx.fragment.app.Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker with(androidx.fragment.app.Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker setMaxSize(int maxSize) { this.maxSize = maxSize; return this; }
    public ImagePicker setSavePath(String savePath) { this.savePath = savePath; return this; }
    public ImagePicker setShowCamera(boolean showCamera) { this.showCamera = showCamera; return this; }

    @SuppressWarnings("deprecation")
    public void start() {
        Context context = activity != null ? activity : fragment.requireContext();
        // The picker activity here never reads the max-size or show-camera extras, so it always
        // returns one image and offers no camera, unlike the library, which honours both settings.
        Intent intent = new Intent(context, ImagePickerActivity.class)
                .putExtra(EXTRA_MAX_SIZE, maxSize)
                .putExtra(EXTRA_SAVE_PATH, savePath)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
