// Not built: the kinds that left the merged class app.ui2.LayoutListener (kinds 1 to 4: AppCompat menu and
// spinner popup internals; any other kind: Material NavigationView's inset listener). Nothing in the app creates
// them, and they cannot compile without stand-ins for those internals. Kept as the first commit wrote them, in
// order (the switch cases of onGlobalLayout); kind 0 stays in src/main/java.

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import app.core.LogTags;
import app.util.BrowserUtils;

            /**
             * Does something only when popup.a() returns true and P has a first item whose a.f0 is
             * false. If the W view exists and is shown, it calls c() on every item's a. Otherwise
             * it dismisses the popup.
             */
            case 1: {
                z.h_2 popup = (z.h_2) obj;
                if (popup.a()) {
                    ArrayList<z.g_2> items = popup.P;
                    if (items.size() > 0 && !items.get(0).a.f0) {
                        View dropdown = popup.W;
                        if (dropdown != null && dropdown.isShown()) {
                            for (z.g_2 item : items) {
                                item.a.c();
                            }
                        } else {
                            popup.dismiss();
                        }
                    }
                }
                return;
            }
            /**
             * Works like kind 1 with a single list. P is refreshed with c() while the U view is
             * present and shown, and the popup is dismissed otherwise.
             */
            case 2: {
                z.g0_2 popup = (z.g0_2) obj;
                if (popup.a()) {
                    androidx.appcompat.widget.g2_2 list = popup.P;
                    if (!list.f0) {
                        View dropdown2 = popup.U;
                        if (dropdown2 != null && dropdown2.isShown()) {
                            list.c();
                        } else {
                            popup.dismiss();
                        }
                    }
                }
                return;
            }
            /**
             * Calls M.k with l0_2.b and l0_2.a of the spinner only while the internal popup's a()
             * returns false. The k0_2.a call with this listener runs in both cases whenever the
             * observer is non-null.
             */
            case 3: {
                androidx.appcompat.widget.t0_2 spinner = (androidx.appcompat.widget.t0_2) obj;
                if (!spinner.getInternalPopup().a()) {
                    int textDirection = androidx.appcompat.widget.l0_2.b(spinner);
                    int textAlignment = androidx.appcompat.widget.l0_2.a(spinner);
                    spinner.M.k(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    androidx.appcompat.widget.k0_2.a(viewTreeObserver, this);
                }
                return;
            }
            case 4: {
                androidx.appcompat.widget.q0_2 popup = (androidx.appcompat.widget.q0_2) obj;
                View anchor = popup.o0;
                // The anchor must pass h0_2.b, and getGlobalVisibleRect must report a visible
                // area, which it writes into m0. If either test fails, the popup is dismissed;
                // otherwise s() runs, then c().
                if (!d1.h0_2.b(anchor) || !anchor.getGlobalVisibleRect(popup.m0)) {
                    popup.dismiss();
                } else {
                    popup.s();
                    popup.c();
                }
                return;
            }
            default: {
                NavigationView navigationView = (NavigationView) obj;
                navigationView.getLocationOnScreen(navigationView.P);
                // atTop holds only when the view's on-screen y position is exactly 0. For example,
                // a y of 24 gives false.
                boolean atTop = navigationView.P[1] == 0;
                q9.q_2 presenter = navigationView.N;
                if (presenter.c0 != atTop) {
                    presenter.c0 = atTop;
                    int top = presenter.I.getChildCount() == 0 && presenter.c0 ? presenter.e0 : 0;
                    View view = presenter.H;
                    view.setPadding(0, top, 0, view.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.S);
                Activity parentActivity;
                Context context = navigationView.getContext();
                // walk the context wrappers up to the hosting activity
                while (true) {
                    // An Activity is also a ContextWrapper, so it passes this first test and is
                    // caught by the next one. A context that is not a wrapper ends the walk with
                    // no activity.
                    if (!(context instanceof ContextWrapper)) {
                        parentActivity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        parentActivity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // With no activity found, the bottom inset flag is left unchanged. Otherwise it is
                // set true only when the content view's height equals the navigation view's
                // height, the navigation bar colour has a non-zero alpha, and T is set.
                if (parentActivity != null) {
                    boolean fullHeight = parentActivity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
                    boolean navBarVisible = Color.alpha(parentActivity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(fullHeight && navBarVisible && navigationView.T);
                }
                return;
            }
