/*
 * Binds the two buttons of the audio permission dialog layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required button by id and wraps the root together
 * with them. A missing button fails fast with an exception that names the absent id.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import viewutil.ViewBinder;

/**
 * View binding of R.layout.audio_permission_dialog (why select audio needs the audio permission).
 */
public final class DialogBinding {
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final AppCompatButton positiveButton;
  @NonNull
  public final AppCompatButton negativeButton;

  private DialogBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the root itself, not the parent, is returned and bound;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.audio_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the one not found.
    // positiveButton is checked before negativeButton.
    missingId: {
      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBinder.findChildViewById(id, rootView);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBinder.findChildViewById(id, rootView);
      if (negativeButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout.
      return new DialogBinding((RelativeLayout) rootView, positiveButton, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
