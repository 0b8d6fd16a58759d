package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.ExPlayerActivity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r3_2;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.internal.NavigationMenuItemView;

import tracks.TrackGroupId;

import collections.FixedList;

import app.core.AppConfig;
import app.statuses.BusinessStatusesFragment;
import app.statuses.NormalStatusesFragment;
import compat.AlertLayout;
import compat.DrawerToggle;
import menu.MenuEntry;
import navmenu.NavMenuAdapter;
import navmenu.NavMenuPresenter;
import overlay.OverlayController;
import sheets.BottomSheetDialogHost;
import shared.TrackOverride;
import trackui.TrackItem;

import java.util.ArrayList;

/**
 * One listener for many targets, chosen by actionId, and each branch casts target to its own type.
 * The default branch also expects the clicked view to be a NavigationMenuItemView.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public int actionId;

    public MultiClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ExPlayerActivity playerActivity = (ExPlayerActivity) target;
                // Configuration orientation 1 is portrait. Requested orientation 0 is landscape
                // and 1 is portrait, so any non-portrait state, including undefined, switches to
                // portrait.
                if (playerActivity.getResources().getConfiguration().orientation == 1) {
                    playerActivity.setRequestedOrientation(0);
                } else {
                    playerActivity.setRequestedOrientation(1);
                }
                break;
            case 1:
                NormalStatusesFragment normalStatusesFragment = (NormalStatusesFragment) target;
                // When K() is false the click is ignored and the counter is not incremented.
                if (normalStatusesFragment.K()) {
                    AppConfig.clickCount = androidx.fragment.app.o_2.o(AppConfig.clickCount, 1);
                    StorageManager storageManager = (StorageManager) normalStatusesFragment.A().getSystemService("storage");
                    Intent intent;
                    String uri;
                    // From API 29 the primary volume supplies the base URI. '/root/' is swapped
                    // for '/document/' and the encoded relative path (%3A is ':', %2F is '/') is
                    // appended, so the picker opens inside that folder.
                    if (Build.VERSION.SDK_INT >= 29) {
                        intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    } else {
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // Before API 29 the initial location is only the encoded relative path,
                        // not a full content URI.
                        uri = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    }
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri));
                    // 2, 1 and 64 are the write, read and persistable URI-grant flags, so the
                    // granted tree can be kept after restarts.
                    intent.addFlags(2);
                    intent.addFlags(1);
                    intent.addFlags(64);
                    // Request code 1002 identifies this pick in the result; the business branch
                    // uses 1003.
                    normalStatusesFragment.startActivityForResult(intent, 1002);
                    break;
                } else {
                    return;
                }
            case 2:
                // Unlike case 1, this branch runs without a precondition check.
                AppConfig.clickCount = androidx.fragment.app.o_2.o(AppConfig.clickCount, 1);
                BusinessStatusesFragment businessStatusesFragment = (BusinessStatusesFragment) target;

                StorageManager storageManager2 = (StorageManager) businessStatusesFragment.A().getSystemService("storage");
                Intent intent2;
                String uri2;
                if (Build.VERSION.SDK_INT >= 29) {
                    intent2 = storageManager2.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    uri2 = intent2.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                } else {
                    intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    uri2 = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                }
                intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri2));
                intent2.addFlags(2);
                intent2.addFlags(1);
                intent2.addFlags(64);
                businessStatusesFragment.startActivityForResult(intent2, 1003);
                break;
            case 3: {
                DrawerToggle toggle = (DrawerToggle) target;
                if (toggle.indicatorEnabled) {
                    DrawerLayout drawerLayout = toggle.drawerLayout;
                    int lockMode = drawerLayout.h(GravityCompat.START);
                    View drawer = drawerLayout.e(GravityCompat.START);
                    boolean open = drawer != null ? DrawerLayout.p(drawer) : false;
                    // Lock mode 1 is LOCKED_CLOSED and 2 is LOCKED_OPEN. A closed drawer, or one
                    // locked open, is opened unless locked closed; an open, unlocked drawer is
                    // closed. Nothing happens while the indicator is disabled.
                    if (!open || lockMode == 2) {
                        if (lockMode != 1) {
                            View drawerToOpen = drawerLayout.e(GravityCompat.START);
                            if (drawerToOpen != null) {
                                drawerLayout.q(drawerToOpen);
                                break;
                            } else {
                                // A missing start-gravity drawer is a layout error and surfaces as
                                // an exception on click.
                                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.k(GravityCompat.START));
                            }
                        }
                    } else {
                        View drawerToClose = drawerLayout.e(GravityCompat.START);
                        if (drawerToClose != null) {
                            drawerLayout.c(drawerToClose);
                            break;
                        } else {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.k(GravityCompat.START));
                        }
                    }
                }
                break;
            }
            case 4: {
                AlertLayout alertLayout = (AlertLayout) target;
                Message message = null;
                // The stored message is copied because a Message can be sent only once, which
                // keeps the template usable for later clicks.
                if (view == alertLayout.positiveButton && alertLayout.positiveMessage != null) {
                    message = Message.obtain(alertLayout.positiveMessage);
                } else if (view == alertLayout.negativeButton && alertLayout.negativeMessage != null) {
                    message = Message.obtain(alertLayout.negativeMessage);
                } else if (view == alertLayout.neutralButton && alertLayout.neutralMessage != null) {
                    message = Message.obtain(alertLayout.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }

                // Posted after any button click, even when that button has no message.
                alertLayout.handler.obtainMessage(1, alertLayout.dialog).sendToTarget();
                break;
            }
            case 5: {
                r3_2 menuPresenter = ((Toolbar) target).w0_3;
                // If the presenter or its item is null, the click does nothing.
                MenuEntry item = menuPresenter == null ? null : menuPresenter.I;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }
            case 6: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                if (view == trackSelectionView.J) {
                    trackSelectionView.S = true;
                    trackSelectionView.N.clear();
                } else if (view == trackSelectionView.K) {
                    trackSelectionView.S = false;
                    trackSelectionView.N.clear();
                } else {
                    trackSelectionView.S = false;
                    // getClass() throws NullPointerException on a row without a tag, before the
                    // cast.
                    Object tag = view.getTag();
                    tag.getClass();
                    TrackItem trackItem = (TrackItem) tag;
                    TrackGroupId group = trackItem.group.mediaGroup;
                    TrackOverride override = (TrackOverride) trackSelectionView.N.get(group);
                    int trackIndex = trackItem.trackIndex;
                    if (override == null) {
                        // With no entry for this group yet, entries for other groups are dropped
                        // first unless P is set. The clicked track then becomes the group's only
                        // index.
                        if (!trackSelectionView.P && trackSelectionView.N.size() > 0) {
                            trackSelectionView.N.clear();
                        }
                        trackSelectionView.N.put(group, new TrackOverride(group, FixedList.of(trackIndex)));
                    } else {
                        ArrayList arrayList = new ArrayList<>(override.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean adaptive = trackSelectionView.O && trackItem.group.adaptiveSupported;
                        boolean multiple = adaptive || trackSelectionView.P && trackSelectionView.M.size() > 1;
                        // A checked track is removed only when several may be selected. Removing
                        // the last index drops the group rather than keeping an empty list, and
                        // otherwise a checked click changes nothing.
                        if (isChecked && multiple) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                trackSelectionView.N.remove(group);
                            } else {
                                trackSelectionView.N.put(group, new TrackOverride(group, arrayList));
                            }
                        } else if (!isChecked) {
                            // An unchecked track is appended only when adaptive; otherwise it
                            // replaces the list with just that index.
                            if (adaptive) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                trackSelectionView.N.put(group, new TrackOverride(group, arrayList));
                            } else {
                                trackSelectionView.N.put(group, new TrackOverride(group, FixedList.of(trackIndex)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                break;
            }
            case 7:
                OverlayController overlayController = (OverlayController) target;
                overlayController.state = 2;
                overlayController.activity.finish();
                break;
            case 8: {
                BottomSheetDialogHost bottomSheetDialogHost = (BottomSheetDialogHost) target;
                if (bottomSheetDialogHost.cancelable && bottomSheetDialogHost.isShowing()) {
                    if (!bottomSheetDialogHost.cancelOnTouchOutsideSet) {
                        // The theme attribute is read once and cached through
                        // cancelOnTouchOutsideSet. A theme without it yields the default true.
                        TypedArray obtainStyledAttributes = bottomSheetDialogHost.getContext().obtainStyledAttributes(new int[]{16843611});
                        bottomSheetDialogHost.cancelOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        bottomSheetDialogHost.cancelOnTouchOutsideSet = true;
                    }
                    if (bottomSheetDialogHost.cancelOnTouchOutside) {
                        bottomSheetDialogHost.cancel();
                        break;
                    }
                }
                break;
            }
            case 9:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                int i4 = picker.G0;
                if (i4 == 2) {
                    picker.p0(1);
                    break;
                } else if (i4 == 1) {
                    picker.p0(2);
                    break;
                }
                break;
            default:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavMenuPresenter presenter = (NavMenuPresenter) target;
                boolean checkStateChanged = true;
                NavMenuAdapter adapter = presenter.adapter;
                if (adapter != null) {
                    // Adapter updates are held back while the item action runs and released
                    // afterwards, whether or not the action was handled.
                    adapter.updateSuspended = true;
                }
                MenuEntry itemData = navigationMenuItemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                // The checked item and the menu view change only for a checkable item whose action
                // was handled.
                if (itemData != null && itemData.isCheckable() && handled) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    checkStateChanged = false;
                }
                NavMenuAdapter adapter2 = presenter.adapter;
                if (adapter2 != null) {
                    adapter2.updateSuspended = false;
                }
                if (checkStateChanged) {
                    presenter.updateMenuView();
                    break;
                }
                break;
        }
    }

    /**
     * Convenience constructor fixed to the track-selection branch (actionId 6).
     */
    public MultiClickListener(TrackSelectionView view) {
        this(6, view);
    }
}
