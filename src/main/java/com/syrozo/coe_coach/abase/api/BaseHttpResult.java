/*
 * Plain response envelope; isSuccess checks only code == 200 and ignores the success field.
 */
package com.syrozo.coe_coach.abase.api;

public class BaseHttpResult {

    public boolean success;

    public int code;

    public String message;

    public String exceptionClazz;

    public boolean isSuccess() {
        return code == 200;
    }
}
