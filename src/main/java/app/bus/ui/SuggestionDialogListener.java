/*
 * Handles the confirm button of the suggestion dialog: it may store the always-suggest choice,
 * labels the status line as suggestions and runs a search by destination.
 */
package app.bus.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.core.text.HtmlCompat;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;

public final class SuggestionDialogListener implements DialogInterface.OnClickListener {


    public final BusSearchFragment fragment;
    public final CheckBox checkBox;

    public SuggestionDialogListener(BusSearchFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is only ever set true here; an unchecked box leaves any earlier value in place.
        if (checkBox.isChecked()) {
            AppUtils.putBoolean("BUS_SUGGESTION_ALWAYS_KEY", true);
        }
        // Wrapping the label in a red font tag and parsing it in legacy HTML mode makes the status
        // view show it in red.
        fragment.searchStatusTv.setText(HtmlCompat.fromHtml("<font color='#FF0000'>" + fragment.context.getString(R.string.suggestions)
                + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        fragment.busSearcher.searchByDestination(fragment.destinationText);
        dialog.dismiss();
    }
}
