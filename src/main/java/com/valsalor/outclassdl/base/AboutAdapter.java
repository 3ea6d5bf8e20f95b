/*
 * Adapter that inflates the platform simple_list_item_2 row and fills its text1 and text2 with the
 * title and sub title at the row's index. The holder class is shared with the pick list's adapter.
 */
package com.valsalor.outclassdl.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two-line rows of the about list: each title with the sub title at the same index.
 */
public final class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.TwoLineViewHolder> {
    private final LayoutInflater inflater;
    private final String[] titles;
    private final String[] subTitles;

    /**
     * subTitles must be at least as long as titles. The row count comes from titles alone, so a
     * shorter subTitles throws ArrayIndexOutOfBoundsException when a later row binds.
     */
    public AboutAdapter(Context context, String[] titles, String[] subTitles) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.subTitles = subTitles;
    }

    @NonNull
    @Override
    public TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, because RecyclerView adds them itself.
        return new TwoLineViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineViewHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.subTitle.setText(subTitles[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /** A platform two-line row; the pick list uses it too. */
    static final class TwoLineViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;

        TwoLineViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subTitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
