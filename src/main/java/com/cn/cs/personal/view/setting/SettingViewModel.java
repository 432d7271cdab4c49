/*
 * Backs the settings screen: three privacy switches, an all switch, and a cache size with a clear
 * action. Construction loads the cache size and the stored or fetched flags into observable fields
 * for the binding. Toggling a switch writes its field, and updateOP then reads all three fields,
 * saves them through SettingModel and broadcasts a MODIFY_PRIVACY event. The cache size is
 * estimated from four local tables. Clearing asks for confirmation, deletes those tables in
 * sequence, resets several preferences and recalculates the size.
 */
package com.cn.cs.personal.view.setting;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.engine.BrickEngine;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.engine.InboxEngine;
import com.cn.cs.common.db.engine.RegularEngine;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.personal.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.view.feedback.AlertDialog;
import com.cn.cs.ui.view.feedback.PassDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;

public class SettingViewModel  {

    /**
     * The flag fields hold null until loadRoomSetting's onNext sets them; updateOP reads them as
     * they are.
     */
    public ObservableField<Boolean> onEmp = new ObservableField<>();
    public ObservableField<Boolean> onQRCode = new ObservableField<>();
    public ObservableField<Boolean> onPhone = new ObservableField<>();
    public ObservableField<Boolean> onAll = new ObservableField<>();
    /**
     * Holds the estimated cache size in KB as text; it shows "0" until calculateCache emits.
     */
    public ObservableField<String> cache = new ObservableField<>("0");
    private SettingModel mModel;

