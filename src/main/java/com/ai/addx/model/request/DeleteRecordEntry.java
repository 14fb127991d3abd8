/*
 * Names recordings to delete in one of two forms, string ids in traceIdList or integer ids in
 * traceIds, along with a phone and an email. The accessors read and write the fields, and nothing
 * here makes the two lists agree.
 */
package com.ai.addx.model.request;

import java.util.List;

/**
 * Recordings to delete.
 */
public class DeleteRecordEntry extends BaseEntry {
    /**
     * Kept apart from traceIds. Either list is null when unset, and each setter stores the
     * caller's list itself, not a copy.
     */
    public List<String> traceIdList;


    public List<Integer> traceIds;
    public String phone;
    public String email;

    public List<Integer> getTraceIds() {
        return traceIds;
    }

    public void setTraceIds(List<Integer> traceIds) {
        this.traceIds = traceIds;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getTraceIdList() {
        return traceIdList;
    }

    public void setTraceIdList(List<String> traceIdList) {
        this.traceIdList = traceIdList;
    }
}
