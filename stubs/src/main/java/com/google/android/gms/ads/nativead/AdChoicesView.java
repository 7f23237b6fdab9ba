// Stand-in for Google Mobile Ads' AdChoicesView (the SDK is not served here): a plain, empty
// FrameLayout that layouts can inflate. It never shows the AdChoices icon.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
