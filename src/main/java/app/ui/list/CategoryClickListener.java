/*
 * Handles a tap on a category row. It starts PlayListActvity with the category's link under "pid"
 * and its name under "pn", then asks AppContextHolder to show an interstitial.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.pellenex.ullu.tvflix.PlayListActvity;

import util.AppContextHolder;
import model.Category;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PlayListActvity.class)
                .putExtra("pid", category.getLink())
                .putExtra("pn", category.getName()));
        AppContextHolder.showInterstitial();
    }
}
