/*
 * Declares the calendar picker binding. The calendar and the two buttons are fixed at
 * construction, and inflate builds the binding from fragment_route_calendar through the default
 * binding component. A nullable handler is stored by setHandler in the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.R;

import handlers.DismissListener;

/**
 * Base binding for fragment_route_calendar: a calendar with confirm and cancel buttons that
 * report to the handler.
 */
public abstract class DatePickerBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    /**
     * Stays null until setHandler runs; the subclass's button clicks check for null before calling
     * it.
     */
    @Nullable
    protected DismissListener handler;

    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.fragment_route_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the handler for the button clicks, and a null handler turns both
     * clicks into no-ops.
     */
    public abstract void setHandler(@Nullable DismissListener handler);
}
