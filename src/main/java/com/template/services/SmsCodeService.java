/*
 * Service contract for SMS code records whose login method checks a phone number and code pair and
 * returns a CommonResult.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmsCode;
import com.template.model.result.CommonResult;

public interface SmsCodeService extends IService<SmsCode> {

    /**
     * 公众登录
     * @param phone
     * @param code
     * @return
     */
    public CommonResult logIn(String phone, String code);
}
