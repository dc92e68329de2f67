/*
 * Builds a dialog around a determinate horizontal progress bar with message and percentage text
 * views, which callers update through the public fields. The dialog cannot be cancelled, is sized
 * from the screen width at construction, and is not shown here.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.R;

public class HorizontalProgressDialog {
    public Dialog dialog;
    public ProgressBar progressBar;
    public TextView
            messageView, percentageView;

    public HorizontalProgressDialog(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        dialog = new Dialog(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View dialogLayout = layoutInflater.inflate(
                R.layout.horizontal_progress_dialog, null);
        messageView = dialogLayout
                .findViewById(R.id.progressbar_message_tv);
        percentageView = dialogLayout
                .findViewById(R.id.progressbar_percentage_tv);
        progressBar = dialogLayout.findViewById(R.id.progressBar);
        // A 0 to 100 range lets a percentage be passed to setProgress unchanged.
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        dialog.setContentView(dialogLayout);
        dialog.setCancelable(false);
        // The transparent window background means only the inflated layout is drawn, without the
        // default dialog window behind it.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Width is the screen width minus 80 pixels; for example, a 1080-pixel screen gives 1000.
        // The width is fixed at construction.
        dialog.getWindow().setLayout(width - 80,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
