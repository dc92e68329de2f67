// Stand-in for Material's BottomSheetBehavior under the shrunk members the app calls: the sheet
// shows only its first child while collapsed and all of itself while expanded, and each state
// change reaches the callbacks in field I.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final Map<View, BottomSheetBehavior<?>> behaviors = new WeakHashMap<>();

    public final V sheet;
    public final ArrayList<BottomSheetCallback> I = new ArrayList<>();
    public int state = STATE_COLLAPSED;

    public BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
        sheet.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    /** The sheet's one behaviour. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> I(V view) {
        // Any view gets a behaviour, unlike Material's from(), which throws when the view has none
        // in a CoordinatorLayout.
        return (BottomSheetBehavior<V>) behaviors.computeIfAbsent(view, BottomSheetBehavior::new);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        place();
        // Callbacks fire even for an unchanged state, which Material's behaviour skips.
        for (BottomSheetCallback callback : new ArrayList<>(I)) {
            callback.onStateChanged(sheet, state);
        }
    }

    public void place() {
        View peek = sheet instanceof ViewGroup && ((ViewGroup) sheet).getChildCount() > 0 ? ((ViewGroup) sheet).getChildAt(0) : sheet;
        sheet.setTranslationY(state == STATE_EXPANDED ? 0 : sheet.getHeight() - peek.getHeight());
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
