/*
 * Shows in one TextView whether the "remove_ads" flag is stored in preferences. The flag is read
 * only when the view is created, so a purchase made while it is on screen appears once the view is
 * rebuilt.
 */
package com.elrimex.carmel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrimex.carmel.tools.Utils;

/**
 * Says whether "remove_ads" is owned.
 */
public class Account extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView, or this cast fails.
        TextView v = (TextView) inflater.inflate(R.layout.fragment_account, container, false);
        v.setText(Utils.isPayed(getActivity()) ? "Remove ads: owned" : "No purchase yet");
        return v;
    }
}
