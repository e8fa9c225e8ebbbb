/*
 * Tests chapter screens through their RecyclerView: shown forces a layout tall enough for every
 * row, and row and label read bound rows. Pictures come from the failing Picasso, so each page row
 * ends up showing its placeholder. The native ad test fill is reset after each test so a filled ad
 * does not reach later tests.
 */
package com.veltetro.book.grade7.english.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.veltetro.book.grade7.english.OfflinePicasso;
import com.veltetro.book.grade7.english.R;
import com.veltetro.book.grade7.english.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
    private static final int WIDTH = 320;
    /**
     * The height is large enough that every row of a chapter is laid out, which row needs, since
     * only laid-out positions have a holder.
     */
    private static final int HEIGHT = 100000;

    @Before
    public void offlinePictures() throws Exception {
        OfflinePicasso.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void noFill() {
        AdLoader.setTestFill(null);
    }

    /** Lays the whole list out at once, so that every row is bound. */
    private static RecyclerView shown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first pass binds rows and may post work. The second pass idles that work first, such
        // as a finished ad load's notifyItemChanged, then lays out again so the result shows.
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, WIDTH, HEIGHT);
        }
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // which makes this throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(RecyclerView list, int position) {
        ImageView page = (ImageView) row(list, position);
        // Even when every download fails, the placeholder leaves a drawable set.
        assertNotNull(page.getDrawable());
        return page.getContentDescription().toString();
    }

    @Test
    public void onlineChapterShowsPagesWithEmptyAdRowsBetween() {
        Activity chapter = Robolectric.buildActivity(Chapter3.class).setup().get();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        RecyclerView list = shown(chapter);
        // 12 pages at an interval of 2 give 12 + 6 = 18 rows, with ad rows at 2, 5, ..., 17. With
        // no test fill, those rows stay at height 0.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals("15Bba", label(list, 0));
        assertEquals("16Bba", label(list, 1));
        assertEquals(0, row(list, 2).getHeight());
        assertEquals("17Bba", label(list, 3));
        assertEquals("blank", label(list, 16));
        assertEquals(0, row(list, 17).getHeight());
    }

    @Test
    public void adRowShowsDeliveredAd() {
        // The filled ad has no call to action, so the row shows the app's fallback text.
        AdLoader.setTestFill(new NativeAd("Learn words", "Every day", null));
        RecyclerView list = shown(Robolectric.buildActivity(Chapter29.class).setup().get());
        View ad = row(list, 2);
        assertTrue(ad.getHeight() > 0);
        assertEquals("Learn words", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Every day", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @Test
    public void offlineShowsDialogOverTheListAndOkFinishes() {
        ActivityController<Chapter48> controller = Robolectric.buildActivity(Chapter48.class);
        // The active network is cleared on the activity before setup, so onCreate already sees no
        // connection.
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Activity.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Chapter48 chapter = controller.setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(chapter.getString(R.string.text), message.getText().toString());
        // The pages are still listed while the dialog is up.
        assertEquals("231Bba", label(shown(chapter), 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void wrapperPutsOneAdAfterEveryIntervalPages() {
        List<SubjectData> pages = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            pages.add(new SubjectData("https://pages.example/" + i + ".jpg", "p" + i));
        }
        Activity activity = Robolectric.buildActivity(Chapter3.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The Chapter3 screen only hosts the list; its adapter is replaced with ten known pages at
        // interval 3.
        list.setAdapter(AdmobNativeAdAdapter.Builder.with("unit", new ItemsAdapter(activity, pages), "medium")
                .adItemInterval(3).build());
        list = shown(activity);
        // 10 pages: three ad rows (after pages 3, 6 and 9), none after the last page.
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 4 maps to 4 - 5/4 = 3, the fourth page, p3.
        assertEquals("p3", label(list, 4));
        // Position 11 is an ad row because 12 is a multiple of 4.
        assertEquals(0, row(list, 11).getHeight());
        // The last row, 12, maps to 12 - 13/4 = 9.
        assertEquals("p9", label(list, 12));
    }

    /** Every chapter in the manifest starts, and its page labels follow the page numbers. */
    @Test
    public void everyChapterListsItsPagesInOrder() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        int chapters = 0;
        for (ActivityInfo info : pm.getPackageInfo("com.veltetro.book.grade7.english", PackageManager.GET_ACTIVITIES).activities) {
            // Only manifest activities in the chapter package count; the expected 47 matches the
            // chapter rows of the launcher.
            if (!info.name.contains(".chapter.")) {
                continue;
            }
            chapters++;
            Activity chapter = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            RecyclerView list = shown(chapter);
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Ad rows are skipped, which leaves the page labels in order.
                if (row(list, i) instanceof ImageView) {
                    labels.add(label(list, i));
                }
            }
            int first = Integer.parseInt(labels.get(0).replace("Bba", ""));
            // Numbered pages run up to the first "blank". If no blank exists, indexOf gives -1,
            // and every label is then expected to be blank.
            int pages = labels.indexOf("blank");
            for (int i = 0; i < labels.size(); i++) {
                // With a first page of 15, labels must read 15Bba, 16Bba and so on, up to the
                // blank pages.
                assertEquals(info.name + " page " + i, i < pages ? (first + i) + "Bba" : "blank", labels.get(i));
            }
            assertFalse(chapter.isFinishing());
        }
        assertEquals(47, chapters);
    }
}
