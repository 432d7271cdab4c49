/*
 * Holds one key and value pair as observable strings for the debris form layout to display.
 */
package com.cn.cs.message.view.debrisform;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;

public class DebrisFormViewModel extends BaseViewModel {

    public ObservableField<String> key = new ObservableField<>();

    public ObservableField<String> value = new ObservableField<>();
}
