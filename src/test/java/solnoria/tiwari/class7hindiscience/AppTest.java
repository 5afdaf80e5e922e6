/*
 * Robolectric tests that walk through the app's screens. follow() checks which activity was
 * started last, builds that activity from the same intent and drains the main looper. home() and
 * chapter() chain these steps. The ad checks look at the latest dialog, because the ad classes in
 * this build show a plain full-screen Dialog.
 */
package solnoria.tiwari.class7hindiscience;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity main;

    @Before
    public void start() {
        // AsyncTask background work runs directly on the calling thread, and follow() drains the
        // results posted back to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() drives create, start, resume and visible, so the app-open ad has already been
        // shown when each test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    <T extends Activity> T follow(Activity from, Class<T> to) {
        // getNextStartedActivity consumes the intent, so successive follow() calls check the
        // starts in order. If nothing was started, it gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(to, intent).setup().get();
        // Drains the tasks posted during setup, so lists are laid out and callbacks have run
        // before the caller inspects any view.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return activity;
    }

    Home home() {
        main.findViewById(R.id.start).performClick();
        return follow(main, Home.class);
    }

    Chapter chapter() {
        // Clicks the first subject row, which stores that subject's preferences and starts
        // Chapter.
        Home home = home();
        ((RecyclerView) home.findViewById(R.id.subject_list)).getChildAt(0).performClick();
        return follow(home, Chapter.class);
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void assertFullscreenAdShown() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The class must match exactly, so a subclass such as AlertDialog would fail this check.
        assertEquals(Dialog.class, ad.getClass());
        assertTrue(ad.isShowing());
    }

    @Test
    public void startShowsAppOpenAdAndHomeListsSubjects() {
        // This dialog comes from the app-open observer firing during setup, before any navigation.
        assertFullscreenAdShown();
        RecyclerView list = home().findViewById(R.id.subject_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("विज्ञान", text(list.getChildAt(0), R.id.name));
    }

    @Test
    public void homeIconAndBackOpenMain() {
        Home home = home();
        home.findViewById(R.id.home).performClick();
        // Both the home icon and back must start MainActivity, and each follow() consumes one
        // started intent.
        follow(home, MainActivity.class);
        home.onBackPressed();
        follow(home, MainActivity.class);
    }

    @Test
    public void chapterShowsSubjectAndListsItsChapters() {
        Chapter chapter = chapter();
        assertEquals("विज्ञान", text(chapter.getWindow().getDecorView(), R.id.sub));
        RecyclerView list = chapter.findViewById(R.id.subject_list);
        // The first subject is expected to have two chapter rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("पादपों में पोषण", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void chapterTapOpensPdfPageByPage() throws Exception {
        // The file is created beforehand, and the last assertion only checks that it still exists
        // after the dialog closes.
        File download = new File(Environment.getExternalStorageDirectory(), "download/pdf_file.pdf");
        download.getParentFile().mkdirs();
        download.createNewFile();
        RecyclerView list = chapter().findViewById(R.id.subject_list);
        // A down then an up at (1, 1) land on the first row, so MyRecyclerItemClickListener's
        // detector reports a single tap and the chapter dialog opens.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView();
        assertEquals("पादपों में पोषण", text(view, R.id.sub));
        assertEquals("1/3", text(view, R.id.page_count));
        // The next (n) and previous (p) buttons each move the label by one page: 1/3 to 2/3 and
        // back.
        view.findViewById(R.id.n).performClick();
        assertEquals("2/3", text(view, R.id.page_count));
        view.findViewById(R.id.p).performClick();
        assertEquals("1/3", text(view, R.id.page_count));
        view.findViewById(R.id.can_img).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(download.exists());
    }

    @Test
    public void chapterNavigationAndBackShowsFullscreenAd() {
        Chapter chapter = chapter();
        // back_id must lead to Home and the home icon to MainActivity, checked in that order.
        chapter.findViewById(R.id.back_id).performClick();
        follow(chapter, Home.class);
        chapter.findViewById(R.id.home).performClick();
        follow(chapter, MainActivity.class);
        // Back must show an interstitial, start Home and finish this screen.
        chapter.onBackPressed();
        assertFullscreenAdShown();
        follow(chapter, Home.class);
        assertTrue(chapter.isFinishing());
    }
}
