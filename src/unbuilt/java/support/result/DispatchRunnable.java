/*
 * Wraps one of several deferred actions in a single Runnable: constructors store a target, an int
 * arg, a payload and a kind code, and run() casts target and payload to the types that kind
 * expects before making the matching call. The actions include delivering a result to a
 * ResultReceiver, firing emoji init callbacks, reporting permission checks through PackageManager,
 * routing an activity result through an ActivityResultRegistry, posting a notification, and
 * handling a swipe that reposts itself on the RecyclerView until animations settle. The casts are
 * unchecked, so a kind paired with objects of the wrong types makes run() throw
 * ClassCastException.
 */
package support.result;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui2.BaseTabFragment;
import app.ui2.CompleteFragment;
import app.ui2.ItemViewHolder;
import app.ui2.WalletFragment;

import callback.ResultListener;
import contract.ImmediateResult;
import holder.ListenerHolder;
import notifier.NotifyHolder;
import permission.PermissionCallback;
import runtime.Checks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Runnable whose action in {@link #run()} is selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Kind codes chosen by the switch in run(); all ten values 0 to 9 have a case, and any other
     * int reaches the default branch.
     */
    private static final int KIND_RECEIVE_RESULT = 0;
    private static final int KIND_CALL_ACTIVITY_CALLBACK = 1;
    private static final int KIND_SEND_INTENT_EXCEPTION = 2;
    private static final int KIND_NOTIFY_ITEM = 3;
    private static final int KIND_CALL_PERMISSIONS = 4;
    private static final int KIND_NOTIFY_LISTENER = 5;
    private static final int KIND_PAYLOAD = 6;
    private static final int KIND_DISPATCH_SWIPE = 7;
    private static final int KIND_INTENT = 8;
    private static final int KIND_SHOW_NOTIFICATION = 9;

    /**
     * The meaning of target, arg and payload depends on kind; for KIND_PAYLOAD, for example,
     * target holds the Throwable for onFailed and payload the callback list.
     */
    public final Object target;
    public final int arg;
    public final Object payload;
    /**
     * Not final, because the emoji constructors delegate to another constructor and then assign
     * kind again.
     */
    public int kind;

    /**
     * Takes kind from the caller and does no type checks, so the caller must pair it with a
     * matching target and payload.
     */
    public DispatchRunnable(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Stores the same fields as the previous constructor; only the order of payload and arg in the
     * signature differs, which lets the two overloads be told apart by argument types.
     */
    public DispatchRunnable(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Fixes kind to KIND_INTENT; run() then calls onResult on payload as a ResultListener, passing
     * arg and the Intent held in target.
     */
    public DispatchRunnable(Object payload, Intent target, int arg) {
        kind = KIND_INTENT;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Delegates with a null error, so run() can call onFailed(null) if arg is not 1; the delegated
     * constructor has already set KIND_PAYLOAD and copies the list.
     */
    public DispatchRunnable(int arg, ArrayList<EmojiCompat.InitCallback> payload) {
        this(payload, arg, null);
        this.kind = KIND_PAYLOAD;
    }

    public DispatchRunnable(EmojiCompat.InitCallback callback, int arg) {
        // Wraps one callback in a one-element list after a null check; a null callback throws
        // NullPointerException with the given message before the delegated constructor runs.
        this(Arrays.asList(Objects.requireNonNull(callback, "initCallback cannot be null")), arg, null);
        this.kind = KIND_PAYLOAD;
    }

    /**
     * Copies the callbacks into a new ArrayList, so later changes to the caller's list do not
     * change what run() iterates; a null list throws NullPointerException.
     */
    public DispatchRunnable(List<EmojiCompat.InitCallback> callbacks, int arg, Throwable error) {
        this.kind = KIND_PAYLOAD;
        if (callbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        payload = new ArrayList<>(callbacks);
        this.arg = arg;
        this.target = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            // target must be a ResultReceiver; payload is passed on as the Bundle for result code
            // arg.
            case KIND_RECEIVE_RESULT:
                ((ResultReceiver) target).onReceiveResult(arg, (Bundle) payload);
                break;
            case KIND_PAYLOAD: {
                List<EmojiCompat.InitCallback> callbacks = (List<EmojiCompat.InitCallback>) payload;
                // The size is read once, before the loop; the list is a private copy made in the
                // constructor.
                int max = callbacks.size();
                // Only arg 1 calls onInitialized. Any other arg calls onFailed with the stored
                // error on each element; a null entry throws NullPointerException.
                if (arg != 1) {
                    for (int i = 0; i < max; i++) {
                        callbacks.get(i).onFailed((Throwable) target);
                    }
                    break;
                } else {
                    for (int i = 0; i < max; i++) {
                        callbacks.get(i).onInitialized();
                    }
                    break;
                }
            }
            // payload must be a ResultListener and target an Intent; arg is passed through as the
            // first argument of onResult.
            case KIND_INTENT:
                ((ResultListener) payload).onResult(arg, (Intent) target);
                break;
            // Reports a failed IntentSender launch as a cancelled result: target's dispatchResult
            // receives request code arg, RESULT_CANCELED, and an Intent whose extra carries the
            // SendIntentException held in payload.
            case KIND_SEND_INTENT_EXCEPTION:
                ((androidx.activity.d_2) target).dispatchResult(arg, Activity.RESULT_CANCELED,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        (IntentSender.SendIntentException) payload));
                break;
            case KIND_NOTIFY_ITEM:
                ((NotifyHolder) target).callback.notifyItem(arg);
                break;
            // Builds grant results without prompting the user: each permission is checked for the
            // activity's own package, so for two permissions where only the first is held, granted
            // becomes {PERMISSION_GRANTED (0), PERMISSION_DENIED (-1)}. The activity must also
            // implement PermissionCallback for the final cast.
            case KIND_CALL_PERMISSIONS: {
                String[] permissions = (String[]) payload;
                int[] granted = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int size = permissions.length;
                for (int i = 0; i < size; i++) {
                    granted[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionCallback) activity).onRequestPermissionsResult(arg, permissions, granted);
                break;
            }
            case KIND_NOTIFY_LISTENER: {
                // The listener is read from the holder at run time rather than at construction; a
                // null listener makes this case do nothing.
                Checks listener = (Checks) ((ListenerHolder) payload).listener;
                if (listener != null) listener.onEvent(arg);
            } break;
            // Request code arg is mapped to a key through registry.b; an unknown code does
            // nothing. When the entry for the key has a non-null a, the result reaches
            // onActivityResult only if the key could be removed from registry.e, so a second run
            // for the same key does not deliver again. Otherwise the key is removed from
            // registry.h and the result is stored in registry.g under that key.
            case KIND_CALL_ACTIVITY_CALLBACK: {
                ActivityResultRegistry registry = (androidx.activity.d_2) target;
                Object result = ((ImmediateResult) payload).value;
                String key = (String) registry.b.get(arg);
                if (key != null) {
                    androidx.activity.result.e_2 info = (androidx.activity.result.e_2) registry.f.get(key);
                    if (info != null && info.a != null) {
                        if (registry.e.remove(key)) {
                            info.a.onActivityResult(result);
                        }
                    } else {
                        registry.h.remove(key);
                        registry.g.put(key, result);
                    }
                }
            } break;
            // Acts only while the RecyclerView exists and is attached, the recover animation was
            // not overridden, and viewHolder.c() is not NO_POSITION; if any check fails, run()
            // returns without posting again.
            case KIND_DISPATCH_SWIPE: {
                ItemTouchHelper recyclerHost = (ItemTouchHelper) target;
                RecyclerView rv = recyclerHost.mRecyclerView;
                if (rv != null && rv.isAttachedToWindow()) {
                    ItemTouchHelper.RecoverAnimation info = (ItemTouchHelper.RecoverAnimation) payload;
                    if (!info.mOverridden) {
                        RecyclerView.ViewHolder viewHolder = info.mViewHolder;
                        if (viewHolder.c() != RecyclerView.NO_POSITION) {
                            RecyclerView.ItemAnimator itemAnimator = recyclerHost.mRecyclerView.getItemAnimator();
                            // A running item animator counts as busy, and so does any recover
                            // animation in mRecoverAnimations that has not ended; either case
                            // skips the swipe handling and reaches the repost below.
                            boolean isRunning = itemAnimator != null && itemAnimator.isRunning();
                            if (!isRunning) {
                                List<ItemTouchHelper.RecoverAnimation> pending = recyclerHost.mRecoverAnimations;
                                for (ItemTouchHelper.RecoverAnimation pendingInfo : pending) {
                                    if (pendingInfo.mEnded) continue;
                                    isRunning = true;
                                    break;
                                }
                            }
                            if (!isRunning) {
                                ItemViewHolder itemHolder = (ItemViewHolder) recyclerHost.mCallback;
                                BaseTabFragment adapter = itemHolder.adapter;
                                // Position 0 treats the adapter as a CompleteFragment and any
                                // other value as a WalletFragment. arg is the swipe direction:
                                // ItemTouchHelper.LEFT is 4 and RIGHT is 8, and any other
                                // direction returns without a call.
                                switch (itemHolder.position) {
                                    case 0:
                                        Checks.checkNotNullParameter(viewHolder, "viewHolder");
                                        switch (arg) {
                                            // LEFT moves position up by one while it is below 2: 0
                                            // becomes 1 and calls showMusic, 1 becomes 2 and calls
                                            // showImages. At 2 or above, showImages is called and
                                            // position stays unchanged. Starting from -1, the new
                                            // value 0 breaks out to showVideos.
                                            case 4:
                                                CompleteFragment fragment = (CompleteFragment) adapter;
                                                if (fragment.position < 2) {
                                                    CompleteFragment updated = (CompleteFragment) adapter;
                                                    int w = updated.position + 1;
                                                    updated.position = w;
                                                    switch (w) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ((CompleteFragment) adapter).showMusic();
                                                            return;
                                                        case 2:
                                                            ((CompleteFragment) adapter).showImages();
                                                            return;
                                                        default:
                                                            return;
                                                    }
                                                } else {
                                                    ((CompleteFragment) adapter).showImages();
                                                    return;
                                                }
                                                break;
                                            // RIGHT moves position down by one while it is above
                                            // 0: 1 becomes 0 and falls through to showVideos, 2
                                            // becomes 1 and calls showMusic, 3 becomes 2 and calls
                                            // showImages, and 4 or more just decrements. At 0 or
                                            // below, position is unchanged and showVideos is
                                            // called.
                                            case 8:
                                                CompleteFragment swiped = (CompleteFragment) adapter;
                                                if (swiped.position > 0) {
                                                    CompleteFragment moved = (CompleteFragment) adapter;
                                                    int w = moved.position - 1;
                                                    moved.position = w;
                                                    switch (w) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ((CompleteFragment) adapter).showMusic();
                                                            return;
                                                        case 2:
                                                            ((CompleteFragment) adapter).showImages();
                                                            return;
                                                        default:
                                                            return;
                                                    }
                                                }
                                                break;
                                            default:
                                                return;
                                        }
                                        ((CompleteFragment) adapter).showVideos();
                                        break;
                                    default:
                                        // lastPosition drives the tabs: 0 calls switchToRemoteTab,
                                        // 1 calls updateTabBackgrounds, 2 calls switchToLocalTab;
                                        // values outside 0 to 2 make no view call.
                                        Checks.checkNotNullParameter(viewHolder, "viewHolder");
                                        int current;
                                        switch (arg) {
                                            // LEFT increments lastPosition while it is below 2, so
                                            // 0 becomes 1 and updates the backgrounds, and 1
                                            // becomes 2 and switches to the local tab. At 2 or
                                            // above, the local tab is shown and the value is
                                            // unchanged. A negative value such as -3 becomes -2,
                                            // and no view call is made.
                                            case 4:
                                                WalletFragment fragment = (WalletFragment) adapter;
                                                current = fragment.lastPosition;
                                                if (current < 2) {
                                                    WalletFragment updated = (WalletFragment) adapter;
                                                    int w = updated.lastPosition + 1;
                                                    updated.lastPosition = w;
                                                    switch (w) {
                                                        case 0:
                                                            ((WalletFragment) adapter).switchToRemoteTab();
                                                            return;
                                                        case 1:
                                                            WalletFragment.updateTabBackgrounds((WalletFragment) adapter);
                                                            return;
                                                        case 2:
                                                            ((WalletFragment) adapter).switchToLocalTab();
                                                            return;
                                                    }
                                                } else {
                                                    ((WalletFragment) adapter).switchToLocalTab();
                                                    return;
                                                }
                                                break;
                                            // RIGHT at 0 or below shows the remote tab without
                                            // changing lastPosition; otherwise it decrements
                                            // first, so 1 gives the remote tab, 2 the backgrounds,
                                            // 3 the local tab, and 4 or more makes no view call.
                                            case 8:
                                                WalletFragment walletFragment = (WalletFragment) adapter;
                                                int w = walletFragment.lastPosition;
                                                if (w <= 0) {
                                                    ((WalletFragment) adapter).switchToRemoteTab();
                                                    return;
                                                } else {
                                                    WalletFragment walletFragment2 = (WalletFragment) adapter;
                                                    w--;
                                                    walletFragment2.lastPosition = w;
                                                    switch (w) {
                                                        case 0:
                                                            ((WalletFragment) adapter).switchToRemoteTab();
                                                            return;
                                                        case 1:
                                                            WalletFragment.updateTabBackgrounds((WalletFragment) adapter);
                                                            return;
                                                        case 2:
                                                            ((WalletFragment) adapter).switchToLocalTab();
                                                            return;
                                                    }
                                                }
                                                break;
                                        }
                                }
                                // Ends handling after a direction was processed, so the runnable
                                // is not posted again.
                                break;
                            }
                            // Retries on a later pass of the view's message queue, repeating until
                            // the item animator and every recover animation have finished.
                            recyclerHost.mRecyclerView.post(this);
                        }
                    }
                }
                break;
            }
            // arg is the notification id passed to service.L.notify, so a later notify with the
            // same id replaces this notification.
            case KIND_SHOW_NOTIFICATION: {
                SystemForegroundService service = (SystemForegroundService) target;
                Notification notification = (Notification) payload;
                service.L.notify(arg, notification);
                break;
            }
            // Covers every kind outside 0 to 9: target must be a BottomSheetBehavior, and its H is
            // called with arg, payload as a View, and false.
            default: {
                BottomSheetBehavior p = (BottomSheetBehavior) target;
                p.H(arg, (View) payload, false);
                break;
            }
        }
    }
}
