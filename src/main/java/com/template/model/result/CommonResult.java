/*
 * Every response carries a string status code, a message and a payload; the ok factories set code
 * 200, and the fail chain defaults to code 500 with 操作失败.
 */
package com.template.model.result;

import common.result.ResponseStatusEnum;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一返回结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CommonResult<T> {

    private String code;

    private String msg;

    private T data;

    public static CommonResult ok() {
        return new CommonResult<>("200", "操作成功", null);
    }

    public static CommonResult ok(String msg) {
        return new CommonResult<>("200", msg, null);
    }

    /**
     * Overload trap: ok("text") binds to ok(String msg), so a String payload ends up in msg and
     * data stays null; use ok(msg, data) for a String payload.
     */
    public static CommonResult ok(Object data) {
        return new CommonResult<>("200", "操作成功", data);
    }

    public static CommonResult ok(String msg, Object data) {
        return new CommonResult<>("200", msg, data);
    }

    public static CommonResult fail() {
        return fail("操作失败");
    }

    public static CommonResult fail(String msg) {
        return fail("500", msg);
    }

    public static CommonResult fail(String code, String msg) {
        return new CommonResult<>(code, msg, null);
    }

    /**
     * Turns an enum status into a failure result; for example, SEND_PARAMS gives code 501 with its
     * message.
     */
    public static CommonResult resultValue(ResponseStatusEnum status) {
        return fail(status.getCode(), status.getMsg());
    }

    public CommonResult<T> setResult(T data) {
        this.data = data;
        return this;
    }
}
