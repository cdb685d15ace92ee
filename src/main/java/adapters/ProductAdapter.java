/*
 * Binds a list of product details to recycled rows of the carousel item layout. onCreateViewHolder
 * inflates a row and ProductHolder looks up its three views once. onBindViewHolder fills those
 * views for one position, and getItemCount limits the positions to the list size. The adapter
 * keeps the list it was given rather than a copy, so changes to that list show only after the
 * adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.ullu.tvflix.R;

import java.util.List;

import app.ui.list.ItemClickListener;
import h2.g_2;
import util.ChannelClickHandler;

/**
 * Lists the products on sale: title, price and a buy button that tells the click handler.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    public final Context context;
    public final List<g_2> products;
    public final ChannelClickHandler clickHandler;

    public ProductAdapter(Context context, List<g_2> products, ChannelClickHandler clickHandler) {
        this.context = context;
        this.products = products;
        this.clickHandler = clickHandler;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving RecyclerView to add the view itself.
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.carousel_items_will_dev, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so get stays inside the list.
        g_2 product = products.get(position);
        holder.tvMonth.setText(product.getTitle());
        holder.tvPrice.setText(product.getPrice());
        // A new listener is set on every bind because holders are reused, and each listener
        // carries the position bound here, so a reused button reports the row it now shows.
        holder.btnBuyNow.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public final TextView tvMonth;
        public final TextView tvPrice;
        public final Button btnBuyNow;

        /**
         * The view lookups happen once per holder, which keeps findViewById out of every bind.
         */
        public ProductHolder(View view) {
            super(view);
            tvMonth = view.findViewById(R.id.tvMonth);
            tvPrice = view.findViewById(R.id.tvPrice);
            btnBuyNow = view.findViewById(R.id.btnBuyNow);
        }
    }
}
