/*
 * Stand-in for androidx.databinding.ObservableInt of the AndroidX data-binding runtime, which no
 * registry here serves.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    /** Notifies only when the value changes. */
    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
