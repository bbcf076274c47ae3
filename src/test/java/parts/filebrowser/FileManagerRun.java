package parts.filebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.main.FileManagerFragment;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.RootActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import parts.signin.SignInHost;

/** The app from RootActivity as the manifest starts it, signed in, on its file manager; the user's clicks by id. */
public final class FileManagerRun {
    final SignInHost host = new SignInHost();
    final RootActivity activity;
    final FileManagerFragment fileManager;

    FileManagerRun() {
        this(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Started by [intent] (the launcher's, or another app's), then signed in as the app signs in. */
    FileManagerRun(Intent intent) {
        this(() -> intent);
    }

    /** Started by the intent made once the servers run (a link to what they hold), then signed in. */
    FileManagerRun(Supplier<Intent> intent) {
        online();
        activity = host.launch(intent.get());
        host.signIn();
        fileManager = (FileManagerFragment) host.rootScreen();
        idle();
    }

    /** The device is on Wi-Fi, as its connectivity service tells the app. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onAvailable(connectivity.getActiveNetwork());
    }

    /** Lets the requests in flight end (their token refresh answers on the main thread), then stops the servers. */
    void close() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream()
                .anyMatch(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("applyHeaders")))) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        host.close();
    }

    /** Runs the main looper until the condition holds (the storage's calls run on their own threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    /** The window of the dialog shown under [tag] by any screen, once it shows. */
    View dialog(String tag) {
        waitFor(() -> find(activity.getSupportFragmentManager(), tag) != null);
        return ((androidx.fragment.app.DialogFragment) find(activity.getSupportFragmentManager(), tag)).requireDialog().getWindow().getDecorView();
    }

    private static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager manager, String tag) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith(tag) && fragment instanceof androidx.fragment.app.DialogFragment) return fragment;
            androidx.fragment.app.Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), tag) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The shown views with this id whose text is [text]. */
    List<TextView> shown(int id, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root(), id, text, found);
        return found;
    }

    /** The row (of a list on the screen) that shows [text] under this id. */
    View row(int id, String text) {
        View[] row = new View[1];
        waitFor(() -> (row[0] = clickable(id, text)) != null);
        return row[0];
    }

    private View clickable(int id, String text) {
        for (TextView shown : shown(id, text)) {
            View view = shown;
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view != null) return view;
        }
        return null;
    }

    private static void collect(View view, int id, String text, List<TextView> found) {
        if (view.getId() == id && view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    /** Waits for the view with this id and text, then clicks it, or the row that holds it. */
    void click(int id, String text) {
        row(id, text).performClick();
        idle();
    }

    /** Clicks the row that shows [text] in the list of the dialog shown under [tag]. */
    void clickListItem(String tag, String text) {
        List<TextView> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            collect(dialog(tag), android.R.id.text1, text, found);
            return !found.isEmpty();
        });
        View row = found.get(0);
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The row that shows [text] under this id in the dialog shown under [tag], once it shows. */
    View rowIn(String tag, int id, String text) {
        List<TextView> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            collect(dialog(tag), id, text, found);
            return !found.isEmpty();
        });
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** Opens the actions sheet of the listed item [name] and clicks its row [action]. */
    void itemAction(String name, int action) {
        row(R.id.name, name).findViewById(R.id.actions).performClick();
        idle();
        dialog("ACTIONS").findViewById(action).performClick();
        idle();
    }

    /** Types [name] into the name sheet shown under [tag] and confirms it when the name is accepted. */
    boolean enterName(String tag, String name) {
        View sheet = dialog(tag);
        ((TextView) sheet.findViewById(R.id.textField)).setText(name);
        idle();
        View confirm = sheet.findViewById(R.id.confirm);
        if (confirm.isEnabled()) confirm.performClick();
        idle();
        return confirm.isEnabled();
    }

    /** Waits for the shown view with this id, then clicks it. */
    void click(int id) {
        waitFor(() -> root().findViewById(id) != null && root().findViewById(id).isShown());
        root().findViewById(id).performClick();
        idle();
    }
}
