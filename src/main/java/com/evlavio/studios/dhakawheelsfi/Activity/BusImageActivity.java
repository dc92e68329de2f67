/*
 * Shows a bus photo whose name arrives as the "NAME_DATA" string extra. Loading happens in
 * onCreateOptionsMenu, where the menu exists so the delete item can be made visible. A copy saved
 * in the app's files directory is loaded directly. Otherwise, with network, the image is requested
 * by name with an ImageLoadCallback holding the file and menu as target; without network, a
 * placeholder and a toast are shown. Delete asks for confirmation and runs DeletePictureListener
 * on yes.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.ActivityUtils;
import app.ui.listeners.DeletePictureListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.ImageLoadCallback;

import d.b.c.i_2;
import d.b.c.j;

import e.e.a.d0;
import e.e.a.g0;
import e.e.a.q;
import e.e.a.t;
import e.e.a.w;
import e.e.a.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BusImageActivity extends j {

    public static final int DEFAULT_VALUE = 0;

    public PhotoView photoView;
    public SpinKitView loadingSpinner;

    /**
     * Stays null until onCreateOptionsMenu reads the extra.
     */
    public String busImageName = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_image);

        // On API 19 only, the call below runs with this activity, and any exception it throws is
        // ignored so the screen still opens.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            try {
                e.c.a.b.k.a_2.a(this);
            } catch (Exception ignore) {
            }
        }

        Toolbar toolbar = findViewById(R.id.bus_image_toolbar);
        y(toolbar);
        u().m(true);
        u().n(true);
        photoView = findViewById(R.id.bus_image_iv);
        loadingSpinner = findViewById(R.id.bus_image_spin_kit);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.delete_menu, menu);

        // Without the extra, nothing is loaded and the photo view stays empty.
        if (getIntent().hasExtra("NAME_DATA")) {
            final Intent additionalData = getIntent();
            busImageName = additionalData.getStringExtra("NAME_DATA");

            // Show the saved copy if there is one, otherwise download the image
            File imageFile = new File(getFilesDir() + "/" + busImageName + ".jpg");
            // The path is the image name plus ".jpg" in getFilesDir(). For the name "12" it is
            // <filesDir>/12.jpg.
            if (imageFile.exists()) {
                t picasso = t.d();
                new x(picasso, Uri.fromFile(imageFile), 0).b(photoView, null);
                // Delete is made visible only when a saved file exists here, or after the cached
                // bitmap is written below.
                if (menu != null) {
                    menu.findItem(R.id.delete).setVisible(true);
                }
            } else if (ActivityUtils.isNetworkAvailable(this)) {
                // The callback keeps this activity, the target file and the menu. The cached
                // branch below uses those fields directly instead of going through the callback's
                // methods.
                final ImageLoadCallback imageTarget = new ImageLoadCallback(this, imageFile, menu);

                t picasso = t.d();
                String imageUrl = "https://media.example/app/dhaka-wheels/bus-images/" +
                        busImageName + ".jpg";
                x request;
                if (imageUrl == null) {
                    request = new x(picasso, null, 0);
                } else {
                    if (imageUrl.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    request = new x(picasso, Uri.parse(imageUrl), 0);
                }
                long started = System.nanoTime();
                g0.a();
                w.b_2 data = request.b;
                if (data.a == null && data.b == 0) {
                    request.a.a(imageTarget);
                    imageTarget.c(null);
                } else {
                    w builtRequest = request.a(started);
                    String requestKey = g0.b(builtRequest);
                    Bitmap bitmap;
                    // A bitmap that is already cached is saved and shown right away, otherwise the request is queued
                    if (q.f(0) && (bitmap = request.a.e(requestKey)) != null) {
                        request.a.a(imageTarget);
                        imageTarget.activity.loadingSpinner.setVisibility(View.GONE);
                        boolean createNewFile;
                        try {
                            createNewFile = imageTarget.outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            createNewFile = false;
                        }
                        if (createNewFile) {
                            // Quality 100 is the highest JPEG setting. try-with-resources closes
                            // the stream even when compress throws.
                            try (FileOutputStream stream = new FileOutputStream(imageTarget.outputFile)) {
                                // A write failure here is logged and the partial file removed; the
                                // bitmap is still shown and delete is still enabled.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            } catch (Exception e) {
                                e.printStackTrace();
                                imageTarget.outputFile.delete();
                            }
                            imageTarget.activity.photoView.setImageBitmap(bitmap);
                            Menu targetMenu = imageTarget.menu;
                            if (targetMenu != null) {
                                targetMenu.findItem(R.id.delete).setVisible(true);
                            }
                        } else {
                            imageTarget.activity.photoView.setImageResource(R.drawable.ic_photo_not_found);
                            Activity activity = imageTarget.activity;
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        imageTarget.c(null);
                        // requestKey, the same key used for the cache lookup above, is passed into
                        // the queued action together with the callback and the built request.
                        d0 action = new d0(request.a, imageTarget, builtRequest, 0, 0, null, requestKey, null, 0);
                        request.a.c(action);
                    }
                }

                // Setting the callback as the view's tag makes the photo view hold a strong
                // reference to it for as long as the view lives.
                photoView.setTag(imageTarget);
            } else {
                // With no saved file and no network, a placeholder and a long toast are shown, and
                // delete stays hidden.
                photoView.setImageResource(R.drawable.ic_photo_not_found);
                Toast.makeText(this, getString(R.string.unable_to_download), Toast.LENGTH_LONG).show();
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.delete: {
                // The confirm_delete text is placed in the dialog's parameter object. Yes runs
                // DeletePictureListener with this activity, and no uses the shared
                // DismissDialogListener instance.
                final i_2.a_2 deleteDialog = new i_2.a_2(this);
                AlertController.b_2 dialogParams = deleteDialog.a;
                dialogParams.e = dialogParams.a.getText(R.string.confirm_delete);
                deleteDialog.e(getString(R.string.yes), new DeletePictureListener(this));
                deleteDialog.d(getString(R.string.no), DismissDialogListener.INSTANCE);
                deleteDialog.h();
                return true;
            }

            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            default: {
                // Other items go to the superclass, unlike BusDetailsActivity, which returns true
                // for every item.
                return super.onOptionsItemSelected(item);
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit transition as BusDetailsActivity: anim_nothing for the screen coming back,
        // slide_out_right for this one.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
        finish();
    }
}
