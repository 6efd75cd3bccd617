/*
 * Callback pair that receives a result of type T together with an int request code.
 */
package com.selladex.agro.servers;

public interface ServerResponse<T> {
    void success(T object, int requestCode);
    void error(T object, int requestCode);
}