    /**
     * Each single switch writes only its own flag and leaves onAll unchanged. updateOP reads all
     * three flags, so one toggle saves the full set.
     */
    public CompoundButton.OnCheckedChangeListener onEmpCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingViewModel.this.onEmp.set(isChecked);
            updateOP();
        }
    };

    public CompoundButton.OnCheckedChangeListener onPhoneCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingViewModel.this.onPhone.set(isChecked);
            updateOP();
        }
    };

    public CompoundButton.OnCheckedChangeListener onQrCodeCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingViewModel.this.onQRCode.set(isChecked);
            updateOP();
        }
    };

    public CompoundButton.OnCheckedChangeListener onAllCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The binding sets the switch from onAll: that change is no user action and saves nothing.
            if (Boolean.valueOf(isChecked).equals(SettingViewModel.this.onAll.get())) return;
            // onAll is stored first, so a later callback with the same value stops at the guard
            // above.
            SettingViewModel.this.onAll.set(isChecked);
            SettingViewModel.this.onEmp.set(isChecked);
            SettingViewModel.this.onQRCode.set(isChecked);
            SettingViewModel.this.onPhone.set(isChecked);
            updateOP();
        }
    };

    private final Context mContext;

    /**
     * Field initializers run before this body, but the engines are set only here, so they must be
     * assigned before loadRoomSetting, whose calculateCache reads them.
     */
    public SettingViewModel(Application application){
        mModel = new SettingModel(application);
        this.application = application;
        mContext = application.getBaseContext();
        brickEngine = BrickEngine.getInstance(application.getBaseContext());
        regularEngine = RegularEngine.getInstance(application.getBaseContext());
        inboxEngine = InboxEngine.getInstance(application.getBaseContext());
        chatEngine = ChatEngine.getInstance(application.getBaseContext());
        loadRoomSetting();
    }

    /**
     * Starts the cache estimate and the flag load together. Database and network work runs on io
     * and results arrive on the main thread; errors are ignored, so the fields keep their previous
     * values.
     */
    public void loadRoomSetting(){
        calculateCache();
        mModel.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettingTable>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SettingTable settingTable) {
                        // Setting the observable fields pushes the loaded values into the bound
                        // switches.
                        SettingViewModel.this.onEmp.set(settingTable.getOnEmp());
                        SettingViewModel.this.onQRCode.set(settingTable.getOnQrCode());
                        SettingViewModel.this.onPhone.set(settingTable.getOnPhone());
                        SettingViewModel.this.onAll.set(settingTable.getOnPhone());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the stored row or the defaults, then sets each of the three flags from its own field.
     * The all switch sets those three fields before this runs.
     */
    public void updateOP(){
        mModel.updateTable()
                .map(settingTable -> {
                    settingTable.setOnEmp(onEmp.get());
                    settingTable.setOnQrCode(onQRCode.get());
                    settingTable.setOnPhone(onPhone.get());
                    return settingTable;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<SettingTable>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SettingTable settingTable) {
                        // Writes the row locally and starts the post, without waiting for the
                        // server's reply.
                        mModel.updateTable(settingTable);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The event goes out once the row has been handed to the model, before the
                        // post completes; an error in the chain sends no event.
                        BusManager.send(new BusEvent(BusType.MODIFY_PRIVACY, "1"));
                    }
                });
    }

    /**
     * Estimates the cache as the byte length of each table's selected rows in string form, summed
     * in order: bricks, regulars, inboxes, chats. Each flatMap adds one more table's count to the
     * running total; for example, 100, 200, 50 and 674 bytes give 1024.
     */
    public void calculateCache(){
        brickEngine.select()
        .map(bricks -> bricks.toString().getBytes().length)
        .flatMap((cacheSize) -> regularEngine.select().map(regulars -> cacheSize + regulars.toString().getBytes().length))
        .flatMap((cacheSize) -> inboxEngine.select().map(inboxes -> cacheSize + inboxes.toString().getBytes().length))
        .flatMap((cacheSize) -> chatEngine.select().map(chats -> cacheSize + chats.toString().getBytes().length))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Integer integer) {
                // The summed byte count is divided by 1024 and shown with two decimals, so 2048
                // bytes displays as "2.00".
                float size = (float)integer / 1024.0F;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                cache.set(decimalFormat.format(size));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private Application application;

    /**
     * Engine singletons set in the constructor and shared by calculateCache and clearClick.
     */
    private BrickEngine brickEngine;
    private RegularEngine regularEngine;
    private InboxEngine inboxEngine;
    private ChatEngine chatEngine;

    public void clearClick(View v){
        // This preference is reset before any delete runs, so it is cleared even if a delete later
        // fails.
        PrefsUtils.getInstance().put(PrefsEnum.INBOXMODLE, "");
        // The tables are deleted one after another: each flatMap starts the next delete only when
        // the previous one emits its count. An error stops the chain, so the later preferences are
        // not reset and no dialog appears.
        brickEngine.delete()
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Integer integer) throws Throwable {
                        return regularEngine.delete();
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Integer integer) throws Throwable {
                        return inboxEngine.delete();
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Integer integer) throws Throwable {
                        return chatEngine.delete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer o) { }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // These three preferences are reset only after all four deletes have
                        // finished.
                        PrefsUtils.getInstance().put(PrefsEnum.INBOX, "");
                        PrefsUtils.getInstance().put(PrefsEnum.AGENT, "");
                        PrefsUtils.getInstance().put(PrefsEnum.WORKSPACE, "");
                        // v is the view passed in by the confirm dialog's positive button, and its
                        // context hosts this dialog; confirming recalculates the now smaller cache
                        // size.
                        new PassDialog(v.getContext())
                                .setPassPositiveButton(view -> calculateCache())
                                .setAlterContent(R.string.personal_line_clear_pass)
                                .show();
                    }
                });
    }

    /**
     * Shows a confirm dialog; only the positive button clears, and cancel closes it without doing
     * anything.
     */
    public OnSimpleClickListener confirmClearClick = (view) -> {
        new AlertDialog(view.getContext())
                .setAlterContent(R.string.personal_dialog_clear_cache)
                .setPositiveButton(R.string.personal_dialog_continue_positive, (view1) -> {
                    clearClick(view1);
                    // This flag is set as soon as clearClick returns, while the deletes are still
                    // running on io.
                    SharedProxy.webViewClear = true;
                })
                .setNegativeButton(R.string.personal_dialog_cancel_negative,(view1) -> {})
                .show();
    };
}
