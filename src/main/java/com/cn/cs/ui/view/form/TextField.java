/*
 * Builds a configurable input row from form_text_field, driven by two attributes. i_labelType
 * picks the prefix: none, text or icon. i_inputType picks the mode: 1 is a password with an eye
 * toggle, 3 is a numeric code with a countdown button, 2 is a phone number with an area-code
 * picker, and any other value is plain text; every mode except 3 also gets a clear button. The
 * constructor loads attributes, then views, then applies them. A Handler, the count, isCountdown
 * and the COUNTER runnable together drive the once-a-second countdown, which is paused on detach
 * and resumed on attach.
 */
package com.cn.cs.ui.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.ScreenUtil;
import com.cn.cs.ui.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.listener.OnSimpleEditListener;
import com.cn.cs.ui.listener.OnSimpleSelectListener;

public class TextField extends ConstraintLayout {
    // 表单元素
    private EditText et_edit; // 输入框
    private TextView tv_prefixText; // 前缀文本
    private TextView tv_verifyIcon; // 后缀验证码图标
    private Spinner sn_selector; //下拉选择框
    private ImageView iv_prefixIcon; // 前缀图标
    private ImageView iv_suffixIcon; // 后缀图标

    /**
     * TextView showing the area code in phone mode; setIv_selector lets callers write the chosen
     * code into it.
     */
    private TextView iv_selector;

    // 控制线视图
    private View vw_aboveLine; // 上线
    private View vw_underLine; // 下线

    // 密码可见标识
    private boolean isVisible = false;

    private boolean isCountdown = false;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view, normally the UI thread.
     */
    private final Handler handler = new Handler();
    // 控制线显示控制标识
    private boolean i_aboveLine;
    private boolean i_underLine;

    // 自定义参数
    private Drawable i_prefixIcon;
    private String i_prefixText;
    private String i_hint;
    private int i_labelType;
    private int i_inputType;

    // 编辑监听
    private OnSimpleEditListener editListener;

    public TextView getIv_selector() {
        return iv_selector;
    }

    public void setIv_selector(String string){
        iv_selector.setText(string);
    }

    public void setEditListener(OnSimpleEditListener editListener) {
        this.editListener = editListener;
    }

    // 选择监听
    private OnSimpleSelectListener selectListener;

    public void setSelectListener(OnSimpleSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    // 点击监听
    private OnSimpleClickListener clickListener;

    public void setClickListener(OnSimpleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.form_text_field, this, true);
        initStyledAttributes(getContext(), attrs);
        initWidget();
        setStyledAttributes();
    }

    private void initWidget() {
        vw_aboveLine = findViewById(R.id.textField_aboveLine);
        vw_underLine = findViewById(R.id.textField_underLine);
        et_edit = findViewById(R.id.textField_edit);
        sn_selector = findViewById(R.id.textField_selector);
        iv_selector = findViewById(R.id.textField_selector_area);
        tv_verifyIcon = findViewById(R.id.textField_verifyIcon);
        iv_prefixIcon = findViewById(R.id.textField_prefixIcon);
        iv_suffixIcon = findViewById(R.id.textField_suffixIcon);
        tv_prefixText = findViewById(R.id.textField_prefixText);
    }

