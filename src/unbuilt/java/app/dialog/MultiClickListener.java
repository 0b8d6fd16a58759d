// Not built: the kinds that left the merged class app.dialog.MultiClickListener (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;
import android.widget.CheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r3_2;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.internal.NavigationMenuItemView;
import tracks.TrackGroupId;
import collections.FixedList;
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


    /**
     * Convenience constructor fixed to the track-selection branch (actionId 6).
     */
    public MultiClickListener(TrackSelectionView view) {
        this(6, view);
