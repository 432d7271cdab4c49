package com.cn.cs.message.view.debrisaction;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;

/**
 * One action button: its title and the url it opens; both start out null.
 */
public class DebrisActionViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> url = new ObservableField<>();
}
