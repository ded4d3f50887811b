/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST to the configured host + {@link IRequestApi#getApi()}. The parameters are the api
 * object's non-null instance fields (superclasses included; static, transient and synthetic
 * fields skipped), named by {@link HttpRename} when present. They are sent as a form, or as
 * multipart when a field is a File or a collection of Files (each File a part, other values plain
 * parts); collections are sent as one entry per element under the same name. The configured
 * headers are added. The call runs asynchronously on OkHttp; the reply goes through the handler's
 * requestSucceed with the listener's type argument, failures through requestFail, and the listener
 * is called on the main thread unless its lifecycle owner has been destroyed.
 */
public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        mRequestApi = api;
        return this;
    }

    /** Sends the request; the listener's type argument is the type the reply is parsed into. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void request(final OnHttpListener<?> listener) {
        final EasyConfig config = EasyConfig.getInstance();
        if (config == null) {
            throw new IllegalStateException("EasyConfig is not installed: call EasyConfig.with(..)...into() first");
        }
        if (mRequestApi == null) {
            throw new IllegalStateException("no api set: call api(..) before request(..)");
        }
        final IRequestHandler handler = config.getHandler();
        final OnHttpListener rawListener = listener;
        final Type type = resolveResultType(listener.getClass());

        final Call call = config.getClient().newCall(buildRequest(config));
        runOnMain(() -> {
            if (isAlive()) {
                rawListener.onStart(call);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                final Object result;
                try {
                    result = handler.requestSucceed(mLifecycleOwner, response, type);
                } catch (Exception e) {
                    deliverFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                runOnMain(() -> {
                    if (isAlive()) {
                        rawListener.onSucceed(result);
                        rawListener.onEnd(call);
                    }
                });
            }

            private void deliverFailure(Call call, Exception e) {
                final Exception failure = handler.requestFail(mLifecycleOwner, e);
                runOnMain(() -> {
                    if (isAlive()) {
                        rawListener.onFail(failure);
                        rawListener.onEnd(call);
                    }
                });
            }
        });
    }

    /** False once the lifecycle owner is destroyed (then callbacks are dropped). */
    private boolean isAlive() {
        // Once the owner is destroyed this stub only drops the callbacks and lets the OkHttp call
        // finish, whereas the real EasyHttp library cancels the owner's requests when it is
        // destroyed.
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    // ---------------------------------------------------------------- building the request

    private Request buildRequest(EasyConfig config) {
        Map<String, Object> params;
        try {
            params = collectParams(mRequestApi);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot read the fields of " + mRequestApi.getClass().getName(), e);
        }
        boolean multipart = false;
        for (Object value : params.values()) {
            if (isFileValue(value)) {
                multipart = true;
                break;
            }
        }
        RequestBody body = multipart ? multipartBody(params) : formBody(params);
        Request.Builder builder = new Request.Builder()
                .url(config.getServer().getHost() + mRequestApi.getApi())
                .post(body);
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    private static Map<String, Object> collectParams(Object api) throws IllegalAccessException {
        Map<String, Object> params = new LinkedHashMap<>();
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), value);
            }
        }
        return params;
    }

    private static boolean isFileValue(Object value) {
        if (value instanceof File) {
            return true;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (element instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RequestBody formBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof Collection) {
                for (Object element : (Collection<?>) entry.getValue()) {
                    if (element != null) {
                        builder.add(entry.getKey(), String.valueOf(element));
                    }
                }
            } else {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private static RequestBody multipartBody(Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof Collection) {
                for (Object element : (Collection<?>) entry.getValue()) {
                    addPart(builder, entry.getKey(), element);
                }
            } else {
                addPart(builder, entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static void addPart(MultipartBody.Builder builder, String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof File) {
            File file = (File) value;
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
            builder.addFormDataPart(name, file.getName(), RequestBody.create(mediaType, file));
        } else {
            builder.addFormDataPart(name, String.valueOf(value));
        }
    }

    // ---------------------------------------------------------------- listener type argument

    /**
     * The type bound to OnHttpListener's T by the listener's class, e.g. HttpData&lt;Foo&gt; for
     * {@code new HttpCallback<HttpData<Foo>>(..){}}; Object when the listener is raw.
     */
    private static Type resolveResultType(Class<?> listenerClass) {
        Type found = find(listenerClass, new HashMap<>());
        return found != null ? found : Object.class;
    }

    private static Type find(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> own = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length && i < arguments.length; i++) {
                own.put(variables[i], substitute(arguments[i], bindings));
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        if (raw == OnHttpListener.class) {
            Type bound = own.get(OnHttpListener.class.getTypeParameters()[0]);
            return bound instanceof TypeVariable ? Object.class : bound;
        }
        for (Type parent : raw.getGenericInterfaces()) {
            Type result = find(parent, own);
            if (result != null) {
                return result;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass != null ? find(superclass, own) : null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable && bindings.containsKey(type)) {
            return bindings.get(type);
        }
        return type;
    }
}
