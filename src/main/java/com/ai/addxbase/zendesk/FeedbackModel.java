/*
 * Gathers one feedback through setters and turns it into a support CreateRequest in
 * toCreateRequest. Only the provider has a getter, and FeedbackViewModel uses it to send the
 * request; the provider does not go into the request. All other fields are read only when the
 * request is built, so they take effect only if set before toCreateRequest is called.
 */
package com.ai.addxbase.zendesk;

import com.ai.addxbind.devicebind.zendesk.Question;

import java.util.List;

import zendesk.support.CreateRequest;
import zendesk.support.ProviderStore;

/**
 * One feedback as the user sends it: the text, the uploaded attachments, and what the app adds
 * about the phone, the user and the devices. It becomes a support request.
 */
public class FeedbackModel {
    private ProviderStore provider;
    private String desc;
    private List<String> attachmentList;
    private String phoneInfo;
    private String userInfo;
    private String deviceInfo;
    private String ticketFrom;
    private String platformId;
    private String sn;
    private String email;
    private String firstDeviceModelNo;
    private Question question;
    /**
     * Public fields written directly rather than through setters; both go onto the single vip
     * line, separated by a space.
     */
    public String vipItem;
    public String vipList;

    public ProviderStore getProvider() {
        return provider;
    }

    public void setProvider(ProviderStore provider) {
        this.provider = provider;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAttachmentList(List<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setPhoneInfo(String phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTicketFrom(String ticketFrom) {
        this.ticketFrom = ticketFrom;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstDeviceModelNo(String firstDeviceModelNo) {
        this.firstDeviceModelNo = firstDeviceModelNo;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * The support request: the question as subject, the user's text followed by the facts the
     * app collected as description.
     */
    public CreateRequest toCreateRequest() {
        CreateRequest request = new CreateRequest();
        // Without a question, the subject is the fixed text "feedback" and the question type reads
        // "null".
        request.setSubject(question != null ? question.getText() : "feedback");
        // Null text becomes an empty string, and the collected facts follow after a blank line.
        StringBuilder description = new StringBuilder(desc == null ? "" : desc);
        // Each fact goes on its own line. StringBuilder writes an unset field as null, so a
        // missing serial number shows as "sn: null".
        description.append("\n\nquestion type: ").append(question != null ? question.getType() : "null")
                .append("\ncontact: ").append(email)
                .append("\nsn: ").append(sn)
                .append("\nplatform: ").append(platformId)
                .append("\nmodel: ").append(firstDeviceModelNo)
                .append("\nfrom: ").append(ticketFrom)
                .append("\nvip: ").append(vipItem).append(' ').append(vipList)
                .append("\nphone: ").append(phoneInfo)
                .append("\nuser: ").append(userInfo)
                .append("\ndevices: ").append(deviceInfo);
        // The attachments line appears only for a non-empty list, with entries joined by commas,
        // such as "a,b".
        if (attachmentList != null && !attachmentList.isEmpty()) {
            description.append("\nattachments: ").append(String.join(",", attachmentList));
        }
        request.setDescription(description.toString());
        return request;
    }
}
