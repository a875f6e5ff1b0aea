/*
 * Sends calls to a remote custom tabs service over Binder: warmup, newSession, mayLaunchUrl and
 * updateVisuals. ServiceStub.asInterface turns an IBinder into a CustomTabsService, returning the
 * local object when the binder lives in this process and otherwise wrapping it in ServiceProxy.
 * Each proxy method writes the interface token and its arguments into a fresh parcel, sends it
 * under a fixed transaction code, rethrows any remote exception and reads back an int as its
 * boolean result.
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

import java.util.List;

public interface CustomTabsService extends IInterface {
    /**
     * Proxy and receiver must agree on this dotted name, because it is the first value written
     * into every request.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean updateVisuals(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    // Inner class: ListParcelHelper
    static class ListParcelHelper {
        /**
         * A null list is written as -1; otherwise the size comes first, followed by each element
         * with its presence marker, so [bundleA, null] becomes 2, 1, bundleA's data, 0.
         */
        private static <T extends Parcelable> void writeParcelableList(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                int size = list.size();
                parcel.writeInt(size);
                for (int i = 0; i < size; i++) {
                    writeParcelableItem(parcel, list.get(i), flags);
                }
            }
        }

        private static <T extends Parcelable> void writeParcelableItem(Parcel parcel, T item, int flags) {
            if (item != null) {
                parcel.writeInt(1);
                item.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    // Inner class: ServiceStub
    abstract class ServiceStub extends Binder implements CustomTabsService {

        public static CustomTabsService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) return null;

            // A binder from this process that registered DESCRIPTOR is returned as itself, so its
            // calls skip parcel marshalling.
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof CustomTabsService) {
                return (CustomTabsService) iface;
            }

            return new ServiceProxy(binder);
        }

        private static class ServiceProxy implements CustomTabsService {
            private IBinder remote;

            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                // Both parcels are taken from the pool and returned in the finally block, whether
                // the transaction succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    // This proxy uses code 2 for warmup, 3 for newSession, 4 for mayLaunchUrl and
                    // 10 for updateVisuals; the receiver must dispatch the same numbers.
                    remote.transact(2, data, reply, 0);
                    // An exception recorded by the remote side is rethrown before the result is
                    // read; any nonzero int counts as true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // The wrapped remote binder is returned, not this proxy, so the remote object is
                // what gets passed on.
                return remote;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Arguments go in the order callback binder, url, extras, list, and each
                    // nullable value carries its own marker, all written with flags 0.
                    ListParcelHelper.writeParcelableItem(data, url, 0);
                    ListParcelHelper.writeParcelableItem(data, extras, 0);
                    ListParcelHelper.writeParcelableList(data, otherLikelyBundles, 0);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateVisuals(CustomTabsCallback callback, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    ListParcelHelper.writeParcelableItem(data, extras, 0);
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
