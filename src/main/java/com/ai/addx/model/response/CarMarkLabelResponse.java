/*
 * Here data is a concrete ArrayList of CarMarkLabel, a class from the request package, and it is
 * returned without a wrapper bean.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.request.CarMarkLabel;
import java.util.ArrayList;

/**
 * Car labels of the account.
 */
public class CarMarkLabelResponse extends BaseResponse {

    public ArrayList<CarMarkLabel> data;

    public ArrayList<CarMarkLabel> getData() {
        return data;
    }

    public void setData(ArrayList<CarMarkLabel> data) {
        this.data = data;
    }
}
