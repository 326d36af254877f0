/*
 * Adds a typed data payload to the BaseHttpResult envelope.
 */
package com.syrozo.coe_coach.abase.api;

public class HttpResult<T> extends BaseHttpResult {
    public T data;
}
