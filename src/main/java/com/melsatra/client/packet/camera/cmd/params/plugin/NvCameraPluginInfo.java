/*
 * Wraps one plugin record, a JSON array of plugin ID, type code and nested parameter array, around
 * a typed parameter object. The JSON factory reads the type code first, builds the matching
 * parameter class through its public no-argument constructor, then lets readFromJSON fill ID, type
 * and parameter; writeToJSON produces the same layout. Parameters are filled only when an instance
 * already exists, so reading depends on a factory having created it.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraPluginInfo<T extends  INvCameraPluginParam> {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraPluginInfo.class.getSimpleName());

    /**
     * Positions of the record elements; a record shorter than ARGUMENTS_COUNT is rejected.
     */
    private static final int INDEX_ID    = 0x00;
    private static final int INDEX_TYPE  = 0x01;
    private static final int INDEX_PARAM = 0x02;
    private static final int ARGUMENTS_COUNT = 0x03;

    public ENvCameraPluginType type;
    public int pluginID;
    public T param;

    public NvCameraPluginInfo() {
        type = ENvCameraPluginType.UNKNOWN;
    }

    /**
     * Derives type from the runtime class of param, so a null param yields UNKNOWN.
     */
    public NvCameraPluginInfo(int pluginID, T param) {
        this.pluginID = pluginID;
        this.param = param;
        type = ENvCameraPluginType.parse(param);
    }

    /**
     * Leaves type null when a class is given, so create(type) sets it afterwards. If the class
     * lacks a public no-argument constructor or the constructor throws, the error is logged and
     * param stays null.
     */
    NvCameraPluginInfo(Class<? extends T> clazz) {
        try {
            if(clazz == null){
                type = ENvCameraPluginType.UNKNOWN;
                LOG.error("Invalid(null) param class to instance");
                return;
            }
            Constructor<? extends T> cc = clazz.getConstructor();
            param = cc.newInstance();
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    void readFromJSON(JSONArray json) throws JSONException {
        int index = 0;
        // Fewer than three elements throws IllegalArgumentException, not JSONException.
        if(json == null || json.length() < ARGUMENTS_COUNT){
            throw new IllegalArgumentException("Invalid arguments to parse json for "+getClass().getSimpleName());
        }

        pluginID  = json.getInt(index + INDEX_ID);
        int typeInt    = json.getInt(index + INDEX_TYPE);
        type = ENvCameraPluginType.parse(typeInt);

        JSONArray paramJson = json.getJSONArray(index + INDEX_PARAM);
        // An existing param is filled in place; without one, element 2 is still fetched and must
        // be an array, but it is ignored.
        if (param != null && paramJson != null) {
            param.readFromJSON(paramJson);
        }
    }

    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(pluginID).put(type.getCode());
        // Without a parameter the record has only two elements, which readFromJSON rejects and
        // create(JSONArray) turns into an empty info.
        if (param != null) {
            JSONArray json = param.writeToJSON();
            reslut.put(json);
        }
        return reslut;
    }

    public static <P extends INvCameraPluginParam> NvCameraPluginInfo<P> create(ENvCameraPluginType type) {
        if(type == null){
            return  new NvCameraPluginInfo<>();
        }

        // Raw type, since getMapClass is not tied to P; UNKNOWN passes a null class, which logs an
        // error and leaves param null.
        NvCameraPluginInfo<P> info = new NvCameraPluginInfo(type.getMapClass());
        info.type = type;

        return info;
    }

    public static NvCameraPluginInfo<?> create(JSONArray json) throws JSONException {
        if(json == null || json.length() < ARGUMENTS_COUNT){
            return  new NvCameraPluginInfo<>();
        }

        // create the specific object by plugin type
        int typeInt = json.getInt(INDEX_TYPE);
        // For example, [5, 2, [true]] resolves code 2 to FLIP, builds an NvCameraPluginParamFlip,
        // then sets pluginID 5 and flipOn true.
        NvCameraPluginInfo<?> info = create(ENvCameraPluginType.parse(typeInt));
        info.readFromJSON(json);

        return info;
    }

}
