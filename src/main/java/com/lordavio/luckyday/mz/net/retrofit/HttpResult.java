package com.lordavio.luckyday.mz.net.retrofit;

/**
 * 接口统一返回格式 {"code": ..., "msg": ..., "data": ...}。
 * code 为 SUCCESS (200) 时成功，data 为结果；其他 code 为业务错误（如 101），msg 为说明，
 * HttpResultSubscriber 把它交给 onError(throwable, code)。
 */
public class HttpResult<T> {

    /** 成功的 code */
    public static final int SUCCESS = 200;

    /**
     * Filled by Gson from the JSON. data may be null on error or when the server leaves it out.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
