// Stand-in for Material's BottomSheetDialogFragment under its shrunk name: a framework dialog
// fragment that shows its view at the bottom of the screen.
package e.c.a.c.g;

import android.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;

public class d_2 extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        // There is no drag or swipe-down dismissal, unlike Material's bottom sheet.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
