package com.melsatra.client.packet.iot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds an IoT message class to its action, direction and version.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface INvIoTBinder {
    ENvIoTAction action();

    ENvIoTPacketDirection direction();

    ENvIoTVersion version() default ENvIoTVersion.V1;
}
