// Stand-in for the native-ad adapter library, which wraps a RecyclerView adapter and mixes native
// ads between its rows. The ad service can't be had here, so this adapter shows the wrapped
// adapter's rows only, at their own positions, and shows no ads.
package nativead;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter adapter;

    public NativeAdAdapter(Options options) {
        adapter = options.adapter;
        // The wrapped adapter's change notifications are passed on to the recycler showing this one.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    /** What the ads would be built from; the ad unit and the ad layout go unused without ads. */
    public static class Options {
        public int adSize;
        RecyclerView.Adapter adapter;
    }

    public static class Builder {
        public final Options options = new Options();

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            Builder builder = new Builder();
            builder.options.adapter = adapter;
            return builder;
        }
    }
}
