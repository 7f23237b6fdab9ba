/*
 * Fills the today screen with the Hijri and Gregorian dates, the names of the current and next
 * prayer, and a list driven by TodayAdapter. The current prayer comes from the prayertimes Util,
 * using the stored location. Both prayer names are looked up by index in the SalahUtil list, which
 * this code reads at indices 0 to 6.
 */
package com.belnerio.holyquranlite.prayertimes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.adapters.TodayAdapter;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

public class TodayFragment extends Fragment {


    /**
     * Returns a new instance of this fragment.
     */
    public static TodayFragment newInstance() {
        // No arguments are set, so the fragment holds no state of its own.
        TodayFragment fragment = new TodayFragment();
        return fragment;
    }

    public TodayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView txtIslamicDate = (TextView) rootView.findViewById(R.id.txtIslamicDate);
        TextView txtDate = (TextView) rootView.findViewById(R.id.txtDate);
        TextView txtNow = (TextView) rootView.findViewById(R.id.txtNow);
        TextView txtNext = (TextView) rootView.findViewById(R.id.txtNext);
        TextView txtNowValue = (TextView) rootView.findViewById(R.id.txtNowValue);
        TextView txtNextValue = (TextView) rootView.findViewById(R.id.txtNextValue);


        // Values get the regular face and the Now/Next labels the light one, both shared statics
        // on App.
        txtIslamicDate.setTypeface(App.typeFaceAvenir);
        txtDate.setTypeface(App.typeFaceAvenir);
        txtNowValue.setTypeface(App.typeFaceAvenir);
        txtNextValue.setTypeface(App.typeFaceAvenir);
        txtNow.setTypeface(App.typeFaceAvenirLight);
        txtNext.setTypeface(App.typeFaceAvenirLight);

        txtIslamicDate.setText(DateHijri.getInstance().getIslamicDate());
        txtDate.setText(Util.getTodayDate());

        // Two classes named Util are in use. This one is spelled out in full because the import
        // binds the short name to the general util package.
        int currentPrayer = com.belnerio.holyquranlite.prayertimes.util.Util.getCurrentPrayer(PreferenceUtil.getLocation());
        // When -1 is returned, both value views keep whatever text the layout gives them.
        if (currentPrayer != -1) {
            SalahUtil salahUtil = new SalahUtil();
            txtNowValue.setText(salahUtil.getSalahs().get(currentPrayer).getSalahName());

            // Next wraps to 0 after the last index, 6. For example, current 5 (Maghrib) gives
            // next 6 (Isha), and current 6 gives 0.
            int nextPrayer = currentPrayer + 1;
            if (nextPrayer > 6) {
                nextPrayer = 0;
            }

            txtNextValue.setText(salahUtil.getSalahs().get(nextPrayer).getSalahName());
        }

        // The adapter is attached after the header views are filled, and it is built without
        // arguments.
        recyclerView.setAdapter(new TodayAdapter());
        return rootView;
    }


}
