/*
 * Shows images in a three-column grid, loaded from MediaSystemDataSource on an io thread and
 * applied on the main thread. Tapping an image opens ImageDisplayActivity for that image's URI and
 * remembers its URL. When that screen returns an Intent, the URL is added to it, the result is
 * passed back to this activity's caller, and this screen closes.
 */
package com.ai.addxsettings.ui.share;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.SizeUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.ui.aiassistant.CarMarkGridSpacingItemDecoration;
import com.ai.addxsettings.R;
import com.ai.addxsettings.imageDisplay.ImageDisplayActivity;
import com.ai.addxsettings.media.ImageBean;
import com.ai.addxsettings.media.MediaSystemDataSource;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AlbumActivity extends BaseToolBarActivity {
    private RecyclerView rvAlbum;
    private List<ImageBean> imageBeans;
    private AlbumAdapter adapter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * URL of the last tapped image, read in onActivityResult. It stays null until an item is
     * tapped.
     */
    private String url;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.photos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right toolbar text closes the album without setting any result.
        getMyToolBar().setRightText(R.string.cancel).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvAlbum = findViewById(R.id.rv_album);
        imageBeans = new ArrayList<>();
        mCompositeSubscription = new CompositeSubscription();

        adapter = new AlbumAdapter(R.layout.item_album_image, imageBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        CarMarkGridSpacingItemDecoration spacingItemDecoration = new CarMarkGridSpacingItemDecoration(3, SizeUtils.dp2px(3), false);
        rvAlbum.addItemDecoration(spacingItemDecoration);
        rvAlbum.setLayoutManager(gridLayoutManager);
        rvAlbum.setAdapter(adapter);
        // First load. onResume calls getImages again, and the clear at the start of getImages
        // drops this request if it has not yet finished.
        getImages();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseActivity activity = getActivity();
                Intent intent = new Intent(activity, ImageDisplayActivity.class);
                intent.setData(imageBeans.get(position).getUri());
                // Request code 5 is not checked in onActivityResult, which handles every returning
                // result the same way.
                activity.startActivityForResult(intent, 5);
                url = imageBeans.get(position).getUrl();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is forwarded and the album stays open.
        if (data == null) return;
        // The URL is stored under EXTRA_MEDIA_URI, and the display screen's resultCode is passed
        // on unchanged.
        data.putExtra("EXTRA_MEDIA_URI", url);
        setResult(resultCode, data);
        finish();
    }

    private void getImages() {
        // Clearing first unsubscribes any earlier load, so two loads never both write into
        // imageBeans.
        mCompositeSubscription.clear();
        Subscription subscription = MediaSystemDataSource.getInstance().getImages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<ImageBean>>() {
                    @Override
                    public void doOnNext(List<ImageBean> images) {
                        // The list is cleared and refilled in place, not reassigned, because
                        // imageBeans is the list that was handed to the adapter's constructor.
                        imageBeans.clear();
                        imageBeans.addAll(images);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnError(Throwable e) {
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any pending load so its callback does not touch the adapter after the
        // activity is destroyed.
        mCompositeSubscription.clear();
    }
}
