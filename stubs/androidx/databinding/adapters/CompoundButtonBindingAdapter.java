/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of the AndroidX
 * data-binding runtime, which no registry here serves.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** android:checked; skips an unchanged state, so no change listener fires for it. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
