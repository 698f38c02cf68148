/*
 * Inflates the onboarding layout and checks that its pager and two text buttons exist, then wraps
 * them together with the root in a holder. The lookups are nested, so each one runs only after the
 * previous one succeeded. The first missing view ends the method with a NullPointerException.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

/**
 * View binding of R.layout.fragment_on_board, the onboarding pager host.
 */
public final class FragmentOnBoardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatTextView btnNext;
    @NonNull
    public final AppCompatTextView btnGetStarted;

    public FragmentOnBoardBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager,
            @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnGetStarted) {
        this.root = root;
        this.viewPager = viewPager;
        this.btnNext = btnNext;
        this.btnGetStarted = btnGetStarted;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so rootView is the layout's own top view, then adds it to
        // parent by hand when asked. In that case parent must be non-null, and the view stays
        // attached even if a lookup then fails.
        View rootView = inflater.inflate(R.layout.fragment_on_board, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is updated before each findViewById, so when the throw is reached it holds the first
        // ID that returned null. For example, if viewPager is found but btnNext is missing, the
        // message names btnNext and btnGetStarted is never looked up.
        int id = R.id.viewPager;
        // Calls findViewById on the root itself, which also matches the root view if it carries
        // this ID.
        ViewPager2 viewPager = rootView.findViewById(id);
        if (viewPager != null) {
            id = R.id.btnNext;
            AppCompatTextView btnNext = rootView.findViewById(id);
            if (btnNext != null) {
                id = R.id.btnGetStarted;
                AppCompatTextView btnGetStarted = rootView.findViewById(id);
                if (btnGetStarted != null) {
                    // The cast throws ClassCastException if the layout's top view is not a
                    // ConstraintLayout.
                    return new FragmentOnBoardBinding((ConstraintLayout) rootView, viewPager, btnNext, btnGetStarted);
                }
            }
        }
        // Reached only when one of the nested checks failed, since a full pass returns above.
        // getResourceName supplies the "package:id/name" form of the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
