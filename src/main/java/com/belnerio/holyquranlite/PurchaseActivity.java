/*
 * Shows a subscription screen offering a monthly and a yearly plan and starts the purchase for the
 * plan the user chooses. getProducts fills in prices asynchronously and stores the returned
 * details in fields. It uses the newer product-details query when billingClient reports that
 * feature, and the SKU query otherwise. The Buy button passes those stored details to subscribe,
 * which makes the same feature check to choose how to build the billing flow parameters. The
 * selected field records the highlighted card; updateUI restyles both cards from it whenever it
 * changes.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity {

    private final String TAG = PurchaseActivity.class.getSimpleName();
    private final int RC_REQUEST = 131;
    private View productMonthly;
    private View productYearly;
    private TextView txtTitleMonthly;
    private TextView txtTitleYearly;
    private TextView txtDetailMonthly;
    private TextView txtDetailYearly;
    private TextView txtPriceMonthly;
    private TextView txtPriceYearly;
    private TextView txtTermMonthly;
    private TextView txtTermYearly;
    private Button btnBuy;
    /**
     * 1 means the monthly card is highlighted, 2 the yearly card (the default), and 3 leaves
     * neither highlighted; only updateUI reads the value 3.
     */
    private int selected = 2;
    /**
     * Set by the product-details callback in getProducts. These stay null until that callback
     * arrives, and subscribe shows a toast while they are null.
     */
    private ProductDetails monthlyProductDetails;
    private ProductDetails yearlyProductDetails;
    /**
     * Filled only by the SKU path in getProducts, used when billingClient does not report
     * product-details support.
     */
    private SkuDetails monthlySkuDetails;
    private SkuDetails yearlySkuDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the flag is already true when the base class's setup
        // runs.
        BaseActivity.shouldQueryProducts = true;

        setTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purcahse);

        btnBuy = findViewById(R.id.btnBuy);
        TextView txtCancel = findViewById(R.id.txtCancel);
        TextView txtCancelInfo = findViewById(R.id.cancelInfo);

        productMonthly = findViewById(R.id.productMonthly);
        productYearly = findViewById(R.id.productYearly);
        txtTitleMonthly = findViewById(R.id.txtTitleMonthly);
        txtTitleYearly = findViewById(R.id.txtTitleYearly);
        txtDetailMonthly = findViewById(R.id.txtDetailMonthly);
        txtDetailYearly = findViewById(R.id.txtDetailYearly);
        txtTitleMonthly.setTypeface(App.typeFaceAvenir);
        txtTitleYearly.setTypeface(App.typeFaceAvenir);
        txtPriceMonthly = findViewById(R.id.txtPriceMonthly);
        txtPriceYearly = findViewById(R.id.txtPriceYearly);
        txtPriceMonthly.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        txtPriceYearly.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        txtTermMonthly = findViewById(R.id.txtTermMonthly);
        txtTermYearly = findViewById(R.id.txtTermYearly);

        txtPriceMonthly.setTypeface(App.typeFaceAvenir);
        txtPriceYearly.setTypeface(App.typeFaceAvenir);
        btnBuy.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        txtCancel.setTypeface(App.typeFaceAvenir);
        txtCancelInfo.setTypeface(App.typeFaceAvenir);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtCancelInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-maker.example/subscription-cancellation/"));
                // The page opens only if some activity can handle the view intent, so a device
                // without a browser does not throw ActivityNotFoundException.
                if(browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the details from both query paths, so subscribe can pick whichever one
                // matches the supported billing API. Any value of selected other than 1 or 2 makes
                // the button do nothing.
                if (selected == 1)
                {
                    subscribe(monthlyProductDetails,null,monthlySkuDetails);
                }
                else if (selected == 2)
                {
                    subscribe(yearlyProductDetails, null,yearlySkuDetails);
                }
            }
        });
        // Tapping a card only changes the selection and restyles; the purchase starts from btnBuy.
        productMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 1;
                updateUI();
            }
        });
        productYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 2;
                updateUI();
            }
        });
        // Applies the default yearly highlight before any prices arrive.
        updateUI();
    }

    @Override
    protected void getProducts() {
        // The PRODUCT_DETAILS feature check picks between queryProductDetailsAsync and the older
        // querySkuDetailsAsync. subscribe makes the same check, so it reads the fields this method
        // filled.
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
        boolean isSupported= (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
        if (isSupported)
        {
            // Both plans are queried as SUBS products in a single request.
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
            products.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("com.quarterpi.holyquranlite.monthly")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("com.quarterpi.holyquranlite.yearly")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(products)
                            .build();

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
                    // Only an OK response with a non-null list changes anything; otherwise the
                    // prices keep their layout defaults and the details stay null.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (list != null) {
                            for (final ProductDetails details : list) {
                                if (details != null) {
                                    // The displayed price is the formatted price of the first
                                    // pricing phase of the first subscription offer.
                                    final String price = ((ProductDetails.PricingPhase)((ProductDetails.SubscriptionOfferDetails)details.getSubscriptionOfferDetails().get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                                    // Results are matched by product id, so the order of the
                                    // returned list does not matter, and ids matching neither case
                                    // are ignored.
                                    switch (details.getProductId())
                                    {
                                        case "com.quarterpi.holyquranlite.monthly":
                                            monthlyProductDetails = details;
                                            // Views are updated through runOnUiThread so that they
                                            // are only touched on the main thread. The detail text
                                            // uses the price as the format argument of the
                                            // premium_detail string.
                                            runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    txtPriceMonthly.setText(price);
                                                    txtDetailMonthly.setText(getString(R.string.premium_detail, price));
                                                }
                                            }));
                                            break;

                                        case "com.quarterpi.holyquranlite.yearly":
                                            yearlyProductDetails = details;
                                            runOnUiThread(new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    txtPriceYearly.setText(price);
                                                    txtDetailYearly.setText(getString(R.string.premium_plus_detail, price));
                                                }
                                            }));
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        else
        {
            // The fallback path requests the same two ids as SUBS SKUs and fills monthlySkuDetails
            // and yearlySkuDetails instead.
            List<String> skuList = new ArrayList<> ();
            skuList.add("com.quarterpi.holyquranlite.monthly");
            skuList.add("com.quarterpi.holyquranlite.yearly");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(params.build(),
                                               new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                    // Only a non-null list is processed, and each SKU is matched by its id as in
                    // the branch above.
                    if (skuDetailsList != null) {
                        for (final SkuDetails skuDetails : skuDetailsList) {
                            if (skuDetails != null) {
                                switch (skuDetails.getSku())
                                {
                                    case "com.quarterpi.holyquranlite.monthly":
                                        monthlySkuDetails = skuDetails;
                                        // skuDetails is final in the loop, so each posted Runnable
                                        // reads the price of its own entry.
                                        runOnUiThread(new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                txtPriceMonthly.setText(skuDetails.getPrice());
                                                txtDetailMonthly.setText(getString(R.string.premium_detail, skuDetails.getPrice()));
                                            }
                                        }));
                                        break;

                                    case "com.quarterpi.holyquranlite.yearly":
                                        yearlySkuDetails = skuDetails;
                                        runOnUiThread(new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                txtPriceYearly.setText(skuDetails.getPrice());
                                                txtDetailYearly.setText(getString(R.string.premium_plus_detail, skuDetails.getPrice()));
                                            }
                                        }));
                                        break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds BillingFlowParams from the ProductDetails when the feature is supported, else from
     * the SkuDetails, then launches the purchase flow on this activity. Example: a yearly
     * selection before any callback has arrived passes null details, so the user sees the toast
     * and no flow starts.
     */
    private void subscribe(ProductDetails details, String planId, SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = null;
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
        boolean isSupported= (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
        if (isSupported) {
            if (details != null)
            {
                List<BillingFlowParams.ProductDetailsParams> productDetailsList = new ArrayList<>();
                // Uses the offer token of the first subscription offer, the same offer whose price
                // getProducts displays.
                productDetailsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(((ProductDetails.SubscriptionOfferDetails)details.getSubscriptionOfferDetails().get(0)).getOfferToken())
                        .build());
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsList)
                        .build();
            }
            else
            {
                // Reached when Buy is tapped before the query callback has stored the details;
                // billingFlowParams stays null, so nothing launches.
                Toast.makeText(this, "Product detail not loaded yet, please try again", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            if (skuDetails != null)
            {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
            }
            else
            {
                Toast.makeText(this, "Product detail not loaded yet, please try again", Toast.LENGTH_SHORT).show();
            }
        }
        // The flow launches only when one of the branches above built the parameters.
        if (billingFlowParams != null) {
            billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
        }
    }


    /**
     * Restyles both cards from selected. The chosen card gets a bold title, white term, detail and
     * price text, and the filled border drawable. The other card gets the regular typeface,
     * colorDarkGray2 text and border_no_fill. Every branch sets the same label on btnBuy.
     */
    private void updateUI() {
        switch (selected)
        {
            case 1:
                btnBuy.setText(R.string.upgrade);
                txtTitleMonthly.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
                txtTitleYearly.setTypeface(App.typeFaceAvenir);
                txtTermMonthly.setTextColor(getResources().getColor(R.color.colorWhite));
                txtTermYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtDetailMonthly.setTextColor(getResources().getColor(R.color.colorWhite));
                txtDetailYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtPriceMonthly.setTextColor(getResources().getColor(R.color.colorWhite));
                txtPriceYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                productMonthly.setBackgroundResource(R.drawable.border);
                productYearly.setBackgroundResource(R.drawable.border_no_fill);
                break;
            case 2:
                btnBuy.setText(R.string.upgrade);
                txtTitleMonthly.setTypeface(App.typeFaceAvenir);
                txtTitleYearly.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
                txtTermMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtTermYearly.setTextColor(getResources().getColor(R.color.colorWhite));
                txtDetailMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtDetailYearly.setTextColor(getResources().getColor(R.color.colorWhite));
                txtPriceMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtPriceYearly.setTextColor(getResources().getColor(R.color.colorWhite));
                productMonthly.setBackgroundResource(R.drawable.border_no_fill);
                productYearly.setBackgroundResource(R.drawable.border);
                break;
            // Value 3 styles both cards as unselected.
            case 3:
                btnBuy.setText(R.string.upgrade);
                txtTitleMonthly.setTypeface(App.typeFaceAvenir);
                txtTitleYearly.setTypeface(App.typeFaceAvenir);
                txtTermMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtTermYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtDetailMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtDetailYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtPriceMonthly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                txtPriceYearly.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                productMonthly.setBackgroundResource(R.drawable.border_no_fill);
                productYearly.setBackgroundResource(R.drawable.border_no_fill);
                break;
        }
    }

    /**
     * Only defers to the base class; this class releases nothing itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
