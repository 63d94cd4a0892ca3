/*
 * Saves one SmsCode record with a fixed phone number and code. The record is marked unverified,
 * expires 60 seconds after the request, and an empty success result is returned.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.SmsCodeControllerAPI;
import com.template.model.pojo.SmsCode;
import com.template.model.result.CommonResult;
import com.template.services.SmsCodeService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmsCodeController implements SmsCodeControllerAPI {

    @Autowired
    private SmsCodeService smsCodeService;

    @PassToken
    @Override
    public CommonResult InsertSmsCode() {
        //验证码实体类
        SmsCode smsCode = new SmsCode();
        //手机号
        smsCode.setPhoneNumber("123456789");
        //验证码
        smsCode.setCode("123456");
        // 60000 ms is 60 s added to the current epoch milliseconds. A request at t ms gets an
        // expiry of t+60000.
        long time = new Date().getTime()+60000;
        //失效时间（当前时间后60秒）
        smsCode.setExpirationTime(new Date(time));
        //0未验证 1验证通过且未失效
        smsCode.setIsVerify("0");
        //保存
        smsCodeService.save(smsCode);
        // Returns ok whatever save returned, so a failed save is not reported to the caller.
        return CommonResult.ok();
    }

}
