/*
 * Builds the response message from validation failures: default messages in BindingResult order,
 * joined by commas with no spaces, for example 账号不能为空,密码不能为空; with no field errors the result is
 * an empty string.
 */
package common.utils;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * 参数校验工具
 */
public class paramUtils {

    //所有字段错误合并为一条信息
    public static String getParamError(BindingResult bindingResult) {
        return bindingResult.getFieldErrors().stream()
                .map(FieldError::getDefaultMessage)
                .collect(Collectors.joining(","));
    }
}
