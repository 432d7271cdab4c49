/*
 * Hosts the home screen: a ViewPager2 of four pages, whose adapter and page-change callback come
 * from the view model, switched only by a bottom navigation bar and never by swiping. initView
 * creates the view model and ties the pager and bar together, then strips the bar's shift and
 * scale effect by setting item fields through reflection. On API 26 and up, every resume warns the
 * user and offers the notification settings screen when the push channel is disabled. Bus events
 * put an unread-count badge on the second tab, jump to a tab, open a forced-offline dialog that
 * leads to login, or send the app to the background.
 */
package com.cn.cs.home.view.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.MsgUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.PushUtils;
import com.cn.cs.home.R;
import com.cn.cs.home.databinding.HomeFragmentBinding;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.WarnDialog;
import com.cn.cs.ui.view.general.TextBadger;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * descript : 首页
 */
@Route(path = "/home/home/")
public class HomeFragment extends BaseDataBindFragment<HomeFragmentBinding> {
    /**
     * Created in initView with this fragment; onFragmentLoadStart and onDestroy both rely on it,
     * and only onDestroy checks it for null.
     */
    private HomeViewModel mViewModel;
    /**
     * Stored in initView so the bus handler can reach the pager and the bottom bar after setup.
     */
    private HomeFragmentBinding mBinding;
    /**
     * Static, so it is shared by every HomeFragment instance; it is set when the forced-offline
     * dialog opens and cleared only by that dialog's positive button, so repeated FORCED_OFFLINE
     * events open at most one dialog.
     */
    private static boolean      lock;
    /**
     * Holds at most one badge, under the key "badger", for the message tab.
     */
    private HashMap<String, TextBadger> badgerCache = new HashMap<>(8);

    @Override
    public int getLayoutRes() {
        return R.layout.home_fragment;
    }


