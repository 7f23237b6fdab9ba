/*
 * One activity class serves all three levels, and the intent extras choose which. Each tap starts
 * a new instance of this same class with one more extra, so Back steps up one level at a time.
 * Both list levels and the detail view read their texts through SupplicationsAdapter, given the
 * category position that was passed down.
 */
package com.belnerio.holyquranlite.supplications;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.CategoriesListItemBinding;
import com.belnerio.holyquranlite.databinding.FragmentSupplicationDetailBinding;
import com.belnerio.holyquranlite.supplications.adapters.SupplicationsAdapter;
import com.belnerio.holyquranlite.util.ArabicUtilities;

/**
 * Supplications in three steps, each a start of this screen: without extras it lists the
 * categories (R.array.categories); with EXTRA_CATEGORY it lists that category's supplications;
 * with EXTRA_SUPPLICATION as well it shows that supplication's Arabic, transliteration and
 * English. A tap on a row starts the next step.
 */
public class SupplicationCategoryActivity extends BaseActivity {

    /** Position of the category in R.array.categories. */
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    /** Position of the supplication within its category. */
    public static final String EXTRA_SUPPLICATION = "EXTRA_SUPPLICATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final String[] categories = getResources().getStringArray(R.array.categories);
        // A missing extra reads as -1, which means that level was not chosen.
        final int category = getIntent().getIntExtra(EXTRA_CATEGORY, -1);
        final int supplication = getIntent().getIntExtra(EXTRA_SUPPLICATION, -1);

        // The theme and title go in before super.onCreate, which applies the title.
        setTheme();
        // A category past the end of the array still takes the supplications branch, under the
        // generic title.
        title = category >= 0 && category < categories.length
                ? categories[category] : getString(R.string.supplications);
        super.onCreate(savedInstanceState);

        // A negative category shows the categories whatever EXTRA_SUPPLICATION holds.
        if (category < 0) {
            showCategories(categories);
        } else if (supplication < 0) {
            showSupplications(category);
        } else {
            showSupplication(category, supplication);
        }
    }

    private void showCategories(String[] categories) {
        setContentView(R.layout.activity_supplication_category);
        ListView lstCategories = findViewById(R.id.lstCategories);
        lstCategories.setAdapter(new ArrayAdapter<String>(this, R.layout.categories_list_item,
                R.id.txtName, categories) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView puts the category name into txtName; the number is added here.
                View row = super.getView(position, convertView, parent);
                CategoriesListItemBinding binding = CategoriesListItemBinding.bind(row);
                // Numbers start at 1, so position 0 shows "1".
                binding.txtNumber.setText(String.valueOf(position + 1));
                binding.txtNumber.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
                binding.txtName.setTypeface(App.typeFaceAvenir);
                return row;
            }
        });
        lstCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SupplicationCategoryActivity.this, SupplicationCategoryActivity.class);
                // The tapped position is the category's index in R.array.categories.
                intent.putExtra(EXTRA_CATEGORY, position);
                startActivity(intent);
            }
        });
    }

    private void showSupplications(final int category) {
        setContentView(R.layout.activity_supplications_list);
        ListView lstSupplications = findViewById(R.id.lstSupplications);
        lstSupplications.setAdapter(new SupplicationsAdapter(this, category));
        lstSupplications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SupplicationCategoryActivity.this, SupplicationCategoryActivity.class);
                intent.putExtra(EXTRA_CATEGORY, category);
                // Passing both extras sends the new instance to the detail branch.
                intent.putExtra(EXTRA_SUPPLICATION, position);
                startActivity(intent);
            }
        });
    }

    /**
     * A position past the end of the category leaves the texts empty.
     */
    private void showSupplication(int category, int supplication) {
        setContentView(R.layout.activity_supplication_detail);
        FrameLayout container = findViewById(R.id.container);
        // The detail layout is attached to the container as it is inflated.
        FragmentSupplicationDetailBinding binding =
                FragmentSupplicationDetailBinding.inflate(getLayoutInflater(), container, true);
        binding.txtTr.setText(R.string.transliteration);
        binding.txtTr.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        binding.txtTrans.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        binding.dataTr.setTypeface(App.typeFaceAvenirLight);
        binding.dataEng.setTypeface(App.typeFaceAvenirLight);
        // The XBZar font is used for the Arabic, so the text is shaped into joined presentation
        // forms below.
        binding.dataArabic.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/XBZar.ttf"));

        SupplicationsAdapter adapter = new SupplicationsAdapter(this, category);
        // The supplication is never negative here, so this one upper-bound check keeps the array
        // reads in range.
        if (supplication < adapter.getCount()) {
            // All three arrays are read at the same position as the row that was tapped.
            binding.dataArabic.setText(ArabicUtilities.reshapeSentenceNoSpace(adapter.getDataArabic()[supplication]));
            binding.dataTr.setText(adapter.getDataTr()[supplication]);
            binding.dataEng.setText(adapter.getDataEng()[supplication]);
        }
        // The adapter was only a source of texts, and it is cleared once they are copied into the
        // views.
        adapter.clear();
    }
}
