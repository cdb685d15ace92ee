/*
 * Passes a tap to ProductAdapter's clickHandler, with the position captured when the listener was
 * created; the handler decides what happens.
 */
package app.ui.list;

import adapters.ProductAdapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final int position;

    public ItemClickListener(ProductAdapter adapter,  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickHandler.clickListener(this.position);
    }
}
