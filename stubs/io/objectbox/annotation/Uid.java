// Stand-in for ObjectBox's @Uid annotation (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Uid {
    long value() default 0;
}
