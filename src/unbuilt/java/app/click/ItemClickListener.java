// Not built: the kind that left the merged class app.click.ItemClickListener (it copies library internals, nothing in the
// app creates it, and it cannot compile without stand-ins for those internals). Kept as the first
// commit wrote it; the app kinds stay in src/main/java.

import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.x_2;

            default: {
                // Every mode other than 0 and 1 lands here and needs an x_2 holder.
                x_2 XmlCalenderholder = (x_2) holder;
                com.google.android.material.datepicker.o_2 selected = com.google.android.material.datepicker.o_2.a(pos, XmlCalenderholder.d.F0.I);
                k_2 calendarFragment = XmlCalenderholder.d;
                com.google.android.material.datepicker.c_2 constraints = calendarFragment.E0;
                com.google.android.material.datepicker.o_2 start = constraints.H;
                // Clamp the picked month into the allowed start..end range.
                if (selected.H.compareTo(start.H) < 0) {
                    selected = start;
                } else {
                    com.google.android.material.datepicker.o_2 end = constraints.I;
                    if (selected.H.compareTo(end.H) > 0) {
                        selected = end;
                    }
                }
                calendarFragment.o0(selected);
                calendarFragment.p0(1);
                return;
            }
