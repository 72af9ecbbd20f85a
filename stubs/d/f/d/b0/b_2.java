// Stand-in for @com.google.gson.annotations.SerializedName (obfuscated d.f.d.b0.b_2): the JSON name of a field; d.f.d.j_2 honours it.
package d.f.d.b0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
