package com.melsatra.android.view.radio;

import com.melsatra.android.view.NVStateButton;

import java.util.List;

/**
 * Called after a radio button of the panel was clicked and the selection updated.
 */
public interface OnNvRadioButtonClickListener<T extends NvRadioButtonModel> {
    void onNvRadioButtonClick(NVStateButton button, List<T> dataSet, T model);
}
