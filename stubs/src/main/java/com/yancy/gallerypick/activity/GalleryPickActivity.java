// Working replacement of GalleryPick (com.yancy.gallerypick): the picker screen. It lists the jpg/jpeg/png files
// under the public Pictures and DCIM folders of external storage (subfolders included), newest first, in a grid
// drawn through the config's ImageLoader. A tap reports [path] to onSuccess then onFinish; when the config asks for
// a crop, the tap first opens uCrop on the file (the config's aspect ratio and maximum size, the result written into
// its filePath folder) and the crop's file is reported (a cancelled crop returns to the grid, a failed one reports
// onError then onFinish). Back reports onCancel then onFinish.
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.utils.FileUtils;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the config held by the GalleryPick singleton once at start and finishes at once if none
 * was set. It fills the image list a single time in onCreate by walking Pictures and DCIM down to
 * four folder levels below each, skipping any name that begins with a dot. The list is then sorted
 * newest first, with the path breaking ties, and the adapter and the tap handler both index it by
 * position, so a cell and its tap always refer to the same file. A cropped file comes back through
 * onActivityResult under uCrop's request code, and both a plain pick and a cropped one go through
 * pickDone, which reports once and finishes.
 */
public class GalleryPickActivity extends Activity {
    private static final int COLUMNS = 3;
    private static final int MAX_DEPTH = 4;

    private GalleryConfig config;
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        if (config == null) {
            finish();
            return;
        }
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });

        final int cell = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        FrameLayout root = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position).getAbsolutePath();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GalleryImageView view = (GalleryImageView) convertView;
                if (view == null) {
                    view = new GalleryImageView(GalleryPickActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                if (config.getImageLoader() != null) {
                    config.getImageLoader().displayImage(GalleryPickActivity.this, GalleryPickActivity.this,
                            images.get(position).getAbsolutePath(), view, cell, cell);
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picked = images.get(position);
                if (config.isCrop()) {
                    UCrop.of(Uri.fromFile(picked), Uri.fromFile(FileUtils.getCorpFile(config.getFilePath())))
                            .withAspectRatio(config.getAspectRatioX(), config.getAspectRatioY())
                            .withMaxResultSize(config.getMaxWidth(), config.getMaxHeight())
                            .start(GalleryPickActivity.this);
                } else {
                    pickDone(picked.getAbsolutePath());
                }
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setEmptyView(empty);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UCrop.REQUEST_CROP) {
            return;
        }
        if (resultCode == RESULT_OK) {
            pickDone(UCrop.getOutput(data).getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            if (callBack != null) {
                callBack.onError();
                callBack.onFinish();
            }
            finish();
        }
    }

    private void pickDone(String path) {
        List<String> photoList = new ArrayList<>();
        photoList.add(path);
        IHandlerCallBack callBack = config.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onSuccess(photoList);
            callBack.onFinish();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        IHandlerCallBack callBack = config == null ? null : config.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onCancel();
            callBack.onFinish();
        }
        super.onBackPressed();
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(f, depth + 1);
                }
            } else {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    images.add(f);
                }
            }
        }
    }
}
