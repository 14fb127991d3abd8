/*
 * Here data is the list of LocationBean itself, with no wrapper bean in between.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.LocationBean;
import java.util.List;

/**
 * The locations of the account.
 */
public class AllLocationResponse extends BaseResponse {

    public List<LocationBean> data;

    public List<LocationBean> getData() {
        return data;
    }

    public void setData(List<LocationBean> data) {
        this.data = data;
    }
}
