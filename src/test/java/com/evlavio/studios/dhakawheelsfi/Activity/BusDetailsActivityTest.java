/*
 * Opens BusDetailsActivity with a BusModel extra and checks the screen built from it. The checks
 * cover the header text, the stop list and its dots, the bottom sheet's description and toggle,
 * and the buttons that pass the bus id to other screens. Other tests cover ids whose data lacks a
 * description or a route, and the menu's report, disclaimer and up actions. `open` builds the
 * intent, and `toggle` clicks the sheet's arrow and lets its animation finish.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.Rig;

@RunWith(RobolectricTestRunner.class)
public class BusDetailsActivityTest {

    @Before
    public void setUp() {
        Rig.reset();
    }

    BusDetailsActivity open(String id, String name) {
        // The route string "Mirpur 10 - Motijheel" gives the first and last stops; the middle
        // stops come from elsewhere for id 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusDetailsActivity.class)
                .putExtra("NAME_DATA", new BusModel(id, name, "6", "Mirpur 10 - Motijheel", "Local"));
        return Robolectric.buildActivity(BusDetailsActivity.class, intent).setup().get();
    }

    float toggle(BusDetailsActivity a) {
        a.bottomSheetImage.performClick();
        // Two seconds of main-looper time lets the rotation animation finish before its angle is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a.bottomSheetImage.getRotation();
    }

    @Test
    public void showsStopsSheetAndButtons() {
        BusDetailsActivity a = open("1", "Akash");
        assertEquals("Akash", a.busNameView.getText().toString());
        assertEquals("Route no: 6", a.routeNoView.getText().toString());
        String[] stops = {"Mirpur 10", "Kazipara", "Farmgate", "Shahbag", "Motijheel"};
        int grey = R.drawable.ic_dot_blue_grey;
        int[] dots = {R.drawable.ic_dot_green, grey, grey, grey, R.drawable.ic_dot_red};
        ListAdapter list = a.routeListView.getAdapter();
        assertEquals(5, list.getCount());
        // The first stop gets the green dot and hides `item_view`, the last gets the red dot and
        // hides `item_view_1`, and the three between get grey dots and show both.
        for (int i = 0; i < 5; i++) {
            View row = list.getView(i, null, a.routeListView);
            assertEquals(stops[i], ((TextView) row.findViewById(R.id.item_route_name_tv)).getText().toString());
            assertEquals(dots[i], shadowOf(((ImageView) row.findViewById(R.id.item_dot_iv)).getDrawable()).getCreatedFromResId());
            assertEquals(i == 0, row.findViewById(R.id.item_view).getVisibility() == View.GONE);
            assertEquals(i == 4, row.findViewById(R.id.item_view_1).getVisibility() == View.GONE);
        }
        assertTrue(a.descriptionView.getText().toString().endsWith("Tk\n\nPlease confirm before boarding"));
        // The first click turns the arrow to 180°, the second turns it back to 0°, each within a
        // tolerance of 0.1.
        assertEquals(180, toggle(a), 0.1);
        assertEquals(0, toggle(a), 0.1);
        a.busImageButton.performClick();
        // Both buttons pass the bus id, but under different extra keys: "NAME_DATA" for the image
        // screen and "bus_id" for the map.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("NAME_DATA"));
        a.busMapButton.performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("bus_id"));
    }

    @Test
    public void noDescriptionHidesSheetNoRouteShowsError() {
        BusDetailsActivity a = open("5", "Projapoti");
        // Id 5 has no description, so the sheet is hidden while the five-stop list still shows.
        assertEquals(View.GONE, a.bottomSheetLayout.getVisibility());
        assertEquals(5, a.routeListView.getAdapter().getCount());
        BusDetailsActivity b = open("7", "Shikhor");
        // Id 7 has no route, so no adapter is set and an error toast appears.
        assertNull(b.routeListView.getAdapter());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuReportDisclaimerAndUp() {
        BusDetailsActivity a = open("1", "Akash");
        shadowOf(a).clickMenuItem(R.id.report);
        // Report starts a chooser whose wrapped mail intent carries the subject built from the bus
        // name and id.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Report on Akash, id: 1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getDataString().startsWith("mailto:feedback@mail.example?subject=Report on Akash"));
        shadowOf(a).clickMenuItem(R.id.disclaimer);
        assertEquals("Disclaimer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        // Going up finishes the activity with the slide-out-right exit animation.
        assertEquals(R.anim.slide_out_right, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }
}
