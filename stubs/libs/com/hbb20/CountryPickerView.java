// Stand-in for hbb20 android-country-picker (com.hbb20:android-country-picker, not served by the
// Maven registry): a text view showing the selected country; tapping it opens the country list.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hbb20.countrypicker.view.CPViewHelper;

public class CountryPickerView extends TextView {
    private final CPViewHelper cpViewHelper = new CPViewHelper(this);

    public CountryPickerView(Context context) {
        super(context);
    }

    public CountryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CPViewHelper getCpViewHelper() {
        return cpViewHelper;
    }
}
