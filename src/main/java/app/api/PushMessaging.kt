/*
 * Turns an incoming Firebase message's data map into one Notification emitted through an RxJava
 * Observable, and registers a device token with the backend. The message text comes from
 * "default", then "message"; failing both, a localization key plus Gson-parsed arguments are
 * stored instead. The fields id, event and bike_id are copied only when present. An empty data map
 * or any JSONException yields an empty Observable rather than an error.
 */
package app.api

import com.privalio.drarorio.sdk.data.Device
import com.privalio.drarorio.sdk.data.Notification
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import drarorio.facade.RestKit
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

class PushMessaging {

    fun toNotification(remoteMessage: RemoteMessage): Observable<Notification> {

        if(remoteMessage.data.isNotEmpty()) {
            try {
                val notification = Notification()

                val jsonObject = JSONObject(remoteMessage.data)
                var message: String?
                if (jsonObject.has("default")) {
                    message = stripQuotes(jsonObject.getString("default"))
                } else if (jsonObject.has("message")) {
                    message = stripQuotes(jsonObject.getString("message"))
                } else {
                    message = null

                    // The argument array is only parsed alongside a key. If "body_loc_args" is
                    // absent, getString throws a JSONException, so the whole message becomes
                    // empty.
                    if (jsonObject.has("body_loc_key")) {
                        val key = stripQuotes(jsonObject.getString("body_loc_key"))
                        val identifierString = StringArrayTypeToken().type

                        try {
                            // On a Gson syntax error, arguments stay unset but the type is still
                            // assigned below.
                            val format = Gson().fromJson<Array<Any>>(jsonObject.getString("body_loc_args"), identifierString)
                            notification.arguments = format
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }

                        notification.type = key
                    }
                }
                if (jsonObject.has("id")) {
                    notification.id = stripQuotes(jsonObject.getString("id")).toLong()
                }
                if (jsonObject.has("event")) {
                    notification.event = stripQuotes(jsonObject.getString("event"))
                }
                if (jsonObject.has("bike_id")) {
                    notification.bikeId = jsonObject.getInt("bike_id")
                }
                // This is null when the localization path was taken or no text key exists.
                notification.message = message
                return Observable.just(notification)
            } catch (e: JSONException) {
                return Observable.empty()
            }

        }
        return Observable.empty()
    }

    fun registerDevice(deviceToken: String): Observable<Device> {
        val device = Device(deviceToken)
        return RestKit.accessor.calls.registerDeviceForCloudMessaging(device)
    }

    /**
     * Removes every double quote, not just outer ones. For example, "\"12\"" becomes 12, which
     * toLong can parse.
     */
    private fun stripQuotes(string: String): String {
        return string.replace("\"", "")
    }

    private class StringArrayTypeToken : TypeToken<Array<String>>()

    companion object
}
