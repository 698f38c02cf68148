package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dashboard.ClickHandler;
import app.listeners.PlayerListener;

/**
 * Shown by the player (online) before adding audio: "Watch ad" starts the rewarded flow (ClickHandler kind 3),
 * "Cancel" closes it.
 */
public final class InternetPromptDialog {
    public final Dialog dialog;

    public InternetPromptDialog(Activity activity, PlayerListener player) {
        View view = activity.getLayoutInflater().inflate(R.layout.reward_prompt_dialog, null);
        view.findViewById(R.id.rewardPromptWatch).setOnClickListener(new ClickHandler(3, player, this));
        dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        view.findViewById(R.id.rewardPromptCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
