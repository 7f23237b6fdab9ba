/*
 * Backs a list widget with a fixed set of Module entries built once in the constructor, and draws
 * each one as an icon and a name. getView inflates a module_item row only when it is given no
 * recycled view, and keeps that row's two child views in a ViewHolder stored as the view's tag, so
 * later calls only rebind the text and icon. Each icon is tinted with the color from
 * Util.getColor() using multiply blending.
 */
package com.belnerio.holyquranlite.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Module;
import com.belnerio.holyquranlite.util.Util;

import java.util.ArrayList;

public class MoreAdapter extends BaseAdapter {

    private final String TAG = "MoreAdapter";
    /**
     * Holds the row's child views so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        private ImageView imgIcon;
        private TextView txtName;
    }

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Module> modules;

    /**
     * The order of the add calls is the on-screen order, not id order: position 7 holds Module(14)
     * and position 8 holds Module(9).
     */
    public MoreAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        modules = new ArrayList<>();
        modules.add(new Module(1));
        modules.add(new Module(2));
        modules.add(new Module(3));
        modules.add(new Module(4));
        modules.add(new Module(5));
        modules.add(new Module(7));
        modules.add(new Module(8));
        modules.add(new Module(14));
        modules.add(new Module(9));
        modules.add(new Module(10));
        modules.add(new Module(13));
        modules.add(new Module(12));
    }

    @Override
    public int getCount() {
        if(modules != null) {
            return modules.size();
        }
        return 0;
    }

    @Override
    public Module getItem(int i) {
        // An index at or past the end of the list gives null, and getView then leaves the row
        // unbound.
        if(modules != null && modules.size() > i) {
            return modules.get(i);
        }
        return null;
    }

    /**
     * Reports the position itself as the id, not any value from the Module.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if(view == null){
            view = inflater.inflate(R.layout.module_item, viewGroup, false);
            vh = new ViewHolder();
            vh.imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            vh.txtName = (TextView) view.findViewById(R.id.txtName);
            vh.txtName.setTypeface(App.typeFaceAvenir);
            // Typeface and text color are the same for every row, so they are set once when the
            // row is created rather than on every bind.
            vh.txtName.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            view.setTag(vh);
        }else {
            vh = (ViewHolder) view.getTag();
        }
        Module module = getItem(i);
        if(module != null){
            vh.txtName.setText(module.getName());
            // The icon is set only when a context exists and the layout supplied an imgIcon view.
            if(context != null && vh.imgIcon != null){
                vh.imgIcon.setImageDrawable(App.getContext().getResources().getDrawable(module.getIcon()));
                // MULTIPLY blends the icon's pixels with the chosen color, so a white icon shows
                // the color itself.
                vh.imgIcon.setColorFilter(ContextCompat.getColor(context, Util.getColor()), PorterDuff.Mode.MULTIPLY);
            }
        }
        return view;
    }
}
