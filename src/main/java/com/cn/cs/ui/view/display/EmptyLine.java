/*
 * Inflates a placeholder row layout into this ConstraintLayout and fills its tip text with a
 * default string resource; setTips replaces that text afterwards.
 */
package com.cn.cs.ui.view.display;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cn.cs.ui.R;
import com.cn.cs.ui.databinding.DisplayEmptyLineBinding;

public class EmptyLine extends ConstraintLayout {
    private final DisplayEmptyLineBinding binding;

    public EmptyLine(Context context) {
        super(context);

        // Attaching to this view makes the layout its child, and the binding must exist before
        // setTips runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.display_empty_line, this, true);
        setTips(getResources().getString(R.string.ui_empty_line_tips));
    }

    public void setTips(String tips) {
        binding.emptyLineTip.setText(tips);
    }
}
