/*
 * Adapts AppStore.appReducer to a Kotlin Function2 so the ReKotlin Store can call it as its
 * reducer; AppStore passes the shared instance below.
 */
package app.actions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Action;

// Function reference to AppStore.appReducer, used as the store's reducer
final class AppReducerReference implements Function2<Action, AppState, AppState> {
   public static final AppReducerReference reducer = new AppReducerReference();

   AppReducerReference() {
   }

   @Override
   public final AppState invoke(Action p0, AppState state) {
      // Only the action is checked; a null state is passed on to appReducer unchanged.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return AppStore.appReducer(p0, state);
   }
}
