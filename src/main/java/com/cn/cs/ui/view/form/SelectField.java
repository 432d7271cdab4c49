/*
 * Wraps a labelled drop-down into one form row. The constructor inflates form_select_field into
 * this layout, reads the custom attributes, looks up the child views and then applies the
 * attributes. The row shows a fixed text prefix, a spinner filled from the user_type string array,
 * and optional divider lines above and below. Each selection is passed to the listener set through
 * setSelectListener.
 */
package com.cn.cs.ui.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleSelectListener;

public class SelectField extends LinearLayout {
    // 表单元素
    private TextView tv_prefixText; // 前缀文本
    private Spinner sn_selector; //下拉选择框

    // 控制线视图
    private View vw_aboveLine; // 上线
    private View vw_underLine; // 下线

    // 控制线显示控制标识
    private boolean i_aboveLine;
    private boolean i_underLine;

    // 自定义参数
    private String i_prefixText;
    private String i_hint;

    // 选择监听
    private OnSimpleSelectListener selectListener;

    public void setSelectListener(OnSimpleSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The order matters: the attributes and the child views must both be loaded before
     * setStyledAttributes uses them, or the lookups would still be null.
     */
    public SelectField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.form_select_field, this, true);
        initStyledAttributes(getContext(), attrs);
        initWidget();
        setStyledAttributes();
    }

    private void initWidget() {
        vw_aboveLine = findViewById(R.id.selectField_aboveLine);
        vw_underLine = findViewById(R.id.selectField_underLine);
        sn_selector = findViewById(R.id.selectField_selector);
        tv_prefixText = findViewById(R.id.selectField_prefixText);
    }

    private void initStyledAttributes(Context context, AttributeSet attrs) {
        // The divider flags default to false, so both lines stay hidden unless the layout XML
        // enables them; the TypedArray is recycled once its values are copied into fields.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        i_prefixText = ta.getString(R.styleable.my_styleable_i_prefixText);
        i_hint = ta.getString(R.styleable.my_styleable_i_hint);
        i_aboveLine = ta.getBoolean(R.styleable.my_styleable_i_aboveLine, false);
        i_underLine = ta.getBoolean(R.styleable.my_styleable_i_underLine, false);
        ta.recycle();
    }

    private void setStyledAttributes() {
        setPrefixLabel();
        setSuffixIcon();
        setSpecial();
    }

    // 设置输入框前缀标签
    private void setPrefixLabel() {
        // The prefix is always made visible; without an i_prefixText attribute it shows empty
        // text.
        tv_prefixText.setText(i_prefixText);
        tv_prefixText.setVisibility(VISIBLE);
    }

    // 设置输入框后缀图标
    private void setSuffixIcon() {
        // 配置自定义下拉框
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.user_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Item 0 is selected before the listener below is attached, so the row starts on the first
        // entry of user_type.
        sn_selector.setAdapter(adapter);
        sn_selector.setSelection(0);
        // 监听项目选中事件
        sn_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because simple_spinner_item rows are plain TextViews; the
                // listener is optional, so selections are dropped while none is set.
                TextView _view = (TextView) view;
                if (selectListener != null) {
                    selectListener.onSelectChanged(_view, position, _view.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpecial() {
        // GONE rather than INVISIBLE, so a hidden line takes no space in the row.
        vw_aboveLine.setVisibility(i_aboveLine ? VISIBLE : GONE);
        vw_underLine.setVisibility(i_underLine ? VISIBLE : GONE);
    }
}
