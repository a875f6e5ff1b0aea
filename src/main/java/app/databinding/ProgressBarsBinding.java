/*
 * Holds three custom progress bar views and the layout that contains them as final fields of a
 * binding with no variables. A subclass passes them in through the constructor, and progress
 * updates are left to code that holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CntProgressBar;

public abstract class ProgressBarsBinding extends ViewDataBinding {
    public final CntProgressBar firstBar;
    public final CntProgressBar secondBar;
    public final LinearLayoutCompat progressLayout;
    public final CntProgressBar thirdBar;

    protected ProgressBarsBinding(Object obj, View view, int i, CntProgressBar firstBar, CntProgressBar secondBar, LinearLayoutCompat progressLayout, CntProgressBar thirdBar) {
        super(obj, view, i);
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.progressLayout = progressLayout;
        this.thirdBar = thirdBar;
    }
}
