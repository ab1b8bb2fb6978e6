/*
 * Robolectric tests drive the app from its launcher activity through the contents, search, paid
 * marks and drawer, checking the loaded URL, titles, toasts and stored preferences. They share
 * state through the preferences file, which `stored` reads and writes directly, and through
 * StoreBilling's static flag, which one test sets by reflection and clears again.
 */
package com.elrilix.guidefisher;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obukhov.mylibrary.GuidePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    static final String GUIDE = "file:///android_asset/pot_fish_858.html", TITLE = "ПОТ при вылове", PAID = " [платно]",
            UNPAID = "Глава доступна после покупки";
    /**
     * Opens the same "guide" preferences file the activities use, so the tests can read and plant
     * the stored choice.
     */
    final GuidePreferences stored = new GuidePreferences(RuntimeEnvironment.getApplication());

    // Starts the manifest's launcher activity, as README's start command does.
    static ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elrilix.guidefisher");
        // setup() runs create, start and resume, so onResume has already loaded the page.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    static String url(Activity main) {
        return shadowOf((WebView) main.findViewById(com.obukhov.mylibrary.R.id.webView)).getLastLoadedUrl();
    }

    static ListView list(Activity toc) {
        return toc.findViewById(com.obukhov.mylibrary.R.id.listView);
    }

    static String chapter(Activity toc, int position) {
        return list(toc).getAdapter().getItem(position).toString();
    }

    static void search(Activity toc, String query, int found) {
        ((EditText) toc.findViewById(androidx.appcompat.R.id.search_src_text)).setText(query);
        assertEquals(found, list(toc).getCount());
    }

    @Test
    public void firstStartShowsTheGuide() throws Exception {
        Activity main = launch().get();
        assertEquals(TITLE, main.getTitle());
        assertEquals(GUIDE, url(main));
        // The asset holds the anchor that the chapter at position 1 stores.
        assertTrue(new String(main.getAssets().open("pot_fish_858.html").readAllBytes()).contains("id=sub_12000>II.<"));
    }

    @Test
    public void chapterChosenInContentsShowsOnReturnAndLaterStart() throws Exception {
        var main = launch();
        Menu menu = new RoboMenu(main.get());
        main.get().onCreateOptionsMenu(menu);
        assertEquals("Оглавление", menu.getItem(0).getTitle());
        main.get().onOptionsItemSelected(menu.getItem(0));
        // The intent started by the menu item builds the contents screen, as the real start would.
        Activity toc = Robolectric.buildActivity(FastGuideActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Stopping the article screen lets the later resume load the page again, as a return from
        // the contents does.
        main.pause().stop();
        list(toc).performItemClick(null, 1, 0);
        assertTrue(toc.isFinishing());
        // The resume reloads the page with the anchor that the tap stored.
        main.restart().start().resume();
        assertEquals(GUIDE + "#sub_12000", url(main.get()));
        // A changed stored title must show on the next start, along with the stored chapter.
        stored.SaveTitleGuide("Другой");
        Activity later = launch().get();
        assertEquals(GUIDE + "#sub_12000", url(later));
        assertEquals("Другой", later.getTitle());
    }

    @Test
    public void contentsListChaptersMarkPaidOnesAndFilter() {
        Activity toc = setupActivity(FastGuideActivity.class);
        // The test expects the contents screen to store its file name and title on creation.
        assertEquals("pot_fish_858" + TITLE, stored.RestoreNameViewedFile() + stored.RestoreTitleGuide());
        assertEquals(TITLE, toc.getTitle());
        assertEquals(33, list(toc).getCount());
        assertEquals("Приложение N 4" + PAID, chapter(toc, 32));
        // The test expects entries 0 to 6 free and every one from 7 on marked.
        for (int i = 0; i < 33; i++) assertEquals(i >= 7, chapter(toc, i).endsWith(PAID));
        // Two matches, the second of them paid, show that the search looks at the marked text and
        // keeps the marks.
        search(toc, "неводом", 2);
        assertTrue(chapter(toc, 0).startsWith("X. ") && chapter(toc, 1).startsWith("XI. ") && chapter(toc, 1).endsWith(PAID));
        search(toc, "", 33);
        search(toc, "траления", 2);
        // Position 1 of the filtered list, not of the full one, must be the chapter whose anchor
        // is stored.
        list(toc).performItemClick(null, 1, 0);
        assertEquals("sub_14000", stored.RestoreChapter());
        stored.SaveTitleGuide("Другой");
        assertEquals("Другой", setupActivity(FastGuideActivity.class).getTitle());
    }

    @Test
    public void paidChapterOpensOnlyOnceBought() throws Exception {
        Activity toc = setupActivity(FastGuideActivity.class);
        // Position 7 is the first paid entry: a tap shows the toast and leaves the screen open.
        list(toc).performItemClick(null, 7, 0);
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        assertFalse(toc.isFinishing());
        Field bought = StoreBilling.class.getDeclaredField("bought");
        bought.setAccessible(true);
        // Static field, so the finally must clear it or later tests would run as bought.
        bought.set(null, true);
        try {
            // A new screen is needed, because marks are fixed when entries are added.
            toc = setupActivity(FastGuideActivity.class);
            assertEquals("Приложение N 4", chapter(toc, 32));
            list(toc).performItemClick(null, 7, 0);
            assertEquals("sub_18000", stored.RestoreChapter());
        } finally {
            bought.set(null, false);
        }
    }

    @Test
    public void drawerItemsShowTheManualAndSellNothingAndCloseIt() {
        FastGuideActivity toc = setupActivity(FastGuideActivity.class);
        DrawerLayout drawer = toc.findViewById(R.id.drawer_layout);
        Menu items = ((NavigationView) toc.findViewById(com.obukhov.mylibrary.R.id.nav_view)).getMenu();
        for (int i = 0; i < 2; i++) {
            // Gravity 3 is Gravity.LEFT, the side the drawer opens from.
            drawer.openDrawer(3, false);
            // Item 0 is the manual and item 1 the purchase.
            items.performIdentifierAction(items.getItem(i).getItemId(), 0);
            // Robolectric draws no frames: the closing slide is settled by hand.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            drawer.computeScroll();
            ShadowLooper.idleMainLooper();
            assertFalse(drawer.isDrawerOpen(3));
            // The manual raises no toast; the purchase, never completed by StoreBilling here,
            // raises the unpaid one.
            assertEquals(i == 0 ? null : UNPAID, ShadowToast.getTextOfLatestToast());
        }
        String manual = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The manual dialog must end with the base text from the library class.
        assertTrue(manual.startsWith("Правила по охране труда") && manual.endsWith(toc.baseManualText()));
    }
}
