/*
 * Builds lists of AddDeviceName, either from a string array set through setNames or, on the
 * deprecated path, from common names obtained through the inherited getCommonName. The deprecated
 * path can optionally reduce that list to a random subset of a given size.
 */
package com.melsatra.mynetvue4.ui.adddev2.devicename;

import android.content.Context;

import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.camera.preference.generic.DeviceNameChangeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AddDeviceNameListModel extends DeviceNameChangeModel {
    String[] names;
    public AddDeviceNameListModel() {}
    public void setNames(String[] names) {
        this.names = names;
    }
    public List<AddDeviceName> getNameList() {
        List<AddDeviceName> list = new ArrayList<>();
        // no predefined names were set
        if(names == null) return list;
        for(int i = 0; i < names.length; i++)  {
            list.add(new AddDeviceName(names[i]));
        }
        return list;
    }

    @Deprecated
    public List<AddDeviceName> getRandomNameList(Context context, NvDataSet dataSet, int count) {
        List<String> commonNames = getCommonName(context, dataSet);
        List<AddDeviceName> tmp = new ArrayList<AddDeviceName>();
        // A null or empty source gives an empty list, and no sampling is done.
        if(commonNames == null) return tmp;
        if(commonNames.isEmpty()) return tmp;
        for(String commonName : commonNames) {
            tmp.add(new AddDeviceName(commonName));
        }
        return getRandomList(tmp, count);
    }

    @Deprecated
    private List<AddDeviceName> getRandomList(List<AddDeviceName> list, int count) {
        // When there are fewer items than count, the input list itself is returned unshuffled.
        if(list.size() < count) return list;
        Random random = new Random();
        List<Integer> indexList = new ArrayList<>();
        List<AddDeviceName> results = new ArrayList<>();
        for(int i = 0; i < count; i++) {
            int index = random.nextInt(list.size());
            if( ! indexList.contains(index)) {
                indexList.add(index);
                results.add(list.get(index));
            } else {
                // A repeated index undoes this iteration, so exactly count distinct items are
                // drawn; for example, 3 items taken from 5.
                i--;
            }
        }
        return results;
    }
}
