/*
 * Stand-in for the app's IoT cameras, plugs and bulbs on the AWS IoT stand-in's broker (the devices
 * can't be had here): the broker hands them what is published, and they publish on it.
 */
package awsiot;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.json.JSONException;
import org.json.JSONObject;

public class IotDevices extends AbstractInterceptHandler {
    private final AwsIotServer iot;

    IotDevices(AwsIotServer iot) {
        this.iot = iot;
    }

    @Override
    public String getID() {
        return "iot-devices";
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        error.printStackTrace();
    }

    void shadowChanged(String thing, JSONObject document) {
    }

    void publish(Server broker, String topic, JSONObject message) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(message.toString().getBytes(StandardCharsets.UTF_8))).build(), "iot-devices");
    }
}
