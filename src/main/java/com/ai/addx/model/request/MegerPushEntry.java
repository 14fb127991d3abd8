/*
 * Request body with one int merge switch; the setter stores any int as given, with no check that
 * it is 0 or 1.
 */
package com.ai.addx.model.request;

public class MegerPushEntry extends BaseEntry{
    /**
     * 推送消息合并开关（0为关，1为开）
     */
    private int messageMergeSwitch;

    public int getMessageMergeSwitch() {
        return messageMergeSwitch;
    }

    public void setMessageMergeSwitch(int messageMergeSwitch) {
        this.messageMergeSwitch = messageMergeSwitch;
    }
}
