package com.veltetro.book.grade7.english;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.reflect.Field;

/** Puts in place a Picasso whose downloads fail at once, so that no test or run reaches the network. */
public final class OfflinePicasso {
    private OfflinePicasso() {
    }

    public static void install(Context context) throws ReflectiveOperationException {
        // Picasso refuses a second setSingletonInstance once a singleton exists. Clearing the
        // private field first lets install run before every test.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                // Failing at once makes Picasso show the error drawable without waiting on a
                // network.
                throw new IOException("No network here: " + uri);
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }
}
