package com.dorrinex.dorrinex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.google.android.material.navigation.NavigationView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the launcher activity, delivers the
 * connectivity broadcast, runs the main looper and the clock while the server answers, and starts each activity that
 * the app asks to start. Used by the start (AppStart) and by the tests.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A first start: the launcher, the connectivity broadcast, the master-data download, up to the login screen. */
    public static Activity firstStart() {
        launch();
        connectivity(true);
        return follow(20000);
    }

    /** A first start, then logs in through the login screen as the given member; returns the home screen. */
    public static Activity login(String userNumber, String password) {
        Activity login = firstStart();
        ((EditText) login.findViewById(R.id.user_login_username)).setText(userNumber);
        ((EditText) login.findViewById(R.id.user_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return follow(10000);
    }

    /** The intent of the next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the looper (and the clock, by the given milliseconds) until the app asks for another activity; returns its intent. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, timeoutMs);
        return next[0];
    }

    /** Runs the looper (and the clock, by the given milliseconds) until the app asks for another activity, then starts it. */
    public static Activity follow(long timeoutMs) {
        return start(nextStarted(timeoutMs));
    }

    /** As follow(5000), checking first that the app asks for the given activity. */
    public static Activity next(Class<? extends Activity> screen) {
        Intent next = nextStarted(5000);
        Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** Opens a drawer item of the home screen as a tap does, and returns the screen it starts. */
    public static Activity openFromDrawer(Activity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        return follow(5000);
    }

    /** Logs in and opens the profile hub from the home screen's card; the controller resumes the hub later. */
    public static ActivityController<MyProfileActivity> openProfileHub(String userNumber, String password) {
        login(userNumber, password).findViewById(R.id.editMyProfile).performClick();
        ActivityController<MyProfileActivity> hub = Robolectric.buildActivity(MyProfileActivity.class, nextStarted(5000)).setup();
        idle(0);
        return hub;
    }

    /** Taps a control of the profile hub and starts the screen it asks for (as next does); the hub is then covered. */
    public static Activity openFromHub(ActivityController<MyProfileActivity> hub, int control, Class<? extends Activity> screen) {
        hub.get().findViewById(control).performClick();
        Activity started = next(screen);
        hub.pause();
        return started;
    }

    /** Taps a tab of the profile hub's tab bar. */
    public static void selectTab(Activity hub, int position) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.tabLayoutInMyProfileActivity)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        idle(500);
    }

    /** Holds the server's answers back while request and then leave run (as a rotation during a request), then handles every answer. */
    public static void leaveBeforeTheAnswer(Runnable request, Runnable leave) {
        RequestQueue queue = DorriNex.getInstance().getRequestQueue();
        queue.stop();
        int[] open = new int[1];
        RequestQueue.RequestEventListener count = (r, event) ->
                open[0] += event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1 : event == RequestQueue.RequestEvent.REQUEST_FINISHED ? -1 : 0;
        queue.addRequestEventListener(count);
        request.run();
        leave.run();
        queue.start();
        waitFor(() -> open[0] == 0, 10000);
        queue.removeRequestEventListener(count);
    }

    /** Sends the connectivity broadcast that the app's receivers wait for; sticky, as Android's is, so receivers registered later get it too. */
    public static void connectivity(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info));
        idle(0);
    }

    /** Lets the main looper run and the clock advance by the given time. */
    public static void idle(long clockMs) {
        shadowOf(Looper.getMainLooper()).idle();
        if (clockMs > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMs));
        }
    }

    /** Runs the looper, advancing the clock by 100 ms a step, until the condition holds; answers from the server arrive meanwhile. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle(100);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits up to 5 s until the activity has the view and it shows exactly this text. */
    public static void waitForText(Activity activity, int id, String expected) {
        waitFor(() -> activity.findViewById(id) != null && expected.equals(text(activity, id)), 5000);
    }

    /** Waits up to 5 s until the latest toast shows exactly this text. */
    public static void waitForToast(String toast) {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps the side drawer list's row that shows exactly this text. */
    public static void pick(Activity screen, String entry) {
        idle(500);
        RecyclerView list = screen.findViewById(R.id.drawer_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(entry)) {
                    list.getChildAt(i).performClick();
                    idle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no drawer row " + entry);
    }

    /** Types into the side drawer's search box, then taps the entry shown. */
    public static void pickSearched(Activity screen, String typed, String entry) {
        ((EditText) screen.findViewById(R.id.drawer_editext)).setText(typed);
        pick(screen, entry);
    }

    /** The list of a pager's page. */
    public static RecyclerView page(Activity screen, int pagerId, int position, int listId) {
        idle(0);
        ViewPager pager = screen.findViewById(pagerId);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return page.getView().findViewById(listId);
    }

    /** Waits for the list's rows, then binds each through the list's own adapter and returns the given text of each. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> rows(RecyclerView list, int textId) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The text of every visible TextView (and so Button and EditText) of the activity's window, one per line. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
