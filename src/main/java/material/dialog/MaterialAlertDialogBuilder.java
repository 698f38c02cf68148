/*
 * Alert-dialog builder that themes its context from the materialAlertDialogTheme attribute and
 * draws the dialog on a shaped, inset background. The constructor reads four inset sizes from
 * styled attributes and mirrors them for right-to-left layouts. It then builds a shape drawable
 * filled with the surface colour and, on API 28 and later, the platform dialog corner radius.
 * create() wraps that drawable in an InsetDrawable and sets it as the window background. The
 * remaining setters write straight into the DialogParams held by the base builder.
 */
package material.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import alert.AlertBuilder;
import alert.AlertDialogBase;
import alert.DialogParams;
import contexts.ThemedContextWrapper;
import helpers.CoroutineLauncher;
import overlay.AdState;
import shape.ShapeBackgroundDrawable;
import styleables.Styleables;
import styling.StyledAttributes;

public final class MaterialAlertDialogBuilder extends AlertBuilder {
    public final Rect insets;
    public final ShapeBackgroundDrawable backgroundDrawable;

    public MaterialAlertDialogBuilder(Context context) {
        super(createThemedContext(context), resolveMaterialAlertDialogThemeOverlay(context));
        // Every lookup below uses the params' context, not the context argument.
        Context dialogContext = ((DialogParams) paramsBuilder).context;
        Resources.Theme theme = dialogContext.getTheme();
        TypedArray obtainStyledAttributes = StyledAttributes.obtain(dialogContext, null, Styleables.materialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Indexes 2, 3, 1 and 0 give start, top, end and bottom. Each falls back to its default
        // dimension when the style sets none.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // All four values are read before recycle returns the array to its pool; the array must
        // not be used afterwards.
        obtainStyledAttributes.recycle();
        // Start and end insets swap sides in right-to-left layouts
        boolean isRtl = dialogContext.getResources().getConfiguration().getLayoutDirection() == 1;
        // Example: start 24 and end 16 give left 24 and right 16 in left-to-right, and left 16 and
        // right 24 in right-to-left.
        int left = isRtl ? dimensionPixelSize3 : dimensionPixelSize;
        if (!isRtl) {
            // dimensionPixelSize is reused to hold the right inset: end in left-to-right, start
            // otherwise.
            dimensionPixelSize = dimensionPixelSize3;
        }
        this.insets = new Rect(left, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize4);
        int surfaceColor = CoroutineLauncher.resolveColor(dialogContext, R.attr.colorSurface, MaterialAlertDialogBuilder.class.getCanonicalName());
        ShapeBackgroundDrawable drawable = new ShapeBackgroundDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        drawable.applyContext(dialogContext);
        drawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // android.R.attr.dialogCornerRadius exists only from API 28, so older devices keep the
        // drawable's own shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((DialogParams) paramsBuilder).context.getResources().getDisplayMetrics());
            // Only a non-negative dimension value is used as the corner size
            if (typedValue.type == 5 && dimension >= 0.0f) {
                drawable.setShapeAppearanceModel(drawable.state.shapeModel.withCornerSize(dimension));
            }
        }
        this.backgroundDrawable = drawable;
    }

    /**
     * Wraps the context with AdState.wrap, then adds a ThemedContextWrapper only when
     * materialAlertDialogTheme resolves to a non-zero id.
     */
    private static Context createThemedContext(Context context) {
        TypedValue themeValue = CoroutineLauncher.resolveAttribute(context, R.attr.materialAlertDialogTheme);
        int themeId = themeValue == null ? 0 : themeValue.data;
        Context wrapped = AdState.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (themeId != 0) {
            wrapped = new ThemedContextWrapper(wrapped, themeId);
        }
        return wrapped;
    }

    /**
     * The value goes to the super call, where no instance field can be used yet, so the attribute
     * is resolved again here; the result is 0 when the attribute is missing.
     */
    private static int resolveMaterialAlertDialogThemeOverlay(Context context) {
        TypedValue themeValue = CoroutineLauncher.resolveAttribute(context, R.attr.materialAlertDialogTheme);
        return themeValue == null ? 0 : themeValue.data;
    }

    @Override
    public final AlertDialogBase create() {
        AlertDialogBase dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapeBackgroundDrawable drawable = this.backgroundDrawable;
        if (drawable instanceof ShapeBackgroundDrawable) {
            // The background's elevation follows the decor view's current elevation.
            drawable.setElevation(ViewCompat.getElevation(decorView));
        }
        Rect rect = this.insets;
        // The InsetDrawable draws the background inside the insets Rect, so the visible dialog
        // stops short of the window edges by those amounts.
        window.setBackgroundDrawable(new InsetDrawable(drawable, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialog, rect));
        return dialog;
    }

    public final void setNeutralButtonRes(int textId, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) this.paramsBuilder;
        // getText keeps any styled spans of the string resource, and the listener is stored
        // alongside it for the neutral button.
        params.neutralButtonText = params.context.getText(textId);
        ((DialogParams) this.paramsBuilder).neutralButtonListener = onClickListener;
    }

    public final void setNotCancelable() {
        ((DialogParams) this.paramsBuilder).cancelable = false;
    }

    public final void setMessageResId(int messageId) {
        DialogParams params = (DialogParams) this.paramsBuilder;
        params.message = params.context.getText(messageId);
    }

    public final void setPermissionDeniedMessage() {
        DialogParams params = (DialogParams) this.paramsBuilder;
        // Sets the dialog title, not its message, to the permission-denied string.
        params.title = params.context.getText(R.string.permission_denied_text);
    }

    public final void setCustomContentView(View view) {
        ((DialogParams) this.paramsBuilder).customView = view;
    }
}
