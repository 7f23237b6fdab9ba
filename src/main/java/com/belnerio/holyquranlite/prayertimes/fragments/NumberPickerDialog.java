/*
 * Dialog that lets the user pick a manual correction from -60 to +60 minutes for one prayer.
 * newInstance stores the prayer code in the arguments and onCreate reads it back. onCreateDialog
 * builds a NumberPicker whose OK button hands the picked index and the prayer code to the listener
 * set through setValueChangeListener. If no listener has been set by then, OK just closes the
 * dialog.
 */
package com.belnerio.holyquranlite.prayertimes.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;

public class NumberPickerDialog extends DialogFragment {

    private NumberPicker.OnValueChangeListener valueChangeListener;

    // the fragment initialization parameters
    private static final String ARG_PRAYER = "prayer";
    /**
     * Offset of picker index 0. The minutes shown are MINTS_RANGE plus the index.
     */
    public static final int MINTS_RANGE = -60;

    private int prayer;

    public NumberPickerDialog() {
        // Required empty public constructor
    }

    public static NumberPickerDialog newInstance(int prayer) {
        NumberPickerDialog fragment = new NumberPickerDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_PRAYER, prayer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments survive re-creation of the fragment, so the prayer code is read from them
            // here. Without arguments it stays 0.
            prayer = getArguments().getInt(ARG_PRAYER);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        final NumberPicker numberPicker = new NumberPicker(getActivity());
        // 121 entries cover -60 through +60 inclusive, e.g. index 0 shows "-60" and index 75 shows
        // "15".
        String[] specialValues = new String[121];
        for (int i = 0; i < specialValues.length; i++) {
            specialValues[i] = "" + (MINTS_RANGE + i) + " " + App.getContext().getString(R.string.minutes);
        }

        numberPicker.setDisplayedValues(specialValues);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(specialValues.length - 1);
        // Without wrapping, the wheel stops at both ends instead of jumping from +60 to -60.
        numberPicker.setWrapSelectorWheel(false);
        // Index 60 is -60 + 60, the 0-minute entry, so the dialog opens on no correction.
        numberPicker.setValue(60);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.manual_corrections);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    if (valueChangeListener != null) {
                        // The listener's oldVal slot gets the picked index and its newVal slot
                        // gets the prayer code. The receiver must add MINTS_RANGE to the first,
                        // e.g. 75 - 60 = 15 minutes.
                        valueChangeListener.onValueChange(numberPicker, numberPicker.getValue(), prayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Cancel closes the dialog without reporting the picker value.
                            dialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        builder.setView(numberPicker);

        return builder.create();
    }

    public NumberPicker.OnValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    public void setValueChangeListener(NumberPicker.OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }
}
