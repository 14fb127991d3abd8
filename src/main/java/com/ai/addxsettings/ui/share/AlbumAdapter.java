/*
 * Binds each ImageBean to one grid cell and loads its picture from its URI into the cell's image
 * view.
 */
package com.ai.addxsettings.ui.share;

import android.widget.ImageView;

import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;
import com.ai.addxsettings.media.ImageBean;

import java.util.List;

/**
 * The phone's pictures in a grid.
 */
public class AlbumAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * The layout given must hold an ImageView with id iv_album_image, which convert looks up.
     */
    public AlbumAdapter(int layoutResId, List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView image = helper.getView(R.id.iv_album_image);
        image.setImageURI(item.getUri());
    }
}
