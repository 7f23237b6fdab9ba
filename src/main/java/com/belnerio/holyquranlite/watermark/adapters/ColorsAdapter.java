/*
 * Shows a fixed palette of color swatches in a RecyclerView and tracks one selected position.
 * Position 0 is a "no fill" entry, and every other position maps to a color resource id in the
 * palette array. A tap moves the selection, rebinds the old and new rows so only the new one shows
 * the border, and then reports the new selection to a listener. The callback carries the resource
 * id (or 0 for no fill) plus the target code given to the constructor.
 */
package com.belnerio.holyquranlite.watermark.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ZikarViewHolder> {
    /**
     * Target codes a caller can pass as colorFor; the adapter never branches on them and only
     * hands the value back in onColorChanged.
     */
    public static final int COLOR_FONT = 1;
    public static final int COLOR_STROKE = 2;
    public static final int COLOR_SHADOW = 3;
    /**
     * -1 means nothing is selected, so on first display no row gets the border; only onClick
     * changes it.
     */
    private int selected_position = -1;
    /**
     * Array index equals adapter position. Entry 0 is a placeholder that is never resolved as a
     * color: position 0 draws the no_fill drawable, and getSelectedItem returns 0 for it. For
     * example, position 1 is R.color.colorWhite. The array length sets the item count, so adding
     * entries adds rows.
     */
    private int[] colors = new int[]{0,
            R.color.colorWhite,
            R.color.colorBlueGrey50,
            R.color.colorBlueGrey100,
            R.color.colorBlueGrey200,
            R.color.colorBlueGrey300,
            R.color.colorBlueGrey400,
            R.color.colorBlueGrey500,
            R.color.colorBlueGrey600,
            R.color.colorBlueGrey700,
            R.color.colorBlueGrey800,
            R.color.colorBlueGrey900,
            R.color.colorGrey50,
            R.color.colorGrey100,
            R.color.colorGrey200,
            R.color.colorGrey300,
            R.color.colorGrey400,
            R.color.colorGrey500,
            R.color.colorGrey600,
            R.color.colorGrey700,
            R.color.colorGrey800,
            R.color.colorGrey900,
            R.color.colorBrown50,
            R.color.colorBrown100,
            R.color.colorBrown200,
            R.color.colorBrown300,
            R.color.colorBrown400,
            R.color.colorBrown500,
            R.color.colorBrown600,
            R.color.colorBrown700,
            R.color.colorBrown800,
            R.color.colorBrown900,
            R.color.colorDeepOrange50,
            R.color.colorDeepOrange100,
            R.color.colorDeepOrange200,
            R.color.colorDeepOrange300,
            R.color.colorDeepOrange400,
            R.color.colorDeepOrange500,
            R.color.colorDeepOrange600,
            R.color.colorDeepOrange700,
            R.color.colorDeepOrange800,
            R.color.colorDeepOrange900,
            R.color.colorPurple50,
            R.color.colorPurple100,
            R.color.colorPurple200,
            R.color.colorPurple300,
            R.color.colorPurple400,
            R.color.colorPurple500,
            R.color.colorPurple600,
            R.color.colorPurple700,
            R.color.colorPurple800,
            R.color.colorPurple900,
            R.color.colorCyan50,
            R.color.colorCyan100,
            R.color.colorCyan200,
            R.color.colorCyan300,
            R.color.colorCyan400,
            R.color.colorCyan500,
            R.color.colorCyan600,
            R.color.colorCyan700,
            R.color.colorCyan800,
            R.color.colorCyan900,
            R.color.colorRed50,
            R.color.colorRed100,
            R.color.colorRed200,
            R.color.colorRed300,
            R.color.colorRed400,
            R.color.colorRed500,
            R.color.colorRed600,
            R.color.colorRed700,
            R.color.colorRed800,
            R.color.colorRed900,
            R.color.colorPink50,
            R.color.colorPink100,
            R.color.colorPink200,
            R.color.colorPink300,
            R.color.colorPink400,
            R.color.colorPink500,
            R.color.colorPink600,
            R.color.colorPink700,
            R.color.colorPink800,
            R.color.colorPink900,
            R.color.colorDeepPurple50,
            R.color.colorDeepPurple100,
            R.color.colorDeepPurple200,
            R.color.colorDeepPurple300,
            R.color.colorDeepPurple400,
            R.color.colorDeepPurple500,
            R.color.colorDeepPurple600,
            R.color.colorDeepPurple700,
            R.color.colorDeepPurple800,
            R.color.colorDeepPurple900,
            R.color.colorIndigo50,
            R.color.colorIndigo100,
            R.color.colorIndigo200,
            R.color.colorIndigo300,
            R.color.colorIndigo400,
            R.color.colorIndigo500,
            R.color.colorIndigo600,
            R.color.colorIndigo700,
            R.color.colorIndigo800,
            R.color.colorIndigo900,
            R.color.colorTeal50,
            R.color.colorTeal100,
            R.color.colorTeal200,
            R.color.colorTeal300,
            R.color.colorTeal400,
            R.color.colorTeal500,
            R.color.colorTeal600,
            R.color.colorTeal700,
            R.color.colorTeal800,
            R.color.colorTeal900,
            R.color.colorLime50,
            R.color.colorLime100,
            R.color.colorLime200,
            R.color.colorLime300,
            R.color.colorLime400,
            R.color.colorLime500,
            R.color.colorLime600,
            R.color.colorLime700,
            R.color.colorLime800,
            R.color.colorLime900,
            R.color.colorYellow50,
            R.color.colorYellow100,
            R.color.colorYellow200,
            R.color.colorYellow300,
            R.color.colorYellow400,
            R.color.colorYellow500,
            R.color.colorYellow600,
            R.color.colorYellow700,
            R.color.colorYellow800,
            R.color.colorYellow900,
            R.color.colorAmber50,
            R.color.colorAmber100,
            R.color.colorAmber200,
            R.color.colorAmber300,
            R.color.colorAmber400,
            R.color.colorAmber500,
            R.color.colorAmber600,
            R.color.colorAmber700,
            R.color.colorAmber800,
            R.color.colorAmber900,
            R.color.colorOrange50,
            R.color.colorOrange100,
            R.color.colorOrange200,
            R.color.colorOrange300,
            R.color.colorOrange400,
            R.color.colorOrange500,
            R.color.colorOrange600,
            R.color.colorOrange700,
            R.color.colorOrange800,
            R.color.colorOrange900,
            R.color.colorGreen50,
            R.color.colorGreen100,
            R.color.colorGreen200,
            R.color.colorGreen300,
            R.color.colorGreen400,
            R.color.colorGreen500,
            R.color.colorGreen600,
            R.color.colorGreen700,
            R.color.colorGreen800,
            R.color.colorGreen900,
            R.color.colorLightGreen50,
            R.color.colorLightGreen100,
            R.color.colorLightGreen200,
            R.color.colorLightGreen300,
            R.color.colorLightGreen400,
            R.color.colorLightGreen500,
            R.color.colorLightGreen600,
            R.color.colorLightGreen700,
            R.color.colorLightGreen800,
            R.color.colorLightGreen900,
            R.color.colorLightBlue50,
            R.color.colorLightBlue100,
            R.color.colorLightBlue200,
            R.color.colorLightBlue300,
            R.color.colorLightBlue400,
            R.color.colorLightBlue500,
            R.color.colorLightBlue600,
            R.color.colorLightBlue700,
            R.color.colorLightBlue800,
            R.color.colorLightBlue900,
            R.color.colorBlue50,
            R.color.colorBlue100,
            R.color.colorBlue200,
            R.color.colorBlue300,
            R.color.colorBlue400,
            R.color.colorBlue500,
            R.color.colorBlue600,
            R.color.colorBlue700,
            R.color.colorBlue800,
            R.color.colorBlue900};
    /**
     * Target code fixed at construction and sent unchanged with every color callback.
     */
    private int colorFor;
    /**
     * May stay null; onClick checks for null before calling it.
     */
    private OnColorChangedListener colorChangedListener;


    public ColorsAdapter(int colorFor) {
        this.colorFor = colorFor;
    }

    @Override
    public ZikarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
        return new ZikarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZikarViewHolder holder, final int position) {
        // Sets the selected state on the whole item view on every bind, since holders are recycled
        // and could keep another row's state.
        holder.itemView.setSelected(selected_position == position);
        // Position 0 has no color resource behind it, so it gets the no-fill drawable instead of a
        // ColorDrawable.
        if (position == 0) {
            holder.imgColor.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.no_fill));
        } else {
            // Resolves the resource id to a color int with the view's context, then wraps it in a
            // new ColorDrawable on every bind.
            ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(holder.itemView.getContext(), colors[position]));
            holder.imgColor.setImageDrawable(drawable);
        }
        if (selected_position == position) {
            holder.imgColor.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.border_no_fill));
        } else {
            // Clears the border explicitly; otherwise a recycled holder could keep the border from
            // a previously selected position.
            holder.imgColor.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the no-fill entry at position 0.
        return colors.length;
    }

    /**
     * Get the selected items color
     *
     * @return color resource of the selected item, 0 for no fill, -1 if nothing is selected
     */
    public int getSelectedItem() {
        // Resolves the selection in three cases. With no selection it returns -1. Position 0
        // returns 0, meaning no fill. Any other position returns the resource id from the array;
        // for example, position 2 gives R.color.colorBlueGrey50. A position past the array end
        // also returns -1.
        if (selected_position == -1)
            return -1;
        if (selected_position == 0)
            return 0;
        if (colors != null && colors.length > selected_position) {
            return colors[selected_position];
        }
        return -1;
    }

    /**
     * Set the color changed listener
     */
    public void setColorChangedListener(OnColorChangedListener colorChangedListener) {
        // Holds one listener only; a later call replaces the earlier one.
        this.colorChangedListener = colorChangedListener;
    }

    /**
     * colorValue receives getSelectedItem's result: a color resource id from the palette, or 0 for
     * no fill. It is not a resolved color int. colorFor is the code passed to the adapter's
     * constructor.
     */
    public interface OnColorChangedListener {
        /**
         * Called when color changed
         *
         * @param colorValue New color in value
         */
        void onColorChanged(int colorValue, int colorFor);
    }

    /**
     * Each holder registers itself as the click listener for its whole item view, so a tap
     * anywhere on the row selects it.
     */
    public class ZikarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgColor;

        public ZikarViewHolder(View view) {
            super(view);
            imgColor = view.findViewById(R.id.imgColor);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // -1 is the position reported when the holder is no longer bound to an adapter item;
            // such clicks are ignored.
            if (getAdapterPosition() == -1)
                return;
            // Notifies the old position before overwriting it, so that row rebinds without the
            // border; the new position is notified after, so it rebinds with the border.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);
            // Runs after selected_position is updated, so getSelectedItem reports the tapped row.
            // Tapping the already selected row fires the callback again with the same value.
            if (colorChangedListener != null) {
                colorChangedListener.onColorChanged(getSelectedItem(), colorFor);
            }
        }
    }
}
