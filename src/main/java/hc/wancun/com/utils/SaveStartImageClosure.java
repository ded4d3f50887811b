/*
 * An around-advice closure that lets PermissionsAspect continue to FileUitls.saveStartImageImpl
 * using the arguments captured in its state array.
 */
package hc.wancun.com.utils;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveStartImageClosure extends AroundClosure {
    public SaveStartImageClosure(Object[] state) {
        super(state);
    }

    /**
     * The params argument is ignored. The context, URL and join point come from the state array in
     * the order FileUitls puts them there.
     */
    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        FileUitls.saveStartImageImpl((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
