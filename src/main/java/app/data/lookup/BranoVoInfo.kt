/*
 * Builds timeline entries for a theft case from one shared BranoVo record, using the date its case
 * status log gives for a status. A companion singleton holds the instance, and getOrCreate must
 * run before instance is read, since the constructor captures the context and stored share date
 * once. Each getter turns the matching logDate into a day string and an HH:mm time string in the
 * device locale, or falls back to the no_date text.
 */
package app.data.lookup;

import android.content.Context;

import com.privalio.drarorio.sdk.data.BranoVo;

import app.ride.model.TimeLineItem;

import prefs.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import model.TheftCaseStatus;

import com.privalio.R;

class BranoVoInfo {

    companion object {
        /**
         * Stays null until getOrCreate is first called; outside code can read it but not replace
         * it.
         */
        var instance: BranoVoInfo? = null
            private set

        /**
         * The first call fixes the context and the stored share date for the life of the
         * singleton; later calls only replace branoVo, even with null.
         */
        fun getOrCreate(branoVo: BranoVo?, context: Context): BranoVoInfo? {
            if (BranoVoInfo.instance == null) BranoVoInfo.instance = BranoVoInfo(branoVo, context)
            BranoVoInfo.instance?.let { it.branoVo = branoVo }
            return BranoVoInfo.instance
        }
    }

    public var branoVo: BranoVo? = null
    private val appContext: Context;
    var shareDate: Date? = null
    var note: String? = null

    constructor(branoVo: BranoVo?, context: Context) {
        this.branoVo = branoVo;
        this.appContext = context

        // A stored 0, which is also the default when the key is absent, means no share date, so
        // shareDate stays null.
        if (AppPrefs.getPrefs(context).getLong("share_date", 0) != 0L) {
            shareDate = Date(AppPrefs.getPrefs(context).getLong("share_date", 0))
        }
    }


    fun getStatusInfo(status: String): TimeLineItem {
        // Only the first log entry with this status counts; a null branoVo, a null log or no match
        // all give null, which leads to the no_date fallback.
        val dateStatus = branoVo?.caseStatusLog?.firstOrNull { it -> it.caseStatus == status }?.logDate
        val formattedDate = appContext.getString(R.string.no_date)

        return if (dateStatus != null) {
            TimeLineItem(
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(dateStatus),
                null,
                true,
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateStatus)
            )
        } else {
            TimeLineItem(formattedDate, null, true, null)
        }
    }

    /**
     * A non-null givenDate wins; the InRecovery entry from the log is looked up only when
     * givenDate is null.
     */
    fun getRecoveryInfo(givenDate: Date?): TimeLineItem {
        var date: Date? = givenDate ?: branoVo?.caseStatusLog?.firstOrNull { it -> it.caseStatus == TheftCaseStatus.InRecovery.value }?.logDate
        val formattedDate = appContext.getString(R.string.no_date)
        return if (date != null) {
            TimeLineItem(
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date!!),
                null,
                true,
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date!!)
            )
        } else {
            TimeLineItem(formattedDate, null, true, null)
        }
    }

    /**
     * Same lookup as getStatusInfo for the Reported status, except both branches also pass the
     * case_reported text as the second argument.
     */
    fun getReportedInfo(): TimeLineItem {
        val dateStatus = branoVo?.caseStatusLog?.firstOrNull { it -> it.caseStatus == TheftCaseStatus.Reported.value }?.logDate
        val formattedDate = appContext.getString(R.string.no_date)

        return if (dateStatus != null) {
            TimeLineItem(
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(dateStatus),
                appContext.getString(R.string.case_reported),
                true,
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateStatus)
            )
        } else {
            TimeLineItem(formattedDate, appContext.getString(R.string.case_reported), true, null)
        }
    }

}
