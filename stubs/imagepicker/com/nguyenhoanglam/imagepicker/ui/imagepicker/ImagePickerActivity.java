// Stand-in for the image picker library (com.nguyenhoanglam:imagepicker), which is not served by any registry.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Lists image files from the picture folders; a tap returns that one image. */
public class ImagePickerActivity extends Activity {
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String savePath = getIntent().getStringExtra(ImagePicker.EXTRA_SAVE_PATH);

        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        if (savePath != null && !savePath.isEmpty()) {
            collect(new File(Environment.getExternalStorageDirectory(), savePath));
        }

        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No images found");
            empty.setGravity(Gravity.CENTER);
            setContentView(empty);
            return;
        }

        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        setContentView(list);
    }

    private void pick(int position) {
        File f = files.get(position);
        ArrayList<Image> images = new ArrayList<>();
        // The id here is the file's position in this list, not a media store id as in the library.
        images.add(new Image(position, f.getName(), f.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        finish();
    }

    private void collect(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f);
            } else if (isImage(f.getName())) {
                String path = f.getAbsolutePath();
                boolean seen = false;
                for (File g : files) if (g.getAbsolutePath().equals(path)) { seen = true; break; }
                if (!seen) files.add(f);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : EXTENSIONS) if (lower.endsWith(ext)) return true;
        return false;
    }
}
