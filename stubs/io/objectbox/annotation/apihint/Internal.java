// Stand-in for ObjectBox's @Internal API hint (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm).
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
