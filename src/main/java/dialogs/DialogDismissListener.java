package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog (the "not now" buttons of the audio-permission dialogs; kind tells which).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
