/*
 * Searches a department tree for users and drives the result list. setCatalogDeptDto must supply
 * the root before load runs. load collects matching users with recursionUserDto, and
 * renderSearching turns departments and users into one adapter list. Clicking a user finds its
 * department with foresearchDept and its company with backsearchCompany, which reports through the
 * shared tarCompany field. It then opens the user info screen with the details in a Bundle.
 * Clicking a department re-renders from that department.
 */
package com.cn.cs.organize.view.organizeSearch;

import android.app.Application;
import android.os.Bundle;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.organize.adapter.MultiLayoutAdapter;
import com.cn.cs.organize.adapter.MultiLayoutEntity;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.organize.dto.CatalogUserDto;
import com.cn.cs.organize.view.dept.DeptViewModel;
import com.cn.cs.organize.view.user.UserViewModel;
import com.cn.cs.ui.util.UiUtils;
import com.cn.cs.ui.view.display.EmptyLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizeSearchViewModel extends StateViewModel {

    private final OrganizeSearchModel mModel;
    /**
     * Root of the whole tree. Every search and every company lookup starts here, and
     * backsearchCompany compares against it by identity.
     */
    private CatalogDeptDto catalogDeptDto;

    public void setCatalogDeptDto(CatalogDeptDto dto) {
        this.catalogDeptDto = dto;
    }

    private MultiLayoutAdapter searchAdapter;

    public MultiLayoutAdapter getSearchAdapter() {
        return searchAdapter;
    }


    public OrganizeSearchViewModel(Application application) {
        super(application);
        mModel = new OrganizeSearchModel(application.getBaseContext());

        searchAdapter = new MultiLayoutAdapter();
        EmptyLine emptyLine = new EmptyLine(application.getBaseContext());
        searchAdapter.setEmptyView(emptyLine);
        // The empty view is attached once but stays hidden until load finds nothing to show.
        searchAdapter.setUseEmpty(false);
    }

    /**
     * An empty word clears the list and turns the empty view on. Otherwise the matches are wrapped
     * in a new CatalogDeptDto that carries only users, so renderSearching shows them as a flat
     * user list.
     */
    public void load(String inputWord) {
        if (inputWord.isEmpty()) {
            searchAdapter.setList(null);
            searchAdapter.setUseEmpty(true);
            return;
        }
        List<CatalogUserDto> list = recursionUserDto(catalogDeptDto, inputWord);
        CatalogDeptDto catalogDeptDto1 = new CatalogDeptDto();
        catalogDeptDto1.setUser(list);
        renderSearching(catalogDeptDto1);

        searchAdapter.setUseEmpty(!inputWord.isEmpty() && list.size() == 0);
    }

    /**
     * Departments are listed first and users after them. The click listener captures these two
     * lists, so each re-render replaces both the items and the listener.
     */
    public final void renderSearching(CatalogDeptDto parent) {
        List<MultiLayoutEntity> list = new ArrayList<>();

        List<CatalogDeptDto> deptDtoList = parent.getDept();
        List<CatalogUserDto> userDtoList = parent.getUser();

        for (CatalogDeptDto dto : deptDtoList) {
            DeptViewModel deptViewModel = new DeptViewModel();
            deptViewModel.deptName.set(dto.getName());
            list.add(deptViewModel);
        }

        for (CatalogUserDto userDto : userDtoList) {
            UserViewModel userViewModel = new UserViewModel();
            userViewModel.name.set(userDto.getName());
            userViewModel.workNum.set(userDto.getUserId());
            list.add(userViewModel);
        }

        searchAdapter.setList(list);

        /// 添加点击监听
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(view));
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(adapter));
            // Positions below the department count are departments, and the rest map to users by
            // subtracting that count. With 2 departments and 3 users, position 3 is userDtoList
            // index 1.
            if (position > deptDtoList.size() - 1) {

                CatalogUserDto userDto = userDtoList.get(position - deptDtoList.size());

                // The department is searched from the root, not from the list on screen, so a user
                // is still found after drilling into a sub-department.
                CatalogDeptDto foreDepartment = foresearchDept(catalogDeptDto, userDto);
                // Reset first so a company found for an earlier user is not reused.
                this.tarCompany = null;
                backsearchCompany(foreDepartment, catalogDeptDto);

                String userName = userDto.getName();
                String workNum = userDto.getUserId();
                String position1 = userDto.getPosition();
                String email = userDto.getTelephone();
                // No company found (e.g. the user sits directly in a top-level department) gives
                // an empty string.
                String tarCompanyName = this.tarCompany != null ? tarCompany.getName() : "";
                String department = foreDepartment.getName();
                String device = userDto.getExtendNumber();

                Bundle bundle = new Bundle();

                // Each field is turned into a non-null string so that the info screen can call
                // isEmpty on every value it reads.
                userName = userName == null || userName.isEmpty() ? "" : userName;
                workNum = workNum == null || workNum.isEmpty() ? "" : workNum;
                position1 = position1 == null || position1.isEmpty() ? "" : position1;
                email = email == null || email.isEmpty() ? "" : email;
                tarCompanyName = tarCompanyName == null || tarCompanyName.isEmpty() ? "" : tarCompanyName;
                department = department == null || department.isEmpty() ? "" : department;
                device = device == null || device.isEmpty() ? "" : device;

                bundle.putString("userName", userName);
                bundle.putString("userId", workNum);
                bundle.putString("position", position1);
                bundle.putString("telephone", email);
                bundle.putString("company", tarCompanyName);
                bundle.putString("department", department);
                bundle.putString("extendNumber", device);

                // 隐藏键盘
                UiUtils.hideSoftKeyboard(view);

                RouterControl routerControl = new RouterControl(bundle);

                RouterManager.getInstance()
                        .pushFragment("/user/info/", routerControl);
            } else {
                renderSearching(deptDtoList.get(position));

                Map<String, CatalogDeptDto> dept = new HashMap<>();
                dept.put(deptDtoList.get(position).getName(), deptDtoList.get(position));
            }
        });

    }

    /**
     * 递归根据 工号/姓名 向后查询 用户Dto对象
     */
    public List<CatalogUserDto> recursionUserDto(CatalogDeptDto currentAll, String searchCode) {
        // Matches are case-sensitive substrings of the user id or name, and a null id or name
        // never matches. A department's own users come before those of its subdepartments, in
        // depth-first order. A user listed under two departments appears twice.
        List<CatalogUserDto> ans = new ArrayList<>();

        List<CatalogUserDto> userDtoList = currentAll.getUser();
        if (userDtoList.size() != 0) {
            userDtoList.forEach(e -> {
                if ((e.getUserId() != null && e.getUserId().indexOf(searchCode) != -1)
                        || (e.getName() != null && e.getName().indexOf(searchCode) != -1)) {
                    ans.add(e);
                }
            });
        }

        if (!(currentAll.getDept().size() == 0)) {
            List<CatalogDeptDto> deptDtoList = currentAll.getDept();
            for (CatalogDeptDto catalogDeptDto : deptDtoList) {
                ans.addAll(recursionUserDto(catalogDeptDto, searchCode));
            }
        }

        return ans;
    }

    /**
     * 递归根据 userDto 向前查询 所在部门
     */
    public CatalogDeptDto foresearchDept(CatalogDeptDto source, CatalogUserDto tar) {

        if (source == null) {
            return null;
        }
        // contains relies on CatalogUserDto equality. The first department in depth-first order
        // that lists the user wins, and null means no department under source lists it.
        if (source.getUser().contains(tar)) {
            return source;
        }

        List<CatalogDeptDto> deptDtoList = source.getDept();
        for (CatalogDeptDto catalogDeptDto : deptDtoList) {
            CatalogDeptDto ans = foresearchDept(catalogDeptDto, tar);
            if (ans != null) {
                return ans;
            }
        }
        return null;
    }

    /**
     * Result slot of backsearchCompany. The click handler clears it before each lookup and reads
     * it afterwards, and ignores the boolean return.
     */
    private CatalogDeptDto tarCompany;

    /**
     * 递归根据 部门 <u>向后</u> 查询 <u>公司</u>
     */
    public boolean backsearchCompany(CatalogDeptDto source, CatalogDeptDto tar) {
        // Returns true when source is tar or lies in tar's subtree. The assignment runs on the way
        // back up, so outer ancestors overwrite inner ones and the non-root ancestor nearest the
        // root is left. Example: for root R > A > C > B with source B, tarCompany is first C, then
        // A.
        if (tar == null) {
            return false;
        }

        List<CatalogDeptDto> deptDtoList = tar.getDept();
        for (CatalogDeptDto childDept : deptDtoList) {
            boolean ans = backsearchCompany(source, childDept);
            // the root node itself is never taken as the company
            if (ans && tar != this.catalogDeptDto) {
                this.tarCompany = tar;
                return true;
            }
        }

        // At the bottom of the recursion, a node counts as a match only when it is the very
        // department being sought.
        return source == tar;
    }

}
