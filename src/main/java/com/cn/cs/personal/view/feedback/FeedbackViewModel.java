/*
 * Holds the two observable text fields the feedback layout binds to; each holds null until
 * something sets it.
 */
package com.cn.cs.personal.view.feedback;

import androidx.databinding.ObservableField;

public class FeedbackViewModel {

    public ObservableField<String> suggest;
    public ObservableField<String> connect;

    public FeedbackViewModel() {
        suggest = new ObservableField<>();
        connect = new ObservableField<>();
    }
}
