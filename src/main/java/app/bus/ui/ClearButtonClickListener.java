package app.bus.ui;

import android.view.View;

import e.c.a.c.a_2;

public final class ClearButtonClickListener implements View.OnClickListener {
    public final AllBusFragment fragment;

    @Override
    public final void onClick(View view) {
        // Acts only while the search bar is open; otherwise the tap does nothing.
        if (fragment.searchLayout.getVisibility() == View.VISIBLE) {
            a_2.G(fragment.l());
            fragment.resetSearch();
        }
    }

    public ClearButtonClickListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
