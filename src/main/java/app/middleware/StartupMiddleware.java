/*
 * Resets the app's session and local state when an ActivityContextAction arrives, then forwards
 * that action to next. initApp reads a boolean resource to choose between two paths. On one it
 * starts a logout through AuthManager, whose callback shows a non-cancelable dialog; on the other
 * it only clears the session. Both paths clear the session and reset preferences. resetPreferences
 * clears Firebase messaging and installation data on a separate thread while it resets statement
 * URLs and stored flags on the caller's thread. When the resource is false, the app is also
 * restarted to its main screen.
 */
package app.middleware;

import app.api.AuthManager;

import prefs.AppPrefs;

import app.action.ResumeAction;
import app.action.ActivityContextAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.utils.UiUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ixrolin.IxroLinFragment;

import app.actions.AppState;

import org.rekotlin.Action;

import logging.Logger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class StartupMiddleware {
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> createMiddleware(dispatch, getState);

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
      return middleware;
   }

   private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
      Intrinsics.checkNotNullParameter(dispatch, "<unused var>");
      Intrinsics.checkNotNullParameter(getState, "<unused var>");
      return next -> wrapNext(next);
   }

   private static final Function1<Action, Unit> wrapNext(Function1<? super Action, Unit> next) {
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction(next, action);
   }

   private static final Unit handleAction(Function1<? super Action, Unit> next, Action action) {
      Intrinsics.checkNotNullParameter(next, "$next");
      Intrinsics.checkNotNullParameter(action, "action");
      if (action instanceof ActivityContextAction) {
         new ResumeAction();
         ActivityContextAction contextAction = (ActivityContextAction)action;
         // Activity and context both come from the action; the context is later used for the
         // logout dialog.
         initApp(contextAction.getActivity(), contextAction.getContext());
      }

      next.invoke(action);
      return Unit.INSTANCE;
   }

   public static final void initApp(Activity activity, Context context) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(context, "context");
      if (activity.getResources().getBoolean(2131034118)) {
         Logger logger = Logger.INSTANCE;
         logger.log("tokenid: [redacted]");
         logger.log("tokenid: " + Unit.INSTANCE);
         (new AuthManager()).startLogout(activity, () -> showLogoutDialog(context));
         (new AuthManager()).clearSession();
      } else {
         (new AuthManager()).clearSession();
      }

      // Runs in both branches, after the session is cleared.
      resetPreferences(activity);
      // The same resource is read again, so the restart happens only on the path that did not
      // start a logout.
      if (!activity.getResources().getBoolean(2131034118)) {
         UiUtils.INSTANCE.restartToMain(activity);
      }

   }

   /**
    * The OK button has no listener, so pressing it just dismisses the dialog; setCancelable(false)
    * stops back presses and outside taps from closing it.
    */
   private static final Unit showLogoutDialog(Context context) {
      Intrinsics.checkNotNullParameter(context, "$context");
      (new AlertDialog.Builder(context)).setTitle(context.getString(2131952424)).setMessage(context.getString(2131952423)).setNegativeButton("OK", null).setCancelable(false).show();
      return Unit.INSTANCE;
   }

   public static final void resetPreferences(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The Firebase calls run off the calling thread and nothing waits for them, so the
      // preference writes below may finish first.
      Thread thread = new Thread(() -> resetFirebase());
      thread.start();
      IxroLinFragment.IxroLinFactory factory = IxroLinFragment.factory;
      factory.setStatementUrl(null);
      factory.setPendingStatementUrl(null);
      // apply writes asynchronously; the selected bike id is reset to 0 and the three flags to
      // false.
      AppPrefs.getPrefs(activity).edit().putInt("selected_bike_id", 0).putBoolean("hasSeenLocationWelcomePages", false).putBoolean("in_in_ble_onboarding", false).putBoolean("user_found", false).apply();
   }

   private static final void resetFirebase() {
      try {
         // lets the IOException handler compile
         if (false) {
            throw (IOException) null;
         }
         // The messaging token is deleted both before and after the installation is deleted.
         FirebaseMessaging.getInstance().deleteToken();
         FirebaseInstallations.getInstance().delete();
         FirebaseMessaging.getInstance().deleteToken();
      } catch (IOException e) {
         // An IOException is only printed; other exceptions are not caught here and end the
         // background thread.
         e.printStackTrace();
      }
   }
}
