/*
 * Keeps one app-wide fragment stack on top of ARouter: a path is resolved to a Fragment, optional
 * RouterControl data becomes its arguments, and the fragment is added, replaced or removed in the
 * R.id.router_fragment container. The static fragmentQueue mirrors what is on screen, and each
 * transaction updates it right after commit. init must run once with the Application before any
 * lookup, and register must bind an activity before getInstance returns non-null. Two styles
 * coexist: push and back hide and show fragments without the back stack, while pushView and
 * popView rely on the FragmentManager back stack.
 */
package com.cn.cs.common.router;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cn.cs.common.R;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.AppUtils;
import com.cn.cs.common.utils.ButtonUtils;
import com.cn.cs.common.utils.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要参数封装：
 * 初始化，注册Context，queue（ArrayList）
 */
public class RouterManager {
    /**
     * Static, so the manager of the last registered activity is shared by the single instance.
     */
    private static FragmentManager fragmentManager;
    private static RouterManager instance;
    /**
     * The top of the stack is the last element; being static, the list outlives any one activity.
     */
    private static final List<Fragment> fragmentQueue = new ArrayList<>(); // fragment栈

    private RouterManager(FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /**
     * 初始化化配置
     *
     * @param application -> 环境
     */
    public static void init(Application application) {
        // Debug and log switches are set before ARouter.init so they apply to it.
        if (AppUtils.isDebug(application.getApplicationContext())) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(application);
    }

    /**
     * 注册ARouter跳转环境
     *
     * @param fragmentActivity -> 环境
     */
    public static void register(FragmentActivity fragmentActivity) {
        // The instance is created once; each call binds fragmentManager to the latest
        // registered activity.
        if (instance == null) {
            instance = new RouterManager(fragmentActivity);
        } else {
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        }
    }

    /**
     * Null until register has been called once.
     */
    public static RouterManager getInstance() {
        return instance;
    }

    /**
     * 查找ARouter 的 path
     *
     * @param path -> path
     */
    private Fragment findFragment(String path) {
        // Builds a new object on each call, so two lookups of one path give different instances;
        // the callers treat a null result as a missing route.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * push行为,注：如果fragment不存在则直接返回
     *
     * @param path   -> path
     * @param option -> RouterControl对象，一般为传递数值
     */
    public void pushFragment(String path, RouterControl... option) {
        Fragment fragment = findFragment(path);
        if (fragment == null) return;
        // Only the first option is read, and its data is applied only when non-null.
        if (option != null && option.length > 0) {
            if (option[0].getSendData() != null) {
                fragment.setArguments(option[0].getSendData());
            }
        }
        pushFragment(fragment);
    }

    /**
     * replace行为
     */
    public void replaceFragment(String path, RouterControl... option) {
        Fragment fragment = findFragment(path);
        if (fragment == null) return;
        if (option != null && option.length > 0) {
            // Unlike pushFragment, the send data is passed on even when it is null.
            fragment.setArguments(option[0].getSendData());
        }
        startFragment(fragment);
    }

    /**
     * back操作
     *
     * @param option -> false为pop操作，true为直接移除栈顶fragment
     */
    public void backFragment(Boolean option) {
        // false goes through popFragment and its special cases; true drops the top fragment
        // directly and needs at least two queued entries.
        if (!option) {
            popFragment();
        } else {
            if (fragmentQueue.size() < 2) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "调用有误！");
                return;
            }
            // fragment替换版
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragmentQueue.get(fragmentQueue.size() - 2));
            transaction.remove(fragmentQueue.get(fragmentQueue.size() - 1));
            transaction.commit();
            fragmentQueue.remove(fragmentQueue.size() - 1);
        }
    }

    private void startFragment(final Fragment fragment) {
        // Without a registered manager, falls back to the fragment's own activity and does nothing
        // if there is none.
        if (fragmentManager == null) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity == null) return;
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        }
        if (fragmentManager == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.router_fragment, fragment);
        transaction.commit();
        // The replace leaves only this fragment in the container, so the queue is reset to it
        // alone.
        fragmentQueue.clear();
        fragmentQueue.add(fragment);
    }

    private void pushFragment(final Fragment fragment) {
        // The push goes ahead only when ButtonUtils.isFastClick returns true; otherwise it is
        // dropped with no change.
        if (!ButtonUtils.isFastClick()) return;
        // fragment 覆盖版
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // slide动画
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // 隐藏前一个fragment
        if (!fragmentQueue.isEmpty()) {
            // The previous top is hidden, not removed, so a later back can show it again with its
            // state.
            transaction.hide(fragmentQueue.get(fragmentQueue.size() - 1));
        }
        // 添加当前fragment
        transaction.add(R.id.router_fragment, fragment);
        transaction.commit();
        fragmentQueue.add(fragment);
    }

    /**
     * pop操作，显示前一个fragment并移除栈顶fragment
     */
    private void popFragment() {
        // With no queued fragment, the FragmentManager back stack decides where back leads.
        if (fragmentQueue.isEmpty()) {
            fragmentManager.popBackStack(); // 如果队列为空，会直接退回者到原来的fragment/activity
            return;
        }
        if (fragmentQueue.size() < 2) {
            if (fragmentQueue.size() == 1) {
                // A sole queued fragment of the same class as the home route also triggers a
                // GLOBAL_BACK bus event before popping.
                Fragment inboxHomeFragment = findFragment(RouterPath.HOME_HOME);
                if (fragmentQueue.get(0).getClass().getName().equals(inboxHomeFragment.getClass().getName())) {
                    BusManager.send(new BusEvent(BusType.GLOBAL_BACK, "message_searching_back"));
                }
            }
            fragmentManager.popBackStack();
            return;
        }
        // With exactly two entries the top's class picks the action: the catalog route sends
        // back-catalog and returns with the queue unchanged, while the chat route sends renew and
        // still pops. For example, [A, chat] sends renew, shows A and leaves [A].
        if (fragmentQueue.size() == 2) {
            Fragment messageChatFragment = findFragment(RouterPath.MESSAGE_CHAT);
            Fragment organizeCatalogFragment = findFragment(RouterPath.ORGANIZE_CATALOG);
            if (fragmentQueue.get(1).getClass().getName().equals(organizeCatalogFragment.getClass().getName())) {
                BusManager.send(new BusEvent(BusType.GLOBAL_BACK, "back-catalog"));
                return;
            } else if (fragmentQueue.get(1).getClass().getName().equals(messageChatFragment.getClass().getName())) {
                BusManager.send(new BusEvent(BusType.GLOBAL_BACK, "renew"));
            }
        }
        // Shows the entry below the top and removes the top, then shrinks the queue by one to
        // match.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragmentQueue.get(fragmentQueue.size() - 2));
        transaction.remove(fragmentQueue.get(fragmentQueue.size() - 1));
        transaction.commit();
        fragmentQueue.remove(fragmentQueue.size() - 1);
    }

    /**
     * push行为,注：如果fragment不存在则直接返回
     *
     * @param path   -> path
     * @param option -> data
     */
    public void pushView(String path, RouterControl... option) {
        Fragment fragment = findFragment(path);
        if (fragment == null) return;
        if (option != null && option.length > 0) {
            if (option[0].getSendData() != null) {
                fragment.setArguments(option[0].getSendData());
            }
        }
        pushView(fragment);
    }

    public void pushView(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.add(R.id.router_fragment, fragment);
        // Unlike pushFragment, nothing is hidden and the transaction goes onto the back stack, so
        // popView can undo it with popBackStack.
        transaction.addToBackStack(null);
        transaction.commit();
        fragmentQueue.add(fragment);
    }

    public void popView() {
        fragmentManager.popBackStack();
        // Needs at least one queued fragment, since removing from an empty list throws
        // IndexOutOfBoundsException.
        fragmentQueue.remove(fragmentQueue.size() - 1);
    }
}
