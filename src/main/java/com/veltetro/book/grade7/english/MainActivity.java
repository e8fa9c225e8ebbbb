/*
 * Turns one class table into the launcher list. The titles are derived from SCREENS in array order
 * and handed to a plain ArrayAdapter. A tap uses the row position to pick the same entry again, so
 * row i always opens SCREENS[i].
 */
package com.veltetro.book.grade7.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.book.grade7.english.chapter.*;

/**
 * The launcher: one row a chapter, in order, then one row for the book list. A tap opens that screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Both the row order and the tap targets come from this array: 47 chapter screens, whose
     * numbers skip 15 and 16, then AllBook, making 48 rows. Adding a screen only needs an entry
     * here, at the place its row should appear.
     */
    private static final Class<?>[] SCREENS = {
            Chapter0.class, Chapter1.class, Chapter2.class, Chapter3.class, Chapter4.class, Chapter5.class,
            Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class, Chapter10.class, Chapter11.class,
            Chapter12.class, Chapter13.class, Chapter14.class, Chapter17.class, Chapter18.class, Chapter19.class,
            Chapter20.class, Chapter21.class, Chapter22.class, Chapter23.class, Chapter24.class, Chapter25.class,
            Chapter26.class, Chapter27.class, Chapter28.class, Chapter29.class, Chapter30.class, Chapter31.class,
            Chapter32.class, Chapter33.class, Chapter34.class, Chapter35.class, Chapter36.class, Chapter37.class,
            Chapter38.class, Chapter39.class, Chapter40.class, Chapter41.class, Chapter42.class, Chapter43.class,
            Chapter44.class, Chapter45.class, Chapter46.class, Chapter47.class, Chapter48.class, AllBook.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allbook_activity);
        String[] titles = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            // Titles come from class names, so Chapter12 becomes "Chapter 12". AllBook is matched
            // by class and gets its own title.
            titles[i] = SCREENS[i] == AllBook.class ? "All books" : SCREENS[i].getSimpleName().replace("Chapter", "Chapter ");
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.title_layout, R.id.title_text, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes SCREENS directly because the adapter holds one title per
                // entry, in the same order.
                startActivity(new Intent(MainActivity.this, SCREENS[i]));
            }
        });
    }
}
