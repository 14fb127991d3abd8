/*
 * Builds the account tab of the home pager: it inflates the account layout, turns the configured
 * account menu entries into drawer item types shown in a vertical list, and wires the avatar to
 * the router's avatar-change action. update() restarts three loads (avatar, nick name, user name)
 * that write into the bound views. Each earlier load is disposed before it is replaced. It runs
 * once at construction and again each time the page becomes active. A menu tap goes to a browser
 * for http paths or to the in-app Router for other paths. A LOGOUT item with no path calls
 * router.logout().
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.router.Router;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRAvatarUtils;
import com.melsatra.mynetvue4.view.drawer.DrawerItemPair;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomePageAccountView extends MIRHomePageView {
    private final static Logger LOG = LoggerFactory.getLogger(MIRHomePageAccountView.class.getSimpleName());

    private MIRHomeAccountPageBinding binding;
    private Disposable taskLoadAvatar;
    private Disposable taskLoadNickName;
    private Disposable taskLoadUserName;

    public MIRHomePageAccountView(@NonNull Context context, MIRHomeRouter router) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mir_home_account_page, this, true);
        // A null config leaves drawerMenus empty, so the list shows no rows rather than failing.
        final List<DrawerItemPair> accountMenus = AppFeatures.INSTANCE.getAccountMenuConfigV1();
        final  List<ENvDrawerItemType> drawerMenus = new ArrayList<>();
        if (accountMenus != null) {
            for (final DrawerItemPair item : accountMenus) {
                // Each configured entry is mapped by its type through ENvDrawerItemType.parse and
                // added unconditionally, so a type listed twice in the config produces two rows.
                drawerMenus.add(ENvDrawerItemType.parse(item.type));
            }
        }
        final MIRHomeAccountMenuAdapter adapter = new MIRHomeAccountMenuAdapter(drawerMenus, router);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.avatar.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The router parameter may be null; in that case tapping the avatar only logs a
                // warning.
                if (router == null) {
                    LOG.warn("router null, ignore changing avatar");
                    return;
                }
                router.changeAvatar();
            }
        });
        // Loads the header once at construction, so it is filled before the page is first
        // activated.
        update();
    }

    @Override
    public void onActivationStateChanged(boolean isActive) {
        // Reloading on every activation picks up changes such as a new avatar; a deactivation
        // leaves the current loads untouched.
        if (isActive) {
            update();
        }
    }

    public void update() {
        // Each task is disposed before being replaced, so if update runs twice in quick succession
        // only the latest load of each kind stays subscribed.
        RxJavaUtils.unsubscribe(taskLoadAvatar);
        taskLoadAvatar = MIRAvatarUtils.loadAvatar(binding.avatar);
        RxJavaUtils.unsubscribe(taskLoadNickName);
        taskLoadNickName = MIRAvatarUtils.loadNickName(binding.nickName);
        RxJavaUtils.unsubscribe(taskLoadUserName);
        taskLoadUserName = MIRAvatarUtils.loadUserName(binding.userName);
    }

    /**
     * List adapter for the account menu rows; the single router reference is shared by every row's
     * click handler and may be null.
     */
    public static class MIRHomeAccountMenuAdapter extends BindingRecyclerViewAdapter<MIRHomeAccountPageMenuItemBinding, ENvDrawerItemType> {
        private MIRHomeRouter router;

        public MIRHomeAccountMenuAdapter(List<ENvDrawerItemType> dataSet, MIRHomeRouter router) {
            super(dataSet);
            this.router = router;
        }

        @Override
        protected List<ENvDrawerItemType> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.mir_home_account_page_menu_item;
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, MIRHomeAccountPageMenuItemBinding binding, BindingViewHolder<MIRHomeAccountPageMenuItemBinding> holder, final int position) {
            final Context ctx = binding.getRoot().getContext();
            final ENvDrawerItemType item = getDataSet().get(position);

            final int colorId;
            // LOGOUT is the only item drawn in color13; every other item uses color04.
            switch (item) {
                case LOGOUT: colorId = R.color.color13; break;
                default: colorId = R.color.color04; break;
            }
            binding.name.setTextColor(ContextCompat.getColor(ctx, colorId));

            binding.name.setText(item.getText(ctx));
            binding.icon.setImageResource(item.getIconID());

            binding.getRoot().setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The item's router path decides the action. An empty path means the tap is
                    // handled here. A path starting with "http" (which also matches "https") opens
                    // a browser. Any other path goes to the in-app Router.
                    final String path = item.getRouterPath(ctx);
                    if (TextUtils.isEmpty(path)) {
                        switch (item) {
                            case LOGOUT:
                                // With a null router, logout silently does nothing; any other item
                                // without a path only logs an error.
                                if (router != null) {
                                    router.logout();
                                }
                                break;
                            default: LOG.error("invalid route path: {}", item); break;
                        }
                    } else {
                        if (path.startsWith("http")) {
                            IntentBuilder.browse(v.getContext(), path, 0);
                        } else {
                            Router.with(path).navigation();
                        }
                    }
                }
            });
        }
    }
}
