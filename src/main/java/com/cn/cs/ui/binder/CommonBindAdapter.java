/*
 * Binding adapters that connect custom form, button, search and app bar views to view-model state.
 * Each static method runs when its app: attribute is set in a layout. It registers a listener on
 * the view that either writes user input into an ObservableField or forwards clicks and search
 * events to a supplied listener. Data flows only from view to field here, apart from the prefix
 * text, which is read once.
 */
package com.cn.cs.ui.binder;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.cn.cs.common.router.RouterManager;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.listener.OnSimpleNavListener;
import com.cn.cs.ui.listener.OnSimpleSearchListener;
import com.cn.cs.ui.view.form.SelectField;
import com.cn.cs.ui.view.form.TextField;
import com.cn.cs.ui.view.general.MaterialButton;
import com.cn.cs.ui.view.general.MaterialIcon;
import com.cn.cs.ui.view.general.SearchTool;
import com.cn.cs.ui.view.general.TextButton;
import com.cn.cs.ui.view.navigation.AppBar;

public class CommonBindAdapter {

    @BindingAdapter(value = "app:bindAdapterForAppBarBackCommon")
    public static void bindAdapterForAppBarBackCommon(AppBar view, boolean isBack) {
        // Only the back click acts, and only when isBack is true. It returns true either way, and
        // the action and close callbacks do nothing.
        view.addClickListener(new OnSimpleNavListener() {
            @Override
            public boolean onBackClick(View v) {
                if (isBack) {
                    RouterManager.getInstance().backFragment(false);
                }
                return true;
            }

            @Override
            public void onActionClick(View v) {

            }

            @Override
            public void onCloseClick(View v) {

            }

            @Override
            public void onRightCloseClick(View v) {

            }
        });
    }

    @BindingAdapter(value = "app:bindAdapterForTextFiledText", requireAll = true)
    public static void bindAdapterForTextFiledText(TextField view, ObservableField<String> observable) {
        // On every edit the whole current text is copied into the field, so the field mirrors the
        // input after each change.
        view.setEditListener((text, editable) -> observable.set(editable.toString()));
    }

    @BindingAdapter(value = "app:bindAdapterForTextFiledSelector")
    public static void bindAdapterForTextFiledSelector(TextField view, ObservableField<String> observable) {
        // Stores the string argument of the selection callback, while
        // bindAdapterForSelectFiledSelector below stores its integer argument instead.
        view.setSelectListener((view1, i, s) -> observable.set(s));
    }

    @BindingAdapter(value = "app:bindAdapterForTextPrefixText")
    public static void bindAdapterForTextPrefixText(TextField view, ObservableField<String> objStr) {
        // The field's value is read once, when the adapter runs, and a null value is passed on
        // unchanged.
        view.setIv_selector(objStr.get());
    }

    @BindingAdapter(value = "app:bindAdapterForSelectFiledSelector")
    public static void bindAdapterForSelectFiledSelector(SelectField view, ObservableField<Integer> observable) {
        view.setSelectListener((view1, i, s) -> observable.set(i));
    }

    @BindingAdapter(value = "app:bindAdapterForTextFiledClick")
    public static void bindAdapterForTextFiledClick(TextField view, OnSimpleClickListener listener) {
        view.setClickListener(listener);
    }

    @BindingAdapter(value = "app:bindAdapterForMaterialButtonCommon")
    public static void bindAdapterForMaterialButtonCommon(MaterialButton view, OnSimpleClickListener listener) {
        view.setClickListener(listener);
    }

    @BindingAdapter(value = "app:bindAdapterForMaterialIconCommon")
    public static void bindAdapterForMaterialIconCommon(MaterialIcon view, OnSimpleClickListener listener) {
        view.addClickListener(listener);
    }

    @BindingAdapter(value = "app:bindAdapterForTextButtonCommon")
    public static void bindAdapterForTextButtonCommon(TextButton view, OnSimpleClickListener listener) {
        view.setClickListener(listener);

    }

    @BindingAdapter(value = "app:bindAdapterForSearchToolCommon")
    public static void bindAdapterForSearchToolCommon(SearchTool view, OnSimpleSearchListener listener) {
        // The same listener object receives start, submit and cancel events.
        view.setStartSearch(listener);
        view.setSubmitSearch(listener);
        view.setCancelSearch(listener);
    }
}
