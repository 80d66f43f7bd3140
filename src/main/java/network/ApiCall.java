package network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import retrofit2.Call;

/**
 * A Retrofit call under the type some presenters hold it as. It behaves exactly like the call it
 * wraps: enqueue, execute, cancel and clone all go to that call.
 */
public interface ApiCall<T> extends Call<T> {

    @SuppressWarnings("unchecked")
    static <T> ApiCall<T> of(Call<T> call) {
        return (ApiCall<T>) Proxy.newProxyInstance(ApiCall.class.getClassLoader(), new Class<?>[]{ApiCall.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(call, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
