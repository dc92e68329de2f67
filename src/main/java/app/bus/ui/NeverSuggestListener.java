package app.bus.ui;

import android.content.DialogInterface;

import e.c.a.c.a_2;

public final class NeverSuggestListener implements DialogInterface.OnClickListener {

    public final BusSearchFragment fragment;


    public NeverSuggestListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a_2.r0("BUS_SUGGESTION_NEVER_KEY", true);
        fragment.showNoDataFound();
        dialog.dismiss();
    }
}
