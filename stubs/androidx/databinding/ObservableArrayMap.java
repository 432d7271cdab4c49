/*
 * Stand-in for androidx.databinding.ObservableArrayMap of the AndroidX data-binding runtime, which
 * no registry here serves: an ArrayMap that tells its callbacks which key changed.
 */
package androidx.databinding;

import androidx.collection.ArrayMap;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {

    @SuppressWarnings("rawtypes")
    private static final CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap, Object> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap, Object>() {
        @SuppressWarnings("unchecked")
        @Override
        public void onNotifyCallback(OnMapChangedCallback callback, ObservableMap sender, int arg, Object key) {
            callback.onMapChanged(sender, key);
        }
    };

    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnMapChangedCallback, ObservableMap, Object> mListeners;

    @Override
    public synchronized void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(NOTIFIER);
        }
        mListeners.add(listener);
    }

    @Override
    public synchronized void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            super.clear();
            notifyChange(null);
        }
    }

    @Override
    public V put(K k, V v) {
        V old = super.put(k, v);
        notifyChange(k);
        return old;
    }

    /** remove(key) and the key and entry views remove through here. */
    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V value = super.removeAt(index);
        // Notifies even when the removed value is null, whereas the library's class skips the
        // notification for a null value.
        notifyChange(key);
        return value;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V old = super.setValueAt(index, value);
        notifyChange(key);
        return old;
    }

    private void notifyChange(Object key) {
        CallbackRegistry<?, ObservableMap, Object> listeners;
        synchronized (this) {
            listeners = mListeners;
        }
        if (listeners != null) {
            listeners.notifyCallbacks(this, 0, key);
        }
    }
}