    private void initStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.my_styleable);
        i_prefixIcon = ta.getDrawable(R.styleable.my_styleable_i_prefixIcon);
        i_prefixText = ta.getString(R.styleable.my_styleable_i_prefixText);
        i_hint = ta.getString(R.styleable.my_styleable_i_hint);
        i_labelType = ta.getInt(R.styleable.my_styleable_i_labelType, 0);
        i_inputType = ta.getInt(R.styleable.my_styleable_i_inputType, 0);
        i_aboveLine = ta.getBoolean(R.styleable.my_styleable_i_aboveLine, false);
        i_underLine = ta.getBoolean(R.styleable.my_styleable_i_underLine, false);
        ta.recycle();
    }

    private void setStyledAttributes() {
        setPrefixLabel();
        setSuffixIcon();
        setEditor();
        setSpecial();
    }

    // 设置输入框前缀标签
    private void setPrefixLabel() {
        // 0 leaves both prefix views as the layout defines them, 1 shows the text prefix, and any
        // other value shows the icon.
        if (i_labelType == 0) {
            return;
        }
        if (i_labelType == 1) {
            tv_prefixText.setText(i_prefixText);
            tv_prefixText.setVisibility(VISIBLE);
        } else {
            iv_prefixIcon.setImageDrawable(i_prefixIcon);
            iv_prefixIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 验证码倒计时
     */
    private final Runnable COUNTER = new Runnable() {
        @Override
        public void run() {
            // The current value is shown before it is decremented, so starting from 60 the button
            // reads 60, 59 … 1. On the 61st run it writes 0, count drops to -1, and stopCountDown
            // replaces the text at once, so about 60 seconds pass in total.
            tv_verifyIcon.setText(String.valueOf(count));
            tv_verifyIcon.setTextColor(Color.GRAY);
            count--;

            if (count < 0) {
                stopCountDown();
                return;
            }
            // The runnable reschedules itself, so exactly one pending copy must exist at any time.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Seconds left in the countdown; stopCountDown resets it to 60, while detaching keeps it so a
     * resumed countdown continues where it stopped.
     */
    private int count = 60;

    public boolean isCountDown(){
        return isCountdown;
    }

    public void startCountDown() {
        LoggerUtils.log(LoggerUtils.Type.DEBUG,"开启倒计时");
        // Posting COUNTER a second time would make it tick twice per second, so repeated calls
        // while running are ignored.
        if(isCountdown){
            return;
        }
        isCountdown = true;
        handler.post(COUNTER);
    }

    public void stopCountDown() {
        LoggerUtils.log(LoggerUtils.Type.DEBUG,"关闭倒计时");
        // Cancels the pending tick before resetting state, so a queued run cannot overwrite the
        // restored inactive label.
        handler.removeCallbacks(COUNTER);
        isCountdown = false;
        count = 60;
        tv_verifyIcon.setText(R.string.ui_input_verify_inactive);
        tv_verifyIcon.setTextColor(Color.BLACK);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume a countdown that was still running when the view was detached.
        if (isCountdown) {
            // Clearing first guarantees a single queued copy even if one is already pending.
            handler.removeCallbacks(COUNTER);
            handler.post(COUNTER);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the callback is removed; isCountdown stays true so that onAttachedToWindow can
        // restart the countdown.
        handler.removeCallbacks(COUNTER);
        super.onDetachedFromWindow();
    }

    // 设置输入框后缀图标
    private void setSuffixIcon() {
        if (i_inputType == 1) {
            // 设置输入密码类型
            iv_suffixIcon.setOnClickListener(view -> {
                // 显示/隐藏密码
                isVisible = !isVisible;
                // Each click flips isVisible and updates both the eye icon and the transformation
                // method from that one flag.
                iv_suffixIcon.setImageResource(isVisible ? R.drawable.png_ui_eye_activation : R.drawable.png_ui_eye_inactivated);
                et_edit.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                et_edit.setSelection(et_edit.getText().length());
            });
            ViewGroup.LayoutParams lp = tv_prefixText.getLayoutParams();
            // In password mode the prefix text is widened to a fixed 80dp, converted to pixels for
            // this screen.
            lp.width = ScreenUtil.dip2px(getContext(), 80.0F);
            tv_prefixText.setLayoutParams(lp);
            et_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_suffixIcon.setImageResource(R.drawable.png_ui_eye_inactivated);
            iv_suffixIcon.setVisibility(VISIBLE);
        } else {
            if (i_inputType == 3) {
                // 设置输入验证码
                et_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_verifyIcon.setVisibility(VISIBLE);
                tv_verifyIcon.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                });
                // Returns early, so code mode gets neither the clean-circle image nor the
                // clear-on-click handler below.
                return;
            } else if (i_inputType == 2) {
                // 设置输入手机号类型
                et_edit.setInputType(InputType.TYPE_CLASS_PHONE);
                iv_selector.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the area code opens the area-code screen through the router; the
                        // result is written back through setIv_selector.
                        RouterManager.getInstance().pushFragment("/login/areacode/");

                    }
                });
                iv_selector.setVisibility(VISIBLE);
            }
            iv_suffixIcon.setImageResource(R.drawable.png_ui_clean_circle1);
            // Phone mode falls through to here as well, so phone and plain fields both get the
            // clear button.
            iv_suffixIcon.setOnClickListener(view -> {
                if (et_edit.getText().length() > 0) {
                    et_edit.setText("");
                }
            });
        }

    }


    private void setEditor() {
        et_edit.setHint(i_hint);
        et_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editListener != null) {
                    // The listener receives the EditText together with the new content after every
                    // edit, once it has been registered.
                    editListener.onTextChanged(et_edit, s);
                }
                // The password eye stays visible at all times. In other modes the suffix icon
                // shows only while there is text; INVISIBLE keeps its space, so the row layout
                // does not shift.
                if (i_inputType != 1) {
                    if (s.length() > 0) {
                        iv_suffixIcon.setVisibility(VISIBLE);
                    } else {
                        iv_suffixIcon.setVisibility(INVISIBLE);
                    }
                }
            }
        });
        // 输入框获得焦点后改变前缀图标颜色为蓝色
        et_edit.setOnFocusChangeListener((view, hasFocus) -> iv_prefixIcon.setColorFilter(getResources().getColor(hasFocus ? R.color.uiBlue : R.color.uiGrey, null)));
    }

    private void setSpecial() {
        // GONE removes a hidden divider from the layout entirely.
        vw_aboveLine.setVisibility(i_aboveLine ? VISIBLE : GONE);
        vw_underLine.setVisibility(i_underLine ? VISIBLE : GONE);
    }
}
