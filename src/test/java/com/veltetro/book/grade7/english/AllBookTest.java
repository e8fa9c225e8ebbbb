/*
 * Drives the AllBook screen under Robolectric: its list rows and highlight colors, the tap on row
 * 3 that opens the textbooks page with or without an interstitial, the network check and the
 * offline dialog. Each start idles the main looper so work the activity posts has run before the
 * asserts. The @After resets the interstitial test fill so one test's setting does not reach the
 * next.
 */
package com.veltetro.book.grade7.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllBookTest {
    private static final String TEXTBOOKS = "https://textbooks.example/2021/07/blog-post.html";
    /**
     * These row indices must have the highlight color as background; every other row must show the
     * plain background.
     */
    private static final List<Integer> GROUPS = Arrays.asList(0, 4, 8, 15, 25, 35, 45, 66, 87, 109, 133, 156);

    @After
    public void noFill() {
        InterstitialAd.setTestFill(false);
    }

    private static AllBook start() {
        AllBook activity = Robolectric.buildActivity(AllBook.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int color(View view) {
        // Assumes the row background is a ColorDrawable; any other drawable makes the cast fail.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String tap(AllBook activity) {
        ListView list = activity.findViewById(R.id.list);
        // Row 3 is the row tapped in every test; position and id are both 3, and no row view is
        // passed.
        list.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // A tap must start exactly one activity: a second started intent fails here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return next.getDataString();
    }

    @Test
    public void listHighlightsGroupRowsAlsoWhenRecycled() {
        AllBook activity = start();
        ListView list = activity.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(179, adapter.getCount());
        assertEquals("ថ្នាក់ទី៧", adapter.getItem(45));
        int plain = activity.getColor(R.color.background);
        View recycled = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each returned view is fed back as the convert view, so every row after the first is
            // a recycled one. A highlight left on a reused view would then show on a plain row and
            // fail the color check.
            recycled = adapter.getView(i, recycled, list);
            assertEquals(adapter.getItem(i), ((TextView) recycled.findViewById(R.id.title_text)).getText().toString());
            assertEquals("row " + i, GROUPS.contains(i) ? Color.parseColor("#00BFFF") : plain, color(recycled));
        }
    }

    @Test
    public void tapWithoutAdOpensTextbooks() {
        assertEquals(TEXTBOOKS, tap(start()));
    }

    @Test
    public void tapWithAdShowsItThenOpensTextbooks() {
        InterstitialAd.setTestFill(true);
        AllBook activity = start();
        assertEquals(TEXTBOOKS, tap(activity));
        // A second tap must open the same address again, not only the first.
        assertEquals(TEXTBOOKS, tap(activity));
    }

    @Test
    public void adThatFailsToShowStillOpensTextbooks() {
        InterstitialAd.setTestFill(true);
        ActivityController<AllBook> controller = Robolectric.buildActivity(AllBook.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap comes while the activity is paused and the second after resume; both must
        // still open the textbooks address.
        controller.pause();
        assertEquals(TEXTBOOKS, tap(controller.get()));
        controller.resume();
        assertEquals(TEXTBOOKS, tap(controller.get()));
    }

    private static boolean connected(AllBook activity, NetworkInfo active, NetworkInfo... others) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing first keeps networks set by an earlier call in the same test from leaking in;
        // the extra infos are registered by their type.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(active);
        for (NetworkInfo info : others) {
            shadowOf(cm).setNetworkInfo(info.getType(), info);
        }
        return activity.isConnected(activity);
    }

    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void isConnectedOnlyForWifiOrMobile() {
        AllBook activity = start();
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, true);
        NetworkInfo ethernet = network(ConnectivityManager.TYPE_ETHERNET, true);
        assertTrue(connected(activity, wifi, wifi));
        assertTrue(connected(activity, mobile, mobile));
        assertFalse(connected(activity, null));
        // Ethernet is active and connected while Wi-Fi and mobile are registered as disconnected,
        // and this must still count as offline.
        assertFalse(connected(activity, ethernet, ethernet,
                network(ConnectivityManager.TYPE_WIFI, false), network(ConnectivityManager.TYPE_MOBILE, false)));
    }

    @Test
    public void offlineDialogOkFinishes() {
        AllBook activity = start();
        activity.buildDialog(activity).show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.text), message.getText().toString());
        // Pressing OK must finish the activity once the looper has run the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
