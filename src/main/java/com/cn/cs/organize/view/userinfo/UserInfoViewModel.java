/*
 * Holds the seven text fields of the user info screen as LiveData for data binding. Each getter
 * creates its field on the first call, starts it at an empty string, and returns that same
 * instance afterwards, so every caller shares one object per field.
 */
package com.cn.cs.organize.view.userinfo;

import androidx.lifecycle.MutableLiveData;

import com.cn.cs.base.meta.BaseViewModel;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * Each field stays null until its getter runs, so read them only through the getters.
     */
    private MutableLiveData<String> userName;
    private MutableLiveData<String> userId;
    private MutableLiveData<String> userEmail;
    private MutableLiveData<String> userPosition;
    private MutableLiveData<String> company;
    private MutableLiveData<String> department;
    private MutableLiveData<String> extendNumber;

    /**
     * setValue, both here and in the fragment, must run on the main thread as MutableLiveData
     * requires; other threads would need postValue.
     */
    public MutableLiveData<String> getUserName() {
        if (userName == null) {
            userName = new MutableLiveData<>();
            userName.setValue("");
        }
        return userName;
    }

    public MutableLiveData<String> getUserId() {
        if (userId == null) {
            userId = new MutableLiveData<>();
            userId.setValue("");
        }
        return userId;
    }

    public MutableLiveData<String> getUserEmail() {
        if (userEmail == null) {
            userEmail = new MutableLiveData<>();
            userEmail.setValue("");
        }
        return userEmail;
    }

    public MutableLiveData<String> getUserPosition() {
        if (userPosition == null) {
            userPosition = new MutableLiveData<>();
            userPosition.setValue("");
        }
        return userPosition;
    }

    public MutableLiveData<String> getCompany() {
        if (company == null) {
            company = new MutableLiveData<>();
            company.setValue("");
        }
        return company;
    }

    public MutableLiveData<String> getDepartment() {
        if (department == null) {
            department = new MutableLiveData<>();
            department.setValue("");
        }
        return department;
    }

    public MutableLiveData<String> getExtendNumber() {
        if (extendNumber == null) {
            extendNumber = new MutableLiveData<>();
            extendNumber.setValue("");
        }
        return extendNumber;
    }

}
