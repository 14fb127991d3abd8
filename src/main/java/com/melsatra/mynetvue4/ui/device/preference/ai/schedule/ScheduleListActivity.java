/*
 * Shows a device's door-open schedules in a paged, filterable list whose items can be selected and
 * deleted. On each resume the Presenter fetches the first page of up to REQUEST_NUMBER schedules
 * on an IO thread, turns them into list items and passes them to the adapter. The adapter keeps
 * every loaded item in allItems and the ones matching the chosen ScheduleType in activeItems. The
 * endless-scroll listener asks for further pages while the Model holds a non-empty startKey
 * cursor. Deletions run on IO one schedule at a time, and only the ones the device accepted are
 * removed from the adapter.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ClickItemDelegate;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListActivity extends BaseRenviZaXActivity {
    private static final Logger LOG         = LoggerFactory.getLogger("ScheduleListActivity");
    /**
     * Page size passed to getScheduleList; each fetch asks for at most this many schedules.
     */
    private static final int REQUEST_NUMBER = 20;

    private ScheduleListActivityBinding binding;

    /**
     * Bindable state shared by the layout, the Presenter and the scroll listener; startKey is the
     * paging cursor from the last response, so a null or empty value stops further page requests.
     */
    public static class Model {
        public String startKey;

        public ObservableField<String>  leftTitle          = new ObservableField<>("");
        public ObservableField<String>  rightTitle         = new ObservableField<>("");
        public ObservableBoolean        leftMenuSelectable = new ObservableBoolean(false);
        public ObservableBoolean        leftTitleActive    = new ObservableBoolean(true);
        public ObservableBoolean        rightTitleActive   = new ObservableBoolean(true);
        public ObservableBoolean        leftMenuExpanded   = new ObservableBoolean(false);
        public ObservableBoolean        rightMenuExpanded  = new ObservableBoolean(false);
        public ObservableBoolean        inEditMode         = new ObservableBoolean(false);

        /**
         * The right title starts with the all-types label, which matches the adapter's
         * ScheduleType.ALL default.
         */
        public Model(ScheduleListActivity activity) {
            leftTitle.set(activity.getString(R.string.RenvizaXSchedule_Text_Title));
            rightTitle.set(activity.getString(R.string.RenvizaXSchedule_Text_TypeAll));
        }

        /**
         * Deactivating also collapses both menus, so no menu stays open while edit mode is on.
         */
        public void setActive(boolean active) {
            leftTitleActive.set(active);
            rightTitleActive.set(active);
            if(!active) {
                leftMenuExpanded.set(false);
                rightMenuExpanded.set(false);
            }
        }
    }

    /**
     * Handles the layout's clicks and the list's add and delete callbacks; it reaches the activity
     * only through a WeakReference, so getActivity() returns null once the activity has been
     * collected.
     */
    public static class Presenter implements OnEditListener {
        final  WeakReference<ScheduleListActivity>           reference;
        final  Model                                         model;
        final  DeviceManager                                 deviceManager;
        final  ScheduleListViewAdapter                       adapter;
        /**
         * One disposable per request kind: a new request of that kind disposes the previous one,
         * and release() disposes both.
         */
        private Disposable                                   disposeGetList;
        private Disposable                                   disposeRemove;

        public Presenter(ScheduleListActivity activity, DeviceManager deviceManager, Model model) {
            this.model = model;
            this.deviceManager = deviceManager;
            reference = new WeakReference<>(activity);
            adapter = new ScheduleListViewAdapter(activity);
        }

        /**
         * Called from onDestroy, so pending list or delete callbacks no longer reach the dialog or
         * the adapter.
         */
        void release() {
            RxJavaUtils.unsubscribe(disposeGetList);
            RxJavaUtils.unsubscribe(disposeRemove);
        }

        private ScheduleListActivity getActivity() {
            return reference.get();
        }

        /**
         * Returns null once the activity has been collected.
         */
        private ScheduleListActivityBinding getBinding() {
            ScheduleListActivity scheduleListActivity = getActivity();
            return scheduleListActivity == null ? null : scheduleListActivity.binding;
        }
        /**
         * The model is flipped first and performEditModeChange then reads the new value, so the
         * list is driven by the updated state.
         */
        public void switchEditMode() {
            handleEditModeChanged(!model.inEditMode.get());
            performEditModeChange();
        }

        public void onBackPressed()                 { getActivity().onBackPressedSupport(); }
        /**
         * Opening one menu closes the other, so at most one is expanded; a second click on the
         * same title collapses it.
         */
        public void onLeftTitleClick()              {
            model.rightMenuExpanded.set(false);
            model.leftMenuExpanded.set(!model.leftMenuExpanded.get());
            LOG.info("current: left:{}, right:{}", model.leftMenuExpanded.get(), model.rightMenuExpanded.get());
        }
        public void onRightTitleClick() {
            model.leftMenuExpanded.set(false);
            model.rightMenuExpanded.set(!model.rightMenuExpanded.get());
            LOG.info("current: left:{}, right:{}", model.leftMenuExpanded.get(), model.rightMenuExpanded.get());
        }

        @Override
        public void onAdd() {
            ScheduleListActivity activity = getActivity();
            NewScheduleActivity.start(activity, activity.getDevice());
        }

        /**
         * Selected positions index activeItems, the filtered view, and are resolved under the
         * allItems lock; a position out of range is logged and skipped, so the rest of the delete
         * still runs.
         */
        @Override
        public void onDelete(List<Integer> selected, int visibleCount) {
            ScheduleListActivity activity = getActivity();
            NVLocalDeviceNode device = activity.getDevice();
            NVDialogFragment dialog = NVDialogFragment.newProgressDialog(activity);
            List<ScheduleListItem> willDelete = new ArrayList<>();
            synchronized (adapter.allItems) {
                List<ScheduleListItem> activeList = adapter.activeItems;
                for(int i = 0, size = selected.size(); i < size; ++i) {
                    Integer pos = selected.get(i);
                    try {
                        willDelete.add(activeList.get(pos));
                    }catch (Exception e) {
                        LOG.info("ignore: i={}, pos:{}, {}", i, pos, Throwables.getStackTraceAsString(e));
                    }
                }
            }
            RxJavaUtils.unsubscribe(disposeRemove);
            // Each delete is sent on its own; a schedule whose request throws stays in the list.
            // For example, if three are selected and the second request fails, two items reach the
            // success callback.
            disposeRemove = RxJavaUtils.subscribeOnIO(() -> {
                List<ScheduleListItem> deleted    = new ArrayList<>();
                for(int i = 0, size = willDelete.size(); i < size; ++i) {
                    ScheduleListItem item = willDelete.get(i);
                    try {
                        deviceManager.deleteSchedule(device.getWebEndpoint(), device.getSerialNumber(), item.schedule);
                        deleted.add(item);
                    }catch (Exception e) {
                        LOG.info("rm failed: item={}, {}", item, Throwables.getStackTraceAsString(e));
                    }
                }
                return deleted;
            }, disposable -> dialog.show(activity, "loadingForDelete")
            , removed -> {
                DialogUtils.dismissDialog(activity, dialog);
                // Edit mode is cleared in the model on both outcomes; remove() then refilters
                // activeItems with the current type.
                handleEditModeChanged(false);
                adapter.remove(removed);
            }, e -> {
                DialogUtils.dismissDialog(activity, dialog);
                handleEditModeChanged(false);
                LOG.info("get schedule list failed, {}", Throwables.getStackTraceAsString(e));
                ExceptionUtils.handle(activity, e);
            });
        }

        /**
         * Edit mode and menu activity are inverse: entering edit mode deactivates and collapses
         * both title menus.
         */
        private void handleEditModeChanged(boolean inEditMode) {
            model.inEditMode.set(inEditMode);
            model.setActive(!inEditMode);
        }

        /**
         * Called only from switchEditMode, after the model has been updated.
         */
        private void performEditModeChange() {
            if(model.inEditMode.get()) {
                getBinding().editableListView.edit();
            }else {
                getBinding().editableListView.cancelEdit();
            }
        }
        /**
         * Refilters the items already loaded without making a request, so schedules on pages not
         * yet fetched appear only after paging.
         */
        public void filter(ScheduleType type) {
            adapter.notifyDataChanged(type);
        }

        /**
         * With isMore false, the fetch restarts from a null startKey and replaces the list; with
         * isMore true, it continues from model.startKey and appends.
         */
        void getScheduleList(boolean isMore) {
            ScheduleListActivity activity = getActivity();
            NVLocalDeviceNode device = activity.getDevice();
            NVDialogFragment dialog = NVDialogFragment.newProgressDialog(activity);
            RxJavaUtils.unsubscribe(disposeGetList);
            // fromCallable defers the request until subscription, and subscribeOn runs it on an IO
            // thread.
            disposeGetList = Observable.fromCallable(() -> {
                String startKey = isMore ? model.startKey : null;
                return deviceManager.getScheduleList(device.webEndpoint, device.getSerialNumber(), startKey, REQUEST_NUMBER);
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
                // Shown when the subscription starts; both result callbacks dismiss it.
                dialog.show(activity, "loading");
            })
            .map(response -> {
                List<ScheduleListItem> items = new ArrayList<>();
                TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(device);
                if(response != null && response.schedules != null) {
                    // The cursor is stored before filtering, so it advances even when every
                    // schedule on the page is skipped.
                    model.startKey = response.startKey;
                    for(NVLocalOpenDoorSchedule schedule : response.schedules) {
                        // schedules with status 2 are not listed
                        if(schedule.status == 2) continue;
                        items.add(new ScheduleListItem(activity, schedule, timeZone));
                    }
                }
                return items;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                LOG.info("schedule list size :{}", list.size());
                DialogUtils.dismissDialog(activity, dialog);
                adapter.merge(list, isMore);
            }, e -> {
                DialogUtils.dismissDialog(activity, dialog);
                LOG.info("get schedule list failed, {}", Throwables.getStackTraceAsString(e));
                ExceptionUtils.handle(activity, e);
            });
        }
    }

    /**
     * Keeps two lists: allItems holds every loaded item and activeItems holds the subset shown for
     * the current type. Every position the list reports indexes activeItems, and allItems also
     * serves as the lock for both lists.
     */
    static class ScheduleListViewAdapter extends EditableListViewAdapter<BindingViewHolder<ScheduleListItemBinding>> {
        /**
         * The current filter, reapplied by merge and remove so changed data keeps the chosen type.
         */
        private ScheduleType                       type = ScheduleType.ALL;
        private final WeakReference<ScheduleListActivity> reference;
        private final List<ScheduleListItem>       allItems;
        private final List<ScheduleListItem>       activeItems;

        ScheduleListViewAdapter(ScheduleListActivity activity) {
            reference = new WeakReference<>(activity);
            allItems = new ArrayList<>();
            activeItems = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The count follows the filtered list, so positions in onBindViewHolder and onDelete
            // refer to activeItems.
            return activeItems.size();
        }

        @Override
        public BindingViewHolder<ScheduleListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(parent, R.layout.item_netvuex_schedule_list_item);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<ScheduleListItemBinding> holder, int position) {
            ScheduleListItemBinding binding = holder.getBinding();
            ScheduleListItem item = activeItems.get(position);
            binding.setVisitorName(item.schedule.name);
            binding.setScheduleType(item.type);
            binding.setScheduledDateTime(item.dateTime);
            // Set on every bind, replacing any listener left by a previous item on a recycled
            // holder; it captures this item, so a click opens that schedule's detail.
            binding.root.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    ScheduleListActivity activity = reference.get();
                    ScheduleDetailActivity.start(activity, activity.getDevice(), item);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids shift when filtering or removal moves items.
            return position;
        }

        /**
         * For example, a 20-item first page followed by a 15-item load-more gives 35 items; a
         * refresh clears first, so each onResume reload does not duplicate items.
         */
        void merge(List<ScheduleListItem> newDataList, boolean isMore) {
            synchronized (allItems) {
                if(!isMore) allItems.clear();
                allItems.addAll(newDataList);
                notifyDataChanged(type);
            }
        }

        void remove(List<ScheduleListItem> willRemove) {
            synchronized (allItems) {
                // removeAll compares by equals against the item objects that onDelete took from
                // activeItems.
                allItems.removeAll(willRemove);
                notifyDataChanged(type);
            }
        }
        /**
         * Rebuilds activeItems from allItems: ALL copies everything, and any other type keeps the
         * matching items in load order. It then refreshes the list and scrolls to the top; a
         * scroll failure, such as a null reference after the activity is collected, is swallowed.
         */
        void notifyDataChanged(ScheduleType type) {
            synchronized (allItems) {
                this.type = type;
                activeItems.clear();
                if(type == ScheduleType.ALL) {
                    activeItems.addAll(allItems);
                }else {
                    for(ScheduleListItem item : allItems) {
                        if(type == item.type) activeItems.add(item);
                    }
                }
                // The base adapter's no-argument refresh, distinct from this overload.
                notifyDataChanged();
                try {
                    reference.get().binding.editableListView.scrollToPosition(0);
                }catch (Exception ignore) { }
            }
        }
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    /**
     * The Model and Presenter are kept only in the binding; onResume and onDestroy reach the
     * Presenter through binding.getPresenter().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ScheduleListActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_netvuex_schedule_list);
        Model model = new Model(this);
        Presenter presenter = new Presenter(this, NvManagers.checkIfUpdate(this).device(), model);
        binding.setModel(model);
        binding.setPresenter(presenter);
        initScheduleTypeList(model, presenter);
        initEditableListView(model, presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so returning from the new-schedule or
        // detail screen shows the current list.
        binding.getPresenter().getScheduleList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.getPresenter().release();
    }

    private void initScheduleTypeList(Model model, Presenter presenter) {
        // The clicked row index both picks the right-title text from this array and goes to
        // ScheduleType.parse, so the label order and parse's index mapping go together.
        String[] types = new String[]{
            getString(R.string.RenvizaXSchedule_Text_TypeAll),
            getString(R.string.RenvizaXSchedule_Text_TypeNormal),
            getString(R.string.RenvizaXSchedule_Text_TypeExpired),
            getString(R.string.RenvizaXSchedule_Text_TypeVisited)
        };
        ArrayAdapter<String> selectAdapter = new ArrayAdapter<>(this, R.layout.view_history_type_selector_item, types);
        binding.typeSelector.setAdapter(selectAdapter);
        binding.typeSelector.setOnItemClickListener(new ClickItemDelegate(true, (parent, view, itemPosition, id) -> {
            model.rightTitle.set(types[itemPosition]);
            model.rightMenuExpanded.set(false);
            presenter.filter(ScheduleType.parse(itemPosition));
            return Unit.INSTANCE;
        }));
    }
    private void initEditableListView(Model model, Presenter presenter) {
        binding.editableListView.setOnEditListener(presenter);
        binding.editableListView.setAdapter(presenter.adapter);
        // Gives every item the same top offset, taken from a dimension resource.
        binding.editableListView.addDecoration(new RecyclerView.ItemDecoration() {
            final int overlap = getResources().getDimensionPixelOffset(com.melsatra.android.view.R.dimen.nvued_n5px);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, overlap, 0, 0);
            }
        });
        binding.editableListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // Paging stops once a response leaves startKey null or empty.
                return !TextUtils.isEmpty(model.startKey);
            }

            @Override
            public void onLoadMore() {
                presenter.getScheduleList(true);
            }
        });
    }

    /**
     * Only the serial number is put in the intent.
     */
    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, ScheduleListActivity.class)
            .serialNum(serialNumber)
            .start(context);
    }
}
