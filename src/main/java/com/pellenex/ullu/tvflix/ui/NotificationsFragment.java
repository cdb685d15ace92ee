package com.pellenex.ullu.tvflix.ui;

import androidx.fragment.app.Fragment;

import com.pellenex.ullu.tvflix.R;

/**
 * The notifications tab: shows its layout.
 */
public class NotificationsFragment extends Fragment {
    public NotificationsFragment() {
        super(R.layout.fragment_notifications);
    }
}
