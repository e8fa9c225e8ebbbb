/*
 * Control passes from run to start, first for the launcher and then for each tapped row that opens
 * an activity in this package. start builds, sets up and idles the activity, then show prints its
 * rows and saves a picture. Row lines come from position and describe, and describe walks the view
 * tree through collect. screens is shared by every show call in one run, so pictures are numbered
 * in the order the screens appeared.
 */
package com.veltetro.book.grade7.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host on this machine: starts the manifest's launcher activity in Robolectric, prints
 * the rows each screen shows and draws it to target/screen-N.png. -Dtap=i,j,... taps those rows
 * in turn, following each activity that starts; -Doffline=true starts with no active network.
 * It asserts nothing. Run it with: mvn -q test -Dtest=RunApp [-Dtap=3] [-Doffline=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private int screens;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        OfflinePicasso.install(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Setting the resolved class on the intent gives it the component that start reads to pick
        // the activity class.
        Activity screen = start(launch.setClassName(app,
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.name));
        String taps = System.getProperty("tap", "");
        // An empty property must mean no taps: splitting "" yields one empty item, which parseInt
        // rejects.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            int row = Integer.parseInt(tap.trim());
            System.out.println("> tap row " + row);
            ListView list = screen.findViewById(R.id.list);
            if (list == null) {
                System.out.println("  (this screen has no rows that open anything)");
                continue;
            }
            // The click gets a row view and id built from the adapter for that position, as a real
            // tap would pass.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                System.out.println("  (nothing started)");
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                screen = start(next);
            } else {
                System.out.println("  leaves the app: " + next.getAction() + " " + next.getDataString());
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The network must be cleared before setup, since onCreate runs during setup and reads the
        // shadow's state.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        Activity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        ViewGroup rows = activity.findViewById(R.id.list);
        if (rows == null) {
            rows = activity.findViewById(R.id.recycler_view);
        }
        // Only children that are currently laid out are listed, so a long list prints just the
        // rows that fit the configured screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  [" + position(rows, i) + "] " + describe(rows.getChildAt(i)));
        }
        View decor = activity.getWindow().getDecorView();
        // The decor size follows the @Config screen: 360 by 640 dp at xhdpi (2x) gives a 720 by
        // 1280 pixel picture.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("  dialog: " + describe(dialogView));
            // Centers the dialog: a 720-pixel-wide screen and a 600-pixel-wide dialog shift it
            // right by 60 pixels.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // screens is incremented before use, so the first picture is screen-1.png, written
        // relative to the working directory.
        File file = new File("target/screen-" + (++screens) + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn to " + file.getPath());
    }

    private static int position(ViewGroup rows, int child) {
        // A ListView child index is offset by the first visible position; a RecyclerView child is
        // asked for its own adapter position.
        return rows instanceof ListView ? ((ListView) rows).getFirstVisiblePosition() + child
                : ((RecyclerView) rows).getChildAdapterPosition(rows.getChildAt(child));
    }

    /** The texts a view shows and the descriptions of its page images, or "(empty)". */
    private static String describe(View view) {
        List<String> text = new ArrayList<>();
        collect(view, text);
        return text.isEmpty() ? "(empty)" : String.join(" | ", text);
    }

    private static void collect(View view, List<String> text) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden ad rows
        // add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through and adds nothing, since it is neither an
        // ImageView nor a ViewGroup. Texts are gathered depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            text.add("page image " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
