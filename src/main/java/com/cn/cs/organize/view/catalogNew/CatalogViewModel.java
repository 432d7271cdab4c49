/*
 * Drives the catalog screen. It loads the department tree through CatalogModel, wraps it in a
 * synthetic root, and renders one level at a time into an adapter whose rows are departments
 * first, then users. The breadcrumb trail is kept in tabs as single-entry maps from name to
 * department. Tapping a department drills down and appends a tab, while activating a tab trims the
 * trail back to that tab and re-renders its level. Tapping a user looks up the user's department
 * and top-level ancestor in all and opens the user info route.
 */
package com.cn.cs.organize.view.catalogNew;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.organize.R;
import com.cn.cs.organize.adapter.MultiLayoutAdapter;
import com.cn.cs.organize.adapter.MultiLayoutEntity;
import com.cn.cs.organize.databinding.CatalogFragmentNewBinding;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.organize.dto.CatalogUserDto;
import com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView;
import com.cn.cs.organize.view.dept.DeptViewModel;
import com.cn.cs.organize.view.user.UserViewModel;
import com.cn.cs.ui.view.display.EmptyLine;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CatalogViewModel extends StateViewModel {

    private final CatalogModel mModel;
    private final Context mContext;

    private CatalogFragmentNewBinding mBinding;

    private MultiLayoutAdapter mAdapter;

    private MultiLayoutAdapter searchAdapter;

    private ObservableField<Boolean> mAdapterShowStatus = new ObservableField<>();

    /**
     * Root of the whole loaded tree. It starts as an empty placeholder and is replaced in onNext;
     * search and the company lookup walk it.
     */
    private CatalogDeptDto all;

    private String tag_company;

    /**
     * Output slot of backsearchCompany. It is cleared before each lookup and stays null when no
     * qualifying ancestor is found.
     */
    private CatalogDeptDto tarCompany;

    public ObservableField<Boolean> status =  new ObservableField<>();

    /**
     * Breadcrumb trail with one map per level, each map holding a single department name mapped to
     * its CatalogDeptDto.
     */
    public ObservableList<Map<String,Object>> tabs = new ObservableArrayList<>();


    public CatalogViewModel(@NonNull Application application , CatalogFragmentNewBinding binding ) {
        super(application);
        mModel = new CatalogModel(application.getBaseContext());
        mContext = binding.getRoot().getContext();

        mBinding = binding;
        mAdapter = new MultiLayoutAdapter();
        searchAdapter = new MultiLayoutAdapter();
        all = new CatalogDeptDto();

        mAdapterShowStatus.set(true);
        status.set(false);
        searchAdapter.setEmptyView(new EmptyLine(application.getBaseContext()));
        searchAdapter.setUseEmpty(false);

        tag_company = mContext.getString(R.string.companyName);
    }

    public MultiLayoutAdapter getAdapter(){
        return mAdapter;
    }

    //主适配器状态
    public ObservableField<Boolean> getAdapterShowStatus(){return  mAdapterShowStatus;}
    ;

    public MultiLayoutAdapter getSearchAdapter(){
        return  searchAdapter;
    }

    private String extendNumber = "";

    public View.OnClickListener searchClickListener = (v) -> {
        Bundle bundle = new Bundle();
        // Passes the whole loaded tree to the search route as JSON under the organize key. Before
        // the first load finishes, this is the empty placeholder.
        bundle.putString("organize", JsonUtils.getInstance().toJson(all, CatalogDeptDto.class));
        RouterManager.getInstance().pushFragment("/organize/search/", new RouterControl(bundle));
    };
    //绑定点击事件
    protected BreadCrumbsView.OnTabListener onTabListener = new BreadCrumbsView.OnTabListener() {
        @Override
        public void onActivated(BreadCrumbsView.Tab tab, int index) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"onActivated");
            LoggerUtils.log(LoggerUtils.Type.DEBUG,tab.toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"当前选中的索引 => "+index);
            // Each tab holds a single entry, so its first key identifies the department to show;
            // an empty map renders nothing.
            Iterator<Map.Entry<String, Object>> iterator = tab.getValue().entrySet().iterator();
            if (iterator.hasNext()) {
                String data = iterator.next().getKey();
                rendering((CatalogDeptDto) tab.getValue().get(data),index);
            }
            LoggerUtils.log(LoggerUtils.Type.DEBUG,tab.getValue().toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"onActivated");
        }

        @Override
        public void onAdded(BreadCrumbsView.Tab tab) {

        }

        @Override
        public void onRemoved(BreadCrumbsView.Tab tab) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"onRemoved");
            LoggerUtils.log(LoggerUtils.Type.DEBUG,tab.toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"onRemoved");
        }
    };

    //渲染树
    public final void rendering(CatalogDeptDto deptDto, int index) {
        int before = tabs.size();
        // Worked example: index 2 with five tabs removes position 3 twice, which keeps tabs 0 to
        // 2. Index 0 becomes -1, so every tab is removed, and rendering then adds the root tab
        // again when the department carries the root code.
        if(index == 0){index--;}
        for (int i = index + 1; i < before; i++) {
            tabs.remove(index + 1);
        }
        rendering(deptDto);
    }

    public final void rendering(CatalogDeptDto deptDto) {
        List<CatalogDeptDto> dept = deptDto.getDept();
        List<CatalogUserDto> user = deptDto.getUser();
        // The synthetic root built in getOrganization carries this code. When the trail is empty,
        // the root becomes the first tab.
        if (deptDto.getCode().equals(mContext.getString(R.string.cnc))){
            if(tabs.size() == 0) {
                Map<String, Object> tab = new HashMap<>();
                tab.put(deptDto.getName(), deptDto);
                tabs.add(tab);
            }else{
                tabs.stream().map(map -> {
                    if(!map.containsKey(mContext.getString(R.string.cnc_chinese))){
                        Map<String, Object> tab = new HashMap<>();
                        tab.put(deptDto.getName(), deptDto);
                        tabs.add(tab);
                    }
                    return map;
                });
            }
        }
        // Rows are departments first, then users. An adapter position below dept.size() is
        // therefore a department, and higher positions map to users by offset.
        List<MultiLayoutEntity> data = new ArrayList<>();
        for (CatalogDeptDto temp : dept) {
            DeptViewModel uModel = new DeptViewModel();
            uModel.deptName.set(temp.getName());
            // Each department row shows the user count of its whole subtree, not just its direct
            // members.
            uModel.deptNum.set(getAllUserCount(temp));
            data.add(uModel);
        }
        if(!Objects.isNull(user)){
            for (CatalogUserDto temp : user) {
                UserViewModel uModel = new UserViewModel();
                uModel.name.set(temp.getName());
                uModel.workNum.set(temp.getUserId());
                data.add(uModel);
            }
        }
        mAdapter.setList(data);
        // The listener is replaced on every render and captures this level's dept and user lists,
        // so positions refer to the level currently shown.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            LoggerUtils.log(LoggerUtils.Type.DEBUG,String.valueOf(view));
            LoggerUtils.log(LoggerUtils.Type.DEBUG,String.valueOf(adapter));
            if(i > dept.size()-1){
                // Example: with 3 departments and 2 users, position 4 maps to user index 1.
                CatalogUserDto userDto = user.get(i-dept.size());
                String userName = userDto.getName();
                String userId = userDto.getUserId();
                String position = userDto.getPosition();
                String telephone = userDto.getTelephone();

                CatalogDeptDto department = foresearchDept(all,userDto);
                tarCompany = null;
                // Fills tarCompany with the direct child of the root that contains the user's
                // department. It stays null when that department sits directly under the root.
                backsearchCompany(department,all);
                //判断属于哪个公司下,必然做的事
                String company = "";
                if(!Objects.isNull(tarCompany)) {
                    company = tarCompany.getName();
                }
                String dept1 = department.getName();
                String extendNumber = userDto.getExtendNumber();
                String finalCompany = company;
                Bundle bundle = new Bundle();
                // Each value falls back to an empty string when it is null or empty, so the info
                // route receives every key.
                bundle.putString("userName", !Objects.isNull(userName) && !userName.isEmpty() ? userName : "");
                bundle.putString("userId", !Objects.isNull(userId) && !userId.isEmpty() ? userId : "");
                bundle.putString("position", !Objects.isNull(position) && !position.isEmpty() ? position : "");
                bundle.putString("telephone", !Objects.isNull(telephone) && !telephone.isEmpty() ? telephone : "");
                bundle.putString("company", !Objects.isNull(finalCompany) && !finalCompany.isEmpty() ? finalCompany : "");
                bundle.putString("department", !Objects.isNull(dept1) && !dept1.isEmpty() ? dept1 : "");
                bundle.putString("extendNumber", !Objects.isNull(extendNumber) && !extendNumber.isEmpty() ? extendNumber : "");
                RouterControl control = new RouterControl(bundle);
                RouterManager.getInstance().pushFragment("/user/info/", control);
            }else{
                // Drilling down renders the child level first, then appends its tab to the trail.
                rendering(dept.get(i));
                Map<String, Object> tab = new HashMap<>();
                tab.put(dept.get(i).getName(), dept.get(i));
                tabs.add(tab);
            }
        });
    }

    /**
     * Recursive total of users in a department and all its descendants. For example, 2 direct
     * users plus children holding 3 and 4 users gives 9.
     */
    static int getAllUserCount(CatalogDeptDto deptDto) {
        List<CatalogDeptDto> dept = deptDto.getDept();
        List<CatalogUserDto> user = deptDto.getUser();
        if(dept.size() <= 0){
            return user.size();
        }
        int sum = user.size();
        for (CatalogDeptDto temp : dept) {
            sum = sum + getAllUserCount(temp);
        }
        return sum;
    }

    @SuppressLint("CheckResult")
    public void getOrganization() {
        // The load runs on the IO scheduler, and results are delivered on the main thread, where
        // the adapter and tabs are updated.
        mModel.refreshOrganization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CatalogDeptDto>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<CatalogDeptDto> catalogDeptDtos) {
                // The model yields a list of top-level departments, so they are wrapped in a
                // synthetic root whose name and code come from resources. rendering recognises
                // this root by its code.
                CatalogDeptDto deptDto = new CatalogDeptDto();
                deptDto.setDept(catalogDeptDtos);
                deptDto.setName(mContext.getString(R.string.cnc_chinese));
                deptDto.setCode(mContext.getString(R.string.cnc));
                all = deptDto;
                rendering(deptDto);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(e));
                Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

   /**
    * Depth-first search for the first department whose user list contains the given user, matched
    * by equals. Returns null when no department holds the user.
    */
   public CatalogDeptDto foresearchDept(CatalogDeptDto deptDto, CatalogUserDto userDto){
       if(Objects.isNull(deptDto))return null;
       if(deptDto.getUser().contains(userDto)){
           return deptDto;
       }
       List<CatalogDeptDto> forNeedSearchDept = deptDto.getDept();
        for (CatalogDeptDto temp:forNeedSearchDept) {
            CatalogDeptDto department = foresearchDept(temp,userDto);
            if(!Objects.isNull(department)){
                return department;
            }
        }
        return null;
   }

   /**
    * Returns true when deptDto is superDeptDto or lies below it. As the recursion unwinds, each
    * ancestor other than all overwrites tarCompany, so the outermost one, the direct child of all,
    * is what remains. Example: for the path all, A, B with deptDto B, tarCompany becomes A; with
    * deptDto A, nothing is set.
    */
   public boolean backsearchCompany(CatalogDeptDto deptDto, CatalogDeptDto superDeptDto){
        if(Objects.isNull(superDeptDto))return false;
        List<CatalogDeptDto> backSearchDept = superDeptDto.getDept();
        for (CatalogDeptDto backDept:backSearchDept) {
            if(backsearchCompany(deptDto,backDept)){
                if (this.all != superDeptDto) {
                    tarCompany = superDeptDto;
                    return true;
                }
            };
        }
        return superDeptDto == deptDto;
   }
}
