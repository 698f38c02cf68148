/*
 * Static helpers for the premium purchase screens. loadPremiumImage paints a title with a
 * two-colour gradient. highlightPlan and highlightPlanTwo mark one of three plan cards selected on
 * either premium layout and write the renewal text, taking discounted prices from AppPrefs getters
 * and full prices from its weekly_p and monthly_p preferences. Both renewal texts take their dates
 * from currentDateString and dateStringOffsetDays, which share one pattern so the two dates read
 * alike. clampToInt stands apart and turns a long into an int by saturating. No state is kept
 * between calls.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.player.binding.FragmentPremiumTwoBinding;
import app.player.binding.PremiumFragmentBinding;
import app.prefs.AppPrefs;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's helpers for the premium screens (R8 had merged them into e_2): the gradient title,
 * the plan cards' selection and renewal texts, and the date strings those texts use; and e_2's
 * saturating long-to-int cast, which the memory gauge uses.
 */
public final class AppUtils {
    /**
     * There is no way to create an instance, so every member is called on the class itself.
     */
    private AppUtils() {
    }

    /**
     * Paints textView's text with a gradient from #ffaa64 to #fddf81. The gradient's width is
     * measured from the get_premium string, not the view's current text, and it runs diagonally
     * down to the text size. CLAMP keeps the end colours beyond that span. A null textView makes
     * this a no-op.
     */
    public static void loadPremiumImage(Activity activity, TextView textView) {
        if (textView != null) {
            // Measuring with the view's own paint accounts for its typeface and text size. For
            // example, if get_premium measures 200 px in a view with 40 px text, the gradient line
            // runs from (0,0) to (200,40). If the view shows a longer string, the part beyond 200
            // px stays in the second colour.
            float fMeasureText = textView.getPaint().measureText(activity.getString(R.string.get_premium));
            // The shader is set on the TextView's own Paint, so it stays through later redraws and
            // text changes until another shader replaces it. The null positions array spreads the
            // two colours evenly along the line.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, fMeasureText, textView.getTextSize(), new int[]{Color.parseColor("#ffaa64"), Color.parseColor("#fddf81")}, (float[]) null, Shader.TileMode.CLAMP));
        }
    }


