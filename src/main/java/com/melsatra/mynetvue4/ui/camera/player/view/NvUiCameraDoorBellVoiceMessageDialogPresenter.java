/*
 * Drives a single-choice list of voice messages. The constructor wires a vertical RecyclerView to
 * a VoiceMessageAdapter over the given strings, and each row's binding calls selectMessage when
 * tapped. The chosen index and text live on the dialog binding, so getSelection reads them back
 * from there.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NvUiCameraDoorBellVoiceMessageDialogPresenter {
    final NvUiCameraLeaveAMessageBinding binding;
    public NvUiCameraDoorBellVoiceMessageDialogPresenter(BaseActivity activity, NvUiCameraLeaveAMessageBinding binding, List<String> messages){
        this.binding = binding;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        VoiceMessageAdapter adapter = new VoiceMessageAdapter(this, messages);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Rows read the selection back through getSelection when they rebind. This method stores the
     * selection on the binding, then asks the adapter to redraw every row. After a tap on row 2,
     * only row 2 matches.
     */
    public void selectMessage(String message, int position) {
        binding.setSelection(position);
        binding.setSelectedVoiceMessage(message);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public int getSelection() {
        return binding.getSelection();
    }

    /**
     * Bridges the strings to row bindings. Each row gets the shared presenter once, when its
     * holder is created, and gets its position and this adapter on every bind.
     */
    public static class VoiceMessageAdapter extends BindingRecyclerViewAdapter<NvUiCameraLeaveAMessageItemBinding, String>{

        private final NvUiCameraDoorBellVoiceMessageDialogPresenter presenter;

        VoiceMessageAdapter(NvUiCameraDoorBellVoiceMessageDialogPresenter presenter, List<String> messages){
            this.presenter = presenter;
            update(messages);
        }

        @Override
        protected Collection<String> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected BindingViewHolder<NvUiCameraLeaveAMessageItemBinding> onCreateViewHolder(NvUiCameraLeaveAMessageItemBinding binding, int viewType) {
            binding.setPresenter(presenter);
            return new BindingViewHolder<>(binding);
        }

        @Override
        protected void onBindViewHolder(NvUiCameraLeaveAMessageItemBinding binding, BindingViewHolder<NvUiCameraLeaveAMessageItemBinding> holder, int position) {
            binding.setPosition(position);
            binding.setAdapter(this);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_doorbell_voice_message_item;
        }

        /**
         * Returns null when the data set is absent or the index lies outside 0 to size minus 1.
         * The cast expects the ArrayList made by onCreateDataSet.
         */
        public String getItem(int position){
            if(getDataSet() == null){
                return null;
            }

            ArrayList<String> objects = (ArrayList<String>) getDataSet();
            if(position < 0 || position >= objects.size()){
                return null;
            }

            return objects.get(position);
        }
    }
}
