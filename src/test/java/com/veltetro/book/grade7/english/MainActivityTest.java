/*
 * Checks that the manifest's launcher entry is MainActivity and that each of its rows starts the
 * screen its title names. Chapter numbers must rise, with the book list last. Pictures go through
 * the failing Picasso before each test so nothing reaches the network.
 */
package com.veltetro.book.grade7.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void offlinePictures() throws Exception {
        OfflinePicasso.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void launcherRowsStartEveryChapterAndTheBookList() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        // Resolving within the app's own package proves that the manifest marks MainActivity as
        // the launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        assertEquals(48, rows.getCount());
        int previous = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            list.performItemClick(null, i, i);
            // Robolectric records started intents without launching them, so each tap is checked
            // by the class name its intent carries.
            String started = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            if (i == rows.getCount() - 1) {
                assertEquals("All books", rows.getItem(i));
                assertEquals(AllBook.class.getName(), started);
            } else {
                // Parses the number back from the title, so "Chapter 12" must start Chapter12.
                // Numbers only have to rise strictly, which lets a gap such as 14 to 17 pass.
                int number = Integer.parseInt(((String) rows.getItem(i)).replace("Chapter ", ""));
                assertTrue(number > previous);
                assertEquals(BuildConfig.APPLICATION_ID + ".chapter.Chapter" + number, started);
                previous = number;
            }
        }
    }
}
