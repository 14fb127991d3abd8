/*
 * Response model whose public data field is a list of ZoneBean.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.ZoneBean;

import java.util.List;

public class UserAllAZResponse extends BaseResponse {
    public List<ZoneBean> data;

}
