package com.belnerio.holyquranlite.prayertimes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnerio.holyquranlite.databinding.FragmentMonthBinding;
import com.belnerio.holyquranlite.prayertimes.adapters.MonthAdapter;

/**
 * Third page of the prayer times screen: one row of times per day, from today on, for the saved
 * location. Without a saved location the list is empty.
 */
public class MonthFragment extends Fragment {

    /**
     * Returns a new instance of this fragment.
     */
    public static MonthFragment newInstance() {
        return new MonthFragment();
    }

    public MonthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentMonthBinding binding = FragmentMonthBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(new MonthAdapter());
        return binding.getRoot();
    }
}
