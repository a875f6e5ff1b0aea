/*
 * Turns a long press on a calendar adapter item into day callbacks, reading that item as a Date
 * and wrapping it in a calendar.
 */
package calendar.ui

import android.view.View
import android.widget.AdapterView
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.utils.CalendarProperties
import java.util.Date
import java.util.GregorianCalendar

class CalendarLongClickListener(private val calendarProperties: CalendarProperties) : AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, rowId: Long): Boolean {
        val cal = GregorianCalendar()

        // Set the date.
        cal.time = parent.getItemAtPosition(position) as Date

        // Each listener is optional; whichever is set fires, and this one fires first.
        calendarProperties.onDayLongClickListener?.onDayLongClick(EventDay(cal))

        calendarProperties.onCalendarDayLongClickListener?.onClick(CalendarDay(cal))

        // True marks the long press as consumed.
        return true
    }

}
