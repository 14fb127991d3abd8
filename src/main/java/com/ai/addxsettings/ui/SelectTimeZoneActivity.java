/*
 * Lists time zones grouped under letter headers, with a side index bar for jumping, a search box
 * that filters, single selection and a save action that sends the chosen zone as device config.
 * initView reads the cached config, builds the grouped items and marks the zone from the
 * "TIME_ZONE_ID" extra. addListeners wires clicks, search and the index bar, and observes the
 * set-config LiveData. That LiveData shows a loading dialog, restores the selection from the
 * config on error, and on success posts the new zone on RxBus under "RESET_DEVICE_TIMEZONE" and
 * finishes. Selection lives as flags on the adapter's items, and each search rebuilds those items.
 */
package com.ai.addxsettings.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.SelectorUtils;
import com.belvovia.common.utils.SizeUtils;
import com.belvovia.common.utils.StringUtils;
import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addx.model.UserConfigBean;
import com.ai.addxbase.database.TimeZoneBean;
import com.ai.addxbase.helper.TimezoneHelper;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxsettings.R;
import com.ai.addxsettings.adapter.SelectTimeZoneAdapter;
import com.ai.addxsettings.view.MyWaveBar;
import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeZoneActivity extends BaseDeviceConfigActivity {

    private SelectTimeZoneAdapter adapter;
    /**
     * Header letters collected in list order, given to the side bar as its index.
     */
    private List<String> sideBarItem;
    /**
     * The full unfiltered list; every search filters from it, not from the current adapter data.
     */
    private List<TimeZoneBean> timeZoneBeans;
    private MyWaveBar sideBar;
    /**
     * Cached config whose time zone is the selection that search and updateUi restore; it is read
     * again after a successful save.
     */
    private UserConfigBean config;
    private EditText etTimeZone;
    private ImageView ivSearchIcon;
    private RecyclerView rvTimeZone;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.time_zone);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time_zone;
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        adapter.setOnItemClickListener((adapter, view, i) -> {
            List<MultiItemTimeZone> data = ((SelectTimeZoneAdapter) adapter).getData();
            // Letter headers are not selectable
            if (data.get(i).getItemType() == 1) {
                return;
            }
            // Selection is single: every item's flag is rewritten, true only at the clicked
            // position.
            for (int i1 = 0; i1 < data.size(); i1++) {
                MultiItemTimeZone multiItemTimeZone = data.get(i1);
                multiItemTimeZone.setSelected(i1 == i);
            }
            adapter.notifyDataSetChanged();
        });

        // The icon acts as a clear button once text is present; clearing fires the watcher, which
        // restores the full list.
        ivSearchIcon.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etTimeZone.getText())) {
                etTimeZone.setText("");
            }
        });

        sideBar.setOnSelectIndexItemListener(str -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvTimeZone
                    .getLayoutManager();
            if (layoutManager != null) {
                // Scrolls so the header for the tapped letter sits at the top, with zero offset.
                layoutManager.scrollToPositionWithOffset(getGroupHeadPos(str), 0);
            }
        });

        etTimeZone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows the index bar and search icon; any text hides the bar with
                // INVISIBLE, which keeps its space, and shows the close icon.
                if (StringUtils.isEmpty(s)) {
                    sideBar.setVisibility(View.VISIBLE);
                    ivSearchIcon.setImageResource(R.mipmap.search_icon);
                } else {
                    sideBar.setVisibility(View.INVISIBLE);
                    ivSearchIcon.setImageResource(R.mipmap.close_round);
                }
                List<TimeZoneBean> searchResult = new ArrayList<>();
                // A key matches when its lowercase form contains the query with spaces removed and
                // lowercased; "Ab c" becomes "abc" and matches a key "XAbcY". An empty query
                // matches every key.
                for (TimeZoneBean bean : timeZoneBeans) {
                    if (bean.getKey()
                            .toLowerCase()
                            .contains(
                                    s.toString()
                                            .replace(" ", "")
                                            .toLowerCase()
                            )
                    ) {
                        searchResult.add(bean);
                    }
                }
                List<MultiItemTimeZone> adapterData = getAdapterData(searchResult);
                // After filtering, the selection is taken again from the config's time zone by
                // exact match, so a pick made before typing is not kept.
                for (MultiItemTimeZone multiItemTimeZone : adapterData) {
                    if (multiItemTimeZone.getItemType() == 2 &&
                            ((TimeZoneBean) multiItemTimeZone.getData()).getKey().equals(config.getTimeZone())) {
                        multiItemTimeZone.setSelected(true);
                    }
                }
                adapter.setNewData(adapterData);
                adapter.notifyDataSetChanged();
            }
        });
        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, pair -> {
            RxViewModel.State state = (RxViewModel.State) pair.second;
            switch (state) {
                case LOADING:
                    showLoadingDialog();
                    break;
                // On failure the selection is reset to the config's zone through updateUi,
                // dropping the user's pick.
                case NET_ERROR:
                case ERROR:
                    ToastUtils.showShort(R.string.network_error);
                    dismissLoadingDialog();
                    updateUi();
                    break;
                case SUCCESS:
                    // The cached config is read again before its time zone is posted and selected,
                    // then the screen closes.
                    config = getCacheConfig();
                    dismissLoadingDialog();
                    RxBus.getDefault().post(config.getTimeZone(), "RESET_DEVICE_TIMEZONE");
                    updateUi();
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on touch-down, and the event is always passed on to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch falls outside its bounds
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The bounds come from getLocationInWindow and the comparisons are strict, so an edge
        // counts as outside: for left 40 and width 200, a touch at x 240 hides the keyboard.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * Scans for the header item whose letter equals str and returns its position, or -1 when no
     * such header is in the current data.
     */
    private int getGroupHeadPos(String str) {
        List<MultiItemTimeZone> data1 = adapter.getData();
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).getItemType() == 1 && str.equals((String) data1.get(i).getData())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void initView() {
        // The config is read before anything else so it is available when the selection is later
        // restored.
        config = getCacheConfig();
        getMyToolBar()
                .setTitle(R.string.time_zone)
                .setRightText(R.string.save)
                .setRightShowDrawable(false).setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Save sends the first selected time-zone item; if nothing is selected, no
                        // request is made.
                        if (adapter != null) {
                            List<MultiItemTimeZone> data1 = adapter.getData();
                            for (MultiItemTimeZone timeZone : data1) {
                                Object data = timeZone.getData();
                                if (data instanceof TimeZoneBean && timeZone.isSelected()) {
                                    setTimeZone((TimeZoneBean) data);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

        // This id marks the initial selection below by exact match against each key.
        String selectedTimeZoneId = getIntent().getStringExtra("TIME_ZONE_ID");
        etTimeZone = (EditText) findViewById(R.id.search_time_zone);
        ivSearchIcon = (ImageView) findViewById(R.id.search_icon);
        int backgroundColor = getResources().getColor(R.color.black_alpha_5);
        Drawable drawable = SelectorUtils.getRectGraientDrawble(SizeUtils.dp2px(1), backgroundColor, backgroundColor, SizeUtils.dp2px(96));
        etTimeZone.setBackground(drawable);
        rvTimeZone = (RecyclerView) findViewById(R.id.rv_time_zone);
        rvTimeZone.setLayoutManager(new LinearLayoutManager(this));
        rvTimeZone.setHasFixedSize(true);
        sideBar = (MyWaveBar) findViewById(R.id.side_bar);
        // Kept as the source for both the first build and every later search.
        timeZoneBeans = TimezoneHelper.getTimeZone();
        List<MultiItemTimeZone> adapterData = getAdapterData(timeZoneBeans);
        adapter = new SelectTimeZoneAdapter(adapterData);
        sideBarItem = new ArrayList<>();
        // One pass marks the zone matching the intent id and collects each header letter for the
        // side bar.
        for (MultiItemTimeZone timeZone : adapterData) {
            if (timeZone.getItemType() == 2) {
                if (((TimeZoneBean) timeZone.getData()).getKey().equals(selectedTimeZoneId)) {
                    timeZone.setSelected(true);
                }
            } else {
                sideBarItem.add((String) timeZone.getData());
            }
        }
        sideBar.setIndexItems(sideBarItem);
        rvTimeZone.setAdapter(adapter);
        // The base initView runs last, after every view and the adapter are assigned.
        super.initView();
    }

    /**
     * Sends a new config holding only the device serial number and the zone key under
     * "KEY_DEVICE_TIME_ZONE"; the result comes back through the set-config LiveData observed in
     * addListeners.
     */
    private void setTimeZone(TimeZoneBean bean) {
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber(device.getSerialNumber());
        configBean.setTimeZone(bean.getKey());
        getDeviceConfigViewModel().setDeviceConfig("KEY_DEVICE_TIME_ZONE", configBean);
    }

    @Override
    protected void updateUi() {
        // With no config there is nothing to select, so the items stay as they are.
        if (config == null) {
            return;
        }
        if (adapter != null) {
            List<MultiItemTimeZone> data1 = adapter.getData();
            for (MultiItemTimeZone timeZone : data1) {
                Object data = timeZone.getData();
                // Marks only the item whose key equals the config's zone ignoring case and clears
                // every other flag, headers included.
                timeZone.setSelected(data instanceof TimeZoneBean
                        && ((TimeZoneBean) data).getKey().equalsIgnoreCase(config.getTimeZone()));
            }
            adapter.notifyDataSetChanged();
        }
    }


    // Groups the time zones under a header item (type 1) for each new first letter; zones are type 2
    private List<MultiItemTimeZone> getAdapterData(List<TimeZoneBean> timeZoneBeans) {
        List<MultiItemTimeZone> adapterTimeZones = new ArrayList<>();
        // Starts empty so the first non-empty key always opens a header.
        String firstAlphabet = "";
        for (int i = 0; i < timeZoneBeans.size(); i++) {
            TimeZoneBean bean = timeZoneBeans.get(i);
            // Keys that are null or empty are skipped entirely.
            if (!StringUtils.isEmpty(bean.getKey())) {
                String cur = bean.getKey().substring(0, 1).toUpperCase();
                // A header is added whenever the first letter differs from the previous key's:
                // "Apia", "Asia", "Berlin" give A, Apia, Asia, B, Berlin. Unsorted input such as
                // A, B, A yields two A headers, and getGroupHeadPos finds the first.
                if (cur.equals(firstAlphabet)) {
                    adapterTimeZones.add(new MultiItemTimeZone(2, bean));
                } else {
                    adapterTimeZones.add(new MultiItemTimeZone(1, cur));
                    adapterTimeZones.add(new MultiItemTimeZone(2, bean));
                    firstAlphabet = cur;
                }
            }
        }
        return adapterTimeZones;
    }

}
