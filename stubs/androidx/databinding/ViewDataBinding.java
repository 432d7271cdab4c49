/*
 * Stand-in for androidx.databinding.ViewDataBinding of the AndroidX data-binding runtime, which no
 * registry here serves. It maps a processed layout's tagged views, observes the registered fields,
 * lists and maps, and re-runs executeBindings on the UI thread after a change.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view to its binding; stands for the runtime's R.id.dataBinding view tag. */
    private static final WeakHashMap<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;

    private boolean mPendingRebind;
    private boolean mWaitingForAttach;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // A detached root is rebound when it is attached again.
            if (!mRoot.isAttachedToWindow()) {
                mWaitingForAttach = true;
                return;
            }
            executePendingBindings();
        }
    };

    /**
     * Added to the root by setRootTag: it keeps this binding alive as long as the root view, as the
     * view tag does in the runtime, and runs a rebind that waited for the root to attach.
     */
    private final View.OnAttachStateChangeListener mRootListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (mWaitingForAttach) {
                mWaitingForAttach = false;
                mRebindRunnable.run();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs executeBindings now when something is dirty. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Posts one rebind to the UI thread; further requests before it runs are merged into it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts the rebind as a plain message on the looper of the thread that built the binding.
        // The runtime instead schedules it as a Choreographer frame callback from API 16 on, so
        // the rebind does not wait for the next frame here.
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, new WeakReference<>(this));
        }
        view.removeOnAttachStateChangeListener(mRootListener);
        view.addOnAttachStateChangeListener(mRootListener);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> ref = sRootBindings.get(view);
            return ref == null ? null : ref.get();
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return updateRegistration(localFieldId, observable, LIST);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap<?, ?> observable) {
        return updateRegistration(localFieldId, observable, MAP);
    }

    /**
     * As in the runtime, a LiveData is observed only through a lifecycle owner, and no caller sets
     * one: the slot tracks the LiveData, and executeBindings reads its current value.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LIVE_DATA);
    }

    /** Points slot localFieldId at observable; returns true when the slot changed. */
    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            return listener != null && listener.setTarget(null);
        }
        if (listener == null) {
            listener = new WeakListener(this, localFieldId, kind);
            mLocalFieldObservers[localFieldId] = listener;
        } else if (listener.mTarget == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    @NonNull
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("This method requires DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Calls Context.getColor, which exists only from API 23. The runtime's helper falls back
        // to Resources.getColor on older releases, where this line fails with NoSuchMethodError
        // instead.
        return view.getContext().getColor(resourceId);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the tree under root: the root tagged "layout/<name>_N" goes to index N, a view tagged
     * "binding_N" to index N, and an untagged view whose id is a key of viewsWithIds to the mapped
     * index. No binding here includes layouts, so includes is always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String tag, int start) {
        int val = 0;
        for (int i = start; i < tag.length(); i++) {
            val = val * 10 + (tag.charAt(i) - '0');
        }
        return val;
    }

    /** The layouts included by a binding's layout; the generated bindings declare it, always null. */
    public static class IncludedLayouts {
    }

    private static final int PROPERTY = 0;
    private static final int LIST = 1;
    private static final int MAP = 2;
    private static final int LIVE_DATA = 3;

    /**
     * One observed slot. It holds the binding weakly, as the runtime does, so an observable that
     * outlives the views doesn't keep their binding; once the binding is gone it unregisters itself.
     */
    private static final class WeakListener extends WeakReference<ViewDataBinding> {
        private final int mLocalFieldId;
        private final int mKind;
        private Object mTarget;

        private final Observable.OnPropertyChangedCallback mPropertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onChange(sender, propertyId);
            }
        };

        private final ObservableList.OnListChangedCallback<ObservableList<?>> mListCallback =
                new ObservableList.OnListChangedCallback<ObservableList<?>>() {
            @Override
            public void onChanged(ObservableList<?> sender) {
                onChange(sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList<?> sender, int positionStart, int itemCount) {
                onChange(sender, 0);
            }

            @Override
            public void onItemRangeInserted(ObservableList<?> sender, int positionStart, int itemCount) {
                onChange(sender, 0);
            }

            @Override
            public void onItemRangeMoved(ObservableList<?> sender, int fromPosition, int toPosition, int itemCount) {
                onChange(sender, 0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<?> sender, int positionStart, int itemCount) {
                onChange(sender, 0);
            }
        };

        private final ObservableMap.OnMapChangedCallback<ObservableMap<Object, Object>, Object, Object> mMapCallback =
                new ObservableMap.OnMapChangedCallback<ObservableMap<Object, Object>, Object, Object>() {
            @Override
            public void onMapChanged(ObservableMap<Object, Object> sender, Object key) {
                onChange(sender, 0);
            }
        };

        WeakListener(ViewDataBinding binding, int localFieldId, int kind) {
            super(binding);
            mLocalFieldId = localFieldId;
            mKind = kind;
        }

        /** Moves the callback to target (null: none); returns true when one was removed. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean setTarget(Object target) {
            boolean removed = mTarget != null;
            if (removed) {
                if (mKind == PROPERTY) {
                    ((Observable) mTarget).removeOnPropertyChangedCallback(mPropertyCallback);
                } else if (mKind == LIST) {
                    ((ObservableList) mTarget).removeOnListChangedCallback(mListCallback);
                } else if (mKind == MAP) {
                    ((ObservableMap) mTarget).removeOnMapChangedCallback(mMapCallback);
                }
            }
            mTarget = target;
            if (target != null) {
                if (mKind == PROPERTY) {
                    ((Observable) target).addOnPropertyChangedCallback(mPropertyCallback);
                } else if (mKind == LIST) {
                    ((ObservableList) target).addOnListChangedCallback(mListCallback);
                } else if (mKind == MAP) {
                    ((ObservableMap) target).addOnMapChangedCallback(mMapCallback);
                }
            }
            return removed;
        }

        private void onChange(Object sender, int fieldId) {
            ViewDataBinding binding = get();
            if (binding == null) {
                setTarget(null);
                return;
            }
            if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }
    }
}
