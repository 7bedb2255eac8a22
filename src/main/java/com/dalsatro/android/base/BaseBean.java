/*
 * Generic response wrapper holding a status code, a message and a typed result payload.
 */
package com.dalsatro.android.base;

/**
 * The server's envelope: code 10000 is success, any other code comes with a message.
 */
public class BaseBean<T> {
    public int code;
    public String message;
    public T result;
}
