/*
 * Checks where each button of AboutActivity sends the user, by reading the data URI of the next
 * started activity. The facebookButton depends on whether a given package is installed and
 * enabled. moreAppsButton falls back from the store scheme to a web address, based on which
 * intents the package manager can resolve.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own activity.
     */
    AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

    /**
     * Returns the data string of the intent the click started.
     */
    String tap(android.view.View button) {
        button.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void buttonsOpenThePages() {
        assertEquals("https://twitter.com/SampleDevTeam", tap(activity.twitterButton));
        assertEquals("https://www.facebook.com/SampleDevTeam", tap(activity.facebookButton));
        // No store app: the store's web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With resolving checked, a started intent must match a registered ResolveInfo. Only the
        // web intent is registered at first, so the button uses it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=SampleDevTeam")), new ResolveInfo());
        assertEquals("https://play.google.com/store/apps/dev?id=SampleDevTeam", tap(activity.moreAppsButton));
        // Once the store-scheme intent also resolves, the button prefers it over the web address.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=SampleDevTeam")), new ResolveInfo());
        assertEquals("market://dev?id=SampleDevTeam", tap(activity.moreAppsButton));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookAppOnlyWhenInstalledAndEnabled() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        facebook.applicationInfo.enabled = true;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        // With the package installed and enabled, the button opens an app-scheme page URI;
        // disabling it sends the button back to the web address.
        assertEquals("fb://page/1000000000000000", tap(activity.facebookButton));
        facebook.applicationInfo.enabled = false;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("https://www.facebook.com/SampleDevTeam", tap(activity.facebookButton));
    }
}
