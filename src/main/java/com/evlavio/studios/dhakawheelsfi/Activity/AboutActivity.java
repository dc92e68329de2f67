/*
 * Shows the About screen. onCreate inflates activity_about, installs its toolbar, and wires three
 * buttons to listeners that each receive this activity. The toolbar's home item is handled as a
 * back press.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.FacebookClickListener;
import app.ui.listeners.MoreAppsClickListener;
import app.ui.listeners.TwitterClickListener;

import com.evlavio.studios.dhakawheelsfi.R;

import d.b.c.j;

public class AboutActivity extends j {

    public Button facebookButton, twitterButton,moreAppsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar aboutToolBar = findViewById(R.id.about_toolbar);
        y(aboutToolBar);
        u().m(true);
        u().n(true);

        facebookButton = findViewById(R.id.fb);
        twitterButton = findViewById(R.id.twitter);
        moreAppsButton = findViewById(R.id.moreAppsBTN);

        // findViewById returns null when the layout has no view with that id, so the three ids
        // above must exist in activity_about or these setOnClickListener calls throw.
        facebookButton.setOnClickListener(new FacebookClickListener(this));

        twitterButton.setOnClickListener(new TwitterClickListener(this));

        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is consumed. Any other item returns false and stays unhandled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

}
