/*
 * Failure codes for phone checks: 501 for a badly formed number and 502 for a number with no
 * system user.
 */
package common.result;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 响应状态
 */
@Getter
@AllArgsConstructor
public enum ResponseStatusEnum {
    SEND_PARAMS("501", "手机号格式错误"),
    SYSTEM_PHONE_ERROR("502", "该手机号不是系统用户");

    private final String code;

    private final String msg;
}
