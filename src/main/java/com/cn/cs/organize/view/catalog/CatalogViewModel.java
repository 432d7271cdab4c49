/*
 * Drives the organization catalog: it loads the department tree, shows one level as departments
 * followed by people, and keeps the path walked so far as bread-crumb tabs. getOrganization wraps
 * the fetched list in a root, stores it in all and renders it. Clicking a department renders its
 * children and appends a tab, clicking a person opens the user info page, and activating a tab
 * trims later tabs. Search reads the stored tree, filling a separate adapter, while status and
 * mAdapterShowStatus switch between search and the normal list.
 */
package com.cn.cs.organize.view.catalog;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.organize.R;
import com.cn.cs.organize.adapter.MultiLayoutAdapter;
import com.cn.cs.organize.adapter.MultiLayoutEntity;
import com.cn.cs.organize.databinding.CatalogFragmentBinding;
import com.cn.cs.organize.dto.CatalogDeptDto;
import com.cn.cs.organize.dto.CatalogUserDto;
import com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView;
import com.cn.cs.organize.view.dept.DeptViewModel;
import com.cn.cs.organize.view.user.UserViewModel;
import com.cn.cs.ui.listener.OnSimpleSearchListener;
import com.cn.cs.ui.view.display.EmptyLine;
import com.cn.cs.ui.view.general.SearchTool;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogViewModel extends StateViewModel {

    private final Context mContext;
    private final CatalogModel mModel;
    private MultiLayoutAdapter mAdapter;
    /**
     * Visibility flag for the main list; it is set false while searching and true again on cancel.
     */
    private ObservableField<Boolean> mAdapterShowStatus = new ObservableField<>();

    private CatalogFragmentBinding mBinding;
    private MultiLayoutAdapter searchAdapter;
    /**
     * Root of the last fetched tree. Search reads from it, so until the first fetch succeeds it is
     * an empty DTO.
     */
    private CatalogDeptDto all; // 所有的结构对象
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * True while search is open; the fragment reads it to decide whether back closes search or
     * leaves the screen.
     */
    public ObservableField<Boolean> status = new ObservableField<>(); // 搜索状态

    /**
     * Bread-crumb path: each entry is a map holding one department name mapped to its
     * CatalogDeptDto, with index 0 being the root.
     */
    public ObservableList<Map<String, Object>> tabs = new ObservableArrayList<>();

    public MultiLayoutAdapter getAdapter() {
        return mAdapter;
    }

    public ObservableField<Boolean> getAdapterShowStatus() {
        return mAdapterShowStatus;
    }

    public CatalogViewModel(Application application, CatalogFragmentBinding binding) {
        super(application);

        // The model gets the application context, while mContext comes from the bound view and is
        // used to look up string resources.
        this.mModel = new CatalogModel(application.getBaseContext());
        this.mContext = binding.getRoot().getContext();
        this.mBinding = binding;

        this.mAdapter = new MultiLayoutAdapter();
        // 初始化搜索界面 Tabs 结果页二级页面 RecyclerView
        this.searchAdapter = new MultiLayoutAdapter();

        // 初始化 All
        this.all = new CatalogDeptDto();

        // 设置可见
        this.mAdapterShowStatus.set(true);

        // 搜索状态初始化
        this.status.set(false);

        // 当源数据没获取到时渲染
        this.searchAdapter.setEmptyView(new EmptyLine(application.getBaseContext()));
        // 当搜索结果和源数据为空时展示 - 暂不开启
        this.searchAdapter.setUseEmpty(false);
    }

    public MultiLayoutAdapter getSearchAdapter() {
        return searchAdapter;
    }

    /**
     * 渲染一级界面
     * @param deptDto 渲染列表值
     * @param tabIndex 选中的 Tab 索引
     */
    public final void rendering(CatalogDeptDto deptDto, int tabIndex) {
        int size = this.tabs.size();
        // 选中第一个 Tab 时移除全部 Tabs，否则移除选中 Tab 之后的 Tabs
        int index = tabIndex == 0 ? -1 : tabIndex;
        // Keeps tabs 0..tabIndex and drops the rest by removing at index+1, with size captured
        // before the loop. For example, with four tabs and tabIndex 2, i runs from 3 to 3 and one
        // removal leaves three tabs. For tabIndex 0, index is -1, so all four are removed; the
        // root tab is then re-added when the root is rendered below.
        for (int i = (index + 1); i < size; i++) {
            this.tabs.remove(index + 1);
        }
        // 重新渲染列表
        this.rendering(deptDto);
    }

    /**
     * 渲染一级界面
     * @param deptDto 渲染列表值
     */
    public final void rendering(CatalogDeptDto deptDto) {
        List<CatalogDeptDto> deptData = deptDto.getDept(); // 部门数据集合
        List<CatalogUserDto> userData = deptDto.getUser(); // 人员数据集合

        // 如果是第一层添加到上面
        if (deptDto.getCode().equals(this.mContext.getString(R.string.cnc))) {
            // The root, whose code equals the cnc string, gets a tab here when the path is empty;
            // deeper levels get their tab from the click handler below.
            if (this.tabs.size() == 0) {
                Map<String, Object> current = new HashMap<>();
                current.put(deptDto.getName(), deptDto);
                this.tabs.add(current);
            } else {
                // 如果已经有第一层不再添加
                this.tabs.stream().map(tab -> {
                    boolean isN = !tab.containsKey(this.mContext.getString(R.string.cnc_chinese));
                    if (isN) {
                        Map<String, Object> current = new HashMap<>();
                        current.put(deptDto.getName(), deptDto);
                        this.tabs.add(current);
                    }
                    return tab;
                });
            }
        }

        // Departments go in first and people after them. So an adapter position below
        // deptData.size() is a department, and the rest index into userData.
        List<MultiLayoutEntity> mixArray = new ArrayList<>();

        // 注册部门
        for (CatalogDeptDto department : deptData) {
            DeptViewModel viewModel = new DeptViewModel();
            viewModel.deptName.set(department.getName());
            // The number shown counts people in the department's whole subtree, not only its
            // direct members.
            viewModel.deptNum.set(CatalogViewModel.getAllUserCount(department));

            mixArray.add(viewModel);
        }

        // 注册人员
        if (userData != null) {
            for (CatalogUserDto user : userData) {
                UserViewModel viewModel = new UserViewModel();
                viewModel.name.set(user.getName());
                viewModel.workNum.set(user.getUserId());

                mixArray.add(viewModel);
            }
        }

        // 重新注册渲染规则并重新更新数据集
        this.mAdapter.setList(mixArray);
        // The listener is replaced on every render and captures this level's deptData and
        // userData, so each click is resolved against the list currently shown.
        this.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 输出日志
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(view));
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(adapter));

            // Example: with 3 departments and 2 people, position 4 is a person and maps to
            // userData index 4 - 3 = 1.
            boolean isUser = (position > deptData.size() - 1);
            if (isUser) {
                // 跳转到用户详情
                CatalogUserDto user = userData.get(position - deptData.size());

                // 渲染对应的界面
                Bundle bundle = new Bundle();

                bundle.putString("userName", user.getName());
                bundle.putString("userId", user.getUserId());
                bundle.putString("position", user.getPosition());
                // A null or empty telephone is replaced by a placeholder string, so the info page
                // always receives text.
                bundle.putString("telephone", (user.getTelephone() == null || user.getTelephone().isEmpty()) ? "......" : user.getTelephone());

                RouterControl control = new RouterControl(bundle);
                RouterManager
                        .getInstance()
                        .pushFragment("/user/info/", control);

            } else {
                // 重新渲染
                this.rendering(deptData.get(position));

                // The child level is rendered first, then its tab is appended at the end, so tab
                // order follows the drill-down path.
                Map<String, Object> current = new HashMap<>();
                current.put(deptData.get(position).getName(), deptData.get(position));
                this.tabs.add(current);
            }
        });
    }

    /**
     * 输出当前人员数量
     * @param deptDto 级联对象
     * @return 数值
     */
    static int getAllUserCount(CatalogDeptDto deptDto) {
        // Counts people in a department and, recursively, in every sub-department. For example, 2
        // direct people plus children holding 3 and 1 give 6.
        List<CatalogDeptDto> deptData = deptDto.getDept(); // 部门数据集合
        List<CatalogUserDto> userData = deptDto.getUser(); // 人员数据集合

        // 递归查询所有的子部门
        if (deptData.size() > 0) {
            // 如果有子部门则增加递归分析
            int total = userData.size();
            for (CatalogDeptDto dto : deptData) {
                total += CatalogViewModel.getAllUserCount(dto);
            }
            return total;
        }else {
            // 具体人员数量
            return userData.size();
        }
    }

    /**
     * 获取组织机构数据
     */
    public void getOrganization() {
        // The request runs on the IO scheduler and results are handled on the main thread, where
        // rendering updates bound UI state.
        this.mModel.refreshOrganization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CatalogDeptDto>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Tracked so that onCleared can dispose a request still in flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<CatalogDeptDto> searchDeptData) {
                        // The server returns only top-level departments. They are wrapped in a
                        // root whose name and code come from string resources, which rendering
                        // recognises as the first level.
                        CatalogDeptDto searchData = new CatalogDeptDto();

                        searchData.setDept(searchDeptData);
                        searchData.setName(mContext.getString(R.string.cnc_chinese));
                        searchData.setCode(mContext.getString(R.string.cnc));

                        CatalogViewModel.this.all = searchData;

                        // 渲染
                        CatalogViewModel.this.rendering(searchData);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures, including a non-zero errcode from CatalogModel, are only
                        // logged; the list keeps whatever it showed before.
                        LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    protected void onCleared() {
        // Clearing disposes every tracked subscription, so a reply arriving after the screen is
        // gone is not rendered.
        mDisposables.clear();
        super.onCleared();
    }

    /**
     * 恢复到原始状态
     * @param reverse 仅仅取消操作
     */
    public void cancelQueryCallBack(Boolean reverse) {
        // true only collapses and unfocuses the search view. false resets status, clears the path,
        // refetches the tree and shows the main list again.
        if (reverse) {
            SearchView sv = mBinding.organizeSearch.getSv_searcher();

            sv.setIconified(true);
            sv.setClickable(false);
            sv.clearFocus();;
        }

        // 回到原始界面
        if (!reverse) {
            this.status.set(false);
            this.tabs.clear();

            // 重新获取
            this.getOrganization();

            // 渲染列表视图
            this.mAdapterShowStatus.set(true);
        }
    }

    /**
     * 渲染搜索界面
     * @param searchDeptDto 渲染列表值
     */
    public final void renderSearching(CatalogDeptDto searchDeptDto) {
        // Builds the search results the same way rendering builds the main list, departments first
        // and then people, but into searchAdapter and without the root-tab handling.
        List<MultiLayoutEntity> searchData = new ArrayList<>();

        List<CatalogDeptDto> deptData = searchDeptDto.getDept(); // 部门数据集合
        List<CatalogUserDto> userData = searchDeptDto.getUser(); // 人员数据集合

        // 注册部门
        for (CatalogDeptDto department : deptData) {
            DeptViewModel viewModel = new DeptViewModel();
            viewModel.deptName.set(department.getName());
            viewModel.deptNum.set(CatalogViewModel.getAllUserCount(department));

            searchData.add(viewModel);
        }

        // 注册人员数据
        for (CatalogUserDto userDto : userData) {
            UserViewModel viewModel = new UserViewModel();
            viewModel.name.set(userDto.getName());
            viewModel.workNum.set(userDto.getUserId());

            searchData.add(viewModel);
        }

        // 重新注册渲染规则并重新更新数据集
        searchAdapter.setList(searchData);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {

            // 输出日志
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(view));
            LoggerUtils.log(LoggerUtils.Type.DEBUG, String.valueOf(adapter));

            // Same position split as the main list: positions past the departments index into
            // userData.
            boolean isUser = (position > deptData.size() - 1);
            if (isUser) {
                // 跳转到用户详情
                CatalogUserDto user = userData.get(position - deptData.size());

                // 渲染对应的界面
                Bundle bundle = new Bundle();

                bundle.putString("userName", user.getName());
                bundle.putString("userId", user.getUserId());
                bundle.putString("position", user.getPosition());
                // Unlike the main list, the telephone is passed as it is, with no placeholder for
                // a missing value.
                bundle.putString("telephone", user.getTelephone());

                RouterControl control = new RouterControl(bundle);
                RouterManager
                        .getInstance()
                        .pushFragment("/user/info/", control);

            } else {
                // 重新渲染
                this.renderSearching(deptData.get(position));

                // Opening a department from the results also appends a tab for it, on the same
                // path the main list uses.
                Map<String, Object> current = new HashMap<>();
                current.put(deptData.get(position).getName(), deptData.get(position));
                this.tabs.add(current);
            }
        });
    }

    public void RecyclerViewShow(RecyclerView recyclerView) {
        recyclerView.getVisibility();
    }

    /**
     * 递归查询部门数据
     * @param deptList 级联对象
     * @param searchCode 查询数据
     * @return 查询到的部门对象数据
     */
    public List<CatalogDeptDto> recursionDeptDto(List<CatalogDeptDto> deptList, String searchCode) {
        // Walks the tree depth-first in list order. It adds each department whose code or name
        // contains searchCode, then its matching descendants, so a matching parent is listed
        // before its matching children.
        List<CatalogDeptDto> deptArr = new ArrayList<>();
        if (deptList.size() != 0) {
            deptList.forEach(dto -> {
                if (dto.getCode().indexOf(searchCode) != -1 ||
                        dto.getName().indexOf(searchCode) != -1) {
                    deptArr.add(dto);
                }

                // Descends whether or not the department itself matched, so matches under a
                // non-matching parent are still found.
                if (dto.getDept().size() != 0) {
                    List<CatalogDeptDto> dtoList = this.recursionDeptDto(dto.getDept(), searchCode);
                    for (CatalogDeptDto dto1 : dtoList) {
                        deptArr.add(dto1);
                    }
                }
            });
        }

        // 输出数据
        return deptArr;
    }

    /**
     * Collects people whose userId or name contains searchCode, first from this department and
     * then from each sub-department in order. A null id or name is skipped rather than matched.
     */
    public List<CatalogUserDto> recursionUserDto(CatalogDeptDto currentAll, String searchCode) {
        List<CatalogUserDto> userData = new ArrayList<>();
        // 优先查询自身
        List<CatalogUserDto> currentUser = currentAll.getUser();
        if (currentUser.size() != 0) {
            currentUser.forEach(user -> {
                if ((user.getUserId() != null && user.getUserId().indexOf(searchCode) != -1) ||
                        (user.getName() != null && user.getName().indexOf(searchCode) != -1)) {
                    userData.add(user);
                }
            });
        }

        // 查询自身所有的子部门
        if (currentAll.getDept().size() != 0) {
            for (CatalogDeptDto dept : currentAll.getDept()) {
                // 递归数据
                List<CatalogUserDto> currentUserDto = this.recursionUserDto(dept, searchCode);
                userData.addAll(currentUserDto);
            }
        }

        return userData;
    }

    /**
     * Expands the search box when clicked; the cast requires the listener to be attached to a
     * SearchTool, as the fragment does.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchTool view = (SearchTool) v;

            // 展开搜索框
            SearchView sv = view.getSv_searcher();
            sv.setIconified(false);
            sv.setClickable(false);
        }
    };

    /**
     * 面包屑 Tabs 事件监听
     */
    protected BreadCrumbsView.OnTabListener onTabListener = new BreadCrumbsView.OnTabListener() {
        @Override
        public void onActivated(BreadCrumbsView.Tab tab,int j) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onActivated");
            LoggerUtils.log(LoggerUtils.Type.DEBUG, tab.toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "当前选中的索引 => " + j);

            // Each tab map holds one name-to-department entry. The loop reads that first entry,
            // re-renders the level with rendering(value, j) so later tabs are cut, and then
            // breaks.
            Set<Map.Entry<String, Object>> entries = tab.getValue().entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                String title = entry.getKey();
                // 渲染
                CatalogDeptDto value = (CatalogDeptDto) (tab.getValue().get(title));
                rendering(value, j);

                // 中断循环
                break;
            }

            LoggerUtils.log(LoggerUtils.Type.DEBUG, tab.getValue().toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onActivated");
        }

        @Override
        public void onAdded(BreadCrumbsView.Tab tab) {}

        // 当前条目被删除
        @Override
        public void onRemoved(BreadCrumbsView.Tab tab) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onRemoved");
            LoggerUtils.log(LoggerUtils.Type.DEBUG, tab.toString());
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onRemoved");
        }
    };

    /**
     * 搜索框监听
     */
    public OnSimpleSearchListener simpleSearchListener = new OnSimpleSearchListener() {
        // Opening search sets status and hides the main list.
        @Override
        public void onStart() {
            // 开启搜索
            CatalogViewModel.this.status.set(true);

            // 隐藏列表视图
            CatalogViewModel.this.mAdapterShowStatus.set(false);
        }

        // Searches the whole stored tree, not just the level on screen, and renders departments
        // and then people into searchAdapter.
        @Override
        public void onSubmit(String value) {
            // 渲染一级页面搜索结果列表
            List<CatalogDeptDto> deptList = CatalogViewModel.this.all.getDept();

            // 部门结果
            List<CatalogDeptDto> searchData = CatalogViewModel.this.recursionDeptDto(deptList, value);

            // 部门下结果
            List<CatalogUserDto> userData = CatalogViewModel.this.recursionUserDto(all, value);

            // 返回
            CatalogDeptDto searchDeptData = new CatalogDeptDto();
            // Results are combined into one DTO for renderSearching. The empty view is enabled
            // only for non-empty text that found no departments and no people, so clearing the
            // text never shows it.
            searchDeptData.setDept(searchData);
            searchDeptData.setUser(userData);

            // 渲染
            CatalogViewModel.this.renderSearching(searchDeptData);

            // 搜索详情时查询空
            boolean checkSearchEmpty = (!value.isEmpty() && (searchData.size() == 0 && userData.size() == 0));
            // 搜索文本不为空且无结果时展示空视图
            CatalogViewModel.this.searchAdapter.setUseEmpty(checkSearchEmpty);
        }

        // Runs the same search as onSubmit on every text change, so results follow the typed text.
        @Override
        public void onEdit(String value) {
            // 渲染一级页面搜索结果列表
            List<CatalogDeptDto> deptList = CatalogViewModel.this.all.getDept();

            // 部门结果
            List<CatalogDeptDto> searchData = CatalogViewModel.this.recursionDeptDto(deptList, value);

            // 部门下结果
            List<CatalogUserDto> userData = CatalogViewModel.this.recursionUserDto(all, value);

            // 返回
            CatalogDeptDto searchDeptData = new CatalogDeptDto();
            searchDeptData.setDept(searchData);
            searchDeptData.setUser(userData);

            // 渲染
            CatalogViewModel.this.renderSearching(searchDeptData);

            // 搜索详情时查询空
            boolean checkSearchEmpty = (!value.isEmpty() && (searchData.size() == 0 && userData.size() == 0));
            // 搜索文本不为空且无结果时展示空视图
            CatalogViewModel.this.searchAdapter.setUseEmpty(checkSearchEmpty);
        }

        @Override
        public void onCancel() {
            // Cancel takes the full reset path with false, whereas back in the fragment only
            // collapses the search view.
            CatalogViewModel.this.cancelQueryCallBack(Boolean.FALSE);
        }
    };
}
