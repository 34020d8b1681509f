package event.msvc.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

import event.msvc.android.responsemodel.home.PageDataList;
import event.msvc.android.ui.activity.AlbumActivity;
import event.msvc.android.ui.activity.CheckInActivity;
import event.msvc.android.ui.activity.ClockActivity;
import event.msvc.android.ui.activity.ComingSoonActivity;
import event.msvc.android.ui.activity.CommonActivity;
import event.msvc.android.ui.activity.ContextActivity;
import event.msvc.android.ui.activity.CurrencyActivity;
import event.msvc.android.ui.activity.ExhibitorActivity;
import event.msvc.android.ui.activity.FeedbackActivity;
import event.msvc.android.ui.activity.HelpDeskActivity;
import event.msvc.android.ui.activity.HomeActivity;
import event.msvc.android.ui.activity.LampLighting;
import event.msvc.android.ui.activity.LoginActivity;
import event.msvc.android.ui.activity.MatchQuizActivity;
import event.msvc.android.ui.activity.NotificationActivity;
import event.msvc.android.ui.activity.QuestionActivity;
import event.msvc.android.ui.activity.SpeakerActivity;
import event.msvc.android.ui.activity.TabsActivity;
import event.msvc.android.ui.activity.UploadActivity;
import event.msvc.android.ui.activity.VenueActivity;

/**
 * App-wide helpers: network check, fonts, navigation between pages, session end, keyboard and
 * small text/size conversions.
 */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The font for "regular", "medium" or "bold", from assets/fonts/&lt;key&gt;.ttf. */
    public static Typeface getFont(Context context, String key) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + key + ".ttf");
    }

    /**
     * Opens the screen for the page's type with the page as extra "page_data". "logout" ends the
     * session, "home" goes home; an unknown type does nothing.
     */
    public static void navigate(Context context, PageDataList page) {
        Class<?> target;
        switch (page.getPageType()) {
            case "common":
                target = CommonActivity.class;
                break;
            case "tabs":
                target = TabsActivity.class;
                break;
            case "speaker":
                target = SpeakerActivity.class;
                break;
            case "exhibitor":
                target = ExhibitorActivity.class;
                break;
            case "venue":
                target = VenueActivity.class;
                break;
            case "quiz":
                target = ContextActivity.class;
                break;
            case "feedback":
                target = FeedbackActivity.class;
                break;
            case "question":
                target = QuestionActivity.class;
                break;
            case "helpdesk":
                target = HelpDeskActivity.class;
                break;
            case "album":
                target = AlbumActivity.class;
                break;
            case "upload":
                target = UploadActivity.class;
                break;
            case "checkin":
                target = CheckInActivity.class;
                break;
            case "clock":
                target = ClockActivity.class;
                break;
            case "currency":
                target = CurrencyActivity.class;
                break;
            case "coming_soon":
                target = ComingSoonActivity.class;
                break;
            case "lamp":
                target = LampLighting.class;
                break;
            case "match_quiz":
                target = MatchQuizActivity.class;
                break;
            case "notification":
                target = NotificationActivity.class;
                break;
            case "logout":
                clear(context, false);
                return;
            case "home":
                goHome(context);
                return;
            default:
                return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtra("page_data", page);
        context.startActivity(intent);
    }

    /** Brings HomeActivity to the top, closing the pages above it. */
    public static void goHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Ends the session: every stored value is removed and LoginActivity opens on a new task.
     */
    public static void clear(Context context, boolean showMessage) {
        new PrefsUtil(context).clearAll();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Initials of the words, upper-cased: "John smith" -> "JS". */
    public static String acronym(String text) {
        StringBuilder initials = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            initials.append(word.charAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    public static int dpFromPx(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
