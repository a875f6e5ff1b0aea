/*
 * Delivers intents to in-process BroadcastReceivers, indexed both by receiver and by intent
 * action. Registration and unregistration update the two maps under the monitor of
 * receiversByRegistration, and that monitor also guards the pending queue. A Handler on the main
 * looper calls dispatchPending when it gets message 1. That method takes a snapshot of the queue
 * under the lock and calls onReceive outside it, skipping records marked dead. One instance per
 * process is built lazily by getInstance.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastHub {
    /**
     * Guards only the creation and reading of sInstance.
     */
    private static final Object sLock = new Object();

    private static BroadcastHub sInstance;

    /**
     * One record per registerReceiver call, so a receiver registered with two filters has two
     * entries here.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiversByRegistration = new HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>();
    /**
     * Lists the same record objects as the per-receiver map, filed under every action of their
     * filter.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction = new HashMap<String, ArrayList<ReceiverRecord>>();
    /**
     * Queue of broadcasts that dispatchPending waits to deliver; it is read and cleared only while
     * holding the receiversByRegistration monitor.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<>();

    private final Context context;
    private final Handler handler;

    /**
     * Pairs an intent with the receiver records chosen for it when it was queued.
     */
    private static final class PendingBroadcast {
        Intent intent;
        ArrayList<ReceiverRecord> receivers;
    }

    private static final class ReceiverRecord {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        /**
         * Set by unregisterReceiver; dispatchPending checks it so a receiver removed after a
         * snapshot was taken is not called.
         */
        boolean dead;

        ReceiverRecord(final IntentFilter filter, final BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder(128);
            builder.append("Receiver{");
            builder.append(this.receiver);
            builder.append(" filter=");
            builder.append(this.filter);
            if (this.dead)
                builder.append(" DEAD");
            builder.append("}");
            return builder.toString();
        }
    }

    // Constructor kept private to enforce singleton
    private BroadcastHub(final Context context) {
        this.context = context;
        // Bound to the main looper, so every delivery runs on the main thread; message 1 drains
        // the queue and any other message goes to the default Handler.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dispatchPending();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    public static BroadcastHub getInstance(final Context context) {
        BroadcastHub instance;
        /*
         * The singleton is stored in a static field but we need the context for
         * constructing the instance, so the application context is always stored.
         */
        synchronized (sLock) {
            // Checked and assigned under sLock, so concurrent first calls still build just one
            // hub.
            if (sInstance == null)
                sInstance = new BroadcastHub(context.getApplicationContext());

            instance = sInstance;
        }

        return instance;
    }

    /**
     * Repeats until the queue is empty, so broadcasts queued while receivers run are delivered in
     * the same call.
     */
    void dispatchPending() {
        while (true) {
            PendingBroadcast[] broadcasts;

            int broadcastCount;
            int broadcastIndex;
            int receiverCount;
            int receiverIndex;
            PendingBroadcast entry;
            ReceiverRecord receiver;

            // The queue is copied and cleared under the lock, and onReceive is called outside it,
            // so receivers can register or unregister without blocking the lock.
            synchronized (receiversByRegistration) {
                broadcastCount = pendingBroadcasts.size();
                if (broadcastCount <= 0)
                    break;

                broadcasts = new PendingBroadcast[broadcastCount];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }

            broadcastIndex = 0;
            while (broadcastIndex < broadcastCount) {
                entry = broadcasts[broadcastIndex];

                receiverCount = entry.receivers.size();
                receiverIndex = 0;
                while (receiverIndex < receiverCount) {
                    receiver = entry.receivers.get(receiverIndex);
                    // Records unregistered after the snapshot are still in it, but their dead flag
                    // suppresses the call.
                    if (!receiver.dead)
                        receiver.receiver.onReceive(context, entry.intent);

                    receiverIndex++;
                }

                broadcastIndex++;
            }
        }
    }

    /**
     * Each call adds a new record even for a receiver and filter pair that is already registered.
     */
    public void registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
        synchronized (receiversByRegistration) {
            final ReceiverRecord entry = new ReceiverRecord(filter, receiver);

            ArrayList<ReceiverRecord> filters = receiversByRegistration.get(receiver);
            if (filters == null) {
                filters = new ArrayList<ReceiverRecord>(1);
                receiversByRegistration.put(receiver, filters);
            }
            filters.add(entry);

            String action;
            ArrayList<ReceiverRecord> receivers;

            // A filter with no actions is stored per receiver but filed under no action. If a
            // filter lists an action twice, the record goes into that action's list twice.
            for (int actionIndex = 0; actionIndex < filter.countActions(); actionIndex++) {
                action = filter.getAction(actionIndex);

                receivers = receiversByAction.get(action);
                if (receivers == null) {
                    receivers = new ArrayList<ReceiverRecord>(1);
                    receiversByAction.put(action, receivers);
                }
                receivers.add(entry);
            }
        }
    }

    /**
     * Removes every registration of the receiver and marks each of its records dead.
     */
    public void unregisterReceiver(final BroadcastReceiver receiver) {
        synchronized (receiversByRegistration) {
            final ArrayList<ReceiverRecord> entries = receiversByRegistration.remove(receiver);
            // A receiver that was never registered, or is already removed, is a no-op.
            if (entries == null)
                return;

            ReceiverRecord entry;
            String action;
            ArrayList<ReceiverRecord> receivers;
            ReceiverRecord old;

            // Walks backwards, and the inner loop does the same, so removing by index does not
            // skip the next element.
            int entryIndex = entries.size() - 1;
            while (entryIndex >= 0) {
                entry = entries.get(entryIndex);
                entry.dead = true;

                int actionIndex = 0;
                while (actionIndex < entry.filter.countActions()) {
                    action = entry.filter.getAction(actionIndex);

                    receivers = receiversByAction.get(action);
                    if (receivers != null) {
                        int receiverIndex = receivers.size() - 1;
                        while (receiverIndex >= 0) {
                            old = receivers.get(receiverIndex);
                            // Compares by identity and drops records of any of this receiver's
                            // registrations under that action, so later passes over the same
                            // action find nothing left to remove.
                            if (old.receiver == receiver) {
                                old.dead = true;
                                receivers.remove(receiverIndex);
                            }

                            receiverIndex--;
                        }

                        // Empty lists are removed so the action map keeps only actions that still
                        // have receivers.
                        if (receivers.size() <= 0)
                            receiversByAction.remove(action);
                    }

                    actionIndex++;
                }

                entryIndex--;
            }
        }
    }
}
