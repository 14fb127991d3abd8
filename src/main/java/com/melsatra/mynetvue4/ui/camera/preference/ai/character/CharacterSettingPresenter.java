/*
 * Loads the list of voice characters, shows it as a checkable RecyclerView, and keeps the chosen
 * character in the model. The preference template first calls requestBeforeGetPreference off the
 * UI thread, which builds the list. It then delivers the stored preference through
 * onPreferenceReceived. When the choice is sent, getNewPreference clones the old preference with
 * the model's character, and onPreferenceSent applies the outcome. setBinding must run before any
 * of these callbacks, because each of them calls the adapter it creates.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.character;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.CharacterSettingBinding;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.item.NvCheckableItem;

import java.util.ArrayList;
import java.util.List;

public class CharacterSettingPresenter extends NvUiCameraPreferencePresenterTpl<NvCameraVoiceCharacterPreference> {
    private CharacterSettingBinding binding;
    /**
     * Never mutated in place; the whole list is swapped on the UI thread. Starts empty, so the
     * adapter reports zero rows until the first load.
     */
    private List<Character> mVoiceCharacters  = new ArrayList<>();
    private CharacterAdapter adapter;

    /**
     * Package-private, so it is built only from inside this package.
     */
    CharacterSettingPresenter(CharacterSettingActivity context, CharacterSettingModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    /**
     * Creates the adapter that the preference callbacks later notify. Calling them before this
     * leaves adapter null.
     */
    public void setBinding(CharacterSettingBinding binding) {
        this.binding = binding;

        RecyclerView list = binding.list;
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that content changes do not resize the list view itself.
        list.setHasFixedSize(true);
        adapter = new CharacterAdapter();

        list.setAdapter(adapter);
    }

    @Override
    protected void requestBeforeGetPreference(AccountManager accountManager) throws NVAPIException {
        super.requestBeforeGetPreference(accountManager);

        // Prefer the server's character list and cache it; fall back to the cached list otherwise.
        NVLocalWebGetClientConfigurationResponseV2 configurationV2 = accountManager.getConfigurationV2(null);
        List<Character> characters = new ArrayList<>();
        if(configurationV2 != null && configurationV2.voiceCharacters != null
                && configurationV2.voiceCharacters.voiceCharactersList != null
                && !configurationV2.voiceCharacters.voiceCharactersList.isEmpty()) {
            // A fresh list is filled on each request, so repeated requests do not duplicate entries.
            for(String s : configurationV2.voiceCharacters.voiceCharactersList) {
                characters.add(new Character(s, mContext));
            }
            // Caches the server list so a later request that gets no list from the server can
            // still show these entries.
            PreferencesUtils.saveCharacterString(mContext, configurationV2.voiceCharacters.voiceCharactersList);
        } else {
            // Reached when the configuration is null or its list is null or empty; the list comes
            // entirely from the cache.
            List<String> characterStringList = PreferencesUtils.getCharacterStringList(mContext);
            for(String s : characterStringList) {
                characters.add(new Character(s, mContext));
            }
        }

        // The list is swapped in and the adapter notified on the UI thread, where RecyclerView reads it.
        mContext.runOnUiThread(() -> {
            mVoiceCharacters = characters;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraVoiceCharacterPreference newPreference) {
        // On failure a blank preference is used, so the screen still shows a list with a checked
        // default rather than nothing.
        if(result == ENvPreferenceServiceResult.FAILED) {
            newPreference = new NvCameraVoiceCharacterPreference();
        }
        // Covers both a blank preference and a received one with no character set.
        if(newPreference.voiceCharacter == null) {
            newPreference.voiceCharacter = Character.getDefault();
        }
        getModel().setPreference(newPreference);
        // The adapter checks rows against this value, not against the stored preference.
        getModel().setCharacter(newPreference.voiceCharacter);
        mContext.runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult sendResult, NvCameraVoiceCharacterPreference preference) {
        // Only a successful send updates the model's stored preference.
        if(sendResult == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // On failure the model's character is set from the given preference and the rows are
            // redrawn.
            getModel().setCharacter(preference.voiceCharacter);
            mContext.runOnUiThread(() -> {
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    protected NvCameraVoiceCharacterPreference getNewPreference(NvCameraVoiceCharacterPreference old) throws CloneNotSupportedException {
        // Cloning leaves the old preference untouched; only voiceCharacter is overwritten with the
        // current selection.
        NvCameraVoiceCharacterPreference clone = (NvCameraVoiceCharacterPreference)old.clone();
        clone.voiceCharacter = getModel().getCharacter();
        return clone;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isSettingChanged();
    }

    private CharacterSettingActivity getActivity() {
        return (CharacterSettingActivity) mContext;
    }

    /**
     * The cast relies on the model passed to the constructor being a CharacterSettingModel.
     */
    private CharacterSettingModel getModel() {
        return (CharacterSettingModel)mModel;
    }

    /**
     * Reads mVoiceCharacters on every count and bind, so a swapped list shows after
     * notifyDataSetChanged.
     */
    private class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code and fill the parent's width; their height wraps the content.
            NvCheckableItem item = new NvCheckableItem(mContext);
            item.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Character character = mVoiceCharacters.get(position);
            holder.item.setNvTitle(character.showCharacter);
            // A row is checked when its voiceCharacter equals the model's character. For example,
            // if the model holds the second entry's value, only that row is checked.
            holder.item.setNvChecked(character.voiceCharacter.equals(getModel().getCharacter()));
            holder.item.setOnClickListener(v -> {
                // Redrawing every row clears the check on the previously chosen one. Nothing is
                // sent until the template later calls getNewPreference.
                getModel().setCharacter(character.voiceCharacter);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mVoiceCharacters.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            NvCheckableItem item;

            public ViewHolder(NvCheckableItem item) {
                super(item);
                this.item = item;
            }
        }
    }
}