    /**
     * Marks one plan card selected and the other two unselected, then fills overallPriceText. Plan
     * 1 selects lifetime, plan 2 monthly and plan 3 weekly, and any other value changes nothing. A
     * null binding skips only the view updates.
     */
    public static void highlightPlan(Activity activity, int plan, PremiumFragmentBinding premiumFragmentBinding) {
        // AppPrefs is fetched before the plan is checked, so it is fetched even for a plan that
        // changes nothing. Only plans 2 and 3 read prices from it.
        AppPrefs appPrefs = AppPrefs.getInstance(activity);
        if (plan == 1) {
            // All fifteen views are written in every branch, so whichever card was selected before
            // is cleared. The text colours are white in all three branches, so only the card
            // background and the radio image show which plan is chosen.
            if (premiumFragmentBinding != null) {
                premiumFragmentBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                premiumFragmentBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_unselected);
                premiumFragmentBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                premiumFragmentBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_unselected);
                premiumFragmentBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
                premiumFragmentBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_selected);
                premiumFragmentBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            // With a null binding this is null too, so the method returns here having changed no
            // view.
            TextView textView = premiumFragmentBinding != null ? premiumFragmentBinding.overallPriceText : null;
            if (textView == null) {
                return;
            }
            // The lifetime plan shows only the one_time string, with no dates or prices.
            textView.setText(String.valueOf(activity.getString(R.string.one_time)));
            return;
        }
        // Plan 2 is monthly. Only the monthly card gets premuim_selected and
        // premium_radio_selected, and the weekly and lifetime cards are reset.
        if (plan == 2) {
            if (premiumFragmentBinding != null) {
                premiumFragmentBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                premiumFragmentBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_unselected);
                premiumFragmentBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
                premiumFragmentBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_selected);
                premiumFragmentBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                premiumFragmentBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_unselected);
                premiumFragmentBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                premiumFragmentBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            // The renewal text below is built only once there is a view to hold it, so a null
            // binding computes no strings or dates.
            TextView textView2 = premiumFragmentBinding != null ? premiumFragmentBinding.overallPriceText : null;
            if (textView2 == null) {
                return;
            }
            // The renewal text shows the discounted price with today's date, then the full price
            // from "monthly_p" with the date 30 days ahead. "--" appears when that preference is
            // missing.
            textView2.setText(activity.getString(R.string.auto_re_new) + " \n \n" + activity.getString(R.string.premium_txt_one) + " " + appPrefs.getMonthlyDiscountedPrice() + " " + activity.getString(R.string.on) + " " + currentDateString() + " " + activity.getString(R.string.premium_txt_two) + " " + appPrefs.prefs.getString("monthly_p", "--") + " " + activity.getString(R.string.on) + " " + dateStringOffsetDays(30) + " " + activity.getString(R.string.premium_txt_three));
            // Returning here keeps the weekly block below from running and overwriting the monthly
            // text.
            return;
        }
        // Any plan outside 1 to 3, such as 0 or 4, ends here with no view touched.
        if (plan != 3) {
            return;
        }
        // Plan 3 is weekly. Only the weekly card is marked selected, and the monthly and lifetime
        // cards are reset.
        if (premiumFragmentBinding != null) {
            premiumFragmentBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
            premiumFragmentBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_selected);
            premiumFragmentBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
            premiumFragmentBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_unselected);
            premiumFragmentBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
            premiumFragmentBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_unselected);
            premiumFragmentBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            premiumFragmentBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        // This is the last null guard. For a null binding the method ends having done nothing but
        // fetch AppPrefs.
        TextView textView3 = premiumFragmentBinding != null ? premiumFragmentBinding.overallPriceText : null;
        if (textView3 == null) {
            return;
        }
        // Same as the monthly text, but with the weekly discounted price, "weekly_p", and a date 3
        // days ahead.
        textView3.setText(activity.getString(R.string.auto_re_new) + " \n \n " + activity.getString(R.string.premium_txt_one) + " " + appPrefs.getWeeklyDiscountedPrice() + " " + activity.getString(R.string.on) + " " + currentDateString() + " " + activity.getString(R.string.premium_txt_two) + " " + appPrefs.prefs.getString("weekly_p", "--") + " " + activity.getString(R.string.on) + " " + dateStringOffsetDays(3) + " " + activity.getString(R.string.premium_txt_three));
    }

    /**
     * Mirrors highlightPlan step for step for FragmentPremiumTwoBinding, with the same
     * plan numbers and texts.
     */
    public static void highlightPlanTwo(Activity activity, int plan, FragmentPremiumTwoBinding fragmentPremiumTwoBinding) {
        // The two methods differ only in the binding type they take. A change to drawables,
        // colours, plan numbers or texts in one must be repeated in the other to keep both premium
        // screens alike.
        AppPrefs appPrefs = AppPrefs.getInstance(activity);
        if (plan == 1) {
            // As in highlightPlan, plan 1 marks the lifetime card selected and resets the weekly
            // and monthly cards to the unselected drawables.
            if (fragmentPremiumTwoBinding != null) {
                fragmentPremiumTwoBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                fragmentPremiumTwoBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_unselected);
                fragmentPremiumTwoBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                fragmentPremiumTwoBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_unselected);
                fragmentPremiumTwoBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
                fragmentPremiumTwoBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_selected);
                fragmentPremiumTwoBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            TextView textView = fragmentPremiumTwoBinding != null ? fragmentPremiumTwoBinding.overallPriceText : null;
            if (textView == null) {
                return;
            }
            // Lifetime shows the one_time string alone, with no prices or dates, matching the
            // other screen.
            textView.setText(String.valueOf(activity.getString(R.string.one_time)));
            return;
        }
        if (plan == 2) {
            if (fragmentPremiumTwoBinding != null) {
                fragmentPremiumTwoBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                fragmentPremiumTwoBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_unselected);
                fragmentPremiumTwoBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
                fragmentPremiumTwoBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_selected);
                fragmentPremiumTwoBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
                fragmentPremiumTwoBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_unselected);
                fragmentPremiumTwoBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
                fragmentPremiumTwoBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            TextView textView2 = fragmentPremiumTwoBinding != null ? fragmentPremiumTwoBinding.overallPriceText : null;
            if (textView2 == null) {
                return;
            }
            // Monthly text: the discounted price dated today, then the full price from monthly_p
            // dated 30 days ahead. The strings and spacing match the monthly text in
            // highlightPlan.
            textView2.setText(activity.getString(R.string.auto_re_new) + " \n \n" + activity.getString(R.string.premium_txt_one) + " " + appPrefs.getMonthlyDiscountedPrice() + " " + activity.getString(R.string.on) + " " + currentDateString() + " " + activity.getString(R.string.premium_txt_two) + " " + appPrefs.prefs.getString("monthly_p", "--") + " " + activity.getString(R.string.on) + " " + dateStringOffsetDays(30) + " " + activity.getString(R.string.premium_txt_three));
            return;
        }
        // Plans other than 1, 2 and 3 return before any view is touched, as in highlightPlan.
        if (plan != 3) {
            return;
        }
        if (fragmentPremiumTwoBinding != null) {
            fragmentPremiumTwoBinding.weeklyCardRadioBtn.setBackgroundResource(R.drawable.premuim_selected);
            fragmentPremiumTwoBinding.weeklyRadio.setImageResource(R.drawable.premium_radio_selected);
            fragmentPremiumTwoBinding.weeklyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.weeklyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.weeklyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.monthlyCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
            fragmentPremiumTwoBinding.monthlyRadio.setImageResource(R.drawable.premium_radio_unselected);
            fragmentPremiumTwoBinding.monthlyTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.monthlyDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.lifetimeCardRadioBtn.setBackgroundResource(R.drawable.premuim_unselected);
            fragmentPremiumTwoBinding.lifeTimeRadio.setImageResource(R.drawable.premium_radio_unselected);
            fragmentPremiumTwoBinding.lifeTimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.lifeTimeTextPrice.setTextColor(ContextCompat.getColor(activity, R.color.white));
            fragmentPremiumTwoBinding.lifeTimeDiscountText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        TextView textView3 = fragmentPremiumTwoBinding != null ? fragmentPremiumTwoBinding.overallPriceText : null;
        if (textView3 == null) {
            return;
        }
        // Weekly text: weekly_p and a date 3 days ahead, joined the same way as the weekly text in
        // highlightPlan.
        textView3.setText(activity.getString(R.string.auto_re_new) + " \n \n " + activity.getString(R.string.premium_txt_one) + " " + appPrefs.getWeeklyDiscountedPrice() + " " + activity.getString(R.string.on) + " " + currentDateString() + " " + activity.getString(R.string.premium_txt_two) + " " + appPrefs.prefs.getString("weekly_p", "--") + " " + activity.getString(R.string.on) + " " + dateStringOffsetDays(3) + " " + activity.getString(R.string.premium_txt_three));
    }

    /**
     * Formats today in the default time zone and locale as dd-MMM-yyyy: a two-digit day, the
     * locale's short month name and a four-digit year.
     */
    public static String currentDateString() {
        // Calendar.getInstance captures the current moment in the default time zone, so two calls
        // made around midnight can give different dates.
        Calendar calendar = Calendar.getInstance();
        // A new SimpleDateFormat is made on each call, so no formatter is shared across threads,
        // which that class does not support. The month name follows Locale.getDefault, so the text
        // changes with the device language.
        String str = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(calendar.getTime());
        return str;
    }

    /**
     * Returns the date that lies days after today, in the same dd-MMM-yyyy pattern as
     * currentDateString. For example, on day 350 of a 365-day year, days = 30 lands on day 15 of
     * the next year, and the printed year moves with it.
     */
    public static String dateStringOffsetDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR. Adding past the year's end rolls into the next year,
        // and a negative days value moves back.
        calendar.add(6, days);
        // Keep this pattern in step with currentDateString, because the renewal texts print both
        // results side by side.
        String str = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(calendar.getTime());
        return str;
    }

    /**
     * Saturates to the int range and never wraps. For example, 3,000,000,000L gives
     * Integer.MAX_VALUE, where a plain cast would give -1,294,967,296. -3,000,000,000L gives
     * Integer.MIN_VALUE, and 42L stays 42.
     */
    public static int clampToInt(long j) {
        // The comparisons are strict, so exactly 2147483647L and -2147483648L fall through to the
        // cast, which leaves them unchanged.
        return j > 2147483647L ? Integer.MAX_VALUE : j < -2147483648L ? Integer.MIN_VALUE : (int) j;
    }
}
