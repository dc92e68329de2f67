/*
 * Checks that StopListAdapter sets the visibility of both `item_view` and `item_view_1` on every
 * `getView` call, so a recycled row takes its state only from its new position.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StopListAdapterTest {

    @Test
    public void aRecycledRowFollowsOnlyItsNewPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StopListAdapter adapter = new StopListAdapter(activity, new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G")));
        FrameLayout parent = new FrameLayout(activity);

        // The row built for position 0 is passed back in as the recycled view for position 6, the
        // last of the seven stops. If the adapter left either visibility as position 0 set it,
        // these asserts would fail. The second half swaps the order to check the other direction.
        View last = adapter.getView(6, adapter.getView(0, null, parent), parent);
        assertEquals(View.VISIBLE, last.findViewById(R.id.item_view).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.item_view_1).getVisibility());

        View first = adapter.getView(0, adapter.getView(6, null, parent), parent);
        assertEquals(View.GONE, first.findViewById(R.id.item_view).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_view_1).getVisibility());
    }
}
