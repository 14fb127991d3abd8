/*
 * Horizontal bar of equal-width buttons. Each button is a BottomItem centred in its own
 * RelativeLayout child, and the whole set is replaced by calling updateItems with a list of
 * BottomBarItemType values. Each item stores its type as its tag, and the bar remembers where the
 * shared-users, lock and light buttons sit, so the badge, light-state and visibility calls can
 * reach them by child index. A click logs an analytics event for some types and is then passed to
 * the OnItemClickListener.
 */
package com.melsatra.mynetvue4.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BottomBar extends LinearLayout {
    private static final Logger LOG              = LoggerFactory.getLogger("BottomBar");
    /**
     * Deduplicated types from the last updateItems; index i matches child i.
     */
    private BottomBarItemType[] itemTypes        = new BottomBarItemType[0];
    /**
     * Number of children built by the previous updateItems, used to decide which children to
     * reuse, add or remove.
     */
    private int lastItemsCount                   = 0;
    private OnItemClickListener itemClickListener;
    /**
     * Child indices of the special buttons, or -1 when the current set lacks them; every user
     * checks the range before reading the child.
     */
    private int  idxSharedUsers                  = -1;
    private int  idxLight                        = -1;
    private int  idxLock                         = -1;

    public interface OnItemClickListener {
        void onItemClick(BottomBar view, BottomItem item, BottomBarItemType type);
    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setSharedUsersCount(final int count) {
        try {
            // Does nothing when the set has no shared-users button; any cast or view error is
            // logged rather than thrown.
            if (idxSharedUsers < 0 || idxSharedUsers >= getChildCount()) {
                return;
            }
            RelativeLayout container = (RelativeLayout)this.getChildAt(idxSharedUsers);
            BottomItem item = (BottomItem) container.getChildAt(0);
            if (item.getTag() == null) {
                return;
            }

            if (BottomBarItemType.SHARED_USERS.equals(item.getTag())) {
                // The count is shown as decimal text in the badge, e.g. 3 shows "3".
                item.showTextBadge(Integer.toString(count));
            }
            
        } catch(Exception exp) {
            LOG.error(Throwables.getStackTraceAsString(exp));
        }  
    }

    public void updateLightItemState(boolean isLightOpen) {
        try {
            if (idxLight < 0 || idxLight >= getChildCount()) {
                return;
            }
            RelativeLayout container = (RelativeLayout)this.getChildAt(idxLight);
            BottomItem item = (BottomItem) container.getChildAt(0);
            if (item.getTag() == null) {
                return;
            }

            if (BottomBarItemType.LIGHT.equals(item.getTag())) {
                updateLightItemState(item, isLightOpen);
            }

        } catch(Exception exp) {
            LOG.error(Throwables.getStackTraceAsString(exp));
        }
    }

    /**
     * The label names the action the button will take, so an open light shows the "light off"
     * text.
     */
    public void updateLightItemState(BottomItem item, boolean isLightOpen) {
        if (item == null)
            return;

        item.setImageResource(isLightOpen? R.drawable.light_open : R.drawable.light_close);
        item.setText(isLightOpen ? R.string.LivePlay_Button_LightOff : R.string.LivePlay_Button_LightOn);
    }
    
    /**
     * Returns false only for a null array. For example, {HISTORY, null, LOCK, HISTORY} becomes
     * {HISTORY, LOCK} with idxLock 1, because indices count only the entries kept.
     */
    public boolean updateItems(BottomBarItemType... imageTypes) {
        synchronized (itemTypes) {
            if (imageTypes == null) {
                return false;
            }

            // All three indices are reset first, so a type missing from the new set leaves its
            // index at -1.
            idxSharedUsers = -1;
            idxLock = -1;
            idxLight = -1;
            int validCount = 0;
            List<BottomBarItemType> typeList = new ArrayList<BottomBarItemType>();
            for (BottomBarItemType type: imageTypes) {
                if (type == null || typeList.contains(type))
                    continue ;
                else if (type.equals(BottomBarItemType.SHARED_USERS)) {
                    idxSharedUsers = validCount;
                } else if (type.equals(BottomBarItemType.LOCK)) {
                    idxLock = validCount;
                } else if (type.equals(BottomBarItemType.LIGHT)) {
                    idxLight = validCount;
                }
                typeList.add(type);
                validCount++;
            }

            itemTypes = typeList.toArray(new BottomBarItemType[typeList.size()]);
            buildAllItems(itemTypes);
            return true;
        }
    }
    
    /**
     * Existing children are reused in place; extra children are removed and missing ones are
     * appended, so child order always matches imageTypes.
     */
    private void buildAllItems(BottomBarItemType[] imageTypes) {
        if (lastItemsCount > imageTypes.length) {
            // remove from the end so the remaining indices stay valid
            for (int idx = lastItemsCount - 1; idx >= imageTypes.length; --idx) {
                this.removeViewAt(idx);
            }
        }
        
        for (int idx = 0; idx < imageTypes.length; ++idx) {
            if (idx >= lastItemsCount) {
                buildOneItem(imageTypes[idx]);
            } else {
                updateOneItem(imageTypes[idx], idx);
            }
        }
        
        // The count is recorded only after the children are synced, so the next call compares
        // against what is actually shown.
        lastItemsCount = imageTypes.length;
    }

    private void buildOneItem(final BottomBarItemType type) {
        BottomItem item = null;
        try {
            item = new BottomItem(getContext());
            item.setTag(type);
            item.setText(getItemText(type));
            item.setImageResource(getItemImage(type));
            item.setOnClickListener(onClickListener);

            RelativeLayout.LayoutParams imageLy = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageLy.addRule(RelativeLayout.CENTER_IN_PARENT);

            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.addView(item, imageLy);

            // Zero width with weight 1 makes every button take an equal share of the bar.
            LayoutParams params = new LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            this.addView(relativeLayout, params);
        } catch (Exception exp) {
            LOG.error(Throwables.getStackTraceAsString(exp));
        }

    }

    private void updateOneItem(final BottomBarItemType type, int idx) {
        try {
            RelativeLayout container = (RelativeLayout)this.getChildAt(idx);
            BottomItem item = (BottomItem) container.getChildAt(0);
            // A reused slot that now holds a different type is made visible again, because
            // lockViewVisibility or lightViewVisibility may have hidden it as GONE.
            if (!type.equals(item.getTag())) {
                container.setVisibility(VISIBLE);
            }
            item.setTag(type);
            item.setText(getItemText(type));
            item.setImageResource(getItemImage(type));
            item.setOnClickListener(onClickListener);
        } catch (Exception exp) {
            LOG.error(Throwables.getStackTraceAsString(exp));
        }
    }
    
    /**
     * Hides or shows the whole container, so the other buttons grow into the freed space.
     */
    public void lockViewVisibility(boolean flag) {
        if (idxLock >= 0 && idxLock < getChildCount()) {
            RelativeLayout container = (RelativeLayout) this.getChildAt(idxLock);
            container.setVisibility(flag ? VISIBLE : GONE);
        }
    }

    public void lightViewVisibility(boolean flag) {
        if (idxLight >= 0 && idxLight < getChildCount()) {
            RelativeLayout container = (RelativeLayout) this.getChildAt(idxLight);
            container.setVisibility(flag ? VISIBLE : GONE);
        }
    }
    
    /**
     * Types not listed here, CALL_ANSWER among them, fall back to the answer icon.
     */
    private int getItemImage(BottomBarItemType type) {
        switch(type) {
        case UNKNOWN:
            return R.drawable.callin_answer;
        case LIGHT:
            return R.drawable.light_selector;
        case LOCK:
            return R.drawable.live_unlock_selector;
        case SHARED_USERS:
            return R.drawable.live_sharedusers_selector;
        case CALL_HANGUP:
            return R.drawable.callin_hangup;
        case CALL_VOICE:
            return R.drawable.callin_voiceanswer;
        case REPLAY:
            return R.drawable.icon_btn_replay;
        case HISTORY:
            return R.drawable.live_history_selector;
        case SHARE:
            return R.drawable.play_share;
        case SAVE:
            return R.drawable.play_savetoalbum;
        case DELETE:
            return R.drawable.play_delete;
        default:
            return R.drawable.callin_answer;
        }
    }
    
    private int getItemText(BottomBarItemType type) {
        switch(type) {
        case UNKNOWN:
            return R.string.media_player_answer;
        case LIGHT:
            return R.string.media_player_light;
        case LOCK:
            return R.string.media_player_unlock;
        case SHARED_USERS:
            return R.string.media_player_shared_users;
        case CALL_HANGUP:
            return R.string.media_player_decline;
        case CALL_VOICE:
            return R.string.media_player_audio_only;
        case REPLAY:
            return R.string.history_replay;
        case HISTORY:
            return R.string.media_player_history;
        case SHARE:
            return R.string.share;
        case SAVE:
            return R.string.download;
        case DELETE:
            return R.string.delete;

        default:
            return R.string.media_player_answer;
        }
    }
    
    /**
     * The type is read from the clicked item's tag, which buildOneItem and updateOneItem always
     * set.
     */
    private final OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            BottomBarItemType imageType = (BottomBarItemType) v.getTag();

            // HISTORY, SHARE, SAVE, DELETE and UNKNOWN log nothing and go straight to the
            // listener.
            switch (imageType) {
                case LIGHT:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "lightClick", "lightClick", "player");
                    break;
                case SHARED_USERS:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "shareListClick", "shareListClick", "player");
                    break;
                case LOCK:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "lockClick", "lockClick", "player");
                    break;
                case CALL_ANSWER:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "answerCall", "answerCall", "player");
                    break;
                case CALL_HANGUP:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "hangupCall", "hangupCall", "player");
                    break;
                case CALL_VOICE:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "voiceOnlyCall", "voiceOnlyCall", "player");
                    break;
                case REPLAY:
                    FirebaseUtils.logEventClick(BottomBar.this.getContext(), "player", "oneKeyReplay", "oneKeyReplay", "player");
                    break;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(BottomBar.this, (BottomItem)v, imageType);
            }
        }
    };

    /**
     * Click listeners set on the bar itself are ignored; clicks are reported only through
     * setOnItemClickListener.
     */
    @Override
    @Deprecated
    public void setOnClickListener(OnClickListener t) {
    }
    
}
