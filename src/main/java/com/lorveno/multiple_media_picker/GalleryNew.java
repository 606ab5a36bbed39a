/*
 * Builds a flat list of image paths by walking two public storage folders recursively, sorts it by
 * modification time, and shows it in a three-column grid. The grid's adapter reads the activity's
 * images and selected lists directly. A tap goes from a holder to toggle, which changes selected,
 * rebinds that one cell and refreshes the counter text. The selected list itself is the object
 * placed in the result intent, so its order is the order in which the remaining paths were tapped.
 */
package com.lorveno.multiple_media_picker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Image picker. Shows the pictures in the public Pictures and DCIM folders, newest first, and lets
 * the user select up to the "max" extra. Done returns the paths in the "result" extra with
 * RESULT_OK; back cancels.
 */
public class GalleryNew extends AppCompatActivity {
    /**
     * Absolute paths, filled once in onCreate before the adapter exists; a grid position is an
     * index into this list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Holds paths, not positions, so a selection is found by string equality; contains and remove
     * scan the list linearly.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private TextView countView;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_new);
        // Defaults to 1 when the caller sends no max; with a max of 0 every tap that would add is
        // refused.
        max = getIntent().getIntExtra("max", 1);

        countView = findViewById(R.id.gallery_count);
        findViewById(R.id.gallery_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.gallery_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra("result", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        // Newest first, because the comparator passes b before a. Each comparison creates File
        // objects and asks the file system again, and a file that has vanished since listing
        // reports 0 and sorts last.
        Collections.sort(images, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        // The empty message shows only when neither folder gave a single image.
        findViewById(R.id.gallery_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView grid = findViewById(R.id.gallery_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // Runs after the adapter is set, so the counter shows 0 of max from the start.
        updateCount();
    }

    private void collectImages(File dir) {
        // listFiles gives null for a missing, unreadable or non-directory path, and either null
        // ends the walk for that folder.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // A hidden folder is skipped together with everything inside it.
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                collectImages(file);
            } else {
                String name = file.getName();
                // Without a dot, lastIndexOf gives -1 and the whole name becomes the extension.
                // Locale.US keeps the lowercasing independent of the device language; for example,
                // IMG_01.JPG gives jpg.
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
                if (ViewUtils.IMAGE_EXTENSIONS.contains(extension)) {
                    images.add(file.getAbsolutePath());
                }
            }
        }
    }

    /** A tap selects or unselects; a selection beyond max is refused with a message. */
    void toggle(int position) {
        String path = images.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, getString(R.string.gallery_max_reached, max), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        // Only the tapped cell is rebound, which redraws its selection mark.
        adapter.notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        countView.setText(getString(R.string.gallery_count, selected.size(), max));
    }

    class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        /**
         * Every cell is loaded at 240x240 and centre-cropped, not at the file's full size.
         */
        private final RequestOptions options = new RequestOptions().override(240, 240).centerCrop();

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final View selectedMark;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.gallery_image);
                selectedMark = view.findViewById(R.id.gallery_selected);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives NO_POSITION while a cell is being removed or
                        // not yet bound; such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) toggle(position);
                    }
                });
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_new, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String path = images.get(position);
            Glide.with(GalleryNew.this).load(new File(path)).apply(options).into(holder.image);
            // The mark is set from selected on every bind, so a recycled cell never carries the
            // mark of the path it showed before.
            holder.selectedMark.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
