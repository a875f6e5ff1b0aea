/*
 * Receives events that a remote custom tabs service sends back over Binder, and hands each one to
 * an abstract method. A caller subclasses CallbackStub, whose onTransact checks the interface
 * token, reads each transaction code's arguments from the incoming parcel in a fixed order and
 * calls the matching interface method. CallbackParcelHelper supplies the encoding for nullable
 * parcelables, an int presence marker followed by the object. That encoding is used both to read
 * arguments and to write the one returned Bundle.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Replacing each '$' gives the dotted name android.support.customtabs.ICustomTabsCallback; the
     * sender must write this exact token, because onTransact enforces it.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onActivityLayout(int xCoord, int yCoord, int edgeSnapX, int edgeSnapY, int edgeSnapValue, Bundle extras) throws RemoteException;

    void onActivityResized(int height, int width, Bundle extras) throws RemoteException;

    void onExtraCallback(String callbackName, Bundle args) throws RemoteException;

    Bundle onExtraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onFooterRegistered(Bundle extras) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onNavigationEvent(int navEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException;

    void onSessionReady(Bundle extras) throws RemoteException;

    void onWarmupCompleted(Bundle extras) throws RemoteException;

    // Inner class: CallbackParcelHelper
    class CallbackParcelHelper {
        /**
         * The presence marker is read first: 0 yields null and leaves the following bytes unread,
         * while any other value makes the creator build the object from the following bytes.
         */
        private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            return (parcel.readInt() != 0) ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Mirrors readParcelable by writing 1 and then the object, or a lone 0 for null, so reader
         * and writer stay aligned.
         */
        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    // Inner class: CallbackStub
    abstract class CallbackStub extends Binder implements CustomTabsCallback {

        public CallbackStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly instead of going through a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes from 1 to 0xFFFFFF carry a token to check; codes outside that range, such
            // as the descriptor query below, skip the check.
            if (code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface(descriptor);
            }
            // This code is answered by writing DESCRIPTOR into the reply, before any method code
            // is dispatched.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                // Each case reads arguments in exactly the order the sender wrote them; reading
                // one field out of order would shift every later read.
                case 2:
                    this.onNavigationEvent(data.readInt(), (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 3:
                    this.onExtraCallback(data.readString(), (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                // Only cases 4, 5 and 7 write a no-exception header into the reply; the other
                // cases leave the reply empty.
                case 4:
                    this.onMessageChannelReady((Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;

                case 5:
                    this.onPostMessage(data.readString(), (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;

                case 6:
                    // Arguments are read in this order: an int relation, a Uri with its marker, an
                    // int turned into a boolean (0 is false, any other value true), then a Bundle.
                    this.onRelationshipValidationResult(
                            data.readInt(),
                            (Uri) CallbackParcelHelper.readParcelable(data, Uri.CREATOR),
                            data.readInt() != 0,
                            (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 7:
                    // The returned Bundle follows the no-exception header with its own marker, so
                    // a null result goes out as a single 0.
                    Bundle result = this.onExtraCallbackWithResult(data.readString(), (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    CallbackParcelHelper.writeParcelable(reply, result, 1);
                    return true;

                case 8:
                    // The first int read is passed as height and the second as width.
                    this.onActivityResized(data.readInt(), data.readInt(), (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 9:
                    this.onWarmupCompleted((Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 10:
                    this.onActivityLayout(
                            data.readInt(),
                            data.readInt(),
                            data.readInt(),
                            data.readInt(),
                            data.readInt(),
                            (Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 11:
                    this.onSessionReady((Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                case 12:
                    this.onFooterRegistered((Bundle) CallbackParcelHelper.readParcelable(data, Bundle.CREATOR));
                    return true;

                default:
                    // Codes with no case here, including 1, fall through to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
