/*
 * Fills the portal screen's containers from database rows: a carousel, a grid of regular shortcuts
 * ending in an extra entry, a grid of links, and a column of server cards. Apart from the banner
 * method, each method clears its container and then adds one view per row, so calling it again
 * with a new list rebuilds the content instead of appending. Icons with action type WEB open their
 * action as a url in the web fragment, ROUTE pushes the action as a route path, and other types do
 * nothing.
 */
package com.cn.cs.portal.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.db.table.LinkTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.db.table.ServerTable;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LayoutUtils;
import com.cn.cs.portal.R;
import com.cn.cs.portal.view.servercard.ServerCardView;
import com.cn.cs.portal.view.servercard.ServerCardViewModel;
import com.cn.cs.ui.view.general.MaterialIcon;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class PortalAdapterBinder {

    public static void bindAdapterForPortalBanner(Banner<BannerTable, BannerImageAdapter> view, LifecycleOwner owner, List<BannerTable> carousels) {
        // The gallery effect, transformers and indicator are applied on every call, before the
        // adapter is set.
        view
                .setBannerGalleryEffect(10, 10, 0)
                .addBannerLifecycleObserver(owner)
                .setScrollTime(600)
                .setIndicator(new RectangleIndicator(view.getContext()))
                .setPageTransformer(new AlphaPageTransformer())
                .addPageTransformer(new AlphaPageTransformer())
                .setIndicatorSelectedColorRes(R.color.uiBlue)
                .setClickable(true);
        // With an empty list no adapter is set, so the carousel keeps whatever adapter it had
        // before.
        if (carousels.size() > 0) {
            view.setAdapter(new BannerImageAdapter(carousels));
        }

        int bannerWidth = view.getMeasuredWidth();
        // Before the first layout the width is 0; the layout's size is kept until it is measured.
        if (bannerWidth == 0) {
            return;
        }
        // The height follows a 2.35 width-to-height ratio, so a 940 px wide banner gets 400 px.
        Double bannerHeight = bannerWidth / 2.35;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = bannerWidth;
        // intValue truncates, so 1000 / 2.35 = 425.53 becomes 425 px.
        layoutParams.height = bannerHeight.intValue();
        view.setLayoutParams(layoutParams);
    }

    public static void bindAdapterForPortalRegular(GridLayout view, List<RegularTable> regulars) {
        view.removeAllViews();
        for (int i = 0; i < regulars.size(); i++) {
            RegularTable regular = regulars.get(i);
            MaterialIcon icon = new MaterialIcon(view.getContext());
            icon.setIcon(regular.getIconUrl());
            icon.setText(regular.getTitle());
            icon.setLayoutParams(LayoutUtils.gridEvenly());
            icon.addClickListener(v -> {
                // The action type is read when the icon is tapped, not when it is bound.
                if (regular.getActionType().equals("WEB")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", regular.getAction());
                    RouterControl routerControl = new RouterControl(bundle);
                    RouterManager.getInstance().pushFragment("/web/fragment/", routerControl);
                } else if (regular.getActionType().equals("ROUTE")) {
                    RouterManager.getInstance().pushFragment(regular.getAction());
                }
            });
            view.addView(icon);
        }
        // The trailing entry is always added, even when the list is empty, so the grid has at
        // least one child.
        MaterialIcon icon = new MaterialIcon(view.getContext());
        icon.setIcon(R.drawable.png_ui_ellipsis);
        icon.setText(R.string.portal_regular_group_addition);
        icon.setLayoutParams(LayoutUtils.gridEvenly());
        // It posts a BOTTOM_NAVIGATION bus event carrying "2" instead of routing directly.
        icon.addClickListener(v -> BusManager.send(new BusEvent(BusType.BOTTOM_NAVIGATION,"2")));
        view.addView(icon);

        if (view.getChildCount() >= 4) {
            return;
        }
        // Pad the first row with empty icons so the grid keeps four columns
        int freeIconCount = 4 - (view.getChildCount() % 4);
        for (int i = 0; i < freeIconCount; i++) {
            // Fillers have no icon, text or listener and only occupy a grid cell.
            MaterialIcon empty = new MaterialIcon(view.getContext());
            empty.setLayoutParams(LayoutUtils.gridEvenly());
            view.addView(empty);
        }
    }

    public static void bindAdapterForPortalLink(GridLayout view, List<LinkTable> links) {
        view.removeAllViews();
        // Unlike the regulars grid, links get no trailing entry and no padding.
        links.forEach(link -> {
            MaterialIcon icon = new MaterialIcon(view.getContext());
            icon.setIcon(link.getIconUrl());
            icon.setText(link.getTitle());
            icon.setLayoutParams(LayoutUtils.gridEvenly());
            icon.addClickListener(v -> {
                if (link.getActionType().equals("WEB")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", link.getAction());
                    RouterControl routerControl = new RouterControl(bundle);
                    RouterManager.getInstance().pushFragment("/web/fragment/", routerControl);
                } else if (link.getActionType().equals("ROUTE")) {
                    RouterManager.getInstance().pushFragment(link.getAction());
                }
            });
            view.addView(icon);
        });
    }

    public static void bindAdapterForPortalServer(LinearLayout view, List<ServerTable> servers) {
        view.removeAllViews();
        servers.forEach(server -> {
            // Each card gets its own view model: icon and title go through the fields' set calls,
            // while action type and action are passed through setters.
            ServerCardViewModel viewModel = new ServerCardViewModel();
            viewModel.iconUrl.set(server.getIconUrl());
            viewModel.title.set(server.getTitle());
            viewModel.setActionType(server.getActionType());
            viewModel.setAction(server.getAction());
            ServerCardView card = new ServerCardView(view.getContext());
            card.bindViewModelToView(viewModel);
            // linearEvenly from LayoutUtils supplies the layout params each card gets in the row.
            card.setLayoutParams(LayoutUtils.linearEvenly());
            view.addView(card);
        });
    }
}
