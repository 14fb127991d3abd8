/*
 * Loads the selectable voice characters and the device's current character, shows them as a
 * single-choice list, and writes the chosen one back. requestBeforeGetPreference fetches the list
 * from the configuration service and falls back to a locally cached list. onPreferenceReceived
 * stores the device preference and copies its character into the model as the selection. Tapping a
 * row changes only the model. getNewPreference builds the outgoing preference as a clone carrying
 * that selection, and onPreferenceSent handles the result. The shared list, the model selection
 * and the adapter refreshes are updated inside runOnUiThread.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.CharacterSettingBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CharacterSettingPresenter extends PreferencePresenterTpl<NvCameraVoiceCharacterPreference> {
    /**
     * Filled from the configuration callback and read by the adapter. It is cleared and refilled
     * inside runOnUiThread, so the adapter never sees it half-built.
     */
    private List<Character> mVoiceCharacters = new ArrayList<>();
    private CharacterSettingBinding binding;
    private CharacterAdapter adapter;

    CharacterSettingPresenter(@NonNull CharacterSettingActivity context,
                              @NonNull CharacterSettingModel model, @NonNull AccountManager accountManager) {
        super(context, model, accountManager);
    }

    /**
     * The adapter exists only after this runs, so later callbacks that call notifyDataSetChanged
     * depend on it. setHasFixedSize tells the RecyclerView that adapter changes do not alter its
     * own size.
     */
    public void setBinding(CharacterSettingBinding binding) {
        this.binding = binding;
        RecyclerView recyclerView = binding.list;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        this.adapter = new CharacterAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void requestBeforeGetPreference(@NonNull AccountManager accountManager) throws NVAPIException {
        super.requestBeforeGetPreference(accountManager);
        // The configuration request runs on the calling thread; only the rebuild of the list is
        // posted to the UI thread.
        NVLocalWebGetClientConfigurationResponseV2 response = accountManager.getConfigurationV2(null);
        getContext().runOnUiThread(() -> {
            // A missing response, a missing voiceCharacters object, a missing list or an empty
            // list all fall back to the identifiers cached by PreferencesUtils.
            if (response == null
                    || response.voiceCharacters == null
                    || response.voiceCharacters.voiceCharactersList == null
                    || response.voiceCharacters.voiceCharactersList.isEmpty()) {
                List<String> stringCharacters = PreferencesUtils.getCharacterStringList(getContext());
                mVoiceCharacters.clear();
                for (String voiceCharacter: stringCharacters) {
                    Character character = new Character(voiceCharacter, getContext());
                    mVoiceCharacters.add(character);
                }
            } else {
                mVoiceCharacters.clear();
                for (String voiceCharacter:response.voiceCharacters.voiceCharactersList) {
                    Character character = new Character(voiceCharacter, getContext());
                    mVoiceCharacters.add(character);
                }
                // A non-empty server list replaces the cache, so a later fallback shows these same
                // identifiers.
                PreferencesUtils.saveCharacterString(getContext(), response.voiceCharacters.voiceCharactersList);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraVoiceCharacterPreference pref) {
        // A failed read is replaced with a blank preference. A missing character then becomes the
        // default, so FAILED yields voiceCharacter "NVSGInformalMale" and one row gets checked.
        if (result == ENvPreferenceServiceResult.FAILED) {
            pref = new NvCameraVoiceCharacterPreference();
        }
        if (pref.voiceCharacter == null) {
            pref.voiceCharacter = Character.getDefault();
        }
        getModel().setPreference(pref);
        // Resets the model's selection to the stored value on the UI thread, which drops any
        // earlier tap.
        getContext().runOnUiThread(()-> {
            NvCameraVoiceCharacterPreference preference = getModel().getPreference();
            getModel().setCharacter(preference.voiceCharacter);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraVoiceCharacterPreference pref) {
        // On success the sent preference becomes the stored one, so isSettingChanged now compares
        // against the new value.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            //1. region success
            getModel().setPreference(pref);
            //2. region failed
        } else {
            getContext().runOnUiThread(()-> {
                // On any other result, the model's selection is set to the sent preference's
                // character and every row is redrawn.
                getModel().setCharacter(pref.voiceCharacter);
                adapter.notifyDataSetChanged();
            });

        }
    }

    @Override
    protected NvCameraVoiceCharacterPreference getNewPreference(@NonNull NvCameraVoiceCharacterPreference preference) throws CloneNotSupportedException {
        // Works on a clone, so the stored preference stays unchanged here; only voiceCharacter is
        // replaced with the model's selection.
        NvCameraVoiceCharacterPreference newPref = (NvCameraVoiceCharacterPreference)preference.clone();
        newPref.voiceCharacter = getModel().getCharacter();
        return newPref;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isSettingChanged();
    }

    @NonNull @Override
    protected CharacterSettingActivity getActivity() {
        return (CharacterSettingActivity) getContext();
    }

    @NonNull @Override
    protected CharacterSettingModel getModel() {
        return (CharacterSettingModel)mModel;
    }

    /**
     * Each row is an NvCheckableItem created in code without layout inflation. A row is checked
     * when its identifier equals the model's selection.
     */
    private class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder>{

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            NvCheckableItem item = new NvCheckableItem(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(layoutParams);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Character character = mVoiceCharacters.get(position);
            holder.item.setNvTitle(character.showCharacter);
            // Matching uses identifiers, not labels, so two characters with the same label stay
            // distinct.
            holder.item.setNvChecked(character.voiceCharacter.equals(getModel().getCharacter()));
            holder.item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // A tap changes only the model, and nothing is sent from here. Every row is
                    // rebound so the previous check clears.
                    getModel().setCharacter(character.voiceCharacter);
                    CharacterAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mVoiceCharacters.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            NvCheckableItem item;

            public ViewHolder(NvCheckableItem itemView) {
                super(itemView);
                item = itemView;

            }
        }
    }

}
