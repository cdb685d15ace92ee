/*
 * Shows categories as tappable titled rows in a RecyclerView and filters them by name. items is
 * the list on screen and allItems the full list, and both start as the same list. CategoryFilter
 * swaps items for a filtered copy, and a tap on a row's container goes to CategoryClickListener
 * with that row's Category.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;

import model.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The rows currently displayed. getItemCount and onBindViewHolder both read it, so it should
     * only be replaced in publishResults, followed by a notify.
     */
    public List<Category> items;
    /**
     * The unfiltered source that every filter pass scans; filtering never modifies it.
     */
    public List<Category> allItems;


    public CategoryAdapter(FragmentActivity context, ArrayList<Category> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Category item = items.get(position);

        categoryHolder.title.setText(items.get(position).getName());
        // A new listener is set on each bind, so a recycled view is tied to the Category now at
        // this position.
        categoryHolder.container.setOnClickListener(new CategoryClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout parameters on the
        // row's root element.
        View convertView = LayoutInflater.from(context).inflate(R.layout.m3u_layout, null, false);
        return new CategoryViewHolder(convertView);
    }

    @Override
    public Filter getFilter() {
        return new CategoryFilter(this);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.buildTxtTV);
            container = itemView.findViewById(R.id.fullBuildLayout);

        }
    }
}
