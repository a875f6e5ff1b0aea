/*
 * Declares a search screen with an input field, status and empty-state texts, a map, a progress
 * bar, three cards and two included child bindings. Its variables (query, title, hint, page index,
 * editable, result and progress visibility, and a search model) are set through abstract setters
 * for a subclass to bind. The static inflate methods create the concrete binding from a layout
 * resource, and only the page index and search model have getters here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemListener;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class SearchScreenBinding extends ViewDataBinding {
    public final CardView headerCard;
    /**
     * Included child bindings rather than plain views.
     */
    public final ActionsBinding floaterCard;
    public final ToggleRowBinding levelTwoHeader;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final MapView mapView;
    public final CardView mapCard;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView emptyText;
    public final LinearLayoutCompat chipGroup;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView statusText;
    public final View divider;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    protected ItemListener searchModel;
    /**
     * Query, title and hint strings start null.
     */
    protected String query;
    /**
     * The primitive flags and the page index default to false and 0 until set.
     */
    protected boolean resultsVisible;
    protected boolean progressVisible;
    protected String title;
    protected int pageIndex;
    protected boolean editable;
    /**
     * No setter here is named after this field; setActiveTime takes a parameter named hint.
     */
    protected String hint;

    protected SearchScreenBinding(Object bindingComponent, View root, int localFieldCount, CardView headerCard, ActionsBinding floaterCard, ToggleRowBinding levelTwoHeader, ConstraintLayout contentLayout, ScrollView scrollView, MapView mapView, CardView mapCard, ContentLoadingProgressBar progressBar, AppCompatTextView emptyText, LinearLayoutCompat chipGroup, AppCompatEditText searchInput, AppCompatTextView statusText, View divider, CardView firstCard, CardView secondCard, CardView thirdCard) {
        super(bindingComponent, root, localFieldCount);
        this.headerCard = headerCard;
        this.floaterCard = floaterCard;
        this.levelTwoHeader = levelTwoHeader;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.mapView = mapView;
        this.mapCard = mapCard;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.chipGroup = chipGroup;
        this.searchInput = searchInput;
        this.statusText = statusText;
        this.divider = divider;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    /**
     * Delegates with the library's default binding component.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchScreenBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Casts to SearchScreenBinding; a layout that yields another binding throws
        // ClassCastException.
        return (SearchScreenBinding)ViewDataBinding.inflateInternal(inflater, 2131558558, parent, attachToParent, bindingComponent);
    }

    /**
     * Returns the stored page index, or 0 if it was never set.
     */
    public int getPageIndex() {
        return this.pageIndex;
    }

    public abstract void setQuery(String query);

    public abstract void setTitle(String title);

    public abstract void setResultsVisible(boolean resultsVisible);

    public abstract void setProgressVisible(boolean progressVisible);

    public abstract void setPageIndex(int pageIndex);

    public abstract void setEditable(boolean editable);

    public abstract void setActiveTime(String hint);

    /**
     * Returns the stored search model, or null if it was never set.
     */
    public ItemListener getSearchModel() {
        return this.searchModel;
    }

    public abstract void setSearchModel(ItemListener searchModel);
}
