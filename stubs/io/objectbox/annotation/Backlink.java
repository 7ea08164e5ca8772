// Stand-in for ObjectBox's @Backlink annotation (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface Backlink {
    String to() default "";
}
