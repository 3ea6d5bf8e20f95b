/*
 * Adapter over parallel title and sub title arrays that reuses AboutAdapter's two-line holder and
 * gives each bound row a click listener. A click replaces the activity's fragment_container with a
 * new calculator fragment, chosen by the row's position at click time, and pushes a back stack
 * entry.
 */
package com.valsalor.outclassdl.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valsalor.outclassdl.R;

import app.garrenia.FirstInningsFragment;
import app.garrenia.GarreNiaFragment;

/**
 * Two-line rows of the innings pick list. The first row opens the first-innings calculator and
 * the second the second-innings calculator, each with a back stack entry.
 */
public final class PickAdapter extends RecyclerView.Adapter<AboutAdapter.TwoLineViewHolder> {
    private final String[] titles;
    private final String[] subTitles;

    /**
     * As with AboutAdapter, subTitles must be at least as long as titles, since the row count
     * comes from titles.
     */
    public PickAdapter(String[] titles, String[] subTitles) {
        this.titles = titles;
        this.subTitles = subTitles;
    }

    @NonNull
    @Override
    public AboutAdapter.TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new AboutAdapter.TwoLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutAdapter.TwoLineViewHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.subTitle.setText(subTitles[position]);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the row is clicked, not captured at bind, so a recycled
            // holder opens the calculator for the row it now shows. Every position other than 0
            // opens the second-innings calculator, including NO_POSITION, which is -1.
            Fragment calculator = holder.getAdapterPosition() == 0
                    ? new FirstInningsFragment() : new GarreNiaFragment();
            ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, calculator)
                    .addToBackStack(null)
                    .commit();
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