    @Override
    protected void initView(HomeFragmentBinding dataBinding) {
        mViewModel = new HomeViewModel(HomeFragment.this);
        dataBinding.setViewModel(mViewModel);
        mBinding = dataBinding;
        // 禁止viewPager的滑动效果
        dataBinding.homeViewPager.setUserInputEnabled(false);
        dataBinding.homeViewPager.setAdapter(mViewModel.adapter);
        // 禁止viewPager销毁Fragment进行重构
        dataBinding.homeViewPager.setSaveEnabled(false);
        // 预加载viewPager所有子页面
        dataBinding.homeViewPager.setOffscreenPageLimit(3);
        // 绑定切换事件
        dataBinding.homeViewPager.registerOnPageChangeCallback(mViewModel.onPageChangeCallback);
        // 初始化bottomNavigation
        dataBinding.homeBottomNavigation.setOnItemSelectedListener((item) -> {
            // Each menu item maps to a fixed pager index from 0 to 3. An unknown id leaves the
            // page unchanged but still returns true, so the item is still shown as selected.
            // Passing false jumps to the page without a smooth scroll.
            int itemId = item.getItemId();
            if (itemId == R.id.item_portal) {
                dataBinding.homeViewPager.setCurrentItem(0, false);
            } else if (itemId == R.id.item_msg) {
                dataBinding.homeViewPager.setCurrentItem(1, false);
            } else if (itemId == R.id.item_work) {
                dataBinding.homeViewPager.setCurrentItem(2, false);
            } else if (itemId == R.id.item_mine) {
                dataBinding.homeViewPager.setCurrentItem(3, false);
            }
            return true;
        });
        // 关闭menu默认动画
        closeAnimation(dataBinding.homeBottomNavigation);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the notification bar on both start and stop removes notifications both when the
        // screen becomes visible and when it leaves.
        MsgUtils.getInstance().clearNotificationBar(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        MsgUtils.getInstance().clearNotificationBar(getContext());
    }

    @Override
    public void onDestroy() {
        // The view model is made here rather than by a ViewModelProvider, so it is cleared here.
        if (mViewModel != null) {
            mViewModel.onCleared();
        }
        super.onDestroy();
    }

    public void OpenSetting() {
        // The dialog appears only when notifications for the push channel are off, and its text
        // names that channel so the user knows which one to enable.
        if (!PushUtils.isNotificationEnabled(getActivity().getBaseContext(), PushUtils.getChannelId())) {
            new WarnDialog(getContext())
                    .setAlterContent("需要打开通知权限，并开启通知渠道" + PushUtils.getChannelName() + "才可以正常接收通知")
                    .setPositiveButton("好的", new OnSimpleClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Targets the per-app notification settings screen. On API 26 and up,
                            // the package extra is set again from the activity's context and the
                            // channel id is added. On API 21 to 25, the older "app_package" and
                            // "app_uid" extras are used instead.
                            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, SharedProxy.appShared.getPackageName());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getBaseContext().getPackageName());
                                intent.putExtra(Settings.EXTRA_CHANNEL_ID, PushUtils.getChannelId());
                            } else {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.putExtra("app_package", getActivity().getBaseContext().getPackageName());
                                    intent.putExtra("app_uid", getActivity().getBaseContext().getApplicationInfo().uid);
                                }
                            }
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new OnSimpleClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the warning comes back each time the user returns,
        // including from the settings screen, for as long as notifications stay off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OpenSetting();
        }
    }

    /**
     * 关闭动画
     *
     * @param bottomNavigationView 底部菜单视图
     */
    @SuppressWarnings("all")
    public static void disableItemScale(BottomNavigationView bottomNavigationView) {
        Field mLargeLabel;
        Field mSmallLabel;
        Field mShiftAmount;
        Field mScaleUpFactor;
        Field mScaleDownFactor;
        // Uses the older "m"-prefixed field names. A missing field or blocked access is swallowed,
        // and the bar is left unchanged.
        try {
            // 获得 BottomNavigationMenuView
            BottomNavigationMenuView mMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            // 获取 BottomNavigationItemView 的字节码文件 class
            Class<BottomNavigationItemView> itemClass = BottomNavigationItemView.class;
            // 通过反射获取 BottomNavigationItemView 的私有字段
            mLargeLabel = itemClass.getDeclaredField("mLargeLabel");
            mSmallLabel = itemClass.getDeclaredField("mSmallLabel");
            mShiftAmount = itemClass.getDeclaredField("mShiftAmount");
            mScaleUpFactor = itemClass.getDeclaredField("mScaleUpFactor");
            mScaleDownFactor = itemClass.getDeclaredField("mScaleDownFactor");
            // 将字段设置成可读写的
            mSmallLabel.setAccessible(true);
            mLargeLabel.setAccessible(true);
            mShiftAmount.setAccessible(true);
            mScaleUpFactor.setAccessible(true);
            mScaleDownFactor.setAccessible(true);
            // 获取字体缩放密度
            float scale = bottomNavigationView.getResources().getDisplayMetrics().scaledDensity;
            // 遍历每个子Item
            for (int i = 0; i < mMenuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) mMenuView.getChildAt(i);
                // 取消上移
                TextView mLargeLabelTextView = (TextView) mLargeLabel.get(itemView);
                TextView mSmallLabelTextView = (TextView) mSmallLabel.get(itemView);
                // Converts the small label's size from pixels to scaled units. For example, 24 px
                // at a scaledDensity of 2.0 gives 24 / 2 + 0.5 = 12.5.
                float textSize = mSmallLabelTextView.getTextSize() / scale + 0.5f;
                mShiftAmount.set(itemView, 0);
                mScaleUpFactor.set(itemView, 1.0f);
                mScaleDownFactor.set(itemView, 1.0f);
                mLargeLabelTextView.setTextSize(textSize);
                // Re-applies the checked state so the item redraws with the new shift and scale
                // values.
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            //
        }
    }

    /**
     * 关闭底部菜单选中时的位移和缩放动画
     */
    public void closeAnimation(BottomNavigationView
                                       navigationView) {
        // Looks up the fields by their unprefixed names. If the first item lacks either label, the
        // method returns at once, skipping every remaining item and the final updateMenuView.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView mLargeLabel = getField(item.getClass(), item, "largeLabel");
            TextView mSmallLabel = getField(item.getClass(), item, "smallLabel");
            if (mSmallLabel == null || mLargeLabel == null) {
                return;
            }
            float textSize = mSmallLabel.getTextSize();
            setField(item.getClass(), item, "shiftAmount", 0f);
            setField(item.getClass(), item, "scaleUpFactor", 1f);
            setField(item.getClass(), item, "scaleDownFactor", 1f);
            // The size is given in pixels, so the large label gets exactly the small label's size
            // and the selected item no longer grows.
            mLargeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Rebuilds the menu items so the new field values take effect.
        menuView.updateMenuView();
    }

    @SuppressWarnings({"unchecked"})
    private <T> T getField(Class clazz, Object obj, String name) {
        Field field;
        Object ret = null;
        try {
            field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            ret = field.get(obj);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }

        return (T) ret;
    }

    /**
     * A missing or inaccessible field only prints a stack trace, and the item keeps its old value.
     */
    private void setField(Class clazz, Object obj, String name, Object
            value) {
        Field field;
        try {
            field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentLoadStart() {
        // Starts the view model's work with this fragment's context.
        mViewModel.start(getContext());
        try {
            throw new Exception("This is a test.");
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        super.onFragmentEventBus(event);
        // The badge goes on the bottom bar's second item. If that item has exactly two children,
        // the badge (cached or new) is appended. Otherwise the child at index 2 is removed and a
        // fresh badge replaces it. For example, a count of "5" adds a third child, and a later "7"
        // swaps that child for a new badge showing "7".
        if (event.getType().equals(BusType.MESSAGE_COUNT)) {
            BottomNavigationMenuView dateMenu = (BottomNavigationMenuView) mBinding.homeBottomNavigation.getChildAt(0);
            TextBadger dateBadger = badgerCache.get("badger");
            if (dateBadger == null) {
                dateBadger = new TextBadger(getContext());
            }
            BottomNavigationItemView dateItem = (BottomNavigationItemView) dateMenu.getChildAt(1);
            dateBadger.setBadgerText(event.getData());
            if (dateItem.getChildCount() == 2) {
                dateItem.addView(dateBadger);
                badgerCache.put("badger", dateBadger);
            } else {
                dateItem.removeViewAt(2);
                TextBadger textBadger = new TextBadger(getContext());
                textBadger.setBadgerText(event.getData());
                dateItem.addView(textBadger);
                badgerCache.put("badger", textBadger);
            }
        } else if (event.getType().equals(BusType.BOTTOM_NAVIGATION)) {
            // The data is a tab index as text. For example, "2" shows page 2 and checks menu item
            // 2. Text that is not a number throws a NumberFormatException.
            if (event.getData() != null && !event.getData().isEmpty()) {
                int position = Integer.parseInt(event.getData());
                mBinding.homeViewPager.setCurrentItem(position, false);
                mBinding.homeBottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        }

        // Starts a separate check from the chain above.
        if (event.getType().equals(BusType.FORCED_OFFLINE)) {
            if (!lock){
                lock = true;
                // Empties the stored INBOX, AGENT and WORKSPACE values before the dialog is shown.
                PrefsUtils.getInstance().put(PrefsEnum.INBOX, "");
                PrefsUtils.getInstance().put(PrefsEnum.AGENT, "");
                PrefsUtils.getInstance().put(PrefsEnum.WORKSPACE, "");
                if (getIsShow()) {
                    MsgUtils.getInstance().clearNotificationBar(getContext());
                }
                PassDialog dialog = new PassDialog(getContext());
                // Touching outside the dialog does not close it; lock is reset only in the
                // positive button's handler.
                dialog.setCanceledOnTouchOutside(false);
                    dialog.setAlterTitle(R.string.home_notification_title)
                            .centerContent(true)
                            .setAlterContent(R.string.home_notification_content)
                            .setPositiveButton(R.string.home_pass, view -> {
                                lock = false;
                                // Passes "exit" and "isMandatory" as true to the login route,
                                // which replaces the current fragment.
                                RouterControl control = new RouterControl();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("exit", true);
                                bundle.putBoolean("isMandatory", true); // 是否强制登录
                                control.setSendData(bundle);
                                RouterManager.getInstance().replaceFragment("/login/login/", control);
                            }).show();
            }
        } else if (event.getType().equals(BusType.GLOBAL_BACK) && event.getData().equals("message_searching_back")) {
            goToBackground();
        }
    }

    private void goToBackground() {
        // Launches the launcher's home screen as a new task, which moves this app to the
        // background without finishing it.
        Intent backIntent = new Intent(Intent.ACTION_MAIN);
        backIntent.addCategory(Intent.CATEGORY_HOME);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
    }

    @Override
    public boolean addEventBus() {
        // Returning true asks the base class to register this fragment for bus events;
        // onFragmentEventBus depends on them.
        return true;
    }
}
