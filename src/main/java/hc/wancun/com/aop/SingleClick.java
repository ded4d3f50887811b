package hc.wancun.com.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that ignores a repeat click on the same view within {@link #value()}
 * milliseconds (see {@link SingleClickAspect}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * The interval in milliseconds.
     */
    long value() default 1000;
}
