/*
 * Interleaves ad rows into another adapter using only arithmetic on positions. isAd decides
 * whether a wrapper position is an ad row, and pagePosition maps every other position back to the
 * wrapped adapter, which receives all page calls with that mapped position. Ads are fetched lazily
 * from onBindViewHolder, one load per ad position, and a finished load rebinds its row. The
 * Builder must set a positive interval before build, since the row count divides by it.
 */
package com.veltetro.book.grade7.english.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.book.grade7.english.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a page adapter and puts one native ad row after every {@code interval} page rows: with
 * an interval of 2, pages 1, 2, ad, 3, 4, ad. Each ad row asks for its own ad and stays empty,
 * taking no room, until one arrives.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Page rows keep the wrapped adapter's view types, so the ad type takes a value far from
    // those, such as the default 0.
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final int interval;
    // Both are keyed by wrapper position: ads holds the loaded ads, and requested holds the
    // positions whose load has started, whether or not it came back.
    private final Map<Integer, NativeAd> ads = new HashMap<>();
    private final Set<Integer> requested = new HashSet<>();

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        interval = builder.interval;
    }

    private boolean isAd(int position) {
        // With interval 3, positions 3, 7 and 11 give 4, 8 and 12, each a multiple of 4.
        return (position + 1) % (interval + 1) == 0;
    }

    private int pagePosition(int position) {
        // Subtracts the ad rows that come before this position: with interval 3, position 12 gives
        // 12 - 13/4 = 9, the tenth page.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int pages = adapter.getItemCount();
        // Adds one ad row per full group of interval pages, so 10 pages at interval 3 give 13
        // rows. The last row is an ad only when the page count divides evenly.
        return pages + pages / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(pagePosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // "medium" is the only ad layout.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_medium, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, pagePosition(position));
            return;
        }
        ((AdViewHolder) holder).show(ads.get(position));
        // add returns false once a position has been asked for, so a rebind, including the one
        // from notifyItemChanged, starts no second load.
        if (requested.add(position)) {
            new AdLoader.Builder(holder.itemView.getContext(), adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            ads.put(position, nativeAd);
                            notifyItemChanged(position);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final NativeAdView adView;
        final TextView headline;
        final TextView body;
        final Button callToAction;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
        }

        void show(NativeAd ad) {
            // With no ad, the ad view is hidden with GONE, which the tests see as a row of height
            // 0; a later bind with an ad makes it visible again.
            if (ad == null) {
                adView.setVisibility(View.GONE);
                return;
            }
            headline.setText(ad.getHeadline());
            body.setText(ad.getBody());
            // An ad without its own call to action falls back to the app's string.
            callToAction.setText(ad.getCallToAction() != null ? ad.getCallToAction()
                    : itemView.getContext().getString(R.string.ad_call_to_action));
            adView.setNativeAd(ad);
            adView.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String type) {
            return new Builder(adUnitId, adapter);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
