package com.melsatra.client.packet.iot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of an IoT packet: its JSON key, the group it is written under and whether it is
 * read, written or both. NvIoTPacket reads these at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface INvIoTProperty {
    ENvIoTKeys name();

    ENvIoTGroup group() default ENvIoTGroup.UNDEFINED;

    ENvIoTOperation opt() default ENvIoTOperation.READ_WRITE;
}
