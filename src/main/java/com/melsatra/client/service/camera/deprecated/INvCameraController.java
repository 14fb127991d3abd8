package com.melsatra.client.service.camera.deprecated;

import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.exception.NvCameraControlException;

import java.util.List;
import java.util.Map;

/**
 * Deprecated camera control contract. Many operations come in pairs: one returns a boolean, and
 * the WithExpt variant throws NvCameraControlException instead.
 */
@Deprecated
public interface INvCameraController {
    /**
     * Throws NvCameraControlException when the connection cannot be made.
     * changeConnectionMediaType below requires that this has already succeeded.
     */
    public void connect(ENvConnectionMediaType type) throws NvCameraControlException;
    public void closeConnection();
    /**
     * Connection state is queried per task type, not for the camera as a whole.
     */
    public boolean isConnected(ENvCameraTaskType type);

    /**
     * Available when connection is established and VIEW is available
     * @param type
     * @throws NvCameraControlException exception if connection is not established before calling this interface
     */
    public void changeConnectionMediaType(ENvConnectionMediaType type) throws NvCameraControlException;
    
    public ENvCameraConnectionType getCurrnetConnectionType();

    /**
     * channelIds and pluginTypes are passed as separate lists.
     */
    public boolean readPlugins(List<Integer> channelIds, List<ENvCameraPluginType> pluginTypes);
    /**
     * Same request as readPlugins, but the failure comes back as an exception instead of a false
     * result.
     */
    public void readPluginsWithExpt(List<Integer> channelIds, List<ENvCameraPluginType> pluginTypes) throws NvCameraControlException;
    public boolean writePluginInfo(NvCameraPluginInfo plugin);
    public void writePluginInfoWithExpt(NvCameraPluginInfo plugin) throws NvCameraControlException;
    /**
     * Boolean form; use writeMediaFrameWithExpt when the caller needs the exception.
     */
    public boolean writeMediaFrame(NvCameraMediaFrame mediaFrame);
    public void writeMediaFrameWithExpt(NvCameraMediaFrame mediaFrame) throws NvCameraControlException;

    /**
     * SDK automatically change media connection, NO NEED TO TRIGGER
     * @param mediaValue
     * @param selectedTimeBegin
     * @param selectedTimeEnd
     * @deprecated SDK automatically change media ch. No need to trigger.
     */
    @Deprecated
    public boolean changeChannel(Map<ENvMediaChannelMediaType, Integer> mediaValue,
            Long selectedTimeBegin,
            Long selectedTimeEnd);
    
    /**
     * Unlike the deprecated overload above, this one names the target channel and is not
     * deprecated.
     */
    public boolean changeChannel(int channelId,
            Map<ENvMediaChannelMediaType, Integer> mediaValue,
            Long selectedTimeBegin,
            Long selectedTimeEnd);
    
    /**
     *
     * @param channelId current connection channel Id
     * @param mediaValues
     * @param selectedTimeBegin
     * @param selectedTimeEnd
     * @throws NvCameraControlException connection disconnect exception
     */
    public void changeChannelWithExpt(int channelId,
                            Map<ENvMediaChannelMediaType, Integer> mediaValues,
                            Long selectedTimeBegin,
                            Long selectedTimeEnd) throws NvCameraControlException;
    
    /**
     * release connection in CONFIG TASK
     * @deprecated SDK automatically change media ch. No need to trigger.
     */
    @Deprecated
    boolean connectConfig();
    
    /**
     * release connection for INITIALIZE VIEW task. only use for upgrade from previous V1 app
     * @param channelId current connection channel Id
     * @param mediaValues
     * @param selectedTimeBegin
     * @param selectedTimeEnd
     * @return true if a new media connection is established, false if current camera media already satisfies the demand.
     * @deprecated SDK automatically change media ch. No need to trigger.
     */
    @Deprecated
    public boolean connectMedia(int channelId,
                            Map<ENvMediaChannelMediaType, Integer> mediaValues,
                            Long selectedTimeBegin,
                            Long selectedTimeEnd);
    
    /**
     * Close current channel
     * @param mediaValues
     * @return true for success
     */
    public boolean closeChannel(Map<ENvMediaChannelMediaType, Integer> mediaValues);
    
    /**
     * Set audio direction
     * @param direction param to set
     * @deprecated the default audio direction is TWICE, there is NO NEED TO TRIGGER this, SDK call it automatically when totally necessary
     */
    @Deprecated
    public void setAudioDirection(ENvCameraAudioDirection direction);
    
    /**
     * Hang up the target camera with a message
     * @param message message to send
     */
    public void hangUpWithMessage(String message) throws NvCameraControlException;
}
