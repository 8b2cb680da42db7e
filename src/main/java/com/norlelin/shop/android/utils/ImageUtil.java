/*
 * getImagePermission either opens the chooser at once or asks for the read permission. Both paths
 * run through a fresh headless PickFragment added to the activity. Its callbacks remove it, copy
 * each picked content URI into a cache file and pass the list to the listener. The fragment keeps
 * a reference back to its ImageUtil, from which it reads maxCount and the listener.
 */
package com.norlelin.shop.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the platform for pictures (at most maxCount) and hands the chosen ones, copied to files, to the
 * listener. A headless fragment receives the results, so the calling screen forwards nothing.
 */
public class ImageUtil {
    /**
     * From API 33 images need their own media permission, so the older storage permission is asked
     * for only below it.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    private final FragmentActivity activity;
    private final int maxCount;
    /**
     * Read by PickFragment when a pick ends; if it is still null then, the files are copied but
     * handed to no one.
     */
    private onImageCallBackListener listener;

    public ImageUtil(Activity activity, int maxCount) {
        // The cast throws unless the activity is a FragmentActivity, which host() needs for its
        // fragment manager.
        this.activity = (FragmentActivity) activity;
        this.maxCount = maxCount;
    }

    public void setImageCallBackListener(onImageCallBackListener listener) {
        this.listener = listener;
    }

    /** Opens the pictures once reading them is allowed, asking the user first where it is not. */
    public void getImagePermission(String type) {
        if (activity.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            openAlbumAndCamera(type);
        } else {
            // The request goes through the fragment so that its onRequestPermissionsResult gets
            // the answer and can open the chooser on a grant.
            host().requestPermissions(new String[]{PERMISSION}, PickFragment.REQUEST_PERMISSION);
        }
    }

    /** Opens the platform's picture chooser. */
    public void openAlbumAndCamera(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple selection is offered only when more than one picture may be taken; copy still
        // trims any extra picks.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        // Started from the fragment, so the result comes back to PickFragment rather than to the
        // activity.
        host().startActivityForResult(intent, PickFragment.REQUEST_PICK);
    }

    private PickFragment host() {
        PickFragment fragment = new PickFragment();
        fragment.imageUtil = this;
        // commitNow attaches the untagged, view-less fragment at once, so it can start a request
        // right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment;
    }

    private List<File> copy(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData and a single pick as getData(), so ClipData is checked
        // first.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        // Only the first maxCount URIs are copied: five picks with maxCount 3 copy items 0 to 2.
        for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
            File file = new File(activity.getCacheDir(), "image_" + System.nanoTime() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // An IOException on any item leaves the loop, so files copied before it are not
            // returned.
            files.add(file);
        }
        return files;
    }

    public interface onImageCallBackListener {
        void selectImage(List<File> files);
    }

    /** Receives the chooser's and the permission request's results for one ImageUtil. */
    public static class PickFragment extends Fragment {
        static final int REQUEST_PICK = 1;
        static final int REQUEST_PERMISSION = 2;
        ImageUtil imageUtil;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Each fragment serves one request, so it removes itself before anything else,
            // whatever the outcome.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (imageUtil == null || resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            try {
                List<File> files = imageUtil.copy(data);
                if (!files.isEmpty() && imageUtil.listener != null) {
                    imageUtil.listener.selectImage(files);
                }
            } catch (IOException e) {
                ToastUtils.makeShortText("图片读取失败");
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            // Only the first result is read, matching the single permission asked for.
            if (imageUtil != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageUtil.openAlbumAndCamera("album");
            } else {
                ToastUtils.makeShortText("没有读取图片的权限");
            }
        }
    }
}
