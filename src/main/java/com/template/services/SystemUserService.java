/*
 * User service contract; verifyPhone checks that a phone belongs to a known user and sends it an
 * SMS verification code.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SystemUser;
import com.template.model.result.CommonResult;

public interface SystemUserService extends IService<SystemUser> {
    /**
     * @Description 校验手机号并发送验证码
     * @param phone
     * @Return CommonResult
     */
    public CommonResult verifyPhone(String phone);


}
