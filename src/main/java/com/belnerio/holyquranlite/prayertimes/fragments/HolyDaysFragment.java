package com.belnerio.holyquranlite.prayertimes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnerio.holyquranlite.databinding.FragmentHolydaysBinding;
import com.belnerio.holyquranlite.prayertimes.adapters.HolyDaysAdapter;

/**
 * First page of the prayer times screen: the year's holy days with their Gregorian and Hijri
 * dates. A row's info button opens the day's page in WebViewActivity.
 */
public class HolyDaysFragment extends Fragment {

    /**
     * Returns a new instance of this fragment.
     */
    public static HolyDaysFragment newInstance() {
        return new HolyDaysFragment();
    }

    public HolyDaysFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentHolydaysBinding binding = FragmentHolydaysBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(new HolyDaysAdapter(inflater.getContext()));
        return binding.getRoot();
    }
}
