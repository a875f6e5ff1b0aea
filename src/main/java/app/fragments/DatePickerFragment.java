/*
 * Shows a calendar where the user picks one date no later than the current moment, and passes the
 * picked date to a listener. The Factory sets the selected date, the lower bound and the listener
 * on a new instance before it is shown. onViewCreated registers this fragment as the layout's
 * handler, then updateCalendar applies the bounds and the preselected date. onConfirm passes the
 * first selected date to the listener and closes the picker by popping the back stack; onCancel
 * only pops it.
 */
package app.fragments;

import app.databinding.DatePickerBinding;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applandeo.materialcalendarview.CalendarView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.base2.BaseFragment;

import handlers.DismissListener;

import org.joda.time.DateTime;

import kotlin.collections.CollectionsKt;

public final class DatePickerFragment extends BaseFragment<Object> implements DismissListener {
   public static final DatePickerFragment.Factory Companion = new DatePickerFragment.Factory((DefaultConstructorMarker)null);

   private DatePickerBinding binding;
   /**
    * Read only by updateCalendar, which runs from onViewCreated, so a change made after the view
    * exists does not reach the calendar.
    */
   private Date selectedDate;
   /**
    * Lower bound for picking; when null, the minimum and the maximum are both taken from the
    * current moment.
    */
   private Date minDate;
   private Function1<? super Date, Unit> dateListener;

   public final void setSelectedDate(Date date) {
      this.selectedDate = date;
   }

   public final void setMinDate(Date minDate) {
      this.minDate = minDate;
   }

   /**
    * Needs the binding from onCreateView; with no binding or no calendar view it does nothing. The
    * order is bounds, then the current month page, then the preselected date.
    */
   private final void updateCalendar() {
      try {
         DatePickerBinding binding = this.binding;
         if (binding != null) {
            CalendarView calendarView = binding.calendarView;
            if (calendarView != null) {
               Calendar minCalendar = Calendar.getInstance();
               Date minDate = this.minDate;
               if (minDate != null) {
                  // The minimum is one day before minDate at the same time of day; for example,
                  // day N at 14:00 becomes day N−1 at 14:00.
                  minCalendar.setTime(new DateTime(minDate).minusDays(1).toDate());
               }
               Intrinsics.checkNotNullExpressionValue(minCalendar, "apply(...)");
               calendarView.setMinimumDate(minCalendar);
               Calendar maxCalendar = Calendar.getInstance();
               Intrinsics.checkNotNullExpressionValue(maxCalendar, "getInstance(...)");
               // The maximum is the current moment, so future dates lie past it.
               calendarView.setMaximumDate(maxCalendar);
               calendarView.showCurrentMonthPage();
               Date date = this.selectedDate;
               if (date != null) {
                  Calendar selectedCalendar = Calendar.getInstance();
                  selectedCalendar.setTime(date);
                  calendarView.setDate(selectedCalendar);
               }
            }
         }
      } catch (Throwable thrown) {
         // Any exception, checked or unchecked, propagates unchanged; rethrow never returns, and
         // its return type only lets this line be written as a throw.
         throw rethrow(thrown);
      }
   }

   public final void setDateListener(Function1<? super Date, Unit> listener) {
      this.dateListener = listener;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      DatePickerBinding inflated = DatePickerBinding.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onCancel() {
      // Cancel closes the picker without calling the listener.
      this.requireActivity().getSupportFragmentManager().popBackStack();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      DatePickerBinding binding = this.binding;
      if (binding != null) {
         binding.setHandler(this);
      }

      this.updateCalendar();
   }

   @Override
   public void onConfirm() {
      DatePickerBinding binding = this.binding;
      if (binding != null) {
         CalendarView calendarView = binding.calendarView;
         if (calendarView != null) {
            List<Calendar> selectedDates = calendarView.getSelectedDates();
            // An empty selection sends nothing to the listener, but the picker is still closed
            // below.
            if (selectedDates != null && !selectedDates.isEmpty()) {
               // Only the first selected Calendar is delivered, converted to a Date.
               Calendar calendar = CollectionsKt.first(selectedDates);
               Function1<? super Date, Unit> listener = this.dateListener;
               if (listener != null) {
                  listener.invoke(calendar.getTime());
               }
            }
         }
      }

      this.requireActivity().getSupportFragmentManager().popBackStack();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * All three arguments must be non-null. They are held in fields, not in the empty bundle, so
       * a fragment rebuilt from its arguments has none of them.
       */
      public final DatePickerFragment newInstance(Date selectedDate, Date minDate, Function1<? super Date, Unit> onDateReceived) {
         Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
         Intrinsics.checkNotNullParameter(minDate, "minDate");
         Intrinsics.checkNotNullParameter(onDateReceived, "onDateReceived");
         DatePickerFragment fragment = new DatePickerFragment();
         fragment.setMinDate(minDate);
         fragment.setSelectedDate(selectedDate);
         fragment.setDateListener(onDateReceived);
         fragment.setArguments(new Bundle());
         return fragment;
      }
   }
}
