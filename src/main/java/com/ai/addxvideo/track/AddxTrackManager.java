/*
 * Fans a tracking call out to every registered IThirdTrackManager by method name, using
 * reflection. On its first trace, each manager class's declared methods are scanned once and
 * cached by simple class name in a name-to-Method map. Later calls look the method up in that map
 * and invoke it with the given values. Managers that have no method of that name are skipped
 * silently.
 */
package com.ai.addxvideo.track;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddxTrackManager {
    private final String TAG = "AddxTrackManager";
    public List<IThirdTrackManager> iaddxTrackList = new ArrayList<>();
    /**
     * Keyed first by getSimpleName and then by method name. It is filled lazily inside trace, so
     * it stays empty until the first trace call.
     */
    public HashMap<String, HashMap<String, Method>> reportChannelsMethodList = new HashMap<>();

    public void register(IThirdTrackManager trackManager) {
        iaddxTrackList.add(trackManager);
    }

    public void trace(String methodName, Object... values) {
        for (IThirdTrackManager iAddxTractManager : iaddxTrackList) {
            Class<? extends IThirdTrackManager> clazz = iAddxTractManager.getClass();
            try {
                if (!reportChannelsMethodList.containsKey(clazz.getSimpleName())) {
                    HashMap<String, Method> methodHashMap = new HashMap<>();
                    // Only declared methods are scanned, so inherited ones are never found.
                    // Overloads share a name, so the map keeps only the last one put for each
                    // name.
                    Method[] methods = clazz.getDeclaredMethods();
                    for (int i = 0; i < methods.length; i++) {
                        Log.d(TAG, "AddxTrackManager-------methods----" + methods[i].getName());
                        methodHashMap.put(methods[i].getName(), methods[i]);
                    }
                    reportChannelsMethodList.put(clazz.getSimpleName(), methodHashMap);
                }
                Log.d(TAG, "AddxTrackManager-----------" + iAddxTractManager.getClass().getName());
                HashMap<String, Method> reportMethod = reportChannelsMethodList.get(clazz.getSimpleName());
                if (reportMethod.containsKey(methodName)) {
                    // Lets private methods of the manager be invoked as well.
                    reportMethod.get(methodName).setAccessible(true);
                    if (values == null) {
                        // A null argument array makes the method run with no arguments.
                        reportMethod.get(methodName).invoke(iAddxTractManager, null);
                    } else {
                        reportMethod.get(methodName).invoke(iAddxTractManager, values);
                    }
                }
            } catch (IllegalAccessException e) {
                // Only these two exceptions are caught: the failure is printed and the loop moves
                // on to the next manager.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
