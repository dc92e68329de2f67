/*
 * Wraps a dialog that holds a progress layout and one message view, sized to the screen width
 * minus 80 pixels. showDialog and dismissDialog check the current state first, so repeated calls
 * do nothing instead of showing or dismissing twice.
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
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.R;

public class LoadingDialog {
    public Dialog dialog;
    public TextView messageView;

    public LoadingDialog(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        dialog = new Dialog(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View dialogLayout = layoutInflater.inflate(
                R.layout.progress_dialog,  null);
        messageView = dialogLayout
                .findViewById(R.id.progressbar_message_tv);
        dialog.setContentView(dialogLayout);
        // The back key cannot close this dialog, so dismissDialog is the way to remove it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(width - 80,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void setMessage(String message) {
        // If the layout lacks that id, messageView is null and the message is silently dropped.
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
