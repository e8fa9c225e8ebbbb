/*
 * Binds each SubjectData entry to a page_item row whose ImageView Picasso fills from the entry's
 * address. items is read by position and is not copied or changed here.
 */
package com.veltetro.book.grade7.english.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.book.grade7.english.R;

import java.util.List;

/**
 * One row a page: the page image, loaded from its address, with the label as its description.
 * The placeholder shows while the image loads and when it can't be fetched.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    private final List<SubjectData> items;

    public ItemsAdapter(Context context, List<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData page = items.get(position);
        // The description is set before the load starts, so the row carries its label even if the
        // image never arrives.
        holder.image.setContentDescription(page.label);
        // Picasso.with returns the shared instance, so whichever instance is installed app-wide
        // serves these loads. into also cancels any earlier load still pending on a reused
        // ImageView.
        Picasso.with(context).load(page.image)
                .placeholder(R.drawable.page_placeholder)
                .error(R.drawable.page_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.page_image);
        }
    }
}
