/*
 * Forwards a tap on a channel row to the adapter's ChannelClickHandler, using the position
 * captured when the row was bound; the handler decides what happens.
 */
package app.ui.list;

import android.view.View;

public final class ChannelPositionListener implements View.OnClickListener {

    public final ChannelAdapter adapter;
    public final int position;

    public ChannelPositionListener(ChannelAdapter channelAdapter, int  position ) {
        this.adapter = channelAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickHandler.clickListener(position);
    }
}
