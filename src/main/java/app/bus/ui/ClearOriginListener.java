package app.bus.ui;

import android.view.View;

public final class ClearOriginListener implements View.OnClickListener {

    public final BusSearchFragment fragment;


    public ClearOriginListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.destinationEt.setText("");
    }
}
